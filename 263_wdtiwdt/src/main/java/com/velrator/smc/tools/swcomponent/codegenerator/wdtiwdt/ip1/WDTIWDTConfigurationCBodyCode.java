/*
 * Builds the list of Global entries for the generated configuration C body from the component's
 * option settings. The base class list is kept unless start mode "AutoMd" and reset option "Res"
 * are both active. When "NmiInt" is active, NMI entries are appended. Those entries include an ISR
 * name for a component whose id is exactly "IWDT" or "WDT", built from the configuration name. The
 * list is rebuilt on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * String template for Configuration.c file
 */
public class WDTIWDTConfigurationCBodyCode extends ConfigurationCBodyCode {
    
    /**
     * Constructs WDTIWDTConfigurationCBodyCode object with allocatable
     * 
     * @param allocatable
     *            BaseComponent object
     */
    public WDTIWDTConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Function provides Global items for Configuration.C
     * 
     * @return globalItem list
     */
    @Override
    public Collection<Global> getGlobal() {
        IAllocatableOptionSource options = 
            getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Both options are dereferenced below with no null check, so the option source must define
        // "StartMdSel" and "ResetInterruptRequest".
        IOption optStartMdSel = options.getOption("StartMdSel");
        IOption optNmi = options.getOption("ResetInterruptRequest");
        Collection<Global> globles = new LinkedList<Global>();

        // Only the combination AutoMd plus Res drops the inherited globals; for example, AutoMd
        // with NmiInt still keeps them.
        if (!(optStartMdSel.isActive("AutoMd") && optNmi.isActive("Res"))) {
            globles.addAll(super.getGlobal());
        }
        
        // With NMI interrupt selected, two type entries come first, then at most one ISR name
        // entry under the "NMI.ISR" namespace.
        if (optNmi.isActive("NmiInt")) {
            String namespace = "NMI";
            String key = "Type";
            String value = "NMI";
            globles.add(new Global(namespace, key, value));

            namespace = "NMI.ISR";
            key = "Type";
            value = "ISR";
            globles.add(new Global(namespace, key, value));
            // String.matches needs the whole id to match, so only an id equal to "IWDT" (not, say,
            // "IWDT0") enters here, and only "WDT" enters the branch below; the two never both
            // apply.
            if (getAllocatable().getId().matches("IWDT")) {
                key = "IWDT_IWUNI_ISR";
                // For a configuration named "Config_IWDT", a missing "Int" item gives
                // "r_Config_IWDT_nmi_interrupt"; otherwise the result is
                // "r_Config_IWDT_iwuni_interrupt".
                if (optNmi.getItem("Int") == null) {
                    value = "r_" + getAllocatable().getConfiguration().getName() + "_nmi_interrupt";
                } else {
                    value = "r_" + getAllocatable().getConfiguration().getName() + "_iwuni_interrupt";
                }
                
                globles.add(new Global(namespace, key, value));
            } 
            if (getAllocatable().getId().matches("WDT")) {
                key = "WDT_WUNI_ISR";
                if (optNmi.getItem("Int") == null) {
                    value = "r_" + getAllocatable().getConfiguration().getName() + "_nmi_interrupt";                    
                } else {
                    value = "r_" + getAllocatable().getConfiguration().getName() + "_wuni_interrupt";
                }
                globles.add(new Global(namespace, key, value));
            }
        }
        // Empty when the base list is skipped and NmiInt is not active.
        return globles;
    }
}
