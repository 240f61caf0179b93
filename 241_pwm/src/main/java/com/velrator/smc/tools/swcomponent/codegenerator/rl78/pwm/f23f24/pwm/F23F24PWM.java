/*
 * Configures one TRD timer PWM mode for RL78F23/F24, identified as "TRD" plus the level-0 channel.
 * The channel is "0", "1" or "01", where "01" means both units. initializePin stores the project's
 * pin information entry. initializeCode then uses that entry to point six slow-mode tags at real
 * port names, and registers the header, body and user C templates. initializeOptionSource masks
 * the options of the unused unit, fills pin names into static message texts, and masks ELC cutoff
 * on RL78F23. initializePeripheralSource switches between the single TRD peripheral binding and
 * the two per-unit bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.F23F24TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm.ui.F23F24PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class F23F24PWM extends AbstractPWMMode {
	/**
	 * Stays null until initializePin runs. modifyPortTagValue dereferences it, so initializeCode
	 * would throw NullPointerException if it ran first.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24PWMCompositeSource(this);
	}

	@Override
	public String getId() {
		// The id and the name are the same string; for example channel "01" gives "TRD01".
		return "TRD" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TRD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TRD";
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding boolpinBinding) {
		super.initializePin(pinSource, boolpinBinding);
		// Declared final so that the anonymous service writer below can capture it.
		final ISMCProject project = getAllocator().getProject();
		
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				// The result goes into a field because code inside an anonymous class cannot
				// assign to the enclosing method's local variables.
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();		
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
	    
		// Each used/unused tag pair is pointed at the same port, the one behind the named TRDIO
		// pin. Tags whose pin is not found keep their current key.
		modifyPortTagValue("c0slowmodeused","TRDIOC0");
		modifyPortTagValue("c0slowmodeunused","TRDIOC0");
		modifyPortTagValue("D0slowmodeused","TRDIOD0");
		modifyPortTagValue("D0slowmodeunused","TRDIOD0");
		modifyPortTagValue("D1slowmodeused","TRDIOD1");
		modifyPortTagValue("D1slowmodeunused","TRDIOD1");
		
		// The three templates are added in this order: header, body, then user code. The same
		// ICode variable is reused for each of them.
		ICode code = new F23F24TRDPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM/trd.h"));
		codeSource.addCode(code);
		code = new F23F24TRDPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM/trd.c"));		
		
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F23F24/PWM/trd_user.c"));			
		
		codeSource.addCode(code);
	}
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
	    return new PWMAllocatableProblemChecker(this);
	  }
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// This value is read through getChannel, while trdunit further down comes from the
		// allocator. Both are compared against "0", "1" and "01".
		String unit = getChannel(ChannelLevel.Level0);
		if (unit.equals("0") || unit.equals("01")) {
			// These replace calls write back into static PWMMessages fields that every instance
			// shares. Once "xxx" or "[#n0]" has been replaced, later calls have nothing to
			// replace, so the first configured instance fixes the text.
			PWMMessages.PWMModeComposite_lblc0_text = PWMMessages.PWMModeComposite_lblc0_text
			.replace("xxx", "P14");
			PWMMessages.count0Operationstop = PWMMessages.count0Operationstop.replace("[#n0]", "0");
			PWMMessages.count0Operationcontinue = PWMMessages.count0Operationcontinue.replace("[#n0]", "0");
		}
		// Unit 1, or both units, puts the port name into the D1 label text in the same static way.
		if (unit.equals("1") || unit.equals("01")) {
			PWMMessages.PWMModeComposite_lbld1_text = PWMMessages.PWMModeComposite_lbld1_text
			.replace("xxx", "P30");
		}
		
	      String trdunit = getAllocator().getChannelLevel0();

	      // Compares the platform group name, so a project on any other group keeps ELC0Cutoff
	      // visible.
	      if(F23F24PWMConstants.getDeviceGroupName(this.getProject()).equals("RL78F23")) {
	           
	    	  optionSource.getOption("ELC0Cutoff").setMasked(true);
	      }
	      // With only unit 0 in use, every unit 1 selection, output, duty, delay, level,
	      // slow-mode, cutoff and interrupt option is masked.
	      if(trdunit.equals("0") ) {
	      //TRDGRC1Select
	    	  
	      optionSource.getOption("TRDGRC1Select").setMasked(true);
		//TRDGRD1Select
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
	      	      //interruptCompareA1
	      	      optionSource.getOption("interruptCompareA1").setMasked(true);
	      	      //interruptCompareB1
	      	      optionSource.getOption("interruptCompareB1").setMasked(true);
	      	      //interruptCompareC1
	      	      optionSource.getOption("interruptCompareC1").setMasked(true);
	      	      //interruptCompareD1
	      	      optionSource.getOption("interruptCompareD1").setMasked(true);
	      	      //interruptOverflow1
	      	      optionSource.getOption("interruptOverflow1").setMasked(true);
	      	      //INTTRD1Priority
	      	      optionSource.getOption("INTTRD1Priority").setMasked(true);
	      }
	      // With only unit 1 in use, the matching unit 0 options are masked.
	      if(trdunit.equals("1") ) {
		      //TRDGRC0Select
		      optionSource.getOption("TRDGRC0Select").setMasked(true);
			//TRDGRD0Select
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
		      	      //interruptCompareA0
		      	      optionSource.getOption("interruptCompareA0").setMasked(true);
		      	      //interruptCompareB0
		      	      optionSource.getOption("interruptCompareB0").setMasked(true);
		      	      //interruptCompareC0
		      	      optionSource.getOption("interruptCompareC0").setMasked(true);
		      	      //interruptCompareD0
		      	      optionSource.getOption("interruptCompareD0").setMasked(true);
		      	      //interruptOverflow0
		      	      optionSource.getOption("interruptOverflow0").setMasked(true);
		      	      //INTTRD0Priority
		      	      optionSource.getOption("INTTRD0Priority").setMasked(true);
	      }
	      // With both units in use, the count0Operation item names take the message texts whose
	      // "[#n0]" was replaced by "0" above.
	      if(trdunit.equals("01") ) {
	    	  optionSource.getOption("count0Operation").getItem("stop").setName(PWMMessages.count0Operationstop);
	    	  optionSource.getOption("count0Operation").getItem("continue").setName(PWMMessages.count0Operationcontinue);
	      }

	     
	     
	  }

	protected void initializePeripheralSource(
			AllocatablePeripheralSource peripheralSource) {
		String unit = getChannel(ChannelLevel.Level0); 
		// "01" turns on the two per-unit peripheral bindings and turns off the shared TRDper
		// binding. Any other channel does the reverse.
		if(unit.contentEquals("01")) {
			peripheralSource.getBinding("TRDper").setCondition(
					new FalseCondition());	
			peripheralSource.getBinding("TRD0").setCondition(
					new TrueCondition());	
			peripheralSource.getBinding("TRD1").setCondition(
					new TrueCondition());	
		} else {
			peripheralSource.getBinding("TRDper").setCondition(
					new TrueCondition());	
			peripheralSource.getBinding("TRD0").setCondition(
					new FalseCondition());	
			peripheralSource.getBinding("TRD1").setCondition(
					new FalseCondition());	
		}
	}

	@Override
	protected String getBindingId() {
		return F23F24PWMConstants.F23F24PWMID;
	}
	private void modifyPortTagValue(String tagKey,String pinname) {
	    	  
	    	  IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
	    	  
	    	  // getFun returns null for an unknown pin name, and the tag is then left unchanged.
	    	  IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
	    	  IPinFunction portFunc = null;
	  		
	  		if (pinFunc != null) {
				// A non-port function that is allocated to a pin is mapped to that pin's port
				// function. A port function, or a non-port function that is not allocated, is used
				// as it is.
				if (!pinFunc.isPort() && pinFunc.getAllocate() != null){
					portFunc = pinFunc.getAllocate().getPortFunction();
				}else{
					portFunc = pinFunc;
				}
			}
	  		if(portFunc!=null){
	    	  // The cast assumes every tag that initializeCode passes in is a TagBinding.
	    	  TagBinding tag = (TagBinding)tags.getTag(tagKey); 
	    	  tag.setKey(portFunc.getName());
	  		}
	    }
}
