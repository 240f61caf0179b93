/*
 * Models one F1KH TAUD channel as an input-signal-width allocatable, keyed by unit (level-0
 * channel) and channel (level-1 channel). Each initialize hook edits the items it recognises, then
 * passes them to the base class. Those items are the pinTAUD0I1 function id, the Replaceinput
 * option name, and the taudtagint and Channelnused tags. Code comes from the three F1KH TAUD
 * templates. The interrupt number here depends on the channel's parity, not on the unit.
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

public class F1KHTAUDInputSignalWidthMeasurement extends
		AbstractInputSignalWidthMeasurement {

	/** Name of "TAUD" */
	private static final String TAUD_NAME = "TAUD";
	
	/** Interrupt base number for even channels */
	private static final int TAUD0_INT_BASE_NUM = 8;
	
	/** Interrupt base number for odd channels */
	private static final int TAUD1_INT_BASE_NUM = 48;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		// Uses the same F1KH composite source as the TAUB variant.
		return( new F1KHInputSignalWidthCompositeSource(this));
		
	}

	@Override
	protected String getBindingId() {
		return F1KHInputSignalWidthMeasurementConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Unit 0 channel 4 gives "TAUD04"; getName builds the identical string.
		return TAUD_NAME+getChannel(ChannelLevel.Level0)
				+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return TAUD_NAME+getChannel(ChannelLevel.Level0)
				+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return TAUD_NAME;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		/** Header Source Code Initialization */
		ICode codeHead=new ConfigurationCHeadCode(this);
		// Header, body and user templates are registered in that order.
		codeHead.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(codeHead);
		
		/** Source Code Initialization */
		ICode codeBody=new ConfigurationCBodyCode(this);
		codeBody.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(codeBody);
		
		/** Code Initialization for user define.*/
		ICode codeUserdef=new ConfigurationCUserCode(this);
		codeUserdef.setTempleate(InputSignalWidthMeasurementPlugin.getEntry(
				"resource/template/RH850F1KH/taud_user.c"));
		codeSource.addCode(codeUserdef);
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNOin0 = getChannel(ChannelLevel.Level0);
		String channelNOin1 = getChannel(ChannelLevel.Level1);

		// The level-1 channel must be a decimal integer, or parseInt throws NumberFormatException.
		int channelNOint = Integer.parseInt(channelNOin1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		
		/** Initialize the TAUD Pin Input*/
		if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
		/*
		 * if this channel is an even number, paired channel: this channel +1
		 * otherwise, paired channel: this channel -1
		 */
			if (Integer.parseInt(channelNOin1)%2 == 0) {
				// Only pinTAUD0I1, matched ignoring case, is rewritten. For unit 1 channel 6, #y
				// becomes 1 and #x becomes 7, while channel 7 would give 6.
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNOin0).replace("#x", Integer.toString(channelNOintm)));
			}else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNOin0).replace("#x", Integer.toString(channelNOintn)));
			}		
		}
		
		// Runs after the rewrite so the base pin setup works with the substituted function id.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are initialised first; the Replaceinput option is then read without a
		// presence check, so this code expects it to exist.
		super.initializeOptionSource(optionSource);
		
		String channelm = getChannel(ChannelLevel.Level1);
		
		Option optInputSel = optionSource.getOption("Replaceinput");
		
		// Channel 2 gives #p=2 and #q=3; channel 3 gives #p=3 and #q=2.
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
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Only the taudtagint binding gets an interrupt number, and the unit plays no part in it.
		if ("taudtagint".equals(binding.getId())) {
			// Get TAUD interrupt number to set up tagvalue  			
			int tagintchannel = TAUD0_INT_BASE_NUM;
			
			// Even and odd channels use different base numbers, offset by half the channel
			if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
				// Even channels add half the channel to 8: channel 4 gives 8+2=10.
				tagintchannel = TAUD0_INT_BASE_NUM
						+ Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			} else {
				// Odd channels add the integer half to 48: channel 5 gives 48+5/2=50, so channels
				// 4 and 5 share an offset and differ only by base.
				tagintchannel = TAUD1_INT_BASE_NUM
						+ Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2;
			}
			
			binding.setValue(Integer.toString(tagintchannel));
		}	
		
		if(binding.getId().equals("Channelnused")){
			// Channelnused is set to the level-1 channel string.
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
	
		// Every binding, whether handled here or not, goes to the base class afterwards.
		super.initializeTag(tagSource, binding);
	}
	
}
