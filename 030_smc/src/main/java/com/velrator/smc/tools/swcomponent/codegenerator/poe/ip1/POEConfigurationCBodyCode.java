/*
 * Builds the C body configuration globals for POE. It adds "GroupBL1" and "POEUsed" type markers
 * after the base globals. For each of the options cbOEI1 to cbOEI5 that is enabled and set to
 * "check", it also adds an interrupt handler name. Handler names are built from the configuration
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class POEConfigurationCBodyCode extends ConfigurationCBodyCode {
    private String grpBL1IntKey = "GroupBL1_POE3";
    private IAllocatableOptionSource options;
    public POEConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        // The option source is stored in a field here because addGlobalTags reads it. Calling
        // addGlobalTags before getGlobal would find it null.
        options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        String namespace = "GroupBL1";
        String key = "Type";
        String value = "GroupBL1";
        globles.add(new Global(namespace, key, value));
        
        namespace = "POEUsed";
        key = "Type";
        value = "POEUsed";
        globles.add(new Global(namespace, key, value));
        
        addGlobalTags(globles,namespace,grpBL1IntKey);
        return globles;
    }

    private void addGlobalTags(Collection<Global> globles,String namespace,String type) {

        IOption option = options.getOption("cbOEI1");

        // For a configuration named "Config_POE", a ticked cbOEI1 adds key
        // "GroupBL1_POE3_OEI1_ISR" with value "r_Config_POE_oei1_interrupt". The other four blocks
        // follow the same pattern with their own number.
        if (checkOEIused(option))
        {
            String key = type + "_OEI1_ISR";
            String value = "r_" +  getAllocatable().getConfiguration().getName() + "_oei1_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        option = options.getOption("cbOEI2");
        if (checkOEIused(option))
        {
            String key = type + "_OEI2_ISR";
            String value = "r_" +  getAllocatable().getConfiguration().getName() + "_oei2_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        option = options.getOption("cbOEI3");
        if (checkOEIused(option))
        {
            String key = type + "_OEI3_ISR";
            String value = "r_" +  getAllocatable().getConfiguration().getName() + "_oei3_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        option = options.getOption("cbOEI4");
        if (checkOEIused(option))
        {
            String key = type + "_OEI4_ISR";
            String value = "r_" +  getAllocatable().getConfiguration().getName() + "_oei4_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        option = options.getOption("cbOEI5");
        if (checkOEIused(option))
        {
            String key = type + "_OEI5_ISR";
            String value = "r_" +  getAllocatable().getConfiguration().getName() + "_oei5_interrupt";
            globles.add(new Global(namespace, key, value));
        }
    }

    /**
     * This method is used to check whether option is used. If option is enabled and checked, 
     * this method will return true
     * @param option
     * @return true if option is used
     */
    protected boolean checkOEIused(IOption option) {
        // A missing option or a disabled one counts as unused, whatever its selection.
        if (option != null && option.getEnabled()
                && "check".equals(option.getSelection().getId()))
            return true;
        return false;
    }
}
