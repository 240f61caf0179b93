package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Vector;

/**
 * An anchor at a fixed point of its figure, given relative to the figure's top left corner. The
 * connection router leaves the anchor in its default direction and, when it must turn, prefers
 * the default change direction.
 */
public class FixedConnectionAnchor extends AbstractConnectionAnchor {

	private final Point offset;
	private Vector defaultDirection = new Vector(0, 0);
	private Vector defaultChangeDirection = new Vector(0, 0);
	private String portType;

	public FixedConnectionAnchor(IFigure owner, Point offset) {
		super(owner);
		this.offset = offset;
	}

	/**
	 * The fixed point in absolute coordinates, whatever the reference point.
	 */
	@Override
	public Point getLocation(Point reference) {
		Point location = offset.getCopy().translate(getOwner().getBounds().getLocation());
		getOwner().translateToAbsolute(location);
		return location;
	}

	public Vector getDefaultDirection() {
		return defaultDirection;
	}

	public void setDefaultDirection(Vector defaultDirection) {
		this.defaultDirection = defaultDirection;
	}

	public Vector getDefaultChangeDirection() {
		return defaultChangeDirection;
	}

	public void setDefaultChangeDirection(Vector defaultChangeDirection) {
		this.defaultChangeDirection = defaultChangeDirection;
	}

	public String getPortType() {
		return portType;
	}

	public void setPortType(String portType) {
		this.portType = portType;
	}
}
