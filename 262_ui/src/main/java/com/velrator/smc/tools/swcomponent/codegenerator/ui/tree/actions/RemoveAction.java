/*
 * Menu action that removes the configuration selected in the component tree after the user
 * confirms. It reads the selection from the page's tree viewer when run, not when constructed. It
 * then removes the configuration from the project's component service entry and clears the
 * settings area.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wb.swt.ResourceManager;

public class RemoveAction extends Action {

	private ComponentPageService componentPageService;
	private IComponentService iComponentService = Activator.getInstance()
			.getService(IComponentService.class);
	/**
	 * Entry for the page's project, looked up once in the constructor.
	 */
	private IComponentServiceEntry iComponentServiceEntry;

	public RemoveAction(ComponentPageService componentPageService) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.Remove,
                ResourceManager.getPluginImageDescriptor(
                        "com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/remove.gif")); //$NON-NLS-1$ //$NON-NLS-2$
        
		this.componentPageService = componentPageService;
		iComponentServiceEntry = iComponentService
				.getServiceEntry(componentPageService.getIsmcProject());
		
	}

	@Override
	public void run() {

		removeComponentAndConfiguration();

	}

	public void removeComponentAndConfiguration() {

		// An empty selection returns before tree redraw is turned off.
		if (componentPageService.getComponetPageTreeViewer().getSelection()
				.isEmpty()) {
			return;
		}
		IStructuredSelection structuredSelection = (IStructuredSelection) (componentPageService
				.getComponetPageTreeViewer().getSelection());
		componentPageService.getComponetPageTreeViewer().getTree()
				.setRedraw(false);
		// Only the first selected element is considered, and only if it is an IConfiguration; any
		// other element leads to no removal.
		if (structuredSelection.iterator().next() instanceof IConfiguration) {
			IConfiguration configuration = (IConfiguration) structuredSelection
					.iterator().next();

			if (!MessageDialog.openQuestion(componentPageService
					.getCompositeModule().getShell(), com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.Question,
					com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.QuestionRemove)) {
				// Declining the question turns redraw back on before returning, leaving the
				// configuration in place.
				componentPageService.getComponetPageTreeViewer().getTree()
						.setRedraw(true);

				return;
			}
			iComponentServiceEntry.removeConfiguration(configuration);
			componentPageService.clearContent(componentPageService
					.getCompositeModule());
		}
	}

}
