/*
 * Supplies the G23 panel to the inherited RTC composite source. G23RTC creates this source with
 * itself as the allocatable, and createCompositeInternal returns a G23RTCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23RTCCompositeSource extends RTCCompositeSource{

	public G23RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23RTCComposite(parent, style);
	}
}
