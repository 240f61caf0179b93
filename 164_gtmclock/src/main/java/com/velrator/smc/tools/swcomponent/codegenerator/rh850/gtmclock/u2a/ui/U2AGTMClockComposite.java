/*
 * SWT composite that hosts the U2A GTM clock view, loaded from GTMClock.fxml into an FXCanvas. The
 * constructor builds the view and then keeps the loaded controller typed as U2AGTMClockController.
 * This lets preferences carry the selected CCM value under the "CCM" key alongside the inherited
 * settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui.AbstractGTMClockController;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui.GTMClockComposite;

import javafx.embed.swt.FXCanvas;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.ScrollPane;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class U2AGTMClockComposite extends GTMClockComposite {

	private U2AGTMClockController controller;

	public U2AGTMClockComposite(Composite parent, int style) {
		super(parent, style);
		setGTMClockUIController();
		// Must follow setGTMClockUIController, which assigns gtmClockController; the cast throws
		// ClassCastException if the FXML declares a different controller class.
		controller = (U2AGTMClockController) gtmClockController;
	}

	protected void setGTMClockUIController() {
		// Any failure while loading or wiring the view is logged rather than thrown, so the
		// constructor still returns.
		try {
			FXCanvas fxCanvas = new FXCanvas(this, 4) {
				// Report exactly the size hints given by the layout
				@Override
				public Point computeSize(int wHint, int hHint, boolean changed) {
					return new Point(wHint, hHint);
				}
			};
			FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("GTMClock.fxml"));
			// The view names this bundle's classes (controllers, GTMVBox); the thread's loader does not see them.
			fxmlLoader.setClassLoader(getClass().getClassLoader());
			Parent fxRoot = (Parent) fxmlLoader.load();
			this.gtmClockController = (AbstractGTMClockController) fxmlLoader.getController();
			// The toolbar and scroll pane are wired into the view before the scene is set on the
			// canvas, and initScene and widthUISize run only after that.
			this.clockFxmlView.setFxComposite(this);
			this.clockFxmlView.createToolbar(borderPane);
			this.clockFxmlView.setFxScrollerPane((ScrollPane) fxRoot);
			borderPane.setCenter(fxRoot);
			fxCanvas.setScene(IP1Constants.iniScene(borderPane, this.isJapEnv,this));
			initialFxmlInfo(); 
			clockFxmlView.initScene();
			clockFxmlView.widthUISize();
		} catch (Exception exception) {
			GTMClockUtility.logException(exception);
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		preference.putString("CCM", this.controller.getCCMValue());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		// Restores the CCM value after the inherited settings, reading the same key that
		// getPreference writes.
		this.controller.setCCMValue(preference.getString("CCM"));
	}
}
