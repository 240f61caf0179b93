/*
 * Defines the G23 timer array unit input pulse interval component. It names itself from its unit
 * and channel, supplies the G23 settings panel and adds three G23 code templates. It also masks
 * the options that the chosen unit and channel cannot use. initializeOptionSource runs in a fixed
 * order: the base options are built first, then items are masked, then clock value calculators are
 * attached, and finally the channel-7 noise filter name is changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23.ui.G23InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G23InputPulInt extends AbstractInputPulInt
{
    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23";
    }

    @Override
    public String getId()
    {
        // The ID is the level-0 unit followed by the level-1 channel. For example, unit "0" and
        // channel "5" give "TAU05", the same text getName returns.
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName()
    {
        return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G23InputPulIntCompositeSource(this);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource)
    {
        // The base class codes come first. The header, body and user templates are then loaded
        // from this bundle's resource/template/RL78G23 folder.
        super.initializeCode(codeSource);

        ICode code = new G23TAUConfigurationCHeadCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
        codeSource.addCode(code);

        code = new G23TAUConfigurationCBodyCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);

        String unitNo = this.getChannel(ChannelLevel.Level0);
        // Integer.parseInt throws NumberFormatException when the channel text is not a whole
        // number.
        final int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

        if (channel != 1 && channel != 3)
        {

            // CK2 and CK3 are only available on channels 1 and 3
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
        }
        // Only unit 0 offers input source choices; every other unit masks the whole InputSrc
        // option.
        if (unitNo.equals("0"))
        {
            switch (channel)
            {
                // Channels 0 and 1 mask the three clock sources and RxD2.
                case 0:
                case 1:
                    optionSource.getOption("InputSrc").getItem("fIMP").setMasked(true);
                    optionSource.getOption("InputSrc").getItem("fIL").setMasked(true);
                    optionSource.getOption("InputSrc").getItem("fSUB").setMasked(true);
                    optionSource.getOption("InputSrc").getItem("RxD2").setMasked(true);
                    break;
                // On these channels no input source can be chosen.
                case 2:
                case 3:
                case 4:
                case 6:
                    optionSource.getOption("InputSrc").setMasked(true);
                    break;
                // Channel 5 keeps the clock sources and masks only RxD2.
                case 5:
                	 optionSource.getOption("InputSrc").getItem("RxD2").setMasked(true);
                	 break;
                // Channel 7 keeps RxD2 and masks the clock sources and Elc. A channel with no case
                // here masks nothing.
                case 7:
                	 optionSource.getOption("InputSrc").getItem("fIMP").setMasked(true);
                     optionSource.getOption("InputSrc").getItem("fIL").setMasked(true);
                     optionSource.getOption("InputSrc").getItem("fSUB").setMasked(true);
                     optionSource.getOption("InputSrc").getItem("Elc").setMasked(true);
                     break;
            }
        }
        else
        {
            optionSource.getOption("InputSrc").setMasked(true);
        }

        // Calculators are attached after masking, and each is attached only to an item that is
        // found.
        this.setItemValueCalculator(optionSource);

        //modify enable noise
        this.modifyEnableNoise(optionSource);
    }

    /**
     * The fIMP and fIL items get calculators keyed by their own names. The fSUB item gets a
     * calculator keyed "fSXL".
     */
    private void setItemValueCalculator(final AllocatableOptionSource optionSource){
        Option optInputSource = optionSource.getAnyOption("InputSrc");
        if(optInputSource!= null){
            Item inputSourceFIMP = optInputSource.getAnyItem("fIMP");
            if(inputSourceFIMP != null){
                inputSourceFIMP.setValueCalculator(new com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ClockItemValueCalculator("fIMP"));
            }

            Item inputSourceFIL = optInputSource.getAnyItem("fIL");
            if(inputSourceFIL != null){
                inputSourceFIL.setValueCalculator(new com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ClockItemValueCalculator("fIL"));
            }

            Item inputSourceFSUB = optInputSource.getAnyItem("fSUB");
            if(inputSourceFSUB != null){
                inputSourceFSUB.setValueCalculator(new com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.ClockItemValueCalculator("fSXL"));
            }
        }
    }

    private void modifyEnableNoise(final AllocatableOptionSource optionSource) {
        Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
        // Without a NoiseFilter option there is nothing to rename.
        if(optEnableNoise == null)
        {
            return;
        }
        String channel = this.getChannel(ChannelLevel.Level1);
        // on channel 7 the noise filter input is shared with RxD2
        if("7".equals(channel))
        {
            String name = optEnableNoise.getName();
            // On channel 7, a name containing "TI07" becomes one containing "TI07/RxD2".
            // String.replace changes every occurrence, and a name without "TI07" is left
            // unchanged.
            optEnableNoise.setName(name.replace("TI0"+channel, "TI0"+channel+"/RxD2"));
        }
    }
}
