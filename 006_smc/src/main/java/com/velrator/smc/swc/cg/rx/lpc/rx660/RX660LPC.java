/*
 * Configures the low-power-consumption code generator for RX660 on top of the RX71M generator. It
 * points templates at the RX660 template folder and supplies the RX660 settings UI through
 * RX660LPCCompositeSource. It attaches an IP1B exit-sleep condition to two items of the
 * sleep-release option. maskOptionItem masks options the device lacks, feeds the IRQ-to-pin table
 * to Constants.initDSpinOptions, and masks the two RTC options on 48-pin packages.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx660;

import com.velrator.smc.swc.cg.rx.lpc.rx660.ui.RX660LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ExitSleepConditionIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.HashMap;
import java.util.Map;

public class RX660LPC extends RX71MLPC {
    /**
     * Maps each of the sixteen interrupt names IRQ0 to IRQ15 to its port pin, for example IRQ4 to
     * PB1. Because the map is static, every instance shares one table, filled once when the class
     * loads.
     */
    protected static final Map<String, String> listDSpinRX660 = new HashMap<String, String>();
    static {
    	listDSpinRX660.put("IRQ0", "P30");
    	listDSpinRX660.put("IRQ1", "P31");
    	listDSpinRX660.put("IRQ2", "P32");
    	listDSpinRX660.put("IRQ3", "P33");
    	listDSpinRX660.put("IRQ4", "PB1");
    	listDSpinRX660.put("IRQ5", "PA4");
    	listDSpinRX660.put("IRQ6", "PA3");
    	listDSpinRX660.put("IRQ7", "PE2");
    	listDSpinRX660.put("IRQ8", "P40");
    	listDSpinRX660.put("IRQ9", "P41");
    	listDSpinRX660.put("IRQ10", "P42");
    	listDSpinRX660.put("IRQ11", "P43");
    	listDSpinRX660.put("IRQ12", "P44");
    	listDSpinRX660.put("IRQ13", "P45");
    	listDSpinRX660.put("IRQ14", "P46");
    	listDSpinRX660.put("IRQ15", "P47");
	}
    
    public RX660LPC() {
        super();
        // Assigned after super(), so this RX660 folder is the template path in effect once
        // construction ends.
        templatePath = "resource/template/RX660/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660LPCCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	Option optExtSlp = optionSource
    			.getAnyOption("ReleaseSleepModeSelect");

    	// The HOCO item and the item named Main each get their own ExitSleepConditionIP1B
    	// instance.
    	optExtSlp.getAnyItem(IP1Constants.item_HOCO).setCondition(new ExitSleepConditionIP1B());
    	optExtSlp.getAnyItem("Main").setCondition(new ExitSleepConditionIP1B());
    }
    
    @Override
	protected void maskOptionItem(AllocatableOptionSource options) {
    	// These options are masked for every RX660 package, before the IRQ pin table is applied
    	// and before the pin-count check.
    	Constants.maskOptions(options,
    			// options not available on RX660
    			"PowerControl",
    			"PowerSelect",
    			"StopLvdAndEnable",
    			"Sda2Enable",
    			"Scl2Enable",
    			"Sda2EdgeSel",
    			"Scl2EdgeSel",
    			"Crx1Enable",
    			"Crx1EdgeSel",
    			"UsbEnable",
    			"RemcEnable",
    			"VbatEnable"    			
    	);
    	
    	// Initialize IRQ pins
    	Constants.initDSpinOptions(options, listDSpinRX660);
    	
    	// options not belong to rx660 48pin
    	if (Constants.getPinCount(getProject()) == 48) {
    		// Only an exact count of 48 reaches this masking. A 64-pin project, for example, keeps
    		// RtcPEnable and RtcAEnable.
    		Constants.maskOptions(options, 
    				"RtcPEnable", 
    				"RtcAEnable"	
    		);
    	}
    }
}
