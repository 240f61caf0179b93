/*
 * SWT checkbox listener that passes each selection, with the option fixed at construction, to
 * Constants.changeCheckBoxSelection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public class UIChkSelectionListener extends SelectionAdapter {

    private IOption option;
    
	public UIChkSelectionListener(IOption opt) {
		option = opt;
    }
    
    @Override
    public void widgetSelected(SelectionEvent e) {
    	// The cast assumes the listener is only ever registered on a Button.
    	Constants.changeCheckBoxSelection(option, (Button)e.widget);
    }
}
