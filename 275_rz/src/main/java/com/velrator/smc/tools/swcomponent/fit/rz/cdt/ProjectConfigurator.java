/*
 * Applies package additions and removals to a CDT project's build settings. The constructor loads
 * one writable project description and notes whether the project has the C++ nature, which picks
 * the C++ or C tool and option ids. For each managed configuration, fresh setting objects are
 * built over its include, library and source-exclusion options. All removals are applied, then all
 * additions, then each setting writes its changes, and the shared description is saved after every
 * setting that reports a change.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class ProjectConfigurator {

    private ISMCProject smcProject;
    private IProject project;
    private ICProjectDescription cprojDesc;
    private boolean isCppProject = false;

    public ProjectConfigurator(ISMCProject smcProject) {
        this.smcProject = smcProject;
        this.project = BundleUtils.getProject(smcProject);
        // Passing true asks for a writable description; every setting edits configurations reached
        // through it, and it is the object saved back later.
        this.cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
        if (CoreModel.hasCCNature(project)) {
            isCppProject = true;
        }
    }

    public void updateProjectSetting(List<PackageInfo> removedDrivers, List<FitComponent> addedDrivers) {
        for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
            // Configuration descriptions with no managed-build configuration are skipped.
            IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
            if (config != null) {
                // Settings are rebuilt for each configuration, since each string-list setting
                // snapshots its option value when it is created.
                updateSetting(getToolchainSetting(config), removedDrivers, addedDrivers);
                updateSetting(getSourceFolderSetting(config), removedDrivers, addedDrivers);
            }
        }
    }

    private List<IProjectSetting> getToolchainSetting(IConfiguration config) {
        List<IProjectSetting> settingList = new ArrayList<>();
        IOption cIncOption = MBSOptionUtils.getOptionBySuperClassId(config,
                "com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.c",
                "com.velrator.cdt.managedbuild.gcc.rz.option.compiler.include");
        IOption asmIncOption = MBSOptionUtils.getOptionBySuperClassId(config,
                "com.velrator.cdt.managedbuild.gcc.rz.tool.assembler",
                "com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include");
        IOption userLibFileOption = MBSOptionUtils.getOptionBySuperClassId(config,
                getLinkerToolId(),
                getUserLibFileOptId());
        IOption userLibPathOption = MBSOptionUtils.getOptionBySuperClassId(config,
                getLinkerToolId(),
                getUserLibPathOptId());

        // One setting each for the C and assembler include paths and for the linker's library
        // files and library paths; a C++ project adds a fifth for C++ includes.
        settingList.add(new IncludeSetting(smcProject, config, cIncOption));
        settingList.add(new IncludeSetting(smcProject, config, asmIncOption));
        settingList.add(new LibrarySetting(smcProject, config, userLibFileOption));
        settingList.add(new LibrarySetting(smcProject, config, userLibPathOption));
        if (isCppProject) {
            IOption cppIncOption = MBSOptionUtils.getOptionBySuperClassId(config,
                    "com.velrator.cdt.managedbuild.gcc.rz.tool.compiler.cpp",
                    "com.velrator.cdt.managedbuild.gcc.rz.option.compiler.cpp.include");
            settingList.add(new IncludeSetting(smcProject, config, cppIncOption));
        }
        return settingList;
    }

    private List<IProjectSetting> getSourceFolderSetting(IConfiguration config) {
        List<IProjectSetting> settingList = new ArrayList<>();
        settingList.add(new ExcludeSetting(config));
        return settingList;
    }

    private void updateSetting(List<IProjectSetting> projectSettings,
            List<PackageInfo> removedDrivers,
            List<FitComponent> addedDrivers) {
        // Removals run before additions, so a package present in both lists ends in its added
        // state.
        removedDrivers.forEach(driverInfo -> {
            projectSettings.forEach(setting -> setting.removeData(driverInfo));
        });
        addedDrivers.forEach(driver -> {
            // Only the first package of each added driver's reference info is applied.
            projectSettings.forEach(setting -> setting.addData(driver.getRefInfo().packages.get(0)));
        });
        projectSettings.forEach(setting -> {
            boolean isSuccess = setting.updateOption();
            if (isSuccess) {
                try {
                    // Saved once per setting that reports a change, each time with the same shared
                    // description holding all edits so far.
                    CoreModel.getDefault().setProjectDescription(project, cprojDesc);
                } catch (CoreException e) {
                    BundleUtils.logException(e);
                }
            }
        });
    }

    private String getLinkerToolId() {
        // C++ projects use the C++ linker, whose library options have their own ids below.
        return isCppProject ? "com.velrator.cdt.managedbuild.gcc.rz.tool.linker.cpp"
                : "com.velrator.cdt.managedbuild.gcc.rz.tool.linker.c";
    }

    private String getUserLibFileOptId() {
        return isCppProject ? "com.velrator.cdt.managedbuild.gcc.rz.archives.cpp.userIncludeFile"
                : "com.velrator.cdt.managedbuild.gcc.rz.archives.userIncludeFiles";
    }

    private String getUserLibPathOptId() {
        return isCppProject ? "com.velrator.cdt.managedbuild.gcc.rz.archives.cpp.userIncludePath"
                : "com.velrator.cdt.managedbuild.gcc.rz.archives.userIncludePath";
    }
}
