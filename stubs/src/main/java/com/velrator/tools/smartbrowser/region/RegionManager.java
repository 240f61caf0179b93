// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the regions the user can choose; without the host none is known.
package com.velrator.tools.smartbrowser.region;

public final class RegionManager {

	private RegionManager() {
	}

	/**
	 * @return the region with the given index; null, since this stand-in knows no region
	 */
	public static Region getRegionData(int index) {
		return null;
	}
}
