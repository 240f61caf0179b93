/*
 * Computes a tag value from the allocator. The display with its digits stripped selects the CSIH
 * table when it equals "CSIH", and the CSIG table for any other text. The level-0 channel then
 * picks the entry. getValue stores the channel and the result in fields before returning.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * INTCTag calculator for CSI slave.
 */
public class INTPTICTagValueCalculator extends
		AbstractTagValueCalculator {

		private String channel;
		private String intterrupttic;
	
		/**
		 * set CSIH interrupt tic number calculator.
		 */
		private void setCSIHInterruptNumb(){
			// Channels "0", "1", "2" and "4" have their own entries. Any other channel, e.g. "3"
			// or null, gets the last value.
			if("0".equalsIgnoreCase(channel)){
				intterrupttic ="29";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttic ="116";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttic ="132";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttic ="124";
			}else {
				intterrupttic ="158";
			} 
		}
		
		/**
		 * set CSIG interrupt tic number calculator.
		 */
		private void setCSIGInterruptNumb(){
			if("0".equalsIgnoreCase(channel)){
				intterrupttic = "27";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttic = "223";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttic = "326";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttic = "98";
			}else {
				intterrupttic = "329";
			}
		}
		
		/**
		 * calculate the interrupt value for CSI slave.
		 */
		public String getValue() {
			
			Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
			
			channel = allocator.getChannelLevel0();
			
			String resource = allocator.getDisplay();
			
			resource = resource.replaceAll("[0-9]", "");
		
			// For example, display "CSIH1" with channel "1" strips to "CSIH" and returns "116".
			if("CSIH".equalsIgnoreCase(resource)){
				setCSIHInterruptNumb();
			}else{
				setCSIGInterruptNumb();
			}
			
			return intterrupttic;
		}
	}
