/*
 * Drives the format column of the BLE data field tree, which edits three different things. A
 * field's value size type is edited through a read-only combo, while a bit's value or an
 * enumeration's key is edited through a text cell. setupFormatItems builds the combo's item list
 * and two index maps together from ValueSizeTypeManager. getCellEditor rebuilds them before a
 * field edit, so getValue and setValue translate between combo indices and ValueSizeType using the
 * same list the user sees. After each setValue the registered ICellValueChangedListener instances
 * are notified and the edited element is refreshed.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BitData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeTypeManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

/**
 * This class provides edit information of value size type attribute of profile data
 * (fields, bit field, and enumeration data) for CPC profile data input in the BLE Data Field table viewer.
 * 
 * 
 */
public class FieldFormatEditingSupport extends EditingSupport {
    private final TreeViewer viewer;
    private final ComboBoxCellEditor formatEditor;
    private final TextCellEditor valueEditor;
    /**
     * Maps combo index to type and type to index. Both are replaced together with formatItems on
     * every setupFormatItems call, so they describe the same order as formatItems.
     */
    private Map<Integer, ValueSizeType> formatItemsIndexToFormatTypeMap;
    private Map<ValueSizeType, Integer> formatTypeToFormatItemsIndexMap;
    private String[] formatItems;
    private Set<ICellValueChangedListener> cellValueChangedListenerSet;
    
    public FieldFormatEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.viewer = viewer;
        
