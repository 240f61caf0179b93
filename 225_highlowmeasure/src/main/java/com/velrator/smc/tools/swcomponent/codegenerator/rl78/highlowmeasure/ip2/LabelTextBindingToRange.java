package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Label text binding to actual value, min/max value of TAU IP2.
 * 
 */
public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue {

	/**
	 * Constructs a binding between a label whose text will be set and an
	 * option, of which the actual  value (frequency), min value and
	 * max value will be shown in the label text.
	 * 
	 * @param label
	 *            The label to be bound to the option, not null.
	 * @param option
	 *            The option linked to by the label, not null.
	 */
	public LabelTextBindingToRange(Label label, IOption option) {
		super(label, option);
	}
		
	/**
	 * The enabled state is refreshed on every call; the text changes only when the selected item
	 * adapts to a calculator.
	 */
	protected void refreshText() {
		IItem activeItem = option.getSelection();

		// to refresh the enablity
		label.setEnabled(option.getEnabled());
		
		// The adapter must be a ClockPromptCalculator or the cast fails; its min and max must be
		// non-null, as String.replace rejects a null replacement.
		ClockPromptCalculator calculator = (ClockPromptCalculator)activeItem.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			// replace the placeholders with the calculated values
			String text = labelText.replace("{Actual}", calculator.getActualInput());
			text = text.replace("{Min}", calculator.getMinValue());
			text = text.replace("{Max}", calculator.getMaxValue());
			label.setText(text);
		}
	}
}
