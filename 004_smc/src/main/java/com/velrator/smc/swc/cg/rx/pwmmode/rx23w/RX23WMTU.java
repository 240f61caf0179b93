/*
 * Specializes RX231MTU for RX23W by masking MTIOC pin options and items straight in the option
 * source, without calling the parent's initializeOptionSource. Masking reads the inherited
 * pinCount, chanNo, isPwm1 and isPwm2 fields, so these must be set before initializeOptionSource
 * runs. Each option is looked up by id and skipped when absent.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23w;

import com.velrator.smc.swc.cg.rx.pwmmode.rx23w.ui.RX23WPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23WMTU extends RX231MTU {
	
	/**
	 * Output item ids masked from IOA or IOB when the pin is unavailable: the first list is for
	 * PWM mode 1, the second for PWM mode 2.
	 */
	protected String[] disMTIOCPwm1items={"Out00","Out01","Out0t","Out10","Out11","Out1t"};
	protected String[] disMTIOCPwm2items={"Out000","Out010","Out0t0","Out101","Out111","Out1t1"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23WPWMCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskMTIOCItems(optionSource);
	}
	
	protected void maskMTIOCItems(AllocatableOptionSource optionSource){
		boolean noIOA=("56".equals(pinCount))&&"0".equals(chanNo);
		// In a 56-pin package, channel 0 loses its IOA output items, while channel 1 loses IOB
		// items only in PWM mode 2.
		boolean noIOB=("56".equals(pinCount))&&"1".equals(chanNo)&&isPwm2;
		
		Option opIOA=optionSource.getOption("IOA");
		if(opIOA!=null){
			if(noIOA){
				if(isPwm1){
					maskitem(opIOA, disMTIOCPwm1items);
					Option opIOBTGRB=optionSource.getOption("IOBtgrb");
					if(opIOBTGRB!=null){
						opIOBTGRB.setMasked(true);
					}
				}else{
					maskitem(opIOA, disMTIOCPwm2items);
				}
			}
		}
		Option opIOB=optionSource.getOption("IOB");
		if(opIOB!=null){
			if(noIOB){
				maskitem(opIOB, disMTIOCPwm2items);
			}
		}
		// Channel 0 in any package: with isPwm2 set, IOD is masked; otherwise IOC and IODtgrd are
		// masked instead.
		if("0".equals(chanNo)){
			if(isPwm2){
				Option opIOD=optionSource.getOption("IOD");
				if(opIOD!=null){
					opIOD.setMasked(true);
				}
			}else {
				Option opIOC=optionSource.getOption("IOC");
				if(opIOC!=null){
					opIOC.setMasked(true);
				}
				Option opIODTGRD=optionSource.getOption("IODtgrd");
				if(opIODTGRD!=null){
					opIODTGRD.setMasked(true);
				}
			}
		}
	}
}
