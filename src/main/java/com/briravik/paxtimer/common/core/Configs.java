package com.briravik.paxtimer.common.core;

import net.minecraftforge.common.config.Configuration;

/**
 * The settings read from the mod's config file in PreInit.
 */
public class Configs {

    // "placeholder" means that the blocks send nothing to a score server.
    public static String webServer = "placeholder";
    public static int mapVersion = 1;
    public static String filename = "paxtimer.txt";

    public static void load(Configuration config) {
        webServer = config.getString("webServer", Configuration.CATEGORY_GENERAL, webServer, "Score server address, or placeholder to send nothing");
        mapVersion = config.getInt("mapVersion", Configuration.CATEGORY_GENERAL, mapVersion, 0, Integer.MAX_VALUE, "Map version sent with each score");
        filename = config.getString("filename", Configuration.CATEGORY_GENERAL, filename, "File that stop blocks append their lines to");
        config.save();
    }
}
