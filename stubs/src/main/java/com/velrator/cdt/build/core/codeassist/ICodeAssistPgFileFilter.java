// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): chooses the files the project generator leaves out.
package com.velrator.cdt.build.core.codeassist;

import com.velrator.cdt.build.core.projectgenerator.IPGFile;

public interface ICodeAssistPgFileFilter {

	/**
	 * @return true when the file is not to be generated
	 */
	boolean getSkipGeneration(IPGFile file);
}
