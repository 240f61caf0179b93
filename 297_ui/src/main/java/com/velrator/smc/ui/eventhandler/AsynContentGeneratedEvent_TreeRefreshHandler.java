/*
 * Refreshes the Eclipse workspace resources of a project after an asynchronous content-generated
 * event. The handler asks the project service for the resource project attached to the event's
 * project and stops if there is none. Otherwise it runs a full-depth local refresh inside a
 * workspace operation that uses that project as its scheduling rule. A CoreException from the
 * operation is logged.
 */
package com.velrator.smc.ui.eventhandler;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.event.AsynContentGeneratedEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class AsynContentGeneratedEvent_TreeRefreshHandler implements
        EventHandler {

    @Override
    public void handleEvent(Event argEvent) {
        // The cast assumes this handler only receives this event type; any other Event subclass
        // throws ClassCastException here.
        AsynContentGeneratedEvent event = (AsynContentGeneratedEvent) argEvent;

        final ISMCProject smcProject = event.getProject();

        // get associated resource project
        final ServiceReader<IProjectService, IProject> getProject =
                new ServiceReader<IProjectService, IProject>(
                        IProjectService.class) {
                    @Override
                    protected IProject operation(IProjectService service) {
                        // The attachment may be any object; only an IProject is accepted, and
                        // anything else yields null, which ends the handler at the null check
                        // below.
                        Object key = service.getAttachment(smcProject);
                        if (key instanceof IProject)
                            return (IProject) key;
                        return null;
                    }
                };

        final IProject resourceProject = getProject.run();
        // Null means no resource project is attached, so nothing is refreshed.
        if (resourceProject == null)
            return;

        try {
            // build workspace runnable
            IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
                public void run(IProgressMonitor monitor) throws CoreException {
                    // refresh file resource in the project
                    resourceProject.refreshLocal(IResource.DEPTH_INFINITE, null);
                }
            };

            // refresh on rule
            IWorkspace workspace = ResourcesPlugin.getWorkspace();
            // The project is the scheduling rule, so the refresh holds that project against other
            // rule-based workspace jobs. AVOID_UPDATE defers resource change notifications until
            // the operation ends.
            workspace.run(runnable, resourceProject,
               IWorkspace.AVOID_UPDATE,
               null);
        } catch (CoreException e) {
            // The exception is logged and not rethrown, so event delivery goes on.
            SMCPlugin.logException(e);
        }
    }

}
