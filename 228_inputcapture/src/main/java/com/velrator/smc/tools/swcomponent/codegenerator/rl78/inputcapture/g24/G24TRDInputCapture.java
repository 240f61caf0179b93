/*
 * Sets up one TRD input-capture channel for an RL78/G24 device; the level-0 channel gives the
 * unit. Pin setup reads the project's pin information, code setup uses it to name the real port of
 * each TRDIO pin, and then it adds the head, body and user C templates. Option setup adapts
 * conditions and masks to the unit and the device pin count. It also adds the stringfclkClock
 * socket and attaches a clock calculator to each count-source item. It sets the conditions for
 * priority and sampling clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui.G24TRDInputCaptureCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.AbstractInputCapture;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G24TRDInputCapture extends AbstractInputCapture {
	/**
	 * Set only in initializePin. modifyPortTagValue dereferences it, so pin setup must run before
	 * code setup.
	 */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null;

    protected AbstractCompositeSource initializeComposite() {
        return new G24TRDInputCaptureCompositeSource(this);
    }

    /**
     * Example: unit "0" gives "TRD0"; getName returns the same text.
     */
    public String getId() {
        return "TRD" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "TRD" + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "TRD";
    }
    
    @Override
	protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.trd";
	}
    
    /**
     * Fetches the project's pin-information entry through a ServiceWriter, whose operation stores
     * it in pinInformationServiceEntry.
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
    	super.initializePin(pinSource, binding);
    	
        ISMCProject project = getAllocator().getProject();
        
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();		

    }
    
    /**
     * Each TRDIO tag is retargeted to the port of the unit's pin, for example TRDIOA0 on unit "0".
     * The three code objects then get their G24 templates from the bundle.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);

		modifyPortTagValue("TRDIOA", "TRDIOA"+getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOB", "TRDIOB"+getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOC", "TRDIOC"+getChannel(ChannelLevel.Level0));
		modifyPortTagValue("TRDIOD", "TRDIOD"+getChannel(ChannelLevel.Level0));

		ICode code = new G24TRDConfigurationCHeadCode(this);
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78G24/trd.h"));
		codeSource.addCode(code);

		code = new G24TRDConfigurationCBodyCode(this);
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78G24/trd.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputCaptureUtility.getBundle().getEntry("resource/template/RL78G24/trd_user.c"));
		codeSource.addCode(code);
    }
    
    /**
     * The unit comes from the level-0 channel and the pin count from the project's platform.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		ISMCProject smcProject = getAllocator().getContext().getProject();		
        IPlatform platform = InputCaptureUtility.getPlatform(smcProject);
        String unit = getChannel(ChannelLevel.Level0);
	
        // On unit "1", pin A is always offered, and its edge, filter and interrupt settings appear
        // only while PinA is "enable".
        if ("1".equals(unit)) {
			optionSource.getOption("PinA").setCondition(new TrueCondition());
			optionSource.getOption("InputEdgeA").setCondition(new SelectionCondition("PinA","enable"));
			optionSource.getOption("EnFilterA").setCondition(new SelectionCondition("PinA","enable"));
			optionSource.getOption("EnInterruptA").setCondition(new SelectionCondition("PinA","enable"));
		}
        // A 20-pin device offers neither the TRDCLK input clock source nor the external clock
        // edge. On unit "0" it also hides every pin A setting and the RegisterC BufferForA choice.
        // G24SamplingComplexCondition ignores pin A in the same case.
        if (platform.getPinCount() == 20) {
        	optionSource.getOption("ClockSource").getItem("TRDCLKinput").setMasked(true);
        	optionSource.getOption("ExtCLockEdge").setMasked(true);
        	if ("0".equals(unit)) {
        		optionSource.getOption("PinA").setMasked(true);
        		optionSource.getOption("InputEdgeA").setMasked(true);
        		optionSource.getOption("EnFilterA").setMasked(true);
        		optionSource.getOption("EnInterruptA").setMasked(true);
    			optionSource.getOption("RegisterC").getItem("BufferForA").setMasked(true);
        	}
        }
        // The generic fclkClock socket is hidden and replaced by the string socket that
        // G24TRDClockValueCalculator reads.
        optionSource.getInputSocket("fclkClock").setMasked(true);
        optionSource.addInputSocket(createSocketClockEffect());
        
        // Each item needs its own calculator instance, because a calculator takes its item id from
        // the item it is attached to.
        optionSource.getOption("ClockSource").getItem("fTRD1").setValueCalculator(new G24TRDClockValueCalculator());      
        optionSource.getOption("ClockSource").getItem("fTRD2").setValueCalculator(new G24TRDClockValueCalculator());
        optionSource.getOption("ClockSource").getItem("fTRD4").setValueCalculator(new G24TRDClockValueCalculator());
        optionSource.getOption("ClockSource").getItem("fTRD8").setValueCalculator(new G24TRDClockValueCalculator());
        optionSource.getOption("ClockSource").getItem("fTRD32").setValueCalculator(new G24TRDClockValueCalculator());
                        
        optionSource.getOption("Priority").setCondition(new G24TRDPriorityComplexCondition());
        optionSource.getOption("SamplingClock").setCondition(new G24SamplingComplexCondition());
				
	}
    
	/**
	 * Default "fCLK" is the only value that lets the fTRD2 to fTRD32 calculators report no clock
	 * issue.
	 */
	protected InputSocket createSocketClockEffect() {
    	InputSocket inputSocket = new InputSocket();

        inputSocket.setKey("stringfclkClock");
        inputSocket.setValueType(ValueType.String);
        inputSocket.setIssueChecker(new InputSocketIssueChecker());
        inputSocket.setDefaultValue("fCLK");
        return inputSocket;
    }    

	/**
	 * Looks up the named pin function. If it is not a port and has an allocation, the allocation's
	 * port function is used; otherwise the function itself. The tag value becomes that port's
	 * name. If the pin name is unknown, the tag keeps its value.
	 */
	protected void modifyPortTagValue(String tagKey, String pinname) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
		if (pinFunc != null) {
			if (!pinFunc.isPort() && (pinFunc.getAllocate() != null)) {
				portFunc = pinFunc.getAllocate().getPortFunction();
			} else {
				portFunc = pinFunc;
			}
		}
		if (portFunc != null) {
			TagBinding tag = (TagBinding)tags.getTag(tagKey);
			tag.setValue(portFunc.getName());
		}
	}
}
