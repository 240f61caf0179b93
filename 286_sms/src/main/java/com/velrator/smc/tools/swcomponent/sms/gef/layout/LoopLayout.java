/*
 * Sizes and places the figures of a loop diagram: a header, "do" body children, a condition, "yes"
 * children, "no" children and a closing anchor. calculatePreferredSize must run first, because it
 * reads the children by their ElementLocation, caches each preferred size in preferredSizes and
 * fills the height and width fields that layout then reads. All figures except the "no" children
 * share one main row whose vertical axis lies at a common y. The "no" children go in a second row
 * below it, starting under the condition's horizontal middle. The computed row heights are also
 * pushed to the container when it implements ILoopLayoutInfo.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.ILoopLayoutInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The layout for a loop: header, "do" children, condition, "yes" and "no" branches and anchor.
 */
public class LoopLayout extends AbstractBaseLayout {

	/**
	 * Height of the row above the main row, and the fallback height of the "no" row when it has no
	 * children.
	 */
	private int branchDefaultHeight = 30;
	/**
	 * Extra room after the "yes" branch: the full value when the branch is empty, half of it after
	 * the last "yes" child.
	 */
	private int yesBranchOffsetWidth = 28;
	/**
	 * Extra room in an empty "no" branch, where it is counted twice.
	 */
	private int noBranchOffsetWidth = 28;

	private int width = 0;
	private int height = 0;
	private int headerHeight = 0;
	private int headerMaxAxisUpperHeight = 0;
	private int headerMaxAxisLowerHeight = 0;
	private int conditionHeight = 0;
	private int conditionMaxAxisUpperHeight = 0;
	private int conditionMaxAxisLowerHeight = 0;
	private int doChildMaxHeight = 0;
	private int doChildMaxAxisUpperHeight = 0;
	private int doChildMaxAxisLowerHeight = 0;
	private int yesChildMaxHeight = 0;
	private int yesChildMaxAxisUpperHeight = 0;
	private int yesChildMaxAxisLowerHeight = 0;
	private int noChildMaxHeight = 0;
	private int noChildMaxAxisUpperHeight = 0;
	private int noChildMaxAxisLowerHeight = 0;
	private int anchorHeight = 0;
	private int anchorMaxAxisUpperHeight = 0;
	private int anchorMaxAxisLowerHeight = 0;
	private int mainChildMaxAxisUpperHeight = 0;

	private int doBranchWidth = 0;
	private int yesBranchWidth = 0;
	private int noBranchWidth = 0;
	private int branchYesHeight = 0;
	/**
	 * Height of the main row: the largest axis-upper part plus the largest axis-lower part among
	 * the main-row figures.
	 */
	private int mainHeight = 0;
	private int branchNoHeight = 0;

	/**
	 * Preferred sizes cached by calculatePreferredSize so that layout places figures at exactly
	 * the sizes that were measured.
	 */
	private Map<IFigure, Dimension> preferredSizes = new HashMap<IFigure, Dimension>();

	private Entry<IFigure, ILayoutConstraint> header;
	private Entry<IFigure, ILayoutConstraint> condition;
	private Entry<IFigure, ILayoutConstraint> anchor;
	private List<Entry<IFigure, ILayoutConstraint>> doChildren = new ArrayList<Entry<IFigure, ILayoutConstraint>>();
	private List<Entry<IFigure, ILayoutConstraint>> yesChildren = new ArrayList<Entry<IFigure, ILayoutConstraint>>();
	private List<Entry<IFigure, ILayoutConstraint>> noChildren = new ArrayList<Entry<IFigure, ILayoutConstraint>>();

	/**
	 * no horizontal spacing, only top and bottom spacing.
	 */
	@Override
	protected void initSpaceValue() {
		// Left and right spacing are zero, so the header starts at x 0 before the container origin
		// is applied.
		this.leftSpacing = 0;
		this.rightSpacing = 0;
		this.topSpacing = 10;
		this.bottomSpacing = 10;
	}

	/**
	 * arrange the children.
	 * 
	 * @param container
	 */
	public void layout(IFigure container) {
		// These entries are set only by calculatePreferredSize, so layout does nothing until a
		// size pass has found all three figures; this also ensures preferredSizes holds them.
		if (this.header == null || this.condition == null || this.anchor == null) {
			return;
		}
		int currentX = 0;
		int currentY = 0;
		int elementStartX = this.leftSpacing;

		Point containerLocation = getOrigin(container);

		// the loop header
		IFigure key = this.header.getKey();
		Dimension prefereedSize = this.preferredSizes.get(key);
		currentY = getOffsetY(key);
		currentX = elementStartX;
		// Subtracting the figure's axis offset from the row's largest upper height puts every
		// main-row axis on one line. For example, with mainChildMaxAxisUpperHeight 20 and an
		// offset of 8, the figure's top is 10 + 30 + rowSpacing + 12.
		Point newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + (mainChildMaxAxisUpperHeight - currentY));
		key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
		refreshAnchorAngle(prefereedSize, currentY, this.header.getValue());
		// The next figure starts right after the header; each later figure adds columnSpacing
		// first. The sum matches doBranchWidth from the size pass.
		elementStartX = currentX + prefereedSize.width;

