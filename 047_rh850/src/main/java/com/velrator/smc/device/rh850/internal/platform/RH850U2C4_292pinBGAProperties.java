/*
 * Builds a five-entry text map for one package variant; it is the BGA counterpart of the U2C4 QFP
 * descriptors and shares their toolchain list and resource path.
 */
package com.velrator.smc.device.rh850.internal.platform;

import java.util.HashMap;

/**
 * Represents properties for U2C4 with 292pin BGA
 */
public class RH850U2C4_292pinBGAProperties extends HashMap<String, String>
{

    private static final long serialVersionUID = -442146023177651363L;

    public RH850U2C4_292pinBGAProperties()
    {
        put( "PinCount", "292" ); //$NON-NLS-1$
        put( "Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850" );
        put( "PackageName", "BGA292pin" ); //$NON-NLS-1$
        put( "PackagePath", "resources/devices/RH850U2C4/" ); //$NON-NLS-1$
        // PackageType "BGA" matches the "BGA" prefix of PackageName.
        put( "PackageType", "BGA" ); //$NON-NLS-1$
    }

}
