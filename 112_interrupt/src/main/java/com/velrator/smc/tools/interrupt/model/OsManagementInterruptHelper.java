/*
 * Tracks which interrupt is OS-managed and detects when a binding change puts a new function onto
 * a vector id that was OS-managed before. It keeps the vector and function ids of the managed
 * item's first binding as current values, and it gathers every id seen into two history sets. A
 * step value goes to 1 on removal and to 2 when a binding reuses a known vector with a new
 * function. handleChangeResourceForOsManagement reports whether the step is 2.
 * updateOsManagementFromCurrent adds the current ids to the history and resets the step to 0.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptBinding;

import java.util.HashSet;
import java.util.Set;

public class OsManagementInterruptHelper {
    private Set<String> oldOsMngInterruptVectIds = new HashSet<String>();
    
    private Set<String> oldOsMngInterruptFuncIds = new HashSet<String>();
    
    private String curOsMngInterruptVectId;
    
    private String curOsMngInterruptFuncId;
    
    private InterruptModel interruptModel;
    
    /**
     * Step values: 0 means no change in progress, 1 follows a removal, and 2 follows a re-binding
     * onto a known vector.
     */
    private Integer addOsMngStep = 2;
    
    private Integer removeOsMngStep = 1;
    
    private Integer originalStep = 0;
    
    private Integer curStep = 0;
    
    public OsManagementInterruptHelper(InterruptModel interruptModel) {
        this.interruptModel = interruptModel;
        oldOsMngInterruptVectIds.clear();
        oldOsMngInterruptFuncIds.clear();
        curOsMngInterruptVectId = "";
        curOsMngInterruptFuncId = "";
    }
    
    /**
     * Items are matched by equals against the model's original list, so every equal item is marked
     * and its first binding is recorded.
     */
    public void setOsManagementInterruptByInterrupt(IInterruptItem isOsManagedItem) {
        for (IInterruptItem interruptItem : interruptModel.getOriginalInterruptList()) {
            if (interruptItem.equals(isOsManagedItem)) {
                interruptItem.setOsManagementInterrupt(true);
                handleOsManagementInterruptChange(interruptItem, true);
            }
        }
        
    }
    
    public void removeOsManagementInterruptByInterrupt(IInterruptItem isOsManagedItem) {
        for (IInterruptItem interruptItem : interruptModel.getOriginalInterruptList()) {
            if (interruptItem.equals(isOsManagedItem)) {
                // The step is set to 1 before the flag is cleared and the current ids are emptied.
                handleOsManagementInterruptStep(removeOsMngStep);
                interruptItem.setOsManagementInterrupt(false);
                handleOsManagementInterruptChange(interruptItem, false);
            }
        }
    }
    
    private void handleOsManagementInterruptStep(Integer target) {
        // Each branch ends with curStep equal to the target, so the step always takes the
        // requested value.
        if (target.equals(removeOsMngStep) && curStep.equals(originalStep)) {
            curStep = removeOsMngStep;
        }
        else if (target.equals(addOsMngStep) && curStep.equals(removeOsMngStep)) {
            curStep = addOsMngStep;
        }
        else {
            curStep = target;
        }
    }
    
    public boolean handleChangeResourceForOsManagement() {
        if (curStep.equals(addOsMngStep)) {
            return true;
        }
        return false;
    }
    
    /**
     * The current ids join the history sets, and the step returns to 0, which makes
     * handleChangeResourceForOsManagement false again.
     */
    public void updateOsManagementFromCurrent() {
        if (!oldOsMngInterruptVectIds.contains(curOsMngInterruptVectId)) {
            oldOsMngInterruptVectIds.add(curOsMngInterruptVectId);
        }
        if (!oldOsMngInterruptFuncIds.contains(curOsMngInterruptFuncId)) {
            oldOsMngInterruptFuncIds.add(curOsMngInterruptFuncId);
        }
        handleOsManagementInterruptStep(originalStep);
    }
    
    public String getCurOsManagementInterruptFuncId() {
        return curOsMngInterruptFuncId;
    }
    
    public String getCurOsManagementInterruptVectId() {
        return curOsMngInterruptVectId;
    }
    
    private void handleOsManagementInterruptChange(IInterruptItem interruptItem, boolean isOsManaged) {
        // Removal clears only the current ids and keeps the history, so a later binding on a
        // formerly managed vector is still recognized.
        if (!isOsManaged) {
            curOsMngInterruptVectId = "";
            curOsMngInterruptFuncId = "";
            return;
        }
        
        // With no bindings, both history sets are cleared as well, and
        // osManagementInterruptBindingCheck then returns early until new ids are recorded.
        if (interruptItem.getInterruptBindings() == null) {
            oldOsMngInterruptVectIds.clear();
            oldOsMngInterruptFuncIds.clear();
            curOsMngInterruptVectId = "";
            curOsMngInterruptFuncId = "";
            return;
        }
        updateCurrentFlagsInfo(interruptItem);
        
    }
    
    private void updateCurrentFlagsInfo(IInterruptItem interruptItem) {
        // only the first binding is taken
        for (IInterruptBinding one : interruptItem.getInterruptBindings()) {
            AbstractInterruptBinding interruptBinding = (AbstractInterruptBinding) one;
            curOsMngInterruptVectId = interruptBinding.getId();
            curOsMngInterruptFuncId = interruptBinding.getFunctionId();
            if (!oldOsMngInterruptVectIds.contains(curOsMngInterruptVectId)) {
                oldOsMngInterruptVectIds.add(curOsMngInterruptVectId);
            }
            if (!oldOsMngInterruptFuncIds.contains(curOsMngInterruptFuncId)) {
                oldOsMngInterruptFuncIds.add(curOsMngInterruptFuncId);
            }
            break;
        }
    }
    
    /**
     * Returns early when there is no history or when the binding's function id is already known. A
     * known vector with a new function sets step 2. A vector never seen clears the item's OS flag.
     * For example, with history vectors {V1} and functions {F1}, (V1,F2) sets step 2, (V2,F2)
     * unmarks the item, and (V3,F1) changes nothing.
     */
    public void osManagementInterruptBindingCheck(IInterruptItem interruptItem,
            IInterruptBinding interruptBinding) {
        if (oldOsMngInterruptVectIds.isEmpty() || oldOsMngInterruptFuncIds.isEmpty()) {
            return;
        }
        String funcId = interruptBinding.getFunctionId();
        if (oldOsMngInterruptFuncIds.contains(funcId)) {
            return;
        }
        String interrruptId = interruptBinding.getId();
        if (oldOsMngInterruptVectIds.contains(interrruptId)) {
            // set the step;
            handleOsManagementInterruptStep(addOsMngStep);
            // In change-resource mode the item is re-marked at once and the mode flag is consumed.
            // Otherwise only the pending current ids are updated.
            if (interruptModel.isChangeResource()) {
                interruptItem.setOsManagementInterrupt(true);
                // 需要对此中断的chain interrupt进行相关操作
                setOsManagementInterruptByInterrupt(interruptItem);
                interruptModel.setChangeResource(false);
                // Commits the ids that setOsManagementInterruptByInterrupt just read from the
                // item's first binding, and sets the step back to 0.
                updateOsManagementFromCurrent();
            }
            else {
                curOsMngInterruptVectId = interruptBinding.getId();
                
                curOsMngInterruptFuncId = interruptBinding.getFunctionId();
            }
        }
        else {
            interruptItem.setOsManagementInterrupt(false);
        }
    }
}
