/*
 * Finds a project's configuration file, the first top-level member with the extension scfg, and
 * tracks whether it has changed since a recorded modification stamp. The stamp is taken at
 * construction, and cleanScfgModifiedRequest moves it to the file's current stamp, so a change
 * keeps being reported until it is acknowledged. With no such file every query answers false or
 * null.
 */
package com.velrator.smc.devassist.smcproject;

import com.velrator.smc.devassist.DevAssistUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class SMCProjectFileUtility {
    private IFile scfgFile;
    private long scfgTimeStamp;

    public SMCProjectFileUtility(IProject project) {
        scfgFile = getFirstScfgFile(project);
        if (scfgFile != null) {
            scfgTimeStamp = scfgFile.getModificationStamp();
        }
    }

    public boolean hasScfgFile() {
        if (scfgFile != null) {
            return true;
        }
        return false;
    }

    public IFile getScfgFile() {
        return scfgFile;
    }

    public boolean isScfgModified() {
        if ((scfgFile != null) && (scfgFile.getModificationStamp() != scfgTimeStamp)) {
            return true;
        }
        return false;
    }

    public void cleanScfgModifiedRequest() {
        if (scfgFile == null) {
            return;
        }
        scfgTimeStamp = scfgFile.getModificationStamp();
    }

    private IFile getFirstScfgFile(IProject project) {
        try {
            // members() lists only direct children, so a file in a subfolder is not found. If it
            // throws, as for a closed project, the error is logged and null is returned.
            for (IResource resource : project.members()) {
                if (isSCFGFile(resource)) {
                    return (IFile) resource;
                }
            }
        } catch (Exception e) {
            DevAssistUtility.logException(e, "Error occured when getting file resource");
        }
        return null;
    }

    private static boolean isSCFGFile(IResource resource) {
        if (resource.getType() != IResource.FILE) {
            return false;
        } else if (resource.getFileExtension() == null) {
            return false;
        }
        // The comparison is case-sensitive: board.scfg matches, board.SCFG does not.
        return resource.getFileExtension().equals("scfg");
    }
}
