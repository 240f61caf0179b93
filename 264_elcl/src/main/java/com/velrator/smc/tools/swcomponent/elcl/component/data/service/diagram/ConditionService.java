/*
 * Declares an empty class with no state or behavior.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

public class ConditionService
{
}
