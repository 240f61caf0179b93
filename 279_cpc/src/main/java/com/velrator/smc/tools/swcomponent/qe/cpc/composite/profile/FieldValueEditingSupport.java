/*
 * Lets users edit, in a text cell, the value stored for one element of any field whose format is
 * not STRUCT. setValue passes the text and the node's index path to the field data and logs a
 * number format failure. It then notifies the registered listeners and updates only that node's
 * labels.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

public class FieldValueEditingSupport extends EditingSupport {
	private final TreeViewer viewer;
	private final CellEditor valueEditor;

	/**
	 * Null until the first listener is added and reset to null once the last is removed. It is a
	 * HashSet, so a listener is registered at most once.
	 */
	private Set<ICellValueChangedListener> cellValueChangedListenerSet;;

	public FieldValueEditingSupport(TreeViewer viewer) {
		super(viewer);
		this.viewer = viewer;
		this.valueEditor = new TextCellEditor(viewer.getTree());
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return valueEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Only non-STRUCT field wrappers get an editor. Enumerations, bits and STRUCT fields stay
		// read-only.
		if ((element instanceof FieldDataWithIndex)
				&& (! ((FieldDataWithIndex) element).getData().getFormat().equals(
						ValueSizeType.STRUCT))) {
			return true;
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof FieldDataWithIndex) {
			final FieldDataWithIndex fdwi = (FieldDataWithIndex) element;
			FieldData fd = ((FieldDataWithIndex) element).getData();
			String s = fd.getValue(fdwi.getIndices());
			// A null value is given to the text editor as "".
			if (s != null) {
				return s;
			}
		}

		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		if ((element instanceof FieldDataWithIndex)
				&& (value instanceof String)) {
			final FieldDataWithIndex fdwi = (FieldDataWithIndex) element;
			final FieldData fd = ((FieldDataWithIndex) element).getData();
			String val = (String) value;
			try {
				// Only NumberFormatException is caught. It is logged, and listeners are still
				// notified below.
				fd.setValue(fdwi.getIndices(), val);
			} catch (NumberFormatException e) {
				CpcPlugin.logException(e);
			}

			this.notifyCellValueChanged(element);
			// Only this node's labels are updated here, whereas the size editor refreshes the
			// whole tree.
			viewer.update(element, null);
		}
	}

	public void addCellValueChanged(ICellValueChangedListener listener) {
		if (cellValueChangedListenerSet == null) {
			cellValueChangedListenerSet = new HashSet<ICellValueChangedListener>();
		}
		cellValueChangedListenerSet.add(listener);
	}

	public void removeCellValueChangedListener(ICellValueChangedListener listener) {
		if (cellValueChangedListenerSet != null) {
			cellValueChangedListenerSet.remove(listener);
			if (cellValueChangedListenerSet.isEmpty()) {
				cellValueChangedListenerSet = null;
			}
		}
	}

	protected void notifyCellValueChanged(Object element) {
		if (cellValueChangedListenerSet != null) {
			for (ICellValueChangedListener l : cellValueChangedListenerSet) {
				l.cellValueChanged(this, viewer, element);
			}
		}
	}
}
