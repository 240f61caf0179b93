/*
 * Checkbox editing for the multiple-interrupt flag on Interrupt rows and their GroupInterruptChild
 * rows. A toggle is accepted only for an entry in use whose bindings all support the multiple
 * feature. The page is then marked dirty if the flag changes. The new value is synchronized
 * through the page for an Interrupt, or on the child itself.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.page.InterruptPage;
import com.velrator.smc.tools.interrupt.util.Utils;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class MultipleInterruptsEditingSupport extends EditingSupport {

	private final TreeViewer viewer;
	private CheckboxCellEditor ckeditor;

	private InterruptPage caller;

	public MultipleInterruptsEditingSupport(TreeViewer viewer, InterruptPage caller) {

		super(viewer);
		this.viewer = viewer;
		this.caller = caller;
		ckeditor = new CheckboxCellEditor((Composite) viewer.getControl(), SWT.CHECK | SWT.READ_ONLY);
	}

	@Override
	protected boolean canEdit(Object element) {
		/* group interrupt can not be checked */
		if (element instanceof Interrupt) {
			Interrupt p = (Interrupt) element;
			if (p.getInterruptType() == InterruptType.GROUP) {
				return false;
			}
		}

		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return ckeditor;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof Interrupt) {
			return ((Interrupt) element).isMultipleInterrupt();
		} else if (element instanceof GroupInterruptChild) {
			return ((GroupInterruptChild) element).isMultipleInterrupt();
		} else {
			return null;
		}
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof Interrupt) {
			Interrupt p = (Interrupt) element;
			// Unused interrupts, or those whose bindings are empty or lack IMultipleInterrupt,
			// drop the edit before anything is marked dirty.
			if (!p.isInUsed() || !Utils.isInterruptForMultipleFeature(p.getInterruptBindings())) {
				return;
			}
			if (p.isMultipleInterrupt() != ((Boolean) value).booleanValue()) {
				caller.notifyIsDirty();
			}
			// Runs even when the value is unchanged; the page synchronizes by the interrupt's
			// function id.
			caller.synchronizeMultipleInterrupts(p.getInterruptFunId(),
					(Boolean) value);
		}
		if (element instanceof GroupInterruptChild) {
			GroupInterruptChild gp = (GroupInterruptChild) element;
			if (!gp.isUsed() || !Utils.isInterruptForMultipleFeature(gp.getInterruptBindings())) {
				return;
			}
			if (gp.isMultipleInterrupt() != ((Boolean) value).booleanValue()) {
				caller.notifyIsDirty();
			}
			gp.synchronizeMultipleInterrupts((Boolean) value);
		}

		// Updates the edited row, then refreshes the whole tree.
		viewer.update(element, null);
		viewer.refresh();
	}

}
