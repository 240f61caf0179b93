/*
 * Describes one F1KH TAUB channel used for input position detection, identified by a unit (Level0)
 * string and a channel (Level1) string. Its overrides of the base class hooks supply the settings
 * panel, code templates, pin bindings, options and tags, and fill channel-specific values into
 * them. The pin and option hooks pair the channel with its even/odd partner (0 with 1, 2 with 3,
 * and so on) when filling placeholders. Level1 must parse as an int in those hooks, or
 * Integer.parseInt throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh.ui.F1KHInputPosDetecCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * {@link F1KHTAUBInputPositionDetection}: defines TAUB support APIs based on
 * Interrupt 
 * {@link AbstractInputPositionDetection} sub-class defines TAUB mode in 
 * Speed and control component functionality
 * 
 * @ingroup -
 * @ingroup HAL-Software-Components-TAUB-F1KH-Design
 * @ingroup HAL-Software-Components-TAUB-Allocation
 */
public class F1KHTAUBInputPositionDetection extends
		AbstractInputPositionDetection {

 	/**
 	 * Initialize Composite
 	 * @return returns {@link AbstractCompositeSource} object 
 	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new F1KHInputPosDetecCompositeSource(this);
	}
	
	protected String getBindingId() {

		return F1KHInputPositionDetectionConstants.TAUBBINDINGID;
		
	}
	
	@Override
	public String getId() {
		// Id is type, unit and channel joined with no separator, e.g. unit "0" and channel "12"
		// give "TAUB012"; getName builds the same string.
		return "TAUB" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUB";
	}
	
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Registers three templates from the plugin's RH850F1KH folder: taub.h as header code,
		// taub.c as body code and taub_user.c as user code; each is a new ICode object, and only
		// the variable is reused.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);
		
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String level0 = getChannel(ChannelLevel.Level0);
		String level1 = getChannel(ChannelLevel.Level1);
		// Both neighbours are parsed before the pin id is checked, so Level1 must be numeric for
		// every pin binding, not only the one rewritten below.
		int incre = Integer.parseInt(level1);
		incre= incre +1;
		int dcre = Integer.parseInt(level1);
		dcre= dcre -1;
		
		// Only the pinTAUB0I1 binding (case-insensitive) is rewritten: #y becomes the unit and #x
		// the partner channel, e.g. channel 4 gives #x = 5 and channel 5 gives #x = 4.
		if (binding.getId().equalsIgnoreCase("pinTAUB0I1")) {
			if (Integer.parseInt(level1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", level0).replace("#x", Integer.toString(incre)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", level0).replace("#x", Integer.toString(dcre)));
			}
		}
		
		// Runs after the rewrite, so the base class receives the function id with its placeholders
		// already filled.
		super.initializePin(pinSource,binding);
	}
	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.AbstractInputPositionDetection#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Base options are set up first; the Replaceinput option name is adjusted afterwards.
		String channelm = getChannel(ChannelLevel.Level1);
		/* getting the option */
		Option option = optionSource.getOption("Replaceinput");
		
		/*  option not present */
		if (option == null) {
			// Without a Replaceinput option there is nothing to rename, and the options stay as
			// the base call left them.
			return;
		}
		
		// if even
		if (Integer.parseInt(channelm) % 2 == 0) {
			// Even channel pairs with the next one, so channel 6 turns #p into 6 and #q into 7.
			option.setName(option.getName().replace("#p", channelm));			
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
		// if odd
		} else {
			// Odd channel pairs with the previous one, so channel 7 turns #p into 7 and #q into 6.
			option.setName(option.getName().replace("#p", channelm));			
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
		}
		
		
	}
	
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		/* set the channel number to the Channelnused tag */ 
		if (binding.getId().equals("Channelnused"))
		{
			// Set before super.initializeTag, so the base class sees the Channelnused value
			// already in place.
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		super.initializeTag(tagSource, binding);
	}
}
