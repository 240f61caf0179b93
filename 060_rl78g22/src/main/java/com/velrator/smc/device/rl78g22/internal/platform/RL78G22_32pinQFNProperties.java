/*
 * Builds a five-entry string map for one thirty-two-pin package at construction, with each key
 * taken from the shared constants so callers look up every package alike.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_32pinQFNProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_32pinQFNProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "32" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFN32pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        // The type leaves out the pin count, so the QFN maps here (16, 24, 32 and 40 pins) all
        // hold the same value.
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFN" );
    }
}
