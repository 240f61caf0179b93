package com.velrator.smc.tools.pins.ui.view.list.rcar;

import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * R-Car Pin List Editing Define for the pin direction.
 */
public class DirectionEditingSupport extends EditingSupport {

    private AutoDropComboBoxCellEditor cellEditor;
    private TreeViewer                 treeViewer;

    /**
     * Maps a stored direction code to a combo index, and the reverse. "10" is index 0 ("I") and
     * "21" is index 1 ("O"), so both maps must follow the item order given to the editor below.
     */
    private static Map<String, Integer> stateMap = new HashMap<String, Integer>();
    private static Map<Integer, String> indexMap = new HashMap<Integer, String>();

    static {
        stateMap.put("10", 0); //$NON-NLS-1$
        stateMap.put("21", 1); //$NON-NLS-1$

        indexMap.put(0, "10"); //$NON-NLS-1$
        indexMap.put(1, "21"); //$NON-NLS-1$
    }

    /**
     * Define input and output direction.
     *
     * @param viewer -Tree viewer
     */
    public DirectionEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.treeViewer = viewer;
        // One read-only editor is shared by every row. Its item positions are the indices used in
        // stateMap and indexMap.
        cellEditor = new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(),
                new String[] { "I", "O" }, SWT.READ_ONLY); //$NON-NLS-1$
    }

    /**
     * Returns the cell editor.
     *
     * @param element -Element.
     * {@inheritDoc}
     */
    @Override
    protected CellEditor getCellEditor(Object element) {
        return cellEditor;
    }

    /**
     * Determines whether cell can be edited.
     *
     * @param element -Element.
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("nls")
    public boolean canEdit(Object element) {
        if (element instanceof PinNumberModel) {
            PinNumberModel model = (PinNumberModel)element;
            // Only GPIO and S4MODSEL rows get a direction editor, and then only when the model
            // itself allows editing.
            if ("GPIO".equals(model.getRegisterType()) || "S4MODSEL".equals(model.getRegisterType())) {
                return model.canEdit();
            }
        }
        return false;
    }

    /**
     * Specifies the value to be edited.
     *
     * @param element -element;
     * {@inheritDoc}
     */
    @SuppressWarnings("nls")
    @Override
    protected Object getValue(Object element) {
        this.getViewer().update(element, null);
        String direction = PinDir.valueOf(((PinNumberModel)element).getPinDirection()).getValue().toString();
        // The PinDir value is widened to a map key: "1" becomes "10" and "2" becomes "21". Any
        // other value stays as it is, finds no entry, and comes back as null.
        switch (direction) {
            case "1" :
                direction += "0";
                break;
            case "2" :
                direction += "1";
                break;
        }

        return stateMap.get(direction);
    }

    /**
     * Sets the value of a modified cell to be saved in the model.
     *
     * @param element -element; value -new value
     * {@inheritDoc}
     */
    @Override
    protected void setValue(Object element, Object value) {
        // The code from indexMap is stored, not the label. For example, index 1 stores "21".
        Integer index = (Integer)value;
        String direction = indexMap.get(index);
        ((PinNumberModel)element).setPinDirection(direction);
        this.getViewer().update(element, null);
    }
}
