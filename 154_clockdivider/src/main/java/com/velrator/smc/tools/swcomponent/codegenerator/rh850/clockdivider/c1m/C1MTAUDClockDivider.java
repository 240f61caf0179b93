/*
 * Configures one TAUD clock-divider channel for the RH850C1M templates. It is identified by a unit
 * number (Level0) and a channel number (Level1), which together form its id and name. The
 * overridden initialize methods register the code templates, rewrite pin function ids and option
 * item names for the paired channel and the neighbouring unit, and mask options that do not apply.
 * They also attach calculators that derive the divider value and two tag values. Pairing follows
 * one rule throughout: an even number pairs with the next number and an odd number with the
 * previous one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m.ui.C1MClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDClockDivider extends AbstractClockDivider{

	/**
	 * Ids of sampling-frequency items that initializeOptionSource hides through maskitem.
	 */
	protected static String[] maskSamplingClockFreqitem = { "scs128", "scs64", "scs32" };

	/**
	 * Masks each listed item that the option contains. An unknown id returns null and is skipped
	 * instead of failing, so the list may name items absent from some option sets.
	 */
	protected void maskitem(Option option, String[] itemIdArray) {
	    for (String itemId : itemIdArray) {
	        Item item = option.getItem(itemId);
	        if (item != null) {
	            item.setMasked(true);
	        }
	    }
	}
	
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MClockDividerCompositeSource(this);
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2a.taud";
    }

    /**
     * Level0 and Level1 are concatenated without a separator, so unit 1 channel 3 gives "TAUD13";
     * getName builds the same text.
     */
    public String getId() {
        return "TAUD" +this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2";
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource){
        ICode code = new ConfigurationCHeadCode(this);	
        code.setTempleate(ClockDividerPlugin.getEntry((new StringBuilder()).append(
        		"resource").append("/template/").append("RH850C1M").append(
        		"/").append("taud.h").toString()));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ClockDividerPlugin.getEntry((new StringBuilder()).append(
        		"resource").append("/template/").append("RH850C1M").append(
        		"/").append("taud.c").toString()));

        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ClockDividerPlugin.getEntry((new StringBuilder()).append(
        		"resource").append("/template/").append("RH850C1M").append(
        		"/").append("taud_user.c").toString()));
        codeSource.addCode(code);
    }

    /**
     * Only bindings whose id contains pinsleTAUD or pinTAUD0O0 are added to pinSource; any other
     * binding is dropped. For pinsleTAUD, the #x placeholder in the function id becomes the paired
     * channel and #y becomes the paired unit. For example, unit 2 channel 5 gives #x=4 and #y=3.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Both channel levels must be decimal strings, because parseInt throws
        // NumberFormatException otherwise.
        int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        String channelNo1 = this.getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        if (binding.getId().contains("pinsleTAUD")) {
            if (channelNOint % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
            }
            if (unitNo % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo+1)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo-1)));
            }
            pinSource.addBinding(binding);
        }
        if (binding.getId().contains("pinTAUD0O0")) {
            pinSource.addBinding(binding);
        }
    }

    /**
     * Calls the superclass setup first, then adjusts the options it provides for this channel.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        
        Option oprepla = optionSource.getOption("Replaceinput");
        Option optaudinpus = optionSource.getOption("taudinputsel");
        String channelNo = this.getChannel(ChannelLevel.Level1);
        int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        // The current names are read once, before any renaming, so the #m and #n placeholders are
        // replaced in the unmodified text. The taudinputsel option and these three items are used
        // without null checks, unlike Replaceinput, sampling and deviderValue below.
        String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
        String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
        String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();
        
        Option optSamplingClockFreq = optionSource.getOption("sampling");
        if(optSamplingClockFreq!=null){
        	maskitem(optSamplingClockFreq,maskSamplingClockFreqitem);
        }
        
        if (oprepla != null)
        {
            oprepla.setMasked(true);
        }
        // The four branches differ only in the paired channel (#m) and the paired unit (#n).
        // Example: unit 0 channel 2 puts 3 into TAUD0I1sel, channel 2 and unit 1 into TAUD1I0sel,
        // and 3 and unit 1 into TAUD1I1sel.
        if (unitNo % 2 == 0) {
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo + 1)));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo + 1)));
            }
        } else {
            if (channelNOint % 2 == 0) {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo - 1)));
            } else {
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo - 1)));
            }
        }
        // Gives the divider-value text item the C1M calculator, which chooses its range from the
        // inputEdge option.
        Option optDividerValue = optionSource.getOption("deviderValue");
        if(optDividerValue != null){
            Item divideritem = optDividerValue.getItem("deviderValueTxt");
            divideritem.setValueCalculator(new C1MTAUDDividerValueCalculator());
        }
        // getAnyOption results are used without null checks, so enabledne, numos and sampling must
        // be present.
        optionSource.getAnyOption("enabledne").setMasked(true);
        optionSource.getAnyOption("numos").setCondition(null);
        optionSource.getAnyOption("sampling").setCondition(null);
    }
    
    /**
     * Every binding is added after adjustment, and only four ids receive special handling.
     * taudtagint becomes 98 + 16 × unit + channel, so unit 1 channel 3 gives 117. Channelnused
     * takes the channel number as text. The two input-selection tags get calculators that compute
     * their values from the current settings.
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        if ("taudtagint".equals(binding.getId())) {
            int tagintchannel = 98 + 16 * Integer.parseInt(this.getChannel(ChannelLevel.Level0)) + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
            binding.setValue(Integer.toString(tagintchannel));
        }
        if (binding.getId().equals("Channelnused")){
        	binding.setValue(this.getChannel(ChannelLevel.Level1));
        }

        if (binding.getId().equals("inputselectDNFANUM")) {
            binding.setValueCalculator(new TaudInputSelectionDNFATagCalculator());
        }
        if (binding.getId().equals("inputselectpinsn")) {
            binding.setValueCalculator(new C1MTaudInputSelectionPinTagNCalculator());
        }
        tagSource.addBinding(binding);
    }

}
