/*
 * Reads the Priority selection of the tag's allocatable and returns a two-character hex string for
 * it.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Maps the selected Priority level to its hex head value.
 */
public class WDTHexHeadValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String id = source.getOption("Priority").getSelection().getId();

		// Each level lowers the high nibble by one from F while the low nibble stays F, so LevelN
		// gives 15 minus N followed by F, and Level5 gives AF. Any unrecognised ID falls to the
		// default and gets 0F, the same as Level15. A null ID would make the switch throw
		// NullPointerException.
		switch (id) {
		case "Level0" :{
			return "FF";
		}
		case "Level1" :{
			return "EF";
		}
		case "Level2" :{
			return "DF";
		}
		case "Level3" :{
			return "CF";
		}
		case "Level4" :{
			return "BF";
		}
		case "Level5" :{
			return "AF";
		}
		case "Level6" :{
			return "9F";
		}
		case "Level7" :{
			return "8F";
		}
		case "Level8" :{
			return "7F";
		}
		case "Level9" :{
			return "6F";
		}
		case "Level10" :{
			return "5F";
		}
		case "Level11" :{
			return "4F";
		}
		case "Level12" :{
			return "3F";
		}
		case "Level13" :{
			return "2F";
		}
		case "Level14" :{
			return "1F";
		}
		case "Level15" :{
			return "0F";
		}
		default:{
			return "0F";
		}
		}
	}
}
