/*
 * Listens for the post-content-generated event and pushes the generated settings into the
 * project's build toolchain and debug launch settings. It reads the project, globals and
 * generation settings from the event. It updates the toolchain settings of the CCRL or LLVM RL78
 * toolchain, picked by toolchain id. Only if SystemUtility.canExcute allows, it then adjusts the
 * FAA options and the FAA and RRM debug items.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.e2studio.SystemUtility;

import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = {"event.topics:String=com/velrator/smc/syn/PostContentGenerated"})
public class SynContentGeneratedHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		// The cast assumes the posted event is always a SynPostContentGeneratedEvent; any other
		// Event on this topic would throw ClassCastException here.
		SynPostContentGeneratedEvent customEvent = (SynPostContentGeneratedEvent) event;
		boolean autoGenerator = customEvent.getGenerationSetting().getAutoGenerate();

		ISMCProject project = customEvent.getProject();
		String toolId = SystemUtility.getToolChainId(project);
		Globals globals = customEvent.getGlobals();

		// Takes the managed build's default configuration; it is null when the project has no
		// managed build info, and that null is passed to the adapters below as is.
		IConfiguration activeIConfiguration = getActiveIConfiguration(project);
		IProject iProject = SystemUtility.getIProject(project);
		// The toolchain id picks the adapter; any id other than these two leaves the toolchain
		// settings untouched.
		if ("com.velrator.smc.toolchain.ccrl.toolchain.ccrl".equals(toolId)) {
			CCRLToolChainAdapter.updateToolchianSetting(activeIConfiguration, globals, iProject, project,
					autoGenerator);
		} else if ("com.velrator.smc.toolchain.llvm.toolchain.llvmrl78".equals(toolId)) {
			LLVMRL78ToolChainAdapter.updateToolchianSetting(activeIConfiguration, globals, iProject);
		}

		// The toolchain update above runs regardless; every FAA and RRM step below is skipped when
		// this check fails.
		if (!SystemUtility.canExcute(project)) {
			return;
		}

		if ("com.velrator.smc.toolchain.ccrl.toolchain.ccrl".equals(toolId)) {
			FAACCRLToolChainAdapter.updateFAAOption(activeIConfiguration, customEvent.getGenerationSetting());
		}
		List<String> needAddListFAAConfigPath = SystemUtility.getAllNeedAddListFAAConfigPath(project,
				customEvent.getGenerationSetting());
		// FAA debug items are switched on only when at least one FAA config path needs adding, so
		// an empty list turns them off.
		RL78LauncherModifier.updateFAADebugItems(!needAddListFAAConfigPath.isEmpty(), iProject);

		String pseudoRRMValue = CCRLToolChainAdapter.getPseudoRRMValue(globals);
		String debuggerType = CCRLToolChainAdapter.getDebuggerType(globals);

		// Only a value equal to "NO" in any case, such as "no" or "No", disables RRM debugging;
		// any other value, including null, passes "true".
		if ("NO".equalsIgnoreCase(pseudoRRMValue)) {
			RL78LauncherModifier.updateRRMDebugItems("false", iProject, debuggerType);
		} else {
			RL78LauncherModifier.updateRRMDebugItems("true", iProject, debuggerType);
		}
	}

	// Returns null instead of failing when ManagedBuildManager has no build info for the project.
	private static IConfiguration getActiveIConfiguration(ISMCProject project) {
		IManagedBuildInfo buildInfo = getManagedBuildInfo(project);
		if (buildInfo != null) {
			return buildInfo.getDefaultConfiguration();
		}
		return null;
	}

	private static IManagedBuildInfo getManagedBuildInfo(ISMCProject project) {
		IProject source = SystemUtility.getIProject(project);
		IManagedBuildInfo binfo = ManagedBuildManager.getBuildInfo(source);
		return binfo;
	}
}
