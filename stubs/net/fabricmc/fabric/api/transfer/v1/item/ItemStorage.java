// Stand-in for Fabric Transfer API's ItemStorage: finds a Storage over the container block entity at a position.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Iterator;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import standin.ContainerTransfer;

public final class ItemStorage {
    /**
     * The side is ignored, and only Container block entities are found here.
     */
    public static final Lookup SIDED = (level, pos, side) ->
            level.getBlockEntity(pos) instanceof Container container ? new ContainerStorage(container) : null;

    private ItemStorage() {
    }

    public interface Lookup {
        /** The storage at {@code pos}, or null if there is none. */
        Storage<ItemVariant> find(Level level, BlockPos pos, Object side);
    }

    private record ContainerStorage(Container container) implements Storage<ItemVariant> {
        @Override
        public Iterator<StorageView<ItemVariant>> iterator() {
            return IntStream.range(0, container.getContainerSize()).mapToObj(container::getItem).<StorageView<ItemVariant>>map(
                    stack -> new StorageView<>(stack.isEmpty(), ItemVariant.of(stack), stack.getCount())).iterator();
        }

        @Override
        public long insert(ItemVariant resource, long maxAmount, Transaction transaction) {
            // Ignores the transaction and changes the container at once, so closing it without
            // commit undoes nothing, unlike Fabric.
            return ContainerTransfer.insert(container, resource.template(), (int) maxAmount);
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, Transaction transaction) {
            return ContainerTransfer.extract(container, resource.template(), (int) maxAmount);
        }
    }
}
