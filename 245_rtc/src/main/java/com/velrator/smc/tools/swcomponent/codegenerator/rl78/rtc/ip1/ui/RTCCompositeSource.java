/*
 * Supplies the RTC settings panel to the shared composite-source machinery: the Allocatable goes
 * to the base class, and createCompositeInternal builds an RTCComposite under the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RTCCompositeSource extends AbstractCompositeSource {
	public RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RTCComposite(parent, style);
	}
}
