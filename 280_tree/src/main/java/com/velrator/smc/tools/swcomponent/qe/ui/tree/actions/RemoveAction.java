/*
 * Deletes the configuration selected in the component page's tree after the user confirms. The
 * service entry for the page's project is looked up once, in the constructor, through
 * IComponentService, and every later removal goes to that entry.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wb.swt.ResourceManager;

public class RemoveAction extends Action {

	private ComponentPageService componentPageService;
	private IComponentServiceEntry iComponentServiceEntry;

	public RemoveAction(ComponentPageService rComponentPageService) {
		super(Messages.Remove,
				ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.qe.ui", "icons/remove.gif"));
		this.componentPageService = rComponentPageService;
		// The copy is final so that the anonymous ServiceReader can read the page service.
		final ComponentPageService componentPageService1 = componentPageService;
		ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(
				IComponentService.class) {
			@Override
			protected IComponentServiceEntry operation(IComponentService service) {
				return service.getServiceEntry(componentPageService1.getIsmcProject());
			}
		};

		iComponentServiceEntry = getComponentService.run();
	}

	public void run() {
		removeComponentAndConfiguration();
	}

	/**
	 * Only the first selected element is considered, and only when it is an IConfiguration. Tree
	 * redraw is turned off before the question dialog; declining turns it back on and returns
	 * without changes. After removal the module editing area is cleared so it no longer shows the
	 * deleted configuration's controls.
	 */
	public void removeComponentAndConfiguration() {
		// An empty selection returns before redraw is touched.
		if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer()
				.getSelection();
		componentPageService.getComponetPageTreeViewer().getTree().setRedraw(false);
		if (selection.iterator().next() instanceof IConfiguration) {
			IConfiguration configuration = (IConfiguration) selection.iterator().next();

			boolean deleteTag = MessageDialog.openQuestion(componentPageService.getCompositeModule().getShell(),
					Messages.Question, Messages.QuestionRemove);
			if (!deleteTag) {
				componentPageService.getComponetPageTreeViewer().getTree().setRedraw(true);
				return;
			}
			iComponentServiceEntry.removeConfiguration(configuration);
			componentPageService.clearContent(componentPageService.getCompositeModule());
		}
	}

}
