/*
 * Negates the cached result of its first child; any further children are ignored, and with none it
 * is unsupported.
 */
package com.velrator.smc.tools.swcomponent.sms.setting.support;

/**
 * Not logic operation state.
 * <p>TableOptionSupportCondition && (!ChannelOptionSupportCondition)<p>
 */
public class NotCondition extends AbstractBaseSupportCondition {

	@Override
	protected boolean calculateSupported() {
		for (IBaseSupportCondition child : getChildren()) {
			return !child.getSupportResult();
		}
		
		return false;
	}
	
}
