/*
 * Computes a power-control frequency limit and error text for the RX261. registerConditionTriggers
 * fetches nine input sockets, registers each one as a trigger and then collects the five device
 * clocks into clockInputs. updateMaxFreq derives maxFreq from param and the VCC socket.
 * updateErrMessage then builds the matching text from maxFreq.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx261;

import com.velrator.smc.swc.cg.rx.lpc.rx23eb.RX23EBPowerControlCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX261PowerControlCondition extends RX23EBPowerControlCondition {
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		inputICLK = options.getInputSocket("ICLK");
		inputFCLK = options.getInputSocket("FCLK");
		inputPCLKA = options.getInputSocket("CountingClockPclka");
		inputPCLKB = options.getInputSocket("PCLKB");
		inputPCLKD = options.getInputSocket("PCLKD");
		inputMainClk = options.getInputSocket("MainClock");
		inputHocoClk = options.getInputSocket("HocoClock");
		inputLocoClk = options.getInputSocket("LocoClock");
		inputPowerVol = options.getInputSocket("VCCSel");
		
		registerConditionTrigger(inputICLK);
		registerConditionTrigger(inputFCLK);
		registerConditionTrigger(inputPCLKA);
		registerConditionTrigger(inputPCLKB);
		registerConditionTrigger(inputPCLKD);
		registerConditionTrigger(inputMainClk);
		registerConditionTrigger(inputHocoClk);
		registerConditionTrigger(inputLocoClk);
		registerConditionTrigger(inputPowerVol);
		// Must run last, because initDeviceClocks reads the socket fields assigned above.
		initDeviceClocks();
	}
	
	@Override
	protected void updateMaxFreq() {
		if (param.equals("Low")) {
			// The "Low" limit ignores VCC, so it is set even when the VCC socket is empty.
			maxFreq = 0.032768;
		} else if (inputPowerVol.getValue() != null) {
			// The value must be a numeric String in millivolts: "3300" gives 3.3, so "High" yields
			// 64.0 and "Mdl" yields 24.0. Above 5.5, or below 1.6 for "Mdl", maxFreq keeps its
			// previous value.
			Double vcc = Double.valueOf(((String) inputPowerVol.getValue())) / 1000;
			if (param.equals("High")) {
				if (vcc < 2.4) {
					maxFreq = 48.0;
				} else if (2.4 <= vcc && vcc <= 5.5){
					maxFreq = 64.0;
				}
			} else if (param.equals("Mdl")) {
				if (1.6 <= vcc && vcc < 1.8) {
					maxFreq = 4.0;
				} else if (1.8 <= vcc && vcc <= 5.5) {
					maxFreq = 24.0;
				}
			} else if (param.equals("Mdl2")) {
				maxFreq = 1.0;
			}
		}
	}
	
	@Override
	protected void updateErrMessage() {
		if (param.equals("High")) {
			errMessage = Messages.errHighrx261.replace("XXX", String.valueOf(maxFreq));
		} else if (param.equals("Low")) {
			// Puts maxFreq times 1000 in place of the literal 32.768 and widens the clock list to
			// include PCLKA.
			errMessage = Messages.errLow.replace("32.768", String.valueOf(maxFreq * 1000))
					.replace("PCLKB", "PCLKA, PCLKB");
		} else if (param.equals("Mdl2")){
			errMessage = Messages.errMdl2rx261;
		} else {
			// Covers "Mdl" and any other mode; String.replace swaps every "8" in the text, so a
			// maxFreq of 24.0 turns each one into "24.0".
			errMessage = Messages.errHM2d4les.replace("8", String.valueOf(maxFreq))
					.replace("PCLKB", "PCLKA, PCLKB");
		}
	}

	@Override
	protected void initDeviceClocks() {
		clockInputs.add(inputICLK);
		clockInputs.add(inputFCLK);
		clockInputs.add(inputPCLKA);
		clockInputs.add(inputPCLKB);
		clockInputs.add(inputPCLKD);
	}
}
