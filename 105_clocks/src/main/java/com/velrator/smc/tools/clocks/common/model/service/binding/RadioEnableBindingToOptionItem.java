/*
 * Disables a radio button when either its option or its own StaticItem is disabled. The state is
 * applied at construction and re-evaluated on enable events from both sources. disconnect removes
 * the listeners and clears the references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;

import javafx.scene.control.RadioButton;

public class RadioEnableBindingToOptionItem implements IControlBinding {

	protected RadioButton radioButton;
	protected OptionItem optionItem;
	protected StaticItem staticItem;

	private IOptionEnableListener optionEnableListener = e -> refreshRadioEnable();
	private IItemEnableListener itemEnableListener = e -> refreshRadioEnable();

	public RadioEnableBindingToOptionItem(final RadioButton radioButton, final OptionItem optionItem,
			final StaticItem staticItem) {
		if ((radioButton != null) && (optionItem != null) && (staticItem != null)) {
			this.radioButton = radioButton;
			this.optionItem = optionItem;
			this.staticItem = staticItem;
			refreshRadioEnable();
			installListeners();
		}
	}

	protected void refreshRadioEnable() {
		// The non-short-circuit | evaluates both getters; the button is enabled only when both are
		// true. Example: option enabled and item disabled gives false | true, so the button is
		// disabled.
		radioButton.setDisable(!(optionItem.getEnable()) | !(staticItem.getEnable()));
	}

	private void installListeners() {
		optionItem.addEnableListener(optionEnableListener);
		staticItem.addEnableListener(itemEnableListener);
	}

	private void unstallListeners() {
		staticItem.removeEnableListener(itemEnableListener);
		optionItem.removeEnabledListener(optionEnableListener);
	}

	@Override
	public void disconnect() {
		if (radioButton != null && optionItem != null && staticItem != null) {
			// Listeners are removed while the references are still set, since unstallListeners
			// uses them.
			unstallListeners();
			radioButton = null;
			optionItem = null;
			staticItem = null;
		}
	}

}
