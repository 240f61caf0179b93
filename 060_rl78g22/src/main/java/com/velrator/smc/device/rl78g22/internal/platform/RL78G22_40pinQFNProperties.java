/*
 * Builds, at construction, a string map for one forty-pin package: its count, supported
 * toolchains, name, resource directory and type, under the shared key constants.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_40pinQFNProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_40pinQFNProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "40" );
        // The toolchains are listed in the same order as in every other package map here,
        // separated by semicolons with no spaces.
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFN40pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFN" );
    }
}
