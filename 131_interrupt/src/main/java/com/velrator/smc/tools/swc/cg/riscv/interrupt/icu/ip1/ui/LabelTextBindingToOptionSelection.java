/*
 * Keeps a label's text in step with an option. While the "NoFlt" item is active the text is blank;
 * otherwise it shows the selected item's actual input. Refreshes come from selection changes and
 * from input changes on any item's value calculator. When the label is disposed, the binding
 * removes all of its listeners.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui;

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

public class LabelTextBindingToOptionSelection {
	protected Label label;
	protected IOption option;

	public LabelTextBindingToOptionSelection(Label label, IOption option) {
		// With a null label or option, the binding stays inert: no listener is installed, and
		// disconnect also does nothing.
		if (label != null && option != null) {
			this.label = label;
			this.option = option;
			refreshText();
			installListeners();
		}
	}

	protected void refreshText() {
		// When the selected item lacks a value calculator, the label keeps its old text. Otherwise
		// "xxx" in the template becomes the actual input; for example, a template "xxx MHz" with
		// input "32" reads "32 MHz".
		if(this.option.isActive("NoFlt")){
			this.label.setText("");
		}else{
			IItem activeItem=option.getSelection();
			IItemValueCalculator calculator=activeItem.getAdapter(IItemValueCalculator.class);
			if(calculator!=null){
				this.label.setText(Messages.lblClockActValue.replace("xxx", calculator.getActualInput()));
			}
		}
	}

	public void disconnect() {
		// Listeners are removed before the fields are cleared, because removal uses both. The null
		// check makes a repeat call do nothing.
		if (this.label != null && this.option != null) {
			unstallListeners();
			this.label = null;
			this.option = null;
		}
	}

	private DisposeListener disposeListener = new DisposeListener() {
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

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		// Every item's calculator is watched, not only the selected one, so a change of selection
		// needs no re-registration.
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (calculator != null) {
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		label.addDisposeListener(disposeListener);
	}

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
		// syncExec runs the refresh on the label's UI thread and blocks the caller until it has
		// finished.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshText();
			}
		});
	}
}
