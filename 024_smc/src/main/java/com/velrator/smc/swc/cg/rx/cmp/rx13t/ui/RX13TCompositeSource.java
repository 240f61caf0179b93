/*
 * Reuses the RX23T composite source but builds the RX13T panel, so the pin-count UI change and the
 * RX13T hint items take effect.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.ui.RX23TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TCompositeSource extends RX23TCompositeSource {

	public RX13TCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Parent and style pass through unchanged to the new panel.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX13TComposite(parent,style);
	}
	
}
