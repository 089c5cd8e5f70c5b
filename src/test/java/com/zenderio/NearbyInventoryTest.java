/*
 * Drives the stash and nearby commands, the nearby-storage scan and the recipe-book crafting path
 * through dispatchers that the Fabric and NeoForge entry points fill. A static block registers the
 * commands once for the class into FABRIC and NEOFORGE, while every test gets a fresh level,
 * player and reply list. A BeforeEach resets the shared radius to 8 and adds the player to the
 * level. Chests are placed along the x axis at y 64, z 0, so a chest's x is its distance from the
 * player, and entity storages sit at nearby positions. Results are checked through command return
 * values, reply text, the saved config file and stack counts.
 */
package com.zenderio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zenderio.crafting.NearbyCrafting;
import com.zenderio.crafting.NearbyCraftingSession;
import com.zenderio.fabric.ZendeRioFabric;
import com.zenderio.neoforge.ZendeRioNeoForge;
import com.zenderio.platform.Services;
import com.zenderio.storage.NearbyStorageScanner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod's jobs as the running profile's loader joins them, in a small stand-in world around a player at 0 64 0. */
class NearbyInventoryTest {
    /**
     * Two separate dispatchers, so each loader's registration can be checked on its own.
     */
    private static final CommandDispatcher<CommandSourceStack> FABRIC = new CommandDispatcher<>();
    private static final CommandDispatcher<CommandSourceStack> NEOFORGE = new CommandDispatcher<>();
    private static final Item STONE = new Item("stone");
    private static final Item WHEAT = new Item("wheat");
    private static final Item PLANKS = new Item("planks");
    private static final Item COAL = new Item("coal");
    private static final Item FLINT = new Item("flint");
    /**
     * This type carries no tags, so entities built with it are outside the ignored_entities tag
     * that the skip test uses.
     */
    private static final EntityType<?> TYPE = new EntityType<>(Set.of());

    static {
        // Runs once per class, so all tests share both dispatchers. The Fabric initializer runs
        // before the command callback is fired into FABRIC, and the NeoForge mod is built on a new
        // bus before a RegisterCommandsEvent carrying NEOFORGE is posted on NeoForge.EVENT_BUS.
        new ZendeRioFabric().onInitialize();
        // Registry access and environment are passed as null.
        CommandRegistrationCallback.EVENT.invoker().register(FABRIC, null, null);
        new ZendeRioNeoForge(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(NEOFORGE));
    }

    /**
     * JUnit builds a new instance for each test method, so these fields start fresh in every test;
     * only the static radius and the config file on disk carry over.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
    /**
     * Gathers each message sent through sendSuccess, so replies.get(0) is the first reply of a
     * test.
     */
    private final List<Component> replies = new ArrayList<>();
    /**
     * Permission level 4 passes any hasPermission check up to 4; the member source in
     * nearbyRefuses has 0.
     */
    private final CommandSourceStack operator = new CommandSourceStack(player, 4, replies);

    @BeforeEach
    void defaultRadius() {
        // The radius is shared across tests and nearbySetsSavesAndAppliesTheRadius leaves it at 3,
        // so each test starts from 8 again.
        ZendeRio.updateRadius(8);
        // The searching player is itself an entity in the level, which lets the skip test show
        // that the scan leaves it out.
        level.addFreshEntity(player);
    }

    @Test
    void eachLoaderEntryRegistersTheCommands() throws CommandSyntaxException {
        for (CommandDispatcher<CommandSourceStack> dispatcher : List.of(FABRIC, NEOFORGE)) {
            // The inventory is empty and no storage is near, so stash moves nothing and returns 0,
            // both as a bare command and under the nearby_inventory prefix.
            assertEquals(0, dispatcher.execute("stash", operator));
            assertEquals(0, dispatcher.execute("nearby_inventory stash", operator));
            // nearby returns the radius it set; 8 equals the default, so later tests are
            // unaffected.
            assertEquals(8, dispatcher.execute("nearby 8", operator));
        }
    }

