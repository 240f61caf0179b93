/*
 * Edits which function is bound to an interrupt row through a combo whose first entry means no
 * function and whose later entries are the row's candidate functions. getCellEditor fills the
 * combo and, in the same order, functionsId, which getValue and setValue then use to map combo
 * index to function id, so it must run first. Choosing a function releases the previous one,
 * clears it from the interrupt it was allocated to, records the new allocation and applies its
 * effective bindings through the page's controller. Each setValue ends with a conflict check and a
 * dirty mark.
 */
package com.velrator.smc.tools.interrupt.riscv.view;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.model.FunctionItem;
import com.velrator.smc.tools.interrupt.riscv.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.riscv.page.InterruptPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class InterruptEditingSupport extends EditingSupport {
	private final TreeViewer viewer;
	private AutoDropComboBoxCellEditor cbeditor;
	/**
	 * canEdit stores the row it last checked here.
	 */
	private GroupInterruptItem currentInterrupt;

	private InterruptPage caller;
	
	/**
	 * Function ids in combo order: entry k of this list is shown at combo index k+1.
	 */
	private List<String> functionsId = new ArrayList<String>();
	
	public InterruptEditingSupport(TreeViewer viewer, InterruptPage caller) {
		super(viewer);
		this.caller = caller;
		this.viewer = viewer;
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer.getControl(), InterruptConstants.getPriorityList(), SWT.READ_ONLY);
	}

	@Override
	protected boolean canEdit(Object element) {
		boolean editable = false;
		if (element instanceof IInterruptItem) {
			currentInterrupt = (GroupInterruptItem) element;
			// A row marked in use is locked, so a function bound through an effective binding
			// cannot be changed here.
			if (currentInterrupt.isInUsed())
				editable = false;
			else 
				editable = true;
		}
		
		return editable;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
		if (element instanceof IInterruptItem) {
			GroupInterruptItem selectInterrupt = (GroupInterruptItem) element;
			Collection<FunctionItem> interruptFuncs = selectInterrupt.getFunctionItems();
			functionsId.clear();
			String[] list = new String[interruptFuncs.size() + 1];
			// Example: for interrupt 5 with functions A and B, the combo shows IRQ5, A, B, and
			// functionsId holds the ids of A and B.
			list[0] = "IRQ" + selectInterrupt.getNumber();
			int i=1;
			for(FunctionItem function : interruptFuncs) {
				functionsId.add(function.getFunctionId());
				list[i] = function.getFunctionName();
				i++;
			}
			cbeditor.setItems(list);
			return editor;
		}
		
		return editor;
	}
	
	@Override
	public void setValue(Object element, Object value) {
		if (element instanceof IInterruptItem) {
			GroupInterruptItem oldInterrupt = (GroupInterruptItem) element;
			FunctionItem oldInterruptFunc = oldInterrupt.getSelection();
			// Index 0 (the IRQ entry) becomes -1, which clears the assignment; index 2 becomes 1,
			// which picks the second id in functionsId.
			int selectIndex = (Integer)value - 1;
			if (selectIndex == -1) {
				if (oldInterruptFunc != null) {
					oldInterruptFunc.getFunc().setInterruptAllocate(null);
					oldInterrupt.setSelection(null);
				}
			} else {
				String selectedFuncId = functionsId.get(selectIndex);
				if (oldInterruptFunc != null) {
					oldInterruptFunc.getFunc().setInterruptAllocate(null);
				}
				
				// The new item wraps the function looked up by id in the model's original function
				// list, placed under this row.
				FunctionItem newIntFunc = FunctionItem.create(caller.getController().getInterruptModel().getOriginalInterruptFuncList().get(selectedFuncId), oldInterrupt);
				IInterruptInformation allocate = newIntFunc.getFunc().getAllocate();
				// If the function was already allocated, the interrupt found by that allocation's
				// id has its selection cleared, so the function does not stay shown on its former
				// row.
				if (allocate != null)
				{
					GroupInterruptItem originalInterruptByVectNum = (GroupInterruptItem) this.caller.getController().getInterruptModel().getOriginalInterruptByVectId(allocate.getId());
					originalInterruptByVectNum.setSelection(null);
				}
				oldInterrupt.setSelection(newIntFunc);
				newIntFunc.getFunc().setInterruptAllocate(oldInterrupt.getNumber());
				Collection<IInterruptBinding> bindings = InterruptUtility.getInterruptServiceEntry(caller.getController().getSMCProject()).getBindings(newIntFunc.getFunctionId());
				if (bindings != null)
				{
					for (IInterruptBinding bind : bindings)
					{
						if (bind.getEffective())
						{
							// An effective binding locks the row, so canEdit refuses later edits.
							oldInterrupt.setInUsed(true);
							IInterruptItem interruptItem = caller.getController().getInterruptBindingHelper().updateInterruptBinding(newIntFunc.getFunctionId(), bind, false, false);
							if (interruptItem != null)
							{
								IInterruptPriority interruptpriority = bind.getAdapter(IInterruptPriority.class);
								if (interruptpriority != null && bind.getEffective())
									interruptItem.setPriority(interruptpriority.getPriority());
							}
							caller.getController().handleInterruptEffectiveEvent(bind);
						}
					}
				}
			}
		}
		caller.checkConflict();
		caller.notifyIsDirty();
		viewer.update(element, null);
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) {
			GroupInterruptItem oldInterrupt = (GroupInterruptItem) element;
			if (oldInterrupt.getSelection() != null) {
				String oldAssignedId = oldInterrupt.getSelection().getFunctionId();
				if (oldAssignedId != null)
					return this.functionsId.indexOf(oldAssignedId) + 1;
			}
		}
		return 0;
	}
}
