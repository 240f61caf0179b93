// Stand-in for the host IDE's RTOS support (the maker's managed build plug-in, not published): one RTOS version offered for a new project.
package com.velrator.cdt.managedbuild.core.rtos;

public interface IRtosVersion {

	/**
	 * @return the version, e.g. "v10.4.3"
	 */
	String getVersionString();

	/**
	 * @return the text the new-project wizard shows for the version
	 */
	String getDisplayString();
}
