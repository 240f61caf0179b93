/*
 * Forwards each edit of a Text widget to the dynamic item given at construction, keeping the caret
 * where it was before the item took the new input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * The Class UITxtModifyListener.
 */
public class UITxtModifyListener implements ModifyListener
{
	private IDynamicItem value;
	
	/**
	 * Constructor of UITxtModifyListener
	 * @param val the val
	 */
	public UITxtModifyListener(IDynamicItem val)
	{
		value = val;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e)
	{
		Text txt = (Text) e.getSource();
		// The caret offset is taken before setInput and restored after it, so the caret stays put
		// even if the update moves the selection.
		int start = txt.getSelection().x;
		this.value.setInput(txt.getText());
		txt.setSelection(start);
	}
}
