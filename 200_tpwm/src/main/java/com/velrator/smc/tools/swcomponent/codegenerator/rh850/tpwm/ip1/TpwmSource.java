/*
 * Supplies the TPWM settings panel for an allocatable: the constructor ties the source to its
 * parent, and createCompositeInternal builds a new TPWMLayout inside the given SWT composite,
 * passing the caller's style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1.ui.TPWMLayout;

import org.eclipse.swt.widgets.Composite;

public class TpwmSource extends AbstractCompositeSource {

	public TpwmSource(Allocatable parent) {
		super(parent);
	}

	protected AbstractComposite createCompositeInternal(Composite parentComposite,
			int style) {
		return new TPWMLayout(parentComposite, style);
	}

}
