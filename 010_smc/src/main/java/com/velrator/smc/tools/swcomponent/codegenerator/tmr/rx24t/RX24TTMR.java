/*
 * Timer channel model for the RX24T, reusing RX66TTMR with its own template folder, panel and
 * option masking. maskOpt looks up the project's platform and masks options or single items by
 * option id through the isMask helpers, which depend on channel number and pin count; it does not
 * call the base version. initializeTag rewrites the compare-match-A clock source for odd channels.
 * initializePin prepares each kept pin for 8-bit or 16-bit mode before adding it to the pin
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24t.ui.RX24TTMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.RX66TTMR;

public class RX24TTMR extends RX66TTMR
{
    public RX24TTMR()
    {
        super();
        templateFolder = "resource/template/RX24T/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX24TTMRCompositeSource(this);
    }

    /**
     * True only for an output option on channel "5" or "7" of a 64- or 80-pin platform; for
     * example channel "5" with 80 pins masks OutputMatchA, while channel "4" never does.
     */
    protected boolean isMaskOutput(IPlatform platform, boolean con)
    {
        boolean conCh = ("5".equals(chNo) || ("7".equals(chNo)));
        boolean result = ((platform.getPinCount() == 64) || (platform.getPinCount() == 80)) && conCh && con;
        return result;
    }

    /**
     * Only on 64-pin platforms, and only for CounterClearOption on channels "3", "4" and "7".
     */
    protected boolean isMaskClr(IPlatform platform, boolean clr)
    {
        boolean conCh = ("3".equals(chNo) || ("4".equals(chNo)) || ("7".equals(chNo)));
        boolean result = (platform.getPinCount() == 64) && conCh && clr;
        return result;
    }

    /**
     * Odd channels lose S12ADEnable on every package; pin count plays no part.
     */
    protected boolean isMaskAD(boolean s12AD)
    {
        boolean conCh = ("1".equals(chNo) || ("3".equals(chNo)) || ("5".equals(chNo)) || ("7".equals(chNo)));
        boolean result = conCh && s12AD;
        return result;
    }

    @Override
    protected void maskOpt(Option option)
    {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();

        boolean con = option.getId().equals("TMO0OutputEnable") || option.getId().equals("OutputMatchA") || option.getId().equals("OutputMatchB");
        boolean clr = option.getId().equals("CounterClearOption");
        boolean s12AD = option.getId().equals("S12ADEnable");

        // The three priority options are masked for every channel and package.
        if (option.getId().equals("TCORAOption") || option.getId().equals("TCORBOption") || option.getId().equals("TCNTOption"))
        {
            option.setMasked(true);
        }

        if (isMaskOutput(platform, con))
        {
            option.setMasked(true);
        }

        if (isMaskClr(platform, clr))
        {
            option.getItem("ClearedRisingReset").setMasked(true);
            option.getItem("ClearedResetHigh").setMasked(true);
        }

        if (isMaskAD(s12AD))
        {
            option.setMasked(true);
        }

        if (option.getId().equals("ClockSourceOption"))
        {
            maskPinGUI(option, platform);
        }
    }

    /**
     * Masks all three external clock items according to pin count. On 80 pins this covers 8-bit
     * channels "5" and "7" and 16-bit channels "4" and "6"; on 64 pins it covers 8-bit odd
     * channels and any 16-bit channel; other pin counts mask nothing. Example: 64 pins, 8-bit,
     * channel "2" keeps external clocks, but in 16-bit mode it loses them.
     */
    @Override
    protected void maskPinGUI(Option option, IPlatform platform)
    {
        boolean chFor64 = "1".equals(chNo) || "3".equals(chNo) || "5".equals(chNo) || "7".equals(chNo);
        boolean maskClkFor80pinAnd8bit = is8Bit && ("5".equals(chNo) || "7".equals(chNo));
        boolean maskClkFor80pinAnd16bit = !is8Bit && ("4".equals(chNo) || "6".equals(chNo));
        // Reads as (is8Bit && chFor64) || !is8Bit, since && binds tighter than ||.
        boolean maskClkFor64 = is8Bit && chFor64 || !is8Bit;
        if (platform.getPinCount() == 80)
        {
            if (maskClkFor80pinAnd8bit || maskClkFor80pinAnd16bit)
            {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
        }
        else if (platform.getPinCount() == 64)
        {
            if (maskClkFor64)
            {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        super.initializeTag(tagSource, binding);
        // Odd channels clock from compare match A of the channel below them, so the value joins
        // that source with the base flag; for example channel "3" gives
        // "_18_TMR_CLK_TMR2_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A". Other channels keep the
        // value from super.
        if (binding.getId().equals("ClockSource_TMR0CompareMatchA"))
        {
            if ("1".equals(chNo))
            {
                binding.setValue("_18_TMR_CLK_TMR0_COMP_MATCH_A" + " | " + "_00_TMR_CLK_COMP_MATCH_A");
            }
            else if ("3".equals(chNo))
            {
                binding.setValue("_18_TMR_CLK_TMR2_COMP_MATCH_A" + " | " + "_00_TMR_CLK_COMP_MATCH_A");
            }
            else if ("5".equals(chNo))
            {
                binding.setValue("_18_TMR_CLK_TMR4_COMP_MATCH_A" + " | " + "_00_TMR_CLK_COMP_MATCH_A");
            }
            else if ("7".equals(chNo))
            {
                binding.setValue("_18_TMR_CLK_TMR6_COMP_MATCH_A" + " | " + "_00_TMR_CLK_COMP_MATCH_A");
            }
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // getMode runs before is8Bit is read below; its return value is unused.
        getMode();
        String id = binding.getId();
        boolean cut = isCutPin(id);
        // Replaces the base setup: cut pins are never added, and kept pins are prepared by the
        // mode helper and then added here.
        if (!cut)
        {
            if (is8Bit)
            {
                initializePinfor8Bit(binding);
            }
            else
            {
                initializePinfor16bit(binding);
            }
            pinSource.addBinding(binding);
        }
    }

    /**
     * Empty override, so the inherited option source setup does not run for this device.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
    }
}
