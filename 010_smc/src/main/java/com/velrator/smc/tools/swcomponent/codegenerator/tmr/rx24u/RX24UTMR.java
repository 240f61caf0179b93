/*
 * Adapts the RX66T TMR generator to the RX24U, taking templates from the RX24T folder and building
 * the RX24U composite. Counter and compare-match register options are always masked, and odd
 * channels also lose the S12AD enable option. On odd channels, the compare-match-A clock source
 * tag names the even channel below. Pins that isCutPin rejects are dropped; the rest are set up by
 * the 8-bit or 16-bit helper and then added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24u.ui.RX24UTMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMR;

public class RX24UTMR extends RX66TTMR {

    public RX24UTMR() {
        // Overwrites templateFolder after the parent constructor has run.
        templateFolder = "resource/template/RX24T/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX24UTMRCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // not have CompareMatchAValue/TCORAOption
        // not have CompareMatchBValue/TCORBOption

    }

    @Override
    protected void maskOpt(Option option) {

        // Covers the odd channels 1, 3, 5 and 7; super.maskOpt is not called, so only the masks
        // below are applied here.
        boolean cnCh = "1".equals(chNo) || "3".equals(chNo) || "5".equals(chNo)
                || "7".equals(chNo);
        if (option.getId().equals("TCORAOption")
                || option.getId().equals("TCORBOption")
                || option.getId().equals("TCNTOption")) {// not have
                                                         // TCORA/TCORB/TCNT options
            option.setMasked(true);
        }

        if (option.getId().equals("S12ADEnable") && cnCh) {// not have S12ADEnable
            option.setMasked(true);
        }

    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        super.initializeTag(tagSource, binding);

        // Channel n takes compare match A of channel n-1, e.g. channel 5 gets TMR4; even channels
        // keep the value set by super.initializeTag.
        if (binding.getId().equals("ClockSource_TMR0CompareMatchA")) {
            if ("1".equals(chNo)) {
                binding.setValue("_18_TMR_CLK_TMR0_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A");
            } else if ("3".equals(chNo)) {
                binding.setValue("_18_TMR_CLK_TMR2_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A");
            } else if ("5".equals(chNo)) {
                binding.setValue("_18_TMR_CLK_TMR4_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A");
            } else if ("7".equals(chNo)) {
                binding.setValue("_18_TMR_CLK_TMR6_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A");
            }
        }

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource,
            PinBinding binding) {

        // getMode runs before is8Bit is read below.
        getMode();
        String id = binding.getId();
        boolean cut = isCutPin(id);
        if (!cut) {

            if (is8Bit) {

                initializePinfor8Bit(binding);

            } else {

                initializePinfor16bit(binding);

            }

            pinSource.addBinding(binding);
        }
    }
}
