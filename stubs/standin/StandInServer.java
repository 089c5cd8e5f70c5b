// Stand-in for the game server: loads the mod as the named loader does, builds a small world and runs typed commands as its player.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zenderio.ZendeRio;
import com.zenderio.fabric.ZendeRioFabric;
import com.zenderio.neoforge.ZendeRioNeoForge;
import com.zenderio.platform.Services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class StandInServer {
    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        if (args.length > 0 && args[0].equals("neoforge")) {
            // Builds its own bus where NeoForge would pass the mod event bus to the mod
            // constructor when it loads the mod.
            new ZendeRioNeoForge(BusBuilder.builder().build());
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        } else {
            // Calls the entrypoint directly; Fabric Loader would create the initializer and call
            // it during startup.
            new ZendeRioFabric().onInitialize();
            // Passes null for the build context and environment, which the game supplies to this
            // callback.
            CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        }
        System.out.println("Loaded " + ZendeRio.MOD_ID + " on " + Services.PLATFORM.getClass().getSimpleName()
                + ", radius " + ZendeRio.config().radius());

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
        AbstractChestedHorse donkey = new AbstractChestedHorse(new EntityType<>(Set.of()), level, new BlockPos(0, 64, -3));
        MinecartChest minecart = new MinecartChest(new EntityType<>(Set.of()), level, new BlockPos(2, 64, 2));
        donkey.setChest(true);
        List.of(player, donkey, minecart).forEach(level::addFreshEntity);
        level.setBlockEntity(new BlockEntity(new BlockPos(-3, 64, 0), Blocks.ENDER_CHEST.defaultBlockState()));
        Map<String, Container> shown = new LinkedHashMap<>();
        shown.put("player at 0 64 0", fill(player.getInventory(), "torch 16", "cobblestone 10", "", "", "", "", "", "", "",
                "cobblestone 20", "oak_log 12", "iron_ingot 5", "wheat 8", "string 3", "coal 9", "flint 7"));
        shown.put("chest at 3 64 0", fill(place(level, Blocks.CHEST, 3, 0), "cobblestone 1"));
        shown.put("barrel at 0 64 4", fill(place(level, Blocks.BARREL, 0, 4), "oak_log 1"));
        shown.put("ender chest at -3 64 0", fill(player.getEnderChestInventory(), "iron_ingot 1"));
        shown.put("donkey at 0 64 -3", fill(donkey.zendeRio$inventory(), "wheat 1"));
        shown.put("chest minecart at 2 64 2", fill(minecart, "string 1"));
        shown.put("chest at 12 64 0", fill(place(level, Blocks.CHEST, 12, 0), "coal 1"));

        List<Component> replies = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(player, 4, replies);
        print(shown);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String command = line.strip().replaceFirst("^/", "");
            System.out.println("> /" + command);
            try {
                dispatcher.execute(command, source);
                replies.forEach(reply -> System.out.println(reply.getString()));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            replies.clear();
            print(shown);
        }
    }

    private static Container place(ServerLevel level, Block block, int x, int z) {
        BaseContainerBlockEntity container = new BaseContainerBlockEntity(new BlockPos(x, 64, z), block.defaultBlockState());
        level.setBlockEntity(container);
        return container;
    }

    /** Puts "item count" into the slots in order; an empty string leaves a slot empty. */
    private static Container fill(Container container, String... stacks) {
        for (int slot = 0; slot < stacks.length; slot++) {
            String[] itemAndCount = stacks[slot].split(" ");
            if (itemAndCount.length == 2) {
                container.setItem(slot, new ItemStack(new Item("minecraft:" + itemAndCount[0]), Integer.parseInt(itemAndCount[1])));
            }
        }
        return container;
    }

    private static void print(Map<String, Container> shown) {
        shown.forEach((name, container) -> System.out.println("  " + name + ": "
                + container.getItems().stream().filter(stack -> !stack.isEmpty()).toList()));
    }
}
