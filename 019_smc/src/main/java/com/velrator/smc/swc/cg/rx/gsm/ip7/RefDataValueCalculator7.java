/*
 * Extends RefDataValueCalculator4 so that the maximum reference also depends on the Resolution
 * option, which is registered as an extra recalculation trigger.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.RefDataValueCalculator4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RefDataValueCalculator7 extends RefDataValueCalculator4 {

	protected IOption optResolution;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Resolution is looked up among the peers of this item's option, so it must be defined
		// next to it.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optResolution = source.getOption("Resolution");
		
		registerCalculateTrigger(optResolution);
		
	}
	
	
	/**
	 * With the addition channel in use and Addition mode, 16times gives 65535 whatever the
	 * resolution. Otherwise the maximum is four times the non-addition range, e.g. 12bit gives
	 * 16383 instead of 4095. If no resolution item is active, maxRef keeps its previous value.
	 */
	@Override
	protected void setMaxRef(){
		if(checkAddChanUse() && optCountMode.isActive("Addition")){

			if(optValueCount.isActive("16times"))
				maxRef = 65535;//ref=65536
			else{

				if(optResolution.isActive("12bit"))
					maxRef = 16383;//ref=16384
				else if(optResolution.isActive("10bit"))
					maxRef = 4095;//ref=4096
				else if(optResolution.isActive("8bit"))
					maxRef = 1023;//ref=1024
				
			}
		}
		else{
			if(optResolution.isActive("12bit"))
				maxRef = 4095;//ref=4096
			else if(optResolution.isActive("10bit"))
				maxRef = 1023;//ref=1024
			else if(optResolution.isActive("8bit"))
				maxRef = 255;//ref=256
		}
	}
}
