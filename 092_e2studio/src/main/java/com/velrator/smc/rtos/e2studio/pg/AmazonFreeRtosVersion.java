package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;

/**
 * The Class AmazonFreeRtosVersion.
 */
public class AmazonFreeRtosVersion implements IRtosVersion {

	/** The version. */
	private String version;

	/**
	 * Instantiates a new amazon free rtos version.
	 *
	 * @param version the version
	 */
	public AmazonFreeRtosVersion(String version) {
		// Stored as given, with no check for null or format.
		this.version = version;
	}

	@Override
	public String getVersionString() {
		return version;
	}

	@Override
	public String getDisplayString() {
		// The display string is the version string unchanged.
		return getVersionString();
	}

	@Override
	public boolean equals(Object obj) {
		// Equal by version, so a version listed again is found in a new list.
		return obj instanceof AmazonFreeRtosVersion && version.equals(((AmazonFreeRtosVersion) obj).version);
	}

	@Override
	public int hashCode() {
		return version.hashCode();
	}

}
