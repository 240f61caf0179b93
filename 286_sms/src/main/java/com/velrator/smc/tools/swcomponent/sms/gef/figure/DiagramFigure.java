/*
 * Freeform layer with no added behaviour, so it grows to fit its children.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import org.eclipse.draw2d.FreeformLayer;

public class DiagramFigure extends FreeformLayer {
}
