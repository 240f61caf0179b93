/*
 * Holds the two routing inputs DiagramRouter reads for one connection: the ConnectionLocation that
 * selects the bend-point shape, and the parent figure whose loop layout info, if present, sizes
 * loop detours.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.router;

import org.eclipse.draw2d.IFigure;

/**
 * 绘制Connection所需特殊参数
 *
 */
public class RouterConstrains {
	private ConnectionLocation connectionLocation;
	private IFigure elementParent;

	public ConnectionLocation getConnectionLocation() {
		return connectionLocation;
	}

	public void setConnectionLocation(ConnectionLocation connectionLocation) {
		this.connectionLocation = connectionLocation;
	}

	public IFigure getElementParent() {
		return elementParent;
	}

	public void setElementParent(IFigure elementParent) {
		this.elementParent = elementParent;
	}
}
