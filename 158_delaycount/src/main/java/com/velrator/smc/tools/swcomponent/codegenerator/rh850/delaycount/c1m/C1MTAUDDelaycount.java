/*
 * Configures one TAUD channel, identified by a Level0 unit number and a Level1 channel number, as
 * a delay-count component: it supplies the composite, binding id and name, registers the header,
 * body and user-code templates, and rewrites pin bindings, tags and options from those two
 * numbers. Several steps pair a channel with its neighbour (even n with n+1, odd n with n−1) and a
 * unit with its partner (0 with 1, 2 with 3). The Level1 channel is parsed with Integer.parseInt,
 * so a non-numeric value makes initializePin, initializeTagSource and initializeOptionSource throw
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.DelayCountCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m.ui.C1MDelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.AbstractDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDDelaycount extends AbstractDelaycount {
    /**
     * Ids of items in the "sampling" option that maskItems hides; ids the option does not contain
     * are skipped.
     */
    private String[] maskItems = new String[]{
            "scs32",
            "scs64",
            "scs128",};

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MDelaycountCompositeSource(this);
    }

    protected String getBindingId() {
        return C1MDelaycountConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Unit and channel are concatenated without a separator, e.g. unit "1" and channel "3"
        // give "TAUD13"; getName returns the same string.
        return "TAUD" + this.getChannel(ChannelLevel.Level0)+ this.getChannel(ChannelLevel.Level1);
    }
    
    public String getName() { 
         return "TAUD"+ this.getChannel(ChannelLevel.Level0)+ this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Three templates from this bundle's RH850C1M folder are registered in order: header,
        // body, then user source; getEntry needs the plugin to have been started.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850C1M/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850C1M/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    	// The channel is parsed before the binding id is checked, so a non-numeric channel throws
    	// for every binding, not only the matching ones.
    	String channelNO0 = this.getChannel(ChannelLevel.Level0);
    	String channelNO1 = this.getChannel(ChannelLevel.Level1);
    	int channelNOint = Integer.parseInt(channelNO1);
    	int channelNOintm = channelNOint+1;
    	int channelNOintn = channelNOint-1;
    	// Only bindings whose id contains "pinsleTAUD" are rewritten and handed to the superclass;
    	// any other binding is left unchanged and not passed on.
    	if(binding.getId().contains("pinsleTAUD")){
    		// The "#x" placeholder in the function id becomes the paired channel: channel 4 gives
    		// 5, channel 7 gives 6.
    		if(channelNOint%2==0){
    			binding.setFunctionId(binding.getFunctionId().replace("#x",Integer.toString(channelNOintm)));
    		}else{
    			binding.setFunctionId(binding.getFunctionId().replace("#x",Integer.toString(channelNOintn)));
    		}
    		// The "#y" placeholder becomes the partner unit, swapping 0 with 1 and 2 with 3; for
    		// any other unit it stays in the function id.
    		if("0".equals(channelNO0)){
    			binding.setFunctionId(binding.getFunctionId().replace("#y","1"));
    		}
    		if("1".equals(channelNO0)){
    			binding.setFunctionId(binding.getFunctionId().replace("#y","0"));
    		}
    		if("2".equals(channelNO0)){
    			binding.setFunctionId(binding.getFunctionId().replace("#y","3"));
    		}
    		if("3".equals(channelNO0)){
    			binding.setFunctionId(binding.getFunctionId().replace("#y","2"));
    		}
    		// Called after both substitutions, so the superclass receives the final function id.
    		super.initializePin(pinSource, binding);
    	}
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
    	TagBinding tagchannelbinding = tagSource.getTag("Channelnused");
    	tagchannelbinding.setValue(this.getChannel(ChannelLevel.Level1));
    	TagBinding tagintbinding = tagSource.getTag("taudtagint");
    	 // For unit 0, even channels below 8 give 10 + n/2 (channel 6 gives 13), even channels
    	 // from 8 up give 23 + (n−8)/2 (channel 10 gives 24), and odd channels give 376 + n/2 with
    	 // integer division (channel 5 gives 378).
    	 int tagintchannel = 0;
    	if("0".equals(this.getChannel(ChannelLevel.Level0))){
    		if(Integer.parseInt(this.getChannel(ChannelLevel.Level1))%2==0){
    			if(Integer.parseInt(this.getChannel(ChannelLevel.Level1))<8){
    				tagintchannel = 10+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
    			}else{
    				tagintchannel = 23+(Integer.parseInt(this.getChannel(ChannelLevel.Level1))-8)/2;
    			}
    		}else{
    			tagintchannel = 376+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
    		}
    	}else if("1".equals(this.getChannel(ChannelLevel.Level0))){
    		// Unit 1 adds the channel directly, e.g. channel 3 gives 384 + 3 = 387.
    		tagintchannel = 384+Integer.parseInt(this.getChannel(ChannelLevel.Level1));
    	}else{
    		// Every unit other than "0" and "1", including 2 and 3, uses 400 + n, e.g. channel 2
    		// gives 402.
    		tagintchannel = 400+Integer.parseInt(this.getChannel(ChannelLevel.Level1));
    	}
    	tagintbinding.setValue(Integer.toString(tagintchannel));
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass sets up the options first; the masking and renaming below act on the
        // options it provides.
        super.initializeOptionSource(optionSource);
        this.maskItems(optionSource);
        Option oprepla = optionSource.getAnyOption("Replaceinput");
        Option optaudinpus = optionSource.getAnyOption("taudinputsel");
        String channelNo = this.getChannel(ChannelLevel.Level1);
    	String unitNo = this.getChannel(ChannelLevel.Level0);
    	// For units 0 to 3 the "Replaceinput" option is hidden and "taudinputsel" is shown; any
    	// other unit leaves both masks as they were.
    	if("0".equals(unitNo)||"1".equals(unitNo)||"2".equals(unitNo)||"3".equals(unitNo)){
    		oprepla.setMasked(true);
    		optaudinpus.setMasked(false);	
    	}
    	int channelNOint = Integer.parseInt(channelNo);
    	int channelNOintm = channelNOint+1;
    	int channelNOintn = channelNOint-1;
    	// Item names in "taudinputsel" carry placeholders: "#m" becomes a channel number and "#n"
    	// the partner unit. TAUD0I1sel and TAUD1I1sel get the paired channel, TAUD1I0sel keeps the
    	// channel itself, and the partner unit follows 0↔1, 2↔3. E.g. unit 2, channel 5:
    	// TAUD0I1sel gets 4, TAUD1I0sel gets 5 and 3, TAUD1I1sel gets 4 and 3. A name without a
    	// placeholder is left unchanged by replace.
    	if("0".equals(unitNo)){
    		if(channelNOint%2==0){
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m",Integer.toString(channelNOintm)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "1"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m",Integer.toString(channelNOintm)).replace("#n", "1"));
    		}else{
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintn)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "1"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "1"));
    		}
    	}else if("1".equals(unitNo)){
    		if(channelNOint%2==0){
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintm)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "0"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "0"));
    		}else{
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintn)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "0"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "0"));
    		}
    	}else if("2".equals(unitNo)){
    		if(channelNOint%2==0){
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintm)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "3"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "3"));
    		}else{
    			optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintn)));
    			optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "3"));
    			optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "3"));
    		}
    	}else if("3".equals(unitNo)){
        	if(channelNOint%2==0){
        		optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintm)));
        		optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "2"));
        		optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintm)).replace("#n", "2"));
        	}else{
        		optaudinpus.getItem("TAUD0I1sel").setName(optaudinpus.getItem("TAUD0I1sel").getName().replace("#m", Integer.toString(channelNOintn)));
        		optaudinpus.getItem("TAUD1I0sel").setName(optaudinpus.getItem("TAUD1I0sel").getName().replace("#m", channelNo).replace("#n", "2"));
        		optaudinpus.getItem("TAUD1I1sel").setName(optaudinpus.getItem("TAUD1I1sel").getName().replace("#m", Integer.toString(channelNOintn)).replace("#n", "2"));
        	} 		
    	}
    	
    	// Whatever the unit, "enabledne" is hidden and the conditions on "numos" and "sampling"
    	// are cleared.
    	optionSource.getAnyOption("enabledne").setMasked(true);
    	optionSource.getAnyOption("numos").setCondition(null);
    	optionSource.getAnyOption("sampling").setCondition(null);
    }
    
    /**
     * Does nothing when there is no "sampling" option; otherwise hides each listed item it finds
     * there and ignores the ids it does not find.
     */
    private void maskItems(AllocatableOptionSource optionSource) {
        Option sourOption = optionSource.getAnyOption("sampling");
        if(sourOption == null){
            return;
        }
        for(String maskItemId : this.maskItems) {
            Item addedSourItem = sourOption.getAnyItem(maskItemId);
            if(addedSourItem != null) {
                addedSourItem.setMasked(true);
            }
        }

    }
}
