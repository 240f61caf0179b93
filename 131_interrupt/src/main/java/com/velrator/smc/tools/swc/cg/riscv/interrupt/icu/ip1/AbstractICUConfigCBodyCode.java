/*
 * Builds the global entries of the ICU configuration C body. It copies the inherited globals and
 * adds NMI entries when the allocatable's NMI option is enabled. The options come from the
 * allocatable through its IAllocatableOptionSource adapter.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractICUConfigCBodyCode extends ConfigurationCBodyCode {

    protected AbstractICUConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals are copied into a fresh list, and the NMI entries are appended
        // after them.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        addNMITag(globles, options);

        return globles;
    }

    /**
     * Nothing is added unless the EnableNmi selection ID equals "enable". When it does, three
     * globals follow: NMI/Type=NMI, NMI.ISR/Type=ISR, and NMI.ISR/NMI_ISR holding the handler
     * name.
     */
    protected void addNMITag(Collection<Global> globles, IAllocatableOptionSource options) {
        IOption optNmi = options.getOption(IP1Constants.OPTION_ENABLE_NMI);
        if (IP1Constants.ITEMENABLE.equals(optNmi.getSelection().getId())) {
            String namespace = "NMI";
            String key = "Type";
            String value = "NMI";
            globles.add(new Global(namespace, key, value));

            namespace = "NMI.ISR";
            value = "ISR";
            globles.add(new Global(namespace, key, value));

            key = "NMI_ISR";
            // For a configuration named Config_ICU, this gives r_Config_ICU_nmi_interrupt.
            value = "r_" + getAllocatable().getConfiguration().getName() + "_nmi_interrupt";
            globles.add(new Global(namespace, key, value));
        }
    }
}
