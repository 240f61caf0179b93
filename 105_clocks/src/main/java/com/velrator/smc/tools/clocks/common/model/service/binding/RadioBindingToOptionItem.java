/*
 * Groups separate bindings for one radio button and one StaticItem of an option: enable state,
 * selection and, optionally, an error decoration. Every constructor creates the enable and
 * selection bindings. The two longer constructors also create an error binding, whose text is
 * either fixed or supplied by an IMessageProvider. disconnect forwards to each binding that was
 * created, so a caller only needs to keep this object.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;

import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RadioBindingToOptionItem implements IControlBinding {

	private RadioEnableBindingToOptionItem enableBinding;
	private RadioSelectionBindingToOptionItem selectionBinding;
	private RadioErrorBindingToOptionItem errorBinding;

	public RadioBindingToOptionItem(final RadioButton radioButton, final OptionItem optionItem,
			final StaticItem staticItem) {
		// If a required argument is null, every sub-binding stays null and disconnect does
		// nothing.
		if ((radioButton != null) && optionItem != null && staticItem != null) {
			this.enableBinding = new RadioEnableBindingToOptionItem(radioButton, optionItem, staticItem);
			this.selectionBinding = new RadioSelectionBindingToOptionItem(radioButton, optionItem, staticItem);
		}
	}

	public RadioBindingToOptionItem(final RadioButton radioButton, final OptionItem optionItem,
			final StaticItem staticItem, final ImageView decoration,
			final String errorMessage) {
		if ((radioButton != null) && optionItem != null && staticItem != null) {
			this.enableBinding = new RadioEnableBindingToOptionItem(radioButton, optionItem, staticItem);
			this.selectionBinding = new RadioSelectionBindingToOptionItem(radioButton, optionItem, staticItem);
			// decoration is not checked here; it is passed to the error binding as given.
			this.errorBinding = new RadioErrorBindingToOptionItem(radioButton, decoration, optionItem, staticItem,
					errorMessage);
		}
	}

	public RadioBindingToOptionItem(final RadioButton radioButton, final OptionItem optionItem,
	        final StaticItem staticItem, final ImageView decoration,
	        final IMessageProvider messageProvider) {
		if ((radioButton != null) && optionItem != null && staticItem != null) {
			this.enableBinding = new RadioEnableBindingToOptionItem(radioButton, optionItem, staticItem);
			this.selectionBinding = new RadioSelectionBindingToOptionItem(radioButton, optionItem, staticItem);
			this.errorBinding = new RadioErrorBindingToOptionItem(radioButton, decoration, optionItem, staticItem,
			        messageProvider);
		}
	}

	@Override
	public void disconnect() {
		// errorBinding stays null after the first constructor, so each sub-binding is checked
		// before being disconnected.
		if (enableBinding != null) {
			enableBinding.disconnect();
		}
		if (selectionBinding != null) {
			selectionBinding.disconnect();
		}
		if (errorBinding != null) {
			errorBinding.disconnect();
		}
	}
}
