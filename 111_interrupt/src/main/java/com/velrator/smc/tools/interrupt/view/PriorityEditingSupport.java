/*
 * Combo-box editing for interrupt priority. The combo items come from the InterruptConstants
 * priority list, and the stored priority serves directly as the selected index, so priority n
 * shows item n. A change marks the page dirty. For non-group interrupts the page also synchronizes
 * the value by function id and priority register.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class PriorityEditingSupport extends EditingSupport {

	private final TreeViewer viewer;
	private AutoDropComboBoxCellEditor cbeditor;// combobox
	private InterruptPage caller;

	public PriorityEditingSupport(TreeViewer viewer, InterruptPage caller) {

		super(viewer);
		this.viewer = viewer;
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer
				.getControl(), InterruptConstants.getPriorityList(), SWT.READ_ONLY);
		this.caller = caller;
	}

	@Override
	protected boolean canEdit(Object element) {
		boolean canedit = true;

		/* group interrupt can not be choosed */
		if (element instanceof GroupInterruptChild) {
			// Group children are read-only; every other element can be edited.
			canedit = false;
		}

		return canedit;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
		// The items are reset on every edit, so this editor always offers the priority list.
		cbeditor.setItems(InterruptConstants.getPriorityList());
		return editor;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof Interrupt) {
			Interrupt oldInterrupt = (Interrupt) element;
			return oldInterrupt.getPriority();
		}
		// Elements that are not Interrupt start on item 0.
		return 0;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof Interrupt) {
			Interrupt p = (Interrupt) element;
			if (InterruptConstants.DEBUG)
				Activator.log("---------select value is" + value);
			// getPriority must be non-null here, since its intValue is read before the new value
			// is stored.
			if (p.getPriority().intValue() != ((Integer) value).intValue()) {
				caller.notifyIsDirty();
			}
			p.setPriority((Integer) value);
			// GROUP interrupts keep the new priority only on themselves, without page
			// synchronization.
			if(p.getInterruptType() != InterruptType.GROUP){
				caller.synchronizePriority(p.getInterruptFunId(),p.getPriorityRegister(),
					(Integer) value);
			}
		}
		viewer.update(element, null);
		viewer.refresh();
	}

}
