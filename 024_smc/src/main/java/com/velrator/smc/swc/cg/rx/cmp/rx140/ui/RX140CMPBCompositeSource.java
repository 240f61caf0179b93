/*
 * Composite source for RX140 comparator B that returns RX140CMPBComposite panels; RX140CMPB
 * returns it from initializeComposite.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140CMPBCompositeSource extends AbstractCompositeSource {
 
	public RX140CMPBCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {	
		// Parent and style are passed unchanged.
		return new RX140CMPBComposite(parent, style);
	}
}
