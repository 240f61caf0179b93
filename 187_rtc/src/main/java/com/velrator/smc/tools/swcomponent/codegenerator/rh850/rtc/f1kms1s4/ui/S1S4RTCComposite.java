/*
 * Adjusts the RTC settings panel to the package of the project's device. After the base class has
 * built its widgets, it gets the platform entry for the current project from the platform service
 * and reads the pin count. For the 100-, 80-, 64- and 48-pin packages it disposes the
 * clock-error-correction group. super.initializeUI() must run first, because
 * grpClockErrorCorrection is only disposed after it exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kms1s4.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4RTCComposite extends RTCComposite {

    public S1S4RTCComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
        IPlatformService platformService = RTCPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
        int pinCount = platformEntry.getPlatform().getPinCount();
        // these package sizes have no clock error correction
        if(pinCount == 100 || pinCount == 80 || pinCount == 64 || pinCount == 48){
            grpClockErrorCorrection.dispose();
        }
    }

}
