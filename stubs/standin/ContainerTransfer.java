// Stand-in helper for the Fabric and NeoForge transfer stand-ins: moves items into and out of a Container.
package standin;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class ContainerTransfer {
    private ContainerTransfer() {
    }

    /** Inserts up to {@code amount} items like {@code like}, onto the same items first, then into empty slots. */
    public static int insert(Container container, ItemStack like, int amount) {
        int left = amount;
        for (boolean merging : new boolean[] {true, false}) {
            for (int slot = 0; slot < container.getContainerSize() && left > 0; slot++) {
                ItemStack inSlot = container.getItem(slot);
                if (merging ? ItemStack.isSameItemSameComponents(inSlot, like) : inSlot.isEmpty()) {
                    int moved = Math.min(left, container.getMaxStackSize(like) - inSlot.getCount());
                    container.setItem(slot, like.copyWithCount(inSlot.getCount() + moved));
                    left -= moved;
                }
            }
        }
        return amount - left;
    }

    /** Takes up to {@code amount} items like {@code like}, returning how many were taken. */
    public static int extract(Container container, ItemStack like, int amount) {
        int taken = 0;
        for (int slot = 0; slot < container.getContainerSize() && taken < amount; slot++) {
            if (ItemStack.isSameItemSameComponents(container.getItem(slot), like)) {
                taken += container.removeItem(slot, amount - taken).getCount();
            }
        }
        return taken;
    }
}
