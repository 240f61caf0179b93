package com.velrator.smc.tools.swcomponent.sms.gef.selection;

import org.eclipse.gef.SelectionManager;

/**
 * Selection manager of the SMS flow chart viewer. GEF's constructor is protected, so the viewer
 * gets this subclass; selection follows GEF's rules unchanged.
 */
public class SMSSelectionManager extends SelectionManager {

    public SMSSelectionManager() {
        super();
    }
}
