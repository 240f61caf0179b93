/*
 * Shared setup for MTU-type subclasses of AbstractNM: it builds the selectable items of the count
 * clock option and adds pin bindings to a pin source according to the inherited chanNo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNM;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractMTU extends AbstractNM {

	@Override
	protected void initCntClkOption(Option option) {
		
		// VALS_CNTCLK and cntClkItems are read at the same index, so ids and display names must
		// stay aligned; masked ids are left out of the option.
		for(int i = 0; i < VALS_CNTCLK.length; i++){
			boolean masked = getClkItemMasked(VALS_CNTCLK[i]);
			if(!masked){
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(VALS_CNTCLK[i]);
				value.setName(cntClkItems[i]);
				option.addValue(value);
			}			
		}
	}
	
	protected void initializePinSource(AllocatablePinSource pinSource) {
		
		// Only channel "0" gets the extra MTIOC1A binding; other channels add nothing here.
		if("0".equals(chanNo)){
			PinBinding pinBinding = Constants.createMTIOC1ABinding();
			pinSource.addBinding(pinBinding);
		}
		
	}	
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		
		// The binding is updated for this channel before it is added to the pin source.
		Constants.updateMTIOCABinding(chanNo, binding);
		pinSource.addBinding(binding);
	}
}
