/*
 * Keeps an interrupt model's function-to-bindings map and the matching interrupt items in step
 * when a binding is added or removed for a function id. updateInterruptBinding is the entry point:
 * it finds the item for the function, adds or removes the binding in both the model map and the
 * item, then recomputes the item's in-use flag. That flag is set from whether the item's selected
 * function has any effective binding. Items are cast to GroupInterruptItem, so each item found by
 * function id must be of that type.
 */
package com.velrator.smc.tools.interrupt.riscv.page;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.riscv.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InterruptBindingHelper {
    private InterruptModel interruptModel;

    public InterruptBindingHelper(InterruptController interruptController) {
        this.interruptModel = interruptController.getInterruptModel();
    }

    public IInterruptItem updateInterruptBinding(String functionId, IInterruptBinding interruptBind, boolean isRemove,
            boolean canRemove) {
        // If the model has no item for this function id, null is returned and the model map is
        // left untouched.
        IInterruptItem interrupt = interruptModel.getInterruptByFuncId(functionId);
        if (interrupt != null) {
            // canRemove is passed on as removeKey, which decides whether an emptied map entry is
            // deleted.
            interrupt = updateNormalInterruptBinding(functionId, interruptBind, isRemove, canRemove);
            if (interrupt == null) {
                return null;
            }
        }
        return interrupt;
    }

    private void addInterruptBinding(IInterruptItem interrupt, String functionId, IInterruptBinding interruptBinding) {
        // Get-or-create: a missing entry is registered as an empty set before anything is added,
        // so even an ineffective binding leaves an entry for the function.
        Set<IInterruptBinding> functionSet = interruptModel.getCgUsedFunctionsByKey(functionId);
        if (functionSet == null) {
            functionSet = new HashSet<>();
            interruptModel.setCgUsedFunctionsBindingByKey(functionId, functionSet);
        }
        // Only effective bindings are stored; an ineffective one changes nothing beyond creating
        // the entry.
        if (interruptBinding.getEffective()) {
            functionSet.add(interruptBinding);
        }
        if (interrupt != null) {
            addNormalInterruptBinding(interrupt, functionSet);
        }
    }

    private void addNormalInterruptBinding(IInterruptItem interrupt, Set<IInterruptBinding> functionSet) {
        if (interrupt.getInterruptBindings() == null) {
            interrupt.setInterruptBindings(functionSet);
        } else {
            // Merges every binding the model holds for the function, not only the new one, into
            // the item's existing bindings.
            interrupt.getInterruptBindings().addAll(functionSet);
        }
    }

    private void removeInterruptInformation(IInterruptItem interrupt, String functionId, IInterruptBinding interruptBinding, boolean removeKey) {
        Set<IInterruptBinding> bindingSet = interruptModel.getCgUsedFunctionsByKey(functionId);
        if (bindingSet != null) {
            if (bindingSet.contains(interruptBinding)) {
                bindingSet.remove(interruptBinding);
            }
            // With removeKey false, an emptied set stays in the map as an empty entry.
            if (bindingSet.isEmpty() & removeKey) {
                interruptModel.removeCgUsedFunctionsByKey(functionId);
            }
            if (interrupt != null) {
                // Throws ClassCastException for an item that is not a GroupInterruptItem.
                GroupInterruptItem iGroup = (GroupInterruptItem) interrupt;
                if (iGroup.getInterruptBindings() != null) {
                    if (iGroup.getInterruptBindings().contains(interruptBinding)) {
                        iGroup.getInterruptBindings().remove(interruptBinding);
                    }
                    // The item is reset only when both its own bindings and the function's model
                    // set are empty: bindings become null, priority 15, not in use.
                    if (iGroup.getInterruptBindings().isEmpty() & bindingSet.isEmpty()) {
                        interrupt.setInterruptBindings(null);
                        interrupt.setPriority(15);
                        interrupt.setInUsed(false);
                    }
                }      else if (bindingSet.isEmpty()) {
                    interrupt.setPriority(15);
                    interrupt.setInUsed(false);
                }   
            }
        }
    }

    private IInterruptItem updateNormalInterruptBinding(String functionId, 
                                                        IInterruptBinding interruptBind, 
                                                        boolean isRemove, 
                                                        boolean removeKey) {
        IInterruptItem interrupt = interruptModel.getInterruptByFuncId(functionId);
        // Add or remove runs before the in-use recompute, so the flag reflects the updated map.
        if (!isRemove) {
            addInterruptBinding(interrupt, functionId, interruptBind);
        } else {
            removeInterruptInformation(interrupt, functionId, interruptBind, removeKey);
        }
        // May set inUse back to true after the removal path cleared it, since the recompute reads
        // the function id from the item's selection rather than using functionId.
        handleInterruptbindingEffective(interrupt, functionId, interruptModel.getCgUsedFunctions());
        return interrupt;
    }

    private void handleInterruptbindingEffective(IInterruptItem interrupt, String functionId, Map<String, Set<IInterruptBinding>> functionSet) {
        {
            if (interrupt == null)
                return;
            final GroupInterruptItem iGroup = (GroupInterruptItem) interrupt;
            // inUse becomes true only if the map entry for the selection's function id holds an
            // effective binding.
            interrupt.setInUsed(getGroupInterruptInUseStatus(iGroup, interruptModel));
        }
    }

    public static boolean getGroupInterruptInUseStatus(GroupInterruptItem iGroup, final InterruptModel interruptModel) {
        // Example: if the selected function maps to {A not effective, B effective}, the loop
        // returns true at B; a missing entry, or a set holding only ineffective bindings, returns
        // false.
        Set<IInterruptBinding> bindingSet = interruptModel.getCgUsedFunctions().get(iGroup.getSelection().getFunctionId());
        if (bindingSet != null) {
            for (IInterruptBinding iterator : bindingSet) {
                if (iterator.getEffective())
                    return true;
            }
        }
        return false;
    }

    public boolean checkInterruptBindingEffective(String functionId, Map<String, Set<IInterruptBinding>> functionSet) {
        // Same rule as getGroupInterruptInUseStatus, but applied to the map and function id the
        // caller passes in rather than the model's map and a selection.
        Set<IInterruptBinding> bindingSet = functionSet.get(functionId);
        if (bindingSet == null)
            return false;
        for (IInterruptBinding iterator : bindingSet) {
            if (iterator.getEffective())
                return true;
        }
        return false;
    }
}
