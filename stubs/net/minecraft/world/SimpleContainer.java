// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { this.items = Container.emptySlots(size); }

    @Override
    public List<ItemStack> getItems() { return items; }
}
