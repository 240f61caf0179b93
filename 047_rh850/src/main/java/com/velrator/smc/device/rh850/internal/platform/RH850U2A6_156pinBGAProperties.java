/*
 * Builds a six-entry text map for one package variant; it is the BGA counterpart of the 144- and
 * 176-pin QFP descriptors that share the same resource path.
 */
package com.velrator.smc.device.rh850.internal.platform;

import java.util.HashMap;

/**
 * Represents properties for U2A6 with 156pin BGA
 */
public class RH850U2A6_156pinBGAProperties extends HashMap<String, String>
{

    private static final long serialVersionUID = -442146023177651363L;

    public RH850U2A6_156pinBGAProperties()
    {
        put( "PinCount", "156" ); //$NON-NLS-1$
        put( "Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850" );
        put( "PackageName", "BGA156pin" ); //$NON-NLS-1$
        put( "PackagePath", "resources/devices/RH850U2A6/" ); //$NON-NLS-1$
        // PackageType is "BGA" here, while PackageName puts the pin count after the type, as in
        // "BGA156pin".
        put( "PackageType", "BGA" ); //$NON-NLS-1$
        put( "CPUInformation", "PE0,PE1" );//$NON-NLS-1$
    }

}
