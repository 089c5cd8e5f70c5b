// Stand-in for Minecraft's AbstractChestedHorse (donkey, mule).
package net.minecraft.world.entity.animal.equine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    public AbstractChestedHorse(EntityType<?> type, Level level, BlockPos pos) { super(type, level, pos); }

    public boolean hasChest() { return chest; }

    /** [host] Attaches or takes off the chest. */
    public void setChest(boolean chest) { this.chest = chest; }
}
