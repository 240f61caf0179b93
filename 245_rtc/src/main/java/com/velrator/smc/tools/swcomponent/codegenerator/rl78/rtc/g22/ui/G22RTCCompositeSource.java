/*
 * Supplies the G22 panel to the inherited RTC composite source. G22RTC creates this source with
 * itself as the allocatable, and createCompositeInternal returns a G22RTCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22RTCCompositeSource extends RTCCompositeSource{

	public G22RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G22RTCComposite(parent, style);
	}
}
