/*
 * Builds the clock-mode register symbol for one channel. Starting from "_0000_TAU_CKM0_FCLK_0", it
 * writes a hex prescaler digit into the selected clock's slot, then the clock index and the
 * exponent. With CK1 and FCLK2 the result is "_0010_TAU_CKM1_FCLK_1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22TAUCKmTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		// Set a default value
		String value = "_0000_TAU_CKM0_FCLK_0";

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		String unit = source.getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = source.getAllocatable()
				.getChannel(ChannelLevel.Level1);

		IOption optPrescaler = source.getOption("ClockSource");
		IOption optOperClock = source.getOption("OperationClock");

		String optOper = optOperClock.getSelection().getId();
		// Digits after "CK", so CK0..CK3 give 0..3 and select character 4, 3, 2 or 1 of the "0000"
		// block.
		Integer indexOperClk = Integer.parseInt(optOper.substring(2));

		// Digits after "FCLK" give the divisor; its base-2 logarithm, truncated to int, is the
		// exponent, e.g. FCLK2 gives "1".
		String optClockSource = String.valueOf((int) (Math.log(Integer
				.parseInt(optPrescaler.getSelection().getId().substring(4))) / Math
				.log(2)));
		String optClockSourceHex = String.format("%01X",
				Integer.parseInt(optClockSource));

		// For unit = 1 & channel  = 1,3: CK3 = 8, CK2 = 1
		if ("1".equals(unit) && ("1".equals(channel) || "3".equals(channel))) {
			if ("CK3".equals(optOper)) {
				optClockSourceHex = getOptClockSourceHex(optClockSource, "8", 8);
			} else if ("CK2".equals(optOper)) {
				optClockSourceHex = getOptClockSourceHex(optClockSource, "1", 0);
			}
		}

		value = replaceCharAt(value, 4 - indexOperClk, optClockSourceHex);
		value = replaceCharAt(value, 13, optOper.substring(2));
		// An exponent of 10 or more is two characters, so this replacement lengthens the string
		// instead of overwriting a single character.
		value = replaceCharAt(value, 20, optClockSource);

		return value;
	}

	private String getOptClockSourceHex(String optClockSource, String hexValue0, Integer subtractor)
	{
		if (hexValue0.equals(optClockSource)) {
			return String.format("%01X", 0);
		} else {
			int valueOther0 = calculateValueCK23(optClockSource,subtractor);
			return String.format("%01X", valueOther0);
		}
	}
	
	/**
	 * Maps the exponent by (exponent - subtractor) / 2, and results outside 1..3 fall back to the
	 * exponent itself. With subtractor 8, "12" gives 2; with subtractor 0, "8" gives 4 and so
	 * falls back to 8.
	 */
	private int calculateValueCK23(String optClockSource, Integer subtractor)
	{
		int valueOther0 = (Integer.parseInt(optClockSource) - subtractor)/2;
        if (valueOther0 < 1 || valueOther0 > 3) {
            valueOther0 = Integer.parseInt(optClockSource);
        } 
        return valueOther0;
	}

	private String replaceCharAt(String s, int pos, String c) {
		if (s != null && pos >= 0 && pos < s.length()) {
			return s.substring(0, pos) + c + s.substring(pos + 1);
		} else {
			return s;
		}

	}
}
