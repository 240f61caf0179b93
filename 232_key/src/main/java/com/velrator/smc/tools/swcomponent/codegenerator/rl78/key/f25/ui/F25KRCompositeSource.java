/*
 * Supplies the key-return settings panel for the F25 family. The allocatable goes to the base
 * source, and the panel factory hook is overridden so the family-specific composite is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25KRCompositeSource extends KRCompositeSource {

	public F25KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25KRComposite(parent, style);
	}
}