    @Test
    void stashMovesMainInventoryIntoNearbyStorageHoldingTheItem() throws CommandSyntaxException {
        // Slot 0 is in the hotbar (slots 0 to 8), and the assertions below expect its 5 stone to
        // stay.
        give(0, new ItemStack(STONE, 5));
        // Slots 9 to 13 hold stone, wheat and planks, which match storage within radius 8; coal,
        // which matches only the chest at x 12; and flint, which matches nothing.
        give(9, new ItemStack(STONE, 10), new ItemStack(WHEAT, 4), new ItemStack(PLANKS, 3), new ItemStack(COAL, 2),
                new ItemStack(FLINT, 7));
        // A chest 3 blocks east already holds 1 stone, so stone goes there.
        Container chest = chest(3, new ItemStack(STONE, 1));
        AbstractChestedHorse donkey = new AbstractChestedHorse(TYPE, level, new BlockPos(0, 64, -3));
        // Only a donkey with a chest holds items; the skip test shows that a chestless one is left
        // out.
        donkey.setChest(true);
        fill(donkey.zendeRio$inventory(), new ItemStack(WHEAT, 1));
        // fill returns the minecart itself, so it is built, stocked with 1 planks and kept in one
        // expression.
        MinecartChest minecart = fill(new MinecartChest(TYPE, level, new BlockPos(2, 64, 2)), new ItemStack(PLANKS, 1));
        List.of(donkey, minecart).forEach(level::addFreshEntity);
        // At x 12 this chest lies past radius 8, so its coal is out of reach.
        Container farChest = chest(12, new ItemStack(COAL, 1));

        // The count moved: 17 = 10 stone + 4 wheat + 3 planks.
        assertEquals(17, FABRIC.execute("stash", operator));

        assertEquals("Dumped 17 items into nearby storage", replies.get(0).getString());
        // Each storage gains its matching stack: chest 1+10=11, donkey 1+4=5, minecart 1+3=4, far
        // chest still 1.
        assertEquals(List.of(11, 5, 4, 1),
                counts(chest.getItem(0), donkey.zendeRio$inventory().getItem(0), minecart.getItem(0), farChest.getItem(0)));
        // Slot 0 keeps its 5 stone, slots 9 to 11 are emptied, and the 2 coal and 7 flint remain.
        assertEquals(List.of(5, 0, 0, 0, 2, 7), counts(slot(0), slot(9), slot(10), slot(11), slot(12), slot(13)));
    }

    @Test
    void stashLeavesWhatAFullContainerCannotTakeAndNeedsAPlayer() throws CommandSyntaxException {
        // With a 64 stack limit, slot 0 has room for 4 more stone, and 64 flint fill every other
        // slot so the stone has nowhere else to go.
        Container chest = chest(3, new ItemStack(STONE, 60));
        for (int slot = 1; slot < chest.getContainerSize(); slot++) {
            chest.setItem(slot, new ItemStack(FLINT, 64));
        }
        give(9, new ItemStack(STONE, 10));

        // 60 + 4 = 64 fills slot 0, so 4 items move and 6 of the 10 stone stay in slot 9.
        assertEquals(4, NEOFORGE.execute("stash", operator));
        assertEquals(List.of(64, 6), counts(chest.getItem(0), slot(9)));
        // A source with no player makes stash throw CommandSyntaxException instead of running.
        assertThrows(CommandSyntaxException.class, () -> FABRIC.execute("stash", new CommandSourceStack(null, 4, replies)));
    }

    @Test
    void nearbySetsSavesAndAppliesTheRadius() throws Exception {
        // A chest 5 blocks away is inside the default radius of 8 but outside the 3 set below.
        chest(5, new ItemStack(STONE, 1));
        give(9, new ItemStack(STONE, 3));

        // The return value is ignored; the reply text and the saved file are checked instead.
        FABRIC.execute("nearby 3", operator);

        assertEquals("Nearby inventory radius set to 3 blocks", replies.get(0).getString());
        // The match depends on the file's formatting, a space after the colon.
        assertTrue(Files.readString(configFile()).contains("\"radius\": 3"));
        // With radius 3 the chest at x 5 is out of reach, so the 3 stone stay and stash returns 0.
        assertEquals(0, FABRIC.execute("stash", operator));
    }

    @Test
    void nearbyRefusesOutOfRangeAndNonOperators() {
        // Permission level 0, so the dispatcher finds no nearby node this source may use and
        // throws.
        CommandSourceStack member = new CommandSourceStack(player, 0, replies);
        // Both 0 and 65 are refused as radius arguments.
        assertThrows(CommandSyntaxException.class, () -> NEOFORGE.execute("nearby 0", operator));
        assertThrows(CommandSyntaxException.class, () -> NEOFORGE.execute("nearby 65", operator));
        assertThrows(CommandSyntaxException.class, () -> NEOFORGE.execute("nearby 3", member));
        // None of the three failed calls changed the radius from the 8 set in defaultRadius.
        assertEquals(8, ZendeRio.config().radius());
    }

