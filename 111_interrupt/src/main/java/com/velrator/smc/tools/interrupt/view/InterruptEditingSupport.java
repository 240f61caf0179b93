/*
 * Combo-box editing that lets an unused dynamic interrupt take another free dynamic function from
 * the same source group. getCellEditor builds the item list from the page's interrupt model.
 * getValue and setValue translate between combo indexes and function ids through
 * dynamicAvaiableMapList. setValue writes the new allocation back to the model and notifies the
 * page.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class InterruptEditingSupport extends EditingSupport {

	private final TreeViewer viewer;
	private AutoDropComboBoxCellEditor cbeditor;
	private Interrupt currentInterrupt;
	private InterruptPage caller;
	/**
	 * Entry i of this list is combo item i + 1, because item 0 always holds the row's current
	 * function name; each getCellEditor call rebuilds the list.
	 */
	private List<String> dynamicAvaiableMapList = new ArrayList<String>();// record
																			// the
																			// available
																			// interrupt
																			// id
																			// ,
																			// use
																			// to
																			// quickly
																			// find
																			// index
																			// by
																			// id.

	public InterruptEditingSupport(TreeViewer viewer, InterruptPage caller) {

		super(viewer);
		this.caller = caller;
		this.viewer = viewer;
		// The priority list serves only as the initial items; getCellEditor replaces them before
		// each edit of an Interrupt.
		cbeditor = new AutoDropComboBoxCellEditor((Composite) viewer
				.getControl(), InterruptConstants.getPriorityList(), SWT.READ_ONLY);
	}

	@Override
	protected boolean canEdit(Object element) {
		boolean canedit = false;
		// could not edit group interrupt
		if (element instanceof Interrupt) {
			// getCellEditor reads this field rather than its own argument, so canEdit must run
			// first for the same element.
			currentInterrupt = (Interrupt) element;
			// only choose other interrupt to replace at dynamic interrupt
			if (currentInterrupt.getInterruptType() == InterruptType.DYNAMIC
					&& !currentInterrupt.isInUsed()) {
				canedit = true;
			} else {
				canedit = false;
			}
		}
		return canedit;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		CellEditor editor = cbeditor;
		// dynamic source group by static interrupt id(get static interrupt ,use
		// component by group interrupt)
		if (element instanceof Interrupt) {
			Interrupt selectInterrupt = (Interrupt) element;
			dynamicAvaiableMapList.clear();
			// Candidates are the dynamic functions grouped under the current function's source
			// that have no allocation yet.
			IInterruptFunction interruptFunc = currentInterrupt
					.getInterruptFunc();
			String source = InterruptModelAdapter.getSource(interruptFunc);

			Set<String> avaiableList = caller.getInterruptModel()
					.getDynamicInterruptGroupBySource(source);
			for (String one : avaiableList) {
				// avaiable dynamic interrupt not allocated

				IInterruptFunction oneFunc = caller.getInterruptModel()
						.getDynamicInterruptByFuncId(one);
				if (oneFunc != null) {
					if (oneFunc.getAllocate() == null) {
						dynamicAvaiableMapList.add(one);
					}
				}
			}
			// A row that already carries a dynamic assignment also lists its own current function
			// id, so that function stays selectable.
			if(selectInterrupt.getDynamicAssignName()!=null){
				dynamicAvaiableMapList.add(selectInterrupt.getInterruptFunc().getId());
			}
			// sort by alphabetical order
			Collections.sort(dynamicAvaiableMapList);
			// set the value to the available dynamic interrupt id
			String[] list = new String[dynamicAvaiableMapList.size() + 1];
			list[0] = selectInterrupt.getFunName();
			int i = 1;
			for (String one : dynamicAvaiableMapList) {
				IInterruptFunction oneFunc = caller.getInterruptModel()
						.getDynamicInterruptByFuncId(one);
				list[i++] = oneFunc.getName();
			}

			cbeditor.setItems(list);
		}
		return editor;
	}

	/*
	 * translate selected function id to Combobox list position index
	 */
	@Override
	protected Object getValue(Object element) {
		if (element instanceof Interrupt) {
			Interrupt oldInterrupt = (Interrupt) element;
			String oldAssignedId = oldInterrupt.getInterruptFunc().getId();
			if(oldAssignedId!=null){
				// indexOf gives -1 for an id not in the list, which maps to item 0; an id at list
				// position 1 maps to item 2.
				return dynamicAvaiableMapList.indexOf(oldAssignedId) + 1;
			}
		}
		return 0;
	}

	/*
	 * translate Combobox list position index to function id
	 */
	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof Interrupt) {
			Interrupt oldInterrupt = (Interrupt) element;
			IInterruptFunction oldInterrutFunc = oldInterrupt
					.getInterruptFunc();
			String oldInterruptNum = oldInterrupt.getNumber();
			// Item 0 becomes -1 here, which clears the assignment, frees the current function and
			// restores the host function looked up by the interrupt's function id.
			int selectIndex = (Integer) value - 1;
			if (selectIndex == -1) {
				oldInterrupt.setDynamicAssignName(null);
				oldInterrutFunc.setInterruptAllocate(null);
				IInterruptFunction selectedFunc = caller.getInterruptModel()
						.getDynamicHostByIdByFuncId(
								oldInterrupt.getInterruptFunId());
				oldInterrupt.setInterruptFunc(selectedFunc);
				selectedFunc.setInterruptAllocate(null);
				caller.setButtonEnable(false);
				caller.notifyIsDirty();
			} else {
				// Choosing the function that is already attached changes nothing but the button
				// state.
				String selectedFuncId = dynamicAvaiableMapList.get(selectIndex);
				if (!selectedFuncId.equals(oldInterrupt.getInterruptFunc()
						.getId())) {
					IInterruptFunction selectedFunc = caller.getInterruptModel()
							.getDynamicInterruptByFuncId(selectedFuncId);
					// set the value of interrput information
					if (selectedFunc.getAllocate() != null) {
						// The selected function is already held by another vector, so the
						// interrupt at that vector number and this one are handed to the page's
						// interruptChangeEvent.
						String nextInterruptVectNum = selectedFunc.getAllocate()
								.getId();
						Interrupt nextInterrupt = caller.getInterruptModel()
								.getOriginalInterruptByVectNum(nextInterruptVectNum);
						caller.interruptChangeEvent(nextInterrupt, oldInterrupt);
					} else{
						oldInterrupt.setDynamicAssignName(selectedFunc.getName());
						oldInterrutFunc.setInterruptAllocate(null);
						oldInterrupt.setInterruptFunc(selectedFunc);
						// The selected function is allocated to this row's vector number, which
						// was read before the function was swapped.
						selectedFunc.setInterruptAllocate(oldInterruptNum);

						// set bingding as null on GUI, if this interrupt used
						// by component, must notify
						oldInterrupt.setInterruptBindings(null);
						caller.handleComboChangetoUsedComponent(selectedFuncId,oldInterruptNum);
					}
					caller.consoleErrorCheck();
					caller.notifyIsDirty();
				}
				caller.setButtonEnable(true);
			}

		}
		// Refreshes only this row's labels, not the whole tree.
		viewer.update(element, null);
	}
}
