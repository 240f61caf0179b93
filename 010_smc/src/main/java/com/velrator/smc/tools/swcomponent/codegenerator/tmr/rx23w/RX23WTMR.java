/*
 * Timer channel model for the RX23W, built on RX113TMR with its own template folder and settings
 * panel. After the base initialize sets the channel, it checks the project's pin info for a TMO
 * function on that channel and remembers whether it is missing. initializePin then drops the
 * PinTMO0 binding in that case. maskOpt adds this device's masking on top of the inherited rules,
 * using the platform's pin count and the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23w;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23w.ui.RX23WTMRCompositeSource;

public class RX23WTMR extends RX113TMR
{
    /**
     * True when the pin info has no TMO function for this channel; it stays false until initialize
     * runs, so pins are kept by default.
     */
    private boolean noTMOpin = false;

    public RX23WTMR()
    {
        super();
        templateFolder = "resource/template/RX23W/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX23WTMRCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator); // こいつでchannelが
        String chNo = getChannel(ChannelLevel.Level0);
        // Runs after super.initialize because the channel is read here; for channel "2" the lookup
        // is "TMO2", and a null result means there is no pin.
        noTMOpin = Constants.getPinInfoEntry(getProject()).getFun("TMO" + chNo) == null;
    }

    @Override
    protected void maskOpt(Option option)
    {
        super.maskOpt(option);
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
        if (option.getId().equals("CounterClearOption"))
        {
            maskItemExternalReset(option, platform);
        }
        if (option.getId().equals("OutputMatchA") || option.getId().equals("OutputMatchB") || option.getId().equals("TMO0OutputEnable"))
        {
            maskOptionPulseOutput(option, platform);
        }
    }

    /**
     * Masks both external-reset clear items for channel "0" on any package, and for channel "1"
     * only on a 56-pin platform; channel "1" with another pin count keeps them.
     */
    protected void maskItemExternalReset(Option option, IPlatform platform)
    {
        boolean isNotAvailableTMR = ("0".equals(chNo)) || ("1".equals(chNo) && (platform.getPinCount() == 56));
        if (isNotAvailableTMR)
        {
            option.getItem("ClearedRisingReset").setMasked(true);
            option.getItem("ClearedResetHigh").setMasked(true);
        }

    }

    protected void maskOptionPulseOutput(Option option, IPlatform platform)
    {
        // Only channel "3" masks the whole output option; other channels keep whatever the base
        // masking left.
        if (("3".equals(chNo)))
        {
            option.setMasked(true);
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        String id = binding.getId();
        boolean cut = isCutPin(id);
        if (!cut)
        {
            super.initializePin(pinSource, binding);
        }
    }

    /**
     * Only PinTMO0 can be cut; every other id returns false and is set up by the base class.
     */
    protected boolean isCutPin(String id)
    {
        boolean cut = false;
        if ("PinTMO0".equals(id))
        {
            cut = noTMOpin;
        }
        return cut;
    }
}
