/*
 * Builds an SWT settings panel for an IIC master channel and links its widgets to the component's
 * options. The constructor lays out four groups: the operation clock, the transfer rate, the
 * interrupt priority and three callback check boxes. Each starts with fixed text and items.
 * initializeOption then fetches seven options by id from the allocatable's
 * IAllocatableOptionSource. initializeUI passes each widget and its option to a binding class, and
 * because it reads the option fields it has to run after initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class IICmasterComposite extends AbstractComposite {
	
	/**
	 * Widgets of the clock group; both combos are read-only and start with a single fixed item.
	 */
	protected Group grpPrescalerSetting;
	protected Label lblCkClockSource;
	protected Combo cmbCk;
	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;
	
	protected Group grpOperationMode;
	protected Label lblTransferClock;
	protected Text txtTransferClock;
	protected Label lblUnit;
	protected Label lblActual;
	
	protected Group grpInterrupt;
	protected Label lblInterrupt;
	protected Combo cmbInterrupt;

	protected Group grpCallback;
	protected Button chkTransmitCallback;
	protected Button chkReceiveCallback;
	protected Button chkErrorCallback;
	
	/**
	 * Pixel widths measured in the constructor: comboItemWidth is the rendered width of
	 * firstColWidthStr and firstColWidth is twice that minus 30, so a 100 px string gives 170 and
	 * 100. The field initialiser sets firstColWidthStr before the constructor body measures it.
	 */
	private int firstColWidth;
	private int comboItemWidth;
	private String firstColWidthStr = Messages.controlWidth;

	// Option interface
	private IOption optCk;
	/**
	 * Like optCk, these stay null until initializeOption runs.
	 */
	private IOption optPrescaler;
	private IOption optTransferClock;
	private IOption optInterrupt;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optErrorCallback;
	
	public IICmasterComposite(Composite parent, int style) {
		super(parent, style);
		
		// get width from current parent for group of control
		GC gc = new GC(parent);
		// The temporary GC is created on the parent, so it measures the text in the parent's font.
		firstColWidth = (gc.textExtent(firstColWidthStr).x*2)-30;
		comboItemWidth = gc.textExtent(firstColWidthStr).x;		
		// A GC holds a native graphics resource, so it is disposed as soon as both widths are
		// taken.
		gc.dispose();

		// One column, so each group gets its own row and fills the width.
		this.setLayout(new GridLayout(1, false));
		{
			
			{ // Prescaler configuration
				grpPrescalerSetting = new Group(this, SWT.NONE);
				grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpPrescalerSetting.setText(Messages.grpclk);
				{
					// Three columns: the first row is the operation-clock label and a combo
					// spanning two cells; the second is the clock-source label, its combo and the
					// actual-value label.
					GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
					grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
					
					lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
					GridData gdlblCkClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblCkClockSource.widthHint = firstColWidth;
					lblCkClockSource.setLayoutData(gdlblCkClockSource);
					lblCkClockSource.setText("Operation clock");
					cmbCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
					GridData gdcomCk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gdcomCk.widthHint = comboItemWidth;
					cmbCk.setLayoutData(gdcomCk);
					// With one item present, select(0) shows a value before any binding exists.
					cmbCk.setItems(new String[] { "CK00"});
					cmbCk.select(0);
					lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
					GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblClockSource.widthHint = firstColWidth;
					lblClockSource.setLayoutData(gdlblClockSource);
					lblClockSource.setText("Clock source");
					comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
					GridData gdcomclockck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdcomclockck.widthHint = comboItemWidth;
					comclockck.setLayoutData(gdcomclockck);
					comclockck.setItems(new String[] { "fCLK" });
					comclockck.select(0);
					lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
					GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					// Indented 25 px and allowed to grab spare width as the last cell of its row.
					gdlblckactualValue.horizontalIndent = 25;
					gdlblckactualValue.widthHint = firstColWidth;
					lblckactualValue.setLayoutData(gdlblckactualValue);
					lblckactualValue.setText(Messages.lblClkActual);
				}
			}
		}

		// Built with the caller's style rather than SWT.NONE, as are the interrupt and callback
		// groups; its four columns hold label, rate text, unit and actual value on one row.
		grpOperationMode = new Group(this, style);
		grpOperationMode.setText(Messages.grpTransfer);
		grpOperationMode.setLayout(new GridLayout(4, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		{
			lblTransferClock = new Label(grpOperationMode, SWT.NONE);
			GridData gdlblTransferClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblTransferClock.widthHint = firstColWidth;
			lblTransferClock.setLayoutData(gdlblTransferClock);
			lblTransferClock.setText("Transfer rate");
			txtTransferClock = new Text(grpOperationMode, SWT.BORDER);
			GridData gdtxtTransferClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// 17 px wider than the combos, e.g. 117 px for a 100 px measure.
			gdtxtTransferClock.widthHint = comboItemWidth + 17;
			txtTransferClock.setLayoutData(gdtxtTransferClock);
			// Starting text before initializeUI binds this field to the transfer-rate option's
			// "input" item.
			txtTransferClock.setText("100000");
			lblUnit = new Label(grpOperationMode, SWT.NONE);
			GridData gdlblUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblUnit.horizontalIndent = 25;
			gdlblUnit.widthHint = 50;
			lblUnit.setLayoutData(gdlblUnit);
			lblUnit.setText("(bps)");
			// A system colour belongs to the Display, so it is not disposed here.
			lblUnit.setForeground(lblUnit.getDisplay().getSystemColor(
					SWT.COLOR_LINK_FOREGROUND));
			lblActual = new Label(grpOperationMode, SWT.NONE);
			GridData gdlblBaudActual = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdlblBaudActual.widthHint = 250;
			lblActual.setLayoutData(gdlblBaudActual);
			lblActual.setText(Messages.lblActualValue);
		}

		grpInterrupt = new Group(this, style);
		grpInterrupt.setText(Messages.grpInterrupt);
		// Two equal-width columns hold the priority label and its combo; the combo is given no
		// items here.
		grpInterrupt.setLayout(new GridLayout(2, true));
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		{
			lblInterrupt = new Label(grpInterrupt, SWT.NONE);
			GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblInterrupt.widthHint = firstColWidth;
			lblInterrupt.setLayoutData(gdlblInterrupt);
			lblInterrupt.setText("Transter end interrupt priority");
			cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);
			GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbInterrupt.widthHint = comboItemWidth;
			cmbInterrupt.setLayoutData(gdcmbInterrupt);
		}
		// group callback
		grpCallback = new Group(this, style);
		grpCallback.setText(Messages.grpCallback);
		// Three equal columns put the three check boxes on one row; the error box has no layout
		// data and takes default sizing.
		grpCallback.setLayout(new GridLayout(3, true));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		{
			chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
			GridData gdTransmitCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdTransmitCallback.widthHint = firstColWidth;
			chkTransmitCallback.setLayoutData(gdTransmitCallback);
			chkTransmitCallback.setText("Master transmission end");
			
			chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
			GridData gdReceiveCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdReceiveCallback.widthHint = firstColWidth;
			chkReceiveCallback.setLayoutData(gdReceiveCallback);
			chkReceiveCallback.setText("Master reception end");
			
			chkErrorCallback = new Button(grpCallback, SWT.CHECK);
			chkErrorCallback.setText("Master error");
		}
	}

	@Override
	protected void initializeOption() {
		// initializeUI calls getItem on optTransferClock and on the three callback options, so
		// those four lookups must not return null.
		IAllocatableOptionSource optionSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.optCk = optionSource.getOption("Operation");
		this.optPrescaler = optionSource.getOption("Prescaler");
		this.optTransferClock = optionSource.getOption("transferRate");
		this.optInterrupt = optionSource.getOption("Interrupt");
		this.optTxCallback = optionSource.getOption("txCallback");
		this.optRxCallback = optionSource.getOption("rxCallback");
		this.optErrorCallback = optionSource.getOption("errorCallback");
	}

	@Override
	protected void initializeUI() {
		// replace title with actual channel
		String unit = this.getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
		// Replaces every "[#n0]" in the clock group's title with the Level0 channel, then every
		// "[#n1]" with the Level1 channel. A title without the tokens is left unchanged.
		// String.replace throws on a null replacement, so both channels must be non-null.
		this.grpPrescalerSetting.setText(this.grpPrescalerSetting.getText().replace(
				"[#n0]", unit));
		this.grpPrescalerSetting.setText(this.grpPrescalerSetting.getText().replace(
				"[#n1]", channel));
		// The name label and the combo of each clock row share one option, and the actual-value
		// label also reads optPrescaler.
		new LabelTextBindingToOptionName(this.lblCkClockSource, this.optCk);
		new LabelTextBindingToOptionName(this.lblClockSource, this.optPrescaler);
		new ComboBindingOption(this.cmbCk, this.optCk);
		new ComboBindingOption(this.comclockck, this.optPrescaler);
		new LabelTextBindingToOptionActualValue(this.lblckactualValue,
				this.optPrescaler);

		new LabelTextBindingToOptionName(this.lblTransferClock,
				this.optTransferClock);
		// The "input" item must implement IDynamicItem, or this cast throws ClassCastException.
		new TextBindingItem(this.txtTransferClock,
				(IDynamicItem) this.optTransferClock.getItem("input"));
		new LabelTextBindingToOptionActualValue(this.lblActual,
				this.optTransferClock);

		new LabelTextBindingToOptionName(this.lblInterrupt, this.optInterrupt);
		new ComboBindingOption(this.cmbInterrupt, this.optInterrupt);
		
		// Each check box binds to the "enable" item of its own callback option.
		new CheckButtonBindingItem(this.chkTransmitCallback, this.optTxCallback.getItem("enable"));
		new CheckButtonBindingItem(this.chkReceiveCallback, this.optRxCallback.getItem("enable"));
		new CheckButtonBindingItem(this.chkErrorCallback, this.optErrorCallback.getItem("enable"));
	}

	/**
	 * Left empty: the binding objects made in initializeUI are not kept in any field, so this
	 * class holds no reference to them.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

}
