/*
 * Removes the configuration selected in the component tree after the user confirms. The service
 * entry is resolved once, in the constructor, for the page's project. run does nothing when the
 * selection is empty or its first element is not a configuration.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This class create Remove action
 *
 */
public class RemoveAction extends Action {
	private ComponentPageService componentPageService;
	private IComponentServiceEntry iComponentServiceEntry;
	/**
	 * Field initialisers run before the constructor body, so the service is ready when the
	 * constructor resolves the entry.
	 */
	private IComponentService iComponentService = RTOSConfigDataUtility.getService(IComponentService.class);

	public RemoveAction(ComponentPageService componentPageService) {
		super(Messages.msgActionRemove,
				ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator", //$NON-NLS-1$
						"resource/icons/remove.gif")); //$NON-NLS-1$

		this.componentPageService = componentPageService;
		// The entry stays bound to the project the page had when the action was created.
		iComponentServiceEntry = iComponentService.getServiceEntry(componentPageService.getIsmcProject());
	}

	@Override
	public void run() {
		// selection is empty
		if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty())
			return;

		IStructuredSelection selectionStructure = (IStructuredSelection) componentPageService
				.getComponetPageTreeViewer().getSelection();
		// Only the first selected element is checked and removed, even when several are selected.
		if (selectionStructure.iterator().next() instanceof IConfiguration) {
			final IConfiguration iConfig = (IConfiguration) selectionStructure.iterator().next();
			// openQuestion returns true only when the user answers yes, so cancelling leaves the
			// configuration in place.
			if (MessageDialog.openQuestion(componentPageService.getCompositeModule().getShell(), Messages.msgQuestion,
					Messages.msgRemoveQuestion)) {
				iComponentServiceEntry.removeConfiguration(iConfig);
			}
		}
	}
}
