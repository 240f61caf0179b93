package com.velrator.smc.tools.interrupt.view;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Combo cell editor whose list drops down on the activating mouse click. A choice made from the
 * closed list ends the edit at once.
 */
public class AutoDropComboBoxCellEditor extends ComboBoxCellEditor {

	public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
		super(parent, items, style);
		setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION);
	}

	@Override
	protected Control createControl(Composite parent) {
		final CCombo control = (CCombo) super.createControl(parent);
		control.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!control.getListVisible()) {
					focusLost();
				}
			}
		});
		return control;
	}
}
