/*
 * Shows the colour legend for the device top view as rows of coloured rectangles and labels
 * injected from FXML. After injection, initialize collapses the colour-setting pane, fills each
 * rectangle from the pin colour preferences, registers a handler for preference-update events and
 * shows the pin status rows. The update...Legend methods switch which rows are visible by
 * rebuilding legendLayout's children from a fixed list of boxes. The inner handler repaints the
 * same rectangles when the pin preference topic fires, so rows that are hidden still show current
 * colours when they are added back.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import org.osgi.service.event.Event;

/**
 * This <code>DeviceLegend</code> class supports shows legend of device figure
 * have been in Device top view for application
 * 
 * 
 */
public class DeviceLegend implements IModelMonitor
{
	@FXML
	private Label highlightedPin, inuserPin, warningPin, conflictPin;
	@FXML
	private GridPane deviceLegendGrid;
	@FXML
	private Rectangle highlightedRec, inuserRec, warningRec, conflictRec;
	@FXML
	private TitledPane deviceLegendTitlePane;
	@FXML
	private VBox deviceLegendVBox;
	@FXML
	private FlowPane legendLayout;
	@FXML
	private StackPane layout;
	@FXML
	private TitledPane inputTitledPane;
	@FXML
	private Label systemPin, timerPin, communicationPin, analogPin, portPin, graphicsPin, audioPin, inputPin,
			outputPin, inOutPin, otherPin, settingLink;
	@FXML
	private Rectangle systemRec, timerRec, commRec, analogRec, portRec, graphicsRec, audioRec, inputRec, outputRec,
			inOutRec, readOnlyRec, otherRec;
	@FXML
	private Label readOnlyPin;
	/**
	 * These boxes are the rows that the legend methods move in and out of legendLayout; a box left
	 * out stays detached but keeps its rectangle's fill.
	 */
	@FXML
	private HBox highlightedBox, inuserBox, warningBox, conflictBox, systemBox, timerBox, commBox, analogBox, portBox,
			graphicsBox, audioBox, inputBox, outputBox, inOutBox, readOnlyBox, otherBox, settingLinkBox;

	// Model change monitor
	private AbstractEventHandler preferenceUpdateHandler;

	@FXML
	public void initialize()
	{
		inputTitledPane.setExpanded(false);
		inputTitledPane.setText(Messages.Pins_ColorSetting);
		initializeAllColorPicker();
		startMonitorModel();
		defaultLegend();
	}

	/**
	 * Reads one preference key per rectangle and applies it only when PreferenceUtil returns a
	 * colour; on null the rectangle keeps its FXML fill. Key names and field names do not always
	 * match: "usedPin" paints inuserRec, "connectivityPin" paints commRec and "othersPin" paints
	 * otherRec. PreferenceUpdateHandler.handleEvent repeats this exact mapping, so a key change
	 * here must also be made there.
	 */
	protected void initializeAllColorPicker()
	{
		Color color;
		color = PreferenceUtil.getColor("usedPin");
		if (color != null)
		{
			inuserRec.setFill(color);
		}
		color = PreferenceUtil.getColor("hihglightedPin");
		if (color != null)
		{
			highlightedRec.setFill(color);
		}
		color = PreferenceUtil.getColor("warningPin");
		if (color != null)
		{
			warningRec.setFill(color);
		}
		color = PreferenceUtil.getColor("conflictPin");
		if (color != null)
		{
			conflictRec.setFill(color);
		}
		color = PreferenceUtil.getColor("systemPin");
		if (color != null)
		{
			systemRec.setFill(color);
		}
		color = PreferenceUtil.getColor("timerPin");
		if (color != null)
		{
			timerRec.setFill(color);
		}
		color = PreferenceUtil.getColor("analogPin");
		if (color != null)
		{
			analogRec.setFill(color);
		}
		color = PreferenceUtil.getColor("connectivityPin");
		if (color != null)
		{
			commRec.setFill(color);
		}
		color = PreferenceUtil.getColor("portPin");
		if (color != null)
		{
			portRec.setFill(color);
		}
		color = PreferenceUtil.getColor("graphicsPin");
		if (color != null)
		{
			graphicsRec.setFill(color);
		}
		color = PreferenceUtil.getColor("audioPin");
		if (color != null)
		{
			audioRec.setFill(color);
		}
		color = PreferenceUtil.getColor("inputPin");
		if (color != null)
		{
			inputRec.setFill(color);
		}
		color = PreferenceUtil.getColor("outputPin");
		if (color != null)
		{
			outputRec.setFill(color);
		}
		color = PreferenceUtil.getColor("inOutPin");
		if (color != null)
		{
			inOutRec.setFill(color);
		}
		color = PreferenceUtil.getColor("readOnlyPin");
		if (color != null)
		{
			readOnlyRec.setFill(color);
		}
		color = PreferenceUtil.getColor("othersPin");
		if (color != null)
		{
			otherRec.setFill(color);
		}
	}

