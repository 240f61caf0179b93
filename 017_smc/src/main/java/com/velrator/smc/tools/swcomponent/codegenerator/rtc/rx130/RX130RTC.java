/*
 * Configures the RTC component for a device variant. It supplies the RX130 settings panel and
 * registers header, body and user code objects, each with its template from the RX130 template
 * folder. After the parent's option setup, it masks the twelve time-capture options for pins 0 to
 * 2. It also masks the main clock entry of the clock source list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx130.ui.RX130RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.RX64MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX130RTC extends RX64MRTC {

    protected AbstractCompositeSource initializeComposite() {
        return new RX130RTCCompositeSource(this);
    }

    /**
     * Overrides without calling super, so only these three RX130 templates are registered here.
     * Each code object gets its template before it is added.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX130/rtc.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX130/rtc.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RX130/rtc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Called first so the parent's option setup is in place before the masks below are applied
        // on top of it.
        super.initializeOptionSource(optionSource);
        // Time capture is not available for RX130
        optionSource.getOption("enablecapturepin0").setMasked(true);
        optionSource.getOption("edgeselection0").setMasked(true);
        optionSource.getOption("enablenoisefilter0").setMasked(true);
        optionSource.getOption("noisefitlersource0").setMasked(true);
        optionSource.getOption("enablecapturepin1").setMasked(true);
        optionSource.getOption("edgeselection1").setMasked(true);
        optionSource.getOption("enablenoisefilter1").setMasked(true);
        optionSource.getOption("noisefitlersource1").setMasked(true);
        optionSource.getOption("enablecapturepin2").setMasked(true);
        optionSource.getOption("edgeselection2").setMasked(true);
        optionSource.getOption("enablenoisefilter2").setMasked(true);
        optionSource.getOption("noisefitlersource2").setMasked(true);

        // Hide the main clock as clock source
        optionSource.getAnyOption("clockSource").getAnyItem("mainclock").setMasked(true);
    }
}
