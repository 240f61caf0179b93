package com.velrator.smc.tools.swcomponent.faa.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;

/**
 * Renames the current configuration. The new name must start with a letter or underscore, hold
 * word characters only and not be used by another configuration.
 */
public class RenameAction extends Action {

	private static final String NAME_RULE = "[_a-zA-Z]+\\w*"; //$NON-NLS-1$

	private ComponentPageService componentPageService;

	public RenameAction(ComponentPageService componentPageService) {
		super(Messages.Rename);
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		IConfiguration configuration = componentPageService.getCurrentConfigration();
		InputDialog dialog = new InputDialog(componentPageService.getComposite().getShell(),
				Messages.RenameConfiguration, Messages.NewName, configuration.getName(), text -> {
					String name = text.trim();
					if (componentPageService.getComponentServiceEntry().containsConfiguration(name)) {
						return Messages.ThisNameHasAlreadyExist + "!"; //$NON-NLS-1$
					}
					return name.matches(NAME_RULE) ? null : Messages.InvalidFunctionName;
				});
		if (dialog.open() == Window.OK) {
			// The name goes through the tree's cell modifier, the same route as in-place editing.
			componentPageService.getComponetPageTreeViewer().getCellModifier().modify(configuration, "name", //$NON-NLS-1$
					dialog.getValue().trim());
		}
	}
}
