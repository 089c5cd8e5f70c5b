// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public interface BlockStateProperties {
    Property<ChestType> CHEST_TYPE = new Property<>("type");

    record Property<T>(String name) {
    }
}
