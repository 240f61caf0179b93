/*
 * The key, value and type of one tag produced for an element.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

public interface ITag {
    String getKey();
    String getValue();
    TagType getType();
}
