/*
 * Maps the tag's allocatable to an interrupt number string using its unit (Level3), head (Level0)
 * and channel (Level2). The number is the channel added to a per-head base from F1KHDMACConstants,
 * or a fixed value for some unit 1 channel ranges. Any exception, such as a non-numeric level, is
 * logged and null is returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHCompleteIntNumCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		try {
			int head = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0));
			int channel = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level2));
			// If the unit is neither "0" nor "1", intNum stays the empty string and that is
			// returned. A head outside 0 to 3 gives null in either unit.
			String intNum = "";
			String unit = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level3);
			if(unit.equals("0")){
				// Example: unit "0", head 1 and channel 3 give 68 + 3 = 71.
				switch (head) {
				case 0:
					intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT0_0 + channel));
					break;
				case 1:
					intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT0_1 + channel));
					break;
				case 2:
					intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT0_2 + channel));
					break;
				case 3:
					intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT0_3 + channel));
					break;
				default:
					intNum = null;
					break;
				}
			}else if(unit.equals("1")){
				switch (head) {
				case 0:
					// Head 0 of unit 1 is split three ways. Channels 0 to 2 are added to 101,
					// channel 3 is fixed at 106, and higher channels are added to 184, so channel
					// 4 gives 188.
					if(channel <= 2){
						intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_0 + channel)); 
					}else if(channel == 3){
						intNum = Integer.toString(F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_0_AA); 
					}else{
						intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_0_A + channel)); 
					}
					break;
				case 1:
					intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_1 + channel));
					break;
				case 2:
					if(channel <= 4){
						intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_2 + channel)); 
					}else if(channel == 5){
						intNum = Integer.toString(F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_2_A); 
					}else{
						// Channels above 5 are added to a separate base, so channel 6 gives 284 +
						// 6 = 290.
						intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_2_AA + channel)); 
					}
					break;
				case 3:
					if(channel <= 5){
						intNum = Integer.toString((F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_3 + channel)); 
					}else if(channel == 6){
						intNum = Integer.toString(F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_3_A); 
					}else{
						intNum = Integer.toString(F1KHDMACConstants.DMAC_INT_BASE_NUM_UNIT1_3_AA); 
					}
					break;
				default:
					intNum = null;
					break;
				}
			}
			return intNum;
		} catch (Exception e) {
			DMAPlugin.logException(e);
		}
		return null;
	}

}
