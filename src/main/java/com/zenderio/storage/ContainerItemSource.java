/*
 * Adapts one container to the item-source contract, treating the slots from firstSlot to the end
 * as its stock. Tallying, extracting, checking and inserting all walk that same slot range in
 * ascending order.
 */
package com.zenderio.storage;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;

/**
 * An {@link ItemSource} backed by a single {@link Container}, using its slots from
 * {@code firstSlot} onward.
 */
public record ContainerItemSource(Container container, int firstSlot) implements ItemSource {
    /**
     * Starts at slot 0, so every slot of the container counts.
     */
    public static ContainerItemSource of(Container container) {
        return new ContainerItemSource(container, 0);
    }

    @Override
    public void fill(StackedItemContents contents) {
        for (int slot = firstSlot; slot < container.getContainerSize(); slot++) {
            contents.accountSimpleStack(container.getItem(slot));
        }
    }

    @Override
    public ItemStack extract(ItemStack like, int maxAmount) {
        for (int slot = firstSlot; slot < container.getContainerSize(); slot++) {
            ItemStack inSlot = container.getItem(slot);
            // Takes only from the first matching slot, e.g. asking for 10 when that slot holds 4
            // returns 4 even if later slots hold more.
            if (ItemSource.matchesForCrafting(inSlot, like)) {
                return container.removeItem(slot, Math.min(maxAmount, inSlot.getCount()));
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean containsSameItem(ItemStack like) {
        for (int slot = firstSlot; slot < container.getContainerSize(); slot++) {
            // Compares the item kind only and ignores components, which is looser than the
            // crafting match used by extract.
            if (ItemStack.isSameItem(container.getItem(slot), like)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ItemStack insert(ItemStack stack) {
        // Two passes: existing matching stacks are topped up first, then empty slots are filled,
        // so partial stacks fill before new ones start.
        for (int slot = firstSlot; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
            mergeIntoSlot(slot, stack);
        }
        if (!stack.isEmpty()) {
            for (int slot = firstSlot; slot < container.getContainerSize() && !stack.isEmpty(); slot++) {
                placeInEmptySlot(slot, stack);
            }
        }
        // Marks the container changed even when nothing fit.
        container.setChanged();
        return stack;
    }

    /** Tops up the stack in this slot if it has the same item and components and has room. */
    private void mergeIntoSlot(int slot, ItemStack stack) {
        ItemStack inSlot = container.getItem(slot);
        if (!ItemStack.isSameItemSameComponents(inSlot, stack)) {
            return;
        }
        // The cap is the container's limit for that stack, e.g. a limit of 64 with 60 present
        // leaves room for 4.
        int space = container.getMaxStackSize(inSlot) - inSlot.getCount();
        int moved = Math.min(space, stack.getCount());
        if (moved > 0) {
            inSlot.grow(moved);
            stack.shrink(moved);
        }
    }

    /** Puts part of the stack into this slot if it is empty and the container's rules accept it. */
    private void placeInEmptySlot(int slot, ItemStack stack) {
        // canPlaceItem lets the container refuse the item, and split moves at most one full stack
        // per slot out of the incoming stack.
        if (container.getItem(slot).isEmpty() && container.canPlaceItem(slot, stack)) {
            int moved = Math.min(container.getMaxStackSize(stack), stack.getCount());
            container.setItem(slot, stack.split(moved));
        }
    }
}
