/*
 * Setting-side attach-to-child condition that requires BusWidth "32bit" and converts to a
 * binding-side BscBindingAttachToChildConditionD16. The raw parameter stored during parseParameter
 * is passed to that binding condition's initialize. The conversion therefore refers to the same
 * child id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class BscSettingAttachToChildCondWRBC23 extends AbstractAttachToChildCondition {

	/**
	 * Holds the untouched parameter string and is null until parseParameter has run.
	 */
	private String paramChildID;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildCondition#parseParameter(java.lang.String)
	 */
	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		paramChildID = parameter;
		addChild(new SelectionCondition("BusWidth", "32bit"));
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildCondition#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Creates a fresh convertor on each request and defers all other adapter types to the
		// superclass.
		if (adapter == IBindingConditionConvertor.class)
			return (T) new BindingConditionConvertor();
		return super.getAdapter(adapter);
	}

	private class BindingConditionConvertor implements IBindingConditionConvertor{

		@Override
		@SuppressWarnings("unchecked")
		public ICondition convertToBindingCondition() {
			AbstractComplexCondition bindingCond;
			bindingCond = new BscBindingAttachToChildConditionD16();
			// Uses the same parameter the setting side parsed, so both conditions target the same
			// child.
			bindingCond.initialize(paramChildID);

			return (ICondition) bindingCond;
		}

	}
}
