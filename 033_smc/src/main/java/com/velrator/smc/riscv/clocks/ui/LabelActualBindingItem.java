/*
 * Shows a figure derived from an option inside a label and greys the label out when the option is
 * disabled. The label's initial text serves as a template whose xxx placeholder is replaced on
 * each refresh with the leading number of the selected item's name times 0.125. Enable and
 * selection changes on the option, and value changes on any of its items, all rerun
 * refreshLabelActual. disconnect removes these listeners.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.ItemEvent;
import com.velrator.smc.riscv.clocks.model.listener.ItemValueListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;
import com.velrator.smc.riscv.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.Locale;

import javafx.scene.control.Label;
import javafx.scene.paint.Color;

/**
 * The bind between label with multiple line of text field and option of check box
 *
 */
public class LabelActualBindingItem {
	protected Label label;
	protected Item item;
	protected Option option;
	/**
	 * The template is captured once, so later refreshes can still find xxx after the label text
	 * has been replaced.
	 */
	private String actualString;
	
	/**
	 * Link between label with multiple line and option we want to disable/enable.
	 * 
	 * @param label
	 * @param item - item of the option
	 */
	public LabelActualBindingItem(Label label, Item item) {
		// Only the label and the item's parent are checked, and the parent must be an Option for
		// the cast below.
		if (label == null || item.getParent() == null) {
			return;
		}
		
		this.label = label;
		this.actualString = label.getText();
		this.item = item;
		this.option = (Option)item.getParent();
		refreshLabelActual();
		installListeners();
	}
	
	protected void refreshLabelActual() {
		label.disableProperty().set(!option.getEnabled());
		if(option.getEnabled()){
			label.setTextFill(Color.web("#0066cc"));
		} else {
			label.setTextFill(Color.GRAY);
		}
		
		try{
			String input = option.getSelection().getName();
			// Take the number before the first space
			String[] inputStr = input.split(" ");
			// For example, a name starting with "400 " gives 400 * 0.125 = 50.0, formatted with a
			// dot as 50.00 before Utils.removeTrailingZero is applied.
			double actualValue = Double.parseDouble(inputStr[0]) * 0.125;
			String actual = String.format(Locale.ENGLISH, "%.2f", actualValue);
			label.setText(actualString.replace("xxx", Utils.removeTrailingZero(actual)));
		}
		catch (NumberFormatException e) {
			Utils.logException(e);			
		}
	}
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		if (label == null || item == null) {
			return;
		}

		unstallListeners();
		
		label = null;
		item = null;
		option = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
		// The value listener goes on every item of the option, not just the selection, so a value
		// change on any item refreshes the label.
		for(Item sub: option.getItems()){
			sub.addValueListerner(itemValueListener);
		}
		option.addSelectionListener(optionSelectionListener);
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);		
		option.removeSelectionListener(optionSelectionListener);		
		for(Item sub: option.getItems()){
			sub.removeValueListener(itemValueListener);
		}
		
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshLabelActual();
		}		
	};
	
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
		@Override
		public void selectionChanged(OptionEvent event) {
			refreshLabelActual();
		}		
	};

	private ItemValueListener itemValueListener = new ItemValueListener() {
		@Override
		public void valueChanged(ItemEvent event) {
			refreshLabelActual();
		}		
	};
}
