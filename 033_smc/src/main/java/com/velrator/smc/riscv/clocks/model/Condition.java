package com.velrator.smc.riscv.clocks.model;

import com.velrator.smc.riscv.clocks.common.Constants;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.utils.JavaScriptUtils;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Description:
 *	This class is for condition element in data file XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Condition extends Parent<Object> implements ICallable {
	/** the formula used to check valid. */
	@XmlAttribute
	private String formula;

	/**
	 * The action to do if the formula invalid. 
	 * Refer string "error", "disable" or "selection" in constant
	 * 
	 */
	@XmlAttribute
	private String action;
	
	/** valid flag  */
	@XmlTransient
	private boolean isValid;
	
	/** the condition changed listeners. */
	@XmlTransient
	private Set<ConditionIsValidListener> isValidListeners;
	
	/**
	 * This method will be executed after unmarshal class.
	 * If action is null, we set action = disable as default value.
	 * And we test formula to set isValid flag.
	 */
	public void initialize(){
		// A missing action defaults to "disable".
		if(action == null) action = Constants.DISABLE;
		// An empty formula is never bound and always counts as valid.
		if(formula != null && !formula.isEmpty()) {
			JavaScriptUtils.formFormulaBinding(formula, getSettingServiceEntry(), this);
		}
		// Binding and Item add their listeners only after this call, so this first result reaches
		// none of them; they read getIsValid instead.
		setIsValid(checkIsValided());
	}
	
	/**
	 * Return action of this condition.
	 * @return the action.
	 */
	public String getAction() {
		return action;
	}
	
	/**
	 * Check current condition status.
	 * @return true if formula is valid or empty.
	 */
	public boolean getIsValid() {
		return isValid;
	}
	
	/**
	 * Set valid and notify change for listeners.
	 * @param value
	 *        the new valid flag
	 */
	protected void setIsValid(boolean value) {
		// Only a real change notifies, so repeated evaluations with the same result stay silent.
		if (isValid == value) return;
		isValid = value;
		notifyIsValidChanged();
	}
		
	/**
	 * Notify is valid changed.
	 */
	public void notifyIsValidChanged() {
		if (isValidListeners != null) {
			ConditionEvent event = new ConditionEvent(this);
			// HashSet gives no listener order. An exception from one listener is not caught here
			// and stops the rest.
			for (ConditionIsValidListener listener : isValidListeners) {
				listener.isValidChanged(event);
			}
		}
	}
	
	/**
	 * Check the valid status of formula with new value.
	 * @param changedFrom
	 * @param newValue
	 * @return true if formula is valid with the new value or empty.
	 */
	public boolean checkIsValidedWithNewValue(final String changedFrom, final String newValue){
		// Tests a candidate value for changedFrom without storing the result or notifying anyone.
		boolean result = true;
		if (formula == null || formula.isEmpty()) return result;
		if(JavaScriptUtils.testFormulaValid(true, 
				  						    getClockAllocator(),
				  						    formula, 
				  						    changedFrom, 
				  						    newValue)){
			result = true;
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Check current value of contained formula.
	 * @return true is formula is valid or empty.
	 */
	public boolean checkIsValided(){
		boolean result = true;
		if (formula == null || formula.isEmpty()) return result;
		if(JavaScriptUtils.testFormulaValid(false,
										    getClockAllocator(),
										    formula)){
			result = true;
		}
		else{
			result = false;
		}
		return result;
	}
	
	/**
	 * Add the listener to change  valid status of the condition.
	 * @param listener
	 */
	public void addIsValidListener(ConditionIsValidListener listener) {
		if (isValidListeners == null) isValidListeners = new HashSet<ConditionIsValidListener>();
		isValidListeners.add(listener);
	}

	/**
	 * Remove listener.
	 * @param listener
	 */
	public void removeIsValidListener(
			ConditionIsValidListener listener) {
		if (isValidListeners == null) return;
		isValidListeners.remove(listener);
	}

	@Override
	public void optionStatusChange() {
		// The issue check runs even when validity is unchanged.
		setIsValid(checkIsValided());
		Utils.checkIssue(this.getClockAllocator());
	}
	
	/**
	 * De-initialize this instance.
	 */
	public void deInitialize() {
		// Later validity changes reach no one. A later addIsValidListener starts a new set.
		isValidListeners = null;
	}
}
