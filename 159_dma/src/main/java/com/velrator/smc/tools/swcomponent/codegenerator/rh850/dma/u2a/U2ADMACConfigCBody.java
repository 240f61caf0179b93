/*
 * Supplies the generated DMAC C body with template globals beyond those of the superclass. When
 * the configuration has an effective INTSDMACERR binding, it adds a shared-interrupt namespace
 * with the interrupt number. It also adds a per-channel entry that names four address-error
 * callbacks built from the configuration name. It always adds a PriorityCount entry whose value
 * comes from the allocatable's priority count tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class U2ADMACConfigCBody extends ConfigurationCBodyCode
{
    /**
     * Namespace shared by every channel that reports the INTSDMACERR interrupt, and the prefix of
     * the per-channel namespaces.
     */
    private static final String GLOBAL_SHARE_INT_NAME_SPACE = "INTSDMACERRShared";
    
    /**
     * The ${ConfigurationName} placeholder in these callback names is replaced by the
     * configuration's name.
     */
    private static final String CALLBACK_FUNCTION_NAME_PE0 = "R_${ConfigurationName}_Callback_PE0_Address_Error";
    private static final String CALLBACK_FUNCTION_NAME_PE1 = "R_${ConfigurationName}_Callback_PE1_Address_Error"; 
    private static final String CALLBACK_FUNCTION_NAME_PE2 = "R_${ConfigurationName}_Callback_PE2_Address_Error"; 
    private static final String CALLBACK_FUNCTION_NAME_PE3 = "R_${ConfigurationName}_Callback_PE3_Address_Error"; 
    
    private static final String CONFIG_NAME = "${ConfigurationName}";
    
    private String PriorityCountNameSpace = "PriorityCount";
    
    public U2ADMACConfigCBody(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal()
    {
        // Builds on a copy of the superclass globals and adds the callback, interrupt and priority
        // entries to it.
        Collection<Global> globles = new LinkedList<>(super.getGlobal());
        
        addCallBackFunctionGlobal(globles);
        
        return globles;
    }
    
    private void addCallBackFunctionGlobal(Collection<Global> globles)
    {
        String name;
        String symbol;
        String value;
        
        // Without an interrupt source adapter the interrupt globals are skipped, but the priority
        // count entries are still added.
        IConfigurationInterruptSource intSource =
                getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
                
        if (intSource != null)
        {
            for (IInterruptBinding binding : intSource.getBindings())

            {
                // Only a binding with the INTSDMACERR id that is also effective produces globals.
                // Each match adds the same shared Type and interrupt-number entries again.
                if (binding.getId().equals(U2ADMACConstants.INTSDMACERR_BINDING_ID)
                        && binding.getEffective())
                {
                    name = GLOBAL_SHARE_INT_NAME_SPACE;
                    symbol = "Type";
                    value = "DMAC_INTSDMACERR";
                    globles.add(new Global(name, symbol, value));
                    
                    symbol = "INTSDMACERRInterruptNumber";
                    // The interrupt number is looked up by the binding's function id in the
                    // project's interrupt information.
                    value = getInterruptNumber(binding.getFunctionId(), getProject()); 
                    globles.add(new Global(name, symbol, value));
                    
                    // For example, channel levels "0" and "5" give the namespace
                    // "INTSDMACERRShared.SDMAC05".
                    name = GLOBAL_SHARE_INT_NAME_SPACE
                            + "." + "SDMAC"
                            + getAllocatable().getChannel(ChannelLevel.Level0) 
                            + getAllocatable().getChannel(ChannelLevel.Level1);
                    symbol = "Type";
                    value = "DMAC_CHANNEL_INTSDMACERR";
                    globles.add(new Global(name, symbol, value));
                    
                    String functionName = getAllocatable().getConfiguration().getName();
                    // For example, a configuration named "Config_DMAC05" gives
                    // "R_Config_DMAC05_Callback_PE0_Address_Error()".
                    String callbackName_pe0 = CALLBACK_FUNCTION_NAME_PE0.replace(CONFIG_NAME, functionName) + "()";
                    symbol = "CallbackFunctionNamePE0";
                    value = callbackName_pe0;
                    globles.add(new Global(name, symbol, value));
                    
                    String callbackName_pe1 = CALLBACK_FUNCTION_NAME_PE1.replace(CONFIG_NAME, functionName) + "()";
                    symbol = "CallbackFunctionNamePE1";
                    value = callbackName_pe1;
                    globles.add(new Global(name, symbol, value));
                    
                    String callbackName_pe2 = CALLBACK_FUNCTION_NAME_PE2.replace(CONFIG_NAME, functionName) + "()";
                    symbol = "CallbackFunctionNamePE2";
                    value = callbackName_pe2;
                    globles.add(new Global(name, symbol, value));
                    
                    String callbackName_pe3 = CALLBACK_FUNCTION_NAME_PE3.replace(CONFIG_NAME, functionName) + "()";
                    symbol = "CallbackFunctionNamePE3";
                    value = callbackName_pe3;
                    globles.add(new Global(name, symbol, value));
                }
                
            }
        }
        
        // The namespace, its Type symbol and its value are all "PriorityCount".
        name = PriorityCountNameSpace;
        symbol = "Type";
        value = PriorityCountNameSpace;
        globles.add(new Global(name, symbol, value));
        
        Allocatable allocatable = getAllocatable();
        // The cast assumes the adapter returned for IAllocatableTagSource is an
        // AllocatableTagSource.
        AllocatableTagSource tagSource = (AllocatableTagSource)allocatable.getAdapter(IAllocatableTagSource.class);
        
        // The symbol carries the level0 channel, for example "PriorityCount0", and its value is
        // the rendered value of the requestPriorityCountValueItem tag.
        symbol = PriorityCountNameSpace+allocatable.getChannel(ChannelLevel.Level0);
        value = tagSource.getTag(U2ADMACConstants.TAG_PRIORITY_COUNT_VALUE).getValue();
        
        globles.add(new Global(name, symbol, value));
    }
    
    
    /**
     * Runs a ServiceReader whose operation fetches the interrupt information entry for the given
     * project. It then takes the first interrupt listed for the function id and returns its number
     * in decimal. An empty interrupt collection makes toArray()[0] throw
     * ArrayIndexOutOfBoundsException.
     */
    private String getInterruptNumber(String interruptFunctionID, final ISMCProject project)
    {
        ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry>(IInterruptInformationService.class)
                {

                    @Override
                    protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
                    {
                        
                        return service.getServiceEntry(project);
                        
                    }
                    
                };
        IInterruptInformationServiceEntry entry = getInterruptInfoService.run();
        
        IInterruptInformation intInfo = (IInterruptInformation) entry.getFunction(interruptFunctionID).getInterrupts().toArray()[0];
        
        return String.valueOf(intInfo.getNumber());
        
    }
}
