package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

/**
 * This class is a dummy condition as False,that is it always return false when
 * calculating true or false.<br/>
 * <ul>
 * <li><strong>SingleParent</strong></li>
 * <li><strong>MultiChildren,but no use for them</strong></li>
 * </ul>
 */
public final class FalseCondition extends AbstractCondition {

	@Override
    protected boolean calculateEffective() {
		// Never effective, whatever its children or allocatable.
		return false;
	}

	/**
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each call returns a new convertor. It always yields a binding FalseCondition.
		if(adapter == IBindingConditionConvertor.class){
			return (T)new BindingConditionConvertor();
		}
		
		return super.getAdapter(adapter);
	}
	
	private class BindingConditionConvertor implements IBindingConditionConvertor {

		@Override
		public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
			// Children are not converted; the result is a bare FalseCondition.
			return new com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition();
		}
		
	};
	}
