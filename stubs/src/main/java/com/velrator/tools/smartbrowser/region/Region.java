// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the region the user works in.
package com.velrator.tools.smartbrowser.region;

public class Region {

	private final String locale;

	public Region(String locale) {
		this.locale = locale;
	}

	/**
	 * @return the locale of the region's web pages, such as en-us
	 */
	public String getLocale() {
		return locale;
	}
}
