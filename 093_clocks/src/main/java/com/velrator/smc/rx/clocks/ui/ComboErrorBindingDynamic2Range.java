package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

/**
 * This class is to show a combo box with error based on option selection.
 * Condition of each item is dynamic based on selected vcc
 * 
 */
public class ComboErrorBindingDynamic2Range extends ComboErrorBindingOption {
	protected Option optVcc;

	/**
	 * Constructor of ComboErrorBindingDynamic2Range
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	public ComboErrorBindingDynamic2Range(ComboBox<String> combo, ImageView decoration, Option option) {
		// The super constructor calls the overridden initVariables, so optVcc is set before the
		// first refresh.
		super(combo, decoration, option);
	}
	
	/**
	 * Initialize variable for this class
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	@Override
	protected void initVariables(ComboBox<String> combo, ImageView decoration, Option option) {
		super.initVariables(combo, decoration, option);
		this.optVcc  = option.getClockAllocator().getSettingService().getOption("vccinput");
	}
	
	/**
	 * Show the decoration
	 */
	@Override
	protected void showDecoration(String message) {
		super.showDecoration(message == null ? null : message.replace("xxx", getRangeMax()));
	}

	/**
	 * Get range max value based on vcc selected value.
	 * 
	 * @return
	 */
	protected String getRangeMax() {
		// vcc 2.7 or above gives "16" and below it gives "8", e.g. 2.5 gives "8". Without a vcc
		// option the result is "16".
		if (this.optVcc != null) {
			Double vcc = Double.valueOf(this.optVcc.getSelection().getValue());
			if (vcc >= 2.7) {
				return "16";
			}
			return "8";
		}
		return "16";
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for this class
	 */
	@Override
	protected void installListeners() {
		super.installListeners();
		if (optVcc != null) {
			// A vcc value change refreshes the decoration so that the message shows the new
			// maximum.
			optVcc.getSelection().addValueListerner(itemValueListener);
		}
	}
	
	/**
	 * Remove all listeners.
	 */
	@Override
	protected void unstallListeners() {
		super.unstallListeners();
		if (optVcc != null) {
			optVcc.getSelection().removeValueListener(itemValueListener);
		}
	}
}
