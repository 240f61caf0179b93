/*
 * Binds a text field to a clock-source option. When the selected item's id is one of the PCLK
 * divisions, the field is enabled and shows the actual input from the item's value calculator; any
 * other id clears and disables it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionWithEnable extends TextTextBindingToOptionActualValue
{
	protected boolean isExternal;

	public TextTextBindingToOptionWithEnable(Text text, IOption option)
	{
		super(text, option);
	}

	protected void refreshText()
	{
		// A null selection id skips the update entirely.
		String clockSource = option.getSelection().getId();
		IItem activeItem = option.getSelection();

		if (clockSource != null)
		{
			// PCLK-derived sources are internal, anything else is external
			switch(clockSource)
			{
				case "PCLK":
				case "PCLK2":
				case "PCLK8":
				case "PCLK32":
				case "PCLK64":
				case "PCLK1024":
				case "PCLK8192": {isExternal = false; break;}
				default: isExternal = true;
			}
			setTextClockSourceValue(activeItem);
		}
	}

	private void setTextClockSourceValue(IItem activeItem)
	{
		if (isExternal)
		{
			text.setText("");
			text.setEnabled(false);
		}
		else
		{
			IItemValueCalculator valueCal = activeItem.getAdapter(IItemValueCalculator.class);

			// Without a calculator the field keeps its previous text but is still enabled.
			if (valueCal != null)
			{

				text.setText(valueCal.getActualInput());
			}
			text.setEnabled(true);
		}

	}
}
