/*
 * Maps a pin's drive-control string to a combo-box index for a JFace tree cell and back again.
 * canEdit decides whether the cell opens at all. getCellEditor builds a list that depends on the
 * drive-control type and on whether the project is an R-Car Gen4 ADAS device. getValue turns the
 * stored code into a list index, and setValue turns the chosen index back into a code. Gen4 ADAS
 * projects go through the static maps below; all other projects use the index itself as the stored
 * digit.
 */
package com.velrator.smc.tools.pins.ui.view.list.rcar;

import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.AutoDropComboBoxCellEditor;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * R-Car Pin list Editing Rule defining Drive Control
 *
 */
public class DrvCtrlEditingSupport extends EditingSupport {

    /**
     * Rebuilt on each getCellEditor call for types "H" and "F". For any other type, the editor
     * left from an earlier call is returned, or null if none has been built yet.
     */
    private AutoDropComboBoxCellEditor cellEditor;
    protected TreeViewer               treeViewer;

    /**
     * Both maps are used only on Gen4 ADAS projects, where the "H" list starts at "2/8". They
     * shift codes "1".."7" to indices 0..6, so code "1" shows "2/8" and code "7" shows "Full".
     */
    protected static Map<String, Integer> gen4AdasStateMap = new HashMap<String, Integer>();
    protected static Map<Integer, String> gen4AdasIndexMap = new HashMap<Integer, String>();

    static {
        gen4AdasStateMap.put("1", 0); //$NON-NLS-1$
        gen4AdasStateMap.put("2", 1); //$NON-NLS-1$
        gen4AdasStateMap.put("3", 2); //$NON-NLS-1$
        gen4AdasStateMap.put("4", 3); //$NON-NLS-1$
        gen4AdasStateMap.put("5", 4); //$NON-NLS-1$
        gen4AdasStateMap.put("6", 5); //$NON-NLS-1$
        gen4AdasStateMap.put("7", 6); //$NON-NLS-1$

        gen4AdasIndexMap.put(0, "1"); //$NON-NLS-1$
        gen4AdasIndexMap.put(1, "2"); //$NON-NLS-1$
        gen4AdasIndexMap.put(2, "3"); //$NON-NLS-1$
        gen4AdasIndexMap.put(3, "4"); //$NON-NLS-1$
        gen4AdasIndexMap.put(4, "5"); //$NON-NLS-1$
        gen4AdasIndexMap.put(5, "6"); //$NON-NLS-1$
        gen4AdasIndexMap.put(6, "7"); //$NON-NLS-1$
    }

    public DrvCtrlEditingSupport(TreeViewer viewer) {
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
        // The type picks the list: "H" gives eighths with seven or eight entries, and "F" gives
        // quarters with four entries.
        if ("H".equals(model.getDriveControlType())) {
            if (PlatformInfoUtil.isDeviceForRCarGen4Adas(model.getAllocator().getProject())) {
                cellEditor = new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "2/8",
                        "3/8", "4/8", "5/8", "6/8", "7/8", "Full" }, SWT.READ_ONLY);
            } else {
                cellEditor = new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "1/8",
                        "2/8", "3/8", "4/8", "5/8", "6/8", "7/8", "Full" }, SWT.READ_ONLY);
            }
        } else if ("F".equals(model.getDriveControlType())) {
            cellEditor = new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "1/4",
                    "1/2", "3/4", "Full" }, SWT.READ_ONLY);
        }
        return cellEditor;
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
            // Register types S4MODSEL and GPIO are editable only for direction "O". NORMAL also
            // allows "IO". Any register type with an empty drive control ends in the NORMAL test,
            // fails it, and returns false.
            if (("S4MODSEL".equals(model.getRegisterType()) || "GPIO".equals(model.getRegisterType()))
                    && !"".equals(model.getDriveControl())) {
                if ("O".equals(model.getPinDirection())) {
                    return model.canEdit();
                }
            } else {
                //NORMAL
                if ("NORMAL".equals(model.getRegisterType()) && !"".equals(model.getDriveControl())
                        && ("O".equals(model.getPinDirection()) || "IO".equals(model.getPinDirection()))) {
                    return model.canEdit();
                }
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
        Integer selectIndex;
        PinNumberModel model = (PinNumberModel)element;
        String value = model.getDriveControl();
        this.getViewer().update(element, null);
        // For example, stored "3" gives index 2 ("4/8") on Gen4 ADAS. Elsewhere it gives index 3,
        // which is "4/8" in the "H" list or "Full" in the "F" list. Integer.valueOf requires the
        // stored text to be a decimal number.
        if (PlatformInfoUtil.isDeviceForRCarGen4Adas(model.getAllocator().getProject())) {
            selectIndex = gen4AdasStateMap.get(value);
        } else {
            selectIndex = Integer.valueOf(value);
        }
        return selectIndex;
    }

    /**
     * Sets the value of a modified cell to be saved in the model.
     *
     * @param element -element; value -new value; {@inheritDoc}
     */
    @Override
    protected void setValue(Object element, Object value) {
        PinNumberModel model = (PinNumberModel)element;
        Integer index = (Integer)value;
        String drvctrl = null;
        // This reverses getValue. Index 6 is saved as "7" on Gen4 ADAS and as "6" elsewhere. The
        // row is then refreshed so its label shows the new code.
        if (PlatformInfoUtil.isDeviceForRCarGen4Adas(model.getAllocator().getProject())) {
            drvctrl = gen4AdasIndexMap.get(index);
        } else {
            drvctrl = String.valueOf(index);
        }
        model.setDriveControl(drvctrl);
        this.getViewer().update(element, null);
    }
}
