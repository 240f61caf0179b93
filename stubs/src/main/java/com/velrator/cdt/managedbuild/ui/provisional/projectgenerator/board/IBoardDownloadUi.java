// Stand-in for the host IDE's new-project wizard (the maker's managed build UI plug-in, not published): the board download the wizard offers.
package com.velrator.cdt.managedbuild.ui.provisional.projectgenerator.board;

import org.eclipse.swt.widgets.Shell;

public interface IBoardDownloadUi {

	/**
	 * Downloads the boards of the tool chain's device family.
	 * 
	 * @return true when boards were downloaded
	 */
	boolean open(Shell parent, String toolchainId);
}
