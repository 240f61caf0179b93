/*
 * Models a component generated outside the project whose files are linked into it one by one.
 * createFolder creates an in-project folder with the supplied creator, then walks the generated
 * location on disk. For each subfolder it creates a matching project folder, and for each file it
 * adds a link. With a custom path, link targets are rewritten relative to BASE_GENERATED_LOC.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import java.io.File;
import java.nio.file.Paths;
import java.util.function.Function;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * The component saves to a linked folder but still saves the local files individually.
 *
 */
public class LinkedFile implements IComponentFolder {
	
	private ISMCProject smcProject;
	private IProject project;
	/**
	 * The in-project folder at the linked location, built by normalFolderCreator.
	 */
	private IComponentFolder driverProjectFolder;
	private Function<String, IComponentFolder> normalFolderCreator;
	private String generatedLoc;
	/**
	 * The generated location relative to the project path. getRelativePath and
	 * getRelativePathFromProjectVar use it.
	 */
	private String relativeLoc;
	
	public LinkedFile(ISMCProject smcProject, String generatedLoc, String linkedLoc, Function<String, IComponentFolder> normalFolderCreator) {
		this.generatedLoc = generatedLoc;
		this.normalFolderCreator = normalFolderCreator;
		this.smcProject = smcProject;
		// get the default relative location from the generated location
		this.relativeLoc = Path.fromOSString(generatedLoc).makeRelativeTo(smcProject.getPath())
				.toString();
		driverProjectFolder = normalFolderCreator.apply(linkedLoc);
		this.project = BundleUtils.getProject(smcProject);
	}

	@Override
	public void createFolder(ISMCProject project) {
		// The workspace is refreshed before the existence check. Because an existing folder
		// returns early, links are made only when the folder is first created.
		IFolder driverFolder = this.project.getFolder(driverProjectFolder.getRelativePath());
		try {
			// the SMC folder/files may have been deleted, so refresh before checking whether the folder exists
			driverFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			BundleUtils.logException(e);
		}
		if (driverFolder.exists()) {
			return;
		}
		
		// The generated location must exist as a directory for the walk below, because listFiles
		// is called on it directly.
		driverProjectFolder.createFolder(project);
		// link each generated file and folder into the created project folder
		createLinkedFiles(getAbsolutePath(project).toFile(), driverProjectFolder.getRelativePath());
	}

	@Override
	public void deleteFolder(ISMCProject project) {
		driverProjectFolder.deleteFolder(project);
	}

	@Override
	public IPath getAbsolutePath(ISMCProject project) {
		// Ignores the project argument and always returns the stored generated location.
		return new Path(generatedLoc);
	}

	@Override
	public String getRelativePath() {
		return relativeLoc;
	}

	@Override
	public String getRelativePathFromProjectVar() {
		// With relativeLoc "gen/drv", this gives "${ProjDirPath}/gen/drv".
		return "${ProjDirPath}/" + relativeLoc;
	}

	@Override
	public String getRelativePathFromProjectLoc() {
		// Returns the in-project folder rather than relativeLoc.
		return driverProjectFolder.getRelativePath();
	}

	private void createLinkedFiles(File baseFolder, String relativePathFromProject) {
		for (File file : baseFolder.listFiles()) {
			// With parent "drv" and file "a.c", the current path is "drv/a.c", using OS
			// separators.
			String curRelativePath = Paths.get(relativePathFromProject, file.getName()).toString();
			if (file.isDirectory()) {
				// create the folder so it shows up
				normalFolderCreator.apply(curRelativePath).createFolder(smcProject);
				// Recurses so that nested folders are mirrored and their files linked under the
				// matching project path.
				createLinkedFiles(file,  curRelativePath);
			} else if (file.isFile()) {
				createLinkedFile(file, curRelativePath);
			}
		}
	}
	
	private void createLinkedFile(File file, String relativePathFromProject) {
		IFile linkedFile = project.getFile(relativePathFromProject);
		
		try {
			// Files that are already linked are skipped, so repeated walks do not try to create
			// the same link again.
			if (!linkedFile.isLinked()) {
				String generatedPath = file.toString();
				if (CustomPathUtil.hasCustomPath(smcProject)) {
					// With generated path "/out/gen" and file "/out/gen/drv/a.c", the target
					// becomes BASE_GENERATED_LOC followed by "/drv/a.c".
					generatedPath = CodeConstants.BASE_GENERATED_LOC + file.toPath().toString().replace(CustomPathUtil.getGeneratedPath(smcProject), "");
				}
				// ALLOW_MISSING_LOCAL lets the link be created even when its target does not
				// resolve on disk.
				linkedFile.createLink(new Path(generatedPath), IResource.ALLOW_MISSING_LOCAL, null);
			}
		} catch (CoreException e) {
			BundleUtils.logException(e);
		}
	}
}
