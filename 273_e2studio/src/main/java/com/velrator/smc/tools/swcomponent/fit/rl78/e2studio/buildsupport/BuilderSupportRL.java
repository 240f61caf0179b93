package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.buildsupport;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.BundleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

/**
 * Build option helpers for RL78 (CC-RL) projects: finding a tool and its options, and removing the
 * libraries of the generated code from the linker input.
 */
public class BuilderSupportRL {
    private static final String LINKER = "Linker"; //$NON-NLS-1$
    private static final String TOOLCHAIN_CCRL = "builder"; //$NON-NLS-1$
    private static final String CCRL_LIB_INPUT = "option.inputFile"; //$NON-NLS-1$
    private static final String BUILD_OPTION_ERROR_MSG = "Failed to get build option for %s"; //$NON-NLS-1$

    private BuilderSupportRL() {
    }

    /**
     * Removes from the linker input every library below the generated code folder (or the custom
     * generation folder). Configurations whose build setting is not CC-RL are left unchanged.
     */
    public static void clearSmcLibrary(IProject project, ICConfigurationDescription configuration,
            IGenerationSetting generationSetting) {
        if (!configuration.getBuildSetting().getName().contains(TOOLCHAIN_CCRL)) {
            return;
        }
        ITool libTool = getTool(project, configuration, LINKER);
        IOption libInputOption = getOption(libTool, CCRL_LIB_INPUT);
        if (libInputOption == null) {
            BundleUtils.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }
        try {
            ISMCProject smcProject = generationSetting.getProject();
            String generatedPath = CustomPathUtil.hasCustomPath(smcProject)
                    ? Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath())
                            .toString()
                    : generationSetting.getPreGeneratePath().makeRelativeTo(smcProject.getPath()).toPortableString();
            List<String> libs = new ArrayList<>(Arrays.asList(libInputOption.getStringListValue()));
            // The option is written only when an entry was removed.
            if (libs.removeIf(libPath -> libPath.contains(generatedPath))) {
                IConfiguration config = ManagedBuildManager.getBuildInfo(project).getManagedProject()
                        .getConfiguration(configuration.getId());
                config.setOption(libTool, libInputOption, libs.toArray(new String[libs.size()]));
            }
        } catch (BuildException e) {
            BundleUtils.logException(e);
        }
    }

    /**
     * The first option of the tool whose id contains optionID; null for no tool or no such option.
     */
    public static IOption getOption(ITool tool, String optionID) {
        if (tool == null) {
            return null;
        }
        for (IOption option : tool.getOptions()) {
            if (option != null && option.getId().contains(optionID)) {
                return option;
            }
        }
        return null;
    }

    /**
     * The tool of the configuration whose name equals toolID, ignoring case; null if there is none.
     */
    public static ITool getTool(IProject project, ICConfigurationDescription configuration, String toolID) {
        IConfiguration config = ManagedBuildManager.getBuildInfo(project).getManagedProject()
                .getConfiguration(configuration.getId());
        for (ITool tool : config.getFilteredTools()) {
            if (tool != null && toolID.equalsIgnoreCase(tool.getName())) {
                return tool;
            }
        }
        return null;
    }
}
