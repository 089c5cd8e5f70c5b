// Stand-in for FML's FMLPaths: the config folder, config/ under the working directory.
package net.neoforged.fml.loading;

import java.io.File;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        new File("config").mkdirs();
        return Path.of("config");
    }
}
