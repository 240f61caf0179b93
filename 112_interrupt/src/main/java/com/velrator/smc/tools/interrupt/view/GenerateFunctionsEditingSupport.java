/*
 * Checkbox editing for the generate function column. Every row can be edited, and a change sets
 * the item's generate function flag and notifies its controller.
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
 * The class helper to set generate function column.
 *
 */

public class GenerateFunctionsEditingSupport extends EditingSupport {


	/**
	 * Constructor.
	 */
	public GenerateFunctionsEditingSupport(TreeViewer treeViewer) {
		super(treeViewer);
	}

	@Override
	protected boolean canEdit(Object element) {
		// No condition is checked, unlike the generate entity column, so every row, whether an
		// item or not, opens the editor.
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
	    return new CheckboxCellEditor((Composite) this.getViewer().getControl(), SWT.NULL);    
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			return ((IInterruptItem) element).isGenerateFunction();
		}
		// Rows that are not interrupt items read as unchecked.
		return false;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			// The editor value is cast to Boolean and stored before the controller is notified, so
			// the update sees the new flag.
			p.setGenerateFunction((Boolean) value);
			p.getController().notifyControllerUpdate();
		}	
	}
	
}
