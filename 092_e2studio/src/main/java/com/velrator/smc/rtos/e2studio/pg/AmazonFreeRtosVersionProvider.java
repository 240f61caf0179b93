/*
 * Lists Amazon FreeRTOS versions by scanning folder names in the RTOS download directory, without
 * consulting the RTOS model. The toolchain, device and filter arguments are not used. The
 * three-argument form returns an empty array.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.cdt.managedbuild.core.rtos.IRtosVersionProvider;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

public class AmazonFreeRtosVersionProvider implements IRtosVersionProvider {
	public IRtosVersion[] getAvailableVersions(String toolchainId, String toolchainVersion,
			String device) {
		// Returns an empty array for any arguments.
		return new IRtosVersion[0];
	}

	public IRtosVersion[] getAvailableVersions(String toolchainId, String toolchainVersion, String device,
			Map<String, Object> filter) {
		IPath rtosPath = RTOSPathUtility.getRTOSDownloadedDirectory();
		File rtosFolder = rtosPath.toFile();
		IRtosVersion[] versions = new IRtosVersion[0];

		// A missing download directory gives an empty list.
		if (!rtosFolder.exists()) {
			return versions;
		}

		Set<String> afrVersion = new HashSet<String>();

		for (File file : rtosFolder.listFiles()) {
			if (file.isDirectory() && (file.getName().startsWith("afr-") || file.getName().startsWith("amazon-freertos-"))) {
				// Both prefixes are removed, so "afr-1.2" and "amazon-freertos-1.2" both give
				// "1.2", and the set keeps a single copy. replace removes every occurrence of a
				// prefix, not only the leading one.
				String version = file.getName().replace("afr-", "").replace("amazon-freertos-", "");
				if (!afrVersion.contains(version)) {
					afrVersion.add(version);
				}
			}
		}
		List<IRtosVersion> rtosVersions = new ArrayList<IRtosVersion>();
		for (String version : afrVersion) {
			rtosVersions.add(new AmazonFreeRtosVersion(version));
		}
		// The order of a HashSet is unspecified, so the versions are sorted in ascending order
		// before being returned.
		PGSupportUtility.sortRtosVersionInAscendingOrder(rtosVersions);
		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}
}
