package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1.ui.GSMIP1Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * the class of RX71M Group Scan Mode Composite Source: the RX71M panel is the ip1 group scan
 * mode composite itself.
 */
public class RX71MGSMCompositeSource extends AbstractCompositeSource {

	public RX71MGSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new GSMIP1Composite(parent, style);
	}
}
