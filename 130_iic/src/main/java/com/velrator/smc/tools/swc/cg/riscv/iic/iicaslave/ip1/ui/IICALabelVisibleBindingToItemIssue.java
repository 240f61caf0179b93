/*
 * Shows a warning label only while the first item's option is enabled and at least one of the two
 * items' value calculators reports an error. The constructor sets the first state at once and then
 * re-evaluates it on each calculator input change and each enable change of the first item's
 * option. Disposing the label runs disconnect, which removes every listener and clears the fields.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the label while the option of item1 is enabled and the value calculator of either item
 * reports an error, until the label is disposed.
 */
public class IICALabelVisibleBindingToItemIssue {

	private Label label;
	private IItem item1;
	private IItem item2;

	/**
	 * One listener instance is shared by both calculators, so the same object can be removed from
	 * each in disconnect.
	 */
	private final IItemValueCalculatorListener calculatorListener = new IItemValueCalculatorListener() {
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			refreshVisible();
		}
	};

	private final IOptionEnableListener enableListener = new IOptionEnableListener() {
		public void enableChanged(OptionEnableEvent event) {
			refreshVisible();
		}
	};

	/**
	 * If any argument is null the fields stay null, nothing is registered, and a later disconnect
	 * returns at once.
	 */
	public IICALabelVisibleBindingToItemIssue(Label label, IItem item1, IItem item2) {
		if (label == null || item1 == null || item2 == null) {
			return;
		}
		this.label = label;
		this.item1 = item1;
		this.item2 = item2;
		// Runs before any listener is added, so the label starts in the right state without
		// waiting for an event.
		refreshVisible();
		for (IItem item : new IItem[] { item1, item2 }) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.addItemValueCalculatorListener(calculatorListener);
			}
		}
		// Only the first item's option enable state is listened to. The second item's option
		// enable state has no effect on visibility.
		item1.getOption().addEnableListener(enableListener);
		label.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				disconnect();
			}
		});
	}

	protected void refreshVisible() {
		// Example: option enabled, first item fine, second in error gives visible. If the option
		// is disabled, the label is hidden whatever the errors are.
		label.setVisible(item1.getOption().getEnabled() && (hasError(item1) || hasError(item2)));
	}

	/**
	 * An item without a value calculator never counts as an error.
	 */
	private static boolean hasError(IItem item) {
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		return calculator != null && calculator.hasError();
	}

	/**
	 * Repeat calls are harmless because the label is nulled at the end and checked first.
	 */
	public void disconnect() {
		if (label == null) {
			return;
		}
		for (IItem item : new IItem[] { item1, item2 }) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.removeItemValueCalculatorListener(calculatorListener);
			}
		}
		item1.getOption().removeEnableListener(enableListener);
		label = null;
		item1 = null;
		item2 = null;
	}
}
