// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): helpers on document information.
package com.velrator.tools.smartbrowser.utils;

import com.velrator.tools.smartbrowser.docs.Document;

public final class UtilDocInfo {

	private UtilDocInfo() {
	}

	/**
	 * @return the file name of the document's sample code zip: the last segment of its URL's path,
	 *         e.g. "r01an0001.zip" for "https://host/docs/r01an0001.zip?x=1"
	 */
	public static String getSampleCodeZipFileName(Document document) {
		String path = document.getSampleCodeZipURL().replaceFirst("[?#].*$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
