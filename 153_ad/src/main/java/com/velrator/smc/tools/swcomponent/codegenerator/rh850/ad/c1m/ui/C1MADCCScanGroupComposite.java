/*
 * Reuses the IP3 scan group panel for the C1M ADCC and trims it per scan group. Only groups whose
 * Level1 channel is "3" or "4" keep the AD timer setting group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui.AbstractADCScanGroupCompositeIP3;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCScanGroupComposite extends AbstractADCScanGroupCompositeIP3 {

    public C1MADCCScanGroupComposite (Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initADTimerByChannel() {
        String scanGrpChan = this.getAllocatable().getChannel(ChannelLevel.Level1);

        // Disposing the SWT group removes it and its child controls from the panel. Code touching
        // grpAdTimerSetting afterwards on other groups would meet a disposed widget.
        if (!scanGrpChan.equals("3") && !scanGrpChan.equals("4")) {
            grpAdTimerSetting.dispose();
        }

    }
}
