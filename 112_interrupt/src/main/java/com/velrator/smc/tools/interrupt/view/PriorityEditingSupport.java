/*
 * Drop-down editing for the priority column, using one read-only combo editor created once and
 * reused for every row. Its items come from the InterruptConstants priority list and are set again
 * before each edit. The value passed back to setValue is cast to Integer and stored as the item's
 * priority before the item's controller is notified.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The helper class to control the "priority" column of interrupt view.
 *
 */
public class PriorityEditingSupport extends EditingSupport {

	/**
	 * the instance of AutoDropConboBoxEditor, which have a auto drop down control.
	 */
	private AutoDropComboBoxCellEditor cbeditor;
		

	/**
	 * constructor;
	 */
	public PriorityEditingSupport(TreeViewer treeViewer, InterruptPage callerPage) {
		super(treeViewer);
		// Created once with the viewer's control as parent; SWT.READ_ONLY limits input to the
		// listed entries.
		cbeditor = new AutoDropComboBoxCellEditor((Composite) treeViewer.getControl(), InterruptConstants.getPriorityList(), SWT.READ_ONLY);
	}

	@Override
	protected boolean canEdit(Object element) {	
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;		
		// The items are reloaded on each edit, so the combo shows the current priority list each
		// time it opens.
		cbeditor.setItems(InterruptConstants.getPriorityList());
		return editor;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			IInterruptItem oldInterrupt = (IInterruptItem) element;
			return oldInterrupt.getPriority();
		} else {
			// Elements that are not interrupt items return 0.
			return 0;
		}

	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			if (InterruptConstants.DEBUG) {
				// This line logs only while the DEBUG constant is set.
				Activator.log("---------select value is" + value);
			}
			// The editor's Integer value is stored directly as the priority, and then the
			// controller is notified.
			p.setPriority((Integer) value);
			p.getController().notifyControllerUpdate();
		}
	}

}
