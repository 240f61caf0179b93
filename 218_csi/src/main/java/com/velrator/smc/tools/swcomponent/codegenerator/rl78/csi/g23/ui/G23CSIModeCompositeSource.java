/*
 * Supplies the G23 CSI mode settings panel. The constructor passes the allocatable to
 * AbstractCompositeSource, and each call to createCompositeInternal builds a new
 * G23CSIModeComposite in the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23CSIModeCompositeSource extends AbstractCompositeSource {

	public G23CSIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23CSIModeComposite(parent, style);

	}

}
