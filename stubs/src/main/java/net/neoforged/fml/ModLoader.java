// Stand-in for FML's loader: finds each mod by its neoforge.mods.toml, builds its bus, constructs it and fires the load events; not FML's code.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    // A modId in a [[mods]] table, not one in a [[dependencies]] table.
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\[\\[mods]]\\s*(?:^(?!\\[).*\\R)*?^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    public static synchronized void load() {
        if (ModList.get() != null) return;
        IEventBus gameBus = NeoForge.EVENT_BUS;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources(TOML))) {
                roots.add(rootOf(url));
                try (InputStream in = url.openStream()) {
                    Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) mods.put(m.group(1), new ModContainer());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new ModList(mods, roots);

        List<Class<?>> classes = scan(roots, loader);
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mods.containsKey(mod.value())) construct(c, mods.get(mod.value()));
        }
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && mods.containsKey(subscriber.modid())) subscribe(c, subscriber.bus(), mods.get(subscriber.modid()).getEventBus(), gameBus);
        }

        for (Registry<?> registry : List.copyOf(BuiltInRegistries.REGISTRY)) postEvent(new RegisterEvent(registry));
        for (ModContainer mod : mods.values()) {
            // Each mod's enqueued work runs as soon as its own setup event returns, before the
            // next mod's event; FML runs enqueued work once every mod has handled the event.
            FMLCommonSetupEvent setup = mod.getEventBus().post(new FMLCommonSetupEvent());
            setup.runWork();
        }
        // These client events fire on every load; FML fires them only on a physical client.
        Minecraft mc = Minecraft.getInstance();
        postEvent(new RegisterKeyMappingsEvent(mc.options));
        postEvent(new EntityRenderersEvent.RegisterRenderers());
        mc.createRenderers();
        postEvent(new EntityRenderersEvent.AddLayers(mc.getEntityRenderDispatcher()));
        postEvent(new RegisterParticleProvidersEvent(mc.particleEngine));
        postEvent(new FMLClientSetupEvent());
        postEvent(new RegisterPayloadHandlersEvent());
    }

    public static void postEvent(Event event) {
        ModList.get().getModIds().forEach(id -> ModList.get().getModContainerById(id).orElseThrow().getEventBus().post(event));
    }

    private static Path rootOf(URL url) throws IOException {
        try {
            if (url.getProtocol().equals("jar")) {
                String jar = url.getPath().substring("file:".length(), url.getPath().indexOf("!/"));
                return FileSystems.newFileSystem(Path.of(jar)).getPath("/");
            }
            return Path.of(url.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<Class<?>> scan(List<Path> roots, ClassLoader loader) {
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted(Comparator.comparing(Path::toString)).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    name = name.substring(0, name.length() - ".class".length());
                    if (name.endsWith("module-info")) continue;
                    try {
                        classes.add(Class.forName(name, false, loader));
                    } catch (ClassNotFoundException | LinkageError ignored) {
                        // not loadable here: not a mod class
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return classes;
    }

    private static void construct(Class<?> modClass, ModContainer mod) {
        Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
        Object[] args = Stream.of(constructor.getParameterTypes()).map(type -> {
            if (type == IEventBus.class) return mod.getEventBus();
            if (type == ModContainer.class) return mod;
            // Always the client side here; FML passes the side it is actually running on.
            if (type == Dist.class) return Dist.CLIENT;
            throw new IllegalArgumentException(modClass + " asks for a " + type + " at construction");
        }).toArray();
        try {
            constructor.setAccessible(true);
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct " + modClass, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c, EventBusSubscriber.Bus bus, IEventBus modBus, IEventBus gameBus) {
        if (bus != EventBusSubscriber.Bus.BOTH) {
            (bus == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(c);
            return;
        }
        for (Method method : c.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            method.setAccessible(true);
            (IModBusEvent.class.isAssignableFrom(type) ? modBus : gameBus).addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
