/*
 * Keeps a label's enabled state in step with its item's option and, when the item offers a value
 * calculator, sets the label to the stored text with xxx replaced by the calculator's actual
 * input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualValue extends
		LabelTextBindingToItemActualValue {

	public LabelTextBindingToActualValue(Label label, IItem item) {
		super(label, item);
	}

	protected void refreshText() {
		label.setEnabled(item.getOption().getEnabled());
        IItemValueCalculator calculator = item
                .getAdapter(IItemValueCalculator.class);
        // Without a calculator the label text is left as it was.
        if (calculator != null) {
            // replaceAll treats the replacement as a regex replacement, so a $ or \ in the actual
            // input has special meaning.
            label.setText(this.labelText.replaceAll("xxx", calculator
                    .getActualInput()));
        }
    }
}
