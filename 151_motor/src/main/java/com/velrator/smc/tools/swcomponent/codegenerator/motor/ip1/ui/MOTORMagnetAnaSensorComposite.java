/*
 * Builds and drives the settings panel for an analog magnet sensor: two read-only pin combos, a
 * sampling-time text with its unit, and an actual-value label, all in a four-column group.
 * initializeOption gets options from this component's option source and from the source two levels
 * up. It also subscribes two listeners to the A/D clock input socket and checks the clock once.
 * initializeUI binds the widgets to options and to valSampleTime set there, so it must run after
 * initializeOption. The socket frequency is in Hz and is kept in adpclk as MHz; it is rechecked on
 * every value change and reported when it is below 1 MHz while the analog sensor is chosen.
 * deinitializeOption removes exactly the listeners that initializeOption added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class MOTORMagnetAnaSensorComposite  extends AbstractComposite {
	/*
	 * The option source of this component
	 */
	protected IAllocatableOptionSource options;

	/**
	 * Option source of the allocatable two levels up; only its TabNum option is read, to learn
	 * which sensor is selected.
	 */
	protected IAllocatableOptionSource sensorOption;

	private Group grpMagnet;
	private GridData gd_grpMagnet;

	private Label pinSin;

	private Label pinCos;

	private Label inputSample;

	private Label labSpace;

	private Label unitLabel;

	private Label actualValueLabel;

	private Combo sinPinCombo;
	private Combo cosPinCombo;

	private Text textNumber;
	/**
	 * Current selection of the SamplingValue option; both the sampling text and the actual-value
	 * label bind to this same item.
	 */
	private IDynamicItem valSampleTime;
	/*
	 * The fixed IOption variables used to sensor selection
	 */
	protected IOption sensorEnable;

	/**
	 * The current frequency(MHz) of the A/D clock
	 */
	protected double adpclk = 0;

	/**
	 * Message Service
	 */
	protected IMessageService messageService;

	/**
	 * The input socket that receives the A/D clock
	 */
	protected IInputSocket inputSocketADClock;
	/**
	 * Both listeners are created once with the object, so deinitializeOption can remove the very
	 * instances that initializeOption registered.
	 */
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();

	public MOTORMagnetAnaSensorComposite(Composite parent, int style) {
		super(parent, style);
		createMagnet();
	}

	/**
	 * Each grid row fills all four columns: label, combo and a two-column spacer for the pin rows;
	 * label, text, unit and actual value for the sampling row.
	 */
	protected void createMagnet(){
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginLeft = 5;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
		final GridData gd_Enc = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.setLayoutData(gd_Enc);
		/**
		 * Magnet
		 */
		this.grpMagnet = new Group(this, SWT.NONE);
		this.grpMagnet.setText(Messages.MagnetSetting);
		final GridLayout gl_grpEcd = new GridLayout(4, false);
		gl_grpEcd.horizontalSpacing = 20;
		gl_grpEcd.verticalSpacing = 7;
		gl_grpEcd.marginBottom = 5;
		this.gd_grpMagnet = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.grpMagnet.setLayoutData(this.gd_grpMagnet);
		this.grpMagnet.setLayout(gl_grpEcd);

		/*
		 * SIN-Input
		 */
		this.pinSin = new Label(this.grpMagnet, SWT.NONE);
		this.pinSin.setText(Messages.MagnetSinPin);
		this.sinPinCombo = new Combo(this.grpMagnet, SWT.READ_ONLY);
		final GridData pinComData = new GridData(4, SWT.FILL, false, false, 1, 1);
		this.sinPinCombo.setLayoutData(pinComData);

		/**
		 *  　For blank display
		 */
		final GridData group_Data = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		// An invisible label spanning two columns completes the SIN row so the COS label starts a
		// new row; a hidden control still takes its cell in GridLayout.
		this.labSpace = new Label(this.grpMagnet, SWT.NONE);
		this.labSpace.setText("1"); //$NON-NLS-1$
		this.labSpace.setLayoutData(group_Data);
		this.labSpace.setVisible(false);

		/*
		 * COS-Input
		 */
		this.pinCos = new Label(this.grpMagnet, SWT.NONE);
		this.pinCos.setText(Messages.MagnetCosPin);
		this.cosPinCombo = new Combo(this.grpMagnet, SWT.READ_ONLY);
		this.cosPinCombo.setLayoutData(pinComData);

		this.labSpace = new Label(this.grpMagnet, SWT.NONE);
		this.labSpace.setText("1"); //$NON-NLS-1$
		this.labSpace.setLayoutData(group_Data);
		this.labSpace.setVisible(false);

		/**
		 * sampling time
		 */
		this.inputSample = new Label(this.grpMagnet, SWT.NONE);
		this.inputSample.setText(Messages.MagnetSampling);
		this.textNumber = new Text(this.grpMagnet, SWT.BORDER);
		this.textNumber.setText("0.65"); //$NON-NLS-1$
		this.textNumber.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		this.unitLabel = new Label(this.grpMagnet, SWT.NONE);
		this.unitLabel.setText(Messages.Textus);
		
		/**
		 * actualvalue
		 */
		this.actualValueLabel = new Label(this.grpMagnet, SWT.NONE);
		this.actualValueLabel.setText(Messages.ActualValue); //$NON-NLS-1$
		// The actual-value text is drawn in the link foreground colour, which sets it apart from
		// the editable sampling value beside it.
		this.actualValueLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Initialize all {@link IOption} variables.
	 */
	@Override
	protected void initializeOption() {
		this.options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Both getParent calls must return non-null, or reading the TabNum source here throws a
		// NullPointerException.
		this.sensorOption = this.getAllocatable().getParent().getParent().getAdapter(IAllocatableOptionSource.class);

		// Listeners are added here and removed in deinitializeOption; the two methods must stay
		// paired so the socket keeps no stale listeners.
		this.inputSocketADClock = this.options.getInputSocket("CountingClockAD"); //$NON-NLS-1$
		this.inputSocketADClock.addInputListener(this.inputADClockInputValueListener);
		this.inputSocketADClock.addValueListener(this.inputADClockValueListener);
		//sensor
		this.sensorEnable = this.sensorOption.getOption("TabNum");
		// The selection of SamplingValue must be an IDynamicItem, or this cast throws
		// ClassCastException.
		this.valSampleTime = (IDynamicItem)this.options.getOption("SamplingValue").getSelection();

		this.messageService = Activator.getInstance().getService(IMessageService.class);
		//for check
		Double frequency = (Double)inputSocketADClock.getValue();
		this.adpclk = (double)frequency/1000000;//ADCLK
		// Checking at startup reports a clock that is already too low, without waiting for a value
		// change.
		checkS12ADclocks();
	}

	/**
	 * Initialize widgets and model binding
	 */
	@Override
	protected void initializeUI() {
		//Sin Pin
		new ComboBindingOption(this.sinPinCombo,this.options.getOption("SinPin")); //$NON-NLS-1$
		//Cos Pin
		new ComboBindingOption(this.cosPinCombo, this.options.getOption("CosPin")); //$NON-NLS-1$
		//Sampling Value
		new TextBindingItem(this.textNumber, this.valSampleTime);
		//Actual Value
		new LabelTextBindingToItemActualValue(this.actualValueLabel, this.valSampleTime);
	}

	/**
	 * Report an error if the A/D clock is below 1 MHz while the analog magnet sensor is selected
	 */
	protected void checkS12ADclocks() {
		// Both tests must hold. With 500000 Hz, adpclk is 0.5 and TabNum set to MagnetSensorAnaOut
		// sends the error; with exactly 1000000 Hz, 1.0 is not below 1, so nothing is sent.
		if(this.adpclk < 1 && sensorEnable.getSelection().getId().equals("MagnetSensorAnaOut")){
			// The two strings fill the arguments of the textE_ValidClockSource error. The message
			// is sent again on each check that fails, including repeated value changes.
			List<String> clkMsg = new ArrayList<String>();
			clkMsg.add("PCLKD");
			clkMsg.add(">=1"); //$NON-NLS-1$
			this.messageService.sendMessage(
					this.messageService.getErrorMessage(
							"textE_ValidClockSource", clkMsg.toArray(new String[0]))); //$NON-NLS-1$
		}
	}

	/**
	 * De-Initialize all {@link IOption} variables.
	 */
	@Override
	protected void deinitializeOption() {
		// Requires initializeOption to have run first, since inputSocketADClock is set only there.
		this.inputSocketADClock.removeInputListener(this.inputADClockInputValueListener);
		this.inputSocketADClock.removeValueListener(this.inputADClockValueListener);
	}

	/**
	 * De-Initialize widgets and model binding
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * The listener class used to receive the clock input
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				// When a different clock input is connected, its id becomes the socket's
				// selection; null events are ignored.
				MOTORMagnetAnaSensorComposite.this.inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * The listener class used to receive clock settings value
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null value is skipped, leaving adpclk at its last value and sending no check.
			if(MOTORMagnetAnaSensorComposite.this.inputSocketADClock.getValue() != null){
				Double frequency = (Double)MOTORMagnetAnaSensorComposite.this.inputSocketADClock.getValue();
				MOTORMagnetAnaSensorComposite.this.adpclk = (double)frequency/1000000;//ADCLK
				checkS12ADclocks();
			}
		}
	}

}
