/*
 * Plugs the G24 panel into the inherited KRCompositeSource, so that creating the composite for a
 * G24KR yields a G24KRComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24KRCompositeSource extends KRCompositeSource {

	public G24KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// parent and style are forwarded unchanged, although G24KRComposite ignores style.
		return new G24KRComposite(parent, style);
	}
}
