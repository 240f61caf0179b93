/*
 * Wraps one virtual channel model so it can be shown as a panel, and F1KHADCAComposite creates one
 * for each F1KHADCAVirtualChannel child it finds. createCompositeInternal returns a fresh
 * F1KHADCAVirtualChannelComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The virtual channel composite source.
 * 
 */
public class F1KHADCAVirtualChannelSource extends AbstractCompositeSource {

	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            {@link Allocatable}.
	 */
	public F1KHADCAVirtualChannelSource(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new F1KHADCAVirtualChannelComposite(parent, style);
	}

}
