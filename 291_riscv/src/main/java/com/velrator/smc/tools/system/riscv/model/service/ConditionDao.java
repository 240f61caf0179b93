/*
 * Evaluates one parsed condition's formula and tracks whether it currently holds, telling
 * registered listeners when that changes. The owner sets its parent and then calls setSystemModel,
 * which finds the enclosing SectionDao by walking up the parents. It then calls initialize, which
 * binds the formula to this object and stores the first result. Later option changes reach
 * optionStatusChange, which re-checks the formula, fires listeners only on a real change and runs
 * the project issue check. An absent or empty formula always counts as valid.
 */
package com.velrator.smc.tools.system.riscv.model.service;

import com.velrator.smc.tools.system.riscv.JavaScriptUtils;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.parser.ICondition;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionIsValidListener;

import java.util.HashSet;
import java.util.Set;

public class ConditionDao extends Parent<Object> implements ICallable {

    private String formula;
    
    private String action;
    
    /**
     * Starts false, so a first evaluation of true notifies listeners while a first evaluation of
     * false does not.
     */
    private boolean isValid;
    
    private Set<ConditionIsValidListener> isValidListeners;
    
    private ICondition condition;
    
    /**
     * Section whose id scopes every formula evaluation; it is set in setSystemModel.
     */
    private SectionDao parentDao;
    
    public ConditionDao(ICondition condition) {
        this.condition = condition;
        this.formula = condition.getFormula();
        this.action = condition.getAction();
    }
    
    public void initialize() {
        
        // When the parsed condition gives no action, the stored action defaults to disable.
        if (action == null) {
            action = "disable";
        }
        if (formula == null || formula.isEmpty()) {
            // Condition without formula considered to be always valid
        }
        else {
        	JavaScriptUtils.formFormulaBinding(formula, getSectionsService(), this, parentDao.getId());
        }
        // BindingDao and ItemDao add their listeners only after this call, so this first result
        // never reaches them through a notification.
        setIsValid(checkIsValided());
    }
    
    @Override
    public void setSystemModel(SystemModel systemModel) {
        super.setSystemModel(systemModel);
        this.parentDao = (SectionDao) getParent(this);
    }
    
    // Walks up the parent chain to the enclosing section
    private Parent<Object> getParent(Parent<Object> child) {
        if (child.getParent() instanceof SectionDao) {
            return (Parent<Object>) child.getParent();
        }
        return getParent((Parent<Object>) child.getParent());
    }
    
    /**
     * Reads the action from the parsed condition, not from the action field that initialize may
     * have defaulted.
     */
    public String getAction() {
        return condition.getAction();
    }
    
    public boolean getIsValid() {
        return isValid;
    }
    
    /*
     * Updates the validity and notifies the listeners when it changes.
     */
    protected void setIsValid(boolean isValid) {
        // Returning early on an equal value keeps listeners from firing when a re-evaluation does
        // not change the result.
        if (this.isValid == isValid) {
            return;
        }
        this.isValid = isValid;
        notifyIsValidChanged();
    }

    /**
     * Listeners are held in a HashSet, so the notification order is not defined. With no listener
     * registered, nothing happens.
     */
    public void notifyIsValidChanged() {
        if (isValidListeners != null) {
            ConditionEvent conditionEvent = new ConditionEvent(this);
            for (ConditionIsValidListener listener : isValidListeners) {
                listener.isValidChanged(conditionEvent);
            }
            return;
        }
    }

    /**
     * Works like checkIsValided but forwards fromId and newValue to the formula test, with its
     * flag set to true instead of false. The stored validity is not changed.
     */
    public boolean checkIsValidedWithNewValue(String fromId, String newValue) {
        boolean result = true;
        if (formula == null || formula.isEmpty()) {
            // Condition without formula considered to be always valid
        }
        else {

			if (JavaScriptUtils.testFormulaValid(parentDao.getId(), true, getSystemModel(), formula, fromId, newValue)) {
				result = true;
			} else {
				result = false;
			}

        }
        return result;
    }

    public boolean checkIsValided() {
        boolean result = true;
        if (formula == null || formula.isEmpty()) {
            // Condition without formula considered to be always valid
        }
        else {
			if (JavaScriptUtils.testFormulaValid(parentDao.getId(), false, getSystemModel(), formula)) {
				result = true;
			} else {
				result = false;
			}
        }
        return result;
    }
    
    /**
     * The set is created lazily, and adding the same listener twice keeps a single entry.
     */
    public void addIsValidListener(ConditionIsValidListener listener) {
        if (isValidListeners == null) {
            isValidListeners = new HashSet<ConditionIsValidListener>();
        }
        isValidListeners.add(listener);
    }
    
    public void removeIsValidListener(ConditionIsValidListener listener) {

        if (isValidListeners == null) {
            return;
        }
        isValidListeners.remove(listener);
    }

    // Re-evaluates the condition when an option it depends on changes
    // and checks the project for issues.
    @Override
    public void optionStatusChange() {
        boolean isValided;
        isValided = checkIsValided();
        setIsValid(isValided);

        // The issue check runs even when the validity did not change.
        SystemUtility.checkIssue(this.getSystemModel());
    }

    /**
     * No listener is notified after this, though the validity field can still be updated.
     */
    public void deInitialize() {
        isValidListeners = null;
    }

    
}
