// Stand-in for FML's ModList: the mods the loader found and where their files lie; not FML's code.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods;
    private final List<Path> roots;

    ModList(Map<String, ModContainer> mods, List<Path> roots) {
        this.mods = mods;
        this.roots = roots;
        instance = this;
    }

    public static ModList get() { return instance; }

    public Set<String> getModIds() { return mods.keySet(); }

    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    public List<Path> getRoots() { return roots; }
}
