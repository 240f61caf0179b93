/*
 * After configurations are removed, refreshes the project's tree on the UI thread and disables the
 * remove tool item. It then selects a remaining configuration under the removed configuration's
 * parent. For each removed configuration, the parent comes from the content provider, which must
 * implement both INodeParents and ITreeContentProvider. The first configuration among that
 * parent's children is selected; a parent without configuration children leaves the selection
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.INodeParents;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/** Model Configuration removed event Handler*/
public class AsynConfigurationRemovedEventHandler implements EventHandler{

	/*
	 * (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@Override
	public void handleEvent(Event event) {

		Display  display = Display.getDefault();
		
		AsynConfigurationRemovedEvent configEvent = (AsynConfigurationRemovedEvent)event;
		final Collection<IConfiguration> configuration = configEvent.getConfiguration();
		if ( configuration == null )
			return;
		
		final ISMCProject project = configEvent.getProject();
		
		display.asyncExec(new Runnable() { 
			public void run() {
				//The following code will be executed in the UI thread.
				//CONTROL THE UI
				try 
				{
					for ( IConfiguration config : configuration )
					{
					    ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
						TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
						
						// Redraw is switched on before the refresh so the refreshed tree is
						// painted.
						treeViewer.getTree().setRedraw(true);
	                    
						treeViewer.refresh(true);
						// Disabled after every removal. Tree.setSelection below does not send a
						// selection event.
						ToolItem removeBtn = provideTreeViewerService.getActionRemove(project);
						removeBtn.setEnabled(false);
						INodeParents treeContentProvider = (INodeParents)treeViewer.getContentProvider();
						Object parent = treeContentProvider.getConfigurationParent(config);
						// Siblings come from the content provider rather than the widgets and are
						// then matched to tree items by configuration.
						Object[] children = ((ITreeContentProvider)treeContentProvider).getChildren(parent);
						// When the first child is a configuration, its item is selected and
						// processing moves on to the next removed configuration.
						if ( children.length > 0 && children[0] instanceof IConfiguration )
						{
							TreeItem item = provideTreeViewerService.getTreeItemByConfiguration(treeViewer.getTree().getItems(),children[0]);
						
							if ( item != null )
								treeViewer.getTree().setSelection(item);
							
							continue;
						}

						// Otherwise the first configuration child is selected; for example,
						// children [category, configA, configB] select configA. The break ends the
						// loop after that first match even if no item was found.
						for ( Object child : children )
						{
							if ( child instanceof IConfiguration )
							{
								TreeItem item = provideTreeViewerService.getTreeItemByConfiguration(treeViewer.getTree().getItems(),child);
								if ( item != null )
									treeViewer.getTree().setSelection(item);
								break;
							}
						}
					}
						
				}
				catch (Exception e) 
				{
					Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
				}
			}
			
			
   	  });
		
	}
}
