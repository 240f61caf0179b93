// Stand-in for the host IDE's RTOS support (the maker's managed build plug-in, not published): the RTOS chosen for a new project.
package com.velrator.cdt.managedbuild.core.rtos;

public interface IRtosInstance {

	String getId();
}
