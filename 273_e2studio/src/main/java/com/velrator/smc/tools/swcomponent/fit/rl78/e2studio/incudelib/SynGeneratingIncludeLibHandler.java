/*
 * Reacts to the SWC generating event for RL78 projects by clearing the SMC library settings in
 * every CDT build configuration. The platform service maps the event's project to its device
 * family, and any family other than RL78 returns at once. The project service then supplies the
 * IProject attached to that project. A workspace runnable takes a writable CDT project
 * description, calls BuilderSupportRL.clearSmcLibrary for each configuration with the event's
 * generation setting, and writes the description back. Failures are logged and never propagated to
 * the event sender.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.incudelib;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.buildsupport.BuilderSupportRL;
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

/**
 * OSGi declarative-services registration; this handler receives only events posted on the syn
 * SWCGenerating topic.
 */
@Component(
        name = "SynGeneratingIncludeLibHandler",
        property = "event.topics :String=com/velrator/smc/swcomponent/syn/SWCGenerating")
public class SynGeneratingIncludeLibHandler implements EventHandler {
    @Override
    public void handleEvent(final Event event) {
        // The incoming event has to be a SynSWCGeneratingEvent; any other Event on this topic
        // throws ClassCastException here.
        final SynSWCGeneratingEvent asynGeneratingEvent = (SynSWCGeneratingEvent) (Object) event;

        // The family lookup is wrapped in a ServiceReader whose operation maps the event's project
        // to its platform family.
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(asynGeneratingEvent.getProject());
                return platformEntry.getPlatform().getFamily();
            }
        };

        String family = platformService.run();

        // Putting the constant first means a null family returns here instead of throwing.
        if (!"RL78".equals(family)) {//$NON-NLS-1$
            return;
        }

        ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {
            @Override
            protected IProject operation(IProjectService service) {
                // The project service's attachment for the event's project is cast to IProject.
                return (IProject) service.getAttachment(asynGeneratingEvent.getProject());
            }
        };

        final IProject project = projectService.run();

        IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {

            @Override
            public void run(IProgressMonitor monitor) throws CoreException {
                // Passing true requests a writable description, which is needed because the loop
                // changes it and sets it back.
                ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);

                try {
                    for (ICConfigurationDescription config : cprojDesc.getConfigurations()) {
                        // Clearing is driven by the event's generation setting and is repeated for
                        // each configuration of the project.
                        BuilderSupportRL.clearSmcLibrary(project, config, asynGeneratingEvent.getGenerationSetting());
                        CoreModel.getDefault().setProjectDescription(project, cprojDesc);
                    }
                } catch (CoreException e) {
                    // The catch sits outside the loop, so a failure in one configuration is logged
                    // and the remaining configurations are not processed.
                    BundleUtils.logException(e);
                }

            }
        };

        try {
            // The edits run as a single CoreModel operation with no progress monitor.
            CoreModel.run(refreshRunable, null);
        } catch (CoreException e) {
            BundleUtils.logException(e);
        }

    }

}
