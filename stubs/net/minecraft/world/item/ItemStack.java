// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Holder<Item> item) { this(item.value(), 1); }

    public boolean isEmpty() { return item == null || count <= 0; }

    /** The item, or null for an empty stack. */
    public Item getItem() { return isEmpty() ? null : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.count);
        return taken;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    /** [host] Gives the stack a component. */
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /**
     * Sees only components set on this stack; the game's stacks also report their item's default
     * components.
     */
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    private <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public boolean isDamaged() { return getOrDefault(DataComponents.DAMAGE, 0) > 0; }

    public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, Map.of()).isEmpty(); }

    /**
     * Always 64 here; the game reads each stack's max stack size component, so swords give 1.
     */
    public int getMaxStackSize() { return 64; }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return Objects.equals(a.getItem(), b.getItem()); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && a.components.equals(b.components);
    }

    @Override
    public String toString() { return getCount() + " " + (isEmpty() ? "air" : item.name()); }
}
