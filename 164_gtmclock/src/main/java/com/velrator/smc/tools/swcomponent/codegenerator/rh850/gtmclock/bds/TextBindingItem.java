/*
 * Bundles three bindings for one text field. The field's enabled state follows the item's option,
 * its text stays in step with the item's input in both directions, and error decoration follows
 * the item's issue. disconnect tears down whichever of the three were created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class TextBindingItem 
{
	private TextEnableOptionEnable enableBinding;
	private TextTextItemText textBinding;
	private TextDecorationItemIssue decorationBinding;
	
	public TextBindingItem(TextField text, IDynamicItem item, ImageView linkedView)
	{
		// A null field or item leaves all three bindings null, so disconnect then does nothing;
		// linkedView may be null.
		if (text!=null&&item!=null)
		{
			enableBinding = new TextEnableOptionEnable(text,item.getOption());
			textBinding = new TextTextItemText(text,item);
			decorationBinding = new TextDecorationItemIssue(text,item,linkedView);
		}
	}
	
	public void disconnect()
	{
		if (enableBinding!=null)
		{
			enableBinding.disconnect();
		}
		
		if (textBinding!=null)
		{
			textBinding.disconnect();
		}
		
		if (decorationBinding!=null)
		{
			decorationBinding.disconnect();
		}
	}
}
