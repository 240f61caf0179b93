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
public class INTPTIRTagValueCalculator extends
		AbstractTagValueCalculator {

		private String channel;
		private String intterrupttir;
	
		/**
		 * set CSIH interrupt tir number calculator.
		 */
		private void setCSIHInterruptNumb(){
			// Channels "0", "1", "2" and "4" have their own entries. Any other channel, e.g. "3"
			// or null, gets the last value.
			if("0".equalsIgnoreCase(channel)){
				intterrupttir = "30";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttir = "117";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttir = "133";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttir = "125";
			}else {
				intterrupttir = "159";
			} 
		}
		
		/**
		 * set CSIG interrupt tir number calculator.
		 */
		private void setCSIGInterruptNumb(){
			if("0".equalsIgnoreCase(channel)){
				intterrupttir = "28";
			}else if("1".equalsIgnoreCase(channel)){
				intterrupttir = "224";
			}else if("2".equalsIgnoreCase(channel)){
				intterrupttir = "327";
			}else if("4".equalsIgnoreCase(channel)){
				intterrupttir = "99";
			}else {
				intterrupttir = "330";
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
		
			// For example, display "CSIH4" with channel "4" strips to "CSIH" and returns "125".
			if("CSIH".equalsIgnoreCase(resource)){
				setCSIHInterruptNumb();
			}else{
				setCSIGInterruptNumb();
			}
			
			return intterrupttir;
		}
	}
