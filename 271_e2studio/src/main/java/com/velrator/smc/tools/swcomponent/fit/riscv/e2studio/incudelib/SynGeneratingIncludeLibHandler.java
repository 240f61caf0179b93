/*
 * Handles the synchronous software-component generating event for "ASSP_RISCV" projects by
 * clearing the SMC library setting from every CDT build configuration. handleEvent first resolves
 * the project's family through the platform service and returns for any other family. It then maps
 * the SMC project to its workspace IProject through the project service and applies the change
 * inside a workspace runnable that CoreModel runs. Errors are logged and not rethrown, so the
 * event publisher never sees a failure.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.incudelib;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport.BuilderSupportRISCV;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics :String=com/velrator/smc/swcomponent/syn/SWCGenerating")
public class SynGeneratingIncludeLibHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        // The cast goes through Object because the event must be the SynSWCGeneratingEvent
        // subtype; any other Event throws ClassCastException here.
        SynSWCGeneratingEvent asynGeneratingEvent = (SynSWCGeneratingEvent) (Object) event;
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
              IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
               IPlatformServiceEntry platformEntry = service.getServiceEntry(asynGeneratingEvent.getProject());
               return platformEntry.getPlatform().getFamily();
            }
         };
        // ServiceReader runs operation against the platform service and returns its result; any
        // family other than "ASSP_RISCV", null included, ends the handling.
        String family = platformService.run();
        if (!"ASSP_RISCV".equals(family)) { //$NON-NLS-1$
           return;
        }

        ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(
              IProjectService.class) {

           @Override
           protected IProject operation(IProjectService service) {
              return (IProject) service.getAttachment(asynGeneratingEvent.getProject());
           }
        };
        IProject project = projectService.run();
        IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {

           @Override
           public void run(IProgressMonitor monitor) throws CoreException {
              // The description is fetched writable (true) so that changes made by clearSmcLibrary
              // can be saved with setProjectDescription.
              ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
              try {
                 // Each configuration is cleared with the event's generation setting, and the
                 // description is saved after each one; a CoreException stops the remaining
                 // configurations and is only logged.
                 for (ICConfigurationDescription config : cprojDesc.getConfigurations()) {
                    BuilderSupportRISCV.clearSmcLibrary(project, config,
                          asynGeneratingEvent.getGenerationSetting());
                    CoreModel.getDefault().setProjectDescription(project, cprojDesc);
                 }
              } catch (CoreException e) {
                 BundleUtils.logException("", e); //$NON-NLS-1$
              }
           }
        };

        try {
           // Runs the runnable as one workspace operation; the null monitor means no progress is
           // reported.
           CoreModel.run(refreshRunable, null);
        } catch (CoreException e) {
           BundleUtils.logException("", e); //$NON-NLS-1$
        }
    }

}
