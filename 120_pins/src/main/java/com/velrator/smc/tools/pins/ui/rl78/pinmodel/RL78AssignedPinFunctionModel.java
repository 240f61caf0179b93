/*
 * Wraps one assigned pin function for the RL78 list view and supplies the text for its PIOR
 * column. The constructor looks up the function's RL78 info through the allocator.
 * getPIORDisplayInfo then joins the configuration names of every PIOR entry of that info.
 */
package com.velrator.smc.tools.pins.ui.rl78.pinmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.rl78.model.info.pin.FunctionPIORInfo;
import com.velrator.smc.tools.pins.rl78.model.info.pin.RL78FunInfoBase;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;

/**
 * RL78 Assigned Pin Function
 */
public class RL78AssignedPinFunctionModel extends AssignedPinFunctionModel {

    private RL78FunInfoBase rl78FunInfo;

    /**
     * RL78 Assigned Pin Function Constructor
     * 
     * @param allocator
     *            Allocator
     * @param funid
     *            Function ID
     */
    public RL78AssignedPinFunctionModel(IPinAllocator allocator, String funid) {
        super(allocator, funid);
        // The allocator must return an RL78FunInfoBase for this id, or the cast throws
        // ClassCastException.
        rl78FunInfo = (RL78FunInfoBase) allocator.getFunInfoById(funid);
    }

    /**
     * @return PIOR Display Information in PIOR Column.
     */
    public String getPIORDisplayInfo() {
        String displayInfo = "";
        for (FunctionPIORInfo functionPIORInfo : rl78FunInfo.getPIORInfoMap().values()) {
            // Joins names with a comma and space, so names "A" and "B" give "A, B". An empty PIOR
            // map gives "".
            if (displayInfo.isEmpty()) {
                displayInfo = functionPIORInfo.getPIORConfigurationName();
            } else {
                displayInfo = displayInfo + ", " + functionPIORInfo.getPIORConfigurationName();
            }
        }
        return displayInfo;
    }

}
