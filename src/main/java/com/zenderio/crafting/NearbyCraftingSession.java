/*
 * Caches the item sources from the last scan, so recipe counting and later extraction use the same
 * list. refresh must run before fill or extract; until then both see an empty list and do nothing.
 */
package com.zenderio.crafting;

import com.zenderio.storage.ItemSource;
import com.zenderio.storage.NearbyStorageScanner;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;

public final class NearbyCraftingSession {

    private List<ItemSource> sources = List.of();

    public void refresh(ServerLevel level, BlockPos anchor, ServerPlayer player) {
        sources = NearbyStorageScanner.scan(level, anchor, player);
    }

    public void fill(StackedItemContents contents) {
        for (ItemSource source : sources) {
            source.fill(contents);
        }
    }

    /**
     * Takes from the first source in scan order that yields anything. So a request for 5 where the
     * first matching source gives 2 returns 2, without topping up from later sources.
     */
    public ItemStack extract(ItemStack like, int maxAmount) {
        for (ItemSource source : sources) {
            ItemStack extracted = source.extract(like, maxAmount);
            if (!extracted.isEmpty()) {
                return extracted;
            }
        }
        return ItemStack.EMPTY;
    }
}
