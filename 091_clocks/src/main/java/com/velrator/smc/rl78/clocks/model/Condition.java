/*
 * Tracks whether a formula, evaluated through JavaScriptUtils against the clock allocator,
 * currently holds, and notifies registered listeners only when that result flips. initialize()
 * defaults the action to "disable", registers the formula with this object, and computes the first
 * state. optionStatusChange() recomputes the state and then runs Utils.checkIssue. A missing or
 * empty formula always counts as valid.
 */
package com.velrator.smc.rl78.clocks.model;

import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.utils.JavaScriptUtils;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Condition extends Parent<Object> implements ICallable {
	@XmlAttribute
	private String formula;
	@XmlAttribute
	private String action;
	@XmlTransient
	private boolean isValid;
	@XmlTransient
	private Set<ConditionIsValidListener> isValidListeners;

	public void initialize() {
		if (action == null) {
			action = "disable";
		}

		if (formula != null && !formula.isEmpty()) {
			JavaScriptUtils.formFormulaBinding(formula, getSettingServiceEntry(), this);
		}
		// The field starts false, so a first result of true notifies the listeners registered at
		// this point, while false notifies no one. Binding attaches its listener only after this
		// call.
		setIsValid(checkIsValided());
	}

	public String getAction() {
		return action;
	}

	public boolean getIsValid() {
		return isValid;
	}

	protected void setIsValid(boolean isValid) {
		// Listeners fire only on real transitions, which stops repeated identical results from
		// cascading into Binding updates.
		if (this.isValid == isValid) {
			return;
		}

		this.isValid = isValid;
		notifyIsValidChanged();
	}

	public void notifyIsValidChanged() {
		// A null set means no listener was ever added or deInitialize cleared them.
		if (isValidListeners != null) {
			// One event object is shared by all listeners in a single notification. HashSet
			// iteration gives no fixed order.
			ConditionEvent conditionEvent = new ConditionEvent(this);
			for (ConditionIsValidListener listener : isValidListeners) {
				listener.isValidChanged(conditionEvent);
			}
		}
	}

	/**
	 * This function will check validity of formula with new value
	 * 
	 * @param itemName
	 * @param itemNewValue
	 * @return true if formula is valid with input value, otherwise return false
	 */
	public boolean checkIsValidedWithNewValue(String itemName, String itemNewValue) {
		boolean result;
		if (formula == null || formula.isEmpty()) {
			result = true;
		} else {
			// Passes true together with the item name and candidate value, so the formula is
			// tested with those inputs instead of the current state alone.
			boolean ret = JavaScriptUtils.testFormulaValid(true, getClockAllocator(), formula, itemName, itemNewValue);
			if (ret) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	public boolean checkIsValided() {
		boolean result;
		if (formula == null || formula.isEmpty()) {
			result = true;
		} else {
			boolean ret = JavaScriptUtils.testFormulaValid(false, getClockAllocator(), formula);
			if (ret) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	public void addIsValidListener(ConditionIsValidListener listener) {
		if (isValidListeners == null) {
			// Being a set, adding the same listener instance twice stores it once. Distinct
			// anonymous instances, such as those Binding creates, accumulate.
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

	@Override
	public void optionStatusChange() {
		setIsValid(checkIsValided());
		// The issue check runs after every status change, even when validity stayed the same and
		// no listener fired.
		Utils.checkIssue(getClockAllocator());
	}

	public void deInitialize() {
		// Drops all listeners. A later addIsValidListener starts a new set.
		isValidListeners = null;
	}

}
