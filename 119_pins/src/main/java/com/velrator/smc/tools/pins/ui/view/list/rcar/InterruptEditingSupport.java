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
 * R-Car Pin List editing rules defining interrupts.
 *
 */
public class InterruptEditingSupport extends EditingSupport {

    protected TreeViewer                treeViewer;

    /**
     * Two codes share index 2 ("0101" and "1101") and two share index 3 ("0111" and "1111").
     * indexMap writes back only "1101" and "1111", so saving index 2 or 3 always stores the form
     * starting with "1".
     */
    protected static Map<String, Integer> stateMap = new HashMap<String, Integer>();
    protected static Map<Integer, String> indexMap = new HashMap<Integer, String>();

    static {
        stateMap.put("0000", 0); //$NON-NLS-1$
        stateMap.put("1010", 1); //$NON-NLS-1$
        stateMap.put("0101", 2); //$NON-NLS-1$
        stateMap.put("0111", 3); //$NON-NLS-1$
        stateMap.put("1101", 2); //$NON-NLS-1$
        stateMap.put("1111", 3); //$NON-NLS-1$

        indexMap.put(0, "0000"); //$NON-NLS-1$
        indexMap.put(1, "1010"); //$NON-NLS-1$
        indexMap.put(2, "1101"); //$NON-NLS-1$
        indexMap.put(3, "1111"); //$NON-NLS-1$
    }

    /**
     * EditingSupport for interrupt.
     *
     * @param viewer
     */
    public InterruptEditingSupport(TreeViewer viewer) {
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
        if (element instanceof PinNumberModel) {
            PinNumberModel model = (PinNumberModel)element;
            // Safe-state interrupt devices offer only "Port" and "Interrupt", which are indices 0
            // and 1 ("0000" and "1010").
            if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(model.getAllocator().getProject())) {
                return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                        "Port", "Interrupt" }, SWT.READ_ONLY);
            }
        }

        // A new editor is built on every call. Its item order must match indexMap.
        return new AutoDropComboBoxCellEditor((Composite)this.treeViewer.getControl(), new String[] {
                "Port", "Interrupt", "Interrupt (Sub)", "Interrupt (Both)" }, SWT.READ_ONLY);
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
            // Only GPIO inputs that carry an interrupt code are editable.
            if ("GPIO".equals(model.getRegisterType())) {
                if (model.getInterrupt() != null) {
                    if ("I".equals(model.getPinDirection())) {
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
    @SuppressWarnings("nls")
    @Override
    protected Object getValue(Object element) {
        // Unboxing into int throws NullPointerException when the stored code is not a key of
        // stateMap.
        int selectIndex = stateMap.get(((PinNumberModel)element).getInterrupt());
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
        String interrupt = indexMap.get(index);
        ((PinNumberModel)element).setInterrupt(interrupt);
        this.getViewer().update(element, null);
    }
}
