// Stand-in for Minecraft's SectionPos.
package net.minecraft.core;

public interface SectionPos {
    static int blockToSectionCoord(int blockCoord) { return blockCoord >> 4; }
}
