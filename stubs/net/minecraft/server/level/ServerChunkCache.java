// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.LevelChunk;

public interface ServerChunkCache {
    /** The chunk at these chunk coordinates, or null if it is not loaded. */
    LevelChunk getChunkNow(int chunkX, int chunkZ);
}
