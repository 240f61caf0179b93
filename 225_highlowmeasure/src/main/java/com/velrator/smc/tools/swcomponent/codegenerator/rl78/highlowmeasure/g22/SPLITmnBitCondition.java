/*
 * Decides whether the SPLITmn bit applies. calculateEffective is true only for Level1 channel 1 or
 * 3. MASTERmnBitCondition covers 2, 4 and 6, so no channel satisfies both conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition
{

	/**
	 * カレントのAllocatable（チャンネル）からSPLITmnBitを計算して返す。<br>
	 * 
	 * @return カレントのAllocatable（チャンネル）からSPLITmnBitが設定されるべき場合はtrue、 そうでない場合はfalse。
	 * 
	 */
	protected boolean calculateEffective()
	{
		String trdChannel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// This uses the same exact string match as the master condition. Any other value,
		// including 0, 5 and 7, returns false.
		if (!trdChannel.equals("1")//$NON-NLS-1$
				&& !trdChannel.equals("3")//$NON-NLS-1$
		)
		{
			return false;
		}

		return true;
	}
}
