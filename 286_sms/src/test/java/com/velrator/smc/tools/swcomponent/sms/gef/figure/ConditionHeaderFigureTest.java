package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.jupiter.api.Test;

/**
 * A laid-out condition header that becomes settable gets its marker at the diamond's bottom tip.
 */
class ConditionHeaderFigureTest {

	@Test
	void markerIsBuiltWhenTheHeaderBecomesSettable() {
		Figure parent = new Figure();
		ConditionHeaderFigure header = new ConditionHeaderFigure();
		parent.add(header);
		header.setBounds(new Rectangle(0, 0, 81, 41));
		parent.validate();

		header.setSettable(true);
		parent.validate();

		assertEquals(3, header.markedArea.size());
		assertEquals(new Point(40, 40), header.markedArea.getPoint(1));
	}
}
