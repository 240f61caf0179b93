// Stand-in for the host IDE's new-project wizard (the maker's managed build UI plug-in, not published): the RTOS download the wizard offers.
package com.velrator.cdt.managedbuild.ui.projectgenerator.rtos;

import org.eclipse.swt.widgets.Shell;

public interface IRtosDownloadUi {

	/**
	 * Downloads RTOS packages for the device ("all" for every device).
	 * 
	 * @return true when packages were downloaded
	 */
	boolean open(Shell shell, String device);
}
