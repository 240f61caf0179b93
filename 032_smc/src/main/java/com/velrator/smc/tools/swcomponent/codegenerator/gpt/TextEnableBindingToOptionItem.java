/*
 * Binds a text field to an option. Each refresh disables the field while the selected item is one
 * of the external triggers GTETRGA to GTETRGD and enables it for any other item, then shows the
 * item's actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

/**
 * enable text when Internal, disable when external 
 *
 */
public class TextEnableBindingToOptionItem extends TextTextBindingToOptionActualValue {

	public TextEnableBindingToOptionItem(Text text, IOption option) {
		super(text, option);
	}
	
	protected void refreshText() {
		IItem activeItem = option.getSelection();
		//Disable input when an external trigger (GTETRGA..D) is selected
		text.setEnabled( !(activeItem.getId()).equals("GTETRGA") 
						&& !(activeItem.getId()).equals("GTETRGB")
						&& !(activeItem.getId()).equals("GTETRGC")
						&& !(activeItem.getId()).equals("GTETRGD"));
		// Items without a value calculator leave the text as it was; only the enabled state
		// changes.
		IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
		if (calculator != null)
			text.setText(calculator.getActualInput());
	}
}
