/*
 * Marker subtype of IItem with no extra members; IOption exposes the first one through
 * getFirstStaticItem.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IStaticItem extends IItem {
    
}
