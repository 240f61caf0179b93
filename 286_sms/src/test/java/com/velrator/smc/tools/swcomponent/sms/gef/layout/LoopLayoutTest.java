/*
 * Builds a loop figure with one block for each element location, each block with its own preferred
 * size and axis offset. The test then sizes the loop to its own preferred size, lays it out, and
 * checks that every child lies inside the loop's bounds and that no two children intersect.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.LoopConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.BaseRectangleFigure;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.jupiter.api.Test;

/**
 * A loop lays its blocks out inside the size it asks for, and its rows do not overlap.
 */
class LoopLayoutTest {

	@Test
	void blocksStayInsideThePreferredSizeWithoutOverlap() {
		Figure loop = new Figure();
		loop.setLayoutManager(new LoopLayout());
		// The numbers are the block's preferred width, preferred height and axis offset.
		add(loop, ElementLocation.LOOP_HEADER, 40, 40, 20);
		// a "do" block tall above its axis, a "yes" block tall below it, a condition of odd width
		add(loop, ElementLocation.DO, 60, 100, 90);
		add(loop, ElementLocation.LOOP_CONDITION, 41, 40, 20);
		add(loop, ElementLocation.YES, 60, 100, 10);
		add(loop, ElementLocation.NO, 60, 40, 20);
		add(loop, ElementLocation.HANGING_ANCHOR, 10, 10, 5);

		Dimension size = loop.getPreferredSize();
		// The bounds are exactly the preferred size, so a block placed beyond the space the layout
		// asked for fails the containment check.
		loop.setBounds(new Rectangle(0, 0, size.width, size.height));
		loop.validate();

		@SuppressWarnings("unchecked")
		List<IFigure> blocks = loop.getChildren();
		for (IFigure block : blocks) {
			assertTrue(loop.getBounds().contains(block.getBounds()), block.getBounds() + " outside " + size);
			for (IFigure other : blocks) {
				// Comparing a block with itself is excluded, because a block always intersects
				// itself.
				assertFalse(block != other && block.getBounds().intersects(other.getBounds()),
						block.getBounds() + " overlaps " + other.getBounds());
			}
		}
	}

	private static void add(Figure loop, ElementLocation location, int width, int height, int axisOffset) {
		BaseRectangleFigure block = new BaseRectangleFigure();
		block.setPreferredSize(width, height);
		block.setAxisOffset(axisOffset);
		// The index is the child count before the add, so the six blocks get 0 to 5 in the order
		// they are added, from the loop header 0 to the hanging anchor 5.
		loop.add(block, new LoopConstraint(location, loop.getChildren().size()));
	}
}
