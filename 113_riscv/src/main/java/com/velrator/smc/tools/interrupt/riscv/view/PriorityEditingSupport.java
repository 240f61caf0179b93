/*
 * Lets the tree viewer's priority column be edited with a read-only drop-down combo listing the
 * priority constants. The selected combo index is stored as the item's priority, so priority
 * values are taken to match their positions in that list. A real change makes the page recheck
 * conflicts and marks it dirty, and the row is redrawn after every setValue.
 */
package com.velrator.smc.tools.interrupt.riscv.view;

import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.riscv.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class PriorityEditingSupport extends EditingSupport {
	private final TreeViewer viewer;
	private AutoDropComboBoxCellEditor cbeditor;

	private InterruptPage caller;
	
	public PriorityEditingSupport(TreeViewer viewer, InterruptPage caller) {
		super(viewer);
		this.viewer = viewer;
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), InterruptConstants.getPriorityList(), SWT.READ_ONLY);
		this.caller = caller;
	}

	@Override
	protected boolean canEdit(Object element) {
		
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
		if (element instanceof IInterruptItem) {
			// The items are reset on each edit because one editor instance is shared by all rows.
			cbeditor.setItems(InterruptConstants.getPriorityList());
			return editor;
		}
		
		return null;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			IInterruptItem oldInterrupt = (IInterruptItem) element;
			return oldInterrupt.getPriority();
		}
		return 0;
	}
	
	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			
			if (InterruptConstants.DEBUG)
				InterruptUtility.log("---------select value is" + value); //$NON-NLS-1$
			// Computed before setPriority overwrites the old value; for example, an old value of 3
			// and a pick of 3 leaves isDirty false, so nothing is rechecked.
			boolean isDirty = p.getPriority().intValue() != (Integer) value;
			p.setPriority((Integer)value);
			if (isDirty)
			{
				caller.checkConflict();
				caller.notifyIsDirty();
			}
		}
		viewer.update(element, null);
	}
}
