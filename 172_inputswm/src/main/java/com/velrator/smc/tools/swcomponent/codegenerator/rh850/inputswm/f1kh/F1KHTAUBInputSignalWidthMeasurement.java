/*
 * Models one F1KH TAUB channel as an input-signal-width allocatable, identified by unit (level-0
 * channel) and channel (level-1 channel). Each initialize hook fills the item it recognises with
 * values derived from those channels and then hands the item to the base class. The Replaceinput
 * option name and the pinTAUB0I1 function id get this channel and its pair (even channel plus one,
 * odd channel minus one). The taubtagint and Channelnused tags get an interrupt number and the
 * channel, and code generation uses three F1KH TAUB templates: header, body and user.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui.F1KHInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F1KHTAUBInputSignalWidthMeasurement extends
		AbstractInputSignalWidthMeasurement {

	/** Name of "TAUB" */
	private static final String TAUB_NAME = "TAUB";
	
	/** TAUB0 interrupt base number */
	private static final int TAUB0_INT_BASE_NUM = 142;
	
	/** TAUB1 interrupt base number */
	private static final int TAUB1_INT_BASE_NUM = 256;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		// Shares the F1KH composite source with the TAUD variant, bound to this allocatable.
		return( new F1KHInputSignalWidthCompositeSource(this));
		
	}

	@Override
	protected String getBindingId() {
		return F1KHInputSignalWidthMeasurementConstants.TAUBBINDINGID;
	}

	@Override
	public String getId() {
		// Unit and channel are joined without a separator, so unit 0 channel 4 gives "TAUB04";
		// getName returns the same string.
		return TAUB_NAME+getChannel(ChannelLevel.Level0)
				+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return TAUB_NAME+getChannel(ChannelLevel.Level0)
				+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return TAUB_NAME;
	}
	
	/**
	 * 
	 * Override this method to initialize option
	 * @param optionSource the option source of this allocatable
	 */	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first; then the Replaceinput option's name is edited in place.
		super.initializeOptionSource(optionSource);
		
		String channelm = getChannel(ChannelLevel.Level1);
		
		Option optInputSel = optionSource.getOption("Replaceinput");
		
		// Without a Replaceinput option, the option names stay unchanged.
		if (optInputSel == null) {
			return;
		}

		// The level-1 channel must parse as an integer or parseInt throws. Channel 4 gives #p=4
		// and #q=5; channel 7 gives #p=7 and #q=6.
		if (Integer.parseInt(channelm)%2 == 0) {
			optInputSel.setName(optInputSel.getName()
					.replace("#p", channelm));
			
			int intchannelm=Integer.parseInt(channelm) + 1;
			
			optInputSel.setName(optInputSel.getName()
					.replace("#q", String.valueOf(intchannelm)));
		} else {
			optInputSel.setName(optInputSel.getName()
					.replace("#p", channelm));
			
			int intchannelm=Integer.parseInt(channelm) - 1;
			
			optInputSel.setName(optInputSel.getName()
					.replace("#q", String.valueOf(intchannelm)));
		}
	}	

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		/** Header Source Code Initialization */
		ICode codeHead=new ConfigurationCHeadCode(this);
		// Templates are added in the order header, body, user.
		codeHead.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(codeHead);
		
		/** Source Code Initialization */
		ICode codeBody=new ConfigurationCBodyCode(this);
		codeBody.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(codeBody);
		
		/** Code Initialization for user define.*/
		ICode codeUserdef=new ConfigurationCUserCode(this);
		codeUserdef.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(codeUserdef);
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNOin0 = getChannel(ChannelLevel.Level0);
		String channelNOin1 = getChannel(ChannelLevel.Level1);

		// Both neighbours are computed, but only one is used, chosen by parity below.
		int channelNOint = Integer.parseInt(channelNOin1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		
		/** Initialize the TAUB Pin Input*/
		if (binding.getId().equalsIgnoreCase("pinTAUB0I1")) {
		/*
		 * if this channel is an even number, paired channel: this channel +1
		 * otherwise, paired channel: this channel -1
		 */
			if (Integer.parseInt(channelNOin1)%2 == 0) {
				// Only the pinTAUB0I1 binding, matched ignoring case, is rewritten; unit 0 channel
				// 3 puts 0 in #y and 2 in #x.
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNOin0).replace("#x", Integer.toString(channelNOintm)));
			}else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNOin0).replace("#x", Integer.toString(channelNOintn)));
			}		
		}
		
		// Called after the rewrite so the base pin setup receives the substituted function id;
		// other bindings pass through unchanged.
		super.initializePin(pinSource, binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The interrupt number is the unit's base plus the channel: unit 1 channel 5 gives
		// 256+5=261, and unit 0 channel 3 gives 145. Any other unit keeps 142.
		if ("taubtagint".equals(binding.getId())) {
			// Get TAUB interrupt number to set up tagvalue  			
			int tagintchannel = TAUB0_INT_BASE_NUM;
			
			// Interrupt number is the unit base number plus channel m
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = TAUB0_INT_BASE_NUM
						+ Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = TAUB1_INT_BASE_NUM
						+ Integer.parseInt(getChannel(ChannelLevel.Level1));
			}
			
			binding.setValue(Integer.toString(tagintchannel));
		}	
		
		if(binding.getId().equals("Channelnused")){
			// Channelnused receives the level-1 channel string as is.
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
	
		// The base class sees each binding after any value set here.
		super.initializeTag(tagSource, binding);
	}
}
