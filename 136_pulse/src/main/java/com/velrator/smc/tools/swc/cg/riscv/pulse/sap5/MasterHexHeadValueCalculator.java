/*
 * Maps the MasterIntPriority option selection to a two-digit hex byte for generated code: the high
 * digit counts down from F as the level rises, and the low digit is always F.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class MasterHexHeadValueCalculator  extends AbstractTagValueCalculator
{
	public String getValue()
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// An id outside Level0 to Level15 leaves this default, so it reads the same as Level15.
		String value = "0F";
		String id = optionSource.getOption("MasterIntPriority").getSelection().getId();
		// Level n gives hex digit 15 - n followed by F; Level3 gives 12, so "CF".
		switch (id) {
		case "Level0":
			value = "FF";
			break;
		case "Level1":
			value = "EF";
			break;
		case "Level2":
			value = "DF";
			break;
		case "Level3":
			value = "CF";
			break;
		case "Level4":
			value = "BF";
			break;
		case "Level5":
			value = "AF";
			break;
		case "Level6":
			value = "9F";
			break;
		case "Level7":
			value = "8F";
			break;
		case "Level8":
			value = "7F";
			break;
		case "Level9":
			value = "6F";
			break;
		case "Level10":
			value = "5F";
			break;
		case "Level11":
			value = "4F";
			break;
		case "Level12":
			value = "3F";
			break;
		case "Level13":
			value = "2F";
			break;
		case "Level14":
			value = "1F";
			break;
		case "Level15":
			value = "0F";
			break;
		}
		
		return value;
	}
}
