/*
 * Mirrors an option's enabled state onto a label's disable property. This happens once at
 * construction and again on each enable change of the option, until disconnect removes the
 * listener and clears the references.
 */
package com.velrator.smc.riscv.clocks.ui;

import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.OptionEvent;

import javafx.scene.control.Label;

/**
 * The bind between label and option enable state
 *
 */
public class LabelEnableBindingOptionEnable {
	protected Label label;
	protected Option option;
	
	/**
	 * Link between label with option we want to disable/enable.
	 * @param label
	 * @param option
	 */
	public LabelEnableBindingOptionEnable(Label label, Option option) {
		// With a null label or option nothing is bound, and disconnect stays a no-op.
		if (label == null || option == null) {
			return;
		}
		
		this.label = label;
		this.option = option;
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable() {
		label.disableProperty().set(!option.getEnabled());
	}
	
	/**
	 * Disconnect all the listeners.
	 */
	public void disconnect() {
		if (label == null || option == null) {
			return;
		}

		// The listener is removed before option is nulled, because removal goes through the
		// option.
		unstallListeners();
		
		label = null;
		option = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optEnableListener);
	}
	
	private void unstallListeners() {
		option.removeEnableListener(optEnableListener);		
	}

	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			refreshEnable();
		}		
	};	
}
