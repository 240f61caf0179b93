/*
 * Computes the upper bit-rate limit for a CSI channel from the clock and from two peer sockets
 * that hold the EVDD range and the VDD range mode. registerCalculateTriggers stores those sockets
 * in fields and adds them as recalculation triggers on top of the parent's triggers. It must
 * therefore run before getMaxBaudrate reads the fields. The limit is the smaller of a
 * voltage-table value and a clock fraction: FCLK/2 on channel "00" and FCLK/4 on any other
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G23CSIBaudCalculator extends CSIBitrateValueCalculator {

	private IInputSocket inputEvdd;
	private IInputSocket inputVddMode;

	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputEvdd = optionSource.getInputSocket("evddRange");
		registerCalculateTrigger(inputEvdd);
		inputVddMode = optionSource.getInputSocket("vddRangeMode");
		registerCalculateTrigger(inputVddMode);
	}
	
	@Override
	protected double getMaxBaudrate() {
		// The inherited clock socket must hold a Double, otherwise the cast throws.
		double fclk = (Double)inputClock.getValue();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		double result;
	    // Example: with fclk = 20 MHz on channel "01", hs mode and EVDD "4.0~5.5", the table gives
	    // 10^9/125 = 8 MHz and fclk/4 = 5 MHz, so the result is 5 MHz.
	    if(channel.equalsIgnoreCase("00")){    			
	    	//FCLK/2
	    		 result = getCSI00MaxBaudrate();
	    		 if(result > fclk / 2){
	    			 result = fclk / 2;
	    		 }
	    	 }else{
	    		//FCLK/4
	    		 result = getCSIxxMaxBaudrate();
				 if(result > fclk / 4){
					 result = fclk / 4;
	    		 }
	    	 }
	    return result;
	}
	
	/**
	 * The mode is matched by its "hs" or "ls" prefix and EVDD only by a "4.0" prefix. For example,
	 * hs with EVDD "4.0..." gives 10^9/62.5 = 16,000,000, and any other mode gives 1,000,000.
	 */
	private double getCSI00MaxBaudrate(){		
		double result;
		String valueEVDD = (String)inputEvdd.getValue();
		String valueVddMode = (String)inputVddMode.getValue();		
		if(valueVddMode.startsWith("hs")){
			if(valueEVDD.startsWith("4.0")){//[4.0 - 5.5]V
				result = Math.pow(10, 9) / 62.5;
			}else{//[2.7 - 5.5] 
				result = Math.pow(10, 9) / 83.3;
			}
		}else if(valueVddMode.startsWith("ls")){
			if(valueEVDD.startsWith("4.0")){
				result = Math.pow(10, 9) / 83.3;
			}else{
				result = Math.pow(10, 9) / 125;
			}
		}
		else{
			result = Math.pow(10, 9) / 1000;
		}
		return result;
	}
	
	private double getCSIxxMaxBaudrate(){
		double result;
		String valueEVDD = (String)inputEvdd.getValue();
		String valueVddMode = (String)inputVddMode.getValue();		
		if(valueVddMode.startsWith("hs")){
			// EVDD must match one of these strings exactly, and any other text takes the default
			// of 10^9/1000.
			switch(valueEVDD){
			case "2.4~5.5"://2.4 
				result = Math.pow(10, 9)/250;
				break;
			case "1.8~5.5"://1.8 
				result = Math.pow(10, 9)/500;
				break;
			case "1.6~5.5"://1.6
				result = Math.pow(10, 9)/1000;
				break;
			case "2.7~5.5"://2.7
				result = Math.pow(10, 9)/125;
				break;
			case "4.0~5.5"://4.0
				result = Math.pow(10, 9)/125;
				break;
			default:
				result = Math.pow(10, 9)/1000;
				break;
			}		
		}else if(valueVddMode.startsWith("ls")){
			switch(valueEVDD){
			case "2.4~5.5"://2.4
				result = Math.pow(10, 9)/250;
				break;
			case "1.8~5.5"://1.8 
				result = Math.pow(10, 9)/500;
				break;
			case "1.6~5.5"://1.6 
				result = Math.pow(10, 9)/1000;
				break;
			case "2.7~5.5"://2.7
				result = Math.pow(10, 9)/166;
				break;
			case "4.0~5.5"://4.0 
				result = Math.pow(10, 9)/166;
				break;
			default: 
				result = Math.pow(10, 9)/1000;
				break;
			}
		}
		else{
			// Modes that are neither hs nor ls get the lowest cap, 500,000.
			result = Math.pow(10, 9)/2000;
		}
		return result;
	}
}
