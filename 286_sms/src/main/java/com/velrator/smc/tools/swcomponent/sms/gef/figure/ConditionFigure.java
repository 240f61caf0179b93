/*
 * Adds nothing to BaseContainerFigure; only the inherited axis offset is kept.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

public class ConditionFigure extends BaseContainerFigure {
}
