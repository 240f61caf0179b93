/*
 * Composite source for this UART variant that keeps UartCompositeSource's behaviour but builds a
 * G24UARTComposite as its widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24UARTCompositeSource extends UartCompositeSource {

	public G24UARTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call creates a new composite under the given SWT parent with the given style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24UARTComposite(parent, style);
	}
}
