/*
 * Combo-box cell editor that opens its list on mouse activation and ends the edit as soon as a
 * selection is made while the list is closed. This applies the choice without the user having to
 * click elsewhere.
 */
package com.velrator.smc.tools.interrupt.riscv.view;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class AutoDropComboBoxCellEditor extends ComboBoxCellEditor  {
    public AutoDropComboBoxCellEditor(Composite parent, String[] items,
            int style) {
        super(parent, items, style);
        setActivationStyle(DROP_DOWN_ON_MOUSE_ACTIVATION);
    }

    @Override
    protected Control createControl(Composite parent) {
        final CCombo control = (CCombo) super.createControl(parent);
        control.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // In JFace's ComboBoxCellEditor, focusLost applies the current value and
                // deactivates the editor.
                if (!control.getListVisible()) {
                    focusLost();
                }
            }
        });
        return control;
    }
}
