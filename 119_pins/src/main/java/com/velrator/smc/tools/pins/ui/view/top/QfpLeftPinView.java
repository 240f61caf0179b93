/*
 * Builds the node row for one pin on the left side of a QFP package, and keeps its port name box
 * and arrow layout in step with the pin model. CreateLeftPinViewContent has to run before
 * createBinding and the direction methods, since they move shapes that it creates.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.tools.pins.ui.pinmodel.QfpPinModel;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.paint.RadialGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;

/**
 * Pin view for the left side of the package: the mirror of {@link QfpRightPinView}, with the
 * symbolic name, direction arrows, port name, then number, from left to right.
 */
public class QfpLeftPinView extends QfpPinView {
	public QfpLeftPinView(PackageViewBase base) {
		super(base);
	}

	// Create Content of pin view on left side of the MCU package
	public AnchorPane CreateLeftPinViewContent() {

		// The shapes sit along x in a 293 by 24 row: symbol name from 0 to 100, pin body from 105
		// to 187, port box from 187 to 255, and the number from 251.
		pinNum = new Label();
		pinNum.setLayoutX(251.0);
		pinNum.setPrefHeight(24.0);
		pinNum.setPrefWidth(25.0);
		pinNum.setText(null);

		pincolor = new Rectangle();
		pincolor.setFill(Color.web("#81a5c6"));
		pincolor.setHeight(24.0);
		pincolor.setLayoutX(105.0);
		pincolor.setStroke(Color.BLACK);
		pincolor.setStrokeType(StrokeType.INSIDE);
		pincolor.setStrokeWidth(0.0);
		pincolor.setWidth(82.0);

		pinline = new Line();

		pinline.setEndX(-62.0);
		pinline.setLayoutX(170.5);
		pinline.setLayoutY(11.78);
		pinline.setStartX(4.5);
		pinline.setStrokeMiterLimit(2.0);

				// Both arrows use the same triangle outline, shrunk to about a fifth by the scale
				// factors and told apart by their rotation and position.
				inputpin = new Polygon(new double[] { -50.0, 40.0, 50.0, 40.0, 0.0, -60.0 });
		inputpin.setLayoutX(164.05);
		inputpin.setLayoutY(19.0);
		inputpin.setRotate(-29.6);
		inputpin.setScaleX(0.2);
		inputpin.setScaleY(0.17);
		inputpin.setStroke(Color.BLACK);
		inputpin.setStrokeType(StrokeType.INSIDE);
		inputpin.setStrokeWidth(2.0);

		// Both stops are black, so the gradient fills the arrow with plain black.
		Stop[] inputPinStops = new Stop[] { new Stop(0, Color.BLACK), new Stop(1, Color.BLACK) };
		RadialGradient inputPinRadialGradient = new RadialGradient(0, 0, 0.4, 0.7619047619047619, 0.5, true, null,
				inputPinStops);
		inputpin.setFill(inputPinRadialGradient);

		outputpin = new Polygon(new double[] { -50.0, 40.0, 50.0, 40.0, 0.0, -60.0 });
		outputpin.setLayoutX(115.0);
		outputpin.setLayoutY(21.5);
		outputpin.setRotate(-90.0);
		outputpin.setScaleX(0.2);
		outputpin.setScaleY(0.17);
		outputpin.setStroke(Color.BLACK);
		outputpin.setStrokeType(StrokeType.INSIDE);
		outputpin.setStrokeWidth(2.0);

		Stop[] outputPinStops = new Stop[] { new Stop(0, Color.BLACK), new Stop(1, Color.BLACK) };
		RadialGradient outputPinRadialGradient = new RadialGradient(0, 0, 0.5388888888888889, 0.5380952380952381, 0.5,
				true, null, outputPinStops);
		outputpin.setFill(outputPinRadialGradient);

		symName = new Label();
		symName.setLayoutX(0.0);
		symName.setPrefHeight(24.0);
		symName.setPrefWidth(100.0);
		symName.setText(null);

		portNameRec = new Rectangle();
		portNameRec.setFill(Color.WHITE);
		portNameRec.setHeight(24.0);
		portNameRec.setLayoutX(187.0);
		portNameRec.setStroke(Color.BLACK);
		portNameRec.setStrokeType(StrokeType.INSIDE);
		portNameRec.setWidth(68.0);

		portName = new Label();
		portName.setGraphicTextGap(1.0);
		portName.setLayoutX(188.0);
		portName.setPrefHeight(24.0);
		portName.setPrefWidth(62.0);
		portName.setText(null);

		// This is the hit area over the body and port box, from 108 to 255; opacity 0 hides it but
		// it can still take mouse events.
		pinclick = new Rectangle();
		pinclick.setFill(Color.DODGERBLUE);
		pinclick.setHeight(24.0);
		pinclick.setLayoutX(108.0);
		pinclick.setOpacity(0.0);
		pinclick.setStroke(Color.BLACK);
		pinclick.setStrokeType(StrokeType.INSIDE);
		pinclick.setStrokeWidth(0.0);
		pinclick.setWidth(147.0);

		// pinclick is added last, so it lies above every other child.
		anchorPane = new AnchorPane(pinNum, pincolor, pinline, inputpin, outputpin, symName, portNameRec, portName, pinclick);
		anchorPane.setPrefHeight(24.0);
		anchorPane.setPrefWidth(293.0);

		return anchorPane;

	}

	@Override
	public void createBinding(QfpPinModel model) {
		super.createBinding(model);
		// setting pin symbol name align with right
		symName.setAlignment(Pos.CENTER_RIGHT);

		// Only changes fire this listener, so until the first change the box keeps the size it was
		// given when the content was built.
		pinModel.PinIsHighlightedProperty().addListener(new ChangeListener<Paint>() {
			@Override
			public void changed(ObservableValue<? extends Paint> observable, Paint oldValue, Paint newValue) {
				// Black means not highlighted; any other paint widens the box to the left and
				// thickens its border. 179 + 76 and 187 + 68 both end at 255, so the right edge
				// stays put, and the INSIDE stroke keeps the 5-wide border within the box.
				if (pinModel.PinIsHighlightedProperty().get().equals(Color.BLACK)) {
					portNameRec.setWidth(68.0);
					portNameRec.setLayoutX(187.0);
					portNameRec.setStrokeWidth(1.0);
				} else {
					portNameRec.setWidth(76.0);
					portNameRec.setLayoutX(179.0);
					portNameRec.setStrokeWidth(5.0);
				}
			}
		});
	}

	@Override
	protected void updatePinDir() {
		super.updatePinDir();
		// Runs after the base update, so these position changes are the ones that stay.
		if (this.isHidePinDir()) {
			this.hidePinDir();
		} else {
			this.displayPinDir();
		}
	}

	@Override
	protected void hidePinDir() {
		super.hidePinDir();
		// The narrowed hit area stays over the port name box, and the name moves next to it,
		// filling the space the hidden arrows leave.
		pinclick.setLayoutX(187.0);
		symName.setTranslateX(77.0);
	}

	@Override
	protected void displayPinDir() {
		super.displayPinDir();
		// Puts the hit area and the name back where CreateLeftPinViewContent placed them.
		pinclick.setLayoutX(108.0);
		symName.setTranslateX(0.0);
	}
}
