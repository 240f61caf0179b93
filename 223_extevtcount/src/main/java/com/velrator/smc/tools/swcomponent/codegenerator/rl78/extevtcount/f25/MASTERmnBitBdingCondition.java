/*
 * Decides the binding's effect from the Level1 channel alone, by exact string text. The Level0
 * unit plays no part, and a value such as "04" would not match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * 
 * The complex condition that only Level1 is 2 or 4 or 6
 *    
 */
public class MASTERmnBitBdingCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective(){		
		String Channel1 = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if(Channel1.equals("2") || Channel1.equals("4") || Channel1.equals("6")){
			return true;
		}else{
			return false;
		}
	}

}
