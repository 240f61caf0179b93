/*
 * Configures a clock divider component for one TAUD channel, using the same S1S4 panel as
 * S1S4TAUBClockDivider but its own binding id and taud templates. The overridden init hooks rename
 * the "Replaceinput" option and fill the pinTAUD0I1 function id using even/odd channel pairs. They
 * also compute the taudtagint and Channelnused tag values, and each hook passes its binding on to
 * the base class afterwards. Unlike the TAUB component, it does not consult the pin information
 * service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4.ui.S1S4ClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * S1S4TAUDClockDivider component class.
 */
public class S1S4TAUDClockDivider extends AbstractClockDivider
{
	/**
	 * initializeComposite Method.
	 *
	 * @return S1S4ClockDividerCompositeSource
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4ClockDividerCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return S1S4ClockDividerConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Concatenates Level0 and Level1 with no separator: unit 0 channel 12 gives "TAUD012".
		return "TAUD"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");
		// Pairs channel 2k with 2k+1: channel 6 fills #p=6, #q=7, and channel 7 fills #p=7, #q=6.
		if(Integer.parseInt(channelm)%2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)+1)));
		}
		else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q",String.valueOf(Integer.parseInt(channelm)-1)));
		}
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers header, body and user code items in that order, each with its taud template
		// from the RH850F1KMS1S4 resource folder.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ClockDividerPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// Parsed for every pin binding, so a non-numeric Level1 throws NumberFormatException even
		// for pins other than pinTAUD0I1.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		// In pinTAUD0I1's function id, #y becomes Level0 and #x the partner channel: unit 0
		// channel 2 gives 0 and 3, channel 3 gives 0 and 2. The id is matched ignoring case.
		if(binding.getId().equalsIgnoreCase("pinTAUD0I1")){
			if(Integer.parseInt(channelNo1)%2 == 0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}
			else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Runs after the substitution, so the base class sees the finished function id.
		super.initializePin(pinSource, binding);
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		if("taudtagint".equals(binding.getId())){
			int tagintchannel;
			// Even channels map to 8 + channel/2 and odd ones to 48 + channel/2 with integer
			// division, so both members of a pair share the index channel/2: channel 6 gives 11,
			// channel 7 gives 51.
			if(Integer.parseInt(getChannel(ChannelLevel.Level1))%2 == 0){
				tagintchannel = 8 + Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
			}else{
				tagintchannel = (48) + Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
			}
			binding.setValue(Integer.toString(tagintchannel));
		}

		// Takes the Level1 string unchanged.
		if(binding.getId().equals("Channelnused")){
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		super.initializeTag(tagSource, binding);

	}
}
