/*
 * Limits encoder phase-counter choices on 64-pin devices. initialize caches the pin count from the
 * allocator, then initializeOption forces MTU9-MTU2 and ExtCD and masks MTU0-MTU1 and ExtAB. Other
 * pin counts leave options unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTOREncoderSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Define The RX24T Pin and <br> 
 * Encoder IPs For RX24T
 *
 */
public class RX24T_MotorSensorEncoder extends MOTOREncoderSensorIP1 {
	
	/**
	 * Holds a pin count string such as "64"; it is null until initialize runs, and
	 * initializeOption dereferences it.
	 */
	protected String pinCount;
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
			
		pinCount = Utils.getPinCountInformation(allocator);		
	}
	@Override
	protected void initializeOption(Option option) {
		//For 64 pin device only MTU9-MTU2 and ExtCD can be used
		if( pinCount.equals("64")){
			if (option.getId().equals("PhaseCounter"))
			{
				// Only PhaseCounter has its default changed as well; PhaseCounterPin only gets its
				// current selection set.
				option.setDefaultSelection("MTU9-MTU2");
				option.setSelection("MTU9-MTU2");
				option.getItem("MTU0-MTU1").setMasked(true);
			}	
			if (option.getId().equals("PhaseCounterPin"))
			{
				option.setSelection("ExtCD");
				option.getItem("ExtAB").setMasked(true);
			}
		}
	
	}

}
