package com.velrator.smc.tools.swcomponent.sms.setting.support;

/**
 * Supported only when every child's cached result is true; with no children it is supported.
 */
final class AndCondition extends AbstractBaseSupportCondition {

	@Override
	protected boolean calculateSupported() {
		for (IBaseSupportCondition child : getChildren()) {
			if (!child.getSupportResult()) {
				return false;
			}
		}
		
		return true;
	}

}
