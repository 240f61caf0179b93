/*
 * Copies the bundled RI600v4 source folder into the project's src folder during project setup, but
 * only when RI600TaskUtil.isRI600v4Selected accepts the RTOSType attribute; any other RTOS leaves
 * the project untouched.
 */
package com.velrator.smc.ui.pgsupport.setting.task;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.setting.AbstractToolchainAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * CopyTask that copies files from Source File folder.
 *
 */
public class RI600TaskCopy implements AbstractToolchainAdapter.ISetupTask {

    /**
     * Key to check if tasks should be executed.
     */
    private static final String HSP_KEY = "RTOSType";

    @Override
    public void setup(IProject project, String toolchianId, String deviceId, Map<String,Object> attributes) {
			
	if(!RI600TaskUtil.isRI600v4Selected(attributes.get(HSP_KEY))){
	    return;
	}
	// The target is the project's file-system location, because FileUtils works on plain files,
	// not workspace resources.
	IPath generatedPath = project.getLocation().append("src");
	String sourcePath = PathUtility.getBundlePath(
		"com.velrator.smc.ui.pgsupport", "resources/sourcefile/ri600v4");			
	try {
	    // Commons IO creates src if it is missing and overwrites same-named files. A failed copy
	    // is only logged, so setup goes on.
	    FileUtils.copyDirectory(new File(sourcePath), generatedPath.toFile());
	} catch (IOException e) {
	    Activator.getDefault().logException(e);
	}
    }

}
