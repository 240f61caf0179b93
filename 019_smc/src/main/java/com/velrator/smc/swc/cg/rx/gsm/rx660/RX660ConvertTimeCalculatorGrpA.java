/*
 * Supplies the group A conversion time for an RX660 group scan setting. Registering triggers first
 * rebuilds samplingChan from the S12AD channel info of the peer allocatable, then defers to the
 * inherited registration; calculateInput and calculateActualInput both report timeSCANA, once as a
 * number and once as a string.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx660;

import com.velrator.smc.swc.cg.rx.gsm.ultility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.AbstractConvertTimeCalculator4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.List;

public class RX660ConvertTimeCalculatorGrpA extends
		AbstractConvertTimeCalculator4 {

	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();

		// When the peer is not an AbstractGSM, samplingChan keeps whatever value it had before.
		if (source.getAllocatable() instanceof AbstractGSM) {
			AbstractGSM gsm = (AbstractGSM) source.getAllocatable();
			List<GROUPADinfor> s12adInfor = gsm.getS12ADChanInfor();
			samplingChan = S12ADUtility.createListSampling(s12adInfor);
		}

		super.registerCalculateTriggers();
	}

	protected void calculateInput() {

		calculateConvertTime();
		setInput(timeSCANA);
	}

	protected void calculateActualInput() {

		setActualInput(Double.toString(timeSCANA));
	}
}
