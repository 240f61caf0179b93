/*
 * Builds, in its constructor, a string map describing one twenty-pin package with the same five
 * keys as the other package maps, so callers can read any package the same way.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_20pinSOPProperties extends HashMap<String, String>
{
    /**
     * Fixed version number for Java serialization, declared because the inherited map type is
     * serializable.
     */
    private static final long serialVersionUID = -442146023177651363L;
    
    public RL78G22_20pinSOPProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "20" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "SOP20pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "SOP" );
    }
}
