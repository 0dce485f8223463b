// Stand-in for Minecraft's ThrowableProjectile: flies by its velocity and hits what is in its way; not the game's code.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    // The nearest living thing on this tick's path, else the first block on it.
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position(), motion = getDeltaMovement();
        BlockHitResult blockHit = firstBlockOnPath(from, motion);
        Vec3 end = blockHit == null ? from.add(motion) : blockHit.getLocation();
        // Only living entities can be hit here, whatever canHitEntity allows; the game tests every
        // entity against it.
        level().getEntities(this, getBoundingBox().expandTowards(motion).inflate(1.0), e -> e instanceof LivingEntity && canHitEntity(e)).stream()
                .flatMap(e -> e.getBoundingBox().inflate(0.3).clip(from, end).map(at -> new EntityHitResult(e, at)).stream())
                .min(Comparator.comparingDouble(hit -> hit.getLocation().distanceTo(from)))
                .ifPresentOrElse(this::onHitEntity, () -> {
                    if (blockHit != null) onHitBlock(blockHit);
                });
        // No gravity or drag is applied here; the game slows the projectile and pulls it down each
        // tick.
        moveTo(from.add(motion));
    }

    private BlockHitResult firstBlockOnPath(Vec3 from, Vec3 motion) {
        int steps = Math.max(1, (int) Math.ceil(motion.length() * 10));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(motion.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (!level().getBlockState(pos).isAir()) return new BlockHitResult(point, pos);
        }
        return null;
    }
}
