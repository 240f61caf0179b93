/*
 * Represents a component folder at a path relative to the project. It creates the directory on
 * disk and refreshes the workspace so the folder appears. It deletes the folder recursively
 * straight from the file system.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class NormalFolder implements IComponentFolder {
	
	/**
	 * Relative to the project root. All the path methods append it to the project location or
	 * return it directly.
	 */
	private String driverFolderPath;

	public NormalFolder(String driverFolderPath) {
		this.driverFolderPath = driverFolderPath;
	}

	@Override
	public void createFolder(ISMCProject smcProject) {
		IProject project = BundleUtils.getProject(smcProject);
		try {

			IFolder driverFolder = project.getFolder(driverFolderPath);
			if (!driverFolder.exists()) {
				// The directory is created through the file system, so a refresh is needed before
				// the workspace sees it.
				driverFolder.getLocation().toFile().mkdirs();
				driverFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		} catch (CoreException e) {
			BundleUtils.logException(e);
		}
	}

	@Override
	public void deleteFolder(ISMCProject smcProject) {
		File moduleFolder = smcProject.getPath().append(driverFolderPath).toFile();
		try {
			// Deletes on disk without a workspace refresh. Commons IO returns without error when
			// the directory does not exist.
			FileUtils.deleteDirectory(moduleFolder);
		} catch (IOException e) {
			BundleUtils.logException(e);
		}
	}

	@Override
	public IPath getAbsolutePath(ISMCProject smcProject) {
		return smcProject.getPath().append(driverFolderPath);
	}


	@Override
	public String getRelativePath() {
		return driverFolderPath;
	}

	@Override
	public String getRelativePathFromProjectVar() {
		// With "src/drv", this gives "${ProjDirPath}/src/drv" using the OS separator.
		return Paths.get("${ProjDirPath}", driverFolderPath).toString();
	}

}
