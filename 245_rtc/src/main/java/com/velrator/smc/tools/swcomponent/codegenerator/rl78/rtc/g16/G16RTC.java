/*
 * Defines the RL78/G16 RTC component by filling in the hooks of AbstractRTC. It names the G16
 * binding and setting IDs and supplies the settings panel source. It also registers three code
 * generators (header, body and user file), each driven by a template taken from the RTC bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g16.ui.G16RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC;

/**
 * RL78/G16 RTC Component
 */
public class G16RTC extends AbstractRTC {

    public G16RTC() {
    }

    protected AbstractCompositeSource initializeComposite() {
        // The component itself is passed as the panel source's Allocatable.
        return new G16RTCCompositeSource(this);
    }

    protected String getBindingId() {
        // Both IDs come from G16RTCConstants; the setting ID lies under the ip1 package path and
        // the binding ID does not.
        return G16RTCConstants.RTC_IP1BINDING_G16;
    }

    protected String getSettingId() {
        return G16RTCConstants.RTC_IP1SETTING_G16;
    }

    /**
     * Each code object takes its template from a path in the bundle returned by
     * RTCUtility.getBundle. getEntry gives null for a missing resource, so rtc.h, rtc.c and
     * rtc_user.c have to exist under resource/template/RL78G16.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // header code
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCUtility.getBundle()
                .getEntry("resource/template/RL78G16/rtc.h")); //$NON-NLS-1$
        // Codes are added in header, body, user order.
        codeSource.addCode(code);

        // body code
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCUtility.getBundle()
                .getEntry("resource/template/RL78G16/rtc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        // user code
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCUtility.getBundle()
                .getEntry("resource/template/RL78G16/rtc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }
}
