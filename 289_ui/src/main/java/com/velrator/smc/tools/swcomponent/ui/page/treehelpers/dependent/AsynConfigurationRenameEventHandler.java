/*
 * Refreshes the whole tree of the renamed configuration's project on the SWT UI thread, with
 * labels updated so getText shows the new name. Only the project is taken from the event. The
 * service and viewer are looked up when the posted runnable runs.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRenameEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/** Model Configuration rename event Handler*/
public class AsynConfigurationRenameEventHandler implements EventHandler{

	/*
	 * (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@Override
	public void handleEvent(Event event) {

		AsynConfigurationRenameEvent configEvent = (AsynConfigurationRenameEvent)event;
		Display display = Display.getDefault();
		final ISMCProject project = configEvent.getProject();
		
		display.asyncExec(new Runnable() { 
			public void run() {
				//The following code will be executed in the UI thread.
				//CONTROL THE UI
				try 
				{
					 ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					 TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
					 // refresh(true) updates the labels of all existing elements, not only the
					 // structure.
					 treeViewer.refresh(true);
				}
				catch (Exception e) 
				{
					// Errors on the UI thread are printed and go no further.
					e.printStackTrace();
				}
			}
   	  });
	}
}
