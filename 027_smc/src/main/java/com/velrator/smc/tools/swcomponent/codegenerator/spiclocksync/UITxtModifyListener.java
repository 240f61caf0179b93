/*
 * SWT text listener that pushes every edit into the dynamic item through setInput. Afterwards it
 * puts the caret back where it was before the update.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

public class UITxtModifyListener implements ModifyListener {
	
	private IDynamicItem value;
	
	public UITxtModifyListener(IDynamicItem val) {
		value = val;
	}

	@Override
	public void modifyText(ModifyEvent e) {
	    Text txt = (Text)e.getSource();
	    // Saves the selection before setInput so the caret position can be restored afterwards.
	    Point point = txt.getSelection();

		value.setInput(txt.getText());

        // Puts the caret at the saved start offset; a range selection collapses to its start. For
        // example, a selection of (3, 5) becomes a caret at 3.
        txt.setSelection(point.x);
	}

}
