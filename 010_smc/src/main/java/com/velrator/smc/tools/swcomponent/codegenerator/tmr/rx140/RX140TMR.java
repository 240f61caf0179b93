package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR;

public class RX140TMR extends RX113TMR {
    /**
     * The channel pin TMCIn is removed or not for RX140
     */
    private boolean noTMCIpin = false;

    /**
     * The channel pin TMOn is removed or not for RX140
     */
    private boolean noTMOpin = false;

    /**
     * The channel pin TMRIn is removed or not for RX140
     */
    private boolean noTMRIpin = false;

    /**
     * default constructor
     */
    public RX140TMR() {
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
     *      com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(final Allocatable parent, final Allocator allocator) {
        // Runs after super.initialize, so the pin flags are set once per instance; until then they
        // stay false and nothing is masked or cut.
        super.initialize(parent, allocator);
        checkDeviceChannel();
    }

    /**
     * check if the channel pin(TMCI, TMO, TMRI) is removed or not.
     */
    protected void checkDeviceChannel() {
        // Stores the channel in the inherited chNo field. A pin counts as removed when the device
        // pin info has no function of that name, e.g. channel "2" looks up "TMCI2", "TMO2" and
        // "TMRI2".
        chNo = getChannel(ChannelLevel.Level0);
        noTMCIpin = Constants.getPinInfoEntry(getProject()).getFun("TMCI" + chNo) == null;
        noTMOpin = Constants.getPinInfoEntry(getProject()).getFun("TMO" + chNo) == null;
        noTMRIpin = Constants.getPinInfoEntry(getProject()).getFun("TMRI" + chNo) == null;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR#maskOpt(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
     */
    @Override
    protected void maskOpt(final Option option) {
        // Adds masks on top of the inherited ones; it never unmasks an item. The extra masking
        // applies only in 8-bit mode.
        super.maskOpt(option);
        if (is8Bit) {
            // External clock sources are masked when the channel has no TMCIn pin.
            if (noTMCIpin && option.getId().equals("ClockSourceOption")) {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
            // The reset-based clear modes are masked when the channel has no TMRIn pin.
            if (noTMRIpin && option.getId().equals("CounterClearOption")) {
                option.getItem("ClearedRisingReset").setMasked(true);
                option.getItem("ClearedResetHigh").setMasked(true);
            }
        }
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMR#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource,
     *      com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
     */
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
        String id = binding.getId();
        // A cut pin is skipped entirely, so the superclass never sets up its binding.
        boolean cut = isCutPin(id);
        if (!cut) {
            super.initializePin(pinSource, binding);
        }
    }

    /**
     * check whether the pin with the given id is not available on this device
     * 
     * @param id the pin binding id
     * @return true if the pin is to be left out
     */
    protected boolean isCutPin(String id) {
        // Ids are matched exactly and are distinct, so at most one branch applies. Any other id is
        // never cut.
        boolean cut = false;
        if ("PinTMO0".equals(id)) {
            // PinTMO0
            cut = noTMOpin;
        }
        if ("PinTMCI0".equals(id)) {
            // PinTMCI0
            cut = noTMCIpin && is8Bit;
        }
        if ("PinTMRI1".equals(id)) {
            // PinTMRI1
            cut = noTMRIpin && is8Bit;
        }
        return cut;
    }
}
