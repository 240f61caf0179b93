/*
 * Sets the button's text to the option's name once at construction; nothing listens for later
 * changes, and disconnect merely clears the two references.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToOptionName {
	protected Button button;
	protected OptionDao option;

	public ButtonTextBindingToOptionName(Button button, OptionDao option) {
		super();
		if (button == null || option == null)
			return;

		this.button = button;
		this.option = option;

		refreshText();
	}

	protected void refreshText() {
		button.setText(option.getName());
	}

	public void disconnect() {
		if (button == null || option == null)
			return;

		button = null;
		option = null;
	}

}
