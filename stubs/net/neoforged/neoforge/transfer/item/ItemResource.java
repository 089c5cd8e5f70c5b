// Stand-in for NeoForge Transfer's ItemResource.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemResource(ItemStack template) {
    public static ItemResource of(ItemStack stack) { return new ItemResource(stack.copyWithCount(1)); }

    public ItemStack toStack(int count) { return template.copyWithCount(count); }

    public boolean is(Item item) { return item.equals(template.getItem()); }

    public boolean isEmpty() { return template.isEmpty(); }
}
