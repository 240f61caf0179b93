/*
 * A leaf condition whose effective value is always false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public final class FalseCondition extends AbstractCondition {

	public FalseCondition() {
	}
	
	@Override
	protected boolean calculateEffective() {
		return false;
	}
}
