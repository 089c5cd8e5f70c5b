// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) { this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1); }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    /** [host] Whether the centre of the block at {@code pos} is inside. */
    public boolean contains(BlockPos pos) {
        return pos.x() + 0.5 > minX && pos.x() + 0.5 < maxX && pos.y() + 0.5 > minY && pos.y() + 0.5 < maxY
                && pos.z() + 0.5 > minZ && pos.z() + 0.5 < maxZ;
    }
}
