// Stand-in for NeoForge's Capabilities: item handlers over container block entities, container entities and players.
package net.neoforged.neoforge.capabilities;

import java.util.function.Function;

import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;
import standin.ContainerTransfer;

public final class Capabilities {
    private Capabilities() {
    }

    public static final class Item {
        public static final Function<BlockEntity, ResourceHandler<ItemResource>> BLOCK = ContainerHandler::over;
        public static final Function<Entity, ResourceHandler<ItemResource>> ENTITY = entity ->
                ContainerHandler.over(entity instanceof Player player ? player.getInventory() : entity);

        private Item() {
        }
    }

    private record ContainerHandler(Container container) implements ResourceHandler<ItemResource> {
        static ContainerHandler over(Object holder) {
            return holder instanceof Container container ? new ContainerHandler(container) : null;
        }

        public int size() { return container.getContainerSize(); }

        public ItemResource getResource(int index) { return ItemResource.of(container.getItem(index)); }

        public int getAmountAsInt(int index) { return container.getItem(index).getCount(); }

        /**
         * Insert and extract both ignore the transaction, so their changes stay even if it is
         * never committed; NeoForge's handlers roll back uncommitted changes.
         */
        public int insert(ItemResource resource, int amount, Transaction transaction) {
            return ContainerTransfer.insert(container, resource.template(), amount);
        }

        public int extract(ItemResource resource, int amount, Transaction transaction) {
            return ContainerTransfer.extract(container, resource.template(), amount);
        }
    }
}
