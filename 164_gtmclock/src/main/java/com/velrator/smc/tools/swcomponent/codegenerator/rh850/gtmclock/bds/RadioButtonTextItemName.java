/*
 * Copies an item's name onto a radio button's label once, at construction; no listeners are
 * installed, so later name changes do not reach the button, and disconnect only drops the two
 * references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import javafx.scene.control.RadioButton;

public class RadioButtonTextItemName 
{
	protected RadioButton button;
	protected IItem item;
	
	public RadioButtonTextItemName(RadioButton button,IItem item)
	{
		// With either argument null, both fields stay null and no text is set.
		if (button!=null&&item!=null)
		{
			this.button = button;
			this.item = item;
			refreshText();
		}
	}

	protected void refreshText() 
	{
		button.setText(item.getName());
	}
	
	public void disconnect()
	{
		if (this.button!=null&&this.item!=null)
		{
			this.button = null;
			this.item = null;
		}
	}
}
