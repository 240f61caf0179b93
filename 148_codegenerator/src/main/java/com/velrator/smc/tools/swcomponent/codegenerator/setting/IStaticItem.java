/*
 * Marker subtype of IItem for static items; it declares nothing new.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IStaticItem extends IItem {
}
