/*
 * Displays an option's selected item value in a non-editable text field, formatted with six
 * decimals and a dot separator before Utils.removeTrailingZero. A disabled option whose item id is
 * textoutputitem shows a dash instead. The item is taken once at construction; its value changes
 * and the option's enable changes rerun refreshText until disconnect removes both listeners.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ItemEvent;
import com.velrator.smc.riscv.clocks.model.listener.ItemValueListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.Locale;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;

/**
 * Display read only text and option of UI components
 *
 */
public class ReadOnlyTextBindingOption {
	protected TextField text;
	protected Item item;
	protected Option option;
	
	/**
	 * Link between text and option we want to disable/enable.
	 * @param  text
	 * @param option
	 */
	public ReadOnlyTextBindingOption(TextField text, Option option) {
		if (text == null || option == null) {
			return;
		}
		
		this.text = text;
		this.option = option;
		// The item selected at this moment is the one whose value listener is added.
		this.item = option.getSelection();
		
		// Make sure the text field is read_only
		this.text.setEditable(false);
		if (this.option.getTooltip() != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(text, tooltip);			
			tooltip.setText(Utils.getTooltip(option));
		}
		
		refreshText();
		installListeners();
	}
	
	protected void refreshText() {
		// Only the item with id textoutputitem shows a dash when disabled; other items keep
		// showing their value.
		if(item.getId().equals("textoutputitem") && !option.getEnabled()){
			text.setText("-");
		} else {
			String value = formatDisplayValue(item.getValue());
			text.setText(Utils.removeTrailingZero(value));
		}
	}
	
	private String formatDisplayValue(String value) {
		try {
			// Locale.ENGLISH keeps the dot as separator whatever the system locale; for example,
			// "12.5" becomes "12.500000".
			return String.format(Locale.ENGLISH, "%.6f", Double.valueOf(value));
		} catch (NumberFormatException e) {
			// Non-numeric values are shown as they are
			Utils.logException(e);
			return value;
		}
	}	
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		if (text == null || option == null) {
			return;
		}

		// Listeners are removed while item and option are still set.
		unstallListeners();
		
		text = null;
		item = null;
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
			refreshText();
		}		
	};

	private ItemValueListener itemValueListener = new ItemValueListener() {
		@Override
		public void valueChanged(ItemEvent event) {
			refreshText();
		}		
	};
}
