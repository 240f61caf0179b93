/*
 * A combo-box cell editor that opens its list on mouse activation and ends editing when a
 * selection arrives while the list is closed.
 */
package com.velrator.smc.tools.interrupt.view;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * If list can be oppen,auto drop down
 * 
 */
public class AutoDropComboBoxCellEditor extends ComboBoxCellEditor {

	
	public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
		super(parent, items, style);
		setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
		
	}

	@Override
	protected Control createControl(Composite parent) {
		final Control control = super.createControl(parent);

		((CCombo)control).addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {			
				// While the drop-down list is still showing, the editor stays active; once it is
				// hidden, a selection ends the edit through focusLost.
				if(!((CCombo)control).getListVisible()) {
					focusLost();
				}
				}
		});

		return control;
	}
}
