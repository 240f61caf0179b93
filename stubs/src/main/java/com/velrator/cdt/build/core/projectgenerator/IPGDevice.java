// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): the device chosen for a new project.
package com.velrator.cdt.build.core.projectgenerator;

public interface IPGDevice {

	/**
	 * @return the device name the build settings use
	 */
	String getBuilderDeviceName();
}
