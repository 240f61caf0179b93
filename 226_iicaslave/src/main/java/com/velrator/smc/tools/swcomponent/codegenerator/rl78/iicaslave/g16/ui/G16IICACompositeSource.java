/*
 * Supplies the G16 settings panel; the shared layout source does everything else, and this class
 * only overrides composite creation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui.IICAslaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class G16IICACompositeSource extends IICAslaveLayoutSource {
	public G16IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent,int style){
		// The returned panel removes the same controls whose options G16IICAslave masks.
		return new G16IICAComposite(parent,style);
	}
	

	
	
}
