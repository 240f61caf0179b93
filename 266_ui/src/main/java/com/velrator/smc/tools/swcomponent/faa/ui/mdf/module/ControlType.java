/*
 * Kinds of input control for a property, plus UNKNOWN.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public enum ControlType {
    CHECKBOX,
    TEXTBOX,
    COMBOBOX,
    UNKNOWN
}
