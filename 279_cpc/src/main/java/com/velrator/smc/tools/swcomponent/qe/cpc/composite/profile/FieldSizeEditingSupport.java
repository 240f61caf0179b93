/*
 * Lets users edit a field's length as text in a tree cell and reports each committed edit to
 * registered listeners. The viewer calls canEdit, getValue and setValue in turn. setValue parses
 * the text, stores a positive length on the wrapped field data, notifies every listener and then
 * refreshes the whole tree.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

public class FieldSizeEditingSupport extends EditingSupport {
	private final TreeViewer viewer;
	private final CellEditor sizeEditor;

	/**
	 * Created when the first listener is added and set back to null when the last one is removed,
	 * so null means there are no listeners.
	 */
	private Set<ICellValueChangedListener> cellValueChangedListenerSet;;

	public FieldSizeEditingSupport(TreeViewer viewer) {
		super(viewer);
		this.viewer = viewer;
		this.sizeEditor = new TextCellEditor(viewer.getTree());
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return sizeEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return (element instanceof FieldDataWithIndex);
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof FieldDataWithIndex) {
			FieldData fd = ((FieldDataWithIndex) element).getData();
			return Integer.toString(fd.getLength());
		}

		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		if ((element instanceof FieldDataWithIndex)
				&& (value instanceof String)) {
			FieldData fd = ((FieldDataWithIndex) element).getData();
			String val = (String) value;
			try {
				// The length stays unchanged for text such as "0", "-3" or "abc". Only "abc" is
				// logged, and listeners are notified in all three cases.
				int size = Integer.parseInt(val);
				if (size > 0) {
					fd.setLength(size);
				}
			} catch (NumberFormatException e) {
				CpcPlugin.logException(e);
			}

			this.notifyCellValueChanged(element);
			// The whole tree is refreshed, not just this node, because the content provider
			// repeats a STRUCT field's children once per unit of this length.
			viewer.refresh();
		}
	}

	public void addCellValueChanged(ICellValueChangedListener listener) {
		if (cellValueChangedListenerSet == null) {
			// A HashSet, so adding the same listener twice registers it only once, and the order
			// of notification is unspecified.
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
