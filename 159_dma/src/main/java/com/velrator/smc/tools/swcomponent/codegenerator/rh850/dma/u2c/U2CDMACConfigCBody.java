/*
 * Emits the Global entries that link a DMA channel's generated configuration into the shared init,
 * interrupt and priority data. getGlobal registers the init function "R_<fileName>_Create" and
 * then calls addCallBackFunctionGlobal. When the configuration has an interrupt source, that
 * method adds a DMACU2C type entry; for an effective INTSDMACERR binding it also adds the shared
 * error interrupt's type, priority and number, plus a per-channel PE0 address-error callback name.
 * Last, it adds the channel's request priority count taken from the TAG_PRIORITY_COUNT_VALUE tag;
 * it does this whether or not an interrupt source exists. Interrupt numbers come from the
 * project's interrupt information service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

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

public class U2CDMACConfigCBody extends ConfigurationCBodyCode {
    /** share global name space */
    private static final String GLOBAL_SHARE_INT_NAME_SPACE = "INTSDMACERRShared";

    /**
     * CONFIG_NAME is replaced with the configuration name and "()" is appended: configuration
     * "Cfg1" gives "R_Cfg1_Callback_PE0_Address_Error()".
     */
    private static final String CALLBACK_FUNCTION_NAME_PE0 = "R_${ConfigurationName}_Callback_PE0_Address_Error";

    private static final String CONFIG_NAME = "${ConfigurationName}";

    //CHECKSTYLE:OFF 
    private String globalNameSpace = "DMACU2C";

    private String PriorityCountNameSpace = "PriorityCount";
    //CHECKSTYLE:ON 

    public U2CDMACConfigCBody(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        namespace = "Init." + this.getFileName();
        key = "Type";
        value = "DMAC_Create";
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));

        addCallBackFunctionGlobal(globles);
        return globles;
    }

    private void addCallBackFunctionGlobal(Collection<Global> globles) {
        IConfigurationInterruptSource intSource = getAllocatable().getConfiguration()
                .getAdapter(IConfigurationInterruptSource.class);
        String nameSpace;
        String key;
        String value;
        // Without an interrupt source, neither the DMACU2C entry nor any INTSDMACERR entry is
        // added.
        if (intSource != null) {
            nameSpace = globalNameSpace;
            key = "Type";
            value = globalNameSpace;
            globles.add(new Global(nameSpace, key, value));

            Collection<IInterruptBinding> interrups = intSource.getBindings();
            for (IInterruptBinding binding : interrups) {
                // Only a binding whose id is "INTSDMACERR" and that is effective adds entries.
                if (binding.getId().equals("INTSDMACERR") && binding.getEffective()) {
                    nameSpace = GLOBAL_SHARE_INT_NAME_SPACE; //share name space

                    key = "Type";
                    value = "DMAC_INTSDMACERR";
                    globles.add(new Global(nameSpace, key, value));

                    Collection<IOption> sourOption = (getAllocatable().getConfiguration()
                            .getAdapter(IConfigurationOptionSource.class)).getOptions();
                    for (IOption op : sourOption) {
                        // Only the first "addressErrIntPriority" option is used. Level0 maps to
                        // the highest-priority macro, Level15 to the lowest, and any other level
                        // is uppercased into the name: "Level3" gives "_INT_PRIORITY_LEVEL3". If
                        // no such option exists, no Priority entry is added.
                        if (op.getId().equals("addressErrIntPriority")) {
                            key = "Priority";

                            if ("Level0".equals(op.getSelection().getId())) {
                                value = "_INT_PRIORITY_HIGHEST";
                            }
                            else if ("Level15".equals(op.getSelection().getId())) {
                                value = "_INT_PRIORITY_LOWEST";
                            }
                            else {
                                value = "_INT_PRIORITY_" + op.getSelection().getId().toUpperCase();
                            }

                            globles.add(new Global(nameSpace, key, value));
                            break;
                        }
                    }

                    key = "INTSDMACERRInterruptNumber";
                    // The number comes from the project's interrupt information for the binding's
                    // function id.
                    value = getInterruptNumber(binding.getFunctionId(), getProject());
                    globles.add(new Global(nameSpace, key, value));

                    // Unit and channel are joined with no separator: unit "0" and channel "5" give
                    // "INTSDMACERRShared.SDMAC05".
                    nameSpace = GLOBAL_SHARE_INT_NAME_SPACE + "." + "SDMAC"
                            + getAllocatable().getChannel(ChannelLevel.Level0)
                            + getAllocatable().getChannel(ChannelLevel.Level1);
                    key = "Type";
                    value = "DMAC_CHANNEL_INTSDMACERR";
                    globles.add(new Global(nameSpace, key, value));

                    String configName = getAllocatable().getConfiguration().getName();
                    String callbackFunNamePE0 = CALLBACK_FUNCTION_NAME_PE0.replace(CONFIG_NAME, configName) + "()";
                    globles.add(new Global(nameSpace, "CallbackFunctionNamePE0", callbackFunNamePE0));

                }
            }

        }

        // The key is "PriorityCount" followed by the unit (Level0) only, so it does not include
        // the channel.
        nameSpace = PriorityCountNameSpace;
        key = "Type";
        value = PriorityCountNameSpace;
        globles.add(new Global(nameSpace, key, value));
        Allocatable allocatable = getAllocatable();
        AllocatableTagSource tagSource = (AllocatableTagSource) allocatable
                .getAdapter(IAllocatableTagSource.class);
        key = PriorityCountNameSpace + allocatable.getChannel(ChannelLevel.Level0);
        // The value is the computed value of the tag with id requestPriorityCountValueItem for
        // this allocatable.
        value = tagSource.getTag(U2CDMACConstants.TAG_PRIORITY_COUNT_VALUE).getValue();
        globles.add(new Global(nameSpace, key, value));
    }

    /**
     * Runs a ServiceReader against IInterruptInformationService to get the project's entry. It
     * takes the first interrupt listed for the function id and returns its number as a decimal
     * string. The function must list at least one interrupt.
     */
    private String getInterruptNumber(String interruptFunctionID, ISMCProject project) {
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }

        };
        IInterruptInformationServiceEntry entry = getInterruptInfoService.run();
        IInterruptInformation intInfo = (IInterruptInformation) entry.getFunction(interruptFunctionID).getInterrupts()
                .toArray()[0];
        return String.valueOf(intInfo.getNumber());
    }
}
