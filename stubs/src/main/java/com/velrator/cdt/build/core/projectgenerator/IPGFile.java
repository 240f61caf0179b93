// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): one file the project generator writes.
package com.velrator.cdt.build.core.projectgenerator;

import org.eclipse.core.runtime.IPath;

public interface IPGFile {

	/**
	 * @return where the file is written in the project
	 */
	IPath getDestPath();
}
