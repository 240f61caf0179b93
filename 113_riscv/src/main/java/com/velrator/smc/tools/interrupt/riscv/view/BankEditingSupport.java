/*
 * Lets the tree viewer's bank column be edited through a read-only drop-down combo. The viewer
 * calls canEdit, getCellEditor, getValue and then setValue. The combo's selected index is the
 * value, so an item's bank number is taken to be its position in the bank list. When the bank
 * changes, the page rechecks conflicts and is marked dirty before the row is redrawn.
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

public class BankEditingSupport extends EditingSupport {
	private final TreeViewer viewer;
	private AutoDropComboBoxCellEditor cbeditor;

	private InterruptPage caller;
	
	public BankEditingSupport(TreeViewer viewer, InterruptPage caller) {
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
			// The shared editor is created with the priority list, so its items are replaced with
			// the bank list before each edit.
			cbeditor.setItems(InterruptConstants.getBankList());
			return editor;
		}
		
		return null;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			IInterruptItem oldInterrupt = (IInterruptItem) element;
			return oldInterrupt.getBank();
		}
		return 0;
	}
	
	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			int oldvalue = p.getBank();
			if (InterruptConstants.DEBUG)
				InterruptUtility.log("---------select value is" + value); //$NON-NLS-1$
			p.setBank((Integer)value);
			// Comparing with the bank read before setBank keeps an unchanged pick from rechecking
			// conflicts or dirtying the page, for example choosing bank 2 when the bank is already
			// 2.
			if (oldvalue != (Integer) value)
			{
				caller.checkConflict();
				caller.notifyIsDirty();
			}
		}
		viewer.update(element, null);
	}
}
