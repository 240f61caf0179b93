/*
 * Adapts the RX66T DA component for RX660 by checking the project's pin information before
 * registering anything tied to the DA0 or DA1 output pins. Each hook looks up
 * IPDAConstants.getPinInfoEntry(getProject()). Pin bindings whose function id has no entry are
 * dropped. The OUTDA0 and OUTDA1 used/unused tags are dropped when the DA0 or DA1 function is
 * absent, and the EnableDA0Pin and EnableDA1Pin options are masked in the same case.
 * initializeComposite supplies the RX660-specific settings panel.
 */
package com.velrator.smc.swc.cg.da.rx660;

import com.velrator.smc.swc.cg.da.rx660.ui.RX660DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.IPDAConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t.RX66TDA;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660DA extends RX66TDA {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX660DACompositeSource(this);
	}
	
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding){
		// A binding is added only when the pin table knows its function id; otherwise it is
		// skipped without notice, so functions the device lacks never reach the pin source.
		if (IPDAConstants.getPinInfoEntry(getProject()).getFun(binding.getFunctionId()) != null) {
			pinSource.addBinding(binding);
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		// Both the used and unused variants of the DA0 output tag are withheld when DA0 has no pin
		// function; any other tag falls through to the DA1 check.
		if (IPDAConstants.getPinInfoEntry(getProject()).getFun("DA0") == null
				&& (binding.getId().equals("OUTDA0Used") || binding
						.getId().equals("OUTDA0unUsed"))) {
			return;
		}
		if (IPDAConstants.getPinInfoEntry(getProject()).getFun("DA1") == null
				&& (binding.getId().equals("OUTDA1Used") || binding
						.getId().equals("OUTDA1unUsed"))) {
			return;
		}
		tagSource.addBinding(binding);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent option setup runs first, and the masking below is layered on top of it.
		super.initializeOptionSource(optionSource);
		if (IPDAConstants.getPinInfoEntry(getProject()).getFun("DA0") == null) {
			optionSource.getOption("EnableDA0Pin").setMasked(true);
		}
		// Each check is independent, so a device lacking both functions gets both options masked.
		if (IPDAConstants.getPinInfoEntry(getProject()).getFun("DA1") == null) {
			optionSource.getOption("EnableDA1Pin").setMasked(true);
		}
	}
}
