/*
 * Adapts project generation for the CCRH toolchain. It accepts project type ids that contain
 * "ccrh" in any letter case and maps the chosen device through ProjectFilesGenerator. It supplies
 * setup tasks that create boot files, delete the main file, apply build settings and write the
 * SCFG file, plus open tasks that open the editor and run code generation. Code assistance output
 * is sent to a relative "src" folder, and a filter keeps iodefine.h as the only generated file.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.projectgenerator.IPGFile;
import com.velrator.smc.ui.pgsupport.rh850.boot.ProjectFilesGenerator;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class CCRHToolchainAdapter extends AbstractToolchainAdapter {

    private static final String CCRH_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrh.toolchain.ccrh";
    
    /**
     * The release configuration id is returned by getConfigurationReleaseID and also passed to
     * RH850ToolChainStuff, so the SCFG file names the same configuration.
     */
    private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.ccrh.configuration.release";

    @Override
    protected String getToolchainId() {
        return CCRH_TOOLCHAIN_ID;
    }

    @Override
    protected String getConfigurationReleaseID() {
        return CONFIGURATIONTYPE_RELEASE_ID;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {
        // Lower-casing with Locale.ENGLISH keeps the match independent of the default locale. For
        // example, "X.CCRH.Exe" matches. A null id throws NullPointerException.
        if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("ccrh")) {
            return true;
        }
        return false;
    }

    @Override
    protected String convertDevice(String device) {
        // The raw device name is turned into the id that the setup tasks later receive as
        // deviceId.
        return ProjectFilesGenerator.getSCDeviceId(device);
    }

    @Override
    protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
        // The list keeps the order in which tasks are added: boot files, main file removal, build
        // settings, then the SCFG file.
        LinkedList<ISetupTask> tasks = new LinkedList<ISetupTask>();
        tasks.add(new CreateBootFiles());
        tasks.add(new DeleteMainFileForSingleCoreProject());
        tasks.add(new SetBuildSettingForConfig());
        tasks.add(new CreateSCFGFile());
        
        return tasks;
    }

    @Override
    protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<IOpenTask> tasks = new LinkedList<IOpenTask>();
        tasks.add(new OpenSCEditor());
        tasks.add(new CodeGeneration());

        return tasks;
    }

 
    private class CreateBootFiles implements ISetupTask {

        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            // The unconverted device name comes from the "device" attribute. If that key is
            // missing, toString on null throws. The suffix is derived from this full name, while
            // the converted deviceId is passed alongside it.
            String deviceNameFullOriginal = attributes.get("device").toString();
            ProjectFilesGenerator.createBootFiles(project, deviceId, ProjectFilesGenerator.getDeviceSpecialSuffix(deviceNameFullOriginal));
        }

    }


    private class DeleteMainFileForSingleCoreProject implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            // This task ignores the device and attributes and acts only on the project.
            ProjectFilesGenerator.deleteMainFile(project);
        }
    }

    private class SetBuildSettingForConfig implements ISetupTask {
        @Override
        public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
            // Uses the same device and suffix derivation as CreateBootFiles, so the build settings
            // match the generated boot files.
            String deviceNameFullOriginal = attributes.get("device").toString();
            ProjectFilesGenerator.setBuildSettingForConfig(project, deviceId, ProjectFilesGenerator.getDeviceSpecialSuffix(deviceNameFullOriginal));
        }
    }

    private class CreateSCFGFile extends AbstractCreateSCFGFile {

        @Override
        protected LinkedList<IMementoStuff> getMementoStuffs() {
            // The memento parts are the platform part, then the RH850 toolchain settings bound to
            // the release configuration id.
            LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
            stuffs.add(new PlatformMementoStuff());
            stuffs.add(new RH850ToolChainStuff(CONFIGURATIONTYPE_RELEASE_ID));
            return stuffs;
        }

    }

    @Override
    public IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        // The same relative "src" path is returned whatever the project type and attributes are.
        return new Path("src");
    }

    @Override
    public ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        return new CCRHToolChainPGFileFilter();
    }
    // only iodefine.h is generated, every other file is skipped
    private class CCRHToolChainPGFileFilter implements ICodeAssistPgFileFilter {
        @Override
        public boolean getSkipGeneration(IPGFile file)
        {
            // Only the last path segment is compared, so iodefine.h in any folder is kept. The
            // comparison is case-sensitive, so "IODEFINE.H" would be skipped.
            String fileName = file.getDestPath().lastSegment();
            if (fileName.equals("iodefine.h"))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }
}
