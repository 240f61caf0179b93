/*
 * Shows a warning icon beside a text field when the item's condition rejects the item's current
 * value for an enabled option. Option enable changes and item value changes rerun
 * refreshDecoration, and the icon's tooltip is set from the item's tooltip each time the icon is
 * shown. disconnect removes both listeners and clears the references.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Condition;
import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ItemEvent;
import com.velrator.smc.riscv.clocks.model.listener.ItemValueListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

/**
 * The bind between text warning and option of table
 *
 */
public class TextWarningBindingItem {
	protected TextField text;
	protected Item item;
	protected ImageView decoration;
	protected Option option;
	
	/**
	 * The bind between text warning and option of table
	 * @param text
	 * @param decoration
	 * @param item
	 */
	public TextWarningBindingItem(TextField text, ImageView decoration, Item item) {
		if (text == null || decoration == null || item.getParent() == null) {
			return;
		}
		
		this.text = text;
		this.item = item;
		this.decoration = decoration;
		this.option = (Option)item.getParent();
		refreshDecoration();
		installListeners();
	}
	
	protected void refreshDecoration() {
		// A disabled option never warns, so its condition is not checked at all.
		if (!option.getEnabled()) {
			hideDecoration();
			return;
		}
		
		Condition cond = item.getCondition();
		if (cond == null){
			// No limitation
			hideDecoration();
			return;
		}
		// The condition receives the option id along with the stored item value.
		if (!cond.checkIsValidedWithNewValue(this.option.getId(), item.getValue())) {
			showDecoration(item.getTooltip());
		} else {
			hideDecoration();
		}
	}
	
	protected final void hideDecoration() {
		decoration.setVisible(false);
	}
	
	/**
	 * Each call installs a new Tooltip on the decoration. With a null message the icon is shown
	 * without installing a new tooltip.
	 */
	protected final void showDecoration(String message) {
		if (message != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(decoration, tooltip);
			tooltip.setText(message);
		}
		decoration.setVisible(true);
	}
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		// The text field is part of this guard, so a binding whose fields were cleared or never
		// set is skipped.
		if (text == null || decoration == null || item == null) {
			return;
		}

		unstallListeners();
		
		text = null;
		item = null;
		decoration = null;
		option = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		item.addValueListerner(itemValueListener);
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);
		item.removeValueListener(itemValueListener);
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshDecoration();
		}		
	};
	
	private ItemValueListener itemValueListener = new ItemValueListener() {
		@Override
		public void valueChanged(ItemEvent event) {
			refreshDecoration();
		}		
	};
}
