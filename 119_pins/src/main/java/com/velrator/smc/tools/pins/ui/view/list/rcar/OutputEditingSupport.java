package com.velrator.smc.tools.pins.ui.view.list.rcar;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.info.PinDir;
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
 * R-Car Pin List editing rules to define general output.
 *
 */
public class OutputEditingSupport extends EditingSupport {

    protected TreeViewer treeViewer;

    protected static Map<String, Integer> stateMap = new HashMap<String, Integer>();
    protected static Map<Integer, String> indexMap = new HashMap<Integer, String>();

    /**
     * Used on R-Car ADAS, Gen4 and Gen4 ADAS devices. The four codes follow the four combo items
     * by position: "000" is "0", "010" is "1", "100" is "Low" and "101" is "High". Other devices
     * use the plain "0"/"1" maps.
     */
    protected static Map<String, Integer> stateMapV3 = new HashMap<String, Integer>();
    protected static Map<Integer, String> indexMapV3 = new HashMap<Integer, String>();

    static {
        stateMap.put("0", 0); //$NON-NLS-1$
        stateMap.put("1", 1); //$NON-NLS-1$

        indexMap.put(0, "0"); //$NON-NLS-1$
        indexMap.put(1, "1"); //$NON-NLS-1$

        stateMapV3.put("000", 0); //$NON-NLS-1$
        stateMapV3.put("010", 1); //$NON-NLS-1$
        stateMapV3.put("100", 2); //$NON-NLS-1$
        stateMapV3.put("101", 3); //$NON-NLS-1$

        indexMapV3.put(0, "000"); //$NON-NLS-1$
        indexMapV3.put(1, "010"); //$NON-NLS-1$
        indexMapV3.put(2, "100"); //$NON-NLS-1$
        indexMapV3.put(3, "101"); //$NON-NLS-1$
    }

    /**
     * Set Editors for General Output.
     *
     * @param viewer
     */
    public OutputEditingSupport(TreeViewer viewer) {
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
        // Only PinDir value "2" gets an editor. Any other direction returns null, so no editor is
        // shown.
        String direction = PinDir.valueOf(((PinNumberModel)element).getPinDirection()).getValue().toString();
        if ("2".equals(direction)) {
            PinNumberModel model = (PinNumberModel)element;
            ISMCProject project = model.getAllocator().getProject();
            // This device test is repeated in getValue and setValue. All three must agree so the
            // item count matches the map used.
            if (PlatformInfoUtil.isDeviceForRCarAdas(project) || PlatformInfoUtil.isDeviceForRCarGen4(project)
                    || PlatformInfoUtil.isDeviceForRCarGen4Adas(project)) {
                return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "0", "1",
                        "Low", "High" }, SWT.READ_ONLY);
            }

            return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] { "0", "1" },
                    SWT.READ_ONLY);
        }
        return null;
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
            if ("GPIO".equals(model.getRegisterType())) {
                if (model.getOutput() != null) {
                    if ("O".equals(model.getPinDirection())) {
                        // Like the other columns here, this consults model.canEdit().
                        // A GPIO output with an output code is editable when the model allows it.
                        return model.canEdit();
                    }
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
        int selectIndex;
        ISMCProject project = ((PinNumberModel)element).getAllocator().getProject();
        if (PlatformInfoUtil.isDeviceForRCarAdas(project) || PlatformInfoUtil.isDeviceForRCarGen4(project)
                || PlatformInfoUtil.isDeviceForRCarGen4Adas(project)) {
            // Unboxing into int throws NullPointerException when the stored code is missing from
            // the chosen map.
            selectIndex = stateMapV3.get(((PinNumberModel)element).getOutput());
        } else {
            selectIndex = stateMap.get(((PinNumberModel)element).getOutput());
        }

        this.getViewer().update(element, null);
        return selectIndex;
    }

    /**
     * Sets the value of a modified cell to be saved in the model.
     *
     * @param element -element; value -new value; {@inheritDoc}
     */
    @SuppressWarnings("nls")
    @Override
    protected void setValue(Object element, Object value) {
        Integer index = (Integer)value;
        ISMCProject project = ((PinNumberModel)element).getAllocator().getProject();
        String output = null;
        if (PlatformInfoUtil.isDeviceForRCarAdas(project) || PlatformInfoUtil.isDeviceForRCarGen4(project)
                || PlatformInfoUtil.isDeviceForRCarGen4Adas(project)) {
            output = indexMapV3.get(index);
        } else {
            output = indexMap.get(index);
        }
        ((PinNumberModel)element).setOutput(output);
        this.getViewer().update(element, null);
    }
}
