/*
 * An Item that takes on the IStaticItem type and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class StaticItem extends Item implements IStaticItem {

}
