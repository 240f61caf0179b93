/*
 * A draw2d Point that also carries two flags, rowUsed and columnUsed, both false until set.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import org.eclipse.draw2d.geometry.Point;

public class PixelPoint extends Point {

    private static final long serialVersionUID = 1L;
	private boolean rowUsed;
	private boolean columnUsed;
	
	public PixelPoint(){	
	}

	/**
	 * Sets the coordinates directly. The no-argument constructor leaves the point at (0,0).
	 */
	public PixelPoint(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public boolean getRowUsed() {
		return rowUsed;
	}

	public void setRowUsed(boolean rowUsed) {
		this.rowUsed = rowUsed;
	}

	public boolean getColumnUsed() {
		return columnUsed;
	}

	public void setColumnUsed(boolean columnUsed) {
		this.columnUsed = columnUsed;
	}
}
