/*
 * Clears the SMC build contributions from an RX project before its software components are
 * generated. It looks up the project's platform family and its Eclipse project through two service
 * readers. Inside a CDT workspace runnable, it removes the SMC libraries and linker options from
 * each build configuration. For a GNU toolchain it then removes the GCC sections named in the
 * settings file. Last, it deletes that file so the next generation can record fresh values. This
 * order matters: the section names must be read before the file is deleted.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.incudelib;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.AbstractGCCToolchain;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.fit.extend.CdtSettingHelper;
import com.velrator.smc.tools.swcomponent.fit.extend.rxcdt.BuilderSupportRX;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceReader;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynGeneratingIncludeLibHandler implements EventHandler {

	@Override
	public void handleEvent(final Event event) {
		// Activator registers this handler for the SWCGenerating topic, and every event it
		// receives is cast to this type.
		final SynSWCGeneratingEvent asynGeneratingEvent = (SynSWCGeneratingEvent) event;

		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(asynGeneratingEvent.getProject());
				// The family comes from the platform entry that the platform service holds for the
				// event's project.
				return platformEntry.getPlatform().getFamily();
			}
		};
		final String family = platformService.run();
		if (!"RX".equals(family)) {
			return;
		}

		ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(
				IProjectService.class) {

			@Override
			protected IProject operation(IProjectService service) {
				// The project service's attachment for the project is expected to be the Eclipse
				// IProject.
				return (IProject) service.getAttachment(asynGeneratingEvent
						.getProject());
			}
		};
		final IProject project = projectService.run();
		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {

			@Override
			public void run(IProgressMonitor monitor) throws CoreException {
				// Passing true requests a writable description, which is needed because the
				// changes are saved back with setProjectDescription.
				ICProjectDescription cprojDesc = CoreModel.getDefault()
						.getProjectDescription(project, true);
				try {
					for (ICConfigurationDescription config : cprojDesc
							.getConfigurations()) {
						BuilderSupportRX.clearSmcLibrary(project, config,
								asynGeneratingEvent.getGenerationSetting());
						BuilderSupportRX.clearLinkerBuildOption(project, config,
								asynGeneratingEvent.getGenerationSetting());
						// The description is saved inside the loop, so each save applies all
						// configuration changes made so far.
						CoreModel.getDefault().setProjectDescription(project,
								cprojDesc);
					}
				} catch (CoreException e) {
					Activator.logException(e);
				}
			}

		};
		try {
			// A null progress monitor is passed, so no progress is reported; a failure is logged
			// and the GCC and settings-file steps still run.
			CoreModel.run(refreshRunable, null);
		} catch (CoreException e) {
			Activator.logException(e);
		}

		// This must happen before refreshCdtSettingFile, because it reads the section names from
		// the file that call deletes.
		if ("GNU".equals(PlatformInfoUtil.getToolchain(asynGeneratingEvent.getProject()).getType())) {	
			removeGccSections(asynGeneratingEvent.getProject(),project);
		}

		CdtSettingHelper.refreshCdtSettingFile(asynGeneratingEvent.getProject());
	}
	
	/**
	 * Does nothing when no GCC toolchain object can be created for the project.
	 */
	private void removeGccSections(ISMCProject smcProject, IProject project) {
		AbstractGCCToolchain toolchain = AbstractGCCToolchain
				.createToolchain(project);
		if (toolchain != null) {
			Properties properties = CdtSettingHelper.loadCdtSettings(smcProject);
			// For example, "sec1;sec2" gives [sec1, sec2]. A missing key defaults to "", and
			// splitting that gives a single empty name.
			List<String> gccSectionNames = Arrays.asList(
					properties.getProperty(CdtSettingHelper.GCC_SECTION_NAME, "")
							.split(";"));
			gccSectionNames.forEach(e -> toolchain.removeSection(e, true));
		}

	}

}
