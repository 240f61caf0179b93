/*
 * Describes one RH850F1KH TAUB channel used as an external event counter. It builds its identity
 * from the two channel levels and registers header, body and user templates. It rewrites the
 * function id of the paired input pin and fills template tags from the channel and the selected
 * interval before each hook delegates to the parent. The shared F1KH settings panel is supplied as
 * its composite.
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
 * RH850F1KH TAUB external event count implementation.
 */
public class F1KHTAUBExternaleventcount extends AbstractExternaleventcount {

	/**
	 * Returns the TAUB identifier from the constants class, where the TAUD class returns the TAUD
	 * one.
	 */
	protected String getBindingId() {
	return F1KHExternaleventcountConstants.TAUBBINDINGID;
	}

	@Override
	public String getId() {
	// Joins the prefix with both channel levels, so Level0 "0" and Level1 "5" give "TAUB05".
	// getName builds the same string.
	return "TAUB" + this.getChannel(ChannelLevel.Level0)
	+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
	return "TAUB" + this.getChannel(ChannelLevel.Level0)
	+ this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
	return "TAUB";
	}

	/**
	 * Registers three templates in a fixed order: header, body, then user file. Each is bound to
	 * this allocatable and resolved through the plugin's getEntry.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
	ICode code = new ConfigurationCHeadCode(this);
	code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
	codeSource.addCode(code);

	code = new ConfigurationCBodyCode(this);
	code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
	codeSource.addCode(code);

	code = new ConfigurationCUserCode(this);
	code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
	codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
	PinBinding binding) {
	String channelNo0 = this.getChannel(ChannelLevel.Level0);
	String channelNo1 = this.getChannel(ChannelLevel.Level1);
	// Level1 is parsed before the binding id is checked. A non-numeric Level1 therefore throws a
	// NumberFormatException for every pin binding, not just the matched one.
	int channelNO1 = Integer.parseInt(channelNo1);
	int channelNO2 = channelNO1+1;
	int channelNO3 = channelNO1-1;
	
	 // Only the binding whose id is pinTAUB0I1 (ignoring case) is rewritten. "#y" becomes Level0
	 // and "#x" becomes the other channel of its even/odd pair: channel 4 gives 5 and channel 5
	 // gives 4. All other bindings pass through unchanged.
	 if ("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {
		 if(Integer.parseInt(channelNo1)%2==0)
		 {
			 binding.setFunctionId(binding.getFunctionId().replace("#y",
			 channelNo0).replace("#x", Integer.toString(channelNO2))); 
		 }
		 else
		 {
		 	 binding.setFunctionId(binding.getFunctionId().replace("#y",
		 	 channelNo0).replace("#x", Integer.toString(channelNO3))); 
		 }
	}
	 // Delegates after the rewrite, so the parent receives the substituted function id.
	 super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
	IAllocatableOptionSource options = this
	.getAdapter(IAllocatableOptionSource.class);
	// Formats the selected IntervalValue as at least four uppercase hex digits, so 1000 becomes
	// "03E8" and 70000 becomes "11170". The cast requires the selection to be an IDynamicItem.
	if (binding.getId().equals("CDRValue")) {
	IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
	long value = item.getValue();
	String regValue = String.format(Locale.ENGLISH, "%04X", value);
	binding.setValue(regValue);
	}

	// Sets the tag to the Level1 channel string unchanged.
	if (binding.getId().equals("Channelnused")) {
	binding.setValue(this.getChannel(ChannelLevel.Level1));
	}
	if (binding.getId().equals("taubtagint")) {
	// Stays 142 when Level0 is neither "0" nor "1". With Level1 "3", Level0 "0" gives 145 and
	// Level0 "1" gives 259.
	int tagintchannel=142;
	if("0".equals(this.getChannel(ChannelLevel.Level0)))
		{
		tagintchannel=142+ Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		}
	else if("1".equals(this.getChannel(ChannelLevel.Level0)))
		{
		tagintchannel=256+ Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		}
	binding.setValue(Integer.toString(tagintchannel));
	}
	// Unmatched tags, and those already set above, all reach the parent.
	super.initializeTag(tagSource, binding);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
	// Returns a fresh F1KH composite source bound to this allocatable; the TAUD class uses the
	// same panel.
	return new F1KHExternaleventcountCompositeSource(this);
	}
}
