/*
 * Edits the name column of the BLE data field tree for field, bit and enumeration rows through one
 * shared text cell editor. setValue stores any string as the new name and refreshes the whole tree
 * when a field or enumeration row has a parent. It then notifies the registered
 * ICellValueChangedListener instances and updates the edited row's labels. Listeners live in a set
 * that is created on first add and set back to null when it empties.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BitData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * This class supports to display and modify the profile name column in BLE Data Field
 * table viewer.
 * 
 * 
 */
public class FieldNameEditingSupport extends EditingSupport {
    private TreeViewer viewer;
    private CellEditor editor;
    private Set<ICellValueChangedListener> cellValueChangedListenerSet;
    
    public FieldNameEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.viewer = viewer;
        // The same text editor instance serves every editable row.
        this.editor = new TextCellEditor(viewer.getTree());
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   getCellEditor(java.lang.Object)
     */
    @Override
    protected CellEditor getCellEditor(Object element) {
        return editor;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   canEdit(java.lang.Object)
     */
    @Override
    protected boolean canEdit(Object element) {
        // All three editable row kinds share this column; other rows stay read-only.
        if ((element instanceof FieldDataWithIndex) ||
            (element instanceof BitData) ||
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
            FieldData fd = ((FieldDataWithIndex)element).getData();
            return fd.getName();
        } else if (element instanceof BitData) {
            BitData bd = (BitData)element;
            return bd.getName();
        } else if (element instanceof EnumerationDataWithTreeParent) {
            EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent)element;
            EnumerationData ed = edwp.getData();
            return ed.getName();
        } else {
            // Other row kinds show an empty string.
            return "";
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.EditingSupport#
     *   setValue(java.lang.Object, java.lang.Object)
     */
    @Override
    protected void setValue(Object element, Object value) {
        if (element instanceof FieldDataWithIndex) {
            if (value instanceof String) {
                FieldDataWithIndex fdwi = (FieldDataWithIndex)element;
                FieldData fd = fdwi.getData();
                String name = (String)value;
                // No format check is made here, so any text, including an empty string, becomes
                // the name.
                fd.setName(name);
                // Fields with a parent trigger a full refresh of the tree. Top-level fields only
                // get the single-row update at the end.
                if (fdwi.getParent() != null) {
                    /* Refresh when nested field name changed */
                    viewer.refresh();
                }
            }
        } else if (element instanceof BitData) {
            if (value instanceof String) {
                BitData bd = (BitData)element;
                String name = (String)value;
                // Bit rows never trigger a full refresh; the single-row update at the end redraws
                // them.
                bd.setName(name);
            }
        } else if (element instanceof EnumerationDataWithTreeParent) {
            if (value instanceof String) {
                EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent)element;
                EnumerationData ed = edwp.getData();
                String name = (String)value;
                ed.setName(name);
                // This check fails only if the row was built with a null tree parent.
                if (edwp.getTreeParent() != null) {
                    /* Refresh when nested field name changed */
                    viewer.refresh();
                }
            }
        }
        // Listeners are notified even for a non-string value that changed nothing.
        notifyCellValueChanged(element);
        // Passing null as the properties makes the viewer update every label of this row.
        viewer.update(element, null);
    }

    /**
     * The set is made on first add and ignores duplicate listeners.
     */
    public void addCellValueChanged(ICellValueChangedListener l) {
        if (cellValueChangedListenerSet == null) {
            cellValueChangedListenerSet = new HashSet<ICellValueChangedListener>();
        }
        cellValueChangedListenerSet.add(l);
    }
    
    /**
     * Emptying the set turns the field back into null, which notify checks for.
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
     * Each listener is passed this editing support, the viewer and the edited row, in HashSet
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
}
