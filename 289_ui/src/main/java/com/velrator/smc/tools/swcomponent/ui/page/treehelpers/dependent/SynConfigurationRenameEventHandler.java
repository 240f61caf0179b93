/*
 * Reacts to a configuration rename by refreshing the project's whole component tree with labels
 * updated and marking the component page dirty. The work runs through syncExec, so the posting
 * thread waits until the tree is refreshed.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRenameEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Refreshes the component tree on the UI thread through syncExec after a
 * configuration has been renamed.
 * 
 */
public class SynConfigurationRenameEventHandler implements EventHandler {

    @Override
    public void handleEvent(final Event event) {
        final SynConfigurationRenameEvent renameEvent = (SynConfigurationRenameEvent) event;
        final Display display = Display.getDefault();
        final ISMCProject project = renameEvent.getProject();
        // The outer runnable already runs on the UI thread, and SWT runs a syncExec issued from
        // that thread at once, so the inner runnable executes inline before the outer one returns.
        display.syncExec(new Runnable() {

            @Override
            public void run() {
                final Display display = Display.getDefault();
                display.syncExec(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(
                                    ProvideTreeViewerService.class);
                            
                            TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
                            // The event is used here only for its project, so the entire tree is
                            // refreshed rather than one element; any failure, including a null
                            // viewer, lands in the catch below and is printed, and the page flag
                            // is left unchanged.
                            treeViewer.refresh(true);
                            provideTreeViewerService.getComponentPage(project).setDirty(true);                                                                                         
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
