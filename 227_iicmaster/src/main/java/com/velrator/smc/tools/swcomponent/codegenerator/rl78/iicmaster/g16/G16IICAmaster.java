/*
 * Configures the IICA master component for this device family. It supplies its settings panel
 * source and its setting and binding identifiers, and it looks up the project's pin information
 * while pins are set up. During code setup it rewrites the SCLA and SDAA tags to the name of the
 * port function behind each channel pin, using the entry stored by initializePin. It then
 * registers the head, body and user C templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui.G16IICACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.AbstractIICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class G16IICAmaster extends AbstractIICAmaster {
	/**
	 * initializePin fills this field and modifyPortTagValue reads it without a null check, so pin
	 * setup has to run before code setup.
	 */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16IICACompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip1.g16";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.g16";
	}
	
	@Override protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding)
	{
		super.initializePin(pinSource, binding);
		
		final ISMCProject project = this.getAllocator().getProject();
		// The anonymous writer's operation stores the service entry for the current project in the
		// field, and run() is called right after the writer is created.
		final ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class){
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();
	}
	
	@Override protected void initializeCode(final AllocatableCodeSource codeSource)
	{
		// Each pin name is the signal name plus the level-0 channel, so channel "0" looks up
		// "SCLA0" and "SDAA0".
		modifyPortTagValue("SCLA", "SCLA" + getChannel(ChannelLevel.Level0));
		modifyPortTagValue("SDAA", "SDAA" + getChannel(ChannelLevel.Level0));
		
		// Each code object takes its template from the bundle's RL78G16 folder and is added in
		// head, body, user order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry(
				"resource/template/RL78G16/iica.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry(
				"resource/template/RL78G16/iica.c"));
		codeSource.addCode(code);
	
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IICmasterUtility.getBundle().getEntry(
				"resource/template/RL78G16/iica_user.c"));
		codeSource.addCode(code);
	}
	
	protected void modifyPortTagValue(final String tagKey, final String pinname) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		
		IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);
		IPinFunction portFunc = null;
		if (pinFunc != null) {
			// A port function, or one with no allocation, is used as it is; otherwise the port
			// function of the allocation it points to is taken.
			if(pinFunc.isPort() == true || pinFunc.getAllocate() == null) {
				portFunc = pinFunc;
			}
			else {
				portFunc = pinFunc.getAllocate().getPortFunction();
			}
		}
		// When the pin name is unknown or no port function is found, the tag keeps its previous
		// value. When one is found, the tag must exist as a TagBinding.
		if(portFunc != null) {
			TagBinding tag = (TagBinding) tags.getTag(tagKey);
			tag.setValue(portFunc.getName());
		}
	}
}
