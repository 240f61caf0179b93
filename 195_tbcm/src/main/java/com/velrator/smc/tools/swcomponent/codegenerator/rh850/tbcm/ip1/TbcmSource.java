/*
 * Composite source that passes its allocatable to the base class and builds the TBCMLayout
 * settings page whenever the base asks for its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui.TBCMLayout;

import org.eclipse.swt.widgets.Composite;

public class TbcmSource extends AbstractCompositeSource{
	
	public TbcmSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new TBCMLayout(parent, style);
	}
}
