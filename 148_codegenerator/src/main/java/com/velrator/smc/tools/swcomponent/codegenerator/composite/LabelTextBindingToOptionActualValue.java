/*
 * Shows the actual value of the option's selected item in a label and enables the label with the
 * option. The label's text at binding time is kept as the template, and each refresh fills it
 * through the shared fillTemplate with the selected item's calculator. Refreshes are triggered by
 * the option's enable events, its selection events, and the actual-input events of every item's
 * calculator. All of them run refreshText on the label's display thread through syncExec.
 * Disposing the label removes every listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the calculated actual value of the option's selected item in the label, with the same
 * template placeholders as LabelTextBindingToItemActualValue. The label is enabled with the
 * option.
 */
public class LabelTextBindingToOptionActualValue {

	protected Label label;
	protected IOption option;
	protected String labelText;

	public LabelTextBindingToOptionActualValue(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		// The template must be saved before refreshText changes the label; afterwards the
		// placeholders are gone from the label's text.
		this.labelText = label.getText();
		refreshText();
		// Listeners are registered after the first refresh, so the label shows the current value
		// from the start.
		installListeners();
	}

	protected void refreshText() {
		// The selection is read again on every refresh, so a selection change needs no stored
		// state here.
		IItem activeItem = option.getSelection();
		// The enabled state is set before the calculator check, so it is updated even when the
		// selected item has no calculator.
		label.setEnabled(option.getEnabled());
		IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
		// When the selected item has no calculator, the label keeps whatever text it last showed.
		if (calculator != null) {
			// The placeholders are filled from the saved template, not from the label's current
			// text, so every refresh starts from the original placeholders.
			label.setText(LabelTextBindingToItemActualValue.fillTemplate(labelText, calculator));
		}
	}

	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addEnableListener(optionEnableListener);
		option.addSelectionListener(optionSelectionListener);
		// Every item's calculator is watched, so a later selection change needs no re-registration.
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		label.addDisposeListener(disposeListener);
	}

	/**
	 * The items are fetched again here, and each calculator is looked up through getAdapter again.
	 * Removal reaches the calculators registered in installListeners only if these calls return
	 * the same objects.
	 */
	private void unstallListeners() {
		option.removeEnableListener(optionEnableListener);
		option.removeSelectionListener(optionSelectionListener);
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		// The dispose listener is removed last; removing it stops a second disconnect attempt from
		// this label.
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Refreshes the text on the UI thread.
	 */
	private void synRefreshText() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			// Only the enabled state changes on this path, but refreshText also rewrites the text
			// from the template.
			synRefreshText();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshText();
		}
	};

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			// Because every item's calculator is watched, this also fires for items that are not
			// selected; the refresh still shows only the selected item's value.
			synRefreshText();
		}
	};
}
