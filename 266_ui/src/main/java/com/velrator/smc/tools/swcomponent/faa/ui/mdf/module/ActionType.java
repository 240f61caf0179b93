package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

/**
 * Chosen from actionOnFail: "error" gives Error, "disable" gives Disable, anything else gives
 * None.
 */
public enum ActionType {
    Error, // action on fail is error
    Disable, // action on fail is disable
    None
}
