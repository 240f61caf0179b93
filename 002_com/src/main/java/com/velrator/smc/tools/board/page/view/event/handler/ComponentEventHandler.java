/*
 * Listens for component added or removed events and, on the SWT UI thread, reloads and redraws the
 * project's board feature table when that table exists.
 */
package com.velrator.smc.tools.board.page.view.event.handler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.board.page.view.BoardFeatureTableView;
import com.velrator.smc.utility.AbstractEventHandler;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

/**
 * @brief This Class is used to update UI when a component is added or removed
 *
 */
public class ComponentEventHandler extends AbstractEventHandler {
    private ISMCProject project;
    public ComponentEventHandler(ISMCProject project, String[] eventTopics) {
        super(project, eventTopics, false);
        this.project = project;
    }

    /**
     * Topics other than the two component topics are ignored.
     */
    public void handleEvent(Event event) {
        String topic = event.getTopic();
        if (topic.equals("com/velrator/smc/swcomponent/asyn/ComponentAdded")
                || topic.equals("com/velrator/smc/swcomponent/asyn/ComponentRemoved")) {
            Display display = Display.getDefault();
            // The event may arrive off the UI thread, so the table work is queued on the display
            // thread with asyncExec instead of running here.
            display.asyncExec(new Runnable() {
                public void run() {
                    try {
                        BoardFeatureTableView tableViewer = BoardService.getTableViewer(project);
                        if (tableViewer != null) {
                          //update all data in UI
                            tableViewer.updateData();
                            tableViewer.refresh();
                        }
                    } catch (Exception e) {
                        // Exceptions are logged so a failing refresh does not escape the queued
                        // runnable.
                        Activator.logException(e);
                    }
                }
            });
        }
    }
}
