/*
 * Refreshes one configuration's node when its in-use state changes, so the label provider
 * recomputes its icon and text. The refresh is posted to the SWT UI thread with asyncExec.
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

/** Model Configuration in-use event Handler*/
public class AsynConfigurationInuseEventHandler implements EventHandler{
	

	@Override
	public void handleEvent(Event event) {

		// The event is cast to SynConfigurationInuseEvent; any other event type fails with a
		// ClassCastException before anything is queued.
		SynConfigurationInuseEvent configEvent = (SynConfigurationInuseEvent)event;
		final IConfiguration configuration = configEvent.getConfiguration();
		Display  display = Display.getDefault();
		final ISMCProject project = configEvent.getProject();
		
		display.asyncExec(new Runnable() { 
			public void run() {
				//The following code will be executed in the UI thread.
				//CONTROL THE UI
				try 
				{
					ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
			        // Passing true updates labels as well as structure, so getImage and getText
			        // run again for this configuration.
			        treeViewer.refresh(configuration,true);
				}
				catch (Exception e) 
				{
					// Failures on the UI thread are printed, not rethrown.
					e.printStackTrace();
				}
			}
   	  });
	}
}
