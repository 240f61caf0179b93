/*
 * Derives the upper limit of the GPT dead-time value for RX261 from the computed period register
 * and the compare A value (optGTCCRAVAL). In triangle modes the limit is set by compare A alone.
 * In saw one-shot mode it also depends on the dead-time register choice and the count direction.
 * In other modes max keeps its previous value, and every result is floored at 0.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.DeadTimeValueCalculatorIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class DeadTimeValueCalculatorRX261 extends DeadTimeValueCalculatorIP2 {

	@Override
	protected IInputSocket getPCLK(IAllocatableOptionSource optionSource) {
		return optionSource.getInputSocket("CountClockA");
	}

	@Override
	protected void setRange(){
		ISMCProject project = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getProject();
		int chan = Integer.parseInt(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0));
		if(chan > 5){
			maxPeriod = 4294967295L;
		}else{
			maxPeriod = 65535L;
		}
		long period = CalculateTmPrdRegRX261.calulateReg(gptMode,
				inputCClock, optCLKSRC, optTMRPRD, optUnit, project);
		// calulateReg already clamps its own output, so this replacement only matters for a
		// negative period.
		if (period<0){
			period = maxPeriod - 1;
		}
		// Unparsable compare A text yields -1, so triangle modes get a max of -2, which the floor
		// below raises to 0.
		long gtccra = CalculateTmPrdRegRX261.parseLongValue(optGTCCRAVAL.getSelection().getInput());

		if (gptMode.equals("TrianglePwm1") || gptMode.equals("TrianglePwm2") || gptMode.equals("TrianglePwm3")) {
			 max = gtccra -1;
		}else if(gptMode.equals("SawOneShotMode")){
			setSawOneShotMaxValue(period, gtccra);
		}
		// For example, in saw one-shot mode with period 999 and compare A 300, max is 999-300-1 =
		// 698.
		if(max < 0){
			max = 0;
		}
	}

	private void setSawOneShotMaxValue(long period, long gtccra) {
		// When GTDVUVal is selected with up-counting, only compare A bounds the dead time.
		// Otherwise the dead time must fit between compare A and the period.
		if (optGTDVn.getId().equals("GTDVUVal") && optCNTDIR.isActive("UpCnt")) {
		     max = gtccra - 1;
		} else
		     max = period - gtccra - 1;
	}
}
