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
 * R-Car Pin List editing rules defining pull-up ,pull-down.
 *
 */
public class PullUpDownEditingSupport extends EditingSupport {

    private TreeViewer treeViewer;

    /**
     * Map set 1 is for multi-character codes: "0" is Disabled, "10" is Pull-down and "11" is
     * Pull-up, matching the three-item list. Map set 2 is for one-character codes "0" and "1".
     */
    private static Map<String, Integer> stateMap1 = new HashMap<String, Integer>();
    private static Map<Integer, String> indexMap1 = new HashMap<Integer, String>();
    private static Map<String, Integer> stateMap2 = new HashMap<String, Integer>();
    private static Map<Integer, String> indexMap2 = new HashMap<Integer, String>();

    static {
        stateMap1.put("0", 0); //$NON-NLS-1$
        stateMap1.put("10", 1); //$NON-NLS-1$
        stateMap1.put("11", 2); //$NON-NLS-1$

        indexMap1.put(0, "0"); //$NON-NLS-1$
        indexMap1.put(1, "10"); //$NON-NLS-1$
        indexMap1.put(2, "11"); //$NON-NLS-1$

        stateMap2.put("0", 0); //$NON-NLS-1$
        stateMap2.put("1", 1); //$NON-NLS-1$

        indexMap2.put(0, "0"); //$NON-NLS-1$
        indexMap2.put(1, "1"); //$NON-NLS-1$
    }

    /**
     * Constructor.Pull up/down editor setup.
     *
     * @param viewer
     */
    public PullUpDownEditingSupport(TreeViewer viewer) {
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
        PinNumberModel model = (PinNumberModel)element;
        // Order matters. A "-" pull-down initial value limits the choices to Disabled/Pull-down, a
        // "-" pull-up enable initial value limits them to Disabled/Pull-up, and only after that
        // does a multi-character code get all three choices. Otherwise no editor is returned.
        if ("-".equals(model.getReferenceFunc().getPudInitial())) {
            return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                    "Disabled", "Pull-down" }, SWT.READ_ONLY);
        } else if ("-".equals(model.getReferenceFunc().getPuenInitial())) {
            return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                    "Disabled", "Pull-up" }, SWT.READ_ONLY);
        } else if (model.getPullUpDown().length() > 1) {
            return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                    "Disabled", "Pull-down", "Pull-up" }, SWT.READ_ONLY);
        }
        return null;
    }

    /**
     * Determines whether cell can be edited.
     *
     * @param element -element. {@inheritDoc}
     */
    @Override
    public boolean canEdit(Object element) {
        if (element instanceof PinNumberModel) {
            PinNumberModel model = (PinNumberModel)element;
            // Rows are read-only when the code is null or empty.
            if (!"".equals(model.getPullUpDown()) && model.getPullUpDown() != null) {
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
        int selectIndex;
        PinNumberModel model = (PinNumberModel)element;
        // Any multi-character code starting with "0", such as "00" or "01", shows as Disabled
        // (index 0).
        if (model.getPullUpDown().length() > 1) {
            if (model.getPullUpDown().startsWith("0")) { //$NON-NLS-1$
                selectIndex = stateMap1.get("0"); //$NON-NLS-1$
            } else {
                selectIndex = stateMap1.get(model.getPullUpDown());
            }
        } else {
            selectIndex = stateMap2.get(((PinNumberModel)element).getPullUpDown());
        }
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
        String pullUpDown = null;
        PinNumberModel model = (PinNumberModel)element;
        // The map is chosen by the list getCellEditor showed: the three-item list only when both
        // initial values are real and the stored code has more than one character.
        if (model.getPullUpDown().length() > 1 && !"-".equals(model.getReferenceFunc().getPudInitial()) //$NON-NLS-1$
                && !"-".equals(model.getReferenceFunc().getPuenInitial())) { //$NON-NLS-1$
            pullUpDown = indexMap1.get(index);
        } else {
            pullUpDown = indexMap2.get(index);
        }
        ((PinNumberModel)element).setPullUpDown(pullUpDown);
        this.getViewer().update(element, null);
    }
}
