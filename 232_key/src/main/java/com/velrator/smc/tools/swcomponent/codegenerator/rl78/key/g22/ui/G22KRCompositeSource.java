/*
 * Supplies the G22 key-return settings panel. The allocatable goes to the base source, and the
 * panel factory hook is overridden so a G22-specific composite is built in place of the shared
 * one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22KRCompositeSource extends KRCompositeSource {

	public G22KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G22KRComposite(parent, style);
	}
}
