/*
 * SWT selection listener that passes the option it was built for, together with the clicked check
 * box, to Constants.changeCheckBoxSelection each time the button is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public class UIChkSelectionListener extends SelectionAdapter {
    private IOption option;
    public UIChkSelectionListener(IOption opt) {
        option=opt;
    }
    public void widgetSelected(SelectionEvent e) {
        Constants.changeCheckBoxSelection(option, (Button)e.widget);
    }
    
}
