/*
 * Fills a label from its template by replacing {Actual}, {Min} and {Max} with the figures that
 * ClockPromptCalculator computed for the bound option's selected item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * 
 * Label text binding to range.
 * 
 */
public class LabelTextBindingToRange extends LabelTextBindingToOptionActualValue
{
	/**
	 * The constructor.
	 * 
	 * @param label Label
	 * @param option option
	 */
	public LabelTextBindingToRange(Label label, IOption option)
	{
		super(label, option);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue#refreshText()
	 */
	@Override
	protected void refreshText()
	{
		IItem activeItem = option.getSelection();
		// The enabled state is synced before the null check, so it still updates when the item has
		// no calculator.
		label.setEnabled(option.getEnabled());
		// The cast assumes the selected item's calculator is a ClockPromptCalculator; any other
		// type throws ClassCastException, while a missing calculator leaves the label text
		// unchanged.
		ClockPromptCalculator calculator =
			(ClockPromptCalculator)activeItem.getAdapter(IItemValueCalculator.class);

		if (calculator != null)
		{
			String text = labelText.replace("{Actual}", calculator.getActualInput());
			text = text.replace("{Min}",calculator.getMinValue());
			text = text.replace("{Max}",calculator.getMaxValue());
			 
			label.setText(text);
		}
	}
}
