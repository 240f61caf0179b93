/*
 * U2A RTC settings panel: it builds the inherited RTC layout first, then disposes the inherited
 * clock error correction group, whose options U2ARTC masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ARTCComposite extends RTCComposite
{
	public U2ARTCComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		//dispose the error correction part
		grpClockErrorCorrection.dispose();
	}
}
