package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

/**
 * 
 * Shows the block size (1 or 2) that follows from the selected data size.
 * 
 */

public class TextTextBindingToOptionValue extends TextTextBindingToOptionActualValue
												 
{

	/**
	 * Constructor.

	 * @param 	text	The text.
	 * @param 	opt		  The option
	 */
	public TextTextBindingToOptionValue(Text text, IOption opt) {
		super(text,opt);
	}

	/**
	 * Refresh the text. 
	 */
	protected void refreshText() {
		// Only "H16bits" gives 2. Any other active item, including "H8bits", gives 1.
		if (option.isActive("H16bits")) {
			text.setText("2");
		} else {
			text.setText("1");
		}

	}

}
