package com.velrator.smc.tools.swcomponent.sms.gef.router;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Base router that rebuilds a connection's point list as start point, subclass bend points, then
 * end point, and keeps one RouterConstrains per connection.
 */
public abstract class AbstractPOCRouter extends AbstractRouter {
	/**
	 * Scratch points shared by every route call. START and END hold only the current connection's
	 * ends, and subclasses read them while computing bend points.
	 */
	protected final Point A_POINT = new Point();
	protected final Point START = new Point();
	protected final Point END = new Point();

	/**
	 * Holds only RouterConstrains values; setConstraint drops any other constraint type.
	 */
	private final Map<Connection, RouterConstrains> constrains = new HashMap<Connection, RouterConstrains>();

	/**
	 * @param connection the connection for which bendpoints have to
	 * be calculated.
	 *
	 * @see org.eclipse.draw2d.ConnectionRouter#route(org.eclipse.draw2d.Connection)
	 */
	@Override
	public void route(Connection connection) {
		PointList points = connection.getPoints();
		points.removeAllPoints();

		// START and END must be set before calculateBendPoints runs, because subclasses build
		// their bend points from them.
		START.setLocation(getStartPoint(connection));
		END.setLocation(getEndPoint(connection));

		// PointList stores the coordinates, so the shared START, END and A_POINT objects can be
		// changed again after being added.
		points.addPoint(START);
		points.addAll(calculateBendPoints(connection));
		points.addPoint(END);
		connection.setPoints(points);
	}

	/**
	 * Calculates the bend points between the start and end point of the connection.
	 * @param conn the connection to be routed.
	 * @return the bend points, without start and end point.
	 */
	protected abstract PointList calculateBendPoints(Connection conn);

	/**
	 * @see org.eclipse.draw2d.ConnectionRouter#getConstraint(org.eclipse.draw2d.Connection)
	 */
	@Override
	public Object getConstraint(Connection connection) {
		if (connection == null && constrains.containsKey(connection) == false) {
			return null;
		}
		return constrains.get(connection);
	}

	/**
	 * @see org.eclipse.draw2d.ConnectionRouter#remove(org.eclipse.draw2d.Connection)
	 */
	@Override
	public void remove(Connection connection) {
		if (connection == null) {
			return;
		}

		constrains.remove(connection);
	}

	/**
	 * @see org.eclipse.draw2d.ConnectionRouter#setConstraint(org.eclipse.draw2d.Connection,
	 * java.lang.Object)
	 */
	@Override
	public void setConstraint(Connection connection, Object constraint) {
		// A null connection or another constraint type is ignored, so any constraint stored
		// earlier stays in place.
		if (connection != null && constraint instanceof RouterConstrains) {
			constrains.put(connection, (RouterConstrains) constraint);
		} else {
			return;
		}
	}
}
