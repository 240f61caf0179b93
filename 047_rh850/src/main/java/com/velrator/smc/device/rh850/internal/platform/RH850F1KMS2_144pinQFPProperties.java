/*
 * String map describing one package variant, filled with five fixed entries when constructed;
 * every value, including the pin count "144", is text rather than a number.
 */
package com.velrator.smc.device.rh850.internal.platform;

import java.util.HashMap;

/**
 * Represents properties for F1KM-S2 with 144pin QFP
 */
public class RH850F1KMS2_144pinQFPProperties extends HashMap<String, String>
{

    private static final long serialVersionUID = -442146023177651363L;

    public RH850F1KMS2_144pinQFPProperties()
    {
        put( "PinCount", "144" ); //$NON-NLS-1$
        // Semicolon-separated list of four toolchain identifiers, identical to the value in the
        // 100- and 176-pin F1KMS2 descriptors.
        put( "Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850" );
        put( "PackageName", "LQFP144pin" ); //$NON-NLS-1$
        put( "PackagePath", "resources/devices/RH850F1KMS2/" ); //$NON-NLS-1$
        put( "PackageType", "QFP" ); //$NON-NLS-1$
    }

}
