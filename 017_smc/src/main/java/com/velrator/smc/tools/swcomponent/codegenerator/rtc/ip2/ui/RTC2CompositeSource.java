package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the settings panel of the ip2 RTC for the given allocatable; device sources override
 * the panel creation.
 */
public class RTC2CompositeSource extends AbstractCompositeSource {

	public RTC2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RTC2Composite(parent, style);
	}
}
