/*
 * Becomes effective when the allocatable's Level1 channel appears in a comma-separated list given
 * as the parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class ContinueScanModeCondition extends AbstractComplexCondition {
	
	private static final String PARAMETER_SPLIT = ",";
	
	private String[] channels;
	
	@Override
	protected void parseParameter(String parameter) {
		// Only the outer spaces are trimmed; e.g. " 1, 2 " splits into "1" and " 2", and " 2"
		// never matches channel "2".
		channels = parameter.trim().split( PARAMETER_SPLIT);
	}
	
	@Override
	protected boolean calculateEffective() {
		// Without a parsed list the condition is false.
		if( channels == null || channels.length == 0) {
			return false;
		}
		
		// 获得当前分配的Level1通道
		String currentChan = getAllocatalbe().getChannel( ChannelLevel.Level1);
		
		// 判断当前通道是否在列表中
		for( String channel : channels) {
			// Matching is exact string equality.
			if( currentChan.equals( channel)) {
				return true;
			}
		}
		return false;
	}
	
}
