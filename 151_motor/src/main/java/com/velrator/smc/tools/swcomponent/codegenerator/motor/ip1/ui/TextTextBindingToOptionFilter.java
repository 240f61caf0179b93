/*
 * Binds a Text to an option's selected filter item. The text is enabled only when the option is
 * enabled and the selection is not NoFlt, and it shows the item's actual input when the item
 * provides an IItemValueCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionFilter extends TextTextBindingToOptionActualValue {

	public TextTextBindingToOptionFilter(Text text, IOption option) {
		super(text, option);
	}

	protected void refreshText() {
		IItem activeItem = option.getSelection();
		boolean enabled = option.getEnabled() && !activeItem.getId().equals("NoFlt");
		text.setEnabled(enabled);

		IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
		// Without a calculator the text keeps whatever it showed before.
		if (calculator != null) {
			text.setText(calculator.getActualInput());
		}
	}
}
