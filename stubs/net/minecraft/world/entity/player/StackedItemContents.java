// Stand-in for Minecraft's StackedItemContents.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StackedItemContents {
    private final Map<Item, Integer> counts = new HashMap<>();

    /** Counts the stack unless it is damaged, enchanted or renamed. */
    public void accountSimpleStack(ItemStack stack) {
        if (!stack.isEmpty() && !stack.isDamaged() && !stack.isEnchanted() && !stack.has(DataComponents.CUSTOM_NAME)) {
            counts.merge(stack.getItem(), stack.getCount(), Integer::sum);
        }
    }

    /** [host] How many of the item were counted. */
    public int getCount(Item item) { return counts.getOrDefault(item, 0); }
}
