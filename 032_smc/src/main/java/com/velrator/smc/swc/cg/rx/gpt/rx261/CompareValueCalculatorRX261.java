/*
 * Derives the upper limit of the GPT compare value for RX261. It uses the period register from
 * CalculateTmPrdRegRX261 and the channel's counter width, with CountClockA as the input clock. The
 * inherited mode, clock and option fields must be set before setRange runs.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.CompareValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class CompareValueCalculatorRX261 extends CompareValueCalculatorIP2 {
	@Override
	protected IInputSocket getPCLK(IAllocatableOptionSource optionSource) {
		return optionSource.getInputSocket("CountClockA");
	}

	@Override
	protected void setRange(){
		ISMCProject project = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getProject();
		int chan = Integer.parseInt(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0));
		// Channels above 5 allow a 32-bit limit, and channels 0 to 5 allow a 16-bit limit.
		if(chan > 5){
			maxPeriod = 4294967295L;
		}else{
			maxPeriod = 65535L;
		}
		// Except in SawPwm2, the compare value stays below the period. A period of 999 gives a max
		// of 998, and a period of 0 or 1 gives a max of 1. SawPwm2 allows the full counter width.
		if(! gptMode.equals("SawPwm2")){
			long period = CalculateTmPrdRegRX261.calulateReg(gptMode,
					inputCClock, optCLKSRC, optTMRPRD, optUnit, project);
			if (period < 0) {
				max = maxPeriod - 1;
			}else if (period < 2) {
				max = 1;
			}
			else {
				max = period - 1;
			}
		}else{
			max = maxPeriod;
		}
	}
}
