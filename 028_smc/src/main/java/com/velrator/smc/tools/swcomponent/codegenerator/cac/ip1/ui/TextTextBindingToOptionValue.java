/*
 * Shows the computed value of the option's active item in a text field, making the field editable
 * only while the option is disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionValue extends
		TextTextBindingToOptionActualValue {

	public TextTextBindingToOptionValue(Text text, IOption option) {
		super(text, option);
	}

	protected void refreshText() {
		IItem activeItem = option.getSelection();
		// Editability is the inverse of enabled: an enabled option shows a read-only computed
		// value.
		text.setEditable(!option.getEnabled());
        IItemValueCalculator calculator = activeItem
                .getAdapter(IItemValueCalculator.class);
        if (calculator != null) {
			// When editable, the current text is written back unchanged so user input survives.
			// Otherwise the text is overwritten with the calculator's actual input. Without a
			// calculator, only editability changes.
			if (text.getEditable()) {
				text.setText(text.getText());
	        } else {
	            text.setText(calculator.getActualInput());
	        }
        }
    }
}
