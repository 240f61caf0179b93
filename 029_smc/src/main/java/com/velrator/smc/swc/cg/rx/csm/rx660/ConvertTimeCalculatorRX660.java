/*
 * Before the inherited IP5 trigger registration runs, refreshes samplingChan from the S12AD
 * channel information of the owning CSM component.
 */
package com.velrator.smc.swc.cg.rx.csm.rx660;

import com.velrator.smc.swc.cg.rx.csm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.ConvertTimeCalculatorIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.List;

public class ConvertTimeCalculatorRX660 extends ConvertTimeCalculatorIP5{
	
	@Override
	public void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		// For any other peer allocatable, samplingChan keeps its previous value.
		if(source.getAllocatable() instanceof AbstractCSM){
			AbstractCSM ssm = (AbstractCSM)source.getAllocatable();
			List<ADinformation> s12adInfo = ssm.getS12ADinfor();
			samplingChan = S12ADUtility.createListSampling(s12adInfo);
		}
			// super runs last, so the triggers see the refreshed list.
			super.registerCalculateTriggers();
		
	}

}
