// Stand-in for the host IDE's module download (the maker's plug-in com.velrator.tools.fitdownload, not published): a provider contributed to its "download" extension point.
package com.velrator.tools.fitdownload.ui.extension;

public interface ISwComponentDownloadProvider {

	/**
	 * Downloads the module; true when something was downloaded.
	 */
	boolean downloadFITModule(String moduleId);
}
