package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.pins.ui.pinmodel.ZoomType;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;

import javafx.geometry.Bounds;
import javafx.scene.Group;
import javafx.scene.Parent;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.ScrollPane;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;

/**
 * Base of the FXML controllers that draw a package. It keeps the view model, shows the package in
 * a scrollable pane that zooms, and keeps at most one pin context menu open.
 */
public abstract class PackageViewBase {

	/**
	 * Factor of one zoom step.
	 */
	private static final double ZOOM_STEP = 1.25;

	private static final double MIN_SCALE = 0.1;

	private static final double MAX_SCALE = 10.0;

	protected PackageViewModel viewModel;

	private ScrollPane zoomPane;

	/**
	 * The scaled node; the group around it takes the scaled bounds, so the scroll bars follow.
	 */
	private Group zoomGroup;

	private ContextMenu activeMenu;

	/**
	 * Subclasses lay the pins out after this call.
	 */
	public void createPackage(PackageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Hides the menu shown before and keeps the given one as the open menu.
	 */
	public void setActiveMenu(ContextMenu menu) {
		if (activeMenu != null && activeMenu != menu) {
			activeMenu.hide();
		}
		activeMenu = menu;
	}

	/**
	 * The open menu is hidden when the canvas loses the focus.
	 */
	public void setFxCanvas(SMCFXCanvas fxCanvas) {
		if (fxCanvas == null) {
			return;
		}
		fxCanvas.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (activeMenu != null) {
					activeMenu.hide();
				}
			}
		});
	}

	/**
	 * Wraps the package in a scroll pane in which it can be zoomed.
	 */
	public Parent createZoomPane(Group group) {
		zoomGroup = new Group(group);
		zoomPane = new ScrollPane(new Group(zoomGroup));
		zoomPane.setPannable(true);
		return zoomPane;
	}

	public Parent getZoomPane() {
		return zoomPane;
	}

	/**
	 * One zoom step in or out; other types are ignored.
	 */
	public void zoomInOutDevice(ZoomType type) {
		if (zoomGroup == null) {
			return;
		}
		if (type == ZoomType.ZOOMIN) {
			setScale(zoomGroup.getScaleX() * ZOOM_STEP);
		} else if (type == ZoomType.ZOOMOUT) {
			setScale(zoomGroup.getScaleX() / ZOOM_STEP);
		}
	}

	/**
	 * ORIGINAL shows the package at its own size, FIT scales it to the visible area.
	 */
	public void changeViewType(ZoomType type) {
		if (zoomGroup == null) {
			return;
		}
		if (type == ZoomType.ORIGINAL) {
			setScale(1.0);
		} else if (type == ZoomType.FIT) {
			Bounds viewport = zoomPane.getViewportBounds();
			Bounds content = zoomGroup.getLayoutBounds();
			if (content.getWidth() > 0 && content.getHeight() > 0 && viewport.getWidth() > 0
					&& viewport.getHeight() > 0) {
				setScale(Math.min(viewport.getWidth() / content.getWidth(),
						viewport.getHeight() / content.getHeight()));
			}
		}
	}

	private void setScale(double scale) {
		double bounded = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
		zoomGroup.setScaleX(bounded);
		zoomGroup.setScaleY(bounded);
	}
}
