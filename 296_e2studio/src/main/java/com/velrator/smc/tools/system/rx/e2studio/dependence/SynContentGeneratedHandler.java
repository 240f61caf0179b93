/*
 * After content generation for a project, checks whether the project's active toolchain is the GCC
 * RX toolchain. If it is, it hands the project's default managed-build configuration and its
 * workspace project to GCCRXToolChainAdapter to update their settings. The toolchain service is
 * injected by the component runtime, while the build info and the workspace project are looked up
 * from the event's project.
 */
package com.velrator.smc.tools.system.rx.e2studio.dependence;

import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.system.rx.e2studio.SystemUtility;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("restriction")
@Component(immediate = false, property = {
	EventConstants.EVENT_TOPIC + ":String=com/velrator/smc/syn/PostContentGenerated" })
public class SynContentGeneratedHandler implements EventHandler {

	@Reference
	private IToolchainService toolchainService;

	@Override
	public void handleEvent(Event event) {
		// The cast expects events on this topic to be SynPostContentGeneratedEvent instances;
		// other Event types throw ClassCastException.
		SynPostContentGeneratedEvent contentEvent = (SynPostContentGeneratedEvent)event;
		ISMCProject smcProject = contentEvent.getProject();
		String toolChainId = getToolChainId(smcProject);
		IConfiguration configuration = getActiveIConfiguration(smcProject);
		IProject project = SystemUtility.getIProject(smcProject);
		// Calling equals on the constant means a null toolchain id skips the update instead of
		// failing.
		if (GCCRXToolChainAdapter.GCCRX_TOOLCHAIN_ID.equals(toolChainId)) {
			GCCRXToolChainAdapter.updateToolchianSetting(configuration, project);
		}
	}

    private static IConfiguration getActiveIConfiguration(ISMCProject project) {
        IManagedBuildInfo info = getManagedBuildInfo(project);
        if (info != null) {
        	// The build info's default configuration is treated as the active one; the result is
        	// null when the project has no managed build info.
        	return info.getDefaultConfiguration();
        }
        return null;
    }

    private static IManagedBuildInfo getManagedBuildInfo(ISMCProject project) {
    	IProject source = SystemUtility.getIProject(project);
    	return ManagedBuildManager.getBuildInfo(source);
    }

    private String getToolChainId(ISMCProject project) {
      	IToolchainServiceEntry entry = toolchainService.getServiceEntry(project);
    	// Follows the project's service entry to its active item, then that item's toolchain, and
    	// returns the toolchain's id.
    	return entry.getActive().getToolchain().getId();
    }
}
