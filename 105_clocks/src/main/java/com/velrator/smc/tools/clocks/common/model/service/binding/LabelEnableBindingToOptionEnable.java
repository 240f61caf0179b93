/*
 * Disables a label whenever its option is disabled and enables it when the option is enabled. The
 * state is applied at construction and again on every option-enable event; disconnect unregisters
 * the listener and drops the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.Label;

public class LabelEnableBindingToOptionEnable implements IControlBinding {

	protected Label label;
	protected OptionItem optionItem;

	private IOptionEnableListener optionEnableListener = e -> refreshLabelEnable();

	public LabelEnableBindingToOptionEnable(final Label label, final OptionItem optionItem) {
		if ((label != null) && optionItem != null) {
			this.label = label;
			this.optionItem = optionItem;
			refreshLabelEnable();
			installListeners();
		}
	}

	protected void refreshLabelEnable() {
		label.setDisable(!(optionItem.getEnable()));
	}

	private void installListeners() {
		optionItem.addEnableListener(optionEnableListener);
	}

	private void unstallListeners() {
		optionItem.removeEnabledListener(optionEnableListener);
	}

	@Override
	public void disconnect() {
		if (label != null && optionItem != null) {
			// Removal needs optionItem, so it happens before the fields are cleared.
			unstallListeners();
			label = null;
			optionItem = null;
		}
	}

}
