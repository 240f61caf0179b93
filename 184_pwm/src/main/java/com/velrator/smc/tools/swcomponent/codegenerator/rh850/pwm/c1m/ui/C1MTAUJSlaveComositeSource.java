package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the C1M TAUJ slave page to the allocatable that is passed in.
 */
public class C1MTAUJSlaveComositeSource extends SlaveCompositeSource {

	

	public C1MTAUJSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new composite under the given parent. The style bits are passed through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MTAUJSlaveComosite(parent, style);
	}

}
