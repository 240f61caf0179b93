/*
 * Extends the previous family's timer model to drop pins that small packages lack. After the base
 * initialize, checkDeviceChannel reads the pin count and level-0 channel and sets two flags.
 * maskOpt uses these flags to hide external clock choices, and initializePin uses them, through
 * isCutPin, to skip bindings. Until initialize has run, both flags are false and nothing is cut or
 * masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx671.ui.RX671TMRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m.RX72MTMR;

public class RX671TMR extends RX72MTMR{
    /**
     * Device pin count, set in checkDeviceChannel.
     */
    protected int pinCnt;

    /** Flag of whether NO TMCI pin */
    private boolean noTMCIpin = false;

    /** Flag of whether NO TMO pin */
    private boolean noTMOpin = false;
    /**
     * Create Composite Source
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX671TMRCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // The flags read by maskOpt and isCutPin are set only by this call.
        checkDeviceChannel();
    }
    
    protected void checkDeviceChannel()
    {
        // Get pinCnt
        pinCnt = getDevicePinCount();
        
        // Get chNo
        chNo = getChannel(ChannelLevel.Level0);
        
        //check for 64pin,48pin
        noTMCIpin = ((pinCnt == 48 || pinCnt == 64) && ("0".equals(chNo)));
        noTMOpin = ((pinCnt == 48) && ("0".equals(chNo)));
    }
    

    
    @Override
    protected void maskOpt(Option option)
    {
        super.maskOpt(option);
        // Masking happens only in 8-bit mode. With no TMCI pin, all three external clock edge
        // choices are hidden.
        if (is8Bit && noTMCIpin)
        {
            if (option.getId().equals("ClockSourceOption"))
            {
                option.getItem("ExternalClockRising").setMasked(true);
                option.getItem("ExternalClockFalling").setMasked(true);
                option.getItem("ExternalClockBoth").setMasked(true);
            }
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        String id = binding.getId();
        boolean cut;        
        
        cut = isCutPin(id);

        // A cut pin never reaches the base method, so it is not added to the pin source.
        if (!cut)
        {
            super.initializePin(pinSource, binding);
        }
    }
    
    @Override
    protected boolean isCutPin(String id)
    {
        boolean cut = false;
        
        if ("PinTMO0".equals(id))
        {
            // Pin ids other than the two checked here keep cut false.
            cut = noTMOpin;
        }
        
        if ("PinTMCI0".equals(id))
        {
            // The TMCI pin is cut only in 8-bit mode, so it stays in 16-bit mode even on small
            // packages.
            cut = noTMCIpin && is8Bit;
        }
        
        return cut;
    }
}
