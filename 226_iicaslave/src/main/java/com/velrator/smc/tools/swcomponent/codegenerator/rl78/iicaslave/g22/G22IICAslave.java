/*
 * Configures the IICA slave component for RL78/G22 on top of the shared ip1 base class.
 * initializePin stores the project's pin information entry in a field. initializeCode then uses
 * that entry to point the SCLA and SDAA tags at the port names of the channel's pins, and
 * registers header, body and user C code generators from the RL78G22 templates. Because of the
 * shared field, initializePin must run before initializeCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.IICASlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22.ui.G22IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.AbstractIICAslave;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G22IICAslave extends AbstractIICAslave {
	
    /**
     * This field is set only in initializePin and stays null until then, yet modifyPortTagValue
     * dereferences it.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;
	
    public G22IICAslave() {
    }
	
    protected AbstractCompositeSource initializeComposite() {
    	return new G22IICACompositeSource(this);
    }

    
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		super.initializePin(pinSource, binding);

		// The project is held in a final local so that the anonymous ServiceWriter can read it.
		final ISMCProject project = getAllocator().getProject();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
					@Override
					protected void operation(IPinInformationService service) {
						// The field is assigned only when run invokes this operation with the
						// service.
						pinInformationServiceEntry = service.getServiceEntry(project);
					}
				};
		parsePin.run();
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
    	super.initializeCode(codeSource);

    	// Each pin name joins the tag key with the level-0 channel from getChannel, so channel 0
    	// looks up "SCLA0". Both tags are rewritten before the codes below are added.
    	modifyPortTagValue("SCLA", "SCLA" + getChannel(ChannelLevel.Level0));
    	modifyPortTagValue("SDAA", "SDAA" + getChannel(ChannelLevel.Level0));


    	ICode code;
    	// Each code is cast only to set its bundled template, and the codes are added in header,
    	// body, user order.
    	code = new ConfigurationCHeadCode(this);
    	((ConfigurationCHeadCode) code)
                .setTempleate(IICASlaveUtility.getBundle().getEntry(
                        "resource/template/RL78G22/iic.h"));
    	codeSource.addCode(code);
    
    	code = new ConfigurationCBodyCode(this);
    	((ConfigurationCBodyCode) code)
                .setTempleate(IICASlaveUtility.getBundle().getEntry(
                        "resource/template/RL78G22/iic.c"));
    	codeSource.addCode(code);
    
    	code = new ConfigurationCUserCode(this);
    	((ConfigurationCUserCode) code)
                .setTempleate(IICASlaveUtility.getBundle().getEntry(
                        "resource/template/RL78G22/iic_user.c"));
    	codeSource.addCode(code);
    }

    protected String getBindingId() {
    	// Returns this package's name as the binding id.
    	return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22";
    }

    /**
     * Modify the port tagvalue of Pin with given tagKey.
     * 
     * @param tagKey	Tag name.
     * @param pinname	base pin name. 
     */
    private void modifyPortTagValue(String tagKey, String pinname){
    	// get tag
    	IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
    	
    	// get pin function
    	IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);

    	// check its relative function
    	IPinFunction portFunc = null;
    	// An unknown pin name leaves portFunc null, so the tag keeps its previous value.
    	if (pinFunc != null){
    		// A peripheral function that is allocated to a pin is replaced by that pin's port
    		// function, so the tag receives the port name.
    		if (!pinFunc.isPort() && pinFunc.getAllocate() != null){
    			portFunc = pinFunc.getAllocate().getPortFunction();
    		}else{
    			// Port functions, and non-port functions with no allocation, are used as they are.
    			portFunc = pinFunc;
    		}
    	}
    	
    	// if find port
    	if (portFunc != null){
    		// The cast assumes the tag source returns a TagBinding for this key.
    		TagBinding tag = (TagBinding)tags.getTag(tagKey);
    		tag.setValue(portFunc.getName());
    	}
    }
}
