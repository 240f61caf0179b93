/*
 * Reacts to configurations being added by refreshing the whole tree of the affected project. The
 * event's configuration collection is only checked for null. The project and the tree-viewer
 * service are captured on the posting thread. The refresh itself runs later on the SWT UI thread
 * through asyncExec, because widgets may only be touched there.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/** Model Configuration added event Handler*/
public class AsynConfigurationAddedEventHandler implements EventHandler{


	/*
	 * (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@Override
	public void handleEvent(Event event) {

		AsynConfigurationAddedEvent configEvent = (AsynConfigurationAddedEvent)event;
		final Collection<IConfiguration> configuration = configEvent.getConfiguration();
		// A null collection means nothing was added, so no UI work is queued.
		if ( configuration == null )
			return;
		
		final ISMCProject project = configEvent.getProject();
	final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance()
	.getService(ProvideTreeViewerService.class);

	final Display  display = Display.getDefault();


	display.asyncExec(new Runnable() { 
		public void run() {
			//The following code will be executed in the UI thread.
			//CONTROL THE UI
			try 
			{
				// The project may have no tree viewer; then the refresh is skipped.
				if ( provideTreeViewerService.getTreeViewer(project) == null )
				{
					return;
				}

				TreeViewer treeviewer = provideTreeViewerService.getTreeViewer(project);
				treeviewer.refresh();
			}
			catch (Exception e) 
			{
				// Exceptions are logged as warnings and do not leave the runnable.
				Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
			}
		}
	});
	
		
	}
}
