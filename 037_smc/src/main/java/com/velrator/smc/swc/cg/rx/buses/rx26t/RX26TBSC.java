/*
 * Behaves like RX24TBSC, keeping its binding id, templates and priority tag, but returns its own
 * setting id and settings panel. It does not add the BusP5 option.
 */
package com.velrator.smc.swc.cg.rx.buses.rx26t;

import com.velrator.smc.swc.cg.rx.buses.rx24t.RX24TBSC;
import com.velrator.smc.swc.cg.rx.buses.rx26t.ui.RX26TBSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX26TBSC extends RX24TBSC{
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.bsc.ip1.rx26t";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TBSCCompositeSource(this);
	}
	
    /**
     * Empty, so only the base option setup runs and no "BusP5" option is created here.
     */
    protected void updateDeviceOptions(AllocatableOptionSource optionSource)
    {
    }
}
