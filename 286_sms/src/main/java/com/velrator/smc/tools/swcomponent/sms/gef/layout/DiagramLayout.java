/*
 * Places all constrained children in one left-to-right row, ordered by figure index and separated
 * by columnSpacing. Each child is shifted vertically so that the axes line up, and the container's
 * own axis is set to half its preferred height. calculatePreferredSize sorts the children and
 * caches their sizes along with the largest upper and lower heights, which layout then reads.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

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

public class DiagramLayout extends AbstractBaseLayout {

	private int width = 0;

	private int height = 0;

	private int maxAxisUpperHeight = 0;
	private int maxAxisLowerHeight = 0;

	private Map<IFigure, Dimension> preferredSizes = new HashMap<IFigure, Dimension>();

	private List<Map.Entry<IFigure, ILayoutConstraint>> children = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>();

	@Override
	protected void initSpaceValue() {
		leftSpacing = 100;
		rightSpacing = 100;
		topSpacing = 100;
		bottomSpacing = 100;
	}

	@Override
	public void layout(final IFigure container) {
		// Makes sure calculatePreferredSize has filled children and preferredSizes before they are
		// read; the returned size itself is not used.
		container.getPreferredSize();
		if (children.isEmpty()) {
			return;
		}

		int offsetY = 0;

		int x = leftSpacing;
		final Point offset = getOrigin(container);
		for (final Map.Entry<IFigure, ILayoutConstraint> entry : children) {
			IFigure child = entry.getKey();
			Dimension childSize = preferredSizes.get(child);
			offsetY = getOffsetY(child);
			// Each child's axis lands at topSpacing + maxAxisUpperHeight; offsets 20 and 30 give y
			// values of 110 and 100 with the default top margin of 100.
			Point p = new Point(x, topSpacing + (maxAxisUpperHeight - offsetY));
			child.setBounds(new Rectangle(p, childSize).translate(offset));
			refreshAnchorAngle(childSize, offsetY, entry.getValue());
			x = x + childSize.width + columnSpacing;
		}
	}

	@Override
	protected Dimension calculatePreferredSize(final IFigure container, final int wHint, final int hHint) {

		clearParams();

		// Copies the entries, so sorting leaves the constraints map untouched.
		children = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>(constraints.entrySet());
		Collections.sort(children, getComparator());

		int offsetY = 0;
		final Insets insets = container.getInsets();
		final Dimension borderPreferredSize = getBorderPreferredSize(container);

		for (final Map.Entry<IFigure, ILayoutConstraint> entry : children) {
			IFigure child = entry.getKey();
			Dimension d = child.getPreferredSize();
			offsetY = getOffsetY(child);
			maxAxisUpperHeight = offsetY > maxAxisUpperHeight ? offsetY : maxAxisUpperHeight;
			maxAxisLowerHeight = (d.height - offsetY) > maxAxisLowerHeight ? (d.height - offsetY) : maxAxisLowerHeight;
			width += d.width + columnSpacing;
			preferredSizes.put(child, d);
		}

		// Subtracts the gap that the loop added after the last child; widths 60 and 40 give 168 -
		// 34 = 134, plus 200 for the margins and the insets.
		width = width + leftSpacing + rightSpacing + insets.getWidth() - columnSpacing;
		// Example: heights 45 and 50 with offsets 20 and 30 give an upper height of 30 and a lower
		// height of 25, so 55 + 200 plus the insets.
		height = maxAxisUpperHeight + maxAxisLowerHeight + topSpacing + bottomSpacing + insets.getHeight();

		refreshAxisInfo(container, height / 2);

		return new Dimension(width, height).union(borderPreferredSize);
	}

	private void clearParams() {
		width = 0;
		height = 0;
		maxAxisUpperHeight = 0;
		maxAxisLowerHeight = 0;

		preferredSizes.clear();
	}
}
