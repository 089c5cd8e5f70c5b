// Stand-in for Minecraft's MinecartChest.
package net.minecraft.world.entity.vehicle;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MinecartChest extends Entity implements Container {
    private final List<ItemStack> items = Container.emptySlots(27);

    public MinecartChest(EntityType<?> type, Level level, BlockPos pos) { super(type, level, pos); }

    @Override
    public List<ItemStack> getItems() { return items; }
}
