/*
 * Produces the hex text for a tag from the selected item of the interrupt priority option
 * ENDIPriority. Each comparison ignores case, so item ids such as Level0 in IP1Constants match
 * level0 here.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator 
{
	
	@Override
	public String getValue()
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = optionSource.getOption("ENDIPriority");
		// Each levelN maps to two hex digits, the first being 15 minus N and the second always F.
		// For example, level15 gives 0F, level10 gives 5F and level0 gives FF.
		if (optOperationMode.getSelection().getId().equalsIgnoreCase("level15")) {
			return "0F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level14")){
			return "1F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level13")){
			return "2F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level12")){
			return "3F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level11")){
			return "4F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level10")){
			return "5F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level9")){
			return "6F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level8")){
			return "7F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level7")){
			return "8F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level6")){
			return "9F";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level5")){
			return "AF";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level4")){
			return "BF";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level3")){
			return "CF";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level2")){
			return "DF";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level1")){
			return "EF";
		}else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level0")){
			return "FF";
		}
		// Any selection id not listed above falls back to 0F, the same text as level15.
		return "0F";
	}
}
