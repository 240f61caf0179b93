package com.velrator.smc.tools.mmu.view.ui;

import javafx.geometry.Orientation;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.Region;

/**
 * Pane that shows an {@link AbstractScrollableCanvasContent} on a canvas with scroll bars and a
 * zoom scale. The content draws in its own units; the pane hands it the scale and the scroll
 * offsets in pixels and asks it to draw whenever one of them or the pane size changes. Mouse
 * coordinates on the pane are canvas coordinates.
 */
public class ScrollableCanvasPane extends Region {

	private static final double ZOOM_STEP = 1.2;

	private static final double MIN_SCALE = 0.1;

	private static final double MAX_SCALE = 10.0;

	/**
	 * Pixels scrolled by one click on a scroll bar arrow.
	 */
	private static final double SCROLL_STEP = 40.0;

	private final Canvas canvas = new Canvas();

	private final ScrollBar horizontalBar = new ScrollBar();

	private final ScrollBar verticalBar = new ScrollBar();

	private AbstractScrollableCanvasContent content;

	private double scale = 1.0;

	public ScrollableCanvasPane() {
		verticalBar.setOrientation(Orientation.VERTICAL);
		getChildren().addAll(canvas, horizontalBar, verticalBar);
		horizontalBar.valueProperty().addListener(observable -> drawContent());
		verticalBar.valueProperty().addListener(observable -> drawContent());
		// A handler, not setOnScroll, so that a controller can add its own scroll handling.
		addEventHandler(ScrollEvent.SCROLL, event -> {
			if (event.isControlDown()) {
				if (event.getDeltaY() > 0) {
					zoomIn();
				} else if (event.getDeltaY() < 0) {
					zoomOut();
				}
			} else {
				verticalBar.setValue(clamp(verticalBar.getValue() - event.getDeltaY(), 0, verticalBar.getMax()));
				horizontalBar.setValue(clamp(horizontalBar.getValue() - event.getDeltaX(), 0, horizontalBar.getMax()));
			}
		});
	}

	public AbstractScrollableCanvasContent getContent() {
		return content;
	}

	/**
	 * The content draws on this pane's canvas from now on.
	 */
	public void setContent(AbstractScrollableCanvasContent content) {
		this.content = content;
		if (content != null) {
			content.initialize(canvas);
			content.setScale(scale);
		}
		requestLayout();
	}

	public double getScale() {
		return scale;
	}

	@Override
	protected void layoutChildren() {
		double width = getWidth();
		double height = getHeight();
		double barHeight = horizontalBar.prefHeight(-1);
		double barWidth = verticalBar.prefWidth(-1);
		canvas.setWidth(Math.max(0, width - barWidth));
		canvas.setHeight(Math.max(0, height - barHeight));
		canvas.relocate(0, 0);
		horizontalBar.resizeRelocate(0, height - barHeight, Math.max(0, width - barWidth), barHeight);
		verticalBar.resizeRelocate(width - barWidth, 0, barWidth, Math.max(0, height - barHeight));
		fireParentBoundsChanged();
	}

	/**
	 * Fits the scroll bars to the content size at the current scale and redraws. Call it when the
	 * content size changed.
	 */
	public void fireParentBoundsChanged() {
		updateScrollBars();
		drawContent();
	}

	private void updateScrollBars() {
		if (content == null) {
			return;
		}
		setRange(horizontalBar, content.getWidth() * scale, canvas.getWidth());
		setRange(verticalBar, content.getHeight() * scale, canvas.getHeight());
	}

	/**
	 * The bar scrolls over the part of the content that does not fit into the visible size.
	 */
	private static void setRange(ScrollBar bar, double contentSize, double visibleSize) {
		double max = Math.max(0, contentSize - visibleSize);
		bar.setMin(0);
		bar.setMax(max);
		bar.setVisibleAmount(contentSize <= 0 ? 0 : max * visibleSize / contentSize);
		bar.setBlockIncrement(visibleSize * 0.9);
		bar.setUnitIncrement(SCROLL_STEP);
		bar.setDisable(max == 0);
		bar.setValue(clamp(bar.getValue(), 0, max));
	}

	/**
	 * Draws the content with the current scale and scroll offsets.
	 */
	public void drawContent() {
		if (content == null) {
			return;
		}
		content.setScale(scale);
		content.setHorizontalOffset(horizontalBar.getValue());
		content.setVerticalOffset(verticalBar.getValue());
		content.draw(canvas.getWidth(), canvas.getHeight());
	}

	public void zoomIn() {
		setScale(scale * ZOOM_STEP);
	}

	public void zoomOut() {
		setScale(scale / ZOOM_STEP);
	}

	public void zoomOriginal() {
		setScale(1.0);
	}

	/**
	 * Scales the whole content into the visible area.
	 */
	public void zoomFit() {
		if (content == null || content.getWidth() <= 0 || content.getHeight() <= 0) {
			return;
		}
		setScale(Math.min(canvas.getWidth() / content.getWidth(), canvas.getHeight() / content.getHeight()));
	}

	private void setScale(double newScale) {
		scale = clamp(newScale, MIN_SCALE, MAX_SCALE);
		fireParentBoundsChanged();
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
