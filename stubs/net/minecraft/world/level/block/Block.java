// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final Set<TagKey<Block>> tags;

    public Block(Set<TagKey<Block>> tags) { this.tags = tags; }

    public Set<TagKey<Block>> tags() { return tags; }

    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
}
