/*
 * Marks an Item as IStaticItem without adding any state or behavior.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class StaticItem extends Item implements IStaticItem {
}
