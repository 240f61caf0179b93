package com.velrator.smc.tools.system.rx.model.service;

import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.binding.PinBinding;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rx.model.service.listener.ConditionIsValidListener;

/**
 * Runtime wrapper of one parsed binding. A "pin" binding makes its PinBinding effective while its
 * condition holds.
 */
public class BindingDao extends Parent<Object> {

	private SectionsPaser.Section.Binding binding;
	private ConditionDao condition;
	private boolean enabled;
	private PinBinding pinBinding;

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

	/**
	 * Without a condition the binding is always enabled. Only an action containing "disable"
	 * follows later changes of the condition.
	 */
	public void initialize() {
		if (condition == null) {
			enabled = true;
			return;
		}
		condition.initialize();
		enabled = condition.getIsValid();
		condition.addIsValidListener(new ConditionIsValidListener() {
			@Override
			public void isValidChanged(ConditionEvent event) {
				if (!condition.getAction().contains("disable")) {
					return;
				}
				enabled = event == null || event.getCondition().getIsValid();
				if (pinBinding != null && "pin".equals(getType())) {
					pinBinding.setEffective(enabled);
					IProblemServiceEntry problemEntry = SystemUtility.getProblemServiceEntry(systemModel.getProject());
					if (problemEntry != null) {
						problemEntry.autoCheck();
					}
				}
			}
		});
	}

	public void deInitialize() {
		pinBinding = null;
		if (condition != null) {
			condition.deInitialize();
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

	public boolean getEnabled() {
		return enabled;
	}

	public PinBinding getPinBinding() {
		return pinBinding;
	}

	public void setPinBinding(PinBinding pinBinding) {
		this.pinBinding = pinBinding;
	}
}
