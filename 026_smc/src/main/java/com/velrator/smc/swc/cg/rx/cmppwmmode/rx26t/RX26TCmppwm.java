/*
 * Adapts the RX66T compare-PWM generator for RX26T. Templates come from the RX26T directory, and
 * the settings UI is built by RX26TCmppwmCompositeSource. On 32-pin packages, pin bindings and
 * options whose inherited no...pin flags are set are dropped or masked.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx26t;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx26t.ui.RX26TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.RX66TCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TCmppwm extends RX66TCmppwm {

	public RX26TCmppwm() {
		// Set in the constructor so that inherited template lookups using this field resolve under
		// the RX26T folder.
		directoryTemplate = "resource/template/RX26T/";
	}
	
    protected AbstractCompositeSource initializeComposite() {
		return new RX26TCmppwmCompositeSource(this);
	}
    
    /**
     * Empty override, so the inherited handling for this hook does not run for RX26T.
     */
    protected void maskMTIOC6A(Option option) {
		return;
	}
    
	protected void initializeOptionSource(AllocatableOptionSource optionSource) { 
		super.initializeOptionSource(optionSource);
		// Extra masking applies only to 32-pin packages; other pin counts keep just what the
		// parent set up.
		if(pinCnt == 32){
			maskNonexistOption(optionSource);
		}
    }
	
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
    	// A binding is skipped, and never reaches the parent, when its id matches a listed id and
    	// the paired flag is true. For example, on 32 pins with noMTIOCnDpin set, binding IOD is
    	// not registered.
    	boolean cut = false; 
    	if(pinCnt == 32){
			if("PinMTCLKA".equals(binding.getId()) && noMTCLKApin) cut = true;
        	if("PinMTCLKB".equals(binding.getId()) && noMTCLKBpin) cut = true;
        	if("IOA".equals(binding.getId()) && noMTIOCnApin) cut = true;
    		if("IOB".equals(binding.getId()) && noMTIOCnBpin) cut = true;
        	if("IOD".equals(binding.getId()) && noMTIOCnDpin) cut = true;
        	if("IOA4".equals(binding.getId()) && noMTIOC7Apin) cut = true;
        	if("IOB4".equals(binding.getId()) && noMTIOC7Bpin) cut = true;
        	if("IOC4".equals(binding.getId()) && noMTIOC7Cpin) cut = true;
        	if("IOD4".equals(binding.getId()) && noMTIOC7Dpin) cut = true;
		}
    	if(cut) return;
    	super.initializePin(pinSource, binding);
    }
    
}
