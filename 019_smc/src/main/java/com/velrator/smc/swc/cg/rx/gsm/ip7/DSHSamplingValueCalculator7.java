/*
 * Sets the DSH sampling range from adclk. min is the larger of 4/adclk and 0.4, and max is
 * 255/adclk. For example, adclk 8 gives min 0.5 and max 31.875 before df formatting.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

public class DSHSamplingValueCalculator7 extends InSampleValueCalculator {
	

	@Override
	protected void setRange(){

		double min1=Double.parseDouble(df.format(4.0/adclk));
		double min2=0.4;

		if(min1>min2){
			min=Double.valueOf(df.format(min1));
		}else{
			min=Double.valueOf(df.format(min2));
		}
		max=Double.valueOf(df.format(255.0/adclk));

	}

}
