/*
 * Locates downloaded RTOS packages and expands placeholders in configured RTOS paths. The download
 * directory comes from a preference, falling back to an RTOS folder under the shared download
 * area, and getAFRRoot builds version folders on it. resolvePath replaces the project name, the
 * board folder found by scanning the project path, and the lowercased group taken from the setting
 * attributes.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.common.utility.PathUtility;

import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * The RTOS path utility.
 * 
 */
public class RTOSPathUtility {
    private static final String RTOS_DIRNAME = "RTOS";
    private static final String RTOS_PACKAGE_LOCATION = "rtosPackageLocation";
    /**
     * Preference node under which the RTOS package location is stored.
     */
    private static final String FREERTOS_MODULE_PATH_QUALIFIER = "com.velrator.tools.moduledownload.ui";

    public static IPath getRTOSDownloadedDirectory() {
        IPath defaultPath = new Path(PathUtility.getDownloadAreaDirectory()).append(RTOS_DIRNAME);
        // The stored preference wins; the download-area default is used only when no value is set.
        Path rtosModulePath = new Path(Platform.getPreferencesService().getString(FREERTOS_MODULE_PATH_QUALIFIER,
                RTOSPathUtility.RTOS_PACKAGE_LOCATION, defaultPath.toString(), null));
        return rtosModulePath;
    }

    public static IPath getAFRRoot(String rtosVersion) {
        // The "afr-" folder is preferred when it exists; otherwise the "amazon-freertos-" path is
        // returned even if that folder is absent too.
        IPath newPath = getRTOSDownloadedDirectory().append("afr-" + rtosVersion);
        IPath oldPath = getRTOSDownloadedDirectory().append("amazon-freertos-" + rtosVersion);
        if (newPath.toFile().exists()) {
            return newPath;
        }
        return oldPath;
    }

    /**
     * Returns the segment right after the first consecutive "projects", "velrator" pair; for
     * example a/projects/velrator/boardX/p gives boardX. Otherwise returns "custom".
     */
    private static String getQualificatiedBoardFolder(IPath projectPath) {
        if (projectPath.segmentCount() < 3) {
            return "custom";
        }

        // The loop stops two segments early so segment(i + 2) always exists.
        for (int i = 0; i < projectPath.segmentCount() - 2; i++) {
            if ("projects".equals(projectPath.segment(i))
                    && "velrator".equals(projectPath.segment(i + 1))) {
                return projectPath.segment(i + 2);
            }
        }
        return "custom";
    }

    /**
     *
     * @deprecated this method was replaced by <code>resolvePath(String inputPath, IPath projectLoc, Map<String,
     *             Object> settingSupportAttribute)</code>
     */
    @Deprecated
    public static String resolvePath(IPath projectLoc, String path) {
        // Unlike the newer overload, this needs a non-null projectLoc and never replaces ${GROUP}.
        return path.replace("${PROJECT_NAME}", projectLoc.lastSegment()).replace("${BOARD_FOLDER_NAME}",
                getQualificatiedBoardFolder(projectLoc));
    }

    /**
     * Resolve path
     * @param inputPath
     * @param projectLoc
     * @param settingSupportAttribute
     * @return resolvePath
     */
    public static String resolvePath(String inputPath, IPath projectLoc, Map<String, Object> settingSupportAttribute) {
    	// The attribute map must not be null; the group entry is cast to String and may be absent.
    	String group = (String)settingSupportAttribute.get(SettingSupportAttributeConstants.ATT_KEY_GROUP);
        // With a null project location the project and board placeholders are left unchanged.
        if (projectLoc != null) {
            inputPath = inputPath.replace("${PROJECT_NAME}", projectLoc.lastSegment()).replace(
                    "${BOARD_FOLDER_NAME}", getQualificatiedBoardFolder(projectLoc));
        }

        if (group != null) {
            // Lowercased with the default locale, so a group "RX65N" becomes "rx65n" in the path.
            inputPath = inputPath.replace("${GROUP}", group.toLowerCase());
        }

        return inputPath;

    }
}
