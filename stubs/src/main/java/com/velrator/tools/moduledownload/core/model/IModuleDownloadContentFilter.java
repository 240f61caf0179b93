// Stand-in for the host IDE's module download service (the maker's plug-in com.velrator.tools.moduledownload, not published): chooses which files of a downloaded module are kept.
package com.velrator.tools.moduledownload.core.model;

import org.eclipse.core.runtime.IPath;

public interface IModuleDownloadContentFilter {

	/**
	 * Told the folder a module revision was downloaded into, before its content is filtered.
	 */
	void setDownloadData(IPath folder, String tag);

	/**
	 * @param content a path relative to the download folder
	 * @return true to keep the content
	 */
	boolean isContentIncluded(String content);
}
