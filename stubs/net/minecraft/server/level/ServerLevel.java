// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerChunkCache getChunkSource() { return (x, z) -> chunks.get(List.of(x, z)); }
}
