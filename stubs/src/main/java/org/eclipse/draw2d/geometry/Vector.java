// Replacement for Draw2d's geometry Vector (org.eclipse.draw2d 3.6 and later; the Draw2d served on Maven Central, 3.2.100, has none): a direction or offset with double coordinates.
package org.eclipse.draw2d.geometry;

public class Vector {

	public double x;

	public double y;

	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
