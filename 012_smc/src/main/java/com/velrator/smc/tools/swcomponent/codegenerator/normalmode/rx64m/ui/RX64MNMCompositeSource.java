/*
 * Composite source that passes its allocatable straight to NMCompositeSource and overrides only
 * the factory step, so this source builds the RX64MNMComposite panel without interrupt controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MNMCompositeSource extends NMCompositeSource {
	public RX64MNMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MNMComposite(parent, style);
	}
}
