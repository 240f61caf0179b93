package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite;

import javafx.scene.Group;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;

import org.eclipse.swt.widgets.Composite;

/**
 * Zoom and pan of the loaded PFG view: dragging pans the view, Ctrl+wheel scales the diagram in
 * steps of 10%. The scroll pane's Group content follows the scaled size, so the scroll range grows
 * and shrinks with it.
 */
public class FxmlViewLogic {

	private static final double SCALE_DELTA = 1.1;

	private ZoomType zoomType = ZoomType.ORIGINAL;

	public void initZoomPaneActions(ScrollPane pane, StackPane subPane, AnchorPane anchorPane, Group group,
			Composite composite) {
		pane.setPannable(true);
		pane.addEventFilter(ScrollEvent.SCROLL, event -> {
			if (event.isControlDown() && event.getDeltaY() != 0) {
				zoomType = event.getDeltaY() > 0 ? ZoomType.ZOOMIN : ZoomType.ZOOMOUT;
				double factor = zoomType == ZoomType.ZOOMIN ? SCALE_DELTA : 1 / SCALE_DELTA;
				subPane.setScaleX(subPane.getScaleX() * factor);
				subPane.setScaleY(subPane.getScaleY() * factor);
				event.consume();
			}
		});
	}
}
