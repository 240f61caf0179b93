/*
 * Supplies the Azure RTOS versions offered for a toolchain. The toolchain id and version are
 * converted, the Azure RTOS models are filtered by them, and each match's package version is
 * wrapped in AzureRtosVersion. The result is sorted in ascending order. The other overrides give
 * "AzureRTOS" as type and display name and look models up by version string.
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

public class AzureRTOSVersionProvider extends AbstractRTOSVersionProvider {

	public IRtosVersion[] getAvailableVersions(String toolchain, String toolChainVersion) {

		toolchain = PGSupportUtility.convertToolchainId(toolchain);
		toolChainVersion = convertToolchainVersion(toolChainVersion);

		Collection<RTOS> rtoses = null;

		Collection<RTOS> filteredCollection = ModelUtility.getAzureRTOS();
		rtoses = RTOSManager.getRtosByToolchain(filteredCollection, toolchain, toolChainVersion);

		// A null filter result yields an empty array, so callers never receive null.
		if (rtoses == null) {
			return new IRtosVersion[0];
		}

		List<IRtosVersion> rtosVersions = new LinkedList<IRtosVersion>();
		for (RTOS rtos : rtoses) {
			// The version shown is the package version of each matching model. Models sharing a
			// package version each add an entry.
			rtosVersions.add(new AzureRtosVersion(rtos.getPackage().getVersion()));
		}
		PGSupportUtility.sortRtosVersionInAscendingOrder(rtosVersions);
		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}

	/**
	 * Holds a single version string, used both as the version value and as its display text.
	 */
	public class AzureRtosVersion implements IRtosVersion {

		private String version;

		public AzureRtosVersion(String version) {
			this.version = version;
		}

		@Override
		public String getVersionString() {
			return this.version;
		}

		@Override
		public String getDisplayString() {
			return getVersionString();
		}

	}

	@Override
	protected String getVarRTOSTypeDisplay() {
		return "AzureRTOS";
	}

	@Override
	protected String getRTOStype() {
		return "AzureRTOS";
	}

	@Override
	protected RTOS getRTOS(IRtosVersion rtosVersion) {
		return ModelUtility.getAzureRTOS(rtosVersion.getVersionString());
	}

	@Override
	protected Collection<RTOS> getRTOSCollection() {
		return ModelUtility.getAzureRTOS();
	}

}
