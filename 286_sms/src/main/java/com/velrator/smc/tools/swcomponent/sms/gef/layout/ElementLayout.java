/*
 * Stacks the constrained children from top to bottom in figure-index order with no gaps between
 * them, each centred horizontally in a fixed width of 85. The container is sized to 85 wide and at
 * least 45 high. calculatePreferredSize sorts the children, caches their sizes in figureDimensions
 * and sets the starting offset verticalSpacing, all of which layout then uses.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class ElementLayout extends AbstractBaseLayout {
	private int height = 0;
	private int actualHeight = 0;
	private int verticalSpacing =0;
	private int childrenHeight = 0;
	private List<Map.Entry<IFigure, ILayoutConstraint>> children = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>();

	@Override
	protected void initSpaceValue() {
		leftSpacing = 0;
		rightSpacing = 0;
		topSpacing = 5;
		bottomSpacing = 5;
	}

	@Override
	public void layout(final IFigure container) {
		int x = leftSpacing;
		int y = verticalSpacing;

		final Point offset = getOrigin(container);
		for (final Map.Entry<IFigure, ILayoutConstraint> entry : children) {
			IFigure child = entry.getKey();
			Dimension childSize = figureDimensions.get(child);

			// center the child
			x = (85 - childSize.width) / 2;
			x = x < 0 ? 0 : x;
			Point p = new Point(x, y);

			child.setBounds(new Rectangle(p, childSize).translate(offset));

			y += childSize.height;
		}
	}

	/**
	 * Holds the sizes measured in calculatePreferredSize, which layout reads back.
	 */
	private Map<IFigure, Dimension> figureDimensions = new HashMap<IFigure, Dimension>();

	@Override
	protected Dimension calculatePreferredSize(final IFigure container, final int wHint, final int hHint) {
		// no children: use the default size
		if (constraints.entrySet().isEmpty()) {
			return Constants.ELEMENT_DEFAULT_SIZE;
		}

		// clear the fields before recalculation
		clearParams();

		children = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>(constraints.entrySet());
		Collections.sort(children, getComparator());

		final Insets insets = container.getInsets();
		final Dimension borderPreferredSize = getBorderPreferredSize(container);

		// get the total height of all elements to be displayed
		for (final Map.Entry<IFigure, ILayoutConstraint> entry : children) {
			IFigure child = entry.getKey();
			Dimension d = child.getPreferredSize();
			// Only heights are summed; child widths do not affect the result, whose width is fixed
			// at 85 before the border union.
			childrenHeight += d.height;
			figureDimensions.put(child, d);
		}

		// calculate the actual height requirement of this element based on what children it has
		actualHeight = (childrenHeight + insets.getHeight() + topSpacing + bottomSpacing);

		// small content is centered vertically within the minimum height
		verticalSpacing = actualHeight > 45 ? topSpacing :
				(45 - childrenHeight) / 2;

		// Example without insets: one child 20 high gives actualHeight 30, so verticalSpacing is
		// (45 - 20) / 2 = 12 and height is 45. A child 40 high gives 50, so verticalSpacing is 5
		// and height is 50.
		height = actualHeight > 45 ? actualHeight
				: 45;
		// The element's axis is set to its vertical centre.
		refreshAxisInfo(container, height / 2);

		return new Dimension(85, height).union(borderPreferredSize);
	}

	private void clearParams() {
		// actualHeight and verticalSpacing are not reset here because each pass assigns them
		// outright.
		height = 0;
		childrenHeight = 0;
		figureDimensions.clear();
	}
}
