/*
 * Deletes the generated file of a removed object instead of writing one, and logs the deletion
 * first; the globals argument is not used.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.io.File;

import org.eclipse.core.runtime.IPath;

public class RemovedObjectCode extends AbstractCode {

	public RemovedObjectCode(AbstractAllocatable allocatable) {
		super(allocatable);
	}

	@Override
	public void generate(Globals globles) {
		IPath removedPath = getGeneratePath();
		// Expects the generate path, file name and extension to be set, giving
		// generatePath/name.extension.
		removedPath = removedPath.append(getFileName());
		removedPath = removedPath.addFileExtension(getFileExtend());
		File removedFile = removedPath.toFile();
		// The message is logged before the delete is attempted.
		MessageUtility.logConsoleMessageFile("FILE_REMOVED", removedPath, this.allocatable.getConfiguration().getProject().getPath());
		FileUtility.deleteFile(removedFile);

		return;
	}

}
