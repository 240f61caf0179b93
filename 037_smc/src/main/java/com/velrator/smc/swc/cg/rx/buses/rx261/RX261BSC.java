/*
 * Reuses everything in RX24TBSC, including its binding id, templates and priority tag, but
 * supplies its own setting id and settings panel. It also drops the extra BusP5 option.
 */
package com.velrator.smc.swc.cg.rx.buses.rx261;

import com.velrator.smc.swc.cg.rx.buses.rx24t.RX24TBSC;
import com.velrator.smc.swc.cg.rx.buses.rx261.ui.RX261BSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX261BSC extends RX24TBSC{
	
	@Override
	protected String getSettingId() {
		// Returns the same setting id that RX26TBSC uses.
		return "com.velrator.smc.swc.cg.rx.bsc.ip1.rx26t";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261BSCCompositeSource(this);
	}
	
    /**
     * Empty, so the inherited initializeOptionSource runs only the base setup and no "BusP5"
     * option is added here.
     */
    protected void updateDeviceOptions(AllocatableOptionSource optionSource)
    {
    }
}
