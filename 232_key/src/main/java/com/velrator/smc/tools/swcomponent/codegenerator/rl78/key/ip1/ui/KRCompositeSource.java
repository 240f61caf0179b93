/*
 * Hands the KR settings page to the composite framework: the source keeps the allocatable, and
 * each request builds a new KRComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Creates the KR settings page for an allocatable.
 */
public class KRCompositeSource extends AbstractCompositeSource {

	public KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The parent and the style flags are passed through unchanged.
		return new KRComposite(parent, style);
	}
}
