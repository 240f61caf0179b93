/*
 * Drives a JavaFX view of a clock-routing diagram. The view shows one of four CCM sub-panels, and
 * a combo box picks which one. initialize sets the default state once the FXML is loaded.
 * initializeOption must then run before initializeUI, because it stores the output socket that
 * initializeUI listens to. changeCmmShow switches the visible sub-view, its outline shapes, the
 * cls labels and the TIM label texts to match the combo value. Pressing and dragging a sub-panel's
 * title pane scrolls the shared scroll pane, using one stored press point.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocketEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMVBox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui.AbstractGTMClockController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Point2D;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

public class U2AGTMClockController extends AbstractGTMClockController {

	/**
	 * Root of the first included CCM sub-view; by the FXML include convention it is paired with
	 * the field named with a Controller suffix, which the loader injects with that view's
	 * controller.
	 */
	@FXML
	private Parent ccm0View;

	@FXML
	private U2ACCMController ccm0ViewController;

	@FXML
	private Parent ccm1View;

	@FXML
	private U2ACCMController ccm1ViewController;

	@FXML
	private Parent ccm2View;

	@FXML
	private U2ACCMController ccm2ViewController;

	@FXML
	private Parent ccm3View;

	@FXML
	private U2ACCMController ccm3ViewController;

	/**
	 * Connector shapes of the diagram; every Shape field here is also listed in getAllLine, so a
	 * new line must be added there too.
	 */
	@FXML
	protected Shape clk0SwitcherToclk0;

	@FXML
	protected Shape clk1SwitcherToclk1;

	@FXML
	protected Shape clk2SwitcherToclk2;

	@FXML
	protected Shape clk3SwitcherToclk3;

	@FXML
	protected Shape clk4SwitcherToclk4;

	@FXML
	protected Shape clk5SwitcherToclk5;

	@FXML
	protected Shape clk6SwitcherToclk6;

	@FXML
	protected Shape clk7SwitcherToclk7;

	@FXML
	protected Shape clk8SwitcherToclk8;

	@FXML
	protected Shape eClk0Toclk8Switcher;

	@FXML
	protected Shape eClk1Toclk0Switcherline;

	@FXML
	protected Shape eClk1Toclk1Switcherline;

	@FXML
	protected Shape eClk1Toclk2Switcherline;

	@FXML
	protected Shape eClk1Toclk3Switcherline;

	@FXML
	protected Shape eClk1Toclk4Switcherline;

	@FXML
	protected Shape eClk1Toclk5Switcherline;

	@FXML
	protected Shape eClk1Toclk6Switcherline;

	@FXML
	protected Shape eClk1Toclk7Switcherline;

	@FXML
	protected Shape clbClkToclk0Switcherline;

	@FXML
	protected Shape clbClkToclk1Switcherline;

	@FXML
	protected Shape clbClkToclk2Switcherline;

	@FXML
	protected Shape clbClkToclk3Switcherline;

	@FXML
	protected Shape clbClkToclk4Switcherline;

	@FXML
	protected Shape clbClkToclk5Switcherline;

	@FXML
	protected Shape clbClkToclk6Switcherline;

	@FXML
	protected Shape clbClkToclk7Switcherline;

	@FXML
	protected Shape ccm0Clk7toClk6Sel;

	@FXML
	protected Shape clsClkToclbClk;

	@FXML
	protected Shape clsClkToclk8Switcher;

	@FXML
	protected Shape clbClkToeClk0;

	@FXML
	protected Shape clbClkToeClk1;

	@FXML
	protected Shape clbClkToeClk2;

	@FXML
	protected Shape ccm0Clk7stoClk6;

	@FXML
	protected Shape ccmline;

	/**
	 * Diagram boxes; each one listed in getAllVBox receives the allocatable and this controller as
	 * helper in initializeOption.
	 */
	@FXML
	protected GTMVBox clk0Switcher;

	@FXML
	protected GTMVBox clk1Switcher;

	@FXML
	protected GTMVBox clk2Switcher;

	@FXML
	protected GTMVBox clk3Switcher;

	@FXML
	protected GTMVBox clk4Switcher;

	@FXML
	protected GTMVBox clk5Switcher;

	@FXML
	protected GTMVBox clk6Switcher;

	@FXML
	protected GTMVBox clk6SelSwitcher;

	@FXML
	protected GTMVBox clk7Switcher;

	@FXML
	protected GTMVBox clk8Switcher;

	@FXML
	protected GTMVBox clbClk;

	@FXML
	protected GTMVBox externalClock2;

	@FXML
	protected GTMVBox externalClock1;

	@FXML
	protected GTMVBox externalClock0;

	@FXML
	protected GTMVBox clsClk;

	@FXML
	protected GTMVBox clk0Vbox;

	@FXML
	protected GTMVBox clk1Vbox;

	@FXML
	protected GTMVBox clk2Vbox;

	@FXML
	protected GTMVBox clk3Vbox;

	@FXML
	protected GTMVBox clk4Vbox;

	@FXML
	protected GTMVBox clk5Vbox;

	@FXML
	protected GTMVBox clk6Vbox;

	@FXML
	protected GTMVBox clk7Vbox;

	@FXML
	protected GTMVBox clk8Vbox;

	@FXML
	protected GTMVBox eclk0GtmVbox;

	@FXML
	protected GTMVBox eclk1GtmVbox;

	@FXML
	protected GTMVBox eclk2GtmVbox;

	@FXML
	protected Shape clk8Toccmclk7Switcher;

	@FXML
	protected Shape clk8Toccmclk6Switcher;

	@FXML
	protected Shape clk8Toccmclk5Switcher;

	@FXML
	protected Shape clk8Toccmclk4Switcher;

	@FXML
	protected Shape clk8Toccmclk3Switcher;

	@FXML
	protected Shape clk8Toccmclk2Switcher;

	@FXML
	protected Shape clk8Toccmclk1Switcher;

	@FXML
	protected Shape clk8Toccmclk0Switcher;

	@FXML
	protected Shape clk7Toccmclk7Switcher;

	@FXML
	protected Shape clk6SelToccmclk6Switcher;

	@FXML
	protected Shape clk5Toccmclk5Switcher;

	@FXML
	protected Shape clk4Toccmclk4Switcher;

	@FXML
	protected Shape clk3Toccmclk3Switcher;

	@FXML
	protected Shape clk2Toccmclk2Switcher;

	@FXML
	protected Shape clk1Toccmclk1Switcher;

	@FXML
	protected Shape clk0Toccmclk0Switcher;

	@FXML
	protected Shape clk6Toclk6SelSwitcher;

	/**
	 * Outline shapes per CCM, eight for each of the four; only the set for the selected CCM is
	 * shown by changeCmmShow.
	 */
	@FXML
	protected Shape ccm0clk0outline;

	@FXML
	protected Shape ccm0clk1outline;

	@FXML
	protected Shape ccm0clk2outline;

	@FXML
	protected Shape ccm0clk3outline;

	@FXML
	protected Shape ccm0clk4outline;

	@FXML
	protected Shape ccm0clk5outline;

	@FXML
	protected Shape ccm0clk6outline;

	@FXML
	protected Shape ccm0clk7outline;

	@FXML
	protected Shape ccm1clk0outline;

	@FXML
	protected Shape ccm1clk1outline;

	@FXML
	protected Shape ccm1clk2outline;

	@FXML
	protected Shape ccm1clk3outline;

	@FXML
	protected Shape ccm1clk4outline;

	@FXML
	protected Shape ccm1clk5outline;

	@FXML
	protected Shape ccm1clk6outline;

	@FXML
	protected Shape ccm1clk7outline;

	@FXML
	protected Shape ccm2clk0outline;

	@FXML
	protected Shape ccm2clk1outline;

	@FXML
	protected Shape ccm2clk2outline;

	@FXML
	protected Shape ccm2clk3outline;

	@FXML
	protected Shape ccm2clk4outline;

	@FXML
	protected Shape ccm2clk5outline;

	@FXML
	protected Shape ccm2clk6outline;

	@FXML
	protected Shape ccm2clk7outline;

	@FXML
	protected Shape ccm3clk0outline;

	@FXML
	protected Shape ccm3clk1outline;

	@FXML
	protected Shape ccm3clk2outline;

	@FXML
	protected Shape ccm3clk3outline;

	@FXML
	protected Shape ccm3clk4outline;

	@FXML
	protected Shape ccm3clk5outline;

	@FXML
	protected Shape ccm3clk6outline;

	@FXML
	protected Shape ccm3clk7outline;

	@FXML
	protected Shape lineEclk0Result;

	@FXML
	protected Shape lineEclk1Result;

	@FXML
	protected Shape lineEclk2Result;
	
	/**
	 * Texts are rebuilt from each label's own fx:id by setTimTxt, so the id doubles as a template.
	 */
	@FXML
	protected Label lblTim0;
	
	@FXML
	protected Label lblTim1;
	
	@FXML
	protected Label lblTim2;
	
	@FXML
	protected Label lblTim3;
	
	@FXML
	protected Label lblTim4;
	
	@FXML
	protected Label lblTim5;
	
	@FXML
	protected Label lblTim6;
	
	@FXML
	protected Label lblTim7;
	/**
	 * Kept disabled until the ccm0clk7 output socket reports itself enabled.
	 */
	@FXML
	protected TextField ccm0clksignal7;
	@FXML
	protected Rectangle ccmBox;

	/**
	 * Socket "ccm0clk7" of the CCM0 child; null until initializeOption runs, so initializeUI needs
	 * it to have run first.
	 */
	private IOutputSocket outputSocket;
	/**
	 * Sets each label's text to its fx:id with "[x]" replaced, e.g. an id "TIM[x]" with "2" gives
	 * "TIM2"; an id without "[x]" is shown unchanged, and a label with no id throws a
	 * NullPointerException.
	 */
	private void setTimTxt(String textStr){
		lblTim0.setText(lblTim0.getId().replace("[x]", textStr));
		lblTim1.setText(lblTim1.getId().replace("[x]", textStr));
		lblTim2.setText(lblTim2.getId().replace("[x]", textStr));
		lblTim3.setText(lblTim3.getId().replace("[x]", textStr));
		lblTim4.setText(lblTim4.getId().replace("[x]", textStr));
		lblTim5.setText(lblTim5.getId().replace("[x]", textStr));
		lblTim6.setText(lblTim6.getId().replace("[x]", textStr));
		lblTim7.setText(lblTim7.getId().replace("[x]", textStr));
	}
	/**
	 * Resets ccm0Clk7toClk6Sel to hidden and ccmline and ccmBox to shown, then lets the branch for
	 * the current combo value override them. If the value matches none of "CCM0" to "CCM3", such
	 * as null, only this reset happens and the sub-views keep their last visibility.
	 */
	public void changeCmmShow() {
		ccm0Clk7toClk6Sel.setVisible(false);
		ccmline.setVisible(true);
		ccmBox.setVisible(true);
		
		// CCM0 is the one case that shows the clk7-to-clk6 selector line and hides ccmline and
		// ccmBox again, reversing the defaults set above.
		if ("CCM0".equals(ccmPanelCmb.getValue())) {
			ccm0View.setVisible(true);
			ccm1View.setVisible(false);
			ccm2View.setVisible(false);
			ccm3View.setVisible(false);
			setCCM0LineVisible(true);
			setCCM1LineVisible(false);
			setCCM2LineVisible(false);
			setCCM3LineVisible(false);
			ccm0Clk7toClk6Sel.setVisible(true);

			// No cls label exists for CCM0, so all three are hidden; each later branch shows only
			// the one that matches its index.
			cls1Clk.setVisible(false);
			cls2Clk.setVisible(false);
			cls3Clk.setVisible(false);
			ccmline.setVisible(false);
			ccmBox.setVisible(false);
			setTimTxt("0");
		}
		if ("CCM1".equals(ccmPanelCmb.getValue())) {
			ccm0View.setVisible(false);
			ccm1View.setVisible(true);
			ccm2View.setVisible(false);
			ccm3View.setVisible(false);
			setCCM0LineVisible(false);
			setCCM1LineVisible(true);
			setCCM2LineVisible(false);
			setCCM3LineVisible(false);

			cls1Clk.setVisible(true);
			cls2Clk.setVisible(false);
			cls3Clk.setVisible(false);
			setTimTxt("1");
		}
		if ("CCM2".equals(ccmPanelCmb.getValue())) {
			ccm0View.setVisible(false);
			ccm1View.setVisible(false);
			ccm2View.setVisible(true);
			ccm3View.setVisible(false);
			setCCM0LineVisible(false);
			setCCM1LineVisible(false);
			setCCM2LineVisible(true);
			setCCM3LineVisible(false);
			cls1Clk.setVisible(false);
			cls2Clk.setVisible(true);
			cls3Clk.setVisible(false);
			setTimTxt("2");
		}
		if ("CCM3".equals(ccmPanelCmb.getValue())) {
			ccm0View.setVisible(false);
			ccm1View.setVisible(false);
			ccm2View.setVisible(false);
			ccm3View.setVisible(true);
			setCCM0LineVisible(false);
			setCCM1LineVisible(false);
			setCCM2LineVisible(false);
			setCCM3LineVisible(true);
			cls1Clk.setVisible(false);
			cls2Clk.setVisible(false);
			cls3Clk.setVisible(true);
			setTimTxt("3");
		}
	}

	/**
	 * The four setCCMnLineVisible helpers each toggle one CCM's eight outline shapes together;
	 * changeCmmShow always calls all four so exactly one set stays visible.
	 */
	private void setCCM0LineVisible(boolean b) {
		ccm0clk0outline.setVisible(b);
		ccm0clk1outline.setVisible(b);
		ccm0clk2outline.setVisible(b);
		ccm0clk3outline.setVisible(b);
		ccm0clk4outline.setVisible(b);
		ccm0clk5outline.setVisible(b);
		ccm0clk6outline.setVisible(b);
		ccm0clk7outline.setVisible(b);
	}

	private void setCCM1LineVisible(boolean b) {
		ccm1clk0outline.setVisible(b);
		ccm1clk1outline.setVisible(b);
		ccm1clk2outline.setVisible(b);
		ccm1clk3outline.setVisible(b);
		ccm1clk4outline.setVisible(b);
		ccm1clk5outline.setVisible(b);
		ccm1clk6outline.setVisible(b);
		ccm1clk7outline.setVisible(b);
	}

	private void setCCM2LineVisible(boolean b) {
		ccm2clk0outline.setVisible(b);
		ccm2clk1outline.setVisible(b);
		ccm2clk2outline.setVisible(b);
		ccm2clk3outline.setVisible(b);
		ccm2clk4outline.setVisible(b);
		ccm2clk5outline.setVisible(b);
		ccm2clk6outline.setVisible(b);
		ccm2clk7outline.setVisible(b);
	}

	private void setCCM3LineVisible(boolean b) {
		ccm3clk0outline.setVisible(b);
		ccm3clk1outline.setVisible(b);
		ccm3clk2outline.setVisible(b);
		ccm3clk3outline.setVisible(b);
		ccm3clk4outline.setVisible(b);
		ccm3clk5outline.setVisible(b);
		ccm3clk6outline.setVisible(b);
		ccm3clk7outline.setVisible(b);
	}

	/**
	 * Runs the base setup first, then each child CCM controller. It looks up the "CCM0" child of
	 * the allocatable to get its ccm0clk7 socket, and finally binds every diagram box to the same
	 * allocatable and to this controller.
	 */
	public void initializeOption(IAllocatableOptionSource optionSource) {
		super.initializeOption(optionSource);
		this.ccm0ViewController.initializeOption(optionSource);
		this.ccm1ViewController.initializeOption(optionSource);
		this.ccm2ViewController.initializeOption(optionSource);
		this.ccm3ViewController.initializeOption(optionSource);

		// getChild and getAdapter results are used without a null check, so a missing "CCM0" child
		// or adapter ends in a NullPointerException here or on the next line.
		IAllocatableOptionSource ccm0OptionSource = optionSource.getAllocatable().getChild(
			"CCM0").getAdapter(IAllocatableOptionSource.class);

		this.outputSocket = ccm0OptionSource.getOutputSocket("ccm0clk7");
		
		for(GTMVBox vBox : getAllVBox()){
			vBox.setAllocatable(optionSource.getAllocatable());
			vBox.setControllerHelper(this);
		}
	}

	/**
	 * Base and child UI setup run before the listener is attached; outputSocket must already be
	 * set by initializeOption.
	 */
	protected void initializeUI() {
		super.initializeUI();
		this.ccm0ViewController.initializeUI();
		this.ccm1ViewController.initializeUI();
		this.ccm2ViewController.initializeUI();
		this.ccm3ViewController.initializeUI();

		// Only changes of the socket's enabled state reach this listener. Until the first change,
		// the text field keeps the disabled state set in initialize.
		this.outputSocket.addEnableListener(new IOutputSocketEnableListener() {
			public void enableChanged(OutputSocketEnableEvent event) {
				if (event.getOutputSocket().getEnabled()) {
					ccm0clksignal7.setDisable(false);
				} else {
					ccm0clksignal7.setDisable(true);
				}
			}
		});

	}

	public String getCCMValue() {
		return ccmPanelCmb.getValue();
	}

	/**
	 * Calls changeCmmShow directly, so the panels follow the new value without depending on any
	 * combo event.
	 */
	public void setCCMValue(String value) {
		ccmPanelCmb.setValue(value);
		changeCmmShow();
	}

	/**
	 * One shared press point for all four title panes; a press on any of them overwrites it.
	 */
	final ObjectProperty<Point2D> lastMouseCoordinates = new SimpleObjectProperty<Point2D>();

	/**
	 * Wires press and drag handlers so that dragging the given pane pans the scroll pane in both
	 * axes.
	 */
	public void initializeSubPanelMouseDragged(Pane panel) {
		panel.setOnMousePressed(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent mouseEvent) {
				// Coordinates are in the pane's local space and are stored only on press, so every
				// drag event measures its offset from this point, not from the previous drag
				// event.
				lastMouseCoordinates.set(new Point2D(mouseEvent.getX(), mouseEvent.getY()));

			}
		});
		/* Dragging the panel scrolls the surrounding scroll pane */
		panel.setOnMouseDragged(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent mouseEvent) {
				// A drag before any press on a wired pane would find this property empty and throw
				// a NullPointerException.
				double deltaX = mouseEvent.getX() - lastMouseCoordinates.get().getX();

				// Dividing by 6 damps the pan. Each further drag event applies the whole offset
				// from the press point again, so holding the mouse away from that point keeps
				// scrolling.
				deltaX = deltaX / 6;
				// extraWidth is how much wider the content is than the viewport; zero or less
				// means nothing to scroll, and skipping that case also avoids dividing by zero.
				double extraWidth = stackPane.getLayoutBounds().getWidth()
						- scrollPane.getViewportBounds().getWidth();

				if (extraWidth > 0) {
					// Converts pixels to scroll units. With content 1600 and viewport 1000,
					// extraWidth is 600; with Hmin 0 and Hmax 1, a 60 px move gives deltaX 10 and
					// deltaH about 0.0167, so Hvalue 0.5 becomes about 0.483. Subtracting makes
					// the content follow the pointer.
					double deltaH = deltaX * (scrollPane.getHmax() - scrollPane.getHmin())
							/ extraWidth;
					double desiredH = scrollPane.getHvalue() - deltaH;
					// Clamped between 0 and Hmax, not Hmin, so the result stays in range only when
					// Hmin is 0.
					scrollPane.setHvalue(Math.max(0, Math.min(scrollPane.getHmax(), desiredH)));
				}

				// The vertical pass repeats the horizontal one with heights and the V range.
				double deltaY = mouseEvent.getY() - lastMouseCoordinates.get().getY();

				deltaY = deltaY / 6;
				double extraHeight = stackPane.getLayoutBounds().getHeight()
						- scrollPane.getViewportBounds().getHeight();
				if (extraHeight > 0) {
					double deltaV = deltaY * (scrollPane.getVmax() - scrollPane.getVmin())
							/ extraHeight;
					double desiredV = scrollPane.getVvalue() - deltaV;
					scrollPane.setVvalue(Math.max(0, Math.min(scrollPane.getVmax(), desiredV)));
				}

			}
		});

	}

	/**
	 * The FXML loader calls this after injecting the fields. It fills the combo, selects CCM0 and
	 * shows only the first sub-view. It then wires panning on every sub-view's title pane and
	 * gives each child controller this controller as its parent.
	 */
	public void initialize(URL location, ResourceBundle resources) {
		ObservableList<String> combolist = FXCollections.observableArrayList();
		combolist.add("CCM0");
		combolist.add("CCM1");
		combolist.add("CCM2");
		combolist.add("CCM3");
		ccmPanelCmb.setItems(combolist);
		ccmPanelCmb.setValue("CCM0");

		ccm0View.setVisible(true);
		ccm1View.setVisible(false);
		ccm2View.setVisible(false);
		ccm3View.setVisible(false);

		initializeSubPanelMouseDragged(ccm0ViewController.getTitlePane());
		initializeSubPanelMouseDragged(ccm1ViewController.getTitlePane());
		initializeSubPanelMouseDragged(ccm2ViewController.getTitlePane());
		initializeSubPanelMouseDragged(ccm3ViewController.getTitlePane());

		this.ccm0ViewController.setParentController(this);
		this.ccm1ViewController.setParentController(this);
		this.ccm2ViewController.setParentController(this);
		this.ccm3ViewController.setParentController(this);
		// Matches what the CCM0 branch of changeCmmShow would set, without calling it; the outline
		// shapes keep their FXML visibility until changeCmmShow first runs.
		setTimTxt("0");
		
		ccm0Clk7toClk6Sel.setVisible(true);
		// Disabled at start; the socket listener attached in initializeUI turns it on later.
		ccm0clksignal7.setDisable(true);
		cls1Clk.setVisible(false);
		cls2Clk.setVisible(false);
		cls3Clk.setVisible(false);
		// warningLabel starts hidden; nothing in this controller shows it again.
		warningLabel.setVisible(false);
		ccmline.setVisible(false);
		ccmBox.setVisible(false);
	}

	

	/**
	 * Builds a new array of every connector and outline shape on each call. A Shape field left out
	 * of this list is not returned.
	 */
	@Override
	public Shape[] getAllLine() {
		return new javafx.scene.shape.Shape[] { clk0SwitcherToclk0, clk1SwitcherToclk1,
			clk2SwitcherToclk2, clk3SwitcherToclk3, clk4SwitcherToclk4, clk5SwitcherToclk5,
			clk6SwitcherToclk6, clk7SwitcherToclk7, clk8SwitcherToclk8, eClk0Toclk8Switcher,
			eClk1Toclk0Switcherline, eClk1Toclk1Switcherline, eClk1Toclk2Switcherline,
			eClk1Toclk3Switcherline, eClk1Toclk4Switcherline, eClk1Toclk5Switcherline,
			eClk1Toclk6Switcherline, eClk1Toclk7Switcherline, clbClkToclk0Switcherline,
			clbClkToclk1Switcherline, clbClkToclk2Switcherline, clbClkToclk3Switcherline,
			clbClkToclk4Switcherline, clbClkToclk5Switcherline, clbClkToclk6Switcherline,
			clbClkToclk7Switcherline, clsClkToclbClk, clsClkToclk8Switcher,
			clbClkToeClk0, clbClkToeClk1, clbClkToeClk2, clk8Toccmclk7Switcher, ccm0Clk7toClk6Sel,
			ccm0Clk7stoClk6, clk8Toccmclk6Switcher, clk8Toccmclk5Switcher, clk8Toccmclk4Switcher,
			clk8Toccmclk3Switcher, clk8Toccmclk2Switcher, clk8Toccmclk1Switcher,
			clk8Toccmclk0Switcher, clk7Toccmclk7Switcher, clk6SelToccmclk6Switcher,
			clk5Toccmclk5Switcher, clk4Toccmclk4Switcher, clk3Toccmclk3Switcher,
			clk2Toccmclk2Switcher, clk1Toccmclk1Switcher, clk0Toccmclk0Switcher,

			ccm0clk0outline, ccm0clk1outline, ccm0clk2outline, ccm0clk3outline, ccm0clk4outline,
			ccm0clk5outline, ccm0clk6outline, ccm0clk7outline,

			ccm1clk0outline, ccm1clk1outline, ccm1clk2outline, ccm1clk3outline, ccm1clk4outline,
			ccm1clk5outline, ccm1clk6outline, ccm1clk7outline,

			ccm2clk0outline, ccm2clk1outline, ccm2clk2outline, ccm2clk3outline, ccm2clk4outline,
			ccm2clk5outline, ccm2clk6outline, ccm2clk7outline,

			ccm3clk0outline, ccm3clk1outline, ccm3clk2outline, ccm3clk3outline, ccm3clk4outline,
			ccm3clk5outline, ccm3clk6outline, ccm3clk7outline, lineEclk0Result, lineEclk1Result,
			lineEclk2Result, clk6Toclk6SelSwitcher };
	}
	
	/**
	 * The 27 diagram boxes. initializeOption and getAllVbox both read this one list, so a new box
	 * must be added here to be bound and looked up.
	 */
	private GTMVBox[] getAllVBox(){
		return new GTMVBox[]{ clk0Switcher, clk1Switcher, clk2Switcher, clk3Switcher, clk4Switcher,
				clk5Switcher, clk6Switcher, clk7Switcher, clk8Switcher, clbClk, externalClock2,
				externalClock1, externalClock0, clsClk, clk0Vbox, clk1Vbox, clk2Vbox, clk3Vbox,
				clk4Vbox, clk5Vbox, clk6Vbox, clk7Vbox, clk8Vbox, eclk0GtmVbox, eclk1GtmVbox,
				eclk2GtmVbox, clk6SelSwitcher };
	}
	/**
	 * Keys each box by its fx:id in a new map on each call. Two boxes with the same id keep only
	 * the later one in array order, and a box without an id is stored under a null key.
	 */
	public Map<String,GTMVBox> getAllVbox(){
		Map<String,GTMVBox> map = new HashMap<>();
		for(GTMVBox vbox:getAllVBox()){
			map.put(vbox.getId(), vbox);
		}
		return map;
	}

	/**
	 * Returns the same combo value as getCCMValue, null if nothing is selected.
	 */
	public String getCurrentCCM(){
		return ccmPanelCmb.getValue();
	}
}
