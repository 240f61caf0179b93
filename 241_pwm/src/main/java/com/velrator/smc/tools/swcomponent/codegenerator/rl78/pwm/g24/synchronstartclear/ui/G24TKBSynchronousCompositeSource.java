/*
 * Supplies the settings panel for a TKB synchronous allocatable, passing the allocatable to the
 * base source and building the G24 synchronous composite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TKBSynchronousCompositeSource extends AbstractCompositeSource {

	public G24TKBSynchronousCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
		
	}

	/**
	 * Each call builds a new G24TKBSynchronousComposite with the caller's parent and style.
	 */
	protected AbstractComposite createCompositeInternal(
			final Composite parent, final int style) {
		return new G24TKBSynchronousComposite(parent, style);
	}

}
