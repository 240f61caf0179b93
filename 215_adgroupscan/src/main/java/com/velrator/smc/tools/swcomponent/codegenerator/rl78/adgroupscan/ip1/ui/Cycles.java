/*
 * Mutable pair of cycle counts, one in fCLK and one in ADCLK, summed in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

public class Cycles {
	private 	double fCLKCount;
	private 	double ADCLKCount;

	
	public Cycles(double fCLKCount, double ADCLKCount) {
		this.fCLKCount = fCLKCount;
		this.ADCLKCount = ADCLKCount;
	}


	/**
	 * Adds into this object and returns it so calls chain; a null argument counts as zero.
	 */
	public Cycles addCycles(Cycles cycles) {
		if ( cycles == null ) {
			return this;
		}
		
		fCLKCount += cycles.getFCLKCount();
		ADCLKCount += cycles.getADCLKCount();
		return this;
	}
	
	public double getFCLKCount() {
		return fCLKCount;
	}
	
	public double getADCLKCount() {
		return ADCLKCount;
	}
}
