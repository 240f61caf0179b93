/*
 * Describes the 64-pin LQFP package as a string map. The constructor puts its pin count,
 * toolchains, name, resource path and type.
 */
package com.velrator.smc.device.rh850f1kms1.internal.platform;

import java.util.HashMap;

public class RH850F1KMS1_64pinQFPProperties extends HashMap<String, String> {

	private static final long serialVersionUID = -442146023177651363L;

    public RH850F1KMS1_64pinQFPProperties() {
        super();
        put("PinCount",  "64");
        put("Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;" +
        				 "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;" +
        				 "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;" +
        				 "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
        put("PackageName",  "LQFP64pin");
        put("PackagePath",  "resources/devices/RH850F1KMS1/");
        // PackageType is "QFP" for every pin count, while PackageName carries the LQFP name.
        put("PackageType",  "QFP");
    }
}
