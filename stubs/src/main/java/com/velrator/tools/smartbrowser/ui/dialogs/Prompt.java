// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): asks the user for the region setting; without the host no region is set.
package com.velrator.tools.smartbrowser.ui.dialogs;

public class Prompt {

	/**
	 * @return the index of the region the user has set; -1, since this stand-in has none set
	 */
	public int isCheckRegionSetting() {
		return -1;
	}
}
