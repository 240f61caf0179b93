/*
 * Reuses SlaveCompositeSource as it is and changes only which panel gets built, handing out a
 * G24TAUSlaveComosite that sizes its first column and binds OutputDisable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TAUSlaveComositeSource extends SlaveCompositeSource{

	public G24TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A fresh panel is built for each request, with parent and style passed through.
		SlaveComposite composite =  new G24TAUSlaveComosite(parent, style);
		return composite;
	}
}
