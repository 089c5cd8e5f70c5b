// Stand-in for Minecraft's AbstractHorse, with the mod's accessor that the Mixin runtime adds.
package net.minecraft.world.entity.animal.equine;

import com.zenderio.mixin.AbstractHorseAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Entity implements AbstractHorseAccessor {
    protected final SimpleContainer inventory = new SimpleContainer(17);

    protected AbstractHorse(EntityType<?> type, Level level, BlockPos pos) { super(type, level, pos); }

    @Override
    public SimpleContainer zendeRio$inventory() { return inventory; }
}
