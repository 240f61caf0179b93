/*
 * Supplies the F-25 RTC settings panel by reusing the shared RTC composite with no changes of its
 * own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * F-25 RTC Composite
 */
public class F25RTCComposite extends RTCComposite {

    public F25RTCComposite(Composite parent, int style) {
        // The caller's style is not passed on; the shared composite is always built with SWT.NONE.
        super(parent, SWT.NONE);
    }

}
