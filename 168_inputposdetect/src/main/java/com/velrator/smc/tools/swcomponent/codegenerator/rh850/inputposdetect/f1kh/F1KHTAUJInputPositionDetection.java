/*
 * Describes one F1KH TAUJ channel for input position detection, keyed by a unit (Level0) and a
 * channel (Level1). Overrides of the base class hooks supply its own TAUJ panel source, binding
 * id, three code templates and a pin condition. Unlike the TAUB and TAUD classes it adds no option
 * or tag handling, and it never parses the channel as a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.f1kh.ui.F1KHTAUJInputPosDetecCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.AbstractInputPositionDetection;

/**
 * {@link F1KHTAUJInputPositionDetection}: defines TAUJ support APIs based on
 * Interrupt 
 * {@link AbstractInputPositionDetection} sub-class defines TAUJ mode in 
 * Speed and control component functionality
 * 
 * @ingroup - 
 * @ingroup HAL-Software-Components-TAUJ-F1KH-Design
 * @ingroup HAL-Software-Components-TAUJ-Allocation
 */
public class F1KHTAUJInputPositionDetection extends
		AbstractInputPositionDetection {

 	/**
 	 * Initialize Composite
 	 * @return returns {@link AbstractCompositeSource} object 
 	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		// Uses the TAUJ-specific panel source rather than the shared F1KH one.
		return new F1KHTAUJInputPosDetecCompositeSource(this);
	}
	
	
	protected String getBindingId() {
		return F1KHInputPositionDetectionConstants.TAUJBINDINGID;
	}

	@Override
	public String getId() {
		// Id and name concatenate type, unit and channel, e.g. unit "2" with channel "3" gives
		// "TAUJ23"; initializePin matches on this id.
		return "TAUJ" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0)+
				 getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUJ";
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		
		// Only the pinTAUJ0I0 binding (case-insensitive) gets a new condition; other bindings keep
		// theirs.
		String tauname = getId();
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
			// Units 0 and 2 with channel 2 or 3 make the pin depend on a SelectionCondition built
			// from TAUJTTINselection and taujport, and every other TAUJ gets a TrueCondition. The
			// test uses contains, so an id that starts with one of the four strings also matches.
			if(tauname.contains("TAUJ02")||tauname.contains("TAUJ03")
					|| tauname.contains("TAUJ22")||tauname.contains("TAUJ23")){
				
				binding.setCondition(new SelectionCondition("TAUJTTINselection","taujport"));
				
			}else	
				binding.setCondition(new TrueCondition());
		}
		
		// The condition is set before the base class handles the binding.
		super.initializePin(pinSource,binding);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Adds tauj.h, tauj.c and tauj_user.c from the RH850F1KH template folder as header, body
		// and user code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/tauj.c"));
		codeSource.addCode(code);
		
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPositionDetectionPlugin
						.getEntry("resource/template/RH850F1KH/tauj_user.c"));
		codeSource.addCode(code);

	}
}
