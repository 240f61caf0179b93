/*
 * Lets the user edit a field's abbreviation in a text cell of the BLE data field tree. Only
 * FieldDataWithIndex rows are editable. setValue stores the new text only if it contains nothing
 * but letters, digits, underscores and spaces. It then tells every registered
 * ICellValueChangedListener about the edit and refreshes the whole viewer.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * This class supports to display and modify the profile abbreviation column in BLE Data Field
 * table viewer.
 * 
 * 
 */
public class FieldAbbreviationEditingSupport extends EditingSupport {
    private TreeViewer viewer;
    private CellEditor editor;
    private Set<ICellValueChangedListener> cellValueChangedListenerSet;
    
    public FieldAbbreviationEditingSupport(TreeViewer viewer) {
        super(viewer);
        this.viewer = viewer;
        // One text editor is created on the viewer's tree and shared by every row.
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
        if (element instanceof FieldDataWithIndex) {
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
            return fd.getAbbreviation();
        } else {
            // Non-field rows show an empty string; canEdit keeps them from being edited anyway.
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
                FieldData fd = ((FieldDataWithIndex)element).getData();
                String abbreviation = (String)value;
                // Text with other characters, such as "ab-1", is dropped silently and the old
                // abbreviation stays. An empty string matches and is accepted.
                if (abbreviation.matches("[a-zA-Z0-9_ ]*")) {
                    /* Check Abbreviation Format (Alphanumeric, Under Bar, and Space) */
                    fd.setAbbreviation(abbreviation);
                }
            }
        }
        // Listeners are told of the edit whether or not the value was accepted. The full refresh
        // redraws the old value when the text was rejected.
        notifyCellValueChanged(element);
        viewer.refresh();
    }

    /**
     * The listener set is created on first registration. Adding the same listener twice has no
     * extra effect because it is a set.
     */
    public void addCellValueChanged(ICellValueChangedListener l) {
        if (cellValueChangedListenerSet == null) {
            cellValueChangedListenerSet = new HashSet<ICellValueChangedListener>();
        }
        cellValueChangedListenerSet.add(l);
    }
    
    /**
     * The set is dropped again once it empties, which is why notifyCellValueChanged checks for
     * null.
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
     * Each listener receives this editing support, the viewer and the edited element. Call order
     * among listeners is not fixed, since they sit in a HashSet.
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
