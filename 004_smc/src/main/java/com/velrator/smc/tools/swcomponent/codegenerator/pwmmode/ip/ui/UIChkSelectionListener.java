/*
 * Pushes a checkbox click back into its option by passing the option and the clicked Button to
 * UIConstants.changeCheckBoxSelection. The event's widget must be a Button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public class UIChkSelectionListener extends SelectionAdapter {

	private IOption option;
	
	public UIChkSelectionListener(IOption opt){
		option = opt;
	}

	public void widgetSelected(SelectionEvent e) {
		UIConstants.changeCheckBoxSelection(option, (Button)e.widget);
	}
}
