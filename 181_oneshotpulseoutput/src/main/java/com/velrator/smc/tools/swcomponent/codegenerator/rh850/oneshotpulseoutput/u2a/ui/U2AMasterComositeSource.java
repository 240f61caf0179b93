package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui.C1MMasterComosite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the U2A master channel; it builds the ip2 master composite that drops the
 * replace-input group while U2ATAUDMaster masks Replaceinput (units 0 and 1).
 */
public class U2AMasterComositeSource extends MasterCompositeSource {

	public U2AMasterComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MMasterComosite(parent, style);
	}

}
