/*
 * Lists the FreeRTOS versions available for a given toolchain and resolves a chosen version to its
 * RTOS model entry. getAvailableVersions converts the toolchain id and version, takes the FreeRTOS
 * list from getRTOSCollection, filters it with RTOSManager.getRtosByToolchain, wraps each RTOS
 * version in RTOSVersion and sorts the result in ascending order. The remaining overrides give the
 * base class the type key, display name, collection and per-version lookup, all keyed by the same
 * FreeRTOS string.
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

import org.eclipse.jdt.annotation.NonNull;

public class FreeRTOSVersionProvider extends AbstractRTOSVersionProvider {
	
	public IRtosVersion[] getAvailableVersions(String toolchainId,
			String toolchainVersion) {

		String varToolchainId = PGSupportUtility.convertToolchainId(toolchainId);
		String varToolchainVersion = convertToolchainVersion(toolchainVersion);

		Collection<RTOS> typeCollection = getRTOSCollection();
		Collection<RTOS> rtoses = RTOSManager.getRtosByToolchain(typeCollection,
				varToolchainId, varToolchainVersion);

		// Null from the filter means no match, and an empty array is returned so that callers need
		// no null check.
		if (rtoses == null)
			return new IRtosVersion[0];

		List<IRtosVersion> rtosVersions = new LinkedList<IRtosVersion>();
		for (RTOS rtos : rtoses) {
			// This uses the RTOS entry's own version string, while the LTS provider reads the
			// version from the package.
			rtosVersions.add(new RTOSVersion(rtos.getVersion()));
		}

		PGSupportUtility.sortRtosVersionInAscendingOrder(rtosVersions);

		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}
	
	
	 /**
	  * The display text is the raw version string, with no formatting applied.
	  */
	 public class RTOSVersion implements IRtosVersion {
	
	 private String version;
	
	 public RTOSVersion(String version) {
	 this.version = version;
	 }
	
	 @Override
	 public String getVersionString() {
	 return version;
	 }
	
	 @Override
	 @NonNull
	public String getDisplayString() {
	 return getVersionString();
	 }
	 }

	@Override
	protected String getRTOStype() {
		 return "FreeRTOS"; //$NON-NLS-1$
	}

	@Override
	protected String getVarRTOSTypeDisplay() {
		return "FreeRTOS"; //$NON-NLS-1$
	}

	@Override
	protected Collection<RTOS> getRTOSCollection() {
		return ModelUtility.getRTOSList("FreeRTOS"); //$NON-NLS-1$
	}

	@Override
	protected RTOS getRTOS(IRtosVersion rtosVersion) {
		return ModelUtility.getRTOS("FreeRTOS", rtosVersion.getVersionString()); //$NON-NLS-1$
	}

}
