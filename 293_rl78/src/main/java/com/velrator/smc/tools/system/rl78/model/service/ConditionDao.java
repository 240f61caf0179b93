package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.JavaScriptUtils;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.ICondition;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionIsValidListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Runtime wrapper of a parsed condition of an option, item or binding. Its formula is evaluated in
 * the scope of the enclosing section; listeners hear only real changes of validity.
 */
public class ConditionDao extends Parent<Object> implements ICallable {

	private String formula;
	private String action;
	private boolean isValid;
	private Set<ConditionIsValidListener> isValidListeners;
	private ICondition condition;
	private SectionDao parentDao;

	public ConditionDao(ICondition condition) {
		this.condition = condition;
		this.formula = condition.getFormula();
		this.action = condition.getAction();
	}

	/**
	 * Binds the formula to the options it names, then takes the first validity, which notifies the
	 * listeners already added when it is true.
	 */
	public void initialize() {
		if (action == null) {
			action = "disable";
		}
		if (formula != null && !formula.isEmpty()) {
			JavaScriptUtils.formFormulaBinding(formula, getSectionsService(), this, parentDao.getId());
		}
		setIsValid(checkIsValided());
	}

	/**
	 * The parent chain up to the section must be set before this call.
	 */
	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);
		Object parent = getParent();
		while (!(parent instanceof SectionDao)) {
			parent = ((Parent<?>) parent).getParent();
		}
		this.parentDao = (SectionDao) parent;
	}

	public String getAction() {
		return condition.getAction();
	}

	public boolean getIsValid() {
		return isValid;
	}

	protected void setIsValid(boolean isValid) {
		if (this.isValid == isValid) {
			return;
		}
		this.isValid = isValid;
		if (isValidListeners != null) {
			ConditionEvent event = new ConditionEvent(this);
			for (ConditionIsValidListener listener : isValidListeners) {
				listener.isValidChanged(event);
			}
		}
	}

	/**
	 * Tests the formula as if option fromId held newValue. No formula counts as valid.
	 */
	public boolean checkIsValidedWithNewValue(String fromId, String newValue) {
		if (formula == null || formula.isEmpty()) {
			return true;
		}
		return JavaScriptUtils.testFormulaValid(parentDao.getId(), true, getSystemModel(), formula, fromId, newValue);
	}

	/**
	 * No formula counts as valid.
	 */
	public boolean checkIsValided() {
		if (formula == null || formula.isEmpty()) {
			return true;
		}
		return JavaScriptUtils.testFormulaValid(parentDao.getId(), false, getSystemModel(), formula);
	}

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

	/**
	 * An option the formula names has changed: evaluate again and check the project for issues.
	 */
	@Override
	public void optionStatusChange() {
		setIsValid(checkIsValided());
		SystemUtility.checkIssue(getSystemModel());
	}

	public void deInitialize() {
		isValidListeners = null;
	}
}
