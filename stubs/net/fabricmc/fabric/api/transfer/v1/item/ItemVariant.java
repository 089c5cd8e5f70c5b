// Stand-in for Fabric Transfer API's ItemVariant.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemVariant(ItemStack template) {
    public static ItemVariant of(ItemStack stack) { return new ItemVariant(stack.copyWithCount(1)); }

    public ItemStack toStack(int count) { return template.copyWithCount(count); }

    public boolean isOf(Item item) { return item.equals(template.getItem()); }
}
