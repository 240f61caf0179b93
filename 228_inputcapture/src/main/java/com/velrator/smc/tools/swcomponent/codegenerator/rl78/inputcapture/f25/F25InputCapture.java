/*
 * Code generator model for a TRD input capture unit on RL78F25, named "TRD" plus the level-0
 * channel, so channel 1 gives "TRD1". initializePin stores the project's pin information entry in
 * a field. initializeCode then uses that entry to rewrite the TRDIOA to TRDIOD port tags before it
 * adds the trd.h, trd.c and trd_user.c generators, so the pin step has to run before the code
 * step. initializeOptionSource sets pin A option conditions for unit 1, and the UI comes from
 * F25InputCaptureCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25.ui.F25InputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.AbstractInputCapture;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * The implementation of TRD input capture allocatable for code generator.
 */
public class F25InputCapture extends AbstractInputCapture {
	
	/** Pin information service entry. */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null ;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F25InputCaptureCompositeSource(this);
	}
	
	public String getId(){
		// getId and getName build the same string, so a unit's id and its displayed name always
		// match.
		return "TRD" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName(){
		return "TRD" + getChannel(ChannelLevel.Level0);
	}
	
	public String getType(){
		return "TRD";
	}
	
	
	@Override
	protected String getBindingId(){
		return F25InputCaptureConstants.BINDING_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		super.initializePin(pinSource, binding);
		
		ISMCProject project = getAllocator().getProject();
		
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {

			@Override
			protected void operation(IPinInformationService service) {
				// Stores the entry on the enclosing F25InputCapture, where modifyPortTagValue
				// reads it later; nothing is set until parsePin.run() below executes.
				F25InputCapture.this.pinInformationServiceEntry = service.getServiceEntry(project);
			}

		};

		parsePin.run();
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		// Each call maps a generic tag to this unit's pin name; on unit 1, for example, the TRDIOA
		// tag is looked up as TRDIOA1. This needs the entry filled by initializePin.
		modifyPortTagValue("TRDIOA", "TRDIOA" + getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOB", "TRDIOB" + getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOC", "TRDIOC" + getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOD", "TRDIOD" + getChannel(ChannelLevel.Level0));
		//the code generation of trd.h
		ICode code = new F25TRDConfigurationCHeadCode(this);
		// The header, body and user generators are added in this order, and each loads its
		// template from the bundle's RL78F25 resource folder.
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78F25/trd.h"));
		codeSource.addCode(code);

		//the code generation of trd.c
		code = new F25TRDConfigurationCBodyCode(this);
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78F25/trd.c"));
		codeSource.addCode(code);
		
		// F25 shall have one user file (trd_user.c).
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78F25/trd_user.c"));
		codeSource.addCode(code);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String unit = getChannel(ChannelLevel.Level0);
		// Only unit 1 gets these conditions: pin A is always offered, and its edge, filter and
		// interrupt options depend on PinA being set to enable. Other units keep their options as
		// they are.
		if ("1".equals(unit)) {
			optionSource.getOption("PinA").setCondition(new TrueCondition());
			optionSource.getOption("InputEdgeA").setCondition(new SelectionCondition("PinA", "enable"));
			optionSource.getOption("EnFilterA").setCondition(new SelectionCondition("PinA", "enable"));
			optionSource.getOption("EnInterruptA").setCondition(new SelectionCondition("PinA", "enable"));
		} 
	}
	
	protected void modifyPortTagValue(String tagKey, String pinname){
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		//find the pin function.
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if(pinFunc != null){
			if(!pinFunc.isPort() && pinFunc.getAllocate() != null){
				portFunc = pinFunc.getAllocate().getPortFunction();
			}else{
				portFunc = pinFunc;
			}
		}
		
		//modify the tags. 
		if(portFunc != null){
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setValue(portFunc.getName());
		}
		

	}
	
}
