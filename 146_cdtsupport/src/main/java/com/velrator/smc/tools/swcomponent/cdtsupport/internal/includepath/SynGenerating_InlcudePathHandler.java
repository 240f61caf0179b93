/*
 * Before content is generated, updates the CDT paths of the Eclipse project. The include path
 * moves from the previous generate location to the new one in the event's generation setting, and
 * the new location is added as a source path. One runnable passed to CoreModel.run calls
 * updateSourcePath, then updateIncludePath. Each first reads the platform group and skips RZA2
 * projects; the source step also skips FreeRTOS and Azure RTOS projects. The rtos option of the
 * active toolchain and the family id decide whether "generate" entries are dropped or a "src"
 * include is added on a first generation. A CoreException is logged, not rethrown.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath;

import com.velrator.smc.content.event.SynContentGeneratingEvent;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.SourcePath;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("deprecation")
public class SynGenerating_InlcudePathHandler implements EventHandler {

	@Override
	public void handleEvent(Event rawEvent) {

		// The cast assumes a SynContentGeneratingEvent; other Event types throw
		// ClassCastException.
		final SynContentGeneratingEvent synGeneratingEvent = (SynContentGeneratingEvent) rawEvent;

		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {
			@Override
			public void run(IProgressMonitor monitor) throws CoreException {
				// Each step does its own platform check, so one may run while the other is
				// skipped; for example, a FreeRTOS project still gets the include update.
				updateSourcePath(synGeneratingEvent);
				updateIncludePath(synGeneratingEvent);
			}

		};
		try {
			CoreModel.run(refreshRunable, null);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}

	}

	private void updateIncludePath(final SynContentGeneratingEvent synGeneratingEvent) {

		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				// Only the group text is returned, and it is used just to test for RZA2.
				IPlatformServiceEntry platformEntry = service.getServiceEntry(synGeneratingEvent.getProject());
				return platformEntry.getPlatform().getGroup();
			}
		};
		String group = platformService.run();
		// contains is a substring test, so any group name that includes RZA2 skips the include
		// update.
		if (group.contains("RZA2")) {
			return;
		}
		
		ServiceWriter<IProjectService> removeIncludePath = new ServiceWriter<IProjectService>(
				IProjectService.class) {

			@Override
			protected void operation(IProjectService projectService) {
				ISMCProject smcProject = synGeneratingEvent.getProject();
				IProject project = (IProject) projectService.getAttachment(smcProject);

				// The previous generate path is removed before the new one is added, so when both
				// are the same the entry ends up present rather than removed.
				IPath preGeneratePath = synGeneratingEvent.getGenerationSetting().getPreGeneratePath();
				preGeneratePath = preGeneratePath.makeRelativeTo(project.getLocation());

				IncludePathEntryWrapper includePathEntry = IncludePath
						.createIncludePathEntry(smcProject, preGeneratePath.toPortableString());
				IncludePath.removeIncludeSearchPath(project, includePathEntry);

				IPath generatePath = synGeneratingEvent.getGenerationSetting().getGeneratePath();
				generatePath = generatePath.makeRelativeTo(project.getLocation());

				includePathEntry = IncludePath.createIncludePathEntry(smcProject,
						generatePath.toPortableString());
				IncludePath.addIncludeSearchPath(project, includePathEntry);

				// Both conditions must hold: the rtos option is not RI600V4 and this is the first
				// generation. isRI600V4Project is evaluated first, so the toolchain is queried on
				// every call.
				if (!isRI600V4Project(smcProject) && synGeneratingEvent.getGenerationSetting().getFirstGeneration()) {
					includePathEntry = IncludePath.createLocalIncludePathEntry("generate");
					IncludePath.removeIncludeSearchPath(project, includePathEntry);
				}

				// RH850 family projects get a "src" include entry on a first generation, whatever
				// their RTOS option.
				if (isRH850Project(smcProject) && synGeneratingEvent.getGenerationSetting().getFirstGeneration()) {
					includePathEntry = IncludePath.createIncludePathEntry(smcProject, "src");
					IncludePath.addIncludeSearchPath(project, includePathEntry);
				}
			}

		};

		removeIncludePath.run();
	}

	private void updateSourcePath(final SynContentGeneratingEvent synGeneratingEvent) {

		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(synGeneratingEvent.getProject());
				return platformEntry.getPlatform().getGroup();
			}
		};
		String group = platformService.run();
		// RZA2 and FreeRTOS/Azure RTOS projects keep their source paths unchanged
		if (group.contains("RZA2") || isFreeRtosProject(synGeneratingEvent.getProject()) || isAzureRtosProject(synGeneratingEvent.getProject())) {
			return;
		}

		ServiceWriter<IProjectService> addSourePath = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				ISMCProject smcProject = synGeneratingEvent.getProject();
				IProject project = (IProject) service.getAttachment(smcProject);

				IPath generatePath = synGeneratingEvent.getGenerationSetting().getGeneratePath();
				generatePath = generatePath.makeRelativeTo(project.getLocation());
				// An empty relative path, for example when the generate path equals the project
				// location, adds no source path.
				if (!generatePath.isEmpty()) {
					SourcePath.addSourcePath(project, generatePath.toOSString());
				}

				if (!isRI600V4Project(smcProject) && synGeneratingEvent.getGenerationSetting().getFirstGeneration()) {
					SourcePath.removeSourcePath(project, "generate");
				}
			}
		};
		addSourePath.run();
	}

	/**
	 * Asks IToolchainService for the project's active toolchain and reads the selection of its
	 * rtos option.
	 */
	private boolean isFreeRtosProject(final ISMCProject project){
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				// Any of three FreeRTOS selection ids counts; a toolchain without the rtos option
				// gives false.
				if (optionRtos != null && ("com.velrator.smc.toolchain.option.rtos.freertos".equals(optionRtos.getSelection())
						|| "com.velrator.smc.toolchain.option.rtos.freertos.kernel".equals(optionRtos.getSelection())
						|| "com.velrator.smc.toolchain.option.rtos.freertoslts".equals(optionRtos.getSelection()))) {
					return true;
				}

				return false;
			}
		};

		return supportRtos.run();

	}

	/**
	 * Same lookup as isFreeRtosProject, but only the azurertos selection counts.
	 */
	private boolean isAzureRtosProject(final ISMCProject project){
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				if (optionRtos != null
						&& "com.velrator.smc.toolchain.option.rtos.azurertos".equals(optionRtos.getSelection())) {
					return true;
				}

				return false;
			}
		};

		return supportRtos.run();

	}

	/**
	 * True only when the rtos option is selected as ri600v4, and a missing option gives false.
	 * Both path updates use it to keep the "generate" entries on a first generation.
	 */
	private boolean isRI600V4Project(final ISMCProject project){
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				if (optionRtos != null
						&& "com.velrator.smc.toolchain.option.rtos.ri600v4".equals(optionRtos.getSelection())) {
					return true;
				}

				return false;
			}
		};

		return supportRtos.run();

	}
	
	private boolean isRH850Project(final ISMCProject project) {
		// Exact, case-sensitive comparison of the family id with "RH850".
		return PlatformUtility.getFamilyId(project).equals("RH850");
	}
}
