/*
 * Holds a JAXB-mapped formula and action that decide whether a setting is valid, and tells
 * registered listeners when that validity flips. initialize defaults the action, registers the
 * formula so later option changes call optionStatusChange, and computes the first value. An absent
 * or empty formula counts as valid. Binding is one such listener and uses the action to decide
 * whether to disable itself.
 */
package com.velrator.smc.rx.clocks.model;

import com.velrator.smc.rx.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rx.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rx.clocks.utils.JavaScriptUtils;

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

	/**
	 * isValid starts false. So a first result of true notifies any listeners already added, while
	 * a first result of false notifies none.
	 */
	public void initialize() {
		if (action == null) {
			action = "disable";
		}

		if (formula != null && !formula.isEmpty()) {
			JavaScriptUtils.formFormulaBinding(formula, getSettingServiceEntry(), this);
		}

		setIsValid(checkIsValided());
	}

	/**
	 * Action defines which kind of effect applies while isValid is <code>false</code>.
	 * Defaults to "disable".
	 * 
	 * @return {@link #action}
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return {@link #isValid}
	 */
	public boolean getIsValid() {
		return isValid;
	}

	/**
	 * Fires only on a real change, so re-evaluations with the same outcome produce no events.
	 */
	protected void setIsValid(boolean isValid) {
		if (this.isValid == isValid) {
			return;
		}
		this.isValid = isValid;
		notifyIsValidChanged();
	}

	/** 
	 * when formula valid is changed notify the valid listeners
	 */
	public void notifyIsValidChanged() {
		if (isValidListeners != null) {
			ConditionEvent conditionEvent = new ConditionEvent(this);
			for (ConditionIsValidListener listener : isValidListeners) {
				listener.isValidChanged(conditionEvent);
			}
		}
	}

	/**
	 * Evaluates the formula through JavaScriptUtils with fromId and newValue supplied. It neither
	 * updates isValid nor notifies anyone, and returns true when there is no formula.
	 */
	public boolean checkIsValidedWithNewValue(String fromId, String newValue) {
		boolean result = true;
		if (formula != null && !formula.isEmpty()) {
			
			if (JavaScriptUtils.testFormulaValid(true, getClockAllocator(), formula,fromId,newValue)) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Runs the same evaluation against current values. Only setIsValid turns the result into
	 * state.
	 */
	public boolean checkIsValided() {
		boolean result = true;
		if (formula != null && !formula.isEmpty()) {
			
			if (JavaScriptUtils.testFormulaValid(false, getClockAllocator(), formula)) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Listeners are kept in a HashSet, so adding the same instance twice registers it once, and
	 * notification order is unspecified.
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

	@Override
	public void optionStatusChange() {
		setIsValid(checkIsValided());
	}

	/**
	 * Drops all listeners, so later validity changes reach no one until listeners are added again.
	 * The formula registration made by initialize is not undone here.
	 */
	public void deInitialize() {
		isValidListeners = null;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
}
