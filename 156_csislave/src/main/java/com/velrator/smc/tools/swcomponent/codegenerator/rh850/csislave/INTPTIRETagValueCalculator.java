/*
 * Computes a tag value from the allocator. The display with its digits stripped selects the CSIH
 * table when it equals "CSIH", and the CSIG table otherwise. The level-0 channel then picks the
 * entry. getValue keeps the channel and the result in fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * INTCTag calculator for CSI slave.
 */
public class INTPTIRETagValueCalculator extends
		AbstractTagValueCalculator {

		private String channel;
		private String intterrupttire;
	
		/**
		 * set CSIH interrupt tire number calculator.
		 */
		private void setCSIHInterruptNumb(){
			// Channels "0", "1", "2" and "4" have their own entries. Any other channel, e.g. "3"
			// or null, gets the last value.
			if("0".equalsIgnoreCase(channel)){
				intterrupttire = "31";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttire = "118";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttire = "134";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttire = "126";
			}else {
				intterrupttire = "160";
			} 
		}
		
		/**
		 * set CSIG interrupt tire number calculator.
		 */
		private void setCSIGInterruptNumb(){
			if("0".equalsIgnoreCase(channel)){
				intterrupttire = "57";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttire = "225";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttire = "328";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttire = "100";
			}else {
				intterrupttire = "331";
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
		
			// For example, display "CSIG2" with channel "2" strips to "CSIG", takes the CSIG table
			// and returns "328".
			if("CSIH".equalsIgnoreCase(resource)){
				setCSIHInterruptNumb();
			}else{
				setCSIGInterruptNumb();
			}
			
			return intterrupttire;
		}
	}
