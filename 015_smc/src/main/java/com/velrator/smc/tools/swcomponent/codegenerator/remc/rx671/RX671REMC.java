/*
 * Configures REMC code generation for RX671. It supplies the RX671 composite source and the
 * setting and binding ids, and puts channo into two tag values. When the device has no XCIN pin
 * function, it masks a clock choice and a standby choice. Before registering its three templates,
 * it asks the pin and pin-information services which port is allocated to PMC0 and writes a
 * matching REMPC tag value. RX660REMC extends this class and keeps all of this except the code
 * setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.REMCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.AbstractREMC;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671.ui.RX671REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * <!-- begin-user-doc -->
 * RX671REMC
 * 
 * <!-- end-user-doc -->

 */

public class RX671REMC extends AbstractREMC {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671REMCCompositeSource(this);
	}
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.rx671";
	}
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671";
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		// Runs first so the inherited setup receives REMCnIRQSEL and REMCnIDTSEL values with
		// channo already substituted for #n.
		iniIntTypeIntCondTag(binding);
		super.initializeTag(tagSource, binding);
	}
	protected void iniIntTypeIntCondTag(TagBinding binding) {
		if("REMCnIRQSEL".equals(binding.getKey())|| "REMCnIDTSEL".equals(binding.getKey())){
			binding.setValue(binding.getValue().replace("#n", channo));
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		IPinInformationServiceEntry pinInfoEntry = IP1Constants.getPinInfoEntry(getProject());
		IPinFunction pin = pinInfoEntry.getFun("XCIN");
		// When the pin-information entry has no XCIN function, the REMSCLK clock item and the
		// SftStdby operation item are masked in the option source.
		if (pin==null){
			optionSource.getOption("ClkSel").getItem("REMSCLK").setMasked(true);
			optionSource.getOption("OperationMd").getItem("SftStdby").setMasked(true);
		}
	}
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adjusts the REMPC tag value before any of the three code objects is created and
		// registered.
		updateREMPCtag();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX671/remc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX671/remc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX671/remc_user.c"));
		codeSource.addCode(code);
	}
	protected void updateREMPCtag() {
		String pinNum;
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		TagBinding tagBinding =  (TagBinding) tagSource.getTag("REMPC");
		// If there is no REMPC tag, there is nothing to update.
		if(tagBinding==null){
			return;
		}
		// PC3, PB3 and P53 map to 0x01U, 0x02U and 0x04U. Any other port, or null when nothing is
		// allocated, leaves the tag value as it was. For example, PB3 yields 0x02U.
		pinNum = getAllocatedPinNum("PMC0");
		if("PC3".equals(pinNum)){
			tagBinding.setValue("0x01U");
		}else if("PB3".equals(pinNum)){
			tagBinding.setValue("0x02U");
		}else if("P53".equals(pinNum)){
			tagBinding.setValue("0x04U");
		}
		
	}
	
	/**
	 * Returns the port name of the pin allocated to the given pin id.
	 * @param tagValue pin id
	 * @return port name, or null if none is allocated
	 */
	protected String getAllocatedPinNum(String tagValue) {
		// Walks the effective bindings for the pin id and returns the port name of the first one
		// that passes three checks: its function is known to the pin-information entry, it has an
		// allocated pin, and that pin has a port function. Bindings that fail a check are skipped.
		for (IPinBinding binding : getPinEntry().getEffectiveBindings(tagValue)) {
			// Each getPinInfoEntry call builds a new ServiceReader and runs the lookup again, so
			// this loop repeats the lookup for each binding.
			if (!getPinInfoEntry().containsFun(binding.getFunctionId())) {
				continue;
			}
			IPinFunction pfun = getPinInfoEntry().getFun(binding.getFunctionId());
			IPinInformation pinInformation = pfun.getAllocate();
			if (pinInformation != null) {
				IPinFunction portFunction = pinInformation.getPortFunction();
				if (portFunction != null) {
					return portFunction.getName();
				}
			}
		}
		return null;
	}
	private IPinInformationServiceEntry getPinInfoEntry() {
		// The project is kept in a final local so the anonymous ServiceReader can use it inside
		// operation.
		final ISMCProject project = getProject();
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}
	
	private IPinServiceEntry getPinEntry() {
		// Uses the same lookup pattern as getPinInfoEntry, but against the pin service, returning
		// the project's entry that supplies the effective bindings.
		final ISMCProject project = getProject();
		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {
			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinService.run();
	}

}
