// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private final SimpleContainer enderChestInventory = new SimpleContainer(27);

    public Player(Level level, BlockPos pos) { super(new EntityType<Player>(Set.of()), level, pos); }

    public Inventory getInventory() { return inventory; }

    public SimpleContainer getEnderChestInventory() { return enderChestInventory; }
}
