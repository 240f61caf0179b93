/*
 * Uses the base GPTIP2Composite layout unchanged, so every base control stays visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import org.eclipse.swt.widgets.Composite;

public class TrianglePWM1IP2Composite extends GPTIP2Composite {
	public TrianglePWM1IP2Composite(Composite parent, int style) {
		super(parent, style);

	}

}
