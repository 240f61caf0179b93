/*
 * Pushes every edit of a Text widget into an IDynamicItem as that item's new input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class UITxtModifyListener implements ModifyListener {

	private IDynamicItem value;

	public UITxtModifyListener(IDynamicItem val) {
		this.value = val;
	}

	@Override
	public void modifyText(ModifyEvent e) {
		Text txt = (Text) e.getSource();
		// The selection start is saved before setInput and restored afterwards as a single caret
		// position. For example, with characters 2 to 5 selected, the caret ends at 2 and the
		// selection collapses.
		int start = txt.getSelection().x;
		this.value.setInput(txt.getText());
		txt.setSelection(start);
	}
}
