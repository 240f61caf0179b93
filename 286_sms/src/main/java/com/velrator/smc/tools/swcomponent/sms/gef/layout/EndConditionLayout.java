package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Layout manager class for the end-condition figure.
 * 
 */
public class EndConditionLayout extends AbstractBaseLayout {
	/** Overall width of the whole end-condition figure. */
	private int width = 0;

	/** Overall height of the whole end-condition figure. */
	private int height = 0;

	/** Height of the header (condition). */
	private int headerHeight = 0;

	/** Y offset of the header (condition). */
	private int headerOffsetY = 0;

	/** Upper part of the center Y axis of the header(condition). */
	private int headerMaxAxisUpperHeight = 0;

	/** Lower part of the center Y axis of the hearder(condition). */
	private int headerMaxAxisLowerHeight = 0;

	/** Max height of the children in the Yes branch. */
	private int yesChildMaxHeight = 0;

	/** Y offset of the children in the Yes branch. */
	private int yesChildOffsetY = 0;

	/** Upper part of the center Y axis of the children in the Yes branch. */
	private int yesChildMaxAxisUpperHeight = 0;

	/** Lower part of the center Y axis of the children in the Yes branch. */
	private int yesChildMaxAxisLowerHeight = 0;

	/** Max height of the children in the No branch. */
	private int noChildMaxHeight = 0;

	/** Y offset of the children in the No branch. */
	private int noChildOffsetY = 0;

	/** Upper part of the center Y axis of the children in the No branch. */
	private int noChildMaxAxisUpperHeight = 0;

	/** Lower part of the center Y axis of the children in the No branch. */
	private int noChildMaxAxisLowerHeight = 0;

	/** Height of the Yes end element. */
	private int yesEndHeight = 0;

	/** Y offset of the Yes end element. */
	private int yesEndOffsetY = 0;

	/** Upper part of the center Y axis of the Yes end element. */
	private int yesEndMaxAxisUpperHeight = 0;

	/** Lower part of the center Y axis of the Yes end element. */
	private int yesEndMaxAxisLowerHeight = 0;

	/** Height of the No end element. */
	private int noEndHeight = 0;

	/** Y offset of the No end element. */
	private int noEndOffsetY = 0;

	/** Upper part of the center Y axis of the No end element. */
	private int noEndMaxAxisUpperHeight = 0;

	/** Lower part of the center Y axis of the No end element. */
	private int noEndMaxAxisLowerHeight = 0;

	/** Max upper part of the center Y axis of the whole main branch. */
	private int mainChildMaxAxisUpperHeight = 0;

	/** Max upper part of the center Y axis of the whole Yes branch. */
	private int yesBranchMaxAxisUpperHeight = 0;

	/** Max upper part of the center Y axis of the whole No branch. */
	private int noBranchMaxAxisUpperHeight = 0;

	/** Max width of the Yes branch. */
	private int yesBranchWidth = 0;

	/** Max width of the No branch. */
	private int noBranchWidth = 0;

	/** Max height of the Yes branch. */
	private int yesBranchHeight = 0;

	/** Max height of the main branch. */
	private int mainHeight = 0;

	/** Max height of the No branch. */
	private int noBranchHeight = 0;

	/** Buffer map of every child figure's preferred size. */
	private Map<IFigure, Dimension> preferredSizes = new HashMap<IFigure, Dimension>();

	/** The header(condition) element. */
	private Entry<IFigure, ILayoutConstraint> header;

	/** The Yes end element. */
	private Entry<IFigure, ILayoutConstraint> yesEnd;

	/** The No end element. */
	private Entry<IFigure, ILayoutConstraint> noEnd;

	/** The children of the Yes branch. */
	private List<Entry<IFigure, ILayoutConstraint>> yesChildren = new ArrayList<Entry<IFigure, ILayoutConstraint>>();

	/** The children of the No branch. */
	private List<Entry<IFigure, ILayoutConstraint>> noChildren = new ArrayList<Entry<IFigure, ILayoutConstraint>>();

