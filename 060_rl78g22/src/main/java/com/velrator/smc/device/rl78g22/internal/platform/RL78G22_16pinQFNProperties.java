/*
 * Fills a string map, in its constructor, with the fixed facts of one device package: pin count,
 * supported toolchains, package name, resource directory and package type, all keyed by shared
 * constants.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_16pinQFNProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_16pinQFNProperties( )
    {
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "16" );
        // Three toolchain identifiers are joined by semicolons, since each map key holds exactly
        // one string.
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFN16pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFN" );
    }
}
