/*
 * Concrete Item marked as a dynamic item; it adds no behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class DynamicItem extends Item implements IDynamicItem {
}