	/**
	 * Init space value on both sides and both top and bottom end.
	 */
	@Override
	protected void initSpaceValue() {
		leftSpacing = 0;
		rightSpacing = 5;
		topSpacing = 5;
		bottomSpacing = 5;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void layout(IFigure container) {
		// Positions rely on the sizes and maxima from calculatePreferredSize(); without its
		// elements nothing is placed.
		if (header == null || yesEnd == null || noEnd == null) {
			return;
		}

		int childOffsetY = 0;
		int x = 0;
		int y = 0;
		x += leftSpacing;
		Point offset = getOrigin(container);
		IFigure child = header.getKey();
		Dimension preferredSize = preferredSizes.get(child);
		childOffsetY = getOffsetY(child);
		// The header row begins below the Yes row and one rowSpacing, and is shifted down so its
		// axis lies mainChildMaxAxisUpperHeight below the row top.
		Point newLocation = new Point(x, topSpacing + yesBranchHeight + rowSpacing
				+ (mainChildMaxAxisUpperHeight - childOffsetY));
		// Bounds are computed relative to the client area and moved by the container origin.
		child.setBounds(new Rectangle(newLocation, preferredSize).translate(offset));
		refreshAnchorAngle(preferredSize, childOffsetY, header.getValue());

		// Both branches start at the horizontal center of the header
		x += preferredSize.width / 2;
		// y is the horizontal cursor of the No branch and starts at the same x as the Yes branch,
		// so both branches line up under each other.
		y = x;
		for (Entry<IFigure, ILayoutConstraint> entry : yesChildren) {
			x += columnSpacing;
			child = entry.getKey();
			preferredSize = preferredSizes.get(child);
			childOffsetY = getOffsetY(child);
			// Subtracting the child's own offset from the row's largest upper part aligns every
			// axis in the Yes row on one line.
			newLocation = new Point(x, this.topSpacing + (this.yesBranchMaxAxisUpperHeight - childOffsetY));
			child.setBounds(new Rectangle(newLocation, preferredSize).translate(offset));
			refreshAnchorAngle(preferredSize, childOffsetY, entry.getValue());
			x += preferredSize.width;
		}
		x += columnSpacing;
		child = yesEnd.getKey();
		preferredSize = preferredSizes.get(child);
		childOffsetY = getOffsetY(child);
		newLocation = new Point(x, this.topSpacing + (this.yesBranchMaxAxisUpperHeight - childOffsetY));
		child.setBounds(new Rectangle(newLocation, preferredSize).translate(offset));
		refreshAnchorAngle(preferredSize, childOffsetY, yesEnd.getValue());
		x += preferredSize.width;

		for (Entry<IFigure, ILayoutConstraint> entry : noChildren) {
			y += columnSpacing;
			child = entry.getKey();
			preferredSize = preferredSizes.get(child);
			childOffsetY = getOffsetY(child);
			// The No row lies below the Yes row, the header row and two rowSpacings.
			newLocation = new Point(y, topSpacing + yesBranchHeight + rowSpacing + mainHeight + rowSpacing
					+ (noBranchMaxAxisUpperHeight - childOffsetY));
			child.setBounds(new Rectangle(newLocation, preferredSize).translate(offset));
			refreshAnchorAngle(preferredSize, childOffsetY, entry.getValue());
			y += preferredSize.width;
		}
		y += columnSpacing;
		child = noEnd.getKey();
		preferredSize = preferredSizes.get(child);
		childOffsetY = getOffsetY(child);
		newLocation = new Point(y, this.topSpacing + yesBranchHeight + rowSpacing + mainHeight + rowSpacing
				+ (this.noBranchMaxAxisUpperHeight - childOffsetY));
		child.setBounds(new Rectangle(newLocation, preferredSize).translate(offset));
		refreshAnchorAngle(preferredSize, childOffsetY, noEnd.getValue());
		y += preferredSize.width;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		// Widths below accumulate with += and the axis parts are maxima taken against the previous
		// values, so every field must be reset first or sizes would grow on each call.
		clearParams();
		header = getChild(ElementLocation.CONDITION_HEADER);
		yesEnd = getChild(ElementLocation.YES_END);
		noEnd = getChild(ElementLocation.NO_END);
		yesChildren = getChildren(ElementLocation.YES);
		noChildren = getChildren(ElementLocation.NO);

		// Without all three fixed elements the default size is returned and the fields stay
		// cleared, so layout() returns early too.
		if (header == null || yesEnd == null || noEnd == null) {
			return Constants.ELEMENT_DEFAULT_SIZE;
		}

		Insets insets = container.getInsets();
		Dimension borderPreferredSize = getBorderPreferredSize(container);
		Dimension preferredSize = null;

		preferredSize = header.getKey().getPreferredSize();
		headerOffsetY = getOffsetY(header.getKey());
		// Comparing against a freshly reset zero keeps each axis part non-negative; if an offset
		// exceeds the figure height, the lower part becomes 0.
		headerMaxAxisUpperHeight = Math.max(headerOffsetY, headerMaxAxisUpperHeight);
		headerMaxAxisLowerHeight = Math.max(preferredSize.height - headerOffsetY, headerMaxAxisLowerHeight);
		headerHeight = headerMaxAxisUpperHeight + headerMaxAxisLowerHeight;
		preferredSizes.put(header.getKey(), preferredSize);

		for (Entry<IFigure, ILayoutConstraint> entry : yesChildren) {
			IFigure child = entry.getKey();
			preferredSize = child.getPreferredSize();
			yesChildOffsetY = getOffsetY(child);
			yesChildMaxAxisUpperHeight = Math.max(yesChildOffsetY, yesChildMaxAxisUpperHeight);
			yesChildMaxAxisLowerHeight = Math.max(preferredSize.height - yesChildOffsetY, yesChildMaxAxisLowerHeight);
			// Every child reserves a leading columnSpacing, matching the step made before each
			// child in layout().
			yesBranchWidth += columnSpacing + preferredSize.width;
			preferredSizes.put(child, preferredSize);
		}
		yesChildMaxHeight = yesChildMaxAxisUpperHeight + yesChildMaxAxisLowerHeight;

		for (Entry<IFigure, ILayoutConstraint> entry : noChildren) {
			IFigure child = entry.getKey();
			preferredSize = child.getPreferredSize();
			noChildOffsetY = getOffsetY(child);
			noChildMaxAxisUpperHeight = Math.max(noChildOffsetY, noChildMaxAxisUpperHeight);
			noChildMaxAxisLowerHeight = Math.max(preferredSize.height - noChildOffsetY, noChildMaxAxisLowerHeight);
			noBranchWidth += columnSpacing + preferredSize.width;
			preferredSizes.put(child, preferredSize);
		}
		noChildMaxHeight = noChildMaxAxisUpperHeight + noChildMaxAxisLowerHeight;

		IFigure child = yesEnd.getKey();
		preferredSize = child.getPreferredSize();
		yesEndOffsetY = getOffsetY(child);
		yesEndMaxAxisUpperHeight = Math.max(yesEndOffsetY, yesEndMaxAxisUpperHeight);
		yesEndMaxAxisLowerHeight = Math.max(preferredSize.height - yesEndOffsetY, yesEndMaxAxisLowerHeight);
		yesEndHeight = yesEndMaxAxisUpperHeight + yesEndMaxAxisLowerHeight;
		preferredSizes.put(child, preferredSize);

		child = noEnd.getKey();
		preferredSize = child.getPreferredSize();
		noEndOffsetY = getOffsetY(child);
		noEndMaxAxisUpperHeight = Math.max(noEndOffsetY, noEndMaxAxisUpperHeight);
		noEndMaxAxisLowerHeight = Math.max(preferredSize.height - noEndOffsetY, noEndMaxAxisLowerHeight);
		noEndHeight = noEndMaxAxisUpperHeight + noEndMaxAxisLowerHeight;
		preferredSizes.put(child, preferredSize);

		// preferredSize now holds the No end's size, so the Yes end's width is read back from the
		// map; 276 depends on the No end being measured last.
		yesBranchWidth += preferredSizes.get(yesEnd.getKey()).width + columnSpacing;
		// The trailing columnSpacing is reserved in width but not stepped over in layout(). With
		// columnSpacing 10, Yes children of width 30 and 20 and a Yes end of width 10,
		// yesBranchWidth is 40 + 30 + 10 + 10 = 90.
		noBranchWidth += preferredSize.width + columnSpacing;

		yesBranchHeight = Math.max(yesChildMaxHeight, yesEndHeight);
		noBranchHeight = Math.max(noChildMaxHeight, noEndHeight);
		mainHeight = headerHeight;
		mainChildMaxAxisUpperHeight = headerMaxAxisUpperHeight;
		yesBranchMaxAxisUpperHeight = Math.max(yesChildMaxAxisUpperHeight, yesEndMaxAxisUpperHeight);
		noBranchMaxAxisUpperHeight = Math.max(noChildMaxAxisUpperHeight, noEndMaxAxisUpperHeight);

		// Three rows stacked top to bottom: Yes branch, header, No branch, with one rowSpacing
		// between each pair.
		height = topSpacing + yesBranchHeight + mainHeight + noBranchHeight + 2 * rowSpacing + bottomSpacing
				+ insets.getHeight();
		// The branches start at the header's horizontal center, so only half the header width
		// counts, plus the wider of the two branches.
		width = leftSpacing + preferredSizes.get(header.getKey()).width / 2 + Math.max(yesBranchWidth, noBranchWidth)
				+ rightSpacing + insets.getWidth();
		// The figure's axis runs through the middle of the header row.
		refreshAxisInfo(container, topSpacing + yesBranchHeight + rowSpacing + mainHeight / 2);

		// The result is never smaller than the border's preferred size in either dimension.
		return new Dimension(width, height).union(borderPreferredSize);
	}

	/**
	 * The layout parameters need to clear before new layout.
	 */
	private void clearParams() {
		// Must cover every field that calculatePreferredSize() accumulates or compares against; a
		// field left out would keep its value from the previous pass.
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

		yesEndHeight = 0;
		yesEndOffsetY = 0;
		yesEndMaxAxisUpperHeight = 0;
		yesEndMaxAxisLowerHeight = 0;
		noEndHeight = 0;
		noEndOffsetY = 0;
		noEndMaxAxisUpperHeight = 0;
		noEndMaxAxisLowerHeight = 0;

		mainChildMaxAxisUpperHeight = 0;
		yesBranchMaxAxisUpperHeight = 0;
		noBranchMaxAxisUpperHeight = 0;

		yesBranchWidth = 0;
		noBranchWidth = 0;
		yesBranchHeight = 0;
		mainHeight = 0;
		noBranchHeight = 0;

		// Stale entries would otherwise remain for figures that are no longer children.
		preferredSizes.clear();
	}
}
