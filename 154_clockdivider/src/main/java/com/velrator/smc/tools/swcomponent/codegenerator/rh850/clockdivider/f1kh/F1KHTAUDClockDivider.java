/*
 * Configures one TAUD channel of the F1KH clock divider for code generation, in the same way as
 * the TAUB class but with TAUD templates, binding id and pin name. The unit and channel from
 * getChannel form the id and name and fill placeholders in the Replaceinput option name and in one
 * pin function id. The interrupt tag value comes from the channel's parity, not from the unit.
 * Even channel m pairs with m+1 and odd channel m pairs with m-1.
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

public class F1KHTAUDClockDivider extends AbstractClockDivider {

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
		// Selects the TAUD entry; the TAUB class returns BINDINGID here.
		return F1KHClockDividerConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// For example, unit 0 channel 15 gives "TAUD015"; getName returns the same string.
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}


	public String getName(){
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}
	@Override
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass setup runs first, then the option name placeholders are filled.
		super.initializeOptionSource(optionSource);
		String channelm = this.getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("Replaceinput");

		// Replace #p with this channel and #q with its paired channel
		if (Integer.parseInt(channelm) % 2 == 0) {
			// Channel 6 gives "#p" as 6 and "#q" as 7, while channel 9 gives 9 and 8.
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) + 1)));
		} else {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) - 1)));
		}
		
	}
	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Build coding code head part
		ICode code = new ConfigurationCHeadCode(this);
		// Header, body and user parts are added in that order, each with its TAUD template.
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(code);

		// Build coding code body part
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(code);

		// Build coding code User part
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850F1KH/taud_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Get current channel value
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Parsing runs for every binding, so a non-numeric channel throws NumberFormatException
		// before the id check.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Only pinTAUD0I1, ignoring case, gets #y set to the unit and #x to the partner channel,
		// so channel 5 gives #x as 4.
		if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
			

			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
				
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}
		}
		// Runs for every binding, after any replacement.
		super.initializePin(pinSource, binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {

		if ("taudtagint".equals(binding.getId())) {
			int tagintchannel = 0;
			// Even channels add half the channel to 8 and odd ones add it to 48, and integer
			// division drops the remainder: channel 6 gives 11 and channel 7 gives 51.
			if(Integer.parseInt(this.getChannel(ChannelLevel.Level1)) % 2 == 0){
				tagintchannel=8+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
			}else {
				tagintchannel=48+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;

			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		if(binding.getId().equals("Channelnused"))
		{

			// Channelnused gets the channel number alone, without the unit.
			binding.setValue(this.getChannel(ChannelLevel.Level1));

		}
		// The superclass processes every tag after these values are set.
		super.initializeTag(tagSource, binding);



	}

}
