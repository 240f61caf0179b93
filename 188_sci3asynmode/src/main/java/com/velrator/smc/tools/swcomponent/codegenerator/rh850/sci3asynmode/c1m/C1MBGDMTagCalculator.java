/*
 * Turns the BGDM setting of the bitrate calculation into the output-clock macro name for this tag.
 * The calculator is read from the FreeValue item of the Bitrate option on the tag's peer
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class extends AbstractTagValueCalculator.
 * To calculate BGDM tag value.
 *
 */
public class C1MBGDMTagCalculator extends AbstractTagValueCalculator {

	/**
	 * @return String
	 */
	public String getValue(){
		IAllocatableOptionSource optionSource;
		optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		DynamicItem item;
		item = (DynamicItem) optionSource.getOption("Bitrate").getItem("FreeValue");
		IItemValueCalculator calculator;
		calculator = item.getAdapter(IItemValueCalculator.class);
		int bgdm;
		// The cast needs the calculator set by C1MSCI3AsynMode on this item. Any calculator that
		// is not a BitrateValueCalculator throws ClassCastException.
		bgdm = ((BitrateValueCalculator)calculator).getBGDMValue();
		if(bgdm==0){
			return "_SCI3_OUTPUT_CLOCK_NORMAL";
		}else if(bgdm==1){
			return "_SCI3_OUTPUT_CLOCK_TWICE";
		}else{
			// Only 0 (NORMAL) and 1 (TWICE) map to a macro, and any other BGDM value gives a null
			// tag value.
			return null;
		}
	}
}
