/*
 * Provides the shared base for the Draw2D layouts in this package: it records each child's
 * ILayoutConstraint, finds children by location type and orders them by figure index, and passes a
 * vertical axis offset between figures. Subclasses work out sizes in calculatePreferredSize and
 * place children in layout. They read each child's axis offset with getOffsetY, publish the
 * container's own offset with refreshAxisInfo and update anchor angles with refreshAnchorAngle.
 * Each subclass sets the margin fields in initSpaceValue, and the setters can change them
 * afterwards.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.layout;

import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.IAnchorAngle;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IAxisInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

public abstract class AbstractBaseLayout extends AbstractLayout {

	/**
	 * Left Margin
	 */
	protected int leftSpacing = 0;

	/**
	 * Right Margin
	 */
	protected int rightSpacing = 0;

	/**
	 * Top Margin
	 */
	protected int topSpacing = 0;

	/**
	 * Bottom Margin
	 */
	protected int bottomSpacing = 0;

	/**
	 * Child Element 垂直间隙
	 */
	protected int rowSpacing = 15;

	/**
	 * Child Element 水平间隙
	 */
	protected int columnSpacing = 34;

	/**
	 * Layout Constraints
	 *
	 */
	protected final Map<IFigure, ILayoutConstraint> constraints = new HashMap<IFigure, ILayoutConstraint>();

	/**
	 * Calls the abstract initSpaceValue before the subclass's own field initializers have run, so
	 * overrides should assign only the spacing fields declared here.
	 */
	public AbstractBaseLayout() {
		initSpaceValue();
	}

	/**
	 * 设置左间隙
	 * @param leftSpacing
	 */
	public void setLeftSpacing(final int leftSpacing) {
		this.leftSpacing = leftSpacing;
	}

	/**
	 * 设置右间隙
	 * @param rightSpacing
	 */
	public void setRightSpacing(final int rightSpacing) {
		this.rightSpacing = rightSpacing;
	}

	/**
	 * 设置上间隙
	 * @param topSpacing
	 */
	public void setTopSpacing(final int topSpacing) {
		this.topSpacing = topSpacing;
	}

	/**
	 * 设置下间隙
	 * @param bottomSpacing
	 */
	public void setBottomSpacing(final int bottomSpacing) {
		this.bottomSpacing = bottomSpacing;
	}

	/**
	 * 设置行间距
	 * @param rowSpacing
	 */
	public void setRowSpacing(final int rowSpacing) {
		this.rowSpacing = rowSpacing;
	}

	/**
	 * 设置列间距
	 * @param columnSpacing
	 */
	public void setColumnSpacing(final int columnSpacing) {
		this.columnSpacing = columnSpacing;
	}

	/**
	 * Returns only constraints that were stored as ILayoutConstraint, and null when the child has
	 * none.
	 */
	public Object getConstraint(final IFigure child) {
		return constraints.get(child);
	}

	@Override
	public void setConstraint(final IFigure child, final Object constraint) {
		super.setConstraint(child, constraint);
		// Any other constraint value, including null, still goes to the base class but leaves an
		// earlier ILayoutConstraint for the child in the map.
		if (constraint instanceof ILayoutConstraint) {
			constraints.put(child, (ILayoutConstraint) constraint);
		}
	}

	@Override
	public void remove(final IFigure child) {
		super.remove(child);
		// Keeps the map in step with the children so later getChild and getChildren calls do not
		// return removed figures.
		constraints.remove(child);
	}

	/**
	 * 获取容器的原点
	 * @param parent
	 * @return
	 */
	protected Point getOrigin(final IFigure parent) {
		// Subclasses position children relative to zero and then translate them by this point, so
		// the container's client-area insets are respected.
		return parent.getClientArea().getLocation();
	}

	/**
	 * 根据FigureIndex排序的比较器
	 * @return
	 */
	protected Comparator<Entry<IFigure, ILayoutConstraint>> getComparator() {
		return new ConstraintsComparator();
	}

	/**
	 * Orders entries by ascending figure index; for example, indexes 3, 1, 2 sort to 1, 2, 3.
	 */
	private class ConstraintsComparator implements Comparator<Entry<IFigure, ILayoutConstraint>> {

		@Override
		public int compare(final Entry<IFigure, ILayoutConstraint> o1, final Entry<IFigure, ILayoutConstraint> o2) {
			return o1.getValue().getFigureIndex() - o2.getValue().getFigureIndex();
		}

	}

	/**
	 * 获取指定布局区域的的子元素
	 * @param type
	 * @return
	 */
	protected Entry<IFigure, ILayoutConstraint> getChild(final ElementLocation type) {
		// If several children share the location type, HashMap iteration order decides which one
		// is returned; null is returned when none matches.
		for (final Map.Entry<IFigure, ILayoutConstraint> child : constraints.entrySet()) {
			final ElementLocation locationType = child.getValue().getLocationType();
			if (locationType != null && locationType.equals(type)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * 获取指定布局区域的所有子元素，按照FigureIndex排好序
	 * @param type
	 * @return
	 */
	protected List<Entry<IFigure, ILayoutConstraint>> getChildren(final ElementLocation type) {
		final List<Entry<IFigure, ILayoutConstraint>> list = new ArrayList<Entry<IFigure, ILayoutConstraint>>();
		for (final Map.Entry<IFigure, ILayoutConstraint> child : constraints.entrySet()) {
			final ElementLocation locationType = child.getValue().getLocationType();
			// Entries whose constraint has no location type never match.
			if (locationType != null && locationType.equals(type)) {
				list.add(child);
			}
		}

		Collections.sort(list, getComparator());

		return list;
	}

	/**
	 * 将布局信息中的Y轴偏移写入到容器中, 单位: 像素
	 *
	 * @param container
	 * @param offsetY 从容器顶点到Y轴的距离
	 */
	protected void refreshAxisInfo(final IFigure container, final int offsetY) {
		// Containers that do not implement IAxisInfo are left unchanged.
		if (container instanceof IAxisInfo) {
			final IAxisInfo axisInfo = (IAxisInfo) container;
			axisInfo.setAxisOffset(offsetY);
		}
	}

	/**
	 * 获取Y轴的偏移，单位: 像素
	 * <p>
	 * 从容器顶点到Y轴的距离
	 * </p>
	 * @param container
	 * @return
	 */
	protected int getOffsetY(final IFigure container) {
		// Figures without IAxisInfo report 0, which treats their top edge as the axis.
		int offsetY = 0;

		if (container instanceof IAxisInfo) {
			final IAxisInfo axisInfo = (IAxisInfo) container;
			offsetY = axisInfo.getAxisOffset();
		}

		return offsetY;
	}

	/**
	 * 计算并刷新出锚点的角度, 以弧度为单位
	 * <p>角度 = atan2(元素高度 ÷ 2 - 元素的 Y轴偏移, 元素宽度 ÷ 2)</p>
	 *
	 * @param layoutSize
	 * @param offsetY
	 * @param constraint
	 */
	protected void refreshAnchorAngle(final Dimension layoutSize, final int offsetY, final ILayoutConstraint constraint) {

		final IAnchorAngle angleHandler = constraint.getAngleHander();
		if (angleHandler == null) {
			return;
		}

		// Both halves use integer division: for an 85 x 45 figure with offset 10 this is atan2(22
		// - 10, 42), about 0.278 radians. An offset equal to half the height gives 0.
		final double angle = Math.atan2(layoutSize.height / 2 - offsetY, layoutSize.width / 2);

		// 保存到anchor中
		angleHandler.setAnchorAngle(angle);
	}

	/**
	 * Called once from the constructor to give the margin fields their subclass-specific values.
	 */
	protected abstract void initSpaceValue();
}
