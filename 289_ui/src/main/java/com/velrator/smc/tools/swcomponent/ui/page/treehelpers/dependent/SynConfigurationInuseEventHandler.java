/*
 * Reacts to a configuration-in-use event by refreshing that configuration's node in the project's
 * component tree and marking the component page dirty. Both steps run on the UI thread through
 * syncExec, so the calling thread waits until they finish.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Refreshes the changed configuration in the component tree on the UI thread
 * through syncExec.
 * 
 */
public class SynConfigurationInuseEventHandler implements EventHandler {

    @Override
    public void handleEvent(final Event event) {

        // The handler assumes the delivered event is a SynConfigurationInuseEvent; any other Event
        // type fails this cast before any UI work starts.
        final SynConfigurationInuseEvent inuseEvent = (SynConfigurationInuseEvent) event;
        final IConfiguration configuration = inuseEvent.getConfiguration();

        final Display display = Display.getDefault();
        final ISMCProject project = inuseEvent.getProject();
        display.syncExec(new Runnable() {

            @Override
            public void run() {
                try {
                    ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(
                          ProvideTreeViewerService.class);
                    
                    TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project); 
                    // With no viewer for the project, neither the refresh nor the dirty flag
                    // happens.
                    if (treeViewer == null) {
                        return;
                    }
                    // Refreshes only this configuration and the nodes under it, with labels
                    // updated because the second argument is true.
                    treeViewer.refresh(configuration, true);
                    provideTreeViewerService.getComponentPage(project).setDirty(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
