/*
 * Supplies the key-return settings panel for this device family. The base source receives the
 * allocatable, and the panel factory hook is overridden to return the family-specific composite
 * instead of the shared one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24KRCompositeSource extends KRCompositeSource {

	public F23F24KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F23F24KRComposite(parent, style);
	}
	
}
