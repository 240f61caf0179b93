/*
 * Label binding that fills the {Actual}, {Min} and {Max} placeholders in its label text from the
 * ClockPromptCalculator adapted from the option's current selection, and mirrors the option's
 * enabled state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToRange extends
		LabelTextBindingToOptionActualValue {

	public LabelTextBindingToRange(Label label, IOption option) {
		super(label, option);
	}

	@Override
	protected void refreshText() {
		IItem activeItem = option.getSelection();
		label.setEnabled(option.getEnabled());
		// The adapter must be a ClockPromptCalculator or null; the cast fails for any other
		// calculator type.
		ClockPromptCalculator calculator = (ClockPromptCalculator) activeItem
				.getAdapter(IItemValueCalculator.class);
		// Without a calculator only the enabled state changes; the text keeps its previous value.
		if (null != calculator) {
			String text = labelText.replace("{Actual}",
					calculator.getActualInput());
			text = text.replace("{Min}", calculator.getMinValue());
			text = text.replace("{Max}", calculator.getMaxValue());
			label.setText(text);
		}
	}
}
