/*
 * Describes one forty-four-pin package as five string entries written by the constructor and keyed
 * by the shared constants, matching the layout of the other package maps.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_44pinQFPProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_44pinQFPProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "44" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFP44pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        // The type "QFP" is shared with the forty-eight-pin map, while the name above carries the
        // pin count that tells the two apart.
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFP" );
    }
}
