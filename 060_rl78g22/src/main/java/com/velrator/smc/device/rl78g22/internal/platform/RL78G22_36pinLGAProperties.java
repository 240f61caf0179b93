/*
 * Describes one thirty-six-pin package as a string map that the constructor fills with five
 * entries under the shared keys, in the same shape as every other package map.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_36pinLGAProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_36pinLGAProperties( )
    {
        // This count is also the number in the package name below, "LGA36pin", so the two entries
        // must change together.
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "36" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "LGA36pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "LGA" );
    }
}
