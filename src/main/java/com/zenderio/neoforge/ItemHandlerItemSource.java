/*
 * Wraps one item resource handler as an ItemSource. Reads scan the handler slot by slot: fill
 * reports every non-empty slot to a recipe-matching tally, and containsSameItem stops at the first
 * slot holding the same item. Extract and insert each hand the whole amount to the handler inside
 * a transaction of their own.
 */
package com.zenderio.neoforge;

import com.zenderio.storage.ItemSource;

import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

/** The NeoForge-Transfer-API {@link ResourceHandler} for one block or entity, behind the portable
 *  {@link ItemSource} surface. Inserts and extracts each run in their own root transaction. */
public record ItemHandlerItemSource(ResourceHandler<ItemResource> handler) implements ItemSource {

    @Override
    public void fill(StackedItemContents contents) {
        for (int i = 0; i < this.handler.size(); i++) {
            ItemResource resource = this.handler.getResource(i);
            if (!resource.isEmpty()) {
                // Each slot is reported as a separate stack with that slot's full amount, so one
                // item split over three slots is counted three times.
                contents.accountSimpleStack(resource.toStack(this.handler.getAmountAsInt(i)));
            }
        }
    }

    @Override
    public ItemStack extract(ItemStack like, int max) {
        // The count of like is ignored; only max limits how much is taken.
        ItemResource target = ItemResource.of(like);
        try (Transaction tx = Transaction.openRoot()) {
            int extracted = this.handler.extract(target, max, tx);
            // Returning without commit lets try-with-resources close the transaction uncommitted,
            // which rolls it back.
            if (extracted == 0) return ItemStack.EMPTY;
            tx.commit();
            return target.toStack(extracted);
        }
    }

    @Override
    public boolean containsSameItem(ItemStack like) {
        for (int i = 0; i < this.handler.size(); i++) {
            ItemResource resource = this.handler.getResource(i);
            // Matches by item type alone, so a slot can match here even when extract, which uses
            // the full resource, would take nothing.
            if (!resource.isEmpty() && resource.is(like.getItem())) return true;
        }
        return false;
    }

    @Override
    public ItemStack insert(ItemStack stack) {
        try (Transaction tx = Transaction.openRoot()) {
            int accepted = this.handler.insert(ItemResource.of(stack), stack.getCount(), tx);
            tx.commit();
            // The caller's stack is changed in place and returned as the remainder: offering 64
            // when 40 fit leaves it at 24.
            stack.shrink(accepted);
            return stack;
        }
    }
}