    @Test
    void configIsWrittenWhenMissingClampedAndDefaultedWhenBroken() throws Exception {
        // Files.delete throws NoSuchFileException when the file is absent, so a config file must
        // already exist as this test starts.
        Files.delete(configFile());
        // init recreates the missing file with the default radius 8.
        ZendeRio.init();
        assertTrue(Files.readString(configFile()).contains("\"radius\": 8"));

        // init clamps the out-of-range 500 down to 64 instead of rejecting it.
        Files.writeString(configFile(), "{\"radius\": 500}");
        ZendeRio.init();
        assertEquals(64, ZendeRio.config().radius());

        // Unparsable JSON falls back to the default 8 instead of making init fail.
        Files.writeString(configFile(), "{radius:");
        ZendeRio.init();
        assertEquals(8, ZendeRio.config().radius());
    }

    @Test
    void scanCountsTheEnderChestAndADoubleChestOnce() {
        // A LEFT half at z 0 and a RIGHT half at z 1 form one double chest.
        BlockState left = Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.LEFT);
        level.setBlockEntity(new BaseContainerBlockEntity(new BlockPos(3, 64, 0), left));
        BlockState right = left.setValue(BlockStateProperties.CHEST_TYPE, ChestType.RIGHT);
        level.setBlockEntity(new BaseContainerBlockEntity(new BlockPos(3, 64, 1), right));
        // The ender chests are plain block entities with no slots of their own.
        level.setBlockEntity(new BlockEntity(new BlockPos(-2, 64, 0), Blocks.ENDER_CHEST.defaultBlockState()));
        level.setBlockEntity(new BlockEntity(new BlockPos(-3, 64, 0), Blocks.ENDER_CHEST.defaultBlockState()));

