/*
 * Decides whether the MASTERmn bit applies to the current allocatable. calculateEffective is true
 * only when the Level1 channel string is exactly 2, 4 or 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{

	/**
	 * カレントのAllocatable（チャンネル）からMASTERmnBitを計算して返す。<br>
	 * 
	 * @return カレントのAllocatable（チャンネル）からMASTERmnBitが設定されるべき場合はtrue、 そうでない場合はfalse。
	 * 
	 */
	protected boolean calculateEffective()
	{
		String trdChannel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The comparison is on exact strings, so a value such as 02 or one with spaces around it
		// counts as false.
		if (!trdChannel.equals("2") //$NON-NLS-1$
				&& !trdChannel.equals("4") //$NON-NLS-1$
				&& !trdChannel.equals("6")) //$NON-NLS-1$
		{
			return false;
		}

		return true;
	}
}
