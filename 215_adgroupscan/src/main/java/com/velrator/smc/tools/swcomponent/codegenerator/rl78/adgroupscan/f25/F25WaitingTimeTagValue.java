/*
 * Computes a wait count for a code tag. It uses the fCLK socket value, or fCLK_MAX when that is
 * zero, and a wait time chosen from the tag id. The result is rounded up and is at least 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25WaitingTimeTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue(){
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("fCLK");
		IInputSocket inputClockMax = source.getInputSocket(F25GroupScanADConstants.INPUT_SOCKET_FCLK_MAX);
		double inputClockValue = (double)inputClock.getValue();
		if(inputClockValue == 0.0){
			inputClockValue = (double)inputClockMax.getValue();
		}
		
		double waittime = 0.0;
		String tagID = getTag().getId();
		// "1us" is tested before "0_2us". Ids matching neither get 4.8.
		if ( tagID.contains("1us")){
			waittime = 1.0;
		}else if ( tagID.contains("0_2us")){
			waittime = 0.2;
		}else{
			waittime = 4.8;
		}
		
		// For example, a clock of 40000000 with a "1us" tag gives (40·1.0−8)/12 ≈ 2.67, rounded up
		// to 3. With "0_2us" it gives 0, which is raised to 1.
		double value = ((inputClockValue / 1000000) * waittime - 8 ) / 12;
		if (value > (int)value) {
			value += 1.0;
		}
		if (0.0 >= value) {
			value = 1.0;
		}
		return String.valueOf((int)value);
	}
}
