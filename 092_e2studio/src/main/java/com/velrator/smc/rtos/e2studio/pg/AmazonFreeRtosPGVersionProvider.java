/*
 * Lists Amazon FreeRTOS versions from the RTOS model, filtered by toolchain and, in the
 * four-argument form, by device. It also supplies the hooks that AbstractRTOSVersionProvider
 * needs, so validation uses the "AmazonFreeRTOS" model entries while messages say "FreeRTOS".
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The Class AmazonFreeRtosPGVersionProvider.
 */
public class AmazonFreeRtosPGVersionProvider extends AbstractRTOSVersionProvider {

	/** The Constant  VARRTOSTYPE. */
	private final static String VARRTOSTYPE = "AmazonFreeRTOS";

	/**
	 * Filters only by converted toolchain id and version. The result is sorted in ascending
	 * version order.
	 */
	public IRtosVersion[] getAvailableVersions(String toolchainId, String toolchainVersion) {
		String varToolchainId = PGSupportUtility.convertToolchainId(toolchainId);
		String varToolchainVersion = convertToolchainVersion(toolchainVersion);

		Collection<RTOS> rtoses = null;

		Collection<RTOS> typeCollection = RTOSManager.getRtosByType(VARRTOSTYPE);

		// check by toolchain
		rtoses = RTOSManager.getRtosByToolchain(typeCollection, varToolchainId, varToolchainVersion);

		// Guards only against null. An empty collection simply yields an empty array from the loop
		// below.
		if (rtoses == null) {
			return new IRtosVersion[0];
		}

		List<IRtosVersion> rtosVersions = new LinkedList<IRtosVersion>();
		for (RTOS rtos : rtoses) {
			// Each version string is the RTOS package version, not the RTOS entry's own version.
			rtosVersions.add(new AmazonFreeRtosVersion(rtos.getPackage().getVersion()));
		}
		PGSupportUtility.sortRtosVersionInAscendingOrder(rtosVersions);
		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}

	/**
	 * attributes must not be null, because it is read without a check.
	 */
	public IRtosVersion[] getAvailableVersions(String toolchainId, String toolchainVersion, String device, Map<String, Object> attributes) {
		String varToolchainId = PGSupportUtility.convertToolchainId(toolchainId);
		String varToolchainVersion = convertToolchainVersion(toolchainVersion);

		String filterFamilyOnly = (String) attributes.get("FilterFamilyOnly");
		Collection<RTOS> rtoses = null;
		// When "FilterFamilyOnly" is "true" in any case, only the family filter is applied, so
		// series, group and toolchain are ignored.
		if (null != filterFamilyOnly && filterFamilyOnly.equalsIgnoreCase("true")) {
			Collection<RTOS> typeCollection = RTOSManager.getRtosByType(VARRTOSTYPE);

			String varDeviceFamily = (String) attributes.get("Family");
			// The empty string is passed unchanged as the second argument of every model filter
			// here.
			rtoses = RTOSManager.getRtosByFamily(typeCollection, "", varDeviceFamily);
		} else {
			// filter by family, series, group and toolchain
			Collection<RTOS> typeCollection = RTOSManager.getRtosByType(VARRTOSTYPE);

			String varDeviceFamily = (String) attributes.get("Family");
			Collection<RTOS> familyCollection = RTOSManager.getRtosByFamily(typeCollection, "", varDeviceFamily);

			String varDeviceSeries = (String) attributes.get("Series");
			Collection<RTOS> seriesCollection = RTOSManager.getRtosBySeries(familyCollection, "", varDeviceSeries);

			String varDeviceGroup = (String) attributes.get("Group");
			Collection<RTOS> groupCollection = RTOSManager.getRtosByGroup(seriesCollection, "", varDeviceGroup);

			rtoses = RTOSManager.getRtosByToolchain(groupCollection, varToolchainId, varToolchainVersion);
		}

		// Unlike the two-argument form, this result is not sorted and keeps the collection's
		// order.
		IRtosVersion[] versions = new IRtosVersion[0];

		if (null == rtoses) {
			return versions;
		}

		Collection<IRtosVersion> rtosVersions = new LinkedList<IRtosVersion>();

		for(RTOS rtos : rtoses) {
			rtosVersions.add(new AmazonFreeRtosVersion(rtos.getPackage().getVersion()));
		}

		return rtosVersions.toArray(new IRtosVersion[rtosVersions.size()]);
	}

	@Override
	protected String getRTOStype() {
		return VARRTOSTYPE;
	}

	@Override
	protected String getVarRTOSTypeDisplay() {
		// The display name differs from the model key in VARRTOSTYPE.
		return "FreeRTOS";
	}

	@Override
	protected Collection<RTOS> getRTOSCollection() {
		return RTOSManager.getRtosByType(getRTOStype());
	}

	@Override
	protected RTOS getRTOS(IRtosVersion rtosVersion) {
		// The version string goes through converRTOSVersion, which is unchanged unless a subclass
		// overrides it, before the model lookup.
		return RTOSManager.getRtosByType(getRTOStype(), converRTOSVersion(rtosVersion.getVersionString()));
	}

}
