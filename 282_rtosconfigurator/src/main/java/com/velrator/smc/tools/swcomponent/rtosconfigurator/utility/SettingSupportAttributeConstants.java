/*
 * Map keys for the setting support attributes passed around when resolving RTOS paths and
 * settings. Only constants and a private constructor, so the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

public final class SettingSupportAttributeConstants {
    public static final String ATT_KEY_RTOS_TYPE = "rtosType";
    public static final String ATT_KEY_RTOS_VERSION = "rtosVersion";
    public static final String ATT_KEY_RTOS_PATH = "rtosPath";
    public static final String ATT_KEY_TOOLCHAIN = "toolchain";
    public static final String ATT_KEY_DEVICE = "device";
    public static final String ATT_KEY_BOARD = "board";
    public static final String ATT_KEY_BOARD_VERSION = "boardVersion";
    public static final String ATT_KEY_BOARD_WITH_VERSION = "boardWithVersion";
    public static final String ATT_KEY_SERIES = "series";
    /**
     * Read by RTOSPathUtility.resolvePath, which expects a String value and lowercases it for
     * ${GROUP}.
     */
    public static final String ATT_KEY_GROUP = "group";
    public static final String ATT_KEY_SCVERSION = "scversion";
    public static final String ATT_KEY_RTOS = "rtos";
    public static final String ATT_KEY_APPLICATION = "application";
    public static final String ATT_KEY_SCFG_PATH = "scfgPath";
    public static final String ATT_KEY_PROJECT_PATH = "projectPath";
    public static final String ATT_KEY_IS_ADD_REMOVE = "isAddRemoveComponent";

    private SettingSupportAttributeConstants() {
    }
}
