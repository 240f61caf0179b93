/*
 * Adapts the RX64M DA component for this device. It swaps in its own settings-panel source and
 * registers header, body and user code from RX130 templates. It also sets the peripheral id of the
 * inherited "DA" binding. initializeOption is a per-option hook that masks ids found in
 * maskListRx130. It does not call the parent's version, so any inherited per-option handling is
 * replaced here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx130.ui.RX130DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.RX64MDA;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130DA extends RX64MDA
{
	/**
	 * Ids masked by initializeOption. Each is compared to the option's id with exact,
	 * case-sensitive equals.
	 */
	protected String[] maskListRx130 = { "DAConverControl", "DA1WaitTime",
			 "EnableDA0Amp", "EnableDA1Amp",
			"EnableDA0ASW", "EnableDA1ASW"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130DACompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The three entries are added in order: header, then body, then user code, each with its
		// own RX130 template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX130/da.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX130/da.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX130/da_user.c"));
		codeSource.addCode(code);

	}
	

	@Override
	protected AllocatablePeripheralSource initializePeripherals() {
		AllocatablePeripheralSource peripheralSrc = super.initializePeripherals();
		// Expects the parent to have registered a binding under "DA". Its peripheral id is then
		// set to "DA", whatever the parent gave it.
		PeripheralBinding binding = peripheralSrc.getBinding("DA");
		binding.setPeripheralId("DA");
		return peripheralSrc;
	}
	
	@Override
	protected void initializeOption(Option option){
		
		// The loop does not stop at a match, and an id missing from the list leaves the option
		// unchanged.
		for(String mask:maskListRx130){
			if(option.getId().equals(mask)){
				option.setMasked(true);
			}
		}
	}
	
}
