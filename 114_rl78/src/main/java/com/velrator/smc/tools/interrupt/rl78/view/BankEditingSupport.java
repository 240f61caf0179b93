/*
 * Lets the user pick an interrupt's bank from a read-only drop-down in a tree cell. The chosen
 * combo index is written to the item, and only a real change makes the calling page recheck banks
 * and mark itself dirty.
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
 * Combo Box of bank.
 * 
 */
public class BankEditingSupport extends EditingSupport {

	private final TreeViewer viewer;

	private AutoDropComboBoxCellEditor cbeditor;

	private InterruptPage caller;

	public BankEditingSupport(TreeViewer viewer , InterruptPage caller) {
		super(viewer);
		this.viewer = viewer;
		// The editor is created once with the priority list and shared by every row; its items are
		// replaced per edit in getCellEditor.
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), InterruptConstants
				.getPriorityList(), SWT.READ_ONLY);
		this.caller = caller;
	}

	protected boolean canEdit(Object element) {

		return true;
	}

	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
//		 offer the bank choices for the element
		if (element instanceof IInterruptItem) {
			// The bank list is swapped in before each edit, so the combo's selection index maps to
			// an entry of that list rather than the priority list.
			cbeditor.setItems(InterruptConstants.getBankList());
			return editor;
		}
		return null;
	}

	protected Object getValue(Object element) {
//		 get element's data in TreeViewer
		if (element instanceof IInterruptItem) {
			IInterruptItem oldInterrupt = (IInterruptItem)element;
			return oldInterrupt.getBank();
		}
		// Rows that are not interrupt items fall back to index 0.
		return 0;
	}

	protected void setValue(Object element, Object value) {
//		 update element's data in TreeViewer
		if (element instanceof IInterruptItem) {
			IInterruptItem item = (IInterruptItem)element;
			// Read before setBank so old and new indices can be compared; for example, old 0 and
			// new 1 triggers the page calls, while old 1 and new 1 does not.
			int oldvalue = item.getBank();
			if(InterruptConstants.DEBUG){
				InterruptUtility.log("---------select value is"+ value);
			}
			item.setBank((Integer)value);
			if(oldvalue != (Integer)value){
				// Bank validity is rechecked before the page is told it is dirty.
				caller.changeBankIsValid();
				caller.notifyIsDirty();
			}
		}
		// The row is redrawn even when nothing changed or the element is not an interrupt item.
		viewer.update(element, null);
	}
}
