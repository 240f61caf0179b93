/*
 * Links the RX24U allocatable to its settings panel. Each createCompositeInternal call reuses
 * RX24TCSMComposite unchanged, so this variant gets DSH only on channel 1 and no reference-voltage
 * groups.
 */
package com.velrator.smc.swc.cg.rx.csm.rx24u.ui;

import com.velrator.smc.swc.cg.rx.csm.rx24t.ui.RX24TCSMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24UCSMCompositeSource extends AbstractCompositeSource {

	public RX24UCSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		RX24TCSMComposite composite = new RX24TCSMComposite(parent, style);
		return composite;
	}

}
