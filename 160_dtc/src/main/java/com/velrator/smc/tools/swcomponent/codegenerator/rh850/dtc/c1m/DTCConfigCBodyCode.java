/*
 * Builds the ordered list of Global namespace/key/value entries for the generated DTC
 * configuration C body. It starts with an Init entry naming the create function. When the
 * configuration adapts to an interrupt source, it adds a shared-interrupt namespace holding macro
 * keys chosen from the top-level options, and ISR and callback entries for each effective
 * interrupt binding. It then enables two tags on enabled children whose Level1 and Level0 channels
 * differ. So calling getGlobal changes tag state as well as returning entries. Interrupt numbers
 * come from the project's interrupt information service and pick how each binding's names are
 * built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCBodyCode extends ConfigurationCBodyCode {	
	
	/**
	 * Root namespace for every interrupt entry; each binding's entries go in a child namespace
	 * "DTCSharedInterrupt.<functionId>", and its callback entries one level below that.
	 */
	private String globalNameSpace = "DTCSharedInterrupt";
	
	/**
	 * Template whose "xxx" getFunDescription replaces with a channel-range phrase, e.g. "handles
	 * the DTS ch31-0 transfer end interrupt.".
	 */
	private String titleAbstract = "handles the DTS xxx interrupt.";
	
	public DTCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// A LinkedList keeps insertion order, so each namespace's "Type" entry comes before the
		// other keys added for it.
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		// The root Init entry comes first, then a child namespace for this file; with file name
		// "Config_DTC" that is namespace "Init.Config_DTC" with Function "R_Config_DTC_Create".
		globles.add(new Global(namespace, key, value));
		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "DTS_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		// Only intSource is null-checked, and it decides whether any shared-interrupt entries are
		// made; the option and tag sources are read only inside that branch.
		IConfigurationInterruptSource intSource = this.getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
		IConfigurationOptionSource sourOption = this.getAllocatable().getConfiguration().getAdapter(IConfigurationOptionSource.class);
		IConfigurationTagSource tagOption = this.getAllocatable().getConfiguration().getAdapter(IConfigurationTagSource.class);
			
		if (null != intSource ) {
			namespace = globalNameSpace;
			key = "Type";
			value = globalNameSpace;
			globles.add(new Global(namespace, key, value));
			
			// An option adds keys only when its Allocatable has no parent. Because an option has
			// one id, at most one of the pairs below can match it.
			for (IOption tmpOption : sourOption.getOptions()) {
				Option op = (Option)tmpOption;
				// This assumes every option adapts to an Allocatable; a null adapter throws here.
				if (!((op.getAdapter(Allocatable.class))).hasParent()) {
					// The five checkbox options secdis, eccdis, dedei, sedei and ecctst all follow
					// one pattern: selection "checked" adds "<id>Enable", "unchecked" adds
					// "<id>Disable", and any other selection id adds nothing. For example, eccdis
					// unchecked gives key eccdisDisable.
					if (op.getId().equals("secdis") && (op.getSelection().getId().equals("checked"))) {
						key = "secdisEnable";
						value = "_DTS_SEC_ERROR_CORRECTION_ENABLE";
						globles.add(new Global(namespace, key, value));
					} else if (op.getId().equals("secdis") && (op.getSelection().getId().equals("unchecked"))) {
						key = "secdisDisable";
						value = "_DTS_SEC_ERROR_CORRECTION_DISABLE";
						globles.add(new Global(namespace, key, value));
					}
					
					if (op.getId().equals("eccdis") && (op.getSelection().getId().equals("checked"))) {
						key = "eccdisEnable";
						value = "_DTS_ECC_ERROR_DETECTION_CORRECTION_ENABLE";
						globles.add(new Global(namespace, key, value));
					} else if (op.getId().equals("eccdis") && (op.getSelection().getId().equals("unchecked"))) {
						key = "eccdisDisable";
						value = "_DTS_ECC_ERROR_DETECTION_CORRECTION_DISABLE";
						globles.add(new Global(namespace, key, value));
					}
					
					if (op.getId().equals("dedei") && (op.getSelection().getId().equals("checked"))) {
						key = "dedeiEnable";
						value = "_DTS_2BIT_ERROR_TO_ECM_ENABLE";
						globles.add(new Global(namespace, key, value));
					} else if (op.getId().equals("dedei") && (op.getSelection().getId().equals("unchecked"))) {
						key = "dedeiDisable";
						value = "_DTS_2BIT_ERROR_TO_ECM_DISABLE";
						globles.add(new Global(namespace, key, value));
					}
					
					if (op.getId().equals("sedei") && (op.getSelection().getId().equals("checked"))) {
						key = "sedeiEnable";
						value = "_DTS_1BIT_ERROR_TO_ECM_ENABLE";
						globles.add(new Global(namespace, key, value));
					} else if (op.getId().equals("sedei") && (op.getSelection().getId().equals("unchecked"))) {
						key = "sedeiDisable";
						value = "_DTS_1BIT_ERROR_TO_ECM_DISABLE";
						globles.add(new Global(namespace, key, value));
					}
					
					if (op.getId().equals("ecctst") && (op.getSelection().getId().equals("checked"))) {
						key = "ecctstEnable";
						value = "_DTS_ECC_TEST_MODE_ENABLE";
						globles.add(new Global(namespace, key, value));
					} else if (op.getId().equals("ecctst") && (op.getSelection().getId().equals("unchecked"))) {
						key = "ecctstDisable";
						value = "_DTS_ECC_TEST_MODE_DISABLE";
						globles.add(new Global(namespace, key, value));
					}
					
					// Unlike the checkboxes, datsel is also gated on getEnabled(), so a disabled
					// datsel option adds no key whatever its selection.
					if (op.getEnabled() && op.getId().equals("datsel") && op.getSelection().getId().equals("DTRTWDAT")) {
						key = "datselEnable";
						value = "_DTS_DTRTWDAT_VALUE";
						globles.add(new Global(namespace, key, value));
						// Copies the value of the first tag binding with id "twdatTxt"; break
						// stops at the first match, and if none exists only datselEnable is added.
						for (ITagBinding tagBinding : tagOption.getTagCollection().getBindings()) {
							if ("twdatTxt".equals(tagBinding.getId())) {
								key = "twdatTxt";
								value = tagBinding.getValue();
								globles.add(new Global(namespace, key, value));
								break;
							}
						}

					} else if (op.getEnabled() && op.getId().equals("datsel") && op.getSelection().getId().equals("EFWD")) {
						key = "datselDisable";
						value = "_DTS_ECC_ENCODED_FROM_WRITTEN_DATA";
						globles.add(new Global(namespace, key, value));
					}

				}
			}
			
			// Only effective bindings produce entries. The looked-up number must parse as a
			// decimal int, or Integer.parseInt throws NumberFormatException out of getGlobal.
			for (IInterruptBinding binding : intSource.getBindings()) {
				if (binding.getEffective()) {
					int intNumber = Integer.parseInt(this.getInterruptNumber(binding.getFunctionId(), this.getProject()));
					makeDTCISRFunctionGlobal(globles, (InterruptBinding)binding, intNumber);
				}
			}
		}

		// Runs whether or not an interrupt source exists. Tags are only ever switched on here, so
		// a tag enabled by an earlier call stays enabled even if the channels later match.
		for(Allocatable child : this.getAllocatable().getChildren()) {
			if(child.getEnable()) {
				AllocatableTagSource tagsource = (AllocatableTagSource)child.getAdapter(IAllocatableTagSource.class);
				if(!child.getChannel(ChannelLevel.Level1).equals(child.getChannel(ChannelLevel.Level0))) {
					tagsource.getTag("cpuSupervisonMode").setEnable(true);
					tagsource.getTag("transferRequestPrimary").setEnable(true);
				}
			}
		}
		
		return globles;
	}
	
	/**
	 * Adds one binding's ISR entries under "DTCSharedInterrupt.<functionId>": Type, function name,
	 * title, interrupt number and configuration name. It then adds a callback sub-namespace.
	 * Interrupt number 29 takes the first layout and every other number the second.
	 */
	private void makeDTCISRFunctionGlobal(Collection<Global> globles, InterruptBinding binding, int intNumber) {
		if (intNumber == 29) {
			String namespace = globalNameSpace + "." + binding.getFunctionId();
			String key = "Type";
			String value = "DTCISR_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			String configName = this.getAllocatable().getConfiguration().getName();
			
			String tmpHandler = binding.getAdapter(IInterruptHandler.class).getHandler();
			key = "DTCISRFunctionName";
			// For number 29 the ISR name is the handler with "_pe1" appended, e.g.
			// "r_dmac_x_error_interrupt" becomes "r_dmac_x_error_interrupt_pe1".
			value = tmpHandler + "_pe1";
			globles.add(new Global(namespace, key, value));
			key = "DTCISRTitleAbstract";
			value = this.getFunDescription(binding.getFunctionId());
			globles.add(new Global(namespace, key, value));
			key = "DTCISRInterruptNumber";
			// The number is looked up again as a string instead of reusing intNumber, so the
			// service is queried twice per binding.
			value = this.getInterruptNumber(binding.getFunctionId(), this.getProject());
			globles.add(new Global(namespace, key, value));
			key = "DTCISRConfigurationName";
			value = "DTC_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			tmpHandler = binding.getAdapter(IInterruptHandler.class).getHandler();
			namespace = namespace + ".dtcCallbackFor" + configName + "ErrorInt";
			key = "Type";
			value = "DTCCallbackForErrorInt_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			key = "functionName";
			// Worked example with handler "r_dmac_x_error_interrupt" and configuration
			// "Config_DTC": it becomes "r_dmac_x_Transfer_Error", then
			// "R_Config_DTC_Callback_x_Transfer_Error()". A handler without these substrings
			// passes through unchanged.
			tmpHandler = tmpHandler.replace("_error_interrupt", "_Transfer_Error");
			value = tmpHandler.replace("r_dmac", "R_" + configName + "_Callback") + "()";
			globles.add(new Global(namespace, key, value));
		} else {
			String namespace = globalNameSpace + "." + binding.getFunctionId();
			String key = "Type";
			String value = "DTCISR_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			// Outside the number-29 case, the handler name is used as the ISR function name with
			// no suffix.
			String configISR = binding.getAdapter(IInterruptHandler.class).getHandler();
			String configName = this.getAllocatable().getConfiguration().getName();
						
			key = "DTCISRFunctionName";
			value = configISR;
			globles.add(new Global(namespace, key, value));
			key = "DTCISRTitleAbstract";
			value = this.getFunDescription(binding.getFunctionId());
			globles.add(new Global(namespace, key, value));
			key = "DTCISRInterruptNumber";
			value = this.getInterruptNumber(binding.getFunctionId(), this.getProject());
			globles.add(new Global(namespace, key, value));
			key = "DTCISRConfigurationName";
			value = "DTC_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			// Rewrites the handler into the callback suffix. "r_dts_transfer_end_interrupt"
			// becomes "R_Dts_transfer_end_interrupt", then "R_Dts_Transfer_End". The "_end_" test
			// runs first, so a name containing both markers is treated as transfer end.
			configISR = configISR.replace("r_dts", "R_Dts");
			if (configISR.contains("_end_")) {
				configISR = configISR.replace("_transfer_end_interrupt", "_Transfer_End");
			} else if(configISR.contains("_count_")){
				configISR = configISR.replace("_transfer_count_match_interrupt", "_Transfer_Count_Match");
			}
			
			// The eight checks below are independent ifs, not else-ifs. Each appends its suffix to
			// the current namespace, so a matched callback sits under
			// "DTCSharedInterrupt.<functionId>.dtcCallbackFor<config>...". "INTDTSCT" ids never
			// contain the "INTDTS<digits>" strings, so end and count-match checks do not overlap.
			if (binding.getFunctionId().contains("INTDTS31TO0")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt31to0";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				// substring(1) drops the leading "R" of the rewritten handler.
				// "R_Dts_Transfer_End" with configuration "Config_DTC" gives
				// "R_Config_DTC_Callback_Dts_Transfer_End()".
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			} 
			if (binding.getFunctionId().contains("INTDTS63TO32")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt63to32";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if (binding.getFunctionId().contains("INTDTS95TO64")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt95to64";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if (binding.getFunctionId().contains("INTDTS127TO96")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt127to96";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			// The count-match group uses type prefix DTCCallbackForMatchInt_ and namespace suffix
			// CountMatchInt; otherwise it builds the callback name the same way as the
			// transfer-end group.
			if (binding.getFunctionId().contains("INTDTSCT31TO0")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt31to0";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if (binding.getFunctionId().contains("INTDTSCT63TO32")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt63to32";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			} 
			if (binding.getFunctionId().contains("INTDTSCT95TO64")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt95to64";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if (binding.getFunctionId().contains("INTDTSCT127TO96")) {
				namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt127to96";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback"+ configISR.substring(1) + "()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
		}
	}
	
	/**
	 * The anonymous ServiceReader's operation asks the interrupt information service for this
	 * project's entry, and run() returns that entry. The first interrupt of the function's
	 * collection supplies the number, returned as a decimal string. An empty collection makes
	 * toArray()[0] throw ArrayIndexOutOfBoundsException.
	 */
	private String getInterruptNumber(String interruptFunctionID, ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		IInterruptInformation intInfo = (IInterruptInformation) getInterruptInfoService.run().getFunction(interruptFunctionID).getInterrupts().toArray()[0];
		return String.valueOf(intInfo.getNumber());
	}
	
	/**
	 * The first id fragment that matches picks the phrase; "INTDTSCT63TO32", for example, yields
	 * "handles the DTS ch63-32 transfer count match interrupt.".
	 */
	private String getFunDescription(String bingdingId){
		String value = "";
		if (bingdingId.contains("INTDTS31TO0")) {
			value = "ch31-0 transfer end";
		} else if (bingdingId.contains("INTDTS63TO32")) {
			value = "ch63-32 transfer end";
		} else if (bingdingId.contains("INTDTS95TO64")) {
			value = "ch95-64 transfer end";
		} else if (bingdingId.contains("INTDTS127TO96")) {
			value = "ch127-96 transfer end";
		}
		else if (bingdingId.contains("INTDTSCT31TO0")) {
			value = "ch31-0 transfer count match";
		} else if (bingdingId.contains("INTDTSCT63TO32")) {
			value = "ch63-32 transfer count match";
		}  else if (bingdingId.contains("INTDTSCT95TO64")) {
			value = "ch95-64 transfer count match";
		}else if (bingdingId.contains("INTDTSCT127TO96")) {
			value = "ch127-96 transfer count match";
		}
		return titleAbstract.replace("xxx", value);
	}
}
