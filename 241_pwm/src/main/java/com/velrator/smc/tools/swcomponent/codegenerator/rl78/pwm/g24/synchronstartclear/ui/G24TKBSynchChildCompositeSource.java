/*
 * Supplies the settings panel for a TKB synchronous child allocatable, handing the allocatable to
 * the base source and building the G24 child composite on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TKBSynchChildCompositeSource extends AbstractCompositeSource {

	public G24TKBSynchChildCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);

	}

	/**
	 * The only override, so creation always yields a G24TKBSynchChildComposite under the given
	 * parent.
	 */
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new G24TKBSynchChildComposite(parent, style);
	}

}
