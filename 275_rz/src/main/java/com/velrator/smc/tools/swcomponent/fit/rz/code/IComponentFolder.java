/*
 * Describes where a component's generated folder lives, how it is created and deleted, and how it
 * is referenced by absolute, project-relative or variable-based path.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IPath;

public interface IComponentFolder {
	
	public void createFolder(ISMCProject project);
	
	public void deleteFolder(ISMCProject project);
	
	public IPath getAbsolutePath(ISMCProject project);
	
	public String getRelativePath();
	
	public String getRelativePathFromProjectVar();
	
	/**
	 * LinkedFile and LinkedFolder override this to return their in-project folder.
	 */
	default public String getRelativePathFromProjectLoc() {
		return this.getRelativePath();
	}
}
