/*
 * Extends the device switch with a regeneration step for the target family. After the inherited
 * open- or closed-editor switch, it reads the target platform's family. When that family matches,
 * it calls deleteAsmFiles, createBootFiles and setBuildSettingForConfig in that order, using the
 * device and the special suffix.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.rh850.boot.ProjectFilesGenerator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;

public class RH850DeviceMigrationChange extends DeviceMigrationChange {
	/**
	 * Suffix taken from the original full device name; it is passed unchanged to boot-file
	 * creation and to the build settings.
	 */
	private String specialSuffix;

	public RH850DeviceMigrationChange(IProject project, String desDevice, String specialSuffix, String boardKey) {
		super(project, desDevice, boardKey);
		this.specialSuffix = specialSuffix;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ltk.core.refactoring.Change#perform(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change perform(IProgressMonitor pm) throws CoreException {
		try{
			pm.beginTask(TASKNAME, 1);

			IFile scfgFile = MigrationUtility.getScfgFile(project);
			if (scfgFile == null) {
				return null;
			}

			// For an open editor the switch is only queued on the UI thread, so the regeneration
			// below can run before the editor saves.
			if (MigrationUtility.isEditorOpened(scfgFile)) {
				changeDeviceForOpenedEditor(scfgFile);
			} else {
				changeDeviceForClosedEditor(scfgFile);
			}
			// Regenerate boot files and build settings for RH850 devices
			String familyName = PlatformUtility.getPlatform(desDevice).getFamily();
			// The prefix test is on the target device's platform family, so files are regenerated
			// only when migrating into that family.
			if ((familyName.startsWith("RH850"))) {
				ProjectFilesGenerator.deleteAsmFiles(project);
				ProjectFilesGenerator.createBootFiles(project, desDevice, specialSuffix);
				ProjectFilesGenerator.setBuildSettingForConfig(project, desDevice, specialSuffix);
			}

			pm.worked(1);
			pm.done();
		}catch(Exception e){
			Activator.getDefault().logException("RH850 made an error when creating a DeviceMigrationChange object.", e);
		}

		return null;
	}
}
