/*
 * Gives the G22 UI source its own panel type to create; every widget and binding is inherited from
 * RTCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * G22的RTC组件。G22没有特有组件，所以直接继承RTCComposite
 */
public class G22RTCComposite extends RTCComposite{

	public G22RTCComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}

}
