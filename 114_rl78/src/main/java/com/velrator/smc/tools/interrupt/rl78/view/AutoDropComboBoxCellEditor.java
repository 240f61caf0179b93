package com.velrator.smc.tools.interrupt.rl78.view;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * ComboBoxCellEditor that drops its item list down automatically.
 * 
 */

public class AutoDropComboBoxCellEditor extends ComboBoxCellEditor{
	
	/**
	 * Items, style and the fixed activation style are handed to ComboBoxCellEditor; the items are
	 * replaced by the editing supports before each edit.
	 */
	public AutoDropComboBoxCellEditor( Composite parent, String[] items, int style) {
		super(parent, items,style);
		setActivationStyle(1);
	}
	
	/* (non Javadoc)
	* Method declared on CellEditor.
	*/
	
	protected Control createControl(Composite parent) {
		// The cast below holds because ComboBoxCellEditor builds its control as a CCombo.
		final Control control = super.createControl(parent);
		
		((CCombo)control).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e){
				//if drop down is not visible, this cell editor should be deactivated
				if (!((CCombo)control).getListVisible()) {
					// A selection made while the list is closed ends the edit at once through
					// focusLost.
					focusLost();
				}
			}
		});
		
		return control;
	}
}
