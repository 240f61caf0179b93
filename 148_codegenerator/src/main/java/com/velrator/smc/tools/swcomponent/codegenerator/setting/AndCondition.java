/*
 * Logical AND over child conditions. It is effective only when every unmasked child is effective,
 * and a condition with no parent also needs its allocatable to be enabled. It passes on the first
 * false or true operation found among unmasked children. It also adapts to a converter that
 * rebuilds the same tree as a binding AND condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.IBindingConditionConvertor;

/**
 * All of more then one pre-condition is effective.<br/>
 * <ul>
 * <li><strong>SingleParent</strong></li>
 * <li><strong>MultiChildren</strong></li>
 * </ul>
 * <table border="1">
 * <tr>
 * <td>\Children</td>
 * <td>\True</td>
 * <td>\False</td>
 * </tr>
 * <tr>
 * <td>True</td>
 * <td>True</td>
 * <td>False</td>
 * </tr>
 * <tr>
 * <td>False</td>
 * <td>False</td>
 * <td>False</td>
 * </tr>
 * </table>
 */

public final class AndCondition extends AbstractCondition {
	public AndCondition() {
		
	}

	public AndCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2) {
		// Passing null as the third option id makes the six-argument constructor skip the third
		// pair, so this builds exactly two children.
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}

	/**
	 * The third pair is only added when optionId3 is not null.
	 */
	public AndCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2, String optionId3, String vlaueId3) {
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		// Only the option id decides whether the third pair is added; a null third value id alone
		// does not prevent it.
		if (optionId3 != null) {
			addChild(optionId3, vlaueId3);
		}
	}

	@Override
	protected boolean calculateEffective() {
	    // Only a root condition (no parent) checks its allocatable's enable flag, and a disabled
	    // root is never effective, whatever its children say.
	    if ((getParent() == null) && (!getAllocatalbe().getEnable())) {
	        return false;
	    }
		for (ICondition subCondition : getChildren()) {
			// Masked children are left out of the AND entirely, so the result is true when every
			// child is masked or there are none. Example: A effective, B masked and not effective,
			// C effective gives true.
			if (subCondition.getMasked()) {
				continue;
			}
			// Stops at the first unmasked child that is not effective, so later children are not
			// evaluated.
			if (!subCondition.getEffective()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// A false operation is only looked up while this condition is effective; otherwise null is
		// returned at once.
		if (!getEffective()) {
			return null;
		}

		// Returns the first non-null false operation in child order, skipping masked children, or
		// null if none offers one.
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}
			IFalseOperation falseOperation = subCondition.getFalseOperation();
			if (falseOperation != null) {
				return falseOperation;
			}
		}
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Mirror of getFalseOperation: a true operation is only looked up while this condition is
		// not effective, and the first non-null one from the unmasked children, in order, is
		// returned.
		if(getEffective()) {
			return null;
		}
		
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}
			ITrueOperation trueOperation = subCondition.getTrueOperation();
			if (trueOperation != null) {
				return trueOperation;
			}
		}
		return null;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if(adapter == IBindingConditionConvertor.class){
			// A new converter is made on each call, and it reads the children when it converts,
			// not when it is created.
			return (T)new BindingConditionConvertor();
		}
		
		return super.getAdapter(adapter);
	}
	
	private class BindingConditionConvertor implements IBindingConditionConvertor {
		@Override
		public com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition bindingAndCondition = new com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition();
			// Unlike calculateEffective, masked children are not skipped here. Every child that
			// adapts to a converter and yields a non-null binding condition is added in child
			// order, and an empty binding AND is returned when none do.
			for (ICondition settingCondition : AndCondition.this.getChildren()) {
				IBindingConditionConvertor convertor = settingCondition.getAdapter(IBindingConditionConvertor.class);
				if(convertor != null){
					com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition subBindingCondition = convertor.convertToBindingCondition();
					if (subBindingCondition != null) {
						bindingAndCondition.addChild(subBindingCondition);
					}
				}
			}
			return bindingAndCondition;
		}
		
	};
}