        // formatItems must exist before the combo is built, so the full list is set up first with
        // nothing excluded.
        setupFormatItems(new ArrayList<String>());
        formatEditor = new ComboBoxCellEditor(viewer.getTree(), formatItems, SWT.READ_ONLY);
        valueEditor = new TextCellEditor(viewer.getTree());
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   getCellEditor(java.lang.Object)
     */
    @Override
    protected CellEditor getCellEditor(Object element) {
        if (element instanceof FieldDataWithIndex) {
            // The item list is rebuilt only when the viewer input is a List; otherwise the combo
            // keeps the items it already has.
            Object obj = viewer.getInput();
            if (obj instanceof List<?>) {
                List<?> list = (List<?>)obj;
                List<String> excludeList = new ArrayList<String>();
                // With any input list size other than one, the "st_ble_seq_data_t" type is left
                // out of the choices. With exactly one entry, every type is offered.
                if (list.size() != 1) {
                    /* BLE Sequence Spec */
                    excludeList.add("st_ble_seq_data_t");
                }
                // Rebuilding here, before the editor is shown, keeps the index maps used by
                // getValue and setValue in step with the items in the combo.
                setupFormatItems(excludeList);
                formatEditor.setItems(formatItems);
            }
            return formatEditor;
        } else if (element instanceof BitData) {
            return valueEditor;
        } else if (element instanceof EnumerationDataWithTreeParent) {
            return valueEditor;
        } else {
            // Other kinds get no editor, matching canEdit.
            return null;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   canEdit(java.lang.Object)
     */
    @Override
    protected boolean canEdit(Object element) {
        if ((element instanceof FieldDataWithIndex) || (element instanceof BitData) ||
                (element instanceof EnumerationDataWithTreeParent)) {
            return true;
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   getValue(java.lang.Object)
     */
    @Override
    protected Object getValue(Object element) {
        if (element instanceof FieldDataWithIndex) {
            FieldData fieldData = ((FieldDataWithIndex)element).getData();
            ValueSizeType format = fieldData.getFormat();
            // The combo works with an Integer index. If the format is the third listed item, this
            // returns 2.
            return Integer.valueOf(getIndexFromValueSizeType(format));
        } else if (element instanceof BitData) {
            BitData bitData = (BitData)element;
            // Bit values and enumeration keys are edited as decimal text, so 5 becomes "5".
            return Long.toString(bitData.getValue());
        } else if (element instanceof EnumerationDataWithTreeParent) {
            EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent)element;
            EnumerationData ed = edwp.getData();
            return Long.toString(ed.getKey());
        } else {
            return Integer.valueOf(0);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   setValue(java.lang.Object, java.lang.Object)
     */
    @Override
    protected void setValue(Object element, Object value) {
        if (element instanceof FieldDataWithIndex) {
            // Negative indices are ignored, so the format changes only when a real combo item is
            // chosen.
            if ((value instanceof Integer) && (((Integer)value).intValue() >= 0)) {
                FieldData fieldData = ((FieldDataWithIndex)element).getData();
                int val = ((Integer)value).intValue();
                // The index is looked up in the map built by the last setupFormatItems call. With
                // "st_ble_seq_data_t" excluded, later entries shift down one, so the same index
                // can mean different types depending on the input.
                ValueSizeType type = getFormatFromIndex(val);
                fieldData.setFormat(type);
            }
        } else if (element instanceof BitData) {
            if (value instanceof String) {
                BitData bitData = (BitData)element;
                String val = (String)value;
                try {
                    // Text such as "12" sets the value to 12. Non-numeric or out-of-range text is
                    // logged and the old value is kept.
                    long v = Long.parseLong(val);
                    bitData.setValue(v);
                } catch (NumberFormatException e) {
                    CpcPlugin.logException(e);
                }
            }
        } else if (element instanceof EnumerationDataWithTreeParent) {
            EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent)element;
            EnumerationData ed = edwp.getData();
            String val = (String)value;
            try {
                long v = Long.parseLong(val);
                // Unlike bit values, enumeration keys must be zero or more. For example, "-1"
                // parses but is ignored without a log entry.
                if (v >= 0) {
                    ed.setKey(v);
                }
            } catch (NumberFormatException e) {
                CpcPlugin.logException(e);
            }
        }
        // Listeners are notified even when the input was rejected. Only the edited element is
        // refreshed, not the whole tree.
        notifyCellValueChanged(element);
        viewer.refresh(element);
    }

    /**
     * The listener set is created on first add, and a listener added twice is held once.
     */
    public void addCellValueChanged(ICellValueChangedListener l) {
        if (cellValueChangedListenerSet == null) {
            cellValueChangedListenerSet = new HashSet<ICellValueChangedListener>();
        }
        cellValueChangedListenerSet.add(l);
    }
    
    /**
     * The set returns to null when its last listener is removed.
     */
    public void removeCellValueChangedListener(ICellValueChangedListener l) {
        if (cellValueChangedListenerSet != null) {
            cellValueChangedListenerSet.remove(l);
            if (cellValueChangedListenerSet.isEmpty()) {
                cellValueChangedListenerSet = null;
            }
        }
    }
    
    /**
     * Each listener receives this editing support, the viewer and the edited element, in no fixed
     * order.
     */
    protected void notifyCellValueChanged(Object element) {
        if (cellValueChangedListenerSet == null) {
            return;
        }
        
        for (ICellValueChangedListener l : cellValueChangedListenerSet) {
            l.cellValueChanged(this, viewer, element);
        }
    }
    
    /**
     * Builds the combo labels from ValueSizeTypeManager's key order minus the excluded keys, then
     * maps each position both ways. For example, keys [A, B, C] with B excluded give labels for A
     * and C, with A at index 0 and C at index 1.
     */
    private void setupFormatItems(List<String> excludeKeyList) {
        List<String> keyList = ValueSizeTypeManager.getInstance().getValueSizeTypeKeyList().stream()
                .filter(k -> !excludeKeyList.contains(k))
                .collect(Collectors.toList());
        formatItems = keyList.stream()
                .map(k -> ValueSizeTypeManager.getInstance().getSizeTypeText(k))
                .toArray(String[]::new);
        formatItemsIndexToFormatTypeMap = new HashMap<>();
        formatTypeToFormatItemsIndexMap = new EnumMap<>(ValueSizeType.class);
        // If two keys resolve to the same ValueSizeType, the type-to-index map keeps the later
        // index, while both indices map to that type.
        for (int i = 0; i < keyList.size(); i++) {
            ValueSizeType t = ValueSizeTypeManager.getInstance().getSizeType(keyList.get(i));
            formatItemsIndexToFormatTypeMap.put(Integer.valueOf(i), t);
            formatTypeToFormatItemsIndexMap.put(t, Integer.valueOf(i));
        }
    }

    /**
     * Returns null for an index that is not in the current list.
     */
    private ValueSizeType getFormatFromIndex(int index) {
        return formatItemsIndexToFormatTypeMap.get(Integer.valueOf(index));
    }

    /**
     * A format that is not currently listed in the combo, or null, gives -1 (no selection).
     */
    private int getIndexFromValueSizeType(ValueSizeType format) {
        return formatTypeToFormatItemsIndexMap.getOrDefault(format, Integer.valueOf(-1)).intValue();
    }
}
