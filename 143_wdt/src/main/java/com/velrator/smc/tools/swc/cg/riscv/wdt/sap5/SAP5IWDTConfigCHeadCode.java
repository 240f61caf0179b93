/*
 * Extends the globals for the generated C header with an include entry used only when the
 * "ResetIntRequest" option has "NmiRequest" active. The entry is keyed "HeaderNMI" under the
 * namespace "Include." plus this file's name, and its value is the name joined to the extension
 * with a dot. If NMI is not selected, only the superclass globals are returned.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5IWDTConfigCHeadCode extends ConfigurationCHeadCode {
    
    public SAP5IWDTConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        this.addHeaderNMI(globles);
        return globles;
    }
    
    protected void addHeaderNMI(Collection<Global> globles) {
        IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption optResetInterruptRequest = optSource.getOption("ResetIntRequest");
        String namespace;
        String key = "";
        String value = "";
        if ( optResetInterruptRequest.isActive("NmiRequest")) {
            namespace = "Include." + this.getFileName();
            key = "HeaderNMI";
            value = this.getFileName() + "." + this.getFileExtend();
            globles.add(new Global(namespace, key, value));
        }
    }
}
