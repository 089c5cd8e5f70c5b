/*
 * Lets recipe-book placement take a missing item from nearby storage, but only after the vanilla
 * move has already reported failure.
 */
package com.zenderio.mixin;

import com.zenderio.crafting.NearbyCrafting;

import net.minecraft.core.Holder;
import net.minecraft.recipebook.ServerPlaceRecipe;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Runs as a {@link NearbyCrafting#moveToGrid fallback}: consulted only when vanilla's
 * {@code moveItemToGrid} returns -1, so items the player already holds are used first.
 */
@Mixin(ServerPlaceRecipe.class)
public abstract class ServerPlaceRecipeMixin {
    @Inject(method = "moveItemToGrid", at = @At("RETURN"), cancellable = true)
    private void zendeRio$moveFromNearby(Slot targetSlot, Holder<Item> item, int count,
                                                CallbackInfoReturnable<Integer> cir) {
        // Any result other than -1 is left untouched.
        if (cir.getReturnValueI() != -1) {
            return;
        }
        // Does nothing when no placement session is current.
        NearbyCrafting.currentPlacement().ifPresent(session -> {
            // An empty target slot asks for a fresh stack of the requested item, and an occupied
            // slot asks for more of the exact stack already there.
            ItemStack wanted = targetSlot.getItem().isEmpty() ? new ItemStack(item) : targetSlot.getItem();
            int moved = NearbyCrafting.moveToGrid(session, targetSlot, wanted, count);
            // Reports how many are still missing, e.g. count 3 with 2 moved returns 1; if nothing
            // moved, the -1 stands.
            if (moved > 0) {
                cir.setReturnValue(count - moved);
            }
        });
    }
}
