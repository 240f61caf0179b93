/*
 * Maps the channel-0 voltage selection to a number for the RX64M-based code source: lvd_283 gives
 * 2 and lvd_422 gives 3.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX660LVDCodeSource extends RX64MLVDCodeSource {

	public RX660LVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected int setRegValue(IOption optVolLevel){
		// Any other selection, such as lvd_432 on channels 1 and 2, returns 0.
		int RegValueTemp = 0;
		
	
		if(optVolLevel.isActive("lvd_283")) {
			RegValueTemp = 2;
		} else if(optVolLevel.isActive("lvd_422")) {
			RegValueTemp = 3;
		}
		return RegValueTemp;
	}
}
