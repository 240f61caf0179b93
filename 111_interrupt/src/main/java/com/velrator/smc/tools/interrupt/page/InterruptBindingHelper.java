/*
 * Applies the adding or removal of one interrupt binding to the model and keeps the affected
 * interrupt's state in line with it. updateInterruptBinding picks a path by how the function id
 * resolves: a plain interrupt, a child of a group interrupt, or a dynamic function that the
 * controller first allocates to a vector. Each path stores the binding in the model's per-function
 * set, which is shared with the interrupt or group child that first received it. It then refreshes
 * the interrupt's in-use state. Removing the last binding also resets priority, multiple-interrupt
 * and fast settings through the controller.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InterruptBindingHelper {

	private InterruptModel interruptModel;
	private InterruptController interruptController;

	public InterruptBindingHelper(InterruptController interruptController, InterruptModel interruptModel) {
		this.interruptController = interruptController;
		this.interruptModel = interruptModel;
	}

	/**
	 * Returns the interrupt the binding belongs to, or null when functionId matches no plain,
	 * group-child or dynamic function. The plain lookup runs first, so an id known both as a plain
	 * function and as a group child takes the plain path.
	 */
	public Interrupt updateInterruptBinding(String functionId, IInterruptBinding interruptBind, boolean isRemove,
			boolean canRemoveCgUsedFunctionsByKey) {
		Interrupt interrupt = interruptModel.getOriginalInterruptByFunId(functionId);

		if (interrupt != null) {
			interrupt = updateNormalInterruptBinding(functionId, interruptBind, isRemove, canRemoveCgUsedFunctionsByKey);
		} else {
			String groupKey = interruptModel.getOriginalGroupInterruptByChildId(functionId);
			if (groupKey != null)
				interrupt = updateGroupInterruptBinding(functionId, interruptBind, isRemove, groupKey,
						canRemoveCgUsedFunctionsByKey);
			else {
				IInterruptFunction funct = interruptModel.getDynamicInterruptByFuncId(functionId);
				if (funct != null)
					interrupt = updateDynamicInterruptBinding(functionId, interruptBind, isRemove, funct,
							canRemoveCgUsedFunctionsByKey);
			}
		}
		return interrupt;
	}

	/**
	 * A new set is registered in the model before the binding is added, and that same object is
	 * handed to the interrupt or group child, so later adds here are visible through both. When
	 * the set already exists, only a non-group interrupt without bindings is linked to it; a group
	 * child is linked only when its set is first created.
	 */
	private void addInterruptBinding(Interrupt interrupt, String functionId, IInterruptBinding interruptBinding,
			boolean isGroup) {
		Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);

		if (bindings == null) {
			bindings = new HashSet<IInterruptBinding>();
			interruptModel.setCgUsedFunctionsBindingByKey(functionId, bindings);

			if (interrupt != null) {
				if (isGroup) {
					addInterruptBindingForGroup(interrupt, functionId, bindings);
				} else {
					addNonGroupInterruptBinding(interrupt, bindings);
				}
			}
		} else if (interrupt != null && !isGroup && interrupt.getInterruptBindings() == null) {
			addNonGroupInterruptBinding(interrupt, bindings);
		}
		bindings.add(interruptBinding);
	}

	/**
	 * Add interrupt binding nonGroup interrupt if input interrupt bindings is
	 * null
	 * 
	 * @param interrupt
	 * @param bindings
	 */
	private void addNonGroupInterruptBinding(Interrupt interrupt, Set<IInterruptBinding> bindings) {
		// When the interrupt already holds its own set, addAll copies only the entries present at
		// this moment. A freshly created set is still empty here, so nothing is copied and later
		// adds reach only the model's set.
		if (interrupt.getInterruptBindings() == null)
			interrupt.setInterruptBindings(bindings);
		else
			interrupt.getInterruptBindings().addAll(bindings);
	}

	/**
	 * Add interrupt binding for child belong to Group interrupt if this child
	 * bindings is null
	 * 
	 * @param interrupt
	 * @param functionId
	 * @param bindings
	 */
	private void addInterruptBindingForGroup(Interrupt interrupt, String functionId, Set<IInterruptBinding> bindings) {

		// Links only the first child whose function name equals functionId, and keeps any set that
		// child already holds.
		for (GroupInterruptChild child : interrupt.getGroupChild()) {
			if (!child.getInterruptFunName().equals(functionId)) {
				continue;
			}
			if(child.getInterruptBindings() == null) {
				child.setInterruptBindings(bindings);
			}
			break;
		}
	}

	/**
	 * Remove InerruptBinding for a interrupt Function id
	 * 
	 * @param interrupt
	 * @param functionId
	 * @param interruptBinding
	 * @param canRemoveCgUsedFunctionsByKey
	 */
	private void removeInterruptInformation(Interrupt interrupt, String functionId, IInterruptBinding interruptBinding,
			boolean canRemoveCgUsedFunctionsByKey) {
		Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);

		if (bindings == null) {
			return;
		}
		// remove interruptBinding
		if (bindings.contains(interruptBinding)) {
			bindings.remove(interruptBinding);
		}
		// Remove bindings.It occurs when no interruptBinding is for function id
		if (bindings.isEmpty() && canRemoveCgUsedFunctionsByKey) {
			interruptModel.removeCgUsedFunctionsByKey(functionId);
		}

		// handle for interrupt and priority register
		if (interrupt == null || !bindings.isEmpty())
			return;

		// handle remove interrupt
		if (interrupt.getGroupChild() != null) {
			// Clears only the child for functionId. The group stays set up while another child is bound.
			boolean otherChildBound = false;
			// A child counts as bound when its function still has a non-empty set in the model,
			// whether or not the child itself holds that set.
			for (GroupInterruptChild child : interrupt.getGroupChild()) {
				if (child.getFunction().getId().equals(functionId)) {
					child.setInterruptBindings(null);
				} else {
					Set<IInterruptBinding> childBindings = interruptModel
							.getCgUsedFunctionsByKey(child.getFunction().getId());
					if (childBindings != null && !childBindings.isEmpty()) {
						otherChildBound = true;
					}
				}
			}
			if (otherChildBound)
				return;
		}

		// Reached when no bindings remain for a plain interrupt or for any child of the group. The
		// priority register is reset through the controller with the value 15, and
		// multiple-interrupt settings for the interrupt are dropped.
		interrupt.setInterruptBindings(null);
		interruptController.synchronizePriorityRemove(interrupt.getInterruptFunId(), interrupt.getPriorityRegister(),
				15);
		interruptController.synchronizeMultipleInterruptRemove(interrupt.getInterruptFunId());
		
		// A fast interrupt loses its fast status here, which moves the fast helper to its removal
		// step and empties its pending pair.
		if(interrupt.isFastInterrupt()){
			interruptController.getFastInterruptHelper().removeFastInterruptByInterrupt(interrupt);
		}
	}
	
	
	/**
	 * functionId names the child while groupKey names the group interrupt, so the binding set is
	 * kept per child. The controller then recomputes the group's in-use status from the whole
	 * binding map.
	 */
	private Interrupt updateGroupInterruptBinding(String functionId, IInterruptBinding interruptBind, boolean isRemove,
			String groupKey, boolean canRemoveCgUsedFunctionsByKey) {
		Interrupt interrupt = interruptModel.getOriginalInterruptByFunId(groupKey);
		if (!isRemove) {
			addInterruptBinding(interrupt, functionId, interruptBind, true);
		} else {
			removeInterruptInformation(interrupt, functionId, interruptBind, canRemoveCgUsedFunctionsByKey);
		}
		interruptController.updateGroupInterruptInUsedStatus(interrupt, interruptModel.getCgUsedFunctions());
		return interrupt;
	}

	/**
	 * Looks the interrupt up again by functionId, then sets in-use from whether any binding of
	 * that function is effective.
	 */
	private Interrupt updateNormalInterruptBinding(String functionId, IInterruptBinding interruptBind,
			boolean isRemove, boolean canRemoveCgUsedFunctionsByKey) {
		Interrupt interrupt = interruptModel.getOriginalInterruptByFunId(functionId);
		if (!isRemove) {
			addInterruptBinding(interrupt, functionId, interruptBind, false);
		} else {
			removeInterruptInformation(interrupt, functionId, interruptBind, canRemoveCgUsedFunctionsByKey);
		}
		handleInterruptbindingEffective(interrupt, functionId, interruptModel.getCgUsedFunctions());
		return interrupt;
	}

	/**
	 * The dispatcher reaches this path only after the plain lookup by functionId found nothing.
	 * interrupt is therefore replaced by the interrupt at the allocated vector when there is one.
	 * Without an allocation the binding is still recorded in the model, with no interrupt linked.
	 */
	private Interrupt updateDynamicInterruptBinding(String functionId, IInterruptBinding interruptBind,
			boolean isRemove, IInterruptFunction funct, boolean canRemoveCgUsedFunctionsByKey) {
		Interrupt interrupt = interruptModel.getOriginalInterruptByFunId(functionId);

		if (!isRemove) {
			// A one-entry map holding just this binding is passed for auto-allocation, so the
			// controller works on this function alone; the resulting allocation is read back from
			// funct.
			HashMap<String, Set<IInterruptBinding>> temp = new HashMap<String, Set<IInterruptBinding>>();
			Set<IInterruptBinding> bindings = new HashSet<IInterruptBinding>();
			temp.put(functionId, bindings);
			bindings.add(interruptBind);

			interruptController.handleAutoAllocationForDynamicInterrupt(temp);

			if (funct.getAllocate() != null) {
				interrupt = interruptModel.getOriginalInterruptByVectNum(funct.getAllocate().getId());
			}

			addInterruptBinding(interrupt, functionId, interruptBind, false);
		} else {
			// Removal is skipped entirely for a function that has no entry in the model.
			if (interruptModel.getCgUsedFunctions().containsKey(functionId)) {
				
				if (funct.getAllocate() != null) {
					interrupt = interruptModel.getOriginalInterruptByVectNum(funct.getAllocate().getId());
				}
				removeInterruptInformation(interrupt, functionId, interruptBind, canRemoveCgUsedFunctionsByKey);
				// The entry disappears only when the last binding is gone and
				// canRemoveCgUsedFunctionsByKey was true; only then is the dynamic function
				// released through the controller.
				if (interruptModel.getCgUsedFunctionsByKey(functionId) == null) {
					interruptController.removeDynamicFunctions(funct);
				}
			}
		}
		handleInterruptbindingEffective(interrupt, functionId, interruptModel.getCgUsedFunctions());
		return interrupt;
	}

	/**
	 * Mark the interrupt as in use if any of its bindings is effective
	 * 
	 * @param interrupt
	 * @param functionId
	 * @param functionMap
	 */
	private void handleInterruptbindingEffective(Interrupt interrupt,
			String functionId, Map<String, Set<IInterruptBinding>> functionMap) {
		
		// A null interrupt, such as an unallocated dynamic function, leaves nothing to mark.
		if (interrupt == null)
			return;

		if (checkInterruptBindingEffective(functionId, functionMap))
			interrupt.setInUsed(true);
		else
			interrupt.setInUsed(false);
	}

	/**
	 * Verify a interruptBinding is effective or not
	 * 
	 * @param functionId
	 * @param functionMap
	 * @return
	 */
	public boolean checkInterruptBindingEffective(String functionId,
			Map<String, Set<IInterruptBinding>> functionMap) {
		// A missing entry and an empty set both give false; the first effective binding found
		// gives true.
		Set<IInterruptBinding> interruptBindingSet = functionMap
				.get(functionId);
		if (interruptBindingSet == null) {
			return false;
		}
		for (IInterruptBinding interruptBinding : interruptBindingSet) {
			if (interruptBinding.getEffective()) {
				return true;
			}
		}
		return false;
	}
}
