/*
 * Adapts the RX24T MTU PWM-mode setup for RX23T and supplies the RX23T panel. It hides the second
 * A/D trigger source options and skips their sync bindings. It adds a TRG4AorBN choice to AdSrc0
 * and masks a set of other trigger items. The pin maskers hide pin option items based on the
 * inherited pinCount and chanNo strings. They compare with the literal first, so a null value
 * simply matches no rule.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23t;

import com.velrator.smc.swc.cg.rx.pwmmode.rx23t.ui.RX23TPWMCompositeSource;
import com.velrator.smc.swc.cg.rx.pwmmode.rx24t.RX24TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX23TMTU extends RX24TMTU {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23TPWMCompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Both options are hidden as a whole, which matches initializeSyn skipping their sync
		// bindings.
		if(option.getId().equals("AdSrc1")||option.getId().equals("ADSM1")){
			option.setMasked(true);
		}
		if(option.getId().equals("AdSrc0")){
			// The result of each getItem call below is used directly, so the parent's setup must
			// already have created every named trigger item.
			StaticItem itm=new StaticItem();
			itm.setId("TRG4AorBN");
			itm.setName(Messages.Text_itmTRG4AorBN);
			itm.setEnabled(true);
			option.addValue(itm);
			
			option.getItem("TRGA6N").setMasked(true);
			
			option.getItem("TRGA7N").setMasked(true);
			option.getItem("TRG7AN").setMasked(true);
			option.getItem("TRG7BN").setMasked(true);
			option.getItem("TRG7ABN").setMasked(true);
			option.getItem("TRGA9N").setMasked(true);
			option.getItem("TRG9N").setMasked(true);
			option.getItem("TRG9AEN").setMasked(true);
			option.getItem("TRG0AEN").setMasked(true);
			option.getItem("TRGA09N").setMasked(true);
			option.getItem("TRG09N").setMasked(true);
		}
	}
	
	@Override
	protected void maskIOApin(Option option) {
		// In a 48-pin package, channel 1 has every IOA Item masked except OutDis, which stays
		// selectable; entries that are not Item instances are left alone.
		if(option.getId().equals("IOA")){
			if("48".equals(pinCount)&&"1".equals(chanNo)) {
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
		// IOBtgrb is masked as a whole, but only in PWM mode 1 and under the same 48-pin, channel
		// 1 condition.
		if(isPwm1&&option.getId().equals("IOBtgrb")){
			if("48".equals(pinCount)&&"1".equals(chanNo)) {
				maskOption(option,true);
			}
		}
		// Example: pinCount "48" with chanNo "0" masks only the Pin1A counter clock item.
		if(option.getId().equals("CntClk")){
			if("48".equals(pinCount)&&"0".equals(chanNo)) {
				option.getItem("Pin1A").setMasked(true);
			}
		}
	}
	
	@Override
	protected void maskIOBpin(Option option) {
		// Example: pinCount "52" with chanNo "1" gives true, while pinCount "64" gives false on
		// any channel.
		boolean noIOB=("52".equals(pinCount)||"48".equals(pinCount))&&"1".equals(chanNo);
		if(option.getId().equals("IOB")){
			if(noIOB) {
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
		// This applies on every channel: 48 pins mask both ExtA and ExtB, 52 pins mask only ExtB,
		// and other pin counts mask neither.
		if(option.getId().equals("CntClk")){
			if("48".equals(pinCount)) {
				option.getItem("ExtA").setMasked(true);
				option.getItem("ExtB").setMasked(true);
			}else if("52".equals(pinCount)){
				option.getItem("ExtB").setMasked(true);
			}
		}
	}
	@Override
	protected void maskIOCpin(Option option) {
		// Channel 3 in a 48- or 52-pin package loses its IOC items except OutDis, and in PWM mode
		// 1 the whole IODtgrd option as well.
		boolean noIOC=("52".equals(pinCount)||"48".equals(pinCount))&&"3".equals(chanNo);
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
			if(noIOC) {
				maskOption(option,true);
			}
		}
	}
	
	@Override
	protected void maskIODpin(Option option) {
		
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,SynBinding synBinding) {
		// Returning before super means the parent never processes these two sync bindings.
		if("synAdSrc1".equals(synBinding.getId())||"synADSM1".equals(synBinding.getId())){
			return;
		}
		super.initializeSyn(synSource, synBinding);
	}
}
