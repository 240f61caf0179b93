/*
 * Provides the SWT composite for the RX71M RTC, which adds nothing to RTC2Composite and passes
 * parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX71MRTCComposite extends RTC2Composite
{

    public RX71MRTCComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
