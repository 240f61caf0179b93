/*
 * Supplies the RX140 panel: createCompositeInternal always returns a new RX140CSMComposite with
 * the given parent and SWT style, and RX140CSM creates this source in initializeComposite.
 */
package com.velrator.smc.swc.cg.rx.csm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140CSMCompositeSource extends AbstractCompositeSource {

	public RX140CSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX140CSMComposite(parent, style);
	}
}
