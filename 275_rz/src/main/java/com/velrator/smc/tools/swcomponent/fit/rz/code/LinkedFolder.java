/*
 * Links an in-project folder to a generated location that lies outside the project. createFolder
 * returns early when the project folder exists. Otherwise it creates the inner folder and adds the
 * link, rewriting the target relative to BASE_GENERATED_LOC when the project has a custom path.
 * deleteFolder removes the link and then the inner folder. The absolute path is resolved once and
 * cached. A location starting with ".." is joined to the project path, and any other location has
 * its workspace path variables substituted.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import java.net.URI;
import java.nio.file.Paths;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class LinkedFolder implements IComponentFolder {
	
	/**
	 * The linked location as given. It may start with ".." or contain ${NAME} path variables.
	 */
	private String generatedLoc;
	/**
	 * Resolved on first use and then reused, even when a later call passes a different project.
	 */
	private IPath resolvedGeneratedPath;
	private IComponentFolder driverProjectFolder;
	
	public LinkedFolder(String linkedLoc, IComponentFolder driverFolder) {
		this.generatedLoc = linkedLoc;
		this.driverProjectFolder = driverFolder;
	}

	@Override
	public void createFolder(ISMCProject smcProject) {
		IProject project = BundleUtils.getProject(smcProject);
		IFolder linkedFolder = project.getFolder(driverProjectFolder.getRelativePath());
		if (linkedFolder.exists()) {
			return;
		}
		driverProjectFolder.createFolder(smcProject);
		try {
			IPath generatedPath = getAbsolutePath(smcProject);
			// With custom generated path "/out/gen" and location "/out/gen/drv", the target
			// becomes BASE_GENERATED_LOC followed by "/drv".
			if (CustomPathUtil.hasCustomPath(smcProject)) {
				generatedPath = Path.fromOSString(CodeConstants.BASE_GENERATED_LOC + generatedLoc.replace(CustomPathUtil.getGeneratedPath(smcProject), ""));
			}
			linkedFolder.createLink(generatedPath, IResource.ALLOW_MISSING_LOCAL, null);
		} catch (CoreException e) {
			BundleUtils.logException(e);
		}
	}

	@Override
	public void deleteFolder(ISMCProject smcProject) {
		IProject project = BundleUtils.getProject(smcProject);
		IFolder linkedFolder = project.getFolder(driverProjectFolder.getRelativePath());
		try {
			if (linkedFolder.exists()) {
				// The link is removed first. The inner folder's deleteFolder then removes its
				// files.
				linkedFolder.delete(true, null);
			}
		} catch (CoreException e) {
			BundleUtils.logException(e);
		}
		driverProjectFolder.deleteFolder(smcProject);
	}

	@Override
	public IPath getAbsolutePath(ISMCProject project) {
		if (resolvedGeneratedPath == null) {
			resolvedGeneratedPath = new Path(getResolvedPath(project));
		}
		return resolvedGeneratedPath;
	}

	@Override
	public String getRelativePath() {
		// Normalizes the linked location through Paths.get, so "a/b" becomes "a\b" on Windows.
		return Paths.get(generatedLoc).toString();
	}
	
	@Override
	public String getRelativePathFromProjectVar() {
		// With driver folder "src/drv", this gives "${workspace_loc:/${ProjName}/src/drv}".
		return "${workspace_loc:/${ProjName}/" + driverProjectFolder.getRelativePath() + "}";
	}
	
	@Override
	public String getRelativePathFromProjectLoc() {
		return driverProjectFolder.getRelativePath();
	}
	
	private String getResolvedPath(ISMCProject smcProject) {
		String rawLinkedLoc = getRelativePath();
		if (rawLinkedLoc.startsWith("..")) {
			// With project "/ws/p" and location "../gen", this gives "/ws/p/../gen" without
			// normalizing the "..".
			return Paths.get(smcProject.getPath().toString(), rawLinkedLoc).toString();
		} else {
			return resolvePathVariable(BundleUtils.getProject(smcProject), rawLinkedLoc);
		}
	}
	
	private String resolvePathVariable(IProject project, String rawPath) {
		IPathVariableManager variableManager = project.getPathVariableManager();
		
		String resolvedPath = rawPath;
		// Each defined variable found as ${NAME} in the path is replaced with the path of its
		// resolved URI. Variables that do not appear are left alone.
		for (String pathVariable : variableManager.getPathVariableNames()) {
			String predefinedPath = "${" + pathVariable + "}";
			// iterating through predefined variables to see if any appear in the path
			if (resolvedPath.contains(predefinedPath)) {
				// replace the name of variable in the String with the full URI path
				URI resolvedVariable = variableManager.resolveURI(variableManager.getURIValue(pathVariable));
				resolvedPath = resolvedPath.replace(predefinedPath, resolvedVariable.getPath());
			}
		}
		
		// A URI path such as "/C:/ws/gen" loses its leading slash and becomes "C:/ws/gen".
		if (resolvedPath.startsWith("/")) {
			resolvedPath = resolvedPath.substring(1, resolvedPath.length());
		}
		return Paths.get(resolvedPath).toString();
	}
}
