/*
 * Shows an item's register value in a text field as a plain decimal number, overriding how the
 * base binding renders it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemRegisterValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemRegisterValueExt extends TextTextBindingToItemRegisterValue {

	public TextTextBindingToItemRegisterValueExt(Text text, IItem item) {
		super(text, item);
	}

	@Override
	protected void refreshText() {
		// Long.toString gives decimal digits with a leading minus for negatives, so a value of 255
		// shows as "255".
		text.setText(Long.toString(item.getValue()));
	}

}
