/*
 * Wires up newly added configurations as soon as the synchronous add event arrives, then updates
 * the page. For each configuration it registers a fresh dirty listener that marks the project's
 * component page dirty. When the configuration adapts to IConfigurationIssueChecker, it also
 * registers a fresh issue listener that queues a refresh of the page tree viewer. After the loop
 * it blocks on the display thread to mark the page dirty, then refresh and fully expand the
 * configuration tree.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.issue.IIssueUpdatedListener;
import com.velrator.smc.issue.IssueUpdatedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationAddedEventHandler implements EventHandler{

	public void handleEvent(Event event) {		
		final Display display = Display.getDefault();  
		// The cast requires that only SynConfigurationAddedEvent reaches this handler. Any other
		// event type throws ClassCastException here.
		SynConfigurationAddedEvent addEvent = (SynConfigurationAddedEvent)event;
		Collection<IConfiguration> configurations = addEvent.getConfiguration();
		// A null collection ends handling before any listener or UI work. An empty collection
		// still reaches the final dirty mark and tree refresh.
		if(configurations == null) return;
		final ISMCProject project = addEvent.getProject();
		final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
		for(IConfiguration iConfiguration:configurations){
			// Each configuration gets its own anonymous listener, so these are separate objects
			// from the field listeners that the other handlers add and remove.
			iConfiguration.addDirtyListener(new IDirtyable.IDirtyListener() {
				public void dirtyChanged() {				
					provideTreeViewerService.getComponentPage(project).setDirty(true);
				}
			});	
			
			final IConfigurationIssueChecker issueChecker = iConfiguration
			.getAdapter(IConfigurationIssueChecker.class);
			
			if (issueChecker != null) {
				issueChecker.addCheckerListener(new IIssueUpdatedListener(){
					public void issueUpdated(IssueUpdatedEvent event) {	
						// Holding the lock on Device.class makes the disposed check and the
						// asyncExec call one step for any code locking the same class. Once the
						// display is disposed, the update is dropped.
						synchronized (Device.class) {
							if (display.isDisposed())return;
							display.asyncExec(new Runnable() {
								@Override
								public void run() {
									ComponentPageService comPageService = provideTreeViewerService.getComponentPageService(project);
									// Both the page service and its viewer may be null by the time
									// the queued runnable runs. In that case nothing is refreshed.
									if(comPageService!=null && comPageService.getComponetPageTreeViewer()!=null){
										comPageService.getComponetPageTreeViewer().refresh();
									}
								}
							});
						}
					}
				});
			}
		}
		
		// Mark the page dirty and refresh the configuration tree
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				try{
				final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
				provideTreeViewerService.getComponentPage(project).setDirty(true);
				final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
				if(treeViewer == null) return;
				// refresh(true) also updates the labels of existing elements, and expandAll opens
				// every level so the new configurations are visible.
				treeViewer.refresh(true);	
				treeViewer.expandAll();
				}catch(Exception e){
					// Failures are logged at WARNING to the global logger instead of escaping
					// syncExec.
					Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
				}
			}
		});
		
	}
	
}
