package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Sets the label text to the option's name once; later name changes are not followed.
 */
public class LabelTextBindingToOptionName {

	protected Label label;
	protected IOption option;

	public LabelTextBindingToOptionName(Label label, IOption option) {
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
