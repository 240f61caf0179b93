/*
 * Turns the allocatable's selected "priority" option into a two-character hex string for code
 * generation tags. The id is matched case-insensitively against "level0" through "level15". Each
 * step up in level lowers the high hex digit by one, and the low digit stays F: "level0" gives
 * "FF", "level3" gives "CF" and "level15" gives "0F".
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = source.getOption("priority");
		String id = optPriority.getSelection().getId();
		
		// A null or unrecognised id matches no branch, because equalsIgnoreCase returns false for
		// null. It falls through to the final "0F", the same string as "level15".
		if("level0".equalsIgnoreCase(id)){
			return "FF";
		} else if("level1".equalsIgnoreCase(id)){
			return "EF";
		} else if("level2".equalsIgnoreCase(id)){
			return "DF";
		} else if("level3".equalsIgnoreCase(id)){
			return "CF";
		} else if("level4".equalsIgnoreCase(id)){
			return "BF";
		} else if("level5".equalsIgnoreCase(id)){
			return "AF";
		} else if("level6".equalsIgnoreCase(id)){
			return "9F";
		} else if("level7".equalsIgnoreCase(id)){
			return "8F";
		} else if("level8".equalsIgnoreCase(id)){
			return "7F";
		} else if("level9".equalsIgnoreCase(id)){
			return "6F";
		} else if("level10".equalsIgnoreCase(id)){
			return "5F";
		} else if("level11".equalsIgnoreCase(id)){
			return "4F";
		} else if("level12".equalsIgnoreCase(id)){
			return "3F";
		} else if("level13".equalsIgnoreCase(id)){
			return "2F";
		} else if("level14".equalsIgnoreCase(id)){
			return "1F";
		} else if("level15".equalsIgnoreCase(id)){
			return "0F";
		} 
		return "0F";
		
		
	}

}
