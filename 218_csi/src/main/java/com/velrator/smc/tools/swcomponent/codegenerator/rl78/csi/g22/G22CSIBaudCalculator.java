/*
 * Limits the CSI bitrate by the supply conditions as well as by the clock. Two extra input
 * sockets, for the EVDD range and the VDD range mode, are registered as recalculation triggers, so
 * a change to either one recomputes the value. The channel picks either the CSI00 table or the
 * table for other channels. The smaller of the table value and the clock bound is then returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G22CSIBaudCalculator extends CSIBitrateValueCalculator {

	/**
	 * Both sockets are assigned only in registerCalculateTriggers, so that method must run before
	 * getMaxBaudrate reads them.
	 */
	private IInputSocket inputEvdd;
	private IInputSocket inputVddMode;
	@Override
	protected void registerCalculateTriggers() {
		// The superclass triggers are registered first so that the clock input stays a trigger
		// alongside the two supply inputs.
		super.registerCalculateTriggers();
		IAllocatableOptionSource allo = getItem().getOption().getPeers();
		inputEvdd = allo.getInputSocket("evddRange");
		registerCalculateTrigger(inputEvdd);

		inputVddMode = allo.getInputSocket("vddRangeMode");
		registerCalculateTrigger(inputVddMode);
	}


	@Override
	protected double getMaxBaudrate(){
		// CSI00 is limited to fclk/2, the other channels to fclk/4
		double fclk = (Double) inputClock.getValue();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		double maxBaudrate = 0;
		// For example, with fclk = 24 MHz in hs mode at EVDD "4.0~5.5", the table gives 10^9/62.5
		// = 16 MHz. That is above fclk/2 = 12 MHz, so 12 MHz is returned.
		if (channel.equalsIgnoreCase("00")){
			maxBaudrate=getCSI00MaxBaudrate();
			if (maxBaudrate>fclk/2) {
				maxBaudrate=fclk/2;
			}
		}else {
			maxBaudrate=getCSIxxMaxBaudrate();
			if (maxBaudrate>fclk/4) {
				maxBaudrate=fclk/4;
			}
		}
		return maxBaudrate;
	}
	
	/**
	 * Matches by prefix: a mode starting with "hs" or "ls" picks a branch, and any other mode
	 * falls to the last branch (10^9/1000 = 1 MHz). An EVDD value starting with "4.0" gets the
	 * higher limit. Both socket values must be non-null strings.
	 */
	private double getCSI00MaxBaudrate() {
		double baudrate = 0.0;
		String valueEVDD=(String) inputEvdd.getValue();
		String valueVddMode = (String) inputVddMode.getValue();
		if (valueVddMode.startsWith("hs")) {  //hsMode
			if (valueEVDD.startsWith("4.0")) {
				baudrate=Math.pow(10, 9)/62.5;
			}else{
				baudrate=Math.pow(10, 9)/83.3;
			}
		}else if (valueVddMode.startsWith("ls")) { //lsMode
			if (valueEVDD.startsWith("4.0")) {
				baudrate=Math.pow(10, 9)/83.3;
			}else {
				baudrate=Math.pow(10, 9)/125.0;
			}
		}else { //lvMode
			baudrate=Math.pow(10, 9)/1000.0;
		}
		return baudrate;
	}
	
	/**
	 * Matches the EVDD range exactly. For example, "2.7~5.5" in ls mode gives 10^9/166 ≈ 6.02 MHz.
	 * An unlisted range falls to 10^9/1000 = 1 MHz, and a non-hs, non-ls mode gives 10^9/2000 =
	 * 500 kHz. A null EVDD value throws in the switch.
	 */
	private double getCSIxxMaxBaudrate() {
		double baudrate = 0.0;
		String valueEVDD=(String) inputEvdd.getValue();
		String valueVddMode = (String) inputVddMode.getValue();
		if (valueVddMode.startsWith("hs")) {  //hsMode
			switch (valueEVDD) {
			case "1.6~5.5":
				baudrate=Math.pow(10, 9)/1000.0;
				break;
			case "1.8~5.5":
				baudrate=Math.pow(10, 9)/500.0;
				break;
			case "2.4~5.5":
				baudrate=Math.pow(10, 9)/250.0;
				break;
			case "2.7~5.5":
				baudrate=Math.pow(10, 9)/125.0;
				break;
			case "3.6~5.5":
				baudrate=Math.pow(10, 9)/125.0;
				break;
			case "4.0~5.5":
				baudrate=Math.pow(10, 9)/125.0;
				break;
			default:
				baudrate=Math.pow(10, 9)/1000.0;
				break;
			}
		}else if (valueVddMode.startsWith("ls")) { //lsMode
			
			switch (valueEVDD) {
			case "1.6~5.5":
				baudrate=Math.pow(10, 9)/1000.0;
				break;
			case "1.8~5.5":
				baudrate=Math.pow(10, 9)/500.0;
				break;
			case "2.4~5.5":
				baudrate=Math.pow(10, 9)/250.0;
				break;
			case "2.7~5.5":
				baudrate=Math.pow(10, 9)/166.0;
				break;
			case "3.6~5.5":
				baudrate=Math.pow(10, 9)/166.0;
				break;
			case "4.0~5.5":
				baudrate=Math.pow(10, 9)/166.0;
				break;
			default:
				baudrate=Math.pow(10, 9)/1000.0;
				break;
			}
		}else { //lvMode
			baudrate=Math.pow(10, 9)/2000.0;
		}
		return baudrate;
	}
}
