/*
 * Supplies the G23 pulse output settings page. The base PulseOutputCompositeSource keeps the
 * allocatable, and createCompositeInternal returns a new G23TAUPulseOutputComposite for the given
 * parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23TAUPulseOutputCompositeSource extends PulseOutputCompositeSource {

	public G23TAUPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23TAUPulseOutputComposite(parent, style);
	}

}
