package com.velrator.smc.tools.swcomponent.sms.gef.anchor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.jupiter.api.Test;

/**
 * Connections of a loop header meet its ellipse where the anchor's angle points.
 */
class EllipseBorderAnchorTest {

	@Test
	void anchorsOnTheEllipseBorder() {
		Figure owner = new Figure();
		owner.setBounds(new Rectangle(0, 0, 100, 50));
		EllipseBorderAnchor anchor = new EllipseBorderAnchor(owner);

		anchor.setAngle(0);
		assertEquals(new Point(100, 25), anchor.getLocation(new Point(0, 0)));
		anchor.setAngle(Math.PI * 1.5);
		assertEquals(new Point(50, 0), anchor.getLocation(new Point(0, 0)));
		// 45 degrees: the ray leaves a 100x50 ellipse at about (22.4, 22.4) from the centre.
		anchor.setAngle(Math.PI / 4);
		assertEquals(new Point(72, 47), anchor.getLocation(new Point(0, 0)));
	}
}
