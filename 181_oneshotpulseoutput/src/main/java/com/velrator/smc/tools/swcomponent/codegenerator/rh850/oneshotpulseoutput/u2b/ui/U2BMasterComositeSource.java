package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui.C1MMasterComosite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the U2B master channel; it builds the ip2 master composite that drops the
 * replace-input group, since U2BTAUDMaster masks Replaceinput (the paired input is an input source).
 */
public class U2BMasterComositeSource extends MasterCompositeSource {

	public U2BMasterComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MMasterComosite(parent, style);
	}

}
