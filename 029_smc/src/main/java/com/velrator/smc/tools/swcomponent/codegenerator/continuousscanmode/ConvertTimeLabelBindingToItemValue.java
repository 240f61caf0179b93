/*
 * Binds an SWT label to an item's value calculator. The label's original text is kept as a
 * template, and each "xxx" in it is replaced by the calculator's actual input. The constructor
 * fills the text once. It then registers a calculator listener that refreshes the text on the
 * label's display thread, and a dispose listener that calls disconnect so both listeners are
 * removed when the label goes away. If the item has no IItemValueCalculator adapter, the text
 * stays as it was and only the dispose listener is installed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class ConvertTimeLabelBindingToItemValue {
	private Label label;
	private IItem item;
	/**
	 * Captured before the first refresh, so every later refresh substitutes into the untouched
	 * template and never into a text already replaced.
	 */
	private String labelText;

	public ConvertTimeLabelBindingToItemValue(Label label , IItem item) {
		this.label = label;
		this.labelText = label.getText();
		this.item = item;
		refreshText();
		// The two listener fields are set by their initializers before this constructor body runs,
		// so both are non-null when registered here.
		installListeners();
	}

	private void refreshText() {
		IItemValueCalculator calculator = this.item.getAdapter(IItemValueCalculator.class);
		if(calculator != null) {
			// For example, the template "Actual xxx" with actual input "1.250" becomes "Actual
			// 1.250".
			label.setText(labelText.replaceAll("xxx", calculator.getActualInput()));
		}
	}

	private void installListeners() {
		IItemValueCalculator calculator = this.item.getAdapter(IItemValueCalculator.class);
		if(calculator != null) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		this.label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		IItemValueCalculator calculator = this.item.getAdapter(IItemValueCalculator.class);
		if(calculator != null) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		this.label.removeDisposeListener(disposeListener);
	}

	/**
	 * Removes both listeners and clears the references; refreshText and synRefreshText dereference
	 * label and item, so this object must not be refreshed afterwards.
	 */
	public void disconnect()  {
		this.unstallListeners();
		label = null;
		item = null;
	}

	private void synRefreshText() {
		// syncExec blocks the caller until refreshText has run on the label's display thread, so
		// the widget is only touched there whichever thread fires the event.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshText();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();
		}
	};
}
