/*
 * Extends the server's recipe-book handling on crafting menus so that materials in nearby storage
 * count towards recipes and can be drawn on. When the menu tallies its craft contents, nearby
 * stock is added through a session owned by this menu. While handlePlacement runs, the same
 * session is marked as the current placement so that ServerPlaceRecipeMixin can pull items from
 * it.
 */
package com.zenderio.mixin;

import com.zenderio.crafting.NearbyCrafting;
import com.zenderio.crafting.NearbyCraftingSession;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the server use materials from nearby storage for the recipe book.
 * {@link #zendeRio$fillFromNearby} adds nearby stock to the craft's contents;
 * {@link #zendeRio$beginPlacement}/{@link #zendeRio$endPlacement} bracket
 * {@code handlePlacement} so item moves during placement can fall back to nearby storage.
 */
@Mixin(AbstractCraftingMenu.class)
public abstract class AbstractCraftingMenuMixin {
    /**
     * One session per menu instance, created along with the menu and shared by the tally and the
     * placement bracket.
     */
    @Unique private final NearbyCraftingSession zendeRio$session = new NearbyCraftingSession();

    @Shadow
    protected abstract Player owner();

    @Inject(method = "fillCraftSlotsStackedContents", at = @At("TAIL"))
    private void zendeRio$fillFromNearby(StackedItemContents stackedContents, CallbackInfo ci) {
        // A crafting table passes its block access so storage is looked up around the table, while
        // the inventory grid relies only on the owner; any other menu subclass gets no nearby
        // stock.
        if ((Object) this instanceof CraftingMenu menu) {
            NearbyCrafting.fillFromNearby(zendeRio$session, ((CraftingMenuAccessor) menu).zendeRio$access(), owner(), stackedContents);
        } else if ((Object) this instanceof InventoryMenu) {
            NearbyCrafting.fillFromNearby(zendeRio$session, owner(), stackedContents);
        }
    }

    /**
     * Runs at HEAD so the session is already current before any item is moved.
     */
    @Inject(method = "handlePlacement", at = @At("HEAD"))
    private void zendeRio$beginPlacement(CallbackInfoReturnable<?> cir) {
        NearbyCrafting.beginPlacement(zendeRio$session);
    }

    /**
     * Runs at RETURN so the placement marker is cleared once handlePlacement has returned.
     */
    @Inject(method = "handlePlacement", at = @At("RETURN"))
    private void zendeRio$endPlacement(CallbackInfoReturnable<?> cir) {
        NearbyCrafting.endPlacement();
    }
}
