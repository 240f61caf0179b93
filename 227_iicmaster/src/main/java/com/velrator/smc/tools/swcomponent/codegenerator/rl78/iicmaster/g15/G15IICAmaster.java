/*
 * Configures a G15 IICA master channel for code generation. initializePin runs the base pin setup
 * and then stores the project's pin information entry. initializeCode uses that entry to point the
 * SCLA and SDAA tags at the port names behind the unit's pins, then registers the G15 header, body
 * and user templates. initializeCode needs initializePin to have run first, because
 * pinInformationServiceEntry starts as null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.IICmasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui.G15IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G15IICAmaster extends AbstractIICAmaster {

	/**
	 * the pin entry
	 */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The settings UI is the G15 IICA composite source bound to this master.
		return new G15IICACompositeSource(this);
	}
	
	@Override
	protected  String getSettingId()
	{
		// The setting id differs from the binding id below by an extra ip1 segment.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip1.g15";
	}
	
	 protected String getBindingId() {
			return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.g15";
	}
	 
	 
	 /**
	  * Looks up the pin information entry used for the SCLA/SDAA tag values.
	  */
	 @Override
	 protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	 {
		 super.initializePin(pinSource, binding);
		 
		 // The project is held in a final local so the anonymous ServiceWriter can read it. Its
		 // operation stores the entry that modifyPortTagValue later dereferences.
		 final ISMCProject project = getAllocator().getProject();

		 ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
		 IPinInformationService.class) {
		 @Override
		 protected void operation(IPinInformationService service) {
		 pinInformationServiceEntry = service.getServiceEntry(project);			 }
		 };
		 parsePin.run();	 
	 }
	 
	/**
	 * Port tags are set before any template is added. With unit "0", the SCLA tag takes the port
	 * name behind SCLA0 and the SDAA tag the one behind SDAA0. super.initializeCode is not called,
	 * so this method registers only these three templates.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// for modify SCLA_/SDAA_
		modifyPortTagValue("SCLA", "SCLA" + getChannel(ChannelLevel.Level0));
		modifyPortTagValue("SDAA", "SDAA" + getChannel(ChannelLevel.Level0));
		
		ICode code = null;
		
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iica.h")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iica.c")); //$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry("resource/template/RL78G15/iica_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}
	
	
	/**
	 * Sets the tag to the name of the port function behind the given pin.
	 */
	protected void modifyPortTagValue(String tagKey,String pinname)
	{
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		
		// A port function, or a function with no allocation, supplies its own name. An allocated
		// function supplies the port function of its allocation.
		IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		
		if (pinFunc != null) {
			if (pinFunc.isPort() || pinFunc.getAllocate()==null) {
				portFunc = pinFunc;
			} else {
				portFunc = pinFunc.getAllocate().getPortFunction();
			}
		}
		
		// If no function matches the pin name, or the allocation has no port function, the tag
		// keeps its previous value.
		if (portFunc != null) {
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setValue(portFunc.getName());
		}
	}

}
