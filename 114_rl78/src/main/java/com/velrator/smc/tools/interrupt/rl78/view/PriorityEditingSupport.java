/*
 * Lets the user pick an interrupt's priority from a read-only drop-down in a tree cell. The
 * combo's selection index is stored as the item's priority, and only a changed value makes the
 * calling page recheck banks and mark itself dirty.
 */
package com.velrator.smc.tools.interrupt.rl78.view;

import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.rl78.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Combo Box for interruption's priority order.
 * 
 *
 */
public class PriorityEditingSupport extends EditingSupport {

	private final TreeViewer viewer;

	private AutoDropComboBoxCellEditor cbeditor;
	
	private InterruptPage caller;

	public PriorityEditingSupport(TreeViewer viewer, InterruptPage caller) {
		super(viewer);
		this.viewer = viewer;
		// One editor, built from the priority list, is shared by every row of the tree.
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), InterruptConstants
				.getPriorityList(), SWT.READ_ONLY);
		this.caller = caller;
	}

	protected boolean canEdit(Object element) {
		return true;
	}

	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
//		 offer the priority choices for the element
		if (element instanceof IInterruptItem) {
			// The item list is reset to the priority list before each edit, so the selection index
			// stays aligned with the list entries.
			cbeditor.setItems(InterruptConstants.getPriorityList());
			return editor;
		}
		return null;
	}

	protected Object getValue(Object element) {
//		 get element's data in TreeViewer
		if (element instanceof IInterruptItem) {
			IInterruptItem oldInterrupt = (IInterruptItem) element;
			return oldInterrupt.getPriority();
		}
		// Rows that are not interrupt items fall back to index 0.
		return 0;
	}

	protected void setValue(Object element, Object value) {
//		 update element's data in TreeViewer
		if (element instanceof IInterruptItem) {
			IInterruptItem item = (IInterruptItem) element;
			if(InterruptConstants.DEBUG){
				InterruptUtility.log("---------select value is" + value);
			}
			
			// The comparison is made before setPriority, since afterwards the old and new values
			// would always be equal; for example, 2 replaced by 3 sets the flag, while 2 replaced
			// by 2 leaves it clear.
			boolean isDirty = item.getPriority().intValue() != (Integer)value;
			item.setPriority((Integer) value);
			if(isDirty){
				// Priority changes also trigger the page's bank validity check, followed by the
				// dirty notification.
				this.caller.changeBankIsValid();
				caller.notifyIsDirty();
			}

		}
		// The row is redrawn whether or not the value changed.
		viewer.update(element, null);
	}
}
