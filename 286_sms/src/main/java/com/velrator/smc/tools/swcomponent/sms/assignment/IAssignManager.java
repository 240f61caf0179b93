/*
 * Extends Eclipse's IAdaptable and exposes the results of assignment: updateAssignSource, general
 * register usage and registers, variable initialisation size, variable value arrays, temporary
 * variables, per-register code and direct arrays.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * IAssignManager
 * 
 *
 */
public interface IAssignManager extends IAdaptable {
       
    /**
     * updateAssignSource(). <br>
     */
    void updateAssignSource();

    int getGeneralRegUsedCount();

    Collection<IGeneralRegister> getGeneralRegs();

    int getVarInitSize();

    Map<String, List<Integer>> getVarValueArrays();

    Collection<String> getVarTemps();

    String getGeneralRegCode(int regNum);
    
    Map<String,Integer> getDirectArrays();
    
}
