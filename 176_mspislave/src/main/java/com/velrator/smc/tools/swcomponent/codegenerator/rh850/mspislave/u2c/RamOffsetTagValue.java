/*
 * Computes an offset literal for a generated-code tag from the frame length and frame count
 * options: lengths up to 8 use count modulo 4, lengths up to 16 use count modulo 2, and longer
 * frames give 0U.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RamOffsetTagValue extends AbstractTagValueCalculator {
	
	private int count;

	@Override
	public String getValue() {
	
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optLength = source.getOption("length");
		IDynamicItem itemValue = (IDynamicItem) optLength.getItem("frame");
		
		IOption optCount = source.getOption("framecount");
		// The frame count is stored in the field because the two offset helpers read it.
		count = (int) ((IDynamicItem)optCount.getItem("frame")).getValue();
		
		// Lengths below 9 take the 8-bit route; e.g. length 8, count 5 gives 5 % 4 = 1, so 3U.
		if ((long)9 > itemValue.getValue()) {
			return get8bitOffset();
		}
		// Lengths 9 to 16 take the 16-bit route; e.g. count 7 gives 7 % 2 = 1, so 2U.
		if ((long)17 > itemValue.getValue()) {
			return get16bitOffset();
		}
		
		return "0U";
	}

	private String get8bitOffset() {
		String result = "";
		
		// count % 4 = 0 -> Offset 0
		// count % 4 = 1 -> Offset 3
		// count % 4 = 2 -> Offset 2
		// count % 4 = 3 -> Offset 1
		switch (count % 4) {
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
		// Reached only for a negative count, since Java's % keeps the sign; the result is then an
		// empty string.
		default:
			result = "";
			break;
		}
		
		return result;
	}
	
	private String get16bitOffset() {
		String result = "";
		
		// count % 2 = 0 -> Offset 0
		// count % 2 = 1 -> Offset 2
		if(count % 2 == 0) {
			result = "0U";
		}
		else if((1) == (count%2)) {
			result = "2U";
		}
		
		
		// A negative odd count matches neither branch and also returns an empty string.
		return result;
	}
}
