/*
 * Lists the FreeRTOS LTS packages available for a given toolchain and maps a chosen version back
 * to its RTOS model entry. getAvailableVersions converts the toolchain id and version, filters the
 * LTS collection through RTOSManager, wraps each package version in FreeRtosLTSVersion and sorts
 * the list in ascending order. The overridden hooks give the base class the type key, display
 * name, collection and per-version lookup.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FreeRTOSLTSVersionProvider extends AbstractRTOSVersionProvider {

	public IRtosVersion[] getAvailableVersions(String toolchainId,
			String toolchainVersion) {

		String varToolchainId = PGSupportUtility
				.convertToolchainId(toolchainId);
		String varToolchainVersion = convertToolchainVersion(toolchainVersion);

		Collection<RTOS> rtoses = null;
		Collection<RTOS> typeCollection = ModelUtility.getFreeRTOSLTS();
		rtoses = RTOSManager.getRtosByToolchain(typeCollection,
				varToolchainId, varToolchainVersion);

		// A null result from the toolchain filter becomes an empty array, so callers never receive
		// null.
		if (rtoses == null)
			return new IRtosVersion[0];

		List<IRtosVersion> rtosVersions = new LinkedList<IRtosVersion>();
		for (RTOS rtos : rtoses) {
			// The version is read from the package metadata, unlike the plain FreeRTOS provider,
			// which uses rtos.getVersion().
			rtosVersions.add(new FreeRtosLTSVersion(rtos.getPackage()
					.getVersion()));
		}

		PGSupportUtility.sortRtosVersionInAscendingOrder(rtosVersions);

		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}

	@Override
	protected String getRTOStype() {
		 // This type key differs from the display name, which reports plain FreeRTOS.
		 return "FreeRTOSLTS"; //$NON-NLS-1$
	}
	
	 public class FreeRtosLTSVersion implements IRtosVersion {
			private String version;

			public FreeRtosLTSVersion(String version) {
				this.version = version;
			}

			@Override
			public String getVersionString() {
				return version;
			}

			@Override
			public String getDisplayString() {
				return getVersionString();
			}
		}

	@Override
	protected String getVarRTOSTypeDisplay() {
		return "FreeRTOS"; //$NON-NLS-1$
	}

	@Override
	protected Collection<RTOS> getRTOSCollection() {
		return ModelUtility.getFreeRTOSLTS();
	}

	@Override
	protected RTOS getRTOS(IRtosVersion rtosVersion) {
		return  ModelUtility.getFreeRTOSLTS(rtosVersion.getVersionString());
	}


}
