/*
 * Produces an interrupt channel number, as a decimal string, for a tag's allocatable. It computes
 * the number from the unit (Level0) and channel (Level1), and for unit 3 also from the
 * interruptNumber selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("interruptNumber");
		int intChannel = 0;
		
		int unit = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		// interrupt channel number derived from unit and channel
		if(unit == 0){
			// Even channels up to 6 and above 6 use different bases, e.g. channel 4 gives 10 + 2 =
			// 12 and channel 8 gives 19 + 4 = 23. Odd channels share another, e.g. channel 3 gives
			// 320 + 1 = 321.
			if(channel%2 == 0){
				if(channel <= 6){
					intChannel = 10 + channel/2;
				}else{
					intChannel = 19 + channel/2;
				}
			}else{
				intChannel = 320+(channel-1)/2;
			}

		}else if(unit == 1){
			// Units 1 and 2 are plain offsets, e.g. unit 1 channel 5 gives 333.
			intChannel = 328 + channel;

		}else if(unit == 2){
			intChannel = 344 + channel;

		}else if(unit == 3){
			// num3 on channel 12 gives 805 + 12 = 817, and an unrecognized selection leaves 0.
			switch(option.getSelection().getId()){
			case "num1":
				intChannel = 379 + channel;
				break;
			case "num2":
				intChannel = 505 + channel;
				break;
			case "num3":
				if(channel < 12){
					intChannel = 793 + channel;
				}else{
					intChannel = 805 + channel;
				}
				break;
			default:
				break;
			}
		}
		// A unit outside 0 to 3 returns "0".
		return String.valueOf(intChannel);		
	}

}
