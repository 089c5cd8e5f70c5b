/*
 * Links crafting-menu recipe counting to the storage around a player. fillFromNearby rescans
 * nearby sources into a session and adds their contents to the recipe counter. A thread-local
 * marks which session applies while items are placed into the grid, so moveToGrid can pull items
 * from it into a slot. Callers pair beginPlacement with endPlacement on the same thread.
 */
package com.zenderio.crafting;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class NearbyCrafting {

    private static final ThreadLocal<NearbyCraftingSession> PLACEMENT = new ThreadLocal<>();

    private NearbyCrafting() {
    }

    public static void fillFromNearby(
            NearbyCraftingSession session,
            ContainerLevelAccess access,
            Player player,
            StackedItemContents contents) {
        // The access supplies the menu's level and block position, so the scan centers on the
        // crafting block.
        access.execute((level, pos) -> fillFromNearby(session, level, pos, player, contents));
    }

    public static void fillFromNearby(
            NearbyCraftingSession session,
            Player owner,
            StackedItemContents contents) {
        // With no block to anchor on, the scan centers on the player's own position.
        fillFromNearby(session, owner.level(), owner.blockPosition(), owner, contents);
    }

    private static void fillFromNearby(
            NearbyCraftingSession session,
            Level level,
            BlockPos anchor,
            Player player,
            StackedItemContents contents) {
        // Scanning happens only on the server side; client-side calls leave contents unchanged.
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
            session.refresh(serverLevel, anchor, serverPlayer);
            session.fill(contents);
        }
    }

    public static void beginPlacement(NearbyCraftingSession session) {
        PLACEMENT.set(session);
    }

    /**
     * Clearing the entry stops a later placement on this thread from seeing a stale session.
     */
    public static void endPlacement() {
        PLACEMENT.remove();
    }

    public static Optional<NearbyCraftingSession> currentPlacement() {
        return Optional.ofNullable(PLACEMENT.get());
    }

    /**
     * Returns how many items moved, or 0 when no source matched. The extracted stack is placed
     * directly into an empty slot; otherwise the existing stack grows by that count.
     */
    public static int moveToGrid(NearbyCraftingSession session, Slot slot, ItemStack wanted, int maxAmount) {
        ItemStack extracted = session.extract(wanted, maxAmount);

        if (extracted.isEmpty()) {
            return 0;
        }

        if (slot.getItem().isEmpty()) {
            slot.set(extracted);
        } else {
            slot.getItem().grow(extracted.getCount());
        }

        return extracted.getCount();
    }
}
