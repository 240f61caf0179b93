/*
 * Adjusts the RX71M low-power-consumption generator for RX671. It supplies the RX671 settings UI
 * and renames the PowerSelect and UsbEnable options. It also masks IRQ, Crx1, RTC, USB and VBAT
 * options according to the package pin count read from the project's platform.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx671;

import com.velrator.smc.swc.cg.rx.lpc.rx671.ui.RX671LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671LPC extends RX71MLPC {

    public RX671LPC() {
        super();
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX671LPCCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

    	// changes the name of option
    	Option option = optionSource.getOption("PowerSelect");
    	option.setName(Messages.optPowerSelect);
    	
    	option = optionSource.getOption("UsbEnable");
    	// String.replace swaps every occurrence of USB in the current name for USB0. This rename
    	// happens even on packages where UsbEnable is masked later on.
    	option.setName(option.getName().replace("USB", "USB0"));

        int pinCount = getPlatform(getProject()).getPinCount();
        
        if (pinCount <= 64) {
        	maskOptions(optionSource, 
        		"IRQ2Enable", 
        		"IRQ3Enable", 
        		"IRQ4Enable", 
        		"IRQ6Enable", 
        		"IRQ12Enable", 
        		"IRQ13Enable", 
        		"IRQ14Enable", 
        		"IRQ15Enable", 
        		"Crx1Enable", 
        		
        		"IRQ2EdgeSel", 
        		"IRQ3EdgeSel",
        		"IRQ4EdgeSel", 
        		"IRQ6EdgeSel", 
        		"IRQ12EdgeSel", 
        		"IRQ13EdgeSel", 
        		"IRQ14EdgeSel", 
        		"IRQ15EdgeSel", 
        		"Crx1EdgeSel" 
        	);
        }
        // The thresholds nest. A 48-pin project passes both tests and loses both lists, a 64-pin
        // one loses only the first list, and a 100-pin one keeps all options.
        if (pinCount <= 48) {
        	maskOptions(optionSource, 
        		"IRQ7Enable",
        		"RtcAEnable", 
        		"RtcPEnable",
        		"UsbEnable",
        		"VbatEnable", 
        		"IRQ7EdgeSel" 
        	);
        }                
        
    }


}
