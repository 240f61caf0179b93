/*
 * Checkbox editing for one CPU column, keyed by the string given to the constructor, in rows that
 * are either multi-CPU or single-CPU interrupt items. Multi-CPU rows hold a per-CPU data entry
 * with enable and check states, while single-CPU rows hold per-CPU data and enable values in one
 * shared data object. An edit flips or sets the CPU status on the item and then notifies its
 * controller.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.CPUMultiData;
import com.velrator.smc.tools.interrupt.model.ICPUMultiInterruptItem;
import com.velrator.smc.tools.interrupt.model.ICPUSingleInterruptItem;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The class helper to control the c/s setting for interapt model item.
 * 
 * @see ICPUMultiInterruptItem
 */
public class MultiCoreEditingSupport extends EditingSupport {

	/**
	 * the name of the item.
	 */
	private String cpu;

	/**
	 * Constructor;
	 */
	public MultiCoreEditingSupport(TreeViewer treeViewer, String cpu) {
		super(treeViewer);
		// Every lookup below uses this string as the key, so it must match the CPU names the items
		// hold.
		this.cpu = cpu;
	}

	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof ICPUMultiInterruptItem) {
			// A multi-CPU row is editable only when it has data for this CPU and that data is
			// enabled; a missing entry falls through to false.
			if (((ICPUMultiInterruptItem) element).getMultiData(cpu) != null) {
				return ((ICPUMultiInterruptItem) element).getMultiData(cpu).isEnable();
			}			
		}
		if (element instanceof ICPUSingleInterruptItem) {
			// A single-CPU row is editable only while this CPU is not yet selected and its enable
			// value is true, so a selected CPU cell cannot be edited.
			if (!((ICPUSingleInterruptItem) element).getCPUSingleData().getDataValue(cpu)) {
				return ((ICPUSingleInterruptItem) element).getCPUSingleData().getEnableValue(cpu);
			}
		}				
		return false;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
	    return new CheckboxCellEditor((Composite) this.getViewer().getControl(), SWT.NULL); 
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof ICPUMultiInterruptItem) {
			return ((ICPUMultiInterruptItem) element).getMultiData(cpu).isCheck();
		}
		if (element instanceof ICPUSingleInterruptItem) {
			return ((ICPUSingleInterruptItem) element).getCPUSingleData().getDataValue(cpu);
		}
		// Any other element yields null.
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof ICPUMultiInterruptItem) {
			ICPUMultiInterruptItem p = (ICPUMultiInterruptItem) element;

			//toggle the check status of this cpu.
			CPUMultiData data = p.getMultiData(cpu);

			// The editor value is ignored. The current check state is read and inverted, so
			// checked becomes unchecked and the reverse.
			if (data.isCheck()) {
				p.changeCPUStatus(cpu, false);
			} else {
				p.changeCPUStatus(cpu, true);
			}

			p.getController().notifyControllerUpdate();
		}

		if (element instanceof ICPUSingleInterruptItem) {
			ICPUSingleInterruptItem p = (ICPUSingleInterruptItem) element;
			// Single-CPU rows always get true for this CPU, which matches canEdit allowing edits
			// only on cells not yet set.
			p.changeCPUStatus(cpu, true);
			p.getController().notifyControllerUpdate();
		}
	}
}
