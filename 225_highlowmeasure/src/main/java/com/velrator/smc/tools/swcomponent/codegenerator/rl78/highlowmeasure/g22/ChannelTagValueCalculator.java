/*
 * Turns the Level1 channel number of the tag's allocatable into a single-bit mask written as four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{

	/**
	 * 指定されたタグに対して現在のユーザ選択によって決定される値を計算して返す。
	 * 
	 * @return 現在のユーザ選択によって決定されるタグに設定されるべき値
	 * 
	 */
	public String getValue()
	{
		String trdSrc = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The value is 2 raised to the channel, cast to int and zero-padded. Channel 3 gives 8,
		// written 0008, and channel 7 gives 0080. A non-numeric channel makes parseDouble throw.
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(trdSrc))); //$NON-NLS-1$

	}

}
