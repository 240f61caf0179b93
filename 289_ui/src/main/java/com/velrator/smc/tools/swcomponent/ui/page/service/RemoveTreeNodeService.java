/*
 * Handles the remove button: it removes the first selected configuration from the project's
 * component service entry and clears the module detail area. The service entry is resolved once,
 * in the constructor, for the page service's project.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class RemoveTreeNodeService implements SelectionListener {



	private ComponentPageService componentPageService;
	
	private Button removeBtn;

	/**
	 * Runs as a field initializer when the object is created, before the constructor body that
	 * uses it.
	 */
	private IComponentService iComponentService = ComponentUI.getInstance()
	.getService(IComponentService.class);
	//IComponentSevice,call componentProjectServiceEntry for every project
	private IComponentServiceEntry iComponentServiceEntry;
	
	
	public RemoveTreeNodeService(ComponentPageService componentPageService,Button removeBtn) {
		this.componentPageService=componentPageService;
		this.removeBtn=removeBtn;
		iComponentServiceEntry	=iComponentService.getServiceEntry(this.componentPageService.getIsmcProject());
	}

	public void widgetSelected(SelectionEvent e) {


		removeComponentAndConfiguration();
	}

	/**
	 * Default selection, such as pressing Enter, does nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	
	public void removeComponentAndConfiguration() {

		// With nothing selected, only the detail area is cleared.
		if (this.componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
			componentPageService.clearContent(componentPageService.getCompositeModule());
			return;
		}
		IStructuredSelection sel = (IStructuredSelection) this.componentPageService.getComponetPageTreeViewer().getSelection();
		componentPageService.getComponetPageTreeViewer().getTree().setRedraw(false);
		IConfiguration clickedConfiguration = null;
		// Only the first selected element counts; if it is not a configuration, nothing is
		// removed.
		if (sel.iterator().next() instanceof IConfiguration) {
			clickedConfiguration = (IConfiguration) sel.iterator().next();
			
			// The page's current configuration is cleared before the removal, so the page no
			// longer refers to the removed one.
			componentPageService.setCurrentConfigration(null);
			iComponentServiceEntry.removeConfiguration(clickedConfiguration);
			componentPageService.clearContent(componentPageService.getCompositeModule());
			removeBtn.setEnabled(false);
		}
	}

	
}
