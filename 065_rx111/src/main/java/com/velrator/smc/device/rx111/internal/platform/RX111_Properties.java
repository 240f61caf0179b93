package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_MCU_CORE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

/**
 * Class to define the RX111 properties based on the package selection
 */
public class RX111_Properties extends HashMap<String, String>
{

	private static final long serialVersionUID = 2326875524011812046L;

	/**
	 * These entries are shared by every RX111 package. The Toolchain value packs three toolchain
	 * IDs into one string, separated by semicolons.
	 */
	public RX111_Properties()
    {
        super();

        // Add properties as key/value pairs
        // Add tool chain
        put(PROPERTY_TOOLCHAIN,"com.velrator.smc.toolchain.rxc.toolchain.rxc;"
        		             + "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;"
        		             + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
        // The path ends in a slash, so a file name can be appended without adding a separator.
        put(PROPERTY_PACKAGE_PATH, "resources/devices/RX111/");
        put(PROPERTY_MCU_CORE_TYPE, "RXv1");
    }
}
