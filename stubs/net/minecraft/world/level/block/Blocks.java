// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Set;

public final class Blocks {
    public static final Block CHEST = new ChestBlock();
    public static final Block BARREL = new Block(Set.of());
    public static final Block ENDER_CHEST = new Block(Set.of());

    private Blocks() {
    }
}
