package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToolBar;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.BorderPane;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * View part of the GTM clock screen: the loaded diagram (a ScrollPane whose content is scaled as a
 * whole), its zoom modes, Ctrl+wheel zoom and the zoom toolbar.
 */
public class ClockFxmlView {
	/**
	 * Each Ctrl+wheel step zooms by 10%; zooming out divides by the same factor.
	 */
	private static final double SCALEDELTA = 1.1;

	/**
	 * The value is what GTMClockComposite stores as its zoomType preference.
	 */
	public enum ZoomType {
		ORIGINAL(0), TOHEIGHT(1), TOWIDTH(2), ZOOMIN(3), ZOOMOUT(4);

		private int value;

		ZoomType(int value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}
	}

	private ScrollPane fxScrollerPane;

	private Group fxScrollContent;

	private Parent fxZoomPane;

	private ZoomType fxZoomType = ZoomType.ORIGINAL;

	private double scale = 1;

	/**
	 * Fit-to-height and fit-to-width follow the size of the composite that holds the canvas.
	 */
	public void setFxComposite(Composite fxComposite) {
		fxComposite.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				if (fxZoomType == ZoomType.TOHEIGHT || fxZoomType == ZoomType.TOWIDTH) {
					Platform.runLater(() -> applyZoomType());
				}
			}
		});
	}

	public void setFxScrollerPane(ScrollPane fxScrollerPane) {
		this.fxScrollerPane = fxScrollerPane;
	}

	public ZoomType getZoomType() {
		return fxZoomType;
	}

	/**
	 * Finds the zoom pane in the scroller pane. The scroller's content is a Group that holds the
	 * pane, so the scroll range follows the scaled size; other content is wrapped in one.
	 * Returns the zoom pane's nodes.
	 */
	public ObservableList<Node> getZoomChildren() {
		Node content = fxScrollerPane.getContent();
		if (content instanceof Group) {
			fxScrollContent = (Group) content;
			Node first = fxScrollContent.getChildren().isEmpty() ? null : fxScrollContent.getChildren().get(0);
			fxZoomPane = (first instanceof Parent) ? (Parent) first : fxScrollContent;
		} else if (content instanceof Parent) {
			fxZoomPane = (Parent) content;
			fxScrollContent = new Group(fxZoomPane);
			fxScrollerPane.setContent(fxScrollContent);
		}
		return fxZoomPane.getChildrenUnmodifiable();
	}

	/**
	 * Ctrl+wheel zooms around the cursor; dragging pans the diagram.
	 */
	public void initZoomPaneActions() {
		fxScrollerPane.setPannable(true);
		fxScrollerPane.addEventFilter(ScrollEvent.SCROLL, event -> {
			if (event.isControlDown() && event.getDeltaY() != 0) {
				zoom(event.getDeltaY() > 0, new Point2D(event.getX(), event.getY()));
				event.consume();
			}
		});
	}

	/**
	 * Puts the three zoom buttons above the diagram.
	 */
	public void createToolbar(BorderPane parentPane) {
		Button original = new Button(Messages.originalSize);
		original.setOnMouseClicked(event -> orignalUISize());
		Button toHeight = new Button(Messages.fitToHeight);
		toHeight.setOnMouseClicked(event -> heightUISize());
		Button toWidth = new Button(Messages.fitToWidth);
		toWidth.setOnMouseClicked(event -> widthUISize());
		parentPane.setTop(new ToolBar(original, toHeight, toWidth));
	}

	/**
	 * Applies the current zoom mode once the scene is shown and laid out.
	 */
	public void initScene() {
		Platform.runLater(() -> applyZoomType());
	}

	private void applyZoomType() {
		if (fxZoomType == ZoomType.TOHEIGHT) {
			heightUISize();
		} else if (fxZoomType == ZoomType.TOWIDTH) {
			widthUISize();
		} else {
			setScale(scale);
		}
	}

	public void orignalUISize() {
		fxZoomType = ZoomType.ORIGINAL;
		setScale(1);
	}

	public void heightUISize() {
		fxZoomType = ZoomType.TOHEIGHT;
		if (fxZoomPane != null) {
			fitScale(fxScrollerPane.getViewportBounds().getHeight(), fxZoomPane.getLayoutBounds().getHeight());
		}
	}

	public void widthUISize() {
		fxZoomType = ZoomType.TOWIDTH;
		if (fxZoomPane != null) {
			fitScale(fxScrollerPane.getViewportBounds().getWidth(), fxZoomPane.getLayoutBounds().getWidth());
		}
	}

	/**
	 * Scales the pane so its unscaled size fills the viewport; nothing happens before layout.
	 */
	private void fitScale(double viewportSize, double paneSize) {
		if (viewportSize > 0 && paneSize > 0) {
			setScale(viewportSize / paneSize);
		}
	}

	private void setScale(double scale) {
		this.scale = scale;
		if (fxZoomPane != null) {
			fxZoomPane.setScaleX(scale);
			fxZoomPane.setScaleY(scale);
		}
	}

	/**
	 * Zooms one step in or out and scrolls so the content point under the cursor stays there.
	 */
	private void zoom(boolean zoomIn, Point2D cursorPos) {
		if (fxZoomPane == null) {
			return;
		}
		fxZoomType = zoomIn ? ZoomType.ZOOMIN : ZoomType.ZOOMOUT;
		double scaleFactor = zoomIn ? SCALEDELTA : 1 / SCALEDELTA;
		Point2D scrollOffset = figureScrollOffset();
		setScale(scale * scaleFactor);
		fxScrollerPane.layout();
		repositionScroller(scaleFactor, scrollOffset, cursorPos);
	}

	/**
	 * Pixel offset of the viewport's top-left corner within the content.
	 */
	private Point2D figureScrollOffset() {
		double extraWidth = fxScrollContent.getLayoutBounds().getWidth() - fxScrollerPane.getViewportBounds().getWidth();
		double hProportion = (fxScrollerPane.getHvalue() - fxScrollerPane.getHmin()) / (fxScrollerPane.getHmax() - fxScrollerPane.getHmin());
		double extraHeight = fxScrollContent.getLayoutBounds().getHeight() - fxScrollerPane.getViewportBounds().getHeight();
		double vProportion = (fxScrollerPane.getVvalue() - fxScrollerPane.getVmin()) / (fxScrollerPane.getVmax() - fxScrollerPane.getVmin());
		return new Point2D(hProportion * Math.max(0, extraWidth), vProportion * Math.max(0, extraHeight));
	}

	private void repositionScroller(double scaleFactor, Point2D scrollOffset, Point2D cursorPos) {
		double extraWidth = fxScrollContent.getLayoutBounds().getWidth() - fxScrollerPane.getViewportBounds().getWidth();
		if (extraWidth > 0) {
			double newX = (scaleFactor - 1) * cursorPos.getX() + scaleFactor * scrollOffset.getX();
			fxScrollerPane.setHvalue(fxScrollerPane.getHmin() + newX * (fxScrollerPane.getHmax() - fxScrollerPane.getHmin()) / extraWidth);
		} else {
			fxScrollerPane.setHvalue(fxScrollerPane.getHmin());
		}
		double extraHeight = fxScrollContent.getLayoutBounds().getHeight() - fxScrollerPane.getViewportBounds().getHeight();
		if (extraHeight > 0) {
			double newY = (scaleFactor - 1) * cursorPos.getY() + scaleFactor * scrollOffset.getY();
			fxScrollerPane.setVvalue(fxScrollerPane.getVmin() + newY * (fxScrollerPane.getVmax() - fxScrollerPane.getVmin()) / extraHeight);
		} else {
			fxScrollerPane.setVvalue(fxScrollerPane.getVmin());
		}
	}
}
