// Stand-in for the host IDE's RTOS support (the maker's managed build plug-in, not published): lists the versions of one RTOS for the new-project wizard and checks the chosen one.
package com.velrator.cdt.managedbuild.core.rtos;

import com.velrator.cdt.build.core.projectgenerator.IPGDevice;
import com.velrator.cdt.newtoolchainmanagement.IToolchainInstance;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public interface IRtosVersionProvider {

	/**
	 * @return the versions available for the tool chain and device
	 */
	IRtosVersion[] getAvailableVersions(String toolchainId, String toolchainVersion, String device);

	/**
	 * Checks the RTOS version chosen for the tool chain and device; the host itself adds no check.
	 */
	default IStatus validateRtosSelection(IToolchainInstance toolchain, IPGDevice device, IRtosVersion rtosVersion) {
		return Status.OK_STATUS;
	}
}
