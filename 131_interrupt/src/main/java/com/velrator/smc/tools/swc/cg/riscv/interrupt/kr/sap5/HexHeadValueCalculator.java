/*
 * Turns the selected id of the "priority" option into a two-character hex string. The option is
 * reached through the tag's peers and their allocatable's option source. Higher levels give a
 * smaller first digit, which is fifteen minus the level, with "F" as the second digit: level15
 * gives "0F" and level0 gives "FF". Any id that matches no level falls back to "0F", the same
 * result as level15.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator{

	public HexHeadValueCalculator(){

	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("priority");
		// The selection id is read again in each branch and compared ignoring case, so "Level3"
		// matches here and yields "CF".
		if(optOperationMode.getSelection().getId().equalsIgnoreCase("level15")) return "0F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level14")) return "1F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level13")) return "2F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level12")) return "3F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level11")) return "4F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level10")) return "5F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level9")) return "6F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level8")) return "7F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level7")) return "8F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level6")) return "9F"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level5")) return "AF"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level4")) return "BF"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level3")) return "CF"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level2")) return "DF"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level1")) return "EF"; //$NON-NLS-1$
		else if(optOperationMode.getSelection().getId().equalsIgnoreCase("level0")) return "FF"; //$NON-NLS-1$
        else return "0F"; //$NON-NLS-1$
	}
}