        // 2 = one entry for the double chest plus one for both ender chests together.
        assertEquals(2, NearbyStorageScanner.scan(level, player.blockPosition(), player).size());
    }

    @Test
    void scanSkipsIgnoredTagsChestlessHorsesPlayersAndTheDead() {
        // A container block tagged nearby_inventory:ignored, 3 blocks away.
        Block ignored = new Block(Set.of(TagKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath("nearby_inventory", "ignored"))));
        level.setBlockEntity(new BaseContainerBlockEntity(new BlockPos(3, 64, 0), ignored.defaultBlockState()));
        // An entity type tagged nearby_inventory:ignored_entities.
        EntityType<?> ignoredType = new EntityType<>(Set.of(TagKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("nearby_inventory", "ignored_entities"))));
        MinecartChest dead = new MinecartChest(TYPE, level, new BlockPos(1, 64, 1));
        // After discard, isAlive is false, yet the minecart is still added to the level below.
        dead.discard();
        // Alongside the tagged and dead minecarts come a donkey that was never given a chest and a
        // second player at 1 64 0.
        List.of(new MinecartChest(ignoredType, level, new BlockPos(2, 64, 2)), dead,
                new AbstractChestedHorse(TYPE, level, new BlockPos(0, 64, -3)), new ServerPlayer(level, new BlockPos(1, 64, 0)))
                .forEach(level::addFreshEntity);

        // Nothing qualifies, not even the searching player that defaultRadius added to the level.
        assertEquals(List.of(), NearbyStorageScanner.scan(level, player.blockPosition(), player));
    }

    @Test
    void recipeBookCountsSimpleNearbyStockAtTheTableAndAtThePlayer() {
        // Damaged, enchanted and renamed planks share the chest with 5 plain ones; only the plain
        // stack should count.
        ItemStack damaged = new ItemStack(PLANKS, 2);
        damaged.set(DataComponents.DAMAGE, 1);
        ItemStack enchanted = new ItemStack(PLANKS, 4);
        enchanted.set(DataComponents.ENCHANTMENTS, Map.of("unbreaking", 1));
        ItemStack renamed = new ItemStack(PLANKS, 8);
        renamed.set(DataComponents.CUSTOM_NAME, Component.literal("Mine"));
        chest(3, new ItemStack(PLANKS, 5), damaged, enchanted, renamed);
        // At x 40 this chest is far from the player but 2 blocks from the table below.
        chest(40, new ItemStack(PLANKS, 16));
        StackedItemContents atTable = new StackedItemContents();
        StackedItemContents atPlayer = new StackedItemContents();

        // A table at x 38 has the chest at x 40 within radius 8, but the chest at x 3 is 35 away.
        ContainerLevelAccess table = ContainerLevelAccess.create(level, new BlockPos(38, 64, 0));
        // The overload taking the table scans around the table's position; the next call scans
        // around the player.
        NearbyCrafting.fillFromNearby(new NearbyCraftingSession(), table, player, atTable);
        NearbyCrafting.fillFromNearby(new NearbyCraftingSession(), player, atPlayer);

        // There are 16 plain planks near the table and 5 near the player; the 2+4+8=14 marked
        // planks are never counted.
        assertEquals(List.of(16, 5), List.of(atTable.getCount(PLANKS), atPlayer.getCount(PLANKS)));
    }

    @Test
    void recipeBookMovesSimpleNearbyItemsIntoEmptyAndPartialSlots() {
        // The only plain planks in reach: 5 in a chest 3 blocks away.
        Container chest = chest(3, new ItemStack(PLANKS, 5));
        ItemStack renamed = new ItemStack(PLANKS, 4);
        renamed.set(DataComponents.CUSTOM_NAME, Component.literal("Mine"));
        // 4 renamed planks go into the player's ender inventory, which is reached through the
        // ender chest placed next.
        fill(player.getEnderChestInventory(), renamed);
        level.setBlockEntity(new BlockEntity(new BlockPos(-2, 64, 0), Blocks.ENDER_CHEST.defaultBlockState()));
        // Grid slot 0 is empty, slot 1 holds 1 plain planks, and slot 2 holds 1 renamed planks
        // copied from the ender stack.
        SimpleContainer grid = fill(new SimpleContainer(9), ItemStack.EMPTY, new ItemStack(PLANKS, 1), renamed.copyWithCount(1));
        NearbyCraftingSession session = new NearbyCraftingSession();
        // Fills the session from storage around the player, then marks it as the placement in
        // progress, which currentPlacement returns below.
        NearbyCrafting.fillFromNearby(session, player, new StackedItemContents());
        NearbyCrafting.beginPlacement(session);

        NearbyCraftingSession placing = NearbyCrafting.currentPlacement().orElseThrow();
        // An empty slot takes 2 plain planks, leaving 3 in the chest.
        assertEquals(2, NearbyCrafting.moveToGrid(placing, new Slot(grid, 0), new ItemStack(() -> PLANKS), 2));
        // A slot already holding 1 planks gains 2 to reach 3, leaving 1 in the chest.
        assertEquals(2, NearbyCrafting.moveToGrid(placing, new Slot(grid, 1), grid.getItem(1), 2));
        // Renamed planks are not counted as stock, so nothing nearby matches slot 2 and 0 move.
        assertEquals(0, NearbyCrafting.moveToGrid(placing, new Slot(grid, 2), grid.getItem(2), 1));
        // No coal is stored nearby, so 0 move into slot 3.
        assertEquals(0, NearbyCrafting.moveToGrid(placing, new Slot(grid, 3), new ItemStack(() -> COAL), 1));
        NearbyCrafting.endPlacement();

        // Chest: 5 - 2 - 2 = 1; the empty grid slot 3 counts 0.
        assertEquals(List.of(2, 3, 1, 0, 1),
                counts(grid.getItem(0), grid.getItem(1), grid.getItem(2), grid.getItem(3), chest.getItem(0)));
    }

    /**
     * Places a chest at x, 64, 0, on the player's row, so x is its distance from the player, and
     * stocks it from slot 0.
     */
    private Container chest(int x, ItemStack... stacks) {
        BaseContainerBlockEntity chest = new BaseContainerBlockEntity(new BlockPos(x, 64, 0), Blocks.CHEST.defaultBlockState());
        level.setBlockEntity(chest);
        return fill(chest, stacks);
    }

    /**
     * Sets consecutive player inventory slots starting at firstSlot, replacing whatever is there.
     */
    private void give(int firstSlot, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            player.getInventory().setItem(firstSlot + i, stacks[i]);
        }
    }

    private ItemStack slot(int slot) {
        return player.getInventory().getItem(slot);
    }

    /**
     * Stack counts in argument order; an empty stack gives 0.
     */
    private static List<Integer> counts(ItemStack... stacks) {
        return Arrays.stream(stacks).map(ItemStack::getCount).toList();
    }

    /**
     * The config file the mod reads and writes, under the active platform's config directory.
     */
    private static Path configFile() {
        return Services.PLATFORM.configDir().resolve("nearby_inventory.json");
    }

    /**
     * Sets stacks into slots 0 upward and returns the same container with its own type, so calls
     * can chain.
     */
    private static <T extends Container> T fill(T container, ItemStack... stacks) {
        for (int slot = 0; slot < stacks.length; slot++) {
            container.setItem(slot, stacks[slot]);
        }
        return container;
    }
}
