/*
 * Adapts project generation for the CCRL toolchain. It accepts project type ids containing "ccrl"
 * in any case and passes device names through unchanged. Source generation through code assistance
 * is always skipped. Sample projects get a main file chosen from the sample id plus an interrupt
 * user file; other projects get the default RL78 main file. Every project then gets an SCFG file
 * built from platform, RL78 toolchain, default config, system and sample allocation memento parts.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class CCRLToolchainAdapter extends AbstractToolchainAdapter {

    private static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl";
    private static final String CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.ccrl.configuration.release";

    @Override
    protected String getToolchainId() {
        return CCRL_TOOLCHAIN_ID;
    }

    @Override
    protected String getConfigurationReleaseID() {
        return CONFIGURATIONTYPE_RELEASE_ID;
    }

    @Override
    protected String convertDevice(String device) {
        // The device name is used as-is, so deviceId in the tasks equals the selected device.
        return device;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {
        if (projectTypeId.toLowerCase(Locale.ENGLISH).contains("ccrl")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
        // Returns true regardless of project type or attributes.
        return true;
    }

    @Override
    protected LinkedList<ISetupTask> getSetupTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<ISetupTask> tasks = new LinkedList<ISetupTask>();

        // The C or C++ decision is made once and handed to the main-file task, so the template
        // name and the task's C++ flag agree.
        boolean isCppProject = isCCProject(deviceId, attributes);

        if (isSampleProject(attributes)) {

            String mainTemplateFileName = getSampleMainTemplateFileName(deviceId, attributes);
            tasks.add(new LLVMToolchainAdapter.CreateRL78SampleMainFile(mainTemplateFileName, isCppProject));
            tasks.add(new CreateInterruptUserFile());

        } else {
            // The template names here match the fallback branch of getSampleMainTemplateFileName.
            tasks.add(new LLVMToolchainAdapter.CreateRL78MainFile(isCppProject ? "maincpp_CCRL78.ftl"
                    : "mainc_CCRL78.ftl", isCppProject));
        }

        // The SCFG task is added last in both branches.
        tasks.add(new CreateSCFGFile());
        return tasks;
    }

    private String getSampleMainTemplateFileName(String deviceId, Map<String, Object> attributes) {
        boolean isCppProject = isCCProject(deviceId, attributes);
        // If the sample id is present it is cast to String, so a value of another type raises
        // ClassCastException.
        Object objSampleProjectId = attributes.get("com.velrator.smc.sample.e2studio.sampleid");

        // Example: a BLINKY_LED sample in a C project gives "mainc_CCRL78_blinky.ftl". An absent
        // or unrecognised id falls through to the plain template.
        if (objSampleProjectId != null && ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_LED.getId())) {
            return isCppProject ? "maincpp_CCRL78_blinky.ftl"
                    : "mainc_CCRL78_blinky.ftl";

        } else if (objSampleProjectId != null && ((String) objSampleProjectId).equals(SampleProjectsInfo.BLINKY_SW_LED.getId())) {
            return isCppProject ? "maincpp_CCRL78_blinky_sw.ftl"
                    : "mainc_CCRL78_blinky_sw.ftl";
        } else {
            return isCppProject ? "maincpp_CCRL78.ftl"
                    : "mainc_CCRL78.ftl";
        }
    }

    @Override
    protected LinkedList<IOpenTask> getOpenTasks(String deviceId, Map<String, Object> attributes) {
        LinkedList<IOpenTask> tasks = new LinkedList<IOpenTask>();

        tasks.add(new OpenSCEditor());
        tasks.add(new CodeGeneration());

        return tasks;
    }

    private class CreateSCFGFile extends AbstractCreateSCFGFile {

        @Override
        protected LinkedList<IMementoStuff> getMementoStuffs() {
            // Parts are added in this order: platform, RL78 toolchain tied to the release id,
            // default config, system, then sample allocation.
            LinkedList<IMementoStuff> stuffs = new LinkedList<IMementoStuff>();
            stuffs.add(new PlatformMementoStuff());
            stuffs.add(new RL78ToolchainStuff(CONFIGURATIONTYPE_RELEASE_ID));
            stuffs.add(new RL78DefaultConfigStuff());
            stuffs.add(new RL78SystemStuff());
            stuffs.add(new SampleProjectAllocatableMementoStuff());
            return stuffs;
        }

    }

}
