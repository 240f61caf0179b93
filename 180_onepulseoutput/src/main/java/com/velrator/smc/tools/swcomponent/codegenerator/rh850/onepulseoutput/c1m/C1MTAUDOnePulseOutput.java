/*
 * Configures one TAUD unit-and-channel allocation as a one-pulse output for code generation, on
 * top of AbstractOnePulseOutput. The unit (Level0) and channel (Level1) strings drive everything
 * here. They form the id and name, and they give the interrupt number tag. They also pick the
 * paired channel (even n pairs with n+1, odd with n-1) and the paired unit (0 with 1, 2 with 3),
 * which are written into pin function ids and into the names of the input-selection items. Code
 * output comes from three bundle templates: a header, a body and a user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m.ui.C1MOnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.AbstractOnePulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDOnePulseOutput extends AbstractOnePulseOutput {

    /**
     * Base of the interrupt number written to the taudtagint tag; initializeTagSource adds 16 per
     * unit plus the channel number.
     */
    public static final int   INTERRUPNUM0      = 98;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MOnePulseOutputCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return C1MOnePulseOutputConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Unit and channel are joined without a separator, so unit 1 with channel 12 gives
        // "TAUD112"; getName returns the same string.
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "TAUD";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // Each code object gets its own template from this bundle and is added to codeSource in
        // head, body, user order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850C1M/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850C1M/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // The channel (Level1) must be a decimal string, or parseInt throws NumberFormatException;
        // the unit (Level0) is only compared as text.
        String channelNo0 = this.getChannel(ChannelLevel.Level0);
        String channelNo1 = this.getChannel(ChannelLevel.Level1);

        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint+1;
        int channelNOintn = channelNOint-1;


        // Only bindings whose id contains "pinsleTAUD" have "#x" and "#y" replaced before being
        // passed on; bindings matching neither this nor "pinTAUD0O0" are never handed to
        // super.initializePin.
        if(binding.getId().contains("pinsleTAUD"))
        {
            // paired channel: even -> next, odd -> previous
            if(((channelNOint)%2)==0)
            {
                // Example: channel 4 is even, so "#x" becomes "5"; channel 5 is odd, so "#x"
                // becomes "4".
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
            }
            else
            {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
            }


            // "#y" becomes the paired unit, with 0 and 1 swapping and 2 and 3 swapping; a unit
            // outside 0 to 3 leaves "#y" in place.
            if("0".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y", "1"));
            }
            if("1".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y", "0"));
            }
            if("2".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y", "3"));
            }
            if("3".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y", "2"));
            }
            super.initializePin(pinSource, binding);
        }

        // Bindings for this pin are forwarded unchanged, with no placeholder replacement.
        if(binding.getId().contains("pinTAUD0O0"))
         {
            super.initializePin(pinSource, binding);
        }

    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // The channel number is stored as text, exactly as given.
        TagBinding channelbinding = tagSource.getTag("Channelnused");
        channelbinding.setValue(this.getChannel(ChannelLevel.Level1));

        TagBinding tagintbinding = tagSource.getTag("taudtagint");
        // interrupt number: base + unit * 16 + channel
        int tagintchannel = INTERRUPNUM0 + Integer.parseInt(this.getChannel(ChannelLevel.Level0))*16 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));

        tagintbinding.setValue(Integer.toString(tagintchannel));


    };

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base-class setup runs first, so the masking, condition and renaming changes below
        // are applied after it.
        super.initializeOptionSource(optionSource);

        Option oprepla = optionSource.getAnyOption("Replaceinput");
        Option optaudinpus = optionSource.getAnyOption("taudinputsel");
        Option opsamp = optionSource.getAnyOption("sampling");

        // Replaceinput and enabledne are masked and taudinputsel is unmasked; these options are
        // used directly, so they must exist.
        oprepla.setMasked(true);
        optaudinpus.setMasked(false);

        Option opckedne = optionSource.getAnyOption("enabledne");

        opckedne.setMasked(true);

        // Like the masked options, sampling and numos must exist, since setCondition is called on
        // them directly.
        Option sampling = optionSource.getAnyOption("sampling");
        sampling.setCondition(null);

        Option numos = optionSource.getAnyOption("numos");
        numos.setCondition(null);

        // Each of the three scs sampling items is masked only if present; a missing item is
        // skipped.
        if(opsamp!=null){
            Item itemsamp32 = opsamp.getItem("scs32");
            if(itemsamp32!=null){
                itemsamp32.setMasked(true);
            }

            Item itemsamp64 = opsamp.getItem("scs64");
            if(itemsamp64!=null){
                itemsamp64.setMasked(true);
            }

            Item itemsamp128 = opsamp.getItem("scs128");
            if(itemsamp128!=null){
                itemsamp128.setMasked(true);
            }
        }
        String channelNo = this.getChannel(ChannelLevel.Level1);
        String unitNo = this.getChannel(ChannelLevel.Level0);

        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint+1;
        int channelNOintn = channelNOint-1;

        // The item names are read once, before any renaming, and each rewrite replaces "#m" with a
        // channel number and "#n" with a unit number in that text.
        String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
        String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
        String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();

        // TAUD0I1sel gets the paired channel; TAUD1I0sel gets its own channel and the paired unit;
        // TAUD1I1sel gets the paired channel and the paired unit. Example: unit 2, channel 6 gives
        // "7", then "6" and "3", then "7" and "3". A unit outside 0 to 3 leaves all three names
        // unchanged.
        if("0".equals(unitNo))
        {
            if((channelNOint)%2==0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "1"));
            }
            else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
            }
        }
        else if("1".equals(unitNo))
        {
            // Same as unit 0, except that the paired unit written into "#n" is 0.
            if((channelNOint)%2==0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
            }
            else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
            }
        }
        else if("2".equals(unitNo))
        {
            // Here the paired unit written into "#n" is 3.
            if((channelNOint)%2==0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "3"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "3"));
            }
            else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "3"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "3"));
            }
        }
        else if("3".equals(unitNo))
        {
            // Here the paired unit written into "#n" is 2.
            if((channelNOint)%2==0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "2"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", "2"));
            }
            else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", "2"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", "2"));
            }
        }

    }

}
