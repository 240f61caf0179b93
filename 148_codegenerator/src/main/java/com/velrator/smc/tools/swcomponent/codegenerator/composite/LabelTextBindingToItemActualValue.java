package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the item's calculated actual value in the label. The label's text at binding time is the
 * template: "xxx" and "{Actual}" take the actual input, and while the calculator reports an error
 * "{Error}", "{Roof}" and "{Bottom}" take the error values. The label is enabled with the item's
 * option.
 */
public class LabelTextBindingToItemActualValue {

	protected Label label;
	protected IItem item;
	protected String labelText;

	public LabelTextBindingToItemActualValue(Label label, IItem item) {
		if (label == null || item == null) {
			return;
		}
		this.label = label;
		this.item = item;
		this.labelText = label.getText();
		refreshText();
		installListeners();
	}

	protected void refreshText() {
		label.setEnabled(item.getOption().getEnabled());
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			label.setText(fillTemplate(labelText, calculator));
		}
	}

	/**
	 * Fills the placeholders of the template from the calculator.
	 */
	static String fillTemplate(String template, IItemValueCalculator calculator) {
		String text = template.replace("xxx", calculator.getActualInput());
		text = text.replace("{Actual}", calculator.getActualInput());
		if (calculator.hasError()) {
			text = text.replace("{Error}", calculator.getError());
			if (calculator.hasErrorRoof()) {
				text = text.replace("{Roof}", calculator.getErrorRoof());
			}
			if (calculator.hasErrorBottom()) {
				text = text.replace("{Bottom}", calculator.getErrorBottom());
			}
		}
		return text;
	}

	public void disconnect() {
		if (label == null || item == null) {
			return;
		}
		unstallListeners();
		label = null;
		item = null;
	}

	private void installListeners() {
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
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

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();
		}
	};
}
