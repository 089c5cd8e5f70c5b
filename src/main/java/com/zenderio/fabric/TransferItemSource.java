/*
 * Adapts a Fabric transfer storage to the item source interface. fill reports every non-blank view
 * to the recipe counter, while extract and insert each run in their own outer transaction, so
 * their storage changes apply only once committed.
 */
package com.zenderio.fabric;

import com.zenderio.storage.ItemSource;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;

public record TransferItemSource(Storage<ItemVariant> storage) implements ItemSource {

    @Override
    public void fill(StackedItemContents contents) {
        for (StorageView<ItemVariant> view : storage) {
            if (view.isResourceBlank()) {
                continue;
            }

            // Storage amounts are longs; anything above Integer.MAX_VALUE is capped, so the stack
            // count cannot wrap negative.
            int count = (int) Math.min(view.getAmount(), Integer.MAX_VALUE);
            contents.accountSimpleStack(view.getResource().toStack(count));
        }
    }

    @Override
    public ItemStack extract(ItemStack like, int maxAmount) {
        ItemVariant variant = ItemVariant.of(like);

        try (Transaction transaction = Transaction.openOuter()) {
            long extracted = storage.extract(variant, maxAmount, transaction);

            // Returning without commit lets try-with-resources close the transaction, which aborts
            // it and rolls back the attempt.
            if (extracted == 0) {
                return ItemStack.EMPTY;
            }

            transaction.commit();
            return variant.toStack((int) extracted);
        }
    }

    @Override
    public boolean containsSameItem(ItemStack like) {
        for (StorageView<ItemVariant> view : storage) {
            // Matches by item alone, so a stored stack with different components still counts as
            // the same item.
            if (!view.isResourceBlank() && view.getResource().isOf(like.getItem())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public ItemStack insert(ItemStack stack) {
        try (Transaction transaction = Transaction.openOuter()) {
            long inserted = storage.insert(ItemVariant.of(stack), stack.getCount(), transaction);
            transaction.commit();
            // The caller's stack is shrunk in place by the accepted amount and returned as the
            // leftover. Inserting 64 into a storage with room for 10 leaves 54.
            stack.shrink((int) inserted);
            return stack;
        }
    }
}
