/*
 * Sets a label's text to the option's name once, in the constructor; no listeners are registered,
 * so disconnect only drops the references.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionName {
	protected Label label;
	protected OptionDao option;

	public LabelTextBindingToOptionName(Label label, OptionDao option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		refreshText();
	}

	protected void refreshText() {
		label.setText(option.getName());
	}

	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		label = null;
		option = null;
	}
}
