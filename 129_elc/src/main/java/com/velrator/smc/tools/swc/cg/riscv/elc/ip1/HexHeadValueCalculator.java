/*
 * Produces a two-character hex string for a code-generation tag from an interrupt priority option.
 * Tags whose id contains hexhead0 read Priority0, and every other tag reads Priority1. A selected
 * item id levelN gives the high digit 15 minus N, followed by F.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
		.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode;

		String tagID = getTag().getId();
		// The test uses contains rather than equals, so any tag id that includes hexhead0 reads
		// Priority0.
		if (tagID.contains("hexhead0")) {
			optOperationMode = source.getOption(IP1Constants.OPT_INTPRI0);
		} else {
			optOperationMode = source.getOption(IP1Constants.OPT_INTPRI1);
		}
		// For example, level15 gives 0F, level10 gives 5F and level0 gives FF. Ids are compared
		// case-insensitively, and any other id falls back to 0F, the same result as level15.
		if (optOperationMode.getSelection().getId().equalsIgnoreCase("level15")) {
			return "0F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level14")) {
			return "1F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level13")) {
			return "2F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level12")) {
			return "3F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level11")) {
			return "4F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level10")) {
			return "5F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level9")) {
			return "6F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level8")) {
			return "7F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level7")) {
			return "8F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level6")) {
			return "9F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level5")) {
			return "AF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level4")) {
			return "BF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level3")) {
			return "CF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level2")) {
			return "DF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level1")) {
			return "EF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level0")) {
			return "FF";
		} else {
			return "0F";
		}
	}
}
