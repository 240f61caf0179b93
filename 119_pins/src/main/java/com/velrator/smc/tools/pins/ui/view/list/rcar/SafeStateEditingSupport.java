package com.velrator.smc.tools.pins.ui.view.list.rcar;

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
 * Editing support for the safe-state column of the R-Car pin list. Five codes map by position to
 * the five combo items.
 */
public class SafeStateEditingSupport extends EditingSupport {

    private TreeViewer                 treeViewer;

    /**
     * "00" is Disable, "10" is Initial State, "11" is HiZ, "12" is Pull-Down and "13" is Pull-Up.
     * indexMap is the exact reverse, so each code round-trips unchanged.
     */
    private static Map<String, Integer> stateMap = new HashMap<String, Integer>();
    private static Map<Integer, String> indexMap = new HashMap<Integer, String>();

    static {
        stateMap.put("00", 0); //$NON-NLS-1$
        stateMap.put("10", 1); //$NON-NLS-1$
        stateMap.put("11", 2); //$NON-NLS-1$
        stateMap.put("12", 3); //$NON-NLS-1$
        stateMap.put("13", 4); //$NON-NLS-1$

        indexMap.put(0, "00"); //$NON-NLS-1$
        indexMap.put(1, "10"); //$NON-NLS-1$
        indexMap.put(2, "11"); //$NON-NLS-1$
        indexMap.put(3, "12"); //$NON-NLS-1$
        indexMap.put(4, "13"); //$NON-NLS-1$
    }

    public SafeStateEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.treeViewer = viewer;
    }

    /**
     * Returns the cell editor.
     *
     * @param element -Element.
     */
    @SuppressWarnings("nls")
    @Override
    protected CellEditor getCellEditor(Object element) {
        // A new editor is built on every call. Its item order must match the indices in stateMap.
        return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "Disable",
                "Initial State", "HiZ", "Pull-Down", "Pull-Up" }, SWT.READ_ONLY);
    }

    /**
     * Determines whether cell can be edited.
     *
     * @param element -element. {@inheritDoc}
     */
    @SuppressWarnings("nls")
    @Override
    public boolean canEdit(Object element) {
        if (element instanceof PinNumberModel) {
            PinNumberModel model = (PinNumberModel)element;
            // Any GPIO row can be edited, whatever its direction, as long as the model allows it.
            if ("GPIO".equals(model.getRegisterType())) {
                return model.canEdit();
            }
        }
        return false;
    }

    /**
     * Specifies the value that is currently to be edited.
     *
     * @param element -element; {@inheritDoc}
     */
    @Override
    protected Object getValue(Object element) {
        // Unboxing into int throws NullPointerException when the stored safe-state code is not one
        // of the five keys.
        int selectIndex = stateMap.get(((PinNumberModel)element).getSafeState());
        this.getViewer().update(element, null);
        return selectIndex;
    }

    /**
     * Sets the value of a modified cell to be saved in the model.
     *
     * @param element -element; value -new value; {@inheritDoc}
     */
    @Override
    protected void setValue(Object element, Object value) {
        Integer index = (Integer)value;
        String mode = indexMap.get(index);
        ((PinNumberModel)element).setSafeState(mode);
        this.getViewer().update(element, null);
    }
}
