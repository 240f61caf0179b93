package com.velrator.smc.tools.swcomponent.sms.composite;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Sash;

/**
 * Lays out two child controls side by side (SWT.HORIZONTAL) or one above the other (SWT.VERTICAL)
 * with a sash between them. The control given to maintainSize keeps the fixed size; the other one
 * takes the rest. Dragging the sash changes the fixed size and tells the fixed size listeners.
 */
public class Splitter extends Composite {

	private static final String PROPERTY_FIXED_SIZE = "fixedSize"; //$NON-NLS-1$

	private static final int SASH_WIDTH = 3;

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private final int orientation;

	private final Sash sash;

	private Control maintainedControl;

	private int fixedSize = 150;

	public Splitter(Composite parent, int style) {
		super(parent, SWT.NONE);
		orientation = (style & SWT.VERTICAL) != 0 ? SWT.VERTICAL : SWT.HORIZONTAL;
		sash = new Sash(this, orientation == SWT.HORIZONTAL ? SWT.VERTICAL : SWT.HORIZONTAL);
		sash.addListener(SWT.Selection, this::onDragSash);
		// No Layout is set, so SWT lays nothing out on resize: place the controls each time the size changes.
		addListener(SWT.Resize, event -> layout(true));
	}

	/**
	 * The two laid out controls in child order; the sash is not one of them.
	 */
	private Control[] getControls() {
		Control[] controls = new Control[2];
		int count = 0;
		for (Control child : getChildren()) {
			if (child != sash && child.getVisible() && count < 2) {
				controls[count++] = child;
			}
		}
		return count == 2 ? controls : new Control[] { controls[0] };
	}

	/**
	 * @param control the child whose size stays fixed when the splitter is resized
	 */
	public void maintainSize(Control control) {
		maintainedControl = control;
		layout();
	}

	public int getFixedSize() {
		return fixedSize;
	}

	public void setFixedSize(int size) {
		if (size == fixedSize) {
			return;
		}
		int oldSize = fixedSize;
		fixedSize = size;
		listeners.firePropertyChange(PROPERTY_FIXED_SIZE, oldSize, size);
		layout();
	}

	public void addFixedSizeChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	@Override
	public void layout(boolean changed) {
		Rectangle area = getClientArea();
		Control[] controls = getControls();
		if (controls[0] == null) {
			return;
		}
		if (controls.length == 1) {
			sash.setVisible(false);
			controls[0].setBounds(area);
			return;
		}
		sash.setVisible(true);
		boolean horizontal = orientation == SWT.HORIZONTAL;
		int total = horizontal ? area.width : area.height;
		int fixed = Math.max(0, Math.min(fixedSize, total - SASH_WIDTH));
		// The first control is the fixed one unless the second one is maintained.
		boolean firstFixed = maintainedControl != controls[1];
		int firstSize = firstFixed ? fixed : Math.max(0, total - SASH_WIDTH - fixed);
		int secondSize = Math.max(0, total - SASH_WIDTH - firstSize);
		if (horizontal) {
			controls[0].setBounds(area.x, area.y, firstSize, area.height);
			sash.setBounds(area.x + firstSize, area.y, SASH_WIDTH, area.height);
			controls[1].setBounds(area.x + firstSize + SASH_WIDTH, area.y, secondSize, area.height);
		} else {
			controls[0].setBounds(area.x, area.y, area.width, firstSize);
			sash.setBounds(area.x, area.y + firstSize, area.width, SASH_WIDTH);
			controls[1].setBounds(area.x, area.y + firstSize + SASH_WIDTH, area.width, secondSize);
		}
	}

	private void onDragSash(Event event) {
		Control[] controls = getControls();
		if (controls.length < 2) {
			return;
		}
		Rectangle area = getClientArea();
		boolean horizontal = orientation == SWT.HORIZONTAL;
		int position = horizontal ? event.x - area.x : event.y - area.y;
		int total = horizontal ? area.width : area.height;
		boolean firstFixed = maintainedControl != controls[1];
		setFixedSize(firstFixed ? position : total - SASH_WIDTH - position);
	}
}
