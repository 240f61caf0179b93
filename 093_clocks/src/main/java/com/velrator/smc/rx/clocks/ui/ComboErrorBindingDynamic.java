package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

/**
 * This class is to show a combo box with error based on option selection.
 * Condition of each item is dynamic based on selected vcc.
 * 
 */
public class ComboErrorBindingDynamic extends ComboErrorBindingOption {
	protected Option optVcc;
	protected String maxRange1;
	protected String maxRange2;
	protected String maxRange3;

	/**
	 * Constructor of ComboErrorBindingDynamic
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	public ComboErrorBindingDynamic(ComboBox<String> combo, ImageView decoration, Option option) {
		// The super constructor calls the overridden initVariables and installListeners, so optVcc
		// and the default maxima are set before the first refresh.
		super(combo, decoration, option);
	}

	/**
	 * Constructor of ComboErrorBindingDynamic
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 * @param max1
	 * @param max2
	 * @param max3
	 */
	public ComboErrorBindingDynamic(ComboBox<String> combo, ImageView decoration, Option option,
			String max1, String max2, String max3) {
		// The given maxima replace the defaults only after the super constructor returns, so the
		// first refresh uses "32", "16" and "8".
		super(combo, decoration, option);
		this.maxRange1 = max1;
		this.maxRange2 = max2;
		this.maxRange3 = max3;
	}

	/**
	 * Initialize variable for this class.
	 * 
	 * @param combo
	 * @param decoration
	 * @param option
	 */
	@Override
	protected void initVariables(ComboBox<String> combo, ImageView decoration, Option option) {
		super.initVariables(combo, decoration, option);
		// Null when the "vccinput" option is missing or masked. Range checks then fall back to
		// maxRange1.
		this.optVcc  = option.getClockAllocator().getSettingService().getOption("vccinput");
		this.maxRange1   = "32";
		this.maxRange2   = "16";
		this.maxRange3   = "8";
	}
	
	/**
	 * Show the decoration.
	 */
	@Override
	protected void showDecoration(String message) {
		// The placeholder "xxx" in the message is replaced by the maximum for the current vcc.
		super.showDecoration(message == null ? null : message.replace("xxx", getRangeMax()));
	}

	/**
	 * Get range max value based on vcc value.
	 * 
	 * @return
	 */
	protected String getRangeMax() {
		// With the defaults, vcc 3.3 gives "32", 2.5 gives "16" and 2.0 gives "8". The selection
		// value must parse as a number.
		String max = this.maxRange1;

		if (this.optVcc != null) {
			Double vcc = Double.valueOf(this.optVcc.getSelection().getValue());
			if (vcc < 2.4) {
				max = this.maxRange3;
			} else if (vcc < 2.7) {
				max = this.maxRange2;
			}
		}
		return max;
	}
	
	/*************************************************************************************************************
	 * Define listeners
	 ************************************************************************************************************/
	/**
	 * Install listeners for this class.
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
