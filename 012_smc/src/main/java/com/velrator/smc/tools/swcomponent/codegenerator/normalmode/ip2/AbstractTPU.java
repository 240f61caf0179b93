/*
 * Shared setup for TPU-type subclasses of AbstractNM. It builds the count clock items like the MTU
 * variant but replaces MTCLK with TCLK in each display name, and registers each of five external
 * noise keys with an empty channel array. After the inherited option-source setup, it rewrites
 * interrupt option names to put the channel number before the final letter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractTPU extends AbstractNM {

	@Override
	protected void initCntClkOption(Option option) {
		
		for(int i = 0; i < VALS_CNTCLK.length; i++){
			boolean masked = getClkItemMasked(VALS_CNTCLK[i]);
			if(!masked){
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(VALS_CNTCLK[i]);
				value.setName(cntClkItems[i].replace("MTCLK", "TCLK"));
				option.addValue(value);
			}			
		}
	}

	@Override
	protected void initExtNoiseChans() {
		extNoiseChans.put("ExtNoiseClk", new String[0]);
		extNoiseChans.put("ExtNoiseA", new String[0]);
		extNoiseChans.put("ExtNoiseB", new String[0]);
		extNoiseChans.put("ExtNoiseC", new String[0]);
		extNoiseChans.put("ExtNoiseD", new String[0]);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// initOpItemName looks up options by id in this source, so it runs after the inherited
		// setup.
		super.initializeOptionSource(optionSource);
		initOpItemName(optionSource);
	}	
	
	protected void modifyOptName(Option option, String orgStr, String rplStr){
		// Replaces every occurrence of orgStr in the current name; if there is none, the name
		// stays as it was.
		option.setName(option.getName().replace(orgStr, rplStr));
	}
	
	protected void initOpItemName(AllocatableOptionSource optionSource){
		
		// TGIB is renamed only when TGIA exists, and TGID only when TGIC exists, while TCIV is
		// always renamed; for example, on channel 3 "TGIA3" becomes "TGI3A".
		if(optionSource.getAnyOption("MultiIntTgiaEnable")!=null){
			modifyOptName(optionSource.getAnyOption("MultiIntTgiaEnable"), 
					"TGIA"+this.chanNo, "TGI"+this.chanNo+"A");
			modifyOptName(optionSource.getAnyOption("MultiIntTgibEnable"), 
					"TGIB"+this.chanNo, "TGI"+this.chanNo+"B");			
		}
		
		if(optionSource.getAnyOption("MultiIntTgicEnable")!=null){
			modifyOptName(optionSource.getAnyOption("MultiIntTgicEnable"), 
					"TGIC"+this.chanNo, "TGI"+this.chanNo+"C");
			modifyOptName(optionSource.getAnyOption("MultiIntTgidEnable"), 
					"TGID"+this.chanNo, "TGI"+this.chanNo+"D");			
		}		
		
		modifyOptName(optionSource.getAnyOption("MultiIntTcivEnable"), 
				"TCIV"+this.chanNo, "TCI"+this.chanNo+"V");		
	}	
}
