/*
 * Lays out a condition figure in three horizontal bands: the yes-branch children across the top,
 * the header and the hanging anchor in the middle row, and the no-branch children across the
 * bottom. calculatePreferredSize must run first. It picks the header, the anchor and both sorted
 * branch lists out of the constraints, caches each child's preferred size, and fills in the band
 * heights and widths that layout then reads. Within each band every child is shifted so that its
 * axis lines up with the band's largest offset. Both branches begin at the header's horizontal
 * centre, and the anchor sits after the wider branch.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class ConditionLayout extends AbstractBaseLayout {

	/**
	 * 分支默认高度
	 */
	private int branchDefaultHeight = 30;

	/**
	 * 分支默认宽度
	 */
	private int branchDefaultWidth = 85;

	/**
	 * 容器宽度
	 */
	private int width = 0;

	/**
	 * 容器高度
	 */
	private int height = 0;

	// 元素区域
	private int headerHeight = 0;
	/**
	 * For each band, MaxAxisUpperHeight is the largest distance from a child's top to its axis and
	 * MaxAxisLowerHeight is the largest distance from the axis to its bottom; their sum gives the
	 * band's height.
	 */
	private int headerOffsetY = 0;
	private int headerMaxAxisUpperHeight = 0;
	private int headerMaxAxisLowerHeight = 0;

	private int yesChildMaxHeight = 0;
	private int yesChildOffsetY = 0;
	private int yesChildMaxAxisUpperHeight = 0;
	private int yesChildMaxAxisLowerHeight = 0;

	private int noChildMaxHeight = 0;
	private int noChildOffsetY = 0;
	private int noChildMaxAxisUpperHeight = 0;
	private int noChildMaxAxisLowerHeight = 0;

	private int anchorHeight = 0;
	private int anchorOffsetY = 0;
	private int anchorMaxAxisUpperHeight = 0;
	private int anchorMaxAxisLowerHeight = 0;

	/**
	 * The larger of the header's and the anchor's upper heights; both middle-row children align
	 * their axes to it.
	 */
	private int mainChildMaxAxisUpperHeight = 0;

	// 分支区域
	private int yesBranchWidth = 0;
	/**
	 * Each branch width includes a column gap before every child plus one trailing gap, or is
	 * branchDefaultWidth when the branch measures zero.
	 */
	private int noBranchWidth = 0;
	private int yesBranchHeight = 0;
	private int mainHeight = 0;
	private int noBranchHeight = 0;

	/**
	 * Sizes captured during calculatePreferredSize, so layout places each child at the same size
	 * that was measured.
	 */
	private Map<IFigure, Dimension> preferredSizes = new HashMap<IFigure, Dimension>();

	private Map.Entry<IFigure, ILayoutConstraint> header;
	private Map.Entry<IFigure, ILayoutConstraint> anchor;

	private List<Map.Entry<IFigure, ILayoutConstraint>> yesChildren = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>();
	private List<Map.Entry<IFigure, ILayoutConstraint>> noChildren = new ArrayList<Map.Entry<IFigure, ILayoutConstraint>>();

	@Override
	protected void initSpaceValue() {
		leftSpacing = 0;
		rightSpacing = 0;
		topSpacing = 5;
		bottomSpacing = 5;
	}

	@Override
	public void layout(final IFigure container) {
		// Without both a header and an anchor nothing is placed, which matches the default size
		// that calculatePreferredSize returns in that case.
		if (header == null || anchor == null) {
			return;
		}

		int childBeginPosition = 0;
		int offsetY = 0;

		int x = leftSpacing;
		final Point offset = getOrigin(container);

		IFigure child = header.getKey();
		Dimension childSize = preferredSizes.get(child);
		offsetY = getOffsetY(child);
		// The middle row starts below the top margin, the yes band and one row gap. Subtracting
		// the child's own offset from the row's largest upper height puts its axis on the row's
		// axis.
		Point p = new Point(x, topSpacing + yesBranchHeight + rowSpacing + (mainChildMaxAxisUpperHeight - offsetY));
		child.setBounds(new Rectangle(p, childSize).translate(offset));
		refreshAnchorAngle(childSize, offsetY, header.getValue());

		// Both branches start at the header's horizontal centre; a header 60 wide at x 0 gives 30.
		childBeginPosition = x + childSize.width / 2;

		int yesChildStartX = childBeginPosition;
		for (final Map.Entry<IFigure, ILayoutConstraint> entry : yesChildren) {
			// The gap is added before each child, so the first child sits one columnSpacing to the
			// right of the header's centre.
			yesChildStartX += columnSpacing;
			child = entry.getKey();
			childSize = preferredSizes.get(child);
			offsetY = getOffsetY(child);
			// Example: yes children with axis offsets 10 and 20 get y values of topSpacing + 10
			// and topSpacing + 0, which puts both axes at topSpacing + 20.
			p = new Point(yesChildStartX, topSpacing + (yesChildMaxAxisUpperHeight - offsetY));
			child.setBounds(new Rectangle(p, childSize).translate(offset));
			refreshAnchorAngle(childSize, offsetY, entry.getValue());
			yesChildStartX += childSize.width;
		}

		int noChildStartX = childBeginPosition;
		for (final Map.Entry<IFigure, ILayoutConstraint> entry : noChildren) {
			noChildStartX += columnSpacing;
			child = entry.getKey();
			childSize = preferredSizes.get(child);
			offsetY = getOffsetY(child);
			// The no band starts below the yes band, the middle row and two row gaps.
			p = new Point(noChildStartX, topSpacing + yesBranchHeight + rowSpacing + mainHeight + rowSpacing + (noChildMaxAxisUpperHeight - offsetY));
			child.setBounds(new Rectangle(p, childSize).translate(offset));
			refreshAnchorAngle(childSize, offsetY, entry.getValue());
			noChildStartX += childSize.width;
		}
		// The anchor starts after the wider of the two branches, so it clears the children of
		// both.
		x = childBeginPosition + Math.max(yesBranchWidth, noBranchWidth);

		child = anchor.getKey();
		childSize = preferredSizes.get(child);
		offsetY = getOffsetY(child);
		p = new Point(x, topSpacing + yesBranchHeight + rowSpacing + (mainChildMaxAxisUpperHeight - offsetY));
		child.setBounds(new Rectangle(p, childSize).translate(offset));
		refreshAnchorAngle(childSize, offsetY, anchor.getValue());
	}

	@Override
	protected Dimension calculatePreferredSize(final IFigure container, final int wHint, final int hHint) {
		// Clears the previous pass's measurements before any early return, because later steps
		// accumulate with Math.max and addition.
		clearParams();
		// getChild returns a single entry, so only one header and one anchor take part; the branch
		// lists come back sorted by figure index.
		header = getChild(ElementLocation.CONDITION_HEADER);
		anchor = getChild(ElementLocation.HANGING_ANCHOR);
		yesChildren = getChildren(ElementLocation.YES);
		noChildren = getChildren(ElementLocation.NO);

		if (header == null || anchor == null) {
			return Constants.ELEMENT_DEFAULT_SIZE;
		}

		final Insets insets = container.getInsets();
		final Dimension borderPreferredSize = getBorderPreferredSize(container);

		// ---------------------ConditionHeader Dimension------------------------
		Dimension d = header.getKey().getPreferredSize();
		headerOffsetY = getOffsetY(header.getKey());
		headerMaxAxisUpperHeight = Math.max(headerOffsetY, headerMaxAxisUpperHeight);
		headerMaxAxisLowerHeight = Math.max(d.height - headerOffsetY, headerMaxAxisLowerHeight);
		headerHeight = headerMaxAxisUpperHeight + headerMaxAxisLowerHeight;

		final Dimension headerDimension = d;
		preferredSizes.put(header.getKey(), d);

		// --------------------YesBranch Dimension------------------------
		for (Map.Entry<IFigure, ILayoutConstraint> entry: yesChildren) {
			IFigure child = entry.getKey();
			d = child.getPreferredSize();
			yesChildOffsetY = getOffsetY(child);
			yesChildMaxAxisUpperHeight = Math.max(yesChildOffsetY, yesChildMaxAxisUpperHeight);
			yesChildMaxAxisLowerHeight = Math.max(d.height - yesChildOffsetY, yesChildMaxAxisLowerHeight);
			// Example with columnSpacing 34 and yes children 60 and 40 wide: 34 + 60 + 34 + 40 =
			// 168, which becomes 202 after the trailing gap is added below.
			yesBranchWidth = yesBranchWidth + columnSpacing + d.width;
			preferredSizes.put(child, d);
		}
		yesChildMaxHeight = yesChildMaxAxisUpperHeight + yesChildMaxAxisLowerHeight;
		// A branch that measures zero still reserves branchDefaultWidth, so the anchor's position
		// always allows for at least that width.
		yesBranchWidth = yesBranchWidth == 0 ? branchDefaultWidth : yesBranchWidth + columnSpacing;

		// --------------------NoBranch Dimension------------------------
		for (Map.Entry<IFigure, ILayoutConstraint> entry : noChildren) {
			IFigure child = entry.getKey();
			d = child.getPreferredSize();
			noChildOffsetY = getOffsetY(child);
			noChildMaxAxisUpperHeight = Math.max(noChildOffsetY, noChildMaxAxisUpperHeight);
			noChildMaxAxisLowerHeight = Math.max(d.height - noChildOffsetY, noChildMaxAxisLowerHeight);
			noBranchWidth = noBranchWidth + columnSpacing + d.width;
			preferredSizes.put(child, d);
		}
		noChildMaxHeight = noChildMaxAxisUpperHeight + noChildMaxAxisLowerHeight;
		noBranchWidth = noBranchWidth == 0 ? branchDefaultWidth : noBranchWidth + columnSpacing;

		// -----------------------Anchor Dimension-------------------------
		IFigure child = anchor.getKey();
		d = child.getPreferredSize();
		anchorOffsetY = getOffsetY(child);
		anchorMaxAxisUpperHeight = Math.max(anchorOffsetY, anchorMaxAxisUpperHeight);
		anchorMaxAxisLowerHeight = Math.max(d.height - anchorOffsetY, anchorMaxAxisLowerHeight);
		anchorHeight = anchorMaxAxisUpperHeight + anchorMaxAxisLowerHeight;

		preferredSizes.put(child, d);

		// A branch that measures 0 high, as happens with no children, reserves
		// branchDefaultHeight.
		yesBranchHeight = yesChildMaxHeight == 0 ? branchDefaultHeight : yesChildMaxHeight;
		noBranchHeight = noChildMaxHeight == 0 ? branchDefaultHeight : noChildMaxHeight;
		// Example: a header 45 high with offset 22 gives upper 22 and lower 23, so headerHeight is
		// 45; with an anchor 10 high, mainHeight is 45.
		mainHeight = Math.max(headerHeight, anchorHeight);
		mainChildMaxAxisUpperHeight = Math.max(headerMaxAxisUpperHeight, anchorMaxAxisUpperHeight);

		// With the default spacing, two empty branches and mainHeight 45: 5 + 30 + 45 + 30 + 30 +
		// 5 = 145, plus the insets.
		height = topSpacing + yesBranchHeight + mainHeight + noBranchHeight + (rowSpacing * 2) + bottomSpacing + insets.getHeight();
		// At this point d holds the anchor's preferred size, so the last size term is the anchor's
		// width; the header adds only its right half because the branches begin at its centre.
		width = leftSpacing + headerDimension.width / 2 + Math.max(yesBranchWidth, noBranchWidth) + d.width + rightSpacing + insets.getWidth();

		// Publishes the middle row's centre as the container's axis; the example above gives 5 +
		// 30 + 15 + 22 = 72.
		refreshAxisInfo(container, topSpacing + yesBranchHeight + rowSpacing + mainHeight / 2);

		// union keeps the result at least as large as the border's preferred size.
		return new Dimension(width, height).union(borderPreferredSize);
	}

	/**
	 * Resets every measurement that calculatePreferredSize builds with Math.max or addition, so
	 * the maxima and sums from the last pass do not carry over.
	 */
	private void clearParams() {
		width = 0;
		height = 0;

		headerHeight = 0;
		headerOffsetY = 0;
		headerMaxAxisUpperHeight = 0;
		headerMaxAxisLowerHeight = 0;

		yesChildMaxHeight = 0;
		yesChildOffsetY = 0;
		yesChildMaxAxisUpperHeight = 0;
		yesChildMaxAxisLowerHeight = 0;

		noChildMaxHeight = 0;
		noChildOffsetY = 0;
		noChildMaxAxisUpperHeight = 0;
		noChildMaxAxisLowerHeight = 0;

		anchorHeight = 0;
		anchorOffsetY = 0;
		anchorMaxAxisUpperHeight = 0;
		anchorMaxAxisLowerHeight = 0;

		mainChildMaxAxisUpperHeight = 0;

		yesBranchWidth = 0;
		noBranchWidth = 0;
		yesBranchHeight = 0;
		mainHeight = 0;
		noBranchHeight = 0;

		preferredSizes.clear();
	}
}
