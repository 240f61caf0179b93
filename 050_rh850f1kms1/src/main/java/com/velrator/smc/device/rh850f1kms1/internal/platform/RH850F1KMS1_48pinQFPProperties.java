/*
 * Describes the 48-pin LQFP package as a string map. The constructor fills it under the same five
 * keys as the other pin-count maps.
 */
package com.velrator.smc.device.rh850f1kms1.internal.platform;

import java.util.HashMap;

public class RH850F1KMS1_48pinQFPProperties extends HashMap<String, String> {

	private static final long serialVersionUID = -442146023177651363L;

    public RH850F1KMS1_48pinQFPProperties() {
        super();
        put("PinCount",  "48");
        put("Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;" +
        				 "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;" +
        				 "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;" +
        				 "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
        // Only PinCount and PackageName differ between the four package maps. Toolchain,
        // PackagePath and PackageType are the same in all of them.
        put("PackageName",  "LQFP48pin");
        put("PackagePath",  "resources/devices/RH850F1KMS1/");
        put("PackageType",  "QFP");
    }
}
