package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binding IOption and Label, when select an item, the Label text is update. Only for actual value label. Dynamically get 
 * input variables to update the actual interval time in the label.
 */

public class LabelTextBindingToOptionSelection {
	// ---------------------
	// instance members
	// ---------------------
	protected Label label;

	protected IOption option;

	// ---------------------
	// constructor
	// ---------------------
	public LabelTextBindingToOptionSelection(Label label, IOption option) {
		// If either argument is null, the object stays inert: no text is set and no listeners are
		// installed.
		super();
		// check parameters
		if ((label != null) && (option != null)) {
			// remember the label and option
			this.label = label;
			this.option = option;

			// set label text for the first time
			refreshText();

			// install listeners
			installListeners();
		}
	}

	// ---------------------
	// refresh label
	// ---------------------

	// Use dynamic to get the input variable to calculate the result and write on the text.
	protected void refreshText() {
		// An active ELC state takes precedence over any calculated value.
		if (option.isActive("ELC")) {
			label.setText(Messages.lblSetELC);
		} else {
			IItem activeItem = option.getSelection();
			IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				// Only ClockSource uses the clock template; every other id uses the sampling
				// template. "xxx" is replaced by the calculator output, so "at xxx" with "2"
				// becomes "at 2". An item without a calculator leaves the text unchanged.
				if(option.getId().equals("ClockSource")){
					label.setText(Messages.lblClockActualValue.replace("xxx", calculator.getActualInput()));
				}else{
					label.setText(Messages.lblSamplingFreqValue.replace("xxx", calculator.getActualInput()));
				}
					
			}		
		}
	}

	// ---------------------
	// dispose
	// ---------------------
	public void disconnect() {
		// After the first call the fields are null, so repeated calls do nothing. Listeners are
		// removed before the fields are cleared.
		if ((label != null) && (option != null)) {
			// uninstall listeners
			unstallListeners();

			// clear label and option
			label = null;
			option = null;
		}
	}

	// ---------------------
	// structural
	// ---------------------
	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);

		// Every item's calculator is watched, not just the selected one, so a selection change
		// needs no re-registration.
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}

		label.addDisposeListener(disposeListener);
	}

	/**
	 * This must mirror installListeners exactly, so that every listener added is removed.
	 */
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);

		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}

		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshText() {
		// Events can arrive off the UI thread. syncExec runs the refresh on the display thread and
		// blocks the caller until it finishes.
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshText();
			}

		});
	}

	// ---------------------
	// listeners
	// ---------------------
	private DisposeListener disposeListener = new DisposeListener() {

		// Detaching on dispose keeps later events from touching a disposed label.
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}

	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshText();
		}

	};

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();
		}

	};

}
