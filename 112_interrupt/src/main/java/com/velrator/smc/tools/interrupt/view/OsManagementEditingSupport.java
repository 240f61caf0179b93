/*
 * Checkbox editing for the OS management column. Only interrupt items that are in use, in a
 * project the calling page reports as an RTOS project, can be edited. Checking or unchecking
 * passes the item to the page controller's helper to add or remove OS management, and then
 * notifies the item's controller.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The class helper to set OsManagement entity column.
 *
 */
public class OsManagementEditingSupport extends EditingSupport {

	/**
	 * the caller of InterruptPage instance.
	 */
	private InterruptPage caller;

	/**
	 * constructor;
	 */
	public OsManagementEditingSupport(TreeViewer treeViewer, InterruptPage callerPage) {
		super(treeViewer);
		// The page supplies both the RTOS check and the interrupt controller used in setValue.
		this.caller = callerPage;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Every path other than an in-use item in an RTOS project returns false. This is the
		// reverse of the generate entity and handler name columns, where in-use items are locked.
		if (element instanceof IInterruptItem) {
			if (caller.isRtosProject())	{			 	

					if (((IInterruptItem) element).isInUsed()) {
						return true;
					}
			}
		} else {

			return false;
		}
		return false;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
	    return new CheckboxCellEditor((Composite) this.getViewer().getControl(), SWT.NULL);    
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			return ((IInterruptItem) element).isOsManageInterrupt();
		}
		// Non-items read as unchecked.
		return false;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;

			boolean isOsManaged = (Boolean) value;

			// The checkbox value picks the helper call: true adds OS management for the item and
			// false removes it.
			if (isOsManaged) {
				caller.getInterruptController().getOsManagementInterruptHelper().setOsManagementInterruptByInterrupt(p);
			} else {
				caller.getInterruptController().getOsManagementInterruptHelper().removeOsManagementInterruptByInterrupt(p);
			}
			// Notification follows the helper call in either branch.
			p.getController().notifyControllerUpdate();
		}	
	}
}
