package com.velrator.smc.swc.cg.rx.gsm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.gsm.ip7.ui.GSM7Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the class of RX72M Group Scan Mode Composite Source: the RX72M panel is the ip7 group scan
 * mode composite itself.
 */
public class RX72MGSMCompositeSource extends AbstractCompositeSource {

	public RX72MGSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new GSM7Composite(parent, style);
	}
}
