/*
 * Binds a label to a dynamic item's computed bitrate. On refresh it copies the item's option
 * enablement onto the label. When the item offers a value calculator, it also fills the label's
 * text template from the calculator's actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue
{

	
	public LabelTextBindingToActualBitrate(Label label, IItem target)
	{
		super(label, target);

	}
	
	@Override
	protected void refreshText()
	{
		this.label.setEnabled(this.item.getOption().getEnabled());
		
		IItemValueCalculator calculator = this.item.getAdapter(IItemValueCalculator.class);
		// Without a calculator, only the enabled state is refreshed and the label keeps its
		// previous text.
		if (calculator != null)
		{
		
			// actual input is "<first>;<second>", substituted into the "xx" and "yy" placeholders
			String[] values = calculator.getActualInput().split(";");
			
			this.label.setText(this.labelText.replace("xx", values[0]).replace("yy", values[1]));
		}
	}

}
