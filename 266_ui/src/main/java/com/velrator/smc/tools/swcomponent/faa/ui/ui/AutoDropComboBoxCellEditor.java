package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 类描述：
 * A Combobox cell editor that can automatically drop the drop-down list.
 */
public class AutoDropComboBoxCellEditor extends ComboBoxCellEditor {

    /**
     * Construct the AutoDropComboBoxCellEditor with the paramter 
     * @param parent the parent
     * @param items items of the combo
     * @param style the style
     */
    public AutoDropComboBoxCellEditor(Composite parent, String[] items, int style) {
        super(parent, items, style);
        // The list opens as soon as a mouse click activates the editor, so one click shows the
        // choices.
        this.setActivationStyle(ComboBoxCellEditor.DROP_DOWN_ON_MOUSE_ACTIVATION );
    }
    
    /**
     * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createControl(Composite parent){
        final Control control = super.createControl(parent);
        ((CCombo)control).addSelectionListener( new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e)  {
                CCombo c = (CCombo)control;
                // once the drop-down list is closed, leave the editor
                if(!c.getListVisible()){
                    // widgetSelected also fires while moving through the open list; only a
                    // selection that closed the list ends editing, where focusLost applies the
                    // value and deactivates the editor.
                    AutoDropComboBoxCellEditor.this.focusLost();
                }
            }
        });
        return control;
    }
}
