package com.velrator.smc.tools.swcomponent.qe.ui.tree.actions.dialog;

import com.velrator.smc.tools.swcomponent.qe.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for a new configuration name. OK is enabled only for a name that starts with a letter or
 * underscore, holds word characters only and is not used by another configuration.
 */
public class RenameDialog extends InputDialog {

	private static final String NAME_RULE = "[_a-zA-Z]+\\w*"; //$NON-NLS-1$

	public RenameDialog(Shell parentShell, String configurationName, ComponentPageService componentPageService,
			String dialogTitle) {
		super(parentShell, dialogTitle, Messages.NewName, configurationName, text -> {
			String name = text.trim();
			if (componentPageService.getComponentServiceEntry().containsConfiguration(name)) {
				return Messages.ThisNameHasAlreadyExist + "!"; //$NON-NLS-1$
			}
			return name.matches(NAME_RULE) ? null : Messages.InvalidFunctionName;
		});
	}

	/**
	 * The entered name without leading and trailing spaces.
	 */
	public String getNewName() {
		return getValue().trim();
	}
}
