/*
 * Keeps a label's text in step with an item's computed actual value by filling two placeholders in
 * the label's template text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualValue extends LabelTextBindingToItemActualValue {

	public LabelTextBindingToActualValue(Label label, IItem item) {
		super(label, item);
	}

	@Override
	protected void refreshText() {
		IItemValueCalculator calculator =
				item.getAdapter(IItemValueCalculator.class);

		// Without a value calculator adapter, the label keeps whatever text it already has.
		if (calculator != null) {
			// The actual input must hold at least one ';'. For 'A;B', A replaces xxxx and B
			// replaces yyyy. labelText itself is not reassigned, so each refresh starts again from
			// the placeholders.
			String[] display = calculator.getActualInput().split(";");
			label.setText(labelText.replace("xxxx", display[0]).replace("yyyy", display[1]));
		}
	}

}
