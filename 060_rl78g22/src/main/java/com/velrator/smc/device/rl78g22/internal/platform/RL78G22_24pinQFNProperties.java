/*
 * Holds one package's description as five string entries written by the constructor; being a
 * HashMap, it stays open to edits by whoever holds the instance.
 */
package com.velrator.smc.device.rl78g22.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g22.platform.RL78G22Constants;

public class RL78G22_24pinQFNProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = -442146024177651363L;
    
    public RL78G22_24pinQFNProperties( )
    {
        // The pin count is stored as text such as "24" because the map holds only strings, so a
        // caller needing a number must parse it.
        put( RL78G22Constants.PROPERTY_PIN_COUNT, "24" );
        put( RL78G22Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl" );
        put( RL78G22Constants.PROPERTY_PACKAGE_NAME, "QFN24pin" );
        put( RL78G22Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G22/" );
        put( RL78G22Constants.PROPERTY_PACKAGE_TYPE, "QFN" );
    }
}
