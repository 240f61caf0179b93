/*
 * Records, before content generation, which include and library paths of an RL78 project belong to
 * components reported as not found. For each CDT configuration it scans include paths of the
 * language settings that handle .c files. It also scans the linker input files of configurations
 * whose name contains "builder". Every path that contains a missing component's name is trimmed to
 * start at that component's first package name and added to that package, either as an include
 * directory or as a library. The untrimmed include paths, plus the r_config folder under the
 * generation path, are then added back to the project as workspace include paths. The fields are
 * reset on each event, and project is set before collectPaths runs.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.incudelib;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.buildsupport.BuilderSupportRL;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
        name = "SynPreContentGeneratingEventHandler",
        property = "event.topics :String=com/velrator/smc/syn/PreContentGenerating")
public class SynPreContentGeneratingEventHandler implements EventHandler {
    /**
     * Source extension that selects which language settings are scanned; it is compared without
     * regard to case.
     */
    private static final String C_EXTENSION = "c"; //$NON-NLS-1$
    private static final String BUILD_OPTION_ERROR_MSG = "Failed to get build option for %s"; //$NON-NLS-1$
    /**
     * Substring looked for in the build configuration's name; only configurations that contain it
     * have their linker input read.
     */
    private static final String TOOLCHAIN_CCRL = "builder"; //$NON-NLS-1$
    private static final String LINKER = "Linker"; //$NON-NLS-1$
    /**
     * Option id passed to BuilderSupportRL.getOption to read the linker's input file list.
     */
    private static final String CCRL_LIB_INPUT = "option.inputFile"; //$NON-NLS-1$

    /**
     * Filled during each event with the raw include values that matched, plus the r_config path
     * when any matched.
     */
    private List<String> componentNotFoundPathList;

    /**
     * Loaded again for each event; an empty list ends handling before any project work starts.
     */
    private List<ComponentNotFoundConfiguration> componentNotFoundConfigList;

    /**
     * Set in handleEvent before collectPaths, then read by collectLibraryPath and
     * addIncludeSearchPath.
     */
    private IProject project;

    @Override
    public void handleEvent(Event event) {

        final SynPreContentGeneratingEvent synEvent = (SynPreContentGeneratingEvent) (Object) event;
        ISMCProject smcProject = synEvent.getProject();

        // Both lists are reset before the family check, so an early return still leaves no data
        // from the previous event in them.
        componentNotFoundConfigList = SmcServiceUtil.getComponentNotFoundConfigs(smcProject);
        componentNotFoundPathList = new ArrayList<String>();

        // Handling stops for non-RL78 projects and when no component is missing.
        if (!"RL78".equals(PlatformInfoUtil.getFamilyName(smcProject)) || componentNotFoundConfigList.isEmpty()) {//$NON-NLS-1$
            return;
        }

        Object projectObject = SmcServiceUtil.getProjectServiceKey(smcProject);

        if (projectObject instanceof IProject) {
            project = (IProject) projectObject;
        }
        else {
            return;
        }

        collectPaths(project);

        // r_config is added only when at least one include path matched a missing component.
        if (!componentNotFoundPathList.isEmpty()) {
            // add the r_config folder under the generation path
            String packageName = synEvent.getGenerationSetting().getGeneratePath().toString()
                    .replace(smcProject.getPath().toString() + "/", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // The project path and a slash are removed from the generation path, so
            // "/proj/src/smc_gen" with project "/proj" gives "src/smc_gen" and then
            // "src/smc_gen/r_config".
            IncludePathEntryWrapper rConfigPath = IncludePath.createWorkspaceIncludePathEntry(new Path(packageName)
                    .append("r_config").toString()); //$NON-NLS-1$
            componentNotFoundPathList.add(rConfigPath.getIncludePathEntry().getName());
        }

        // This also runs when the list is empty, in which case nothing is added.
        addIncludeSearchPath(componentNotFoundPathList);

    }

    private void addIncludeSearchPath(List<String> componentNotFoundPathList) {
        // Each collected path is added as a workspace-path include entry on the project stored in
        // the field.
        componentNotFoundPathList.stream().forEach(
                incPath -> IncludePath.addIncludeSearchPath(project,
                        new IncludePathEntryWrapper(new CIncludePathEntry(incPath, ICSettingEntry.VALUE_WORKSPACE_PATH))));
    }

    private void collectPaths(IProject project) {
        // Every configuration of the project contributes both its include paths and its library
        // paths.
        ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
        ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();
        for (ICConfigurationDescription config : cfgDesc) {
            collectIncludePaths(config);
            collectLibraryPath(config);
        }
    }

    private void collectIncludePaths(ICConfigurationDescription config) {
        ICFolderDescription folderDescription = config.getRootFolderDescription();
        ICLanguageSetting[] langSettings = folderDescription.getLanguageSettings();
        for (ICLanguageSetting setting : langSettings) {
            // Only language settings that list a .c source extension are scanned for include
            // paths.
            boolean isSettingFound = false;
            for (String extension : setting.getSourceExtensions()) {
                if (C_EXTENSION.equalsIgnoreCase(extension)) {// check if file extension is *.c
                    isSettingFound = true;
                    break;
                }
            }
            if (isSettingFound) {
                for (ICLanguageSettingEntry entry : setting.getSettingEntriesList(ICSettingEntry.INCLUDE_PATH)) {
                    String incPath = entry.getValue();
                    // record include paths that belong to a component that was not found

                    RefInfo refInfo = getComponentNotFoundByPath(incPath);

                    if (null != refInfo) {
                        // Matched paths are always recorded on the component's first package.
                        PackageInfo packInfo = refInfo.packages.get(0);
                        // starting index - package name, ending index - include path length
                        incPath = incPath.substring(incPath.indexOf(packInfo.name), incPath.length());
                        // For example, "/proj/src/smc_gen/r_foo/src" with package name "r_foo" is
                        // stored as "r_foo/src".
                        packInfo.addIncDirs(incPath);
                        // The untrimmed value is kept so that it can be added back as an include
                        // path later.
                        componentNotFoundPathList.add(entry.getValue());

                    }
                }
            }
        }
    }

    private void collectLibraryPath(ICConfigurationDescription configuration) {

        // The linker tool is looked up by the name "Linker" for this configuration.
        ITool libTool = BuilderSupportRL.getTool(project, configuration, LINKER);
        IOption libInputOption = null;

        String configName = configuration.getBuildSetting().getName();
        // For configurations without "builder" in their name the option stays null, and they take
        // the logging path below.
        if (configName.contains(TOOLCHAIN_CCRL)) {
            libInputOption = BuilderSupportRL.getOption(libTool, CCRL_LIB_INPUT);
        }

        // Also reached when the option lookup returns null; the configuration is logged and its
        // libraries are skipped.
        if (libInputOption == null) {
            Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
            return;
        }

        try {
            for (String libPath : libInputOption.getStringListValue()) {

                RefInfo refInfo = getComponentNotFoundByPath(libPath);

                if (null == refInfo) {
                    continue;
                }

                // A library path that already matches one of the first package's lib directories
                // is not added again.
                if (!containsLib(refInfo, libPath)) {

                    PackageInfo packInfo = refInfo.packages.get(0);

                    // The slice runs from the package name through the first ".lib", so
                    // "C:/w/src/r_foo/lib/foo.lib" with package "r_foo" gives "r_foo/lib/foo.lib".
                    libPath = libPath.substring(libPath.indexOf(packInfo.name),
                            libPath.indexOf(".lib") + ".lib".length()); //$NON-NLS-1$ //$NON-NLS-2$
                    packInfo.addLibs(new LibInfo(libPath));
                }
            }

        } catch (BuildException e) {
            Activator.logException(e);
        }
    }

    private RefInfo getComponentNotFoundByPath(String existingPath) {

        RefInfo refInfo = null;
        // The first configuration whose component name occurs anywhere in the path wins; the
        // result is null when none matches.
        for (ComponentNotFoundConfiguration config : componentNotFoundConfigList) {

            if (existingPath.contains(config.getComponentName())) {
                refInfo = ModuleRegistry.getInstance().getComponentNotFoundInfoById(config.getComponent());
                break;
            }
        }
        return refInfo;
    }

    private boolean containsLib(RefInfo refInfo, String libPath) {

        // Only the first package's libraries are checked, by exact equality against each lib
        // directory path.
        for (LibInfo libInfo : refInfo.packages.get(0).getLibs()) {
            for (int i = 0; i < libInfo.libDirs.size(); i++) {
                if (libInfo.libDirs.get(i).getPath().equals(libPath)) {
                    return true;
                }
            }
        }

        return false;
    }

}
