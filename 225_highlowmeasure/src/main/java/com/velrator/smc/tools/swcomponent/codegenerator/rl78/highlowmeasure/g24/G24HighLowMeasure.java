package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24.ui.G24HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RL78G24 and higher series mini tool High-Low measure.
 * 
 */
public class G24HighLowMeasure extends AbstractHighLowMeasure
{
    /**
     * Return a text representing the identity.
     * 
     * @return a text representing the identity.
     */
    @Override
    protected String getBindingId()
    {
        // This id is the same string as this class's package name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g24";
    }

    /**
     * Return a text representing the identity.
     * 
     * @return a text representing the identity.
     */
    public String getId()
    {
        // Unit followed by channel. For example, unit 0 with channel 3 gives "TAU03".
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Return a text representing the identity.
     * 
     * @return a text representing the identity.
     */
    public String getName()
    {
        // Returns the same string as getId.
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }
 
    /**
     * Initialize UI Composite to present GUI for user to interact.
     * 
     * @return UI Composite
     */
    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G24HighLowCompositeSource(this);
    }

    /**
     * Override "initializePin" method so that the TImn pin is always effective
     * for Channel 2.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // The channel must be a decimal string, or this throws NumberFormatException.
        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        
        // Only the TImn binding on channel 2 has its condition replaced; all other bindings keep
        // their own.
        if ((2 == channel) && (binding.getId().equals("TImn")))
        {
            binding.setCondition(new TrueCondition());
        }
        
        // Every binding is added, whether or not its condition was changed.
        pinSource.addBinding(binding);
    }

    /**
     * Override "initializeCode" method as a part of the generating technical layer
     * code mechanism. The implementation here is to generate the header, source and
     * user source code for MiniTool G24.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Codes from the superclass come first, followed by the header, body and user source codes
        // in that order.
        super.initializeCode(codeSource);

        // Add code to generate the header, template : tau.h
        ICode code = new G24HLMConfigurationCHeadCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry( "resource/template/RL78G24/tau.h"));
        codeSource.addCode(code);
        
        // Add code to generate the source, template : tau.c
        code = new G24HLMConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry( "resource/template/RL78G24/tau.c"));
        codeSource.addCode(code);

        // Add code to generate the user source, template : tau_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G24/tau_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Init all options of mini-tool and set some settings when high-low measure is loaded.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The superclass creates the options first; the masking below relies on them existing.
        super.initializeOptionSource(optionSource);

        int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));

        // CK2 and CK3 stay selectable only on channels 1 and 3, the same channels where SPLITmn is
        // shown.
        if (1 != channel && 3 != channel)
        {
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }

        // Input source masking runs before the noise filter name is changed; the two steps do not
        // depend on each other.
        adjustInputSrcOptSrc(optionSource, channel);
        modifyEnableNoise(optionSource);
    }

    /**
     * Masked and disabled some items of Input Source by options.
     * 
     * @param optionSource  option source
     * @param channel       value of channel
     */
    private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, int channel)
    {
        // Only channels 0 to 3 are adjusted; any other channel keeps all input source items.
        switch (channel)
        {
        case 0:
            optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
            break;

        case 1:
            // Channel 1 hides RxD0 as well as all TRDIO items.
            maskedForTimnFixed(optionSource);
            break;

        case 2:
            // InputSource is fixed to TImn for Channel 2.
            optionSource.getOption("InputSource").setMasked(true);
            break;

        case 3:
            // Channel 3 keeps RxD0 and hides only the TRDIO items, which matches the "TI03/RxD0"
            // noise filter name.
            maskedForTrdio(optionSource);
            break;

        default:
           break;
        }
    }

    /**
     * Masked some items of InputSource by options.
     * 
     * @param optionSource  option source
     */
    private void maskedForTimnFixed(AllocatableOptionSource optionSource)
    {
        // This is the same as maskedForTrdio plus RxD0.
        optionSource.getOption("InputSource").getItem("RxD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOB0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOC0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOA1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOB1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOC1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOD1").setMasked(true);
    }

    /**
     * Masked some items of InputSource by options.
     * 
     * @param optionSource  option source
     */
    private void maskedForTrdio(AllocatableOptionSource optionSource)
    {
        optionSource.getOption("InputSource").getItem("TRDIOB0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOC0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOD0").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOA1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOB1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOC1").setMasked(true);
        optionSource.getOption("InputSource").getItem("TRDIOD1").setMasked(true);

    }

    /**
     * Change description of NoiseFilter option to TI03/RxD0 when the channel is 3.
     * 
     */
    private void modifyEnableNoise(AllocatableOptionSource optionSource)
    {
        Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");

        // With no NoiseFilter option there is nothing to rename.
        if (null == optEnableNoise)
        {
            return;
        }
        else
        {
            String channel = getChannel(ChannelLevel.Level1);
            // An exact string match, so a value such as "03" is not renamed.
            if("3".equals(channel))
            {
                String name = optEnableNoise.getName();
                // Every "TI03" in the name is replaced. For example, "TI03 noise filter" becomes
                // "TI03/RxD0 noise filter". A name without "TI03" stays unchanged.
                name = name.replace("TI0" + channel , "TI0" + channel + "/RxD0");
                optEnableNoise.setName(name);
            }
        }
    }
}
