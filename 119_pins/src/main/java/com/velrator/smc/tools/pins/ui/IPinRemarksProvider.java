package com.velrator.smc.tools.pins.ui;

import com.velrator.smc.service.project.ISMCProject;

/**
 * This interface for providing remarks for the specified pin.
 */
public interface IPinRemarksProvider
{
    
    /**
     * Method name: getExternPinRemarks
     * <p>
     * Description: get external pin remarks
     * <p>
     * .
     * 
     * @param funName
     *            Function name
     * @param smcProject
     *            ISMCProject
     * @return String
     */
    String getExternPinRemarks(String funName, ISMCProject smcProject);

}
