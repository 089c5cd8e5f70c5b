// Stand-in for Minecraft's container block entities (chest, barrel).
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BaseContainerBlockEntity extends BlockEntity implements Container {
    /**
     * Always 27 slots; each game subclass picks its own size.
     */
    private final List<ItemStack> items = Container.emptySlots(27);

    public BaseContainerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    @Override
    public List<ItemStack> getItems() { return items; }
}
