/*
 * Handles a configuration-relocated event by refreshing the tree viewer registered for the event's
 * project. The event is cast to SynConfigurationRelocatedEvent, the viewer is looked up through
 * ProvideTreeViewerService, and the refresh runs on the UI thread.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationRelocatedEventHandler implements EventHandler {
	public void handleEvent(Event event) {
		Display display = Display.getDefault();
		 // The cast through Object requires the delivered event to be a
		 // SynConfigurationRelocatedEvent instance; any other Event throws ClassCastException
		 // here.
		 SynConfigurationRelocatedEvent relocatedEvent = (SynConfigurationRelocatedEvent) (Object) event;
		 ISMCProject project = relocatedEvent.getProject();
		 ProvideTreeViewerService provideTreeViewerService = Activator.getInstance()
					.getService(ProvideTreeViewerService.class);
		 final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
		 
			// syncExec blocks the calling thread until the refresh finishes. A project with no
			// registered viewer skips the refresh, and exceptions thrown by refresh are logged as
			// warnings instead of propagating.
			display.syncExec(new Runnable() {
				public void run() {
					try {
						if (treeViewer == null) {
							return;
						}
						treeViewer.refresh();
					} catch (Exception e) {
						Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
					}
				}
			});
	}	
	
	
}
