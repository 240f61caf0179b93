/*
 * Shows on a label the two parts of an item's actual input, and makes the label's enabled state
 * follow the item's option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue {

	public LabelTextBindingToActualBitrate(Label label, IItem item) {
		super(label, item);
	}
	protected void refreshText() {
		// The enabled state is updated even when no calculator is available, so the label still
		// greys out with its option.
		label.setEnabled(item.getOption().getEnabled());		
		IItemValueCalculator itemVal = item.getAdapter(IItemValueCalculator.class);
		if (itemVal != null){
			String inputVal = itemVal.getActualInput();
			// The actual input must contain at least one ";". For example, "400;395" with label
			// text "Target xx, actual yy" gives "Target 400, actual 395". Input without ";" makes
			// inputVals[1] throw ArrayIndexOutOfBoundsException.
			String[] inputVals = inputVal.split(";");
			String textShow = labelText.replace("xx", inputVals[0]).replace("yy", inputVals[1]);
			label.setText(textShow);
		}
	}
}
