package com.velrator.smc.toolchain.gnuarm;

/**
 * Id strings for the GNUARM build configurations, toolchain, tools and options; every Id shares
 * the prefix com.velrator.smc.toolchain.gnuarm. and only gnuarmToolchainName is a short name. The
 * fields are not final, so callers read their values at run time rather than having them copied in
 * at compile time.
 */
public class GNUARMConstants {

    /**
     * Build configuration, follow the naming rule of CDT build configuration,
     * 
     * Debug Configuration Build Id
     */
    public static String debugConfigurationId             = "com.velrator.smc.toolchain.gnuarm.configuration.debug";
    /**
     * Build configuration, follow the naming rule of CDT build configuration,
     * 
     * Hardware Debug Configuration Build Id
     */
    public static String hardwareDebugConfigurationId             = "com.velrator.smc.toolchain.gnuarm.configuration.hardwareDebug";
    /**
     * Build configuration, follow the naming rule of CDT build configuration,
     * 
     * Release Configuration Build Id
     */
    public static String releaseConfigurationId           = "com.velrator.smc.toolchain.gnuarm.configuration.release";
    /**
     * Unique Id for gnuarm toolchain.
     */
    public static String gnuarmToolchainId                = "com.velrator.smc.toolchain.gnuarm.toolchain.gnuarm";
    /**
     * Unique Name for gnuarm toolchain.
     */
    public static String gnuarmToolchainName              = "gnuarm";
    /**
     * Tool chain Id for GNUARM compiler
     */
    public static String gnuarmCompilerId                 = "com.velrator.smc.toolchain.gnuarm.tool.compiler";
    /**
     * Tool chain Id for GNUARM linker
     */
    public static String gnuarmLinkerId                   = "com.velrator.smc.toolchain.gnuarm.tool.linker";
    /**
     * Used to identify debug level option Id.
     * <p>
     * String flags in compiler option used for generating debug code could be got from option value Id.
     * </p>
     */
    public static String debugLevelId                     = "com.velrator.smc.toolchain.gnuarm.option.debugLevel";
    /**
     * Used to identify platform option id
     */
    public static String platformId                             = "com.velrator.smc.toolchain.gnuarm.option.platform";
    /**
     * Used to identify the type of compiling result
     */
    public static String artefactTypeId 						= "com.velrator.smc.toolchain.gnuarm.option.artefactType";

}
