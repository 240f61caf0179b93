/*
 * Reacts to a problem-check event by refreshing the whole component tree of the event's project on
 * the UI thread. Unlike the configuration handlers, it does not mark the page dirty.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.problem.event.SynProblemCheckEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynProblemCheckEventHandler implements EventHandler {

    public SynProblemCheckEventHandler() {
    }

    /**
     * @param event
     *            - the content of the event
     */
    @Override
    public void handleEvent(Event event) {
        SynProblemCheckEvent problemCheckEvent = (SynProblemCheckEvent) event;
        final ISMCProject project = problemCheckEvent.getProject();
        ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(
                ProvideTreeViewerService.class);
        // The viewer is fetched on the posting thread before syncExec, and the runnable captures
        // that reference.
        final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
        Display display = Display.getDefault();
        display.syncExec(new Runnable() {

            @Override
            public void run() {
                // A viewer that is missing or whose tree has been disposed is skipped; errors
                // during the refresh are swallowed, so no exception reaches the caller of
                // syncExec.
                if (treeViewer != null && treeViewer.getTree().isDisposed() == false) {
                    try{
                        treeViewer.refresh();
                    }catch(Exception e){
                        //Ignore
                    }
                }
            }
        });
    }

}
