/*
 * Extends the inherited baud rate calculation with a maximum that depends on the vddRange and
 * vddRangeMode inputs.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IICBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class SAP5IICBaudrateValueCalculator extends IICBaudrateValueCalculator{
	private IInputSocket inputEvdd;
	private IInputSocket inputVddMode;		
	
	/**
	 * Stores the two sockets and registers them as calculation triggers alongside the inherited
	 * ones; it must run before getMaxBaudrate, which reads them.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputEvdd = optionSource.getInputSocket("vddRange");
		registerCalculateTrigger(inputEvdd);
		inputVddMode = optionSource.getInputSocket("vddRangeMode");
		registerCalculateTrigger(inputVddMode);
	}
	@Override
	protected double getMaxBaudrate() {
		String valueEVDD = (String) inputEvdd.getValue();
		String valueVddMode = (String) inputVddMode.getValue();
		double max = 0.0D;
		// Limits in kHz are as follows. 1.8~5.5 and 2.4~5.5 give 400. 2.7~5.5 and 4.0~5.5 give 400
		// when the mode starts with lp, otherwise 1000. 1.6~5.5 and any other value give 250.
		switch (valueEVDD) {
		case "1.8~5.5":
		case "2.4~5.5":
			max = 400.0D;
			break;
		case "2.7~5.5": 
		case "4.0~5.5": 
			if (valueVddMode.startsWith("lp")) {
				max = 400.0D;
			} else {
				max = 1000.0D;
			}
			break;
		case "1.6~5.5": 
		default:
			max = 250.0D;
			break;
		}
		// Converts the limit to Hz, so 400 becomes 400000.
		max *= 1000.0D;
		return max;
	}
}
