// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Set;

public interface Blocks {
    Block CHEST = new ChestBlock();
    Block BARREL = new Block(Set.of());
    Block ENDER_CHEST = new Block(Set.of());
}
