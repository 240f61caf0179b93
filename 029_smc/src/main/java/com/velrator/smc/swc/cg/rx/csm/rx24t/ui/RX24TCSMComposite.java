/*
 * Adapts the shared CSM6 settings panel: it builds no high or low reference-voltage group and sets
 * up no reference-voltage options or bindings. It sets up DSH options and bindings only when the
 * channel field equals "1".
 */
package com.velrator.smc.swc.cg.rx.csm.rx24t.ui;

import com.velrator.smc.swc.cg.rx.csm.ip6.ui.CSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TCSMComposite extends CSM6Composite {

	public RX24TCSMComposite (Composite parent, int style) {
		
		super(parent, style);
	}

	/**
	 * These two empty overrides stop the panel from building the reference-voltage groups.
	 */
	protected void createHiRefVoltGrp () {
		
	}
	
	protected void createLowRefVoltGrp () {
		
	}
	
	protected void initializeDSHOption(IAllocatableOptionSource options) {

		// Only channel 1 has DSH options
		if ("1".equals(channel))
			super.initializeDSHOption(options);
		
		return;
	}
	
	protected void initializeRefVolOption(IAllocatableOptionSource options) {
		return;
	}
	
	protected void bindingDSHGroup() {
		
		if ("1".equals(channel))
			super.bindingDSHGroup();
		
		return;
	}

	protected void bindingRefVolGroup() {
		return;
	}
}
