/*
 * Maps the clock-select (CKS) index from the bitrate calculation to the SCI3 clock-divider macro
 * name for this tag. The calculator is read from the FreeValue item of the Bitrate option on the
 * tag's peer allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class extends AbstractTagValueCalculator.
 * To calculate CKS tag value.
 *
 */
public class C1MCKSTagCalculator extends AbstractTagValueCalculator {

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
		int cks;
		// The cast relies on C1MSCI3AsynMode having installed a BitrateValueCalculator on this
		// item.
		cks = ((BitrateValueCalculator)calculator).getCKSValue();
		// Indexes 0 to 3 select dividers 1, 4, 16 and 64, so index 2 yields _SCI3_CLOCK_SELECT_16.
		if(cks==0){
			return "_SCI3_CLOCK_SELECT_1";
		}else if(cks==1){
			return "_SCI3_CLOCK_SELECT_4";
		}else if(cks==2){
			return "_SCI3_CLOCK_SELECT_16";
		}else if(cks==3){
			return "_SCI3_CLOCK_SELECT_64";
		}else{
			// An index outside 0 to 3 leaves the tag value null.
			return null;
		}
	}
}
