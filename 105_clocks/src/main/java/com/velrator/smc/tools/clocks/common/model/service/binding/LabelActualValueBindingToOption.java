/*
 * Puts a dynamic item's actual value into a label's text and disables the label while the option
 * is disabled. The label's initial text serves as a template, and each refresh replaces the
 * placeholder with the current value. Refreshes run at construction and on option-enable and
 * actual-value events.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemActualValueListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.Label;

public class LabelActualValueBindingToOption implements IControlBinding {

	protected Label label;
	protected OptionItem optionItem;
	protected DynamicItem dynamicItem;

	/**
	 * Captured once, so each refresh starts from the template rather than from the already
	 * substituted text.
	 */
	private String labelText;
	private static final String REPLACE_STR = "xxx";

	private IOptionEnableListener optionEnableListener = e -> refreshActualValue();
	private IItemActualValueListener itemActualValueListener = e -> refreshActualValue();

	public LabelActualValueBindingToOption(final Label label, final OptionItem optionItem) {
		if ((label != null) && (optionItem != null)) {
			this.label = label;
			this.labelText = label.getText();
			this.optionItem = optionItem;
			// The option's default selection must name a DynamicItem for this cast to succeed.
			this.dynamicItem = (DynamicItem) optionItem.getItem(optionItem.defaultSelection());
			refreshActualValue();
			intallListeners();
		}
	}

	protected void refreshActualValue() {
		label.setDisable(!(optionItem.getEnable()));
		// Example: the template "Value: xxx" with the actual value "24" gives "Value: 24"; every
		// occurrence of xxx is replaced.
		label.setText(labelText.replace(REPLACE_STR, dynamicItem.getActualValue()));
	}

	private void intallListeners() {
		optionItem.addEnableListener(optionEnableListener);
		dynamicItem.addActualValueListener(itemActualValueListener);
	}

	private void unstallListeners() {
		optionItem.removeEnabledListener(optionEnableListener);
		dynamicItem.removeActualValueListener(itemActualValueListener);
	}

	@Override
	public void disconnect() {
		if ((label != null) && (optionItem != null)) {
			unstallListeners();
			label = null;
			optionItem = null;
		}
	}
}
