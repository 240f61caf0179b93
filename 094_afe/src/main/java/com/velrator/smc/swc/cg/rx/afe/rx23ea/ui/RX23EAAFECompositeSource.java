/*
 * Supplies the settings panel for this family, creating a new panel on each request and passing it
 * the allocatable this source was built with.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EAAFECompositeSource extends AbstractCompositeSource {

	public RX23EAAFECompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EAAFEComposite(parent, style, getAllocatable());
	}

}
