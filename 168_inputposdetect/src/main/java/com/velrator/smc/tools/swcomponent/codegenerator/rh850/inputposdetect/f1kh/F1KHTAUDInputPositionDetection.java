/*
 * Describes one F1KH TAUD channel for input position detection, keyed by a unit (Level0) string
 * and a channel (Level1) string. Overrides of the base class hooks supply the panel, full
 * deserializer, code templates, pin bindings, options and tags. Pin and option placeholders are
 * filled with the channel's even/odd partner, pairing 4 with 5 and 5 with 4. Level1 must parse as
 * an int in those hooks, or Integer.parseInt throws NumberFormatException.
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
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * {@link F1KHTAUDInputPositionDetection}: defines TAUD support APIs based on
 * Interrupt 
 * {@link AbstractInputPositionDetection} sub-class defines TAUD mode in 
 * Speed and control component functionality
 * 
 * @ingroup -
 * @ingroup HAL-Software-Components-TAUD-F1KH-Design
 * @ingroup HAL-Software-Components-TAUD-Allocation
 */
public class F1KHTAUDInputPositionDetection extends
		AbstractInputPositionDetection {

 	/**
 	 * Initialize Composite
 	 * @return returns {@link AbstractCompositeSource} object 
 	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {

		// Shares the F1KH panel source with the TAUB class, handing it this allocatable.
		return new F1KHInputPosDetecCompositeSource(this);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeAllocatableFullDeserializer()
	 * 
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {

		// Deserialization goes through F1KHAllocatableFullDeserializer, bound to this allocatable.
		return new F1KHAllocatableFullDeserializer(this);
		
	}
	
	protected String getBindingId() {
		return F1KHInputPositionDetectionConstants.TAUDBINDINGID;
	}
	
	@Override
	public String getId() {
		// Id and name are identical: type, unit and channel concatenated, e.g. unit "1" with
		// channel "7" gives "TAUD17".
		return "TAUD" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up before the Replaceinput name is adjusted.
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		// The result is dereferenced without a null test, so a Replaceinput option must be present
		// or option.getName() throws NullPointerException.
		Option option = optionSource.getOption("Replaceinput");
		// if even
		if (Integer.parseInt(channelm) % 2 == 0) {
			// Even channel pairs with the next one: channel 2 turns #p into 2 and #q into 3.
			option.setName(option.getName().replace("#p", channelm));			
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
		// if odd
		} else {
			// Odd channel pairs with the previous one: channel 3 turns #p into 3 and #q into 2.
			option.setName(option.getName().replace("#p", channelm));			
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
		}
		
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Adds taud.h, taud.c and taud_user.c from the RH850F1KH template folder as header, body
		// and user code respectively.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(code);
		
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String level0 = getChannel(ChannelLevel.Level0);
		String level1 = getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every pin binding, including those the id test below skips.
		int increamented = Integer.parseInt(level1);
		increamented= increamented +1;
		int decremented = Integer.parseInt(level1);
		decremented= decremented -1;
		
		// Only pinTAUD0I1 (case-insensitive) is rewritten: #y gets the unit and #x the partner
		// channel, e.g. unit 0 with channel 6 gives #y = 0 and #x = 7.
		if (binding.getId().equalsIgnoreCase("pinTAUD0I1")) {
			if (Integer.parseInt(level1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", level0).replace("#x", Integer.toString(increamented)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", level0).replace("#x", Integer.toString(decremented)));
			}
		}
		
		// Called after the rewrite, so the base class works with the filled function id.
		super.initializePin(pinSource,binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Channelnused takes the raw Level1 string, e.g. "6", and is set before the base class
		// processes the binding.
		if (binding.getId().equals("Channelnused"))
		{
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		super.initializeTag(tagSource, binding);
	}
}
