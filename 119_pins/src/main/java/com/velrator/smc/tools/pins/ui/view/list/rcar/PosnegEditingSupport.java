package com.velrator.smc.tools.pins.ui.view.list.rcar;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.pinmodel.rcargen4.RcarGen4PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * R-Car Pin List Editing Defining Positive logic negative logic
 */
public class PosnegEditingSupport extends EditingSupport {

    private TreeViewer treeViewer;

    /**
     * Setup of Positive Logic/Negative Logic.
     *
     * @param viewer -Tree viewer
     */
    public PosnegEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.treeViewer = viewer;
    }

    /**
     * Returns the cell editor.
     *
     * @param element -Element.
     * {@inheritDoc}
     */
    @SuppressWarnings("nls")
    @Override
    protected CellEditor getCellEditor(Object element) {
        PinNumberModel model = (PinNumberModel)element;
        if (model instanceof RcarGen4PinNumberModel) {
            // Gen4 pins that report isPinv show inversion labels instead. Index 0 and 1 keep the
            // same stored meaning in both lists.
            if (((RcarGen4PinNumberModel)model).isPinv()) {
                return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                        "Disable Inversion", "Enable Inversion" }, SWT.READ_ONLY);
            }
        }
        return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                "Positive Logic", "Negative Logic" }, SWT.READ_ONLY);
    }

    /**
     * Determines whether cell can be edited.
     *
     * @param element -Element.
     * {@inheritDoc}
     */
    @SuppressWarnings("nls")
    @Override
    public boolean canEdit(Object element) {
        // Rows without a positive/negative logic code are never editable.
        if (element instanceof PinNumberModel && (((PinNumberModel)element).getPosneg() != null)) {
            return ((PinNumberModel)element).canEdit();
        }
        return false;

    }

    /**
     * Specifies the value to be edited.
     *
     * @param element -Element {@inheritDoc}
     */
    @Override
    protected Object getValue(Object element) {
        this.getViewer().update(element, null);
        // The stored code is the index itself, so "1" selects the second item. A non-numeric code
        // throws NumberFormatException.
        return Integer.valueOf(((PinNumberModel)element).getPosneg());
    }

    /**
     * Sets the value of a modified cell to be saved in the model.
     *
     * @param element -element; value -new value; {@inheritDoc}
     */
    @Override
    protected void setValue(Object element, Object value) {
        Integer index = (Integer)value;
        ((PinNumberModel)element).setPosneg(String.valueOf(index));
        this.getViewer().update(element, null);
    }
}
