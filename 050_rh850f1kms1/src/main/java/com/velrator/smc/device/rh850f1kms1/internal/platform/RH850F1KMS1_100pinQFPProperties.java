/*
 * Describes the 100-pin LQFP package as a string map that the constructor fills with pin count,
 * toolchain ids, package name, resource path and package type.
 */
package com.velrator.smc.device.rh850f1kms1.internal.platform;

import java.util.HashMap;

public class RH850F1KMS1_100pinQFPProperties extends HashMap<String, String> {

	private static final long serialVersionUID = -442146023177651363L;

    public RH850F1KMS1_100pinQFPProperties() {
        super();
        put("PinCount",  "100");
        // The value holds four toolchain ids joined by semicolons, so a reader must split it on
        // ';' to get each one.
        put("Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;" +
        				 "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;" +
        				 "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;" +
        				 "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
        put("PackageName",  "LQFP100pin");
        put("PackagePath",  "resources/devices/RH850F1KMS1/");
        put("PackageType",  "QFP");
    }
}
