package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class U2BDMACConfigCBody extends ConfigurationCBodyCode {
    /**
     * Namespace and type of the record that marks that interrupt bindings exist for this
     * configuration.
     */
    private String globalNameSpace = "DMACU2B";
    private static final String GLOBAL_SHARE_INT_NAME_SPACE = "INTSDMACERRShared";
    /**
     * Template whose ${ConfigurationName} placeholder is replaced with the configuration name.
     */
    private static final String CALLBACK_FUNCTION_NAME_PE0 = "R_${ConfigurationName}_Callback_PE0_Address_Error";
    private static final String CONFIG_NAME = "${ConfigurationName}";
    private String PriorityCountNameSpace = "PriorityCount";

    public U2BDMACConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        namespace = "Init." + getFileName();
        key = "Type";
        value = "DMAC_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        // For a file named N the recorded function is R_N_Create.
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        addCallBackFunctionGlobal(globles);
        return globles;
    }

    private void addCallBackFunctionGlobal(Collection<Global> globles) {
        IConfigurationInterruptSource intSource = getAllocatable().getConfiguration()
                .getAdapter(IConfigurationInterruptSource.class);
        // Without an interrupt source only the priority count records below are added.
        if (null != intSource) {
            String nameSpace = globalNameSpace;
            String key = "Type";
            String value = globalNameSpace;
            globles.add(new Global(nameSpace, key, value));
            for (IInterruptBinding binding : intSource.getBindings()) {
                // Each effective binding named INTSDMACERR adds a full set of records, so two such
                // bindings would repeat them.
                if (binding.getId().equals("INTSDMACERR") && binding.getEffective()) {
                    nameSpace = GLOBAL_SHARE_INT_NAME_SPACE;
                    key = "Type";
                    value = "DMAC_INTSDMACERR";
                    globles.add(new Global(nameSpace, key, value));

                    Collection<IOption> sourOption = (getAllocatable().getConfiguration()
                            .getAdapter(IConfigurationOptionSource.class)).getOptions();
                    // Only the first addressErrIntPriority option is used, and if none exists no
                    // Priority record is written.
                    for (IOption op : sourOption) {
                        if (!op.getId().equals("addressErrIntPriority")) {
                            continue;
                        }
                        key = "Priority";
                        // Level0 and Level15 map to the highest and lowest priority macros; any
                        // other id is upper-cased, so Level7 gives _INT_PRIORITY_LEVEL7.
                        if ("Level0".equals(op.getSelection().getId())) {
                            value = "_INT_PRIORITY_HIGHEST";
                        } else if ("Level15".equals(op.getSelection().getId())) {
                            value = "_INT_PRIORITY_LOWEST";
                        } else {
                            value = "_INT_PRIORITY_" + op.getSelection().getId().toUpperCase();
                        }
                        globles.add(new Global(nameSpace, key, value));
                        break;
                    }

                    key = "INTSDMACERRInterruptNumber";
                    value = getInterruptNumber(binding.getFunctionId(), getProject());
                    globles.add(new Global(nameSpace, key, value));

                    // Unit and channel strings are joined directly, so unit 0 and channel 2 give
                    // the namespace INTSDMACERRShared.SDMAC02.
                    nameSpace = GLOBAL_SHARE_INT_NAME_SPACE + '.' + "SDMAC" + getAllocatable().getChannel(ChannelLevel.Level0) + getAllocatable().getChannel(ChannelLevel.Level1);
                    key = "Type";
                    value = "DMAC_CHANNEL_INTSDMACERR";
                    globles.add(new Global(nameSpace, key, value));

                    String configName = getAllocatable().getConfiguration().getName();
                    // For a configuration named C this yields R_C_Callback_PE0_Address_Error().
                    String callbackFunNamePE0 = CALLBACK_FUNCTION_NAME_PE0.replace(CONFIG_NAME, configName) + "()";
                    globles.add(new Global(nameSpace, "CallbackFunctionNamePE0", callbackFunNamePE0));
                }
            }
        }

        // These records are written whether or not an interrupt source exists, and the key carries
        // the Level0 unit, as in PriorityCount0.
        String nameSpace = PriorityCountNameSpace;
        String key = "Type";
        String value = PriorityCountNameSpace;
        globles.add(new Global(nameSpace, key, value));
        Allocatable allocatable = getAllocatable();
        AllocatableTagSource tagSource = (AllocatableTagSource) allocatable.getAdapter(IAllocatableTagSource.class);
        key = PriorityCountNameSpace + allocatable.getChannel(ChannelLevel.Level0);
        // The value comes from the tag with id requestPriorityCountValueItem, the same id
        // DmacTxtTagCalculator handles.
        value = tagSource.getTag("requestPriorityCountValueItem").getValue();
        globles.add(new Global(nameSpace, key, value));
    }

    private String getInterruptNumber(String interruptFunctionID, final ISMCProject project) {
        // The anonymous ServiceReader asks the interrupt information service for the entry that
        // belongs to the given project, and run returns that entry.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {
            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        // Expects the function id to resolve to at least one interrupt; the first element of its
        // collection's array is used, and its number is returned as a decimal string.
        IInterruptInformation intInfo = (IInterruptInformation) (getInterruptInfoService.run())
                .getFunction(interruptFunctionID).getInterrupts().toArray()[0];
        return String.valueOf(intInfo.getNumber());
    }
}
