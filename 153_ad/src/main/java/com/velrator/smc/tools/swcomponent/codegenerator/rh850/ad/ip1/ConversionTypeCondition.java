/*
 * Effective only when the allocatable's Level1 channel is "33", "34" or "35"; any other channel,
 * e.g. "32", gives false. It takes no parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class ConversionTypeCondition extends AbstractComplexCondition {
	
	@Override
	protected boolean calculateEffective() {
		// 取得Level1通道分配
		String channel = getAllocatalbe().getChannel( ChannelLevel.Level1);
		// 通道为33、34、35时条件有效
		if( channel.equals( "33") || channel.equals( "34") || channel.equals( "35")) {
			return true;
		}
		return false;
	}

}
