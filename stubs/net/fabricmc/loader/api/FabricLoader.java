// Stand-in for Fabric Loader's FabricLoader: the config folder, config/ under the working directory.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> {
            new File("config").mkdirs();
            return Path.of("config");
        };
    }
}
