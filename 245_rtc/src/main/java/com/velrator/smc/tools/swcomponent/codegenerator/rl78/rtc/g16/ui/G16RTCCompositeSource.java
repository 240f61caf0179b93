/*
 * Plugs the G16 panel into the inherited RTC composite source. createCompositeInternal returns a
 * G16RTCComposite, so the panel this source builds includes the correction interrupt controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16RTCCompositeSource extends RTCCompositeSource{

	public G16RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G16RTCComposite(parent, style);
	}

}
