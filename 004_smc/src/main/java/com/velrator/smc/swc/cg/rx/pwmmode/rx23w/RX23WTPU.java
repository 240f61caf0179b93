/*
 * Adapts the RX231 TPU PWM-mode setup for RX23W by masking pin options by channel and package pin
 * count. Each option goes through the parent's initializeOption and then maskIODpin. IOA is masked
 * on channels 0, 1, 2 and 5, and IOC and IOD on channel 0. On channel 3 of a 56-pin package, the
 * IOC and IOD items other than OutDis are masked. IOBtgrb and IODtgrd follow IOA and IOC in PWM
 * mode 1.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23w;

import com.velrator.smc.swc.cg.rx.pwmmode.rx23w.ui.RX23WPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231TPU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23WTPU extends RX231TPU {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23WPWMCompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Every option is also passed through maskIODpin after the parent's setup.
		maskIODpin(option);
	}
	
	@Override
	protected void maskIOApin(Option option) {
		// Example: chanNo "5" masks the whole IOA option and, in PWM mode 1, IOBtgrb; chanNo "3"
		// or "4" leaves both alone.
		boolean noIOA=("0".equals(chanNo)||"1".equals(chanNo)||"2".equals(chanNo)||"5".equals(chanNo));
		if(option.getId().equals("IOA")){
			if(noIOA) {
				maskOption(option,true);
			}
		}
		if(isPwm1&&option.getId().equals("IOBtgrb")){
			if(noIOA) {
				maskOption(option,true);
			}
		}
	}
	
	@Override
	protected void maskIOCpin(Option option) {
		if(option.getId().equals("IOC")){
			if("0".equals(chanNo)) {
				maskOption(option,true);
			}
		}
		
		// A 56-pin channel 3 keeps OutDis selectable among the IOC items, unlike channel 0, where
		// the whole option is masked.
		boolean noIOC=("56".equals(pinCount))&&"3".equals(chanNo);
		if(option.getId().equals("IOC")){
			if(noIOC) {
				for(IItem item:option.getItems()){
					if(item.getId().equals("OutDis")){
						continue;
					}
					if(item instanceof Item){
						maskOptionItem((Item)item,true);
					}
				}
			}
		}
		if(isPwm1&&option.getId().equals("IODtgrd")){
			// In PWM mode 1, IODtgrd follows both IOC rules: channel 0 and 56-pin channel 3.
			if(noIOC||"0".equals(chanNo)) {
				maskOption(option,true);
			}
		}
	}
	
	protected void maskIODpin(Option option) {
		if(option.getId().equals("IOD")){
			if("0".equals(chanNo)) {
				maskOption(option,true);
			}
		}
		// The same 56-pin channel 3 rule as for IOC, applied to the IOD items, again sparing
		// OutDis.
		boolean noIOD=("56".equals(pinCount))&&"3".equals(chanNo);
		if(option.getId().equals("IOD")){
			if(noIOD) {
				for(IItem item:option.getItems()){
					if(item.getId().equals("OutDis")){
						continue;
					}
					if(item instanceof Item){
						maskOptionItem((Item)item,true);
					}
				}
				return;
			}
		}
	}
}
