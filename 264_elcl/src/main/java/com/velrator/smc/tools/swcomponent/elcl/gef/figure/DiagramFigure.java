package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import org.eclipse.draw2d.FreeformLayer;

/**
 * Adds nothing to FreeformLayer, a draw2d layer whose extent grows to fit its children.
 */
public class DiagramFigure extends FreeformLayer {
}
