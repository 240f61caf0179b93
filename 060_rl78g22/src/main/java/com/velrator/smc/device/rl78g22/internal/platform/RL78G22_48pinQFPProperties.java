/*
 * Builds a string map for one forty-eight-pin package at construction, storing the five entries
 * under the shared key constants that the other package maps also use.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_48pinQFPProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_48pinQFPProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "48" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        // The name is the type followed by the pin count and "pin", the same pattern that every
        // package map here follows.
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFP48pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFP" );
    }
}
