/*
 * Kinds of tag: NORMAL, VARIABLE and LABEL come from option data types, and REPLACER marks
 * assigned replacer values.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

public enum TagType {
    NORMAL,
    VARIABLE,
    LABEL,
    REPLACER,
}
