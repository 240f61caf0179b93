/*
 * Configures one TAUB channel of the F1KH clock divider for code generation. The unit (Level0) and
 * channel (Level1) from getChannel set the id and name, fill placeholders in an option name and a
 * pin function id, and set tag values. Fixed template paths feed the generated header, body and
 * user C code. The option hook calls the superclass before its edits, while the pin and tag hooks
 * call it after theirs. Channels are paired even with odd, so channel m's partner is m+1 when m is
 * even and m-1 when it is odd.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh.ui.F1KHClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F1KHTAUBClockDivider extends AbstractClockDivider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent
	 * #initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHClockDividerCompositeSource(this);
	}

	/**
	 * Get the bindingId of this component
	 * 
	 * @return String: Binding id
	 */
	protected String getBindingId() {
		// Selects the TAUB entry; the TAUD class returns TAUDBINDINGID here instead.
		return F1KHClockDividerConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// Type prefix, then unit, then channel, so unit 0 channel 3 gives "TAUB03"; getName builds
		// the same string.
		return "TAUB" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName(){
		return "TAUB" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUB";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Build coding code head part
		ICode code = new ConfigurationCHeadCode(this);
		// Header, body and user parts are added in that order, each with its own template resource
		// from the plugin.
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);

		// Build coding code body part
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);

		// Build coding code User part
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);

	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channelm = this.getChannel(ChannelLevel.Level1);    //get channel m
		Option option = optionSource.getOption("Replaceinput");   //Get option Replaceinput

		// Without a Replaceinput option nothing is renamed, and the superclass setup has already
		// run.
		if (option == null) { //no Replaceinput option
			return;
		}
		// Replace #p with this channel and #q with its paired channel
		if (Integer.parseInt(channelm) % 2 == 0) {
			// Even channel 4 turns "#p" into 4 and "#q" into 5, while odd channel 7 gives 7 and 6.
			// A channel that is not a decimal number makes Integer.parseInt throw
			// NumberFormatException.
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) + 1)));
		} else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) - 1)));
		}
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Get current channel value
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Parsing runs for every binding, so a non-numeric channel throws here even for pins other
		// than pinTAUB0I1.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Only pinTAUB0I1, matched ignoring case, is rewritten: #y becomes the unit and #x the
		// partner channel, so unit 0 channel 2 gives 0 and 3.
		if (binding.getId().equalsIgnoreCase("pinTAUB0I1")) {

			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));

			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Runs for every binding after any replacement, so the superclass sees the filled-in
		// function id.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		if ("taubtagint".equals(binding.getId())) {
			// Unit 0 adds the channel to 142 and unit 1 adds it to 256, so unit 1 channel 3 gives
			// 259. Any other unit keeps 142.
			int tagintchannel=142;//default value 142
			 if("0".equals(this.getChannel(ChannelLevel.Level0))){
				 tagintchannel=142+Integer.parseInt(this.getChannel(ChannelLevel.Level1));
			 }else if("1".equals(this.getChannel(ChannelLevel.Level0))){
				 tagintchannel=256+Integer.parseInt(this.getChannel(ChannelLevel.Level1));
			 }
			binding.setValue(Integer.toString(tagintchannel));
		
		}
		if(binding.getId().equals("Channelnused"))
		{
			// Channelnused gets the channel number alone, without the unit.
			binding.setValue(this.getChannel(ChannelLevel.Level1));//get component selected channel m
		}
		// The superclass processes every tag after these values are set.
		super.initializeTag(tagSource, binding);

	}

}