	/**
	 * Update pin status legend
	 */
	protected void updatePinStatusLegend()
	{
		// Clearing first is required because the same boxes are reused by every layout, and a
		// JavaFX children list rejects a node it already contains.
		legendLayout.getChildren().clear();
		// Pin status layout: highlight, in-use, warning, conflict and read-only rows; every layout
		// begins with the highlight row and ends with the setting-link row.
		legendLayout.getChildren()
				.addAll(new Node[] { highlightedBox, inuserBox, warningBox, conflictBox, readOnlyBox, settingLinkBox });
	}

	/**
	 * Update pin function legend
	 */
	protected void updatePinFunctionLegend()
	{
		legendLayout.getChildren().clear();
		// Function categories from system through audio plus other, with no status rows apart from
		// the highlight row.
		legendLayout.getChildren().addAll(new Node[] { highlightedBox, systemBox, timerBox, commBox, analogBox, portBox,
				graphicsBox, audioBox, otherBox, settingLinkBox });
	}

	/**
	 * Update I/O legend
	 */
	protected void updateIODirectionLegend()
	{
		legendLayout.getChildren().clear();
		// Direction rows only: input, output and in/out, between the highlight and setting-link
		// rows.
		legendLayout.getChildren().addAll(new Node[] { highlightedBox, inputBox, outputBox, inOutBox, settingLinkBox });
	}

	/**
	 * Update I/O legend
	 */
	protected void updateIODirInOuterPadLegend()
	{
		legendLayout.getChildren().clear();
		// Combines all status rows, all function-category rows and the read-only row; it shows no
		// input, output or in/out rows.
		legendLayout.getChildren().addAll(new Node[] { highlightedBox, inuserBox, warningBox, conflictBox, systemBox,
				timerBox, commBox, analogBox, portBox, graphicsBox, audioBox, otherBox, readOnlyBox, settingLinkBox });
	}

	/**
	 * Default pin status legend
	 */
	protected void defaultLegend()
	{
		// The pin status layout is the one shown right after initialize.
		updatePinStatusLegend();
	}

	public Label getSettingLink()
	{
		return settingLink;
	}

	@Override
	public void startMonitorModel()
	{
		// The null check stops repeated calls from registering a second handler with the bundle
		// context.
		if (preferenceUpdateHandler == null)
		{
			preferenceUpdateHandler = new PreferenceUpdateHandler();
			preferenceUpdateHandler.register(Activator.getDefault().getBundle().getBundleContext());
		}
	}

	@Override
	public void stopMonitorModel()
	{
		// Unregisters only if a handler was created, and leaves the field set, so a later
		// startMonitorModel call does not register it again.
		if (preferenceUpdateHandler != null)
		{
			preferenceUpdateHandler.unregister();
		}
	}

	private class PreferenceUpdateHandler extends AbstractEventHandler
	{

		public PreferenceUpdateHandler()
		{
			// Subscribes to the pin preference-update topic only.
			super(null, new String[] { "com/velrator/smc/ui/onpreferenceupdate/pin" }, false);
		}

		@Override
		public void handleEvent(Event event)
		{
			// All pin status color setting
			Color color;
			// Re-reads the same keys as initializeAllColorPicker and repaints the rectangles,
			// including those whose rows are not in legendLayout right now; a null colour leaves
			// that rectangle unchanged.
			color = PreferenceUtil.getColor("usedPin");
			if (color != null)
			{
				inuserRec.setFill(color);
			}
			color = PreferenceUtil.getColor("hihglightedPin");
			if (color != null)
			{
				highlightedRec.setFill(color);
			}
			color = PreferenceUtil.getColor("warningPin");
			if (color != null)
			{
				warningRec.setFill(color);
			}
			color = PreferenceUtil.getColor("conflictPin");
			if (color != null)
			{
				conflictRec.setFill(color);
			}
			color = PreferenceUtil.getColor("systemPin");
			if (color != null)
			{
				systemRec.setFill(color);
			}
			color = PreferenceUtil.getColor("timerPin");
			if (color != null)
			{
				timerRec.setFill(color);
			}
			color = PreferenceUtil.getColor("analogPin");
			if (color != null)
			{
				analogRec.setFill(color);
			}
			color = PreferenceUtil.getColor("connectivityPin");
			if (color != null)
			{
				commRec.setFill(color);
			}
			color = PreferenceUtil.getColor("portPin");
			if (color != null)
			{
				portRec.setFill(color);
			}
			color = PreferenceUtil.getColor("graphicsPin");
			if (color != null)
			{
				graphicsRec.setFill(color);
			}
			color = PreferenceUtil.getColor("audioPin");
			if (color != null)
			{
				audioRec.setFill(color);
			}
			color = PreferenceUtil.getColor("inputPin");
			if (color != null)
			{
				inputRec.setFill(color);
			}
			color = PreferenceUtil.getColor("outputPin");
			if (color != null)
			{
				outputRec.setFill(color);
			}
			color = PreferenceUtil.getColor("inOutPin");
			if (color != null)
			{
				inOutRec.setFill(color);
			}
			color = PreferenceUtil.getColor("readOnlyPin");
			if (color != null)
			{
				readOnlyRec.setFill(color);
			}
			color = PreferenceUtil.getColor("othersPin");
			if (color != null)
			{
				otherRec.setFill(color);
			}
		}
	}
}
