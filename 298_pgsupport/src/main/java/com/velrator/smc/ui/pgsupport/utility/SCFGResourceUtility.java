package com.velrator.smc.ui.pgsupport.utility;

import com.velrator.smc.ui.pgsupport.Activator;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Utility to {@link IProject}.
 */
public class SCFGResourceUtility {

	private SCFGResourceUtility() {
	}

	/**
	 * Checks whether SCFG file exists under the project or not.
	 * @param project the given {@linkplain IProject}.
	 * @return true if the SCFG file exists under the project
	 *         and vice versa.
	 */
	public static boolean hasScfgFile(IProject project) {

		try {
			// members() lists only direct children, so .scfg files in subfolders are not found.
			// Errors are logged and give false.
			for (IResource resource : project.members()) {
				if (isSCFGFile(resource)) {
					return true;
				}
			}
		} catch (Exception e) {
			Activator.getDefault().logException(e);
		}
		return false;
	}

	/**
	 * Gets the SCFG files under the project.
	 * @param project the given {@linkplain IProject}.
	 * @return the SCFG files.
	 */
	public static Collection<IFile> getScfgFiles(IProject project) {
		// Never null. When members() fails, the files collected so far are returned, which may be
		// none.
		Collection<IFile> files = new LinkedList<>();
		try {
			for (IResource resource : project.members()) {
				if (isSCFGFile(resource)) {
					// The cast holds because isSCFGFile accepts only resources of type FILE.
					files.add((IFile) resource);
				}
			}
		} catch (Exception e) {
			Activator.getDefault().logException(e);
		}
		return files;
	}

	/**
	 * Checks whether .scfg file or not.
	 * @param resource the resource of the file.
	 * @return true if it is SCFG file.
	 */
	private static boolean isSCFGFile(IResource resource) {
		if (resource.getType() != IResource.FILE) {
			return false;
		}
		if (null == resource.getFileExtension()) {
			return false;
		}

		// The comparison is case-sensitive, so "x.SCFG" is not matched. A resource without an
		// extension gives null and is rejected above.
		return resource.getFileExtension().equals("scfg"); //$NON-NLS-1$
	}
}
