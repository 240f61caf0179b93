/*
 * Sets a label's enabled state from its item's option, and fills two placeholders in its template
 * text from the item's calculated actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue {

	public LabelTextBindingToActualBitrate(Label label, IItem item) {
		super(label, item);
	}
	
	protected void refreshText() {
		label.setEnabled(item.getOption().getEnabled());
		IItemValueCalculator adapter = item.getAdapter(IItemValueCalculator.class);
		if (adapter != null) {
			// The actual input is split on ';'; for example, "a;b" puts a in place of xxx and b in
			// place of yyy. Without a calculator adapter, the text is left unchanged.
			String[] display = adapter.getActualInput().split(";");
			label.setText(labelText.replace("xxx", display[0]).replace("yyy", display[1]));
		}
	}

}
