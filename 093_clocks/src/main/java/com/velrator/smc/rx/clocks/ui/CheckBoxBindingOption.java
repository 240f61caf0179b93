package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

/**
 * This class is to show a button is selected or not based on option active.
 * 
 */
public class CheckBoxBindingOption {
	protected CheckBox button;
	protected Option option;
	/**
	 * Constructor of CheckBoxBindingOption
	 * 
	 * @param button
	 * @param option
	 */
	public CheckBoxBindingOption(CheckBox button, Option option) {
		// With a null argument the fields stay null, so the object is never bound and disconnect
		// does nothing.
		if (button == null || option == null)
			return;
		this.button = button;
		this.option = option;
		this.button.setText(this.option.getName());
		// The button is set before its listener is installed, so this first update is not written
		// back to the option.
		refreshSelection();
		installListeners();
	}
	
	/**
	 * Show button is selected or not based on option active
	 */
	protected void refreshSelection() {
		// The box is ticked only while the item with id "check" is the active one.
		button.setSelected(option.isActive("check"));
	}
	
	/**
	 * Remove all listeners from this class
	 */
	public void disconnect() {
		if (button == null || option == null)
			return;
		unstallListeners();
		button = null;
		option = null;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for this class
	 */
	private void installListeners() {
		option.addSelectionListener(optSelectionListener);
		button.selectedProperty().addListener(buttonSelectionlistener);
	}
	
	/**
	 * Remove all listeners from this class
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optSelectionListener);
		button.selectedProperty().removeListener(buttonSelectionlistener);
	}
	
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
		public void selectionChanged(OptionEvent event) {
			CheckBoxBindingOption.this.refreshSelection();
		}
	};
	
	private ChangeListener<Boolean> buttonSelectionlistener = new ChangeListener<Boolean>() {
		public void changed(ObservableValue<? extends Boolean> observable,
				Boolean oldValue, Boolean newValue) {
			// The checkbox state maps to item ids "check" or "uncheck". The option's selection
			// event calls refreshSelection, which sets the same value, so the change listener does
			// not fire again.
			if (newValue) option.setSelection("check");
			else option.setSelection("uncheck");
		}
	};
}
