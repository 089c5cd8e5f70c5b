// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestBlock extends Block {
    public ChestBlock() { super(Set.of()); }

    @Override
    public BlockState defaultBlockState() {
        // Type only; the game's default state also sets facing and waterlogged.
        return super.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.SINGLE);
    }
}
