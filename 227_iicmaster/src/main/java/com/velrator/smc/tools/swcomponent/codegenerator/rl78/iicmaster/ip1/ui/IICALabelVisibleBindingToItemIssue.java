/*
 * Shows an SWT label only while item1's option is enabled and at least one of the two items' value
 * calculators reports an error. The constructor sets the initial visibility, then attaches one
 * shared listener to each calculator, an enable listener to item1's option only, and a dispose
 * listener to the label; each event re-runs refreshVisible. Disposing the label, or calling
 * disconnect, removes these listeners and nulls the fields, and the binding cannot be reattached
 * afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class IICALabelVisibleBindingToItemIssue {

	protected Label label;
	protected IItem item1;
	protected IItem item2;

	public IICALabelVisibleBindingToItemIssue(Label label, IItem item1, IItem item2) {
		// A null argument makes the constructor return before storing anything, so every field
		// stays null and disconnect later returns at once.
		if (null == label) {
			return;
		}

		if (null == item1 || null == item2) {
			return;
		}

		this.label = label;
		this.item1 = item1;
		this.item2 = item2;
		refreshVisible();
		installListeners();
	}

	protected void refreshVisible() {
		// Only item1's enabled state is checked; a disabled item2 does not hide the label.
		if (!item1.getOption().getEnabled()) {
			label.setVisible(false);
			return;
		}

		IItemValueCalculator calculator1 = item1.getAdapter(IItemValueCalculator.class);
		IItemValueCalculator calculator2 = item2.getAdapter(IItemValueCalculator.class);
		
		boolean hasError = false;
		
		// An item without a calculator adapter counts as having no error.
		if (calculator1 != null) {
			hasError = hasError || calculator1.hasError();
		}
			
		if (calculator2 != null) {
			hasError = hasError || calculator2.hasError();
		}
		
		label.setVisible(hasError);
	}

	private void installListeners() {
		// The same listener instance goes to both calculators, so a change from either one
		// refreshes the label.
		IItemValueCalculator calculator = item1.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}

		calculator = item2.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		
		item1.getOption().addEnableListener(IOptionEnableListener);

		label.addDisposeListener(disposeListener);

	}

	/**
	 * The adapters are looked up again here, so each removal reaches the same calculator only if
	 * getAdapter still returns it.
	 */
	private void unstallListeners() {
		IItemValueCalculator calculator = item1.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		
		calculator = item2.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		
		item1.getOption().removeEnableListener(IOptionEnableListener);

		label.removeDisposeListener(disposeListener);
	}

	public void disconnect() {
		if (null == label || null == item1 || null == item2) {
			return;
		}

		// Listeners are removed before the fields are nulled, because unstallListeners reads
		// label, item1 and item2.
		unstallListeners();

		label = null;
		item1 = null;
		item2 = null;
	}

	/**
	 * Disposal of the label leads to disconnect, so no listener stays on the items after the
	 * widget is gone.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		public void actualInputChanged(ItemValueCalculatorEvent itemValueCalculatorEvent) {
			refreshVisible();
		}
	};
	
	private IOptionEnableListener IOptionEnableListener = new IOptionEnableListener() {
		public void enableChanged(OptionEnableEvent optionEnableEvent) {
			refreshVisible();
		}
	};
}
