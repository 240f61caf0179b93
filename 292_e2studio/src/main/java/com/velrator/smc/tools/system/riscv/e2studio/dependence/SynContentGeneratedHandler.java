/*
 * Reacts to the post-content-generated event by resolving the project's toolchain id, Globals,
 * default build configuration and Eclipse project. For RISC-V family projects on the LLVM RISC-V
 * toolchain it hands these to LLVMRISCVToolChainAdapter, which updates build options and the
 * linker script. The component subscribes to the PostContentGenerated topic and is created lazily.
 */
package com.velrator.smc.tools.system.riscv.e2studio.dependence;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.e2studio.SystemUtility;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false,
        property = { "event.topics:String=com/velrator/smc/syn/PostContentGenerated" })
public class SynContentGeneratedHandler implements EventHandler {

    @Override
    public void handleEvent(final Event event) {
        // The cast expects a SynPostContentGeneratedEvent; any other Event type on this topic
        // throws ClassCastException.
        SynPostContentGeneratedEvent generatedEvent = (SynPostContentGeneratedEvent) event;
        ISMCProject smcProject = generatedEvent.getProject();
        String toolChainId = SystemUtility.getToolChainId(smcProject);
        Globals globals = generatedEvent.getGlobals();
        IConfiguration configuration = getActiveIConfiguration(smcProject);
        IProject project = SystemUtility.getIProject(smcProject);
        // Non-RISC-V projects stop here with no change to options or linker script.
        if (!SystemUtility.canExcute(smcProject)) {
            return;
        }

        // Other toolchains on a RISC-V project are left untouched.
        if (LLVMRISCVToolChainAdapter.TOOLCHAIN_ID.equals(toolChainId)) {
            LLVMRISCVToolChainAdapter.updateToolchianSetting(configuration, globals, project);
        }
    }

    // Uses the default configuration of the managed build info as the active one; returns null
    // when the project has no build info.
    private static IConfiguration getActiveIConfiguration(ISMCProject project) {
        IManagedBuildInfo info = getManagedBuildInfo(project);
        if (info != null) {
            return info.getDefaultConfiguration();
        }
        return null;
    }

    private static IManagedBuildInfo getManagedBuildInfo(ISMCProject project) {
        IProject source = SystemUtility.getIProject(project);
        return ManagedBuildManager.getBuildInfo(source);
    }

}
