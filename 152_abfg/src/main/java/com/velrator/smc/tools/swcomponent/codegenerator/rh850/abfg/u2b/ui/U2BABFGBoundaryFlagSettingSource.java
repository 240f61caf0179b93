/*
 * Wraps a model node as a composite source whose creation hook builds the U2B boundary flag
 * setting panel for a given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BABFGBoundaryFlagSettingSource extends AbstractCompositeSource {

	public U2BABFGBoundaryFlagSettingSource(Allocatable model) {
		super(model);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The model passed to the constructor stays with the base class; this hook only picks the
		// concrete panel type.
		return new U2BABFGBoundaryFlagSettingComposite(parent, style);
	}
}
