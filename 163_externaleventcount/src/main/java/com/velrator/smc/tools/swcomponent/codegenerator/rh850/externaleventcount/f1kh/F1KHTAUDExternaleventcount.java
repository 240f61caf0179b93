/*
 * Describes one RH850F1KH TAUD channel used as an external event counter, parallel to the TAUB
 * class but with TAUD templates, ids and tag rules. It registers three code templates and rewrites
 * the function id of the paired input pin. Three tags are filled from the channel and the selected
 * interval before each hook delegates to the parent, and the panel comes from the shared F1KH
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh.ui.F1KHExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * RH850F1KH TAUD external event count implementation.
 */
public class F1KHTAUDExternaleventcount extends AbstractExternaleventcount {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Creates a new shared F1KH composite source bound to this allocatable on each call.
        return new F1KHExternaleventcountCompositeSource(this);
    }

    protected String getBindingId() {
        // Returns the TAUD identifier from the constants class.
        return F1KHExternaleventcountConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Joins the prefix with both channel levels, so Level0 "0" and Level1 "12" give "TAUD012".
        // getName builds the identical string.
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    /**
     * Registers taud.h, taud.c and taud_user.c as header, body and user code, in that order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String channelNo0 = this.getChannel(ChannelLevel.Level0);
        String channelNo1 = this.getChannel(ChannelLevel.Level1);
        // Parsing happens for every pin binding. A non-numeric Level1 throws a
        // NumberFormatException even when the id does not match.
        int channelNO1 = Integer.parseInt(channelNo1);
        int channelNO2 = channelNO1+1;
        int channelNO3 = channelNO1-1;
        // Only pinTAUD0I1 (ignoring case) is rewritten: "#y" takes Level0 and "#x" takes the
        // partner channel. Channel 2 becomes 3 and channel 3 becomes 2.
        if ("pinTAUD0I1".equalsIgnoreCase(binding.getId())) {
        	if(Integer.parseInt(channelNo1)%2==0)
        	{
        		binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNO2)));
        	}
        	else{
        		binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNO3)));
        	}      	
        }        	
        // The parent sees the rewritten function id because delegation comes last.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

        // This tag id is TAUDCDRValue, not CDRValue as in the TAUB class. The formatting is the
        // same, so 255 becomes "00FF" and 65536 becomes "10000".
        if (binding.getId().equals("TAUDCDRValue")) {
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);

            binding.setValue(regValue);
        }
        // The Level1 channel string is copied into the tag as-is.
        if (binding.getId().equals("Channelnused")) {
           binding.setValue(this.getChannel(ChannelLevel.Level1));
        }
        if (binding.getId().equals("taudtagint")) {
        	int tagintchannel ;
        	// Only Level1 matters here, unlike the TAUB rule. Even channels give 8 + channel/2 and
        	// odd channels give 48 + channel/2, using integer division. Channel 6 gives 11 and
        	// channel 7 gives 48 + 3 = 51.
        	if(Integer.parseInt(this.getChannel(ChannelLevel.Level1))%2==0)
        	{
        	 tagintchannel =8+ Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
        	}
        	else
        	{
        	 tagintchannel =48+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
        	}
        	 binding.setValue(Integer.toString(tagintchannel));
        }
        // Every tag still goes to the parent after any value set above.
        super.initializeTag(tagSource, binding);
    }

}
