package com.velrator.smc.tools.swcomponent.sms.setting.support;

/**
 * Or condition tree logic operation node.
 * <p>OptEnabled | OptEnabled | OptEnabled<p>
 */
public final class OrCondition extends AbstractBaseSupportCondition {

	@Override
	protected boolean calculateSupported() {
		// True if any child is true. With no children it is false, e.g. a bracket list with an
		// unknown key.
		for (IBaseSupportCondition child : getChildren()) {
			if (child.getSupportResult()) {
				return true;
			}
		}
		
		return false;
	}
	
}
