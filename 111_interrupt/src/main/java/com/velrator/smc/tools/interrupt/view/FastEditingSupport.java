/*
 * Checkbox editing for the fast-interrupt column of the interrupt tree. It reads the flag from
 * each Interrupt and passes each toggle to the page's fast-interrupt helper. It then marks the
 * page dirty and refreshes the whole tree.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class FastEditingSupport extends EditingSupport {

	private final TreeViewer viewer;
	private CheckboxCellEditor ckeditor;

	private InterruptPage caller;

	public FastEditingSupport(TreeViewer viewer, InterruptPage caller) {

		super(viewer);
		this.viewer = viewer;
		this.caller = caller;
		ckeditor = new CheckboxCellEditor((Composite) viewer.getControl(), SWT.CHECK | SWT.READ_ONLY);
	}

	@Override
	protected boolean canEdit(Object element) {
		// Every row except a GroupInterruptChild is editable; the cast in getValue relies on the
		// remaining rows being Interrupt objects.
		boolean canedit = true;

		/* group interrupt can not be checked */
		if (element instanceof GroupInterruptChild) {
			canedit = false;
		}

		return canedit;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return ckeditor;
	}

	@Override
	protected Object getValue(Object element) {
		return ((Interrupt) element).isFastInterrupt();

	}

	@Override
	protected void setValue(Object element, Object value) {
		if(element instanceof Interrupt){
			Interrupt interrupt = (Interrupt)element;
			// The checkbox editor hands back a Boolean: true adds the interrupt to the fast set
			// through the helper, false removes it.
			boolean set = (Boolean) value;
			if(set){
				caller.getFastInterruptHelper().setFastInterruptByInterrupt(interrupt);
			}else{
				caller.getFastInterruptHelper().removeFastInterruptByInterrupt(interrupt);
			}
			caller.notifyIsDirty();
		}
		// Runs even for non-Interrupt elements, and reloads every row rather than only the edited
		// one.
		viewer.refresh();
	}

}