		// the loop body
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.doChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			elementStartX += columnSpacing;
			key = element.getKey();
			prefereedSize = this.preferredSizes.get(key);
			currentY = getOffsetY(key);
			currentX = elementStartX;
			newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + (mainChildMaxAxisUpperHeight - currentY));
			key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
			refreshAnchorAngle(prefereedSize, currentY, element.getValue());
			elementStartX = currentX + prefereedSize.width;
		}

		// the loop condition
		key = this.condition.getKey();
		prefereedSize = this.preferredSizes.get(key);
		currentY = getOffsetY(key);
		// The columnSpacing after the last "do" child (or after the header when there are none) is
		// the trailing columnSpacing counted in doBranchWidth.
		elementStartX += columnSpacing;
		currentX = elementStartX;
		newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + (mainChildMaxAxisUpperHeight - currentY));
		key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
		refreshAnchorAngle(prefereedSize, currentY, this.condition.getValue());

		int conditionWidth = prefereedSize.width;
		int yesBranchStartX = elementStartX + conditionWidth;
		// The "no" row starts under the middle of the condition, while "yes" children continue the
		// main row after the condition's right edge.
		int noBranchStartX = elementStartX + conditionWidth / 2;

		// the "yes" branch
		currentX = yesBranchStartX;
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.yesChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			currentX += columnSpacing;
			key = element.getKey();
			prefereedSize = this.preferredSizes.get(key);
			currentY = getOffsetY(key);
			// "yes" children use the main-row y, not a row of their own, so they share the common
			// axis.
			newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + (mainChildMaxAxisUpperHeight - currentY));
			key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
			refreshAnchorAngle(prefereedSize, currentY, element.getValue());
			currentX += prefereedSize.width;
		}
		// the "yes" branch end
		int yesBranchEndX = this.yesChildren.isEmpty() ? (currentX + this.yesBranchOffsetWidth) : (currentX + columnSpacing + this.yesBranchOffsetWidth / 2);

		// the "no" branch
		elementStartX = noBranchStartX;
		currentX = elementStartX;
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.noChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			currentX += columnSpacing;
			key = element.getKey();
			prefereedSize = this.preferredSizes.get(key);
			currentY = getOffsetY(key);
			// The "no" row starts below the yes height, the main row and two row spacings, and
			// aligns its children on the largest axis-upper height among the "no" children only.
			newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + mainHeight + rowSpacing + (noChildMaxAxisUpperHeight - currentY));
			key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
			refreshAnchorAngle(prefereedSize, currentY, element.getValue());
			currentX += prefereedSize.width;
		}
		// the "no" branch end
		currentX = this.noChildren.isEmpty() ? (currentX + conditionWidth / 2 + this.noBranchOffsetWidth * 2) : (currentX + conditionWidth / 2);

		// anchor
		key = this.anchor.getKey();
		prefereedSize = this.preferredSizes.get(key);
		currentY = getOffsetY(key);
		// The anchor sits after whichever branch ends further right. With a 40-wide condition and
		// both branches empty, the yes end is 40 + 28 = 68 and the no end is 20 + 20 + 56 = 96
		// past the condition start, so the anchor goes at 96.
		currentX = Math.max(yesBranchEndX, currentX);
		newLoc = new Point(currentX, topSpacing + branchYesHeight + rowSpacing + (mainChildMaxAxisUpperHeight - currentY));
		key.setBounds(new Rectangle(newLoc, prefereedSize).translate(containerLocation));
		refreshAnchorAngle(prefereedSize, currentY, this.anchor.getValue());

	}

	/**
	 * calculate the preferred size of this figure within the container.
	 * 
	 * @param container
	 *            the container with this layout
	 * @param wHint
	 * @param hHint
	 * @return the preferred size of this figure
	 */
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		// All max accumulators start from zero for this pass, and stale cached sizes are dropped.
		clearParams();

		this.header = getChild(ElementLocation.LOOP_HEADER);
		this.condition = getChild(ElementLocation.LOOP_CONDITION);
		this.anchor = getChild(ElementLocation.HANGING_ANCHOR);
		this.doChildren = getChildren(ElementLocation.DO);
		this.yesChildren = getChildren(ElementLocation.YES);
		this.noChildren = getChildren(ElementLocation.NO);

		if (this.header == null || this.condition == null || this.anchor == null) {
			// Without the three required figures the default size is returned, and layout later
			// skips placement.
			return Constants.ELEMENT_DEFAULT_SIZE;
		}

		Insets insets = container.getInsets();
		// the border preferred size
		Dimension borderPreferredSize = getBorderPreferredSize(container);

		// header
		IFigure key = this.header.getKey();
		Dimension preferredSize = key.getPreferredSize();
		int referenceOffsetY = getOffsetY(key);
		// Starting at zero, the upper part is never negative even if the axis offset is.
		this.headerMaxAxisUpperHeight = Math.max(referenceOffsetY, this.headerMaxAxisUpperHeight);
		this.headerMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.headerMaxAxisLowerHeight);
		this.headerHeight = this.headerMaxAxisUpperHeight + this.headerMaxAxisLowerHeight;
		this.preferredSizes.put(this.header.getKey(), preferredSize);
		int headerWidth = preferredSize.width;

		// "do" children
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.doChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			key = element.getKey();
			preferredSize = key.getPreferredSize();
			referenceOffsetY = getOffsetY(key);
			this.doChildMaxAxisUpperHeight = Math.max(referenceOffsetY, this.doChildMaxAxisUpperHeight);
			this.doChildMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.doChildMaxAxisLowerHeight);
			// Each "do" child adds its width plus the columnSpacing placed before it.
			this.doBranchWidth += this.columnSpacing + preferredSize.width;

			this.preferredSizes.put(key, preferredSize);
		}
		this.doChildMaxHeight = this.doChildMaxAxisUpperHeight + this.doChildMaxAxisLowerHeight;
		// A trailing columnSpacing sits before the condition; with no "do" children only that one
		// spacing remains.
		this.doBranchWidth = this.doBranchWidth == 0 ? this.columnSpacing : (this.doBranchWidth + this.columnSpacing);

		// the loop condition
		key = this.condition.getKey();
		preferredSize = key.getPreferredSize();
		referenceOffsetY = getOffsetY(key);
		this.conditionMaxAxisUpperHeight = Math.max(referenceOffsetY, this.conditionMaxAxisUpperHeight);
		this.conditionMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.conditionMaxAxisLowerHeight);
		this.conditionHeight = this.conditionMaxAxisUpperHeight + this.conditionMaxAxisLowerHeight;

		this.preferredSizes.put(key, preferredSize);
		int conditionWidth = preferredSize.width;

		// "yes" children
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.yesChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			key = element.getKey();
			preferredSize = key.getPreferredSize();
			referenceOffsetY = getOffsetY(key);
			this.yesChildMaxAxisUpperHeight = Math.max(referenceOffsetY, this.yesChildMaxAxisUpperHeight);
			this.yesChildMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.yesChildMaxAxisLowerHeight);
			this.yesBranchWidth += preferredSize.width + this.columnSpacing;

			this.preferredSizes.put(key, preferredSize);
		}
		this.yesChildMaxHeight = this.yesChildMaxAxisUpperHeight + this.yesChildMaxAxisLowerHeight;
		// Same rule as yesBranchEndX in layout, measured from the condition's right edge.
		this.yesBranchWidth = this.yesBranchWidth == 0 ? (this.yesBranchOffsetWidth) : this.yesBranchWidth + this.columnSpacing + this.yesBranchOffsetWidth / 2;
		// "no" children
		for (Iterator<Entry<IFigure, ILayoutConstraint>> iter = this.noChildren.iterator(); iter.hasNext();) {
			Entry<IFigure, ILayoutConstraint> element = iter.next();
			key = element.getKey();
			preferredSize = key.getPreferredSize();
			referenceOffsetY = getOffsetY(key);
			this.noChildMaxAxisUpperHeight = Math.max(referenceOffsetY, this.noChildMaxAxisUpperHeight);
			this.noChildMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.noChildMaxAxisLowerHeight);
			this.noBranchWidth += preferredSize.width + this.columnSpacing;

			this.preferredSizes.put(key, preferredSize);
		}

		this.noChildMaxHeight = this.noChildMaxAxisUpperHeight + this.noChildMaxAxisLowerHeight;
		// Measured from the condition's middle, where the "no" row starts. For a 40-wide condition
		// and no children this is 20 + 56 = 76.
		this.noBranchWidth = this.noBranchWidth == 0 ? (conditionWidth / 2 + this.noBranchOffsetWidth * 2)
				: (conditionWidth / 2 + this.noBranchWidth);

		// anchor
		key = this.anchor.getKey();
		preferredSize = key.getPreferredSize();
		referenceOffsetY = getOffsetY(key);
		this.anchorMaxAxisUpperHeight = Math.max(referenceOffsetY, this.anchorMaxAxisUpperHeight);
		this.anchorMaxAxisLowerHeight = Math.max(preferredSize.height - referenceOffsetY, this.anchorMaxAxisLowerHeight);
		this.anchorHeight = this.anchorMaxAxisUpperHeight + this.anchorMaxAxisLowerHeight;

		this.preferredSizes.put(key, preferredSize);
		int anchorWidth = preferredSize.width;

		// "no" children are left out because they have their own row below the main axis.
		this.mainChildMaxAxisUpperHeight = Math.max(
				Math.max(Math.max(Math.max(this.headerMaxAxisUpperHeight, this.doChildMaxAxisUpperHeight), this.conditionMaxAxisUpperHeight), this.yesChildMaxAxisUpperHeight),
				this.anchorMaxAxisUpperHeight);

		// update the size
		this.width = this.leftSpacing + this.rightSpacing + headerWidth + this.doBranchWidth + conditionWidth / 2
				+ Math.max(this.yesBranchWidth + conditionWidth - conditionWidth / 2, this.noBranchWidth) + anchorWidth + insets.getWidth();
		this.branchYesHeight = this.branchDefaultHeight;
		this.mainHeight = this.mainChildMaxAxisUpperHeight + Math.max(
				Math.max(Math.max(this.headerMaxAxisLowerHeight, this.doChildMaxAxisLowerHeight), Math.max(this.conditionMaxAxisLowerHeight, this.yesChildMaxAxisLowerHeight)),
				this.anchorMaxAxisLowerHeight);
		// An empty "no" row still reserves branchDefaultHeight.
		this.branchNoHeight = this.noChildMaxHeight == 0 ? this.branchDefaultHeight : this.noChildMaxHeight;
		// Stacked from the top: top spacing, yes row, row spacing, main row, row spacing, no row,
		// bottom spacing, plus the container insets.
		this.height = this.topSpacing + this.bottomSpacing + this.branchYesHeight + this.mainHeight + this.branchNoHeight + this.rowSpacing * 2 + insets.getHeight();

		// should be define the axis info and layout info for this container
		refreshAxisInfo(container, this.topSpacing + this.branchYesHeight + this.rowSpacing + this.mainChildMaxAxisUpperHeight);
		setLayoutInfo(container);

		// return size
		return new Dimension(this.width, this.height).union(borderPreferredSize);
	}

	private void setLayoutInfo(IFigure container) {
		// Containers not implementing ILoopLayoutInfo get no row heights.
		if (container instanceof ILoopLayoutInfo) {
			ILoopLayoutInfo layoutInfo = (ILoopLayoutInfo) container;
			layoutInfo.setBranchYesHeight(this.branchYesHeight);
			layoutInfo.setMainHeight(this.mainHeight);
			layoutInfo.setBranchNoHeight(this.branchNoHeight);

			layoutInfo.setMainChildMaxAxisUpperHeight(this.mainChildMaxAxisUpperHeight);
		}
	}

	private void clearParams() {
		this.width = 0;
		this.height = 0;
		this.headerHeight = 0;
		this.headerMaxAxisUpperHeight = 0;
		this.headerMaxAxisLowerHeight = 0;
		this.conditionHeight = 0;
		this.conditionMaxAxisUpperHeight = 0;
		this.conditionMaxAxisLowerHeight = 0;
		this.doChildMaxHeight = 0;
		this.doChildMaxAxisUpperHeight = 0;
		this.doChildMaxAxisLowerHeight = 0;
		this.yesChildMaxHeight = 0;
		this.yesChildMaxAxisUpperHeight = 0;
		this.yesChildMaxAxisLowerHeight = 0;
		this.noChildMaxHeight = 0;
		this.noChildMaxAxisUpperHeight = 0;
		this.noChildMaxAxisLowerHeight = 0;
		this.anchorHeight = 0;
		this.anchorMaxAxisUpperHeight = 0;
		this.anchorMaxAxisLowerHeight = 0;
		this.mainChildMaxAxisUpperHeight = 0;

		this.doBranchWidth = 0;
		this.yesBranchWidth = 0;
		this.noBranchWidth = 0;
		this.branchYesHeight = 0;
		this.mainHeight = 0;
		this.branchNoHeight = 0;

		this.preferredSizes.clear();
	}
}
