/*
 * Produces the globals for the generated C body file and adds NMI entries when the
 * "ResetIntRequest" option has "NmiRequest" active. The superclass globals come first, followed by
 * up to three NMI entries. Those entries declare the NMI type, the ISR type and the handler name
 * built from the configuration name.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5IWDTConfigCBodyCode extends ConfigurationCBodyCode {
    
    public SAP5IWDTConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        this.addNMITag(globles);
        return globles;
    }
    
    protected void addNMITag(Collection<Global> globles) {
        IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption optResetInterruptRequest = optSource.getOption("ResetIntRequest");
        String namespace;
        String key = "";
        String value = "";
        if ( optResetInterruptRequest.isActive("NmiRequest")) {
            namespace = "NMI";
            key = "Type";
            value = "NMI";
            globles.add(new Global(namespace, key, value));
            
            namespace = "NMI.ISR";
            value = "ISR";
            globles.add(new Global(namespace, key, value));
            
            key = "IWDT_NMIUNDF_ISR";
            // For a configuration named X, the handler name is "r_X_interrupt".
            value = "r_" + getAllocatable().getConfiguration().getName() + "_interrupt";
            globles.add(new Global(namespace, key, value));
        }
    }
    
}
