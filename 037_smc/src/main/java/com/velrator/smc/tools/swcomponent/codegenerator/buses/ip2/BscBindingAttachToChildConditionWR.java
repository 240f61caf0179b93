/*
 * Inherits BscBindingAttachToChildConditionBC1 unchanged, reusing its condition under another
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

public class BscBindingAttachToChildConditionWR extends BscBindingAttachToChildConditionBC1 {
}
