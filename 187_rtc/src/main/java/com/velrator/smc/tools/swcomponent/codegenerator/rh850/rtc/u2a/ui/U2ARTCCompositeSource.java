/*
 * Composite source for the U2A RTC; it keeps the inherited RTCCompositeSource behaviour and
 * overrides only the factory method, so the created panel is a U2ARTCComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ARTCCompositeSource extends RTCCompositeSource
{
	public U2ARTCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new U2ARTCComposite(parent, style);
	}
}
