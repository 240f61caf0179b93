/*
 * Builds the folder and file paths used by generated RZ code: the settings folder, the generated
 * configuration folder, each package's driver folder and the dev-link wrapper header. The string
 * forms use "/" separators, while the IPath forms are appended to the project path.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.model.packs.ExtractDir;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ProjectPathUtil {
	private ProjectPathUtil() {}
	
	private static final String SETTING_FOLDER = ".settings";
	private static final String SMC_FOLDER = "smartconfigurator";
	private static final String GENERATE_FOLDER = "generate";
	private static final String CONFIG_FOLDER = "configuration";
	private static final String DRIVER_FOLDER = "sc_drivers";
	
	public static final String INCLUDE_FOLDER = "inc";
	
	public final static String PROJECT_PATH_VARIABLE = "${ProjDirPath}";
	public static final String WORKSPACE_PATH_VARIABLE = "workspace_loc:";
	public static final String PROJECT_NAME_VARIABLE = "${ProjName}";

	public static IPath getSettingFolderPath(ISMCProject project) {
		// Gives <project>/.settings/smartconfigurator.
		return project.getPath().append(SETTING_FOLDER).append(SMC_FOLDER);
	}
	
	public static String getConfigFolderPath() {
		return GENERATE_FOLDER + "/" + CONFIG_FOLDER;
	}

	public static String getDriverFolderPath(PackageInfo pack) {
		ExtractDir extractDir = pack.getExtractDir();
		// A non-empty extract directory overrides the default location. Otherwise, for example,
		// pack name "r_ostm" gives "generate/sc_drivers/r_ostm".
		if (extractDir != null && !extractDir.getValue().isEmpty()) {
			return extractDir.getValue();
		}
		return GENERATE_FOLDER + "/" + DRIVER_FOLDER + "/" + pack.name;
	}

	public static IPath getDriverFolderPath(ISMCProject project, PackageInfo pack) {
		return project.getPath().append(getDriverFolderPath(pack));
	}
	
	public static IPath getDevLinkRelativePath() {
		// Gives "generate/configuration/r_devlink_wrapper_cfg.h", relative to the generation base.
		return Path.fromOSString(getConfigFolderPath()).append("r_devlink_wrapper_cfg.h");
	}
}
