/*
 * Keeps every control that GPTIP2Composite creates and only delegates to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import org.eclipse.swt.widgets.Composite;

public class TrianglePWM2IP2Composite extends GPTIP2Composite {

	public TrianglePWM2IP2Composite(Composite parent, int style) {
		super(parent, style);
	}
	
}
