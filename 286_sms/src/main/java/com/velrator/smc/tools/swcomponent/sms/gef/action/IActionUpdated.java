package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

/**
 * This class is an interface.
 */
public interface IActionUpdated {

    /**
     * Points the action at another diagram. Later runs then work on that instance.
     */
    void update(Diagram diagram);

}
