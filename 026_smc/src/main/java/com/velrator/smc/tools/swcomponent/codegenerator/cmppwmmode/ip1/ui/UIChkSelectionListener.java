/*
 * Forwards checkbox selection events to IP1UIConstants, which updates the bound option from the
 * clicked button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public class UIChkSelectionListener extends SelectionAdapter {

	private IOption option;

	public UIChkSelectionListener(IOption opt) {
		this.option = opt;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The cast throws ClassCastException if this listener is attached to a widget that is not
		// a Button.
		IP1UIConstants.changeCheckBoxSelection(this.option, (Button) e.widget);

	}
}
