/*
 * Adds nothing to BaseRectangleFigure; all drawing and label behaviour is inherited.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

public class ProcessesFigure extends BaseRectangleFigure {
}
