// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): the work a code assist tool does on a project the wizard has made.
package com.velrator.cdt.build.core.codeassist;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface ICodeAssistToolSetupRunner {

	void doProjectSetup(IProgressMonitor monitor) throws CoreException;

	/**
	 * @return the files the wizard opens when the setup is done; none unless a tool names some
	 */
	default IFile[] getFilesToOpen() {
		return new IFile[0];
	}
}
