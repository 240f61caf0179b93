/*
 * Produces the namespace, key and value Global entries that drive the DTC configuration C source.
 * getGlobal always emits the Init entries, including the create function name R_<fileName>_Create.
 * When the configuration adapts to an interrupt source, it also emits DTCSharedInterrupt entries
 * for the error-correction and data-select options, then a group for each effective interrupt
 * binding. makeDTCISRFunctionGlobal shapes each binding's ISR and callback entries, using
 * getInterruptNumber to query the device interrupt information service and getPriorityValue to
 * turn a priority option into a macro name. Entries go into a LinkedList, so their order follows
 * the order of the add calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCBodyCode extends ConfigurationCBodyCode
{
	/**
	 * Root namespace for all interrupt entries, and also the value of its own Type entry; each
	 * ISR's namespace is this root, a period, and the binding's function ID.
	 */
	private String globalNameSpace = "DTCSharedInterrupt";
	/**
	 * Title template. "xxx" is replaced by the function ID; for the PE0 form the period is first
	 * replaced by " for PE0.".
	 */
	private String titleAbstract = "handles the xxx interrupt.";
	
	public DTCConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        namespace = "Init." + getFileName();
        key = "Type";
        value = "DTS_Create";
        globles.add(new Global(namespace, key, value));

        key = "Function";
        // For example, a file name Config_DTC gives the function name R_Config_DTC_Create.
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        // get configuration's options
        IConfigurationInterruptSource intSource =
            getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
        
        IConfigurationOptionSource sourOption=getAllocatable().getConfiguration().getAdapter(IConfigurationOptionSource.class);
        
        IConfigurationTagSource tagOption=getAllocatable().getConfiguration().getAdapter(IConfigurationTagSource.class);
        
        
        // Without an interrupt source, the result holds just the three Init entries. This block
        // also needs the option source to be present, and the tag source as well when datsel is
        // DTRTWDAT, because both are dereferenced without a check.
        if (null != intSource)
        {
        	namespace = globalNameSpace;
            key = "Type";
            value = globalNameSpace;
            globles.add(new Global(namespace, key, value));
            
            // error correction function
            optionLoop:
            for(IOption option : sourOption.getOptions())
            {
                // Every option from this source must be an Option instance; any other IOption
                // throws ClassCastException here.
                Option op = (Option)option;
                //Judge option is readonly or not
                if(op.getAdapter(Allocatable.class).hasParent())
                {
                    // An option whose Allocatable adapter has a parent contributes no entry at
                    // all, datsel included.
                    continue;
                }
                
                // Each of secdis, eccdis, dedei, sedei and ecctst yields at most one entry: key
                // <id>Enable when the selection is checked, <id>Disable when it is unchecked, and
                // nothing for any other selection ID. Unlike datsel, these five are emitted
                // whatever getEnabled returns.
                if(op.getId().equals("secdis") && (op.getSelection().getId().equals("checked")))
                {
                    key = "secdisEnable";
                    value = "_DTS_SEC_ERROR_CORRECTION_ENABLE";
                    globles.add(new Global(namespace, key, value));
                }
                else if(op.getId().equals("secdis") && (op.getSelection().getId().equals("unchecked")))
                {
                    key = "secdisDisable";
                    value = "_DTS_SEC_ERROR_CORRECTION_DISABLE";
                    globles.add(new Global(namespace, key, value));
                }
                
                if(op.getId().equals("eccdis") && (op.getSelection().getId().equals("checked")))
                {
                    key = "eccdisEnable";
                    value = "_DTS_ECC_ERROR_DETECTION_CORRECTION_ENABLE";
                    globles.add(new Global(namespace, key, value));
                }
                else if(op.getId().equals("eccdis") && (op.getSelection().getId().equals("unchecked")))
                {
                    key = "eccdisDisable";
                    value = "_DTS_ECC_ERROR_DETECTION_CORRECTION_DISABLE";
                    globles.add(new Global(namespace, key, value));
                }
                
                if(op.getId().equals("dedei") && (op.getSelection().getId().equals("checked")))
                {
                    key = "dedeiEnable";
                    value = "_DTS_2BIT_ERROR_TO_ECM_ENABLE";
                    globles.add(new Global(namespace, key, value));
                }
                else if(op.getId().equals("dedei") && (op.getSelection().getId().equals("unchecked")))
                {
                    key = "dedeiDisable";
                    value = "_DTS_2BIT_ERROR_TO_ECM_DISABLE";
                    globles.add(new Global(namespace, key, value));
                }
                
                if(op.getId().equals("sedei") && (op.getSelection().getId().equals("checked")))
                {
                    key = "sedeiEnable";
                    value = "_DTS_1BIT_ERROR_TO_ECM_ENABLE";
                    globles.add(new Global(namespace, key, value));
                }
                else if(op.getId().equals("sedei") && (op.getSelection().getId().equals("unchecked")))
                {
                    key = "sedeiDisable";
                    value = "_DTS_1BIT_ERROR_TO_ECM_DISABLE";
                    globles.add(new Global(namespace, key, value));
                }

                if(op.getId().equals("ecctst") && (op.getSelection().getId().equals("checked")))
                {
                    key = "ecctstEnable";
                    value = "_DTS_ECC_TEST_MODE_ENABLE";
                    globles.add(new Global(namespace, key, value));
                }
                else if (op.getId().equals("ecctst") && op.getSelection().getId().equals("unchecked"))
                {
                    key = "ecctstDisable";
                    value = "_DTS_ECC_TEST_MODE_DISABLE";
                    globles.add(new Global(namespace, key, value));
                }
                
                // datsel counts only while enabled. DTRTWDAT gives datselEnable plus the twdatTxt
                // tag value, EFWD gives datselDisable, and any other selection adds nothing.
                if(op.getEnabled() && op.getId().equals("datsel") && op.getSelection().getId().equals("DTRTWDAT"))
                {
                    key = "datselEnable";
                    value = "_DTS_DTRTWDAT_VALUE";
                    globles.add(new Global(namespace, key, value));
                    
                    // The labelled continue stops the scan at the first twdatTxt binding, so at
                    // most one twdatTxt entry is added, and none if no binding has that ID.
                    for(ITagBinding tagBinding : tagOption.getTagCollection().getBindings())
                    {
                        if("twdatTxt".equals(tagBinding.getId()))
                        {
                            key = "twdatTxt";
                            value = tagBinding.getValue();
                            globles.add(new Global(namespace, key, value));
                            continue optionLoop;
                        }
	                }
                }
                else if(op.getEnabled() && op.getId().equals("datsel") && op.getSelection().getId().equals("EFWD"))
                {
                    key = "datselDisable";
                    value = "_DTS_ECC_ENCODED_FROM_WRITTEN_DATA";
                    globles.add(new Global(namespace, key, value));
                }
            }

            // Bindings whose getEffective is false produce no ISR entries. The number string is
            // parsed only to choose the branch in makeDTCISRFunctionGlobal; parseInt throws
            // NumberFormatException if it is not a plain int.
            for (IInterruptBinding binding : intSource.getBindings())
            {
            	if(binding.getEffective())
            	{
            		//Get interrupt number
            		int intNumber = Integer.parseInt(getInterruptNumber(binding.getFunctionId(),getProject()));
                	makeDTCISRFunctionGlobal(globles,(InterruptBinding)binding,intNumber);
            	}
            }
        }
        
        return globles;
    }

	/**
	 * Appends one ISR's entries under DTCSharedInterrupt.<functionId>: Type, handler name, title,
	 * number, interrupt name and configuration name DTC_<functionId>. Where a priority option
	 * applies, it also adds DTCISRPriority and a nested callback namespace. Number 30 takes the
	 * PE0 form; every other number takes the second form, whose priority and callback depend on
	 * which range tag the function ID contains.
	 */
	private void makeDTCISRFunctionGlobal(Collection<Global> globles,InterruptBinding binding,int intNumber)
	{
		String namespace;
		String key;
		String value;
		if (intNumber==30)//error int
		{	
			namespace = globalNameSpace+ "." + binding.getFunctionId();
			key = "Type";
			value = "DTCISR_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			String configName = getAllocatable().getConfiguration().getName();
			// For example, a handler named dtcErr becomes dtcErr_pe[#n], and replacing [#n] with 0
			// gives dtcErr_pe0.
			String tmpHandler = binding.getAdapter(IInterruptHandler.class).getHandler() + "_pe[#n]";
			String configISR = tmpHandler.replace("[#n]", "0");
    		
    		key = "DTCISRFunctionNamePE0";
    		value = configISR;
    		globles.add(new Global(namespace, key, value));
    		
			key = "DTCISRTitleAbstractPE0";
			// The period is replaced before the function ID is inserted, so a period inside the ID
			// is kept. For example, ID INTX gives "handles the INTX interrupt for PE0.".
			value = titleAbstract.replace(".", " for PE0.").replace("xxx", binding.getFunctionId());
			globles.add(new Global(namespace, key, value));
			
			key = "DTCISRInterruptNumber";
			// Stores the number string from a fresh service lookup rather than the int passed in.
			value = getInterruptNumber(binding.getFunctionId(), getProject());
			globles.add(new Global(namespace, key, value));
			
			key = "DTCISRInterruptName";
			value = binding.getId();
			globles.add(new Global(namespace, key, value));
			
    		key = "DTCISRConfigurationName";
			value = "DTC_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			key = "DTCISRPriority";
			value = getPriorityValue("errorIntPriority");
			globles.add(new Global(namespace, key, value));
			
			// DTC error interrupt call back function
			namespace += ".dtcCallbackFor" + configName + "ErrorInt";
			// namespace now extends the ISR namespace, for example
			// DTCSharedInterrupt.<id>.dtcCallbackFor<config>ErrorInt, so the callback's Type and
			// functionNamePE0 sit one level below the ISR entries.
			key = "Type";
			value = "DTCCallbackForErrorInt_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			key = "functionNamePE0";
			value = "R_" + configName + "_Callback_PE0_Transfer_Error()";
			globles.add(new Global(namespace, key, value));
		}
		else //Transfer end and count match int
		{
			namespace = globalNameSpace + "." + binding.getFunctionId();
			key = "Type";
			value = "DTCISR_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			// Here the handler name is used unchanged and the title keeps its period, for example
			// "handles the INTX interrupt.".
			String configISR = binding.getAdapter(IInterruptHandler.class).getHandler();
			String configName = getAllocatable().getConfiguration().getName();
    		
    		key = "DTCISRFunctionName";
    		value = configISR;
    		globles.add(new Global(namespace, key, value));
    		
			key = "DTCISRTitleAbstract";
			value = titleAbstract.replace("xxx", binding.getFunctionId());
			globles.add(new Global(namespace, key, value));
			
			key = "DTCISRInterruptNumber";
			value = getInterruptNumber(binding.getFunctionId(), getProject());
			globles.add(new Global(namespace, key, value));
			
			key = "DTCISRInterruptName";
			value = binding.getId();
			globles.add(new Global(namespace, key, value));
			
    		key = "DTCISRConfigurationName";
			value = "DTC_" + binding.getFunctionId();
			globles.add(new Global(namespace, key, value));
			
			// The range checks use contains, so an ID with extra text around a tag still matches.
			// Each matching block takes the priority from its own option and nests its callback
			// under the ISR namespace. An ID that contains none of the eight tags gets no
			// DTCISRPriority and no callback entries. INTDTS31TO0 is not a substring of
			// INTDTSCT31TO0, so a completion tag never matches a count-match ID.
			if(binding.getFunctionId().contains("INTDTS31TO0"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("completionIntPriority31to0");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer End interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "TransferEndInt31to0";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				// For example, configuration name Config_DTC gives
				// R_Config_DTC_Callback_Dts31to0_Transfer_End().
				String callbackFunName = "R_" + configName + "_Callback_Dts31to0_Transfer_End()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if(binding.getFunctionId().contains("INTDTS63TO32"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("completionIntPriority63to32");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer End interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "TransferEndInt63to32";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback_Dts63to32_Transfer_End()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			if(binding.getFunctionId().contains("INTDTS95TO64"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("completionIntPriority95to64");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer End interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "TransferEndInt95to64";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				
				String callbackFunName = "R_" + configName + "_Callback_Dts95to64_Transfer_End()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			if(binding.getFunctionId().contains("INTDTS127TO96"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("completionIntPriority127to96");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer End interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "TransferEndInt127to96";
				key = "Type";
				value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				
				String callbackFunName = "R_" + configName + "_Callback_Dts127to96_Transfer_End()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			// The count-match blocks mirror the completion blocks, using the matchIntPriority
			// options, DTCCallbackForMatchInt_ types and _Transfer_Count_Match() callback names.
			if(binding.getFunctionId().contains("INTDTSCT31TO0"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("matchIntPriority31to0");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer match interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "CountMatchInt31to0";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback_Dts31to0_Transfer_Count_Match()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			if(binding.getFunctionId().contains("INTDTSCT63TO32"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("matchIntPriority63to32");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer match interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "CountMatchInt63to32";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback_Dts63to32_Transfer_Count_Match()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			if(binding.getFunctionId().contains("INTDTSCT95TO64"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("matchIntPriority95to64");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer match interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "CountMatchInt95to64";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				String callbackFunName = "R_" + configName + "_Callback_Dts95to64_Transfer_Count_Match()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
			
			if(binding.getFunctionId().contains("INTDTSCT127TO96"))
			{
				key = "DTCISRPriority";
				value = getPriorityValue("matchIntPriority127to96");
				globles.add(new Global(namespace,key,value));
				
				// DTC Transfer match interrupt call back function
				namespace += ".dtcCallbackFor" + configName + "CountMatchInt127to96";
				key = "Type";
				value = "DTCCallbackForMatchInt_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));
				
				String callbackFunName = "R_" + configName + "_Callback_Dts127to96_Transfer_Count_Match()";
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
		}
	}

	/***********
     * Method Name:getInterruptNumber
     * Description:Get the interrupt number for choosed interrupt
     * Parameter:Interrupt function ID, project
     * Return:Interrupt number
     ***********/
	private String getInterruptNumber(String interruptFunctionID,ISMCProject project)
	{		
    	// Anonymous ServiceReader whose operation asks the interrupt information service for the
    	// entry of the given project, which the inner class captures from the parameter.
    	ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry> getInterruptInfoService =
    			new ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry>(
    				IInterruptInformationService.class){

					@Override
					protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
						return service.getServiceEntry(project);
					}
    	};
    	// From that entry, takes the named function's interrupt collection and uses its first
    	// element in iteration order. An empty collection throws ArrayIndexOutOfBoundsException.
    	IInterruptInformation intInfo = (IInterruptInformation)getInterruptInfoService.run().getFunction(interruptFunctionID).getInterrupts().toArray()[0];
    	return String.valueOf(intInfo.getNumber());
	}

	/***********
     * Method Name:getPriorityValue
     * Description:Get the priority value for choosed option id
     * Parameter:Option ID
     * Return:Priority value
     ***********/
	private String getPriorityValue(String optionId)
	{
		// get configuration's options
		IConfigurationOptionSource sourOption=getAllocatable().getConfiguration().getAdapter(IConfigurationOptionSource.class);
		// Reads the options on every call rather than reusing the source from getGlobal.
		Collection<IOption> setProperty = sourOption.getOptions();
		// Stays empty when no option has this ID; the caller still adds a DTCISRPriority entry
		// with it.
		String value = "";
		for(IOption op : setProperty)
		{
			// Only the first option with this ID is used, because the loop breaks after it. For
			// example, selection Level7 reaches the last branch and gives _INT_PRIORITY_LEVEL7.
			if(op.getId().equals(optionId))
			{
				//For priority Level0 to _INT_PRIORITY_HIGHEST
				if("Level0".equals(op.getSelection().getId()))
				{
					value = "_INT_PRIORITY_HIGHEST";
				}
				else if ("Level15".equals(op.getSelection().getId()))
				{
					//For priority Level15 to _INT_PRIORITY_LOWEST
					value = "_INT_PRIORITY_LOWEST";
				}
				else
				{
					// For priority Level1~Level14
					value = "_INT_PRIORITY_" + op.getSelection().getId().toUpperCase();
				}
				break;
			}
		}
		return value;
	}
}
