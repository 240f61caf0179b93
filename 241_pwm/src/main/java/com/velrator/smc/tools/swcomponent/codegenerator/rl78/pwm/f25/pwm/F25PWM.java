/*
 * Configures the TRD timer PWM mode for the F25 device: it names the instance after the level-0
 * channel, picks the settings composite and problem checker, and registers header, body and user
 * code templates from the RL78F25 PWM resource folder. Setup needs initializePin to run before
 * initializeCode, because initializePin stores the pin information entry that modifyPortTagValue
 * reads to point the slow-mode tags at port functions. The channel string ("0", "1" or "01")
 * decides which unit-specific options are masked, which message placeholders are filled and which
 * peripheral bindings are active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.F25TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm.ui.F25PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * The Class F25PWM.
 *
 */
public class F25PWM extends AbstractPWMMode {

	/** The pin information service entry. */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25PWMCompositeSource(this);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#getId()
	 */
	@Override
	public String getId() {
		// The id joins "TRD" with the level-0 channel, so a channel of "01" gives "TRD01"; getName
		// below builds the same string.
		return "TRD" + getAllocator().getChannelLevel0();
	}
	public String getName() {
		return "TRD" + getAllocator().getChannelLevel0();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#getType()
	 */
	@Override
	public String getType() {
		// The type is the plain timer name, without the channel suffix that getId and getName add.
		return "TRD";
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource, com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The base pin setup runs first; this override only adds the lookup of the pin information
		// entry for the current project.
		super.initializePin(pinSource, binding);
		
		// The project is held in a final local so the anonymous service callback below can capture
		// it.
		final ISMCProject project = getAllocator().getProject();
		
		//Used to get the PinFunction of special pins of the current device.
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			protected void operation(IPinInformationService service) {
				// The entry is stored in the field instead of being returned, since this callback
				// returns nothing; modifyPortTagValue reads the field later.
				pinInformationServiceEntry = service.getServiceEntry(project);			
			}		
		};	
		parsePin.run();
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// point the slow mode tags at the ports of the TRD pins
		modifyPortTagValue("c0slowmodeused","TRDIOC0");
		// Each used/unused pair of tags gets the same port name; these calls dereference the entry
		// stored by initializePin, which is null until that method has run.
		modifyPortTagValue("c0slowmodeunused","TRDIOC0");
		modifyPortTagValue("D0slowmodeused","TRDIOD0");
		modifyPortTagValue("D0slowmodeunused","TRDIOD0");
		modifyPortTagValue("D1slowmodeused","TRDIOD1");
		modifyPortTagValue("D1slowmodeunused","TRDIOD1");
		// The templates are added in header, body, user order to one code source; a new ICode
		// object is made for each and only the variable is reused.
		ICode code = new F25TRDPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM/trd.h")); //$NON-NLS-1$
		codeSource.addCode(code);
		code = new F25TRDPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM/trd.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F25/PWM/trd_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializeProblemChecker()
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Problems are checked by the checker in this package, which reports options whose
		// effective asynchronous bindings clash.
		return new PWMAllocatableProblemChecker(this);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// The unit picks which label placeholders are filled: "0" and "01" fill the channel 0
		// texts, "1" and "01" fill the channel 1 label, so "01" fills both.
		String unit = getChannel(ChannelLevel.Level0);
		if (unit.equals("0") || unit.equals("01")){
			// The PWMMessages fields are static and rewritten in place, so once "xxx" or "[#n0]"
			// has been replaced, later calls find nothing to replace and keep the first result.
			PWMMessages.PWMModeComposite_lblc0_text = PWMMessages.PWMModeComposite_lblc0_text.replace("xxx", "P14");
			PWMMessages.count0Operationstop = PWMMessages.count0Operationstop.replace("[#n0]", "0");
			PWMMessages.count0Operationcontinue = PWMMessages.count0Operationcontinue.replace("[#n0]", "0");
		}
		if (unit.equals("1") || unit.equals("01")){
			PWMMessages.PWMModeComposite_lbld1_text = PWMMessages.PWMModeComposite_lbld1_text.replace("xxx", "P30");
		}
		
		// This channel value chooses which unit's options to hide: "0" masks every unit 1 option,
		// "1" masks every unit 0 option, and "01" masks none; any other value leaves all options
		// visible.
		String trdunit = getAllocator().getChannelLevel0();
		if(trdunit.equals("0")){
			optionSource.getOption("TRDGRC1Select").setMasked(true);
			optionSource.getOption("TRDGRD1Select").setMasked(true);
			optionSource.getOption("TRDIOB1Output").setMasked(true);
			optionSource.getOption("TRDIOC1Output").setMasked(true);
			optionSource.getOption("TRDIOD1Output").setMasked(true);
			optionSource.getOption("TRDIOB1Duty").setMasked(true);
			optionSource.getOption("TRDIOC1Duty").setMasked(true);
			optionSource.getOption("TRDIOD1Duty").setMasked(true);
			optionSource.getOption("TRDIOB1odt").setMasked(true);
			optionSource.getOption("TRDIOC1odt").setMasked(true);
			optionSource.getOption("TRDIOD1odt").setMasked(true);
			optionSource.getOption("TRDIOB1InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOC1InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOD1InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOB1ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOC1ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOD1ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOD1psm").setMasked(true);
			optionSource.getOption("TRDIOB1Cutoff").setMasked(true);
			optionSource.getOption("TRDIOC1Cutoff").setMasked(true);
			optionSource.getOption("TRDIOD1Cutoff").setMasked(true);
			optionSource.getOption("interruptCompareA1").setMasked(true);
			optionSource.getOption("interruptCompareB1").setMasked(true);
			optionSource.getOption("interruptCompareC1").setMasked(true);
			optionSource.getOption("interruptCompareD1").setMasked(true);
			optionSource.getOption("interruptOverflow1").setMasked(true);
			optionSource.getOption("INTTRD1Priority").setMasked(true);
		}
		if(trdunit.equals("1")){
			optionSource.getOption("TRDGRC0Select").setMasked(true);
			optionSource.getOption("TRDGRD0Select").setMasked(true);
			optionSource.getOption("TRDIOB0Output").setMasked(true);
			optionSource.getOption("TRDIOC0Output").setMasked(true);
			optionSource.getOption("TRDIOD0Output").setMasked(true);
			optionSource.getOption("TRDIOB0Duty").setMasked(true);
			optionSource.getOption("TRDIOC0Duty").setMasked(true);
			optionSource.getOption("TRDIOD0Duty").setMasked(true);
			optionSource.getOption("TRDIOB0odt").setMasked(true);
			optionSource.getOption("TRDIOC0odt").setMasked(true);
			optionSource.getOption("TRDIOD0odt").setMasked(true);
			optionSource.getOption("TRDIOB0InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOC0InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOD0InitialLevel").setMasked(true);
			optionSource.getOption("TRDIOB0ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOC0ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOD0ActiveLevel").setMasked(true);
			optionSource.getOption("TRDIOD0psm").setMasked(true);
			optionSource.getOption("TRDIOB0Cutoff").setMasked(true);
			optionSource.getOption("TRDIOC0Cutoff").setMasked(true);
			optionSource.getOption("TRDIOD0Cutoff").setMasked(true);
			optionSource.getOption("interruptCompareA0").setMasked(true);
			optionSource.getOption("interruptCompareB0").setMasked(true);
			optionSource.getOption("interruptCompareC0").setMasked(true);
			optionSource.getOption("interruptCompareD0").setMasked(true);
			optionSource.getOption("interruptOverflow0").setMasked(true);
			optionSource.getOption("INTTRD0Priority").setMasked(true);
		}
		if(trdunit.equals("01")){
			// Only for "01" are the count0Operation items renamed, using the message texts whose
			// "[#n0]" was set to "0" above when the level-0 channel matched "0" or "01".
			optionSource.getOption("count0Operation").getItem("stop").setName(PWMMessages.count0Operationstop);
			optionSource.getOption("count0Operation").getItem("continue").setName(PWMMessages.count0Operationcontinue);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#initializePeripheralSource(com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource)
	 */
	@Override
	protected void initializePeripheralSource(AllocatablePeripheralSource peripheralSource) {
		String unit = getChannel(ChannelLevel.Level0);
		// With both units ("01") the separate TRD0 and TRD1 peripheral bindings become active and
		// the shared TRDper binding inactive; every other channel value does the reverse, so only
		// one of the two arrangements is in effect.
		if(unit.contentEquals("01")) {
			peripheralSource.getBinding("TRDper").setCondition(new FalseCondition());
			peripheralSource.getBinding("TRD0").setCondition(new TrueCondition());
			peripheralSource.getBinding("TRD1").setCondition(new TrueCondition());
		} else {
			peripheralSource.getBinding("TRDper").setCondition(new TrueCondition());
			peripheralSource.getBinding("TRD0").setCondition(new FalseCondition());
			peripheralSource.getBinding("TRD1").setCondition(new FalseCondition());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return F25PWMConstants.F25PWMID;	
	}

	/**
	 * Modify tag value with correct PWM pin value for PWM mode.
	 *
	 * @param tagKey the tag key
	 * @param pinname the pinname
	 */
	private void modifyPortTagValue( String tagKey,String pinname) {
		// Resolves the pin name to a port function: a function that is already a port, or has no
		// allocation, is used as is; otherwise the port function of its allocation is used. When
		// the device has no function of that name the tag is left unchanged; otherwise the tag's
		// key becomes the port function's name, so for example "c0slowmodeused" ends up keyed by
		// the port behind TRDIOC0.
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if (pinFunc != null) {
			if (pinFunc.isPort() ||( pinFunc.getAllocate() == null)) {
			   portFunc = pinFunc;
			} else {
              portFunc = pinFunc.getAllocate().getPortFunction();
			}

		}

		if (portFunc != null) {
			// The tag is cast to TagBinding so its key can be set; the tag source must hold a
			// TagBinding under this key.
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setKey(portFunc.getName());
		}
	}
}
