/*
 * Lets a tree viewer edit the generate entity column as a checkbox for interrupt items, locking
 * items that are in use or lack the handler name flag. Each edit writes the choice back to the
 * item and then notifies the item's controller.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.IInterruptItem;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The class helper to set generate entity claum. 
 *
 */
public class GenerateEntityEditingSupport extends EditingSupport {

	/**
	 * Constructor;
	 */
	public GenerateEntityEditingSupport(TreeViewer treeViewer) {
		super(treeViewer);
	}

	@Override
	protected boolean canEdit(Object element) {
		// An interrupt item can be edited only when it is not in use and its handler name flag is
		// set; any other element is editable.
		if (element instanceof IInterruptItem) {
			if (((IInterruptItem) element).isInUsed()) {
				return false;
			}
			if (!((IInterruptItem) element).isInterruptHandlerNameFlag()) {
				return false;
			}
		}		
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
	    // A new checkbox editor is created on the viewer's control for each edit.
	    return new CheckboxCellEditor((Composite) this.getViewer().getControl(), SWT.NULL);     
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			return ((IInterruptItem) element).isGenerateEntity();
		}
		// Elements that are not interrupt items read as unchecked.
		return false;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			// The editor value is cast to Boolean and stored before the controller is notified, so
			// the update sees the new flag.
			p.setGenerateEntity((Boolean) value);
			p.getController().notifyControllerUpdate();
		}	
	}
}
