// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final Property<ChestType> CHEST_TYPE = new Property<>("type");

    private BlockStateProperties() {
    }

    public record Property<T>(String name) {
    }
}
