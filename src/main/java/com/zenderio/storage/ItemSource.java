package com.zenderio.storage;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;

/**
 * Anything the mod can pull items from and insert items into. Shared code depends only on this
 * interface.
 */
public interface ItemSource {
    /** Adds this source's stock to {@code contents} for recipe matching. */
    void fill(StackedItemContents contents);

    /** Removes up to maxAmount items matching like, returning what was taken (possibly empty). */
    ItemStack extract(ItemStack like, int maxAmount);

    /** Whether this source already holds an item of the same kind as like. */
    boolean containsSameItem(ItemStack like);

    /** Inserts as much of stack as fits, mutating it to the remainder, and returns the remainder. */
    ItemStack insert(ItemStack stack);

    /** Whether a stack is simple enough to treat as interchangeable crafting material. */
    static boolean isSimple(ItemStack stack) {
        // Damaged, enchanted or renamed stacks never count as crafting material, so they are not
        // used up by a recipe.
        return !stack.isDamaged() && !stack.isEnchanted() && !stack.has(DataComponents.CUSTOM_NAME);
    }

    /** True if candidate can be freely used in place of like within a recipe. */
    static boolean matchesForCrafting(ItemStack candidate, ItemStack like) {
        // Components must match exactly as well as the item, so a stack with different data is a
        // different material.
        return !candidate.isEmpty()
                && ItemStack.isSameItemSameComponents(candidate, like)
                && isSimple(candidate);
    }
}
