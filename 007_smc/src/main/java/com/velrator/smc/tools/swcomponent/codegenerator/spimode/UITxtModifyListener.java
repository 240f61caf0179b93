/*
 * SWT modify listener that copies a text field's content into a dynamic item on every edit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public class UITxtModifyListener implements ModifyListener {
    private IDynamicItem value;
    public UITxtModifyListener(IDynamicItem val) {
        value=val;
    }
    public void modifyText(ModifyEvent e) {
        Text txt =(Text)e.getSource();
        // The caret offset is saved before setInput and restored after it, so the caret goes back
        // to where the user was typing.
        int start = txt.getSelection().x;
        value.setInput(txt.getText());
        txt.setSelection(start);
    }
    
}
