// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import java.util.Map;

import net.minecraft.network.chat.Component;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    /** Enchantment id to level. */
    public static final DataComponentType<Map<String, Integer>> ENCHANTMENTS = new DataComponentType<>("enchantments");

    private DataComponents() {
    }
}
