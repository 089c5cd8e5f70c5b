// Stand-in for Minecraft's registry Holder.
package net.minecraft.core;

public interface Holder<T> {
    T value();
}
