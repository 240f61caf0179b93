/*
 * Computes a RAM offset literal from the frame length and frame count options. Data wider than 16
 * bits always gives "0U". Otherwise the result depends on the frame count modulo 4 (up to 8 bits)
 * or modulo 2 (up to 16 bits).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * RamOffsetTagValue
 *
 */
public class RamOffsetTagValue extends AbstractTagValueCalculator {
	/**
	 * Set by getValue before either helper reads it.
	 */
	private int count;

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optLength = source.getOption("length");
		IDynamicItem itemValue = (IDynamicItem) optLength.getItem("frame");
		IOption optCount = source.getOption("framecount");
		count = (int) ((IDynamicItem) optCount.getItem("frame")).getValue();

		// A length of 1 to 8 uses the 8-bit table and 9 to 16 the 16-bit table. For example,
		// length 12 with count 3 gives "2U".
		if (9 > itemValue.getValue()) {
			return get8bitOffset();
		} else if (17 > itemValue.getValue()) {
			return get16bitOffset();
		} else {
			return "0U";
		}
	}

	/**
	 * Maps count % 4 values 0, 1, 2, 3 to "0U", "3U", "2U", "1U"; for example, count 5 gives
	 * remainder 1 and so "3U". A negative count gives a negative remainder and falls to the empty
	 * default.
	 */
	private String get8bitOffset() {
		int mod = count % 4;
		String result = "";
		switch (mod) {
		case 0:
			result = "0U";
			break;
		case 1:
			result = "3U";
			break;
		case 2:
			result = "2U";
			break;
		case 3:
			result = "1U";
			break;
		default:
			result = "";
			break;
		}
		return result;
	}

	/**
	 * An even count gives "0U" and an odd count gives "2U". A negative odd count has remainder -1,
	 * matches neither test and returns "".
	 */
	private String get16bitOffset() {
		String result = "";
		if (count % 2 == 0) {
			result = "0U";
		} else if (1 == count % 2) {
			result = "2U";
		}
		return result;
	}

}
