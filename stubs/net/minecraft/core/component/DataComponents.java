// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import java.util.Map;

import net.minecraft.network.chat.Component;

public interface DataComponents {
    DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    /** Enchantment id to level. */
    DataComponentType<Map<String, Integer>> ENCHANTMENTS = new DataComponentType<>("enchantments");
}
