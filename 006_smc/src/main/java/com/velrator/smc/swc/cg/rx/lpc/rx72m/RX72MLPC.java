/*
 * Adapts the inherited low-power configuration to a device whose pin count limits the external
 * interrupts, and supplies the RX72M settings panel source. After the parent sets up every option,
 * the IRQ enable and edge-select options the package lacks are masked.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx72m;

import com.velrator.smc.swc.cg.rx.lpc.rx72m.ui.RX72MLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX72MLPC extends RX71MLPC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MLPCCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		int pincount = getPlatform(getProject()).getPinCount();
		// The two checks are independent: a 100-pin part matches both and loses IRQ11 to IRQ15,
		// while a 144-pin part loses only IRQ13 to IRQ15.
		if (pincount <= 144) {
			maskOptions(optionSource, "IRQ13Enable", "IRQ13EdgeSel", "IRQ14Enable", "IRQ14EdgeSel",
					"IRQ15Enable", "IRQ15EdgeSel");
		}
		
		if(pincount <= 100 ){
			maskOptions(optionSource, "IRQ11Enable", "IRQ11EdgeSel", 
					"IRQ12Enable", "IRQ12EdgeSel");
		}
		
	}

}
