package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.JavaScriptUtils;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;

/**
 * Runtime wrapper of one parsed binding: a key and the value that code generation writes for it
 * while the binding's condition holds.
 */
public class BindingDao extends Parent<Object> {

	private SectionsPaser.Section.Binding binding;
	private ConditionDao condition;

	public BindingDao(SectionsPaser.Section.Binding binding) {
		this.binding = binding;
	}

	/**
	 * The condition looks up its section through the parent chain, so the parent must be set
	 * first.
	 */
	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);
		if (binding.getCondition() != null) {
			condition = new ConditionDao(binding.getCondition());
			condition.setParent(this);
			condition.setSystemModel(systemModel);
		}
	}

	public String getId() {
		return binding.getId();
	}

	public String getType() {
		return binding.getType();
	}

	public String getKey() {
		return binding.getKey();
	}

	/**
	 * Evaluated on each call; a binding without a condition is always enabled.
	 */
	public boolean getEnabled() {
		return condition == null || condition.checkIsValided();
	}

	/**
	 * The actual value formula evaluated in this binding's section, or the plain value when there
	 * is no formula.
	 */
	public String getActualValue() {
		if (binding.getActualValueFormula() == null) {
			return binding.getValue();
		}
		return JavaScriptUtils.testFormulaOutput(binding.getActualValueFormula(), systemModel,
				((SectionDao) getParent()).getId());
	}
}
