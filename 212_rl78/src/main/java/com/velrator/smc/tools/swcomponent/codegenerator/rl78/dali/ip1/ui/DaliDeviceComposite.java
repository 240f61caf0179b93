/*
 * Builds an SWT settings form for a DALI serial interface and ties every widget to a configuration
 * option. The constructor creates stacked groups of labels, combos, text fields and check boxes,
 * with literal starting texts and widths measured from message strings. initializeOption looks up
 * the IOption objects by string id from the allocatable's option source and caches them in private
 * fields. initializeUI then pairs each widget with one of those options, or with a named item of
 * one, through binding objects. initializeUI reads fields that only initializeOption assigns, so
 * it must run after it, and both must follow the constructor because they use its widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.Messages;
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

/**
 * A concrete AbstractComposite that fills in the four initialize and deinitialize hooks. Widget
 * and width fields are protected, so subclasses can reach them, while the option fields stay
 * private to this class.
 */
public class DaliDeviceComposite extends AbstractComposite {
	
	/**
	 * Pixel width of Messages.firstColWidth, measured in the constructor with the parent's font.
	 * It is the width hint for the first-column label or check box in most groups, and twice this
	 * value, less 120, sizes the actual-baud-rate label.
	 */
	protected int firstColWidth;
	/**
	 * Pixel width of Messages.comboItemWidth. It is the width hint for the main combos: clock
	 * source, data length, edge-area mode, bit timing threshold 1 selection, collision detect mode
	 * and transmit priority.
	 */
	protected int comboItemWidth;
	/**
	 * Pixel width of Messages.secondcomboItemWidth. It is the width hint for the narrower value
	 * fields: baud rate, TxD0 low-level width, bit timing thresholds 1 and 2, and collision
	 * thresholds 1 to 3.
	 */
	protected int secondcomboItemWidth;
	/**
	 * Pixel width of Messages.secondColWidth, used as the width hint for the caption labels of the
	 * first few threshold entries. Later threshold labels in the same grid column have no hint and
	 * inherit that column width.
	 */
	protected int secondColWidth;
	/**
	 * Pixel width of Messages.xxxusWidth. It is the width hint for the labels placed after value
	 * fields that show a computed value or unit.
	 */
	protected int xxxusWidth;
	/**
	 * Pixel width of the bit-timing-violation-mode message text. Only the comBitTimeViolation
	 * combo uses it, so that combo is sized to that text rather than to comboItemWidth.
	 */
	protected int btvmitemwidth;
	
	/**
	 * Each Group below is one titled box stacked in the composite's single-column layout. The
	 * order in which the constructor creates them sets their top-to-bottom order on screen.
	 */
	protected Group grpPrescalerSetting;
	
	/**
	 * Clock row: a caption, a read-only combo and a label that initializeUI binds to the clock
	 * option's actual value.
	 */
	protected Label lblClockSource;
	protected Combo comclockck;
	protected Label lblckactualValue;
	
	protected Group grpTxDataLengthSetting;
	protected Group grpDALIRxD0InputSetting;
	protected Group grpDALITxD0OutputSetting;
	protected Group grpBitTimeViolationSetting;
	protected Group grpCollisionDetectModeSetting;
	protected Group grpTransferRateSetting;
	/**
	 * Transfer-rate row widgets. lblspace0 and lblspace1 hold no text and only fill the last two
	 * cells of that group's six-column grid.
	 */
	protected Label lblBaudrate;
	protected Label lblbps;
	protected Label lblspace0;
	protected Label lblspace1;
	protected Label lblActual;
	
	protected Group grpCallbackSetting;
	/**
	 * Callback check boxes. Each one is bound to the "enable" item of its own callback option in
	 * initializeUI.
	 */
	protected Button btnTransmissionEndCallback;
	protected Button btnReceptionEndCallback;
	protected Button btnReceptionErrorCallback;
	protected Label lblBitFixed;
	protected Label lbldatalength;
	protected Combo comdatalength;
	protected Combo comsaveeogam;
	protected Text textbaudrate;
	protected Button btnEnableCollisionDetect;
	protected Button btnBitTimeViolation;
	protected Label lblCollisionDetectMode;
	protected Label lblBitTimeViolation;
	protected Combo comCollisionDetectMode;
	protected Combo comBitTimeViolation;
	
	protected Group grpInterruptSetting;
	
	protected Button btnEnableINTFEDPriority;
	protected Button btnEnableCollisionDetectionPriority;
	protected Label lblTransmitDataPriority;
	protected Combo comReceiveDataPriority;
	protected Combo comTransmitDataPriority;
	protected Combo comINTFEDPriority;
	protected Button btnEnableINTBPDPriority;
	protected Combo comINTBPDPriority;
	protected Button btnEnableINTEDPriority;
	protected Combo comINTEDPriority;
	protected Combo comINTSDDPriority;
	
	/**
	 * Threshold entries come in threes: a caption label, an editable Text for the value, and an
	 * "xx" label that initializeUI binds to that value item's actual value.
	 */
	protected Label lblCollisionThreshold1;
	protected Label lblBitTimeViolation1;
	protected Text textCollisionThreshold1;
	protected Text textBitTimeViolation1;
	protected Label lblCollisionThreshold2;
	protected Label lblBitTimeViolation2;
	protected Text textCollisionThreshold2;
	protected Text textBitTimeViolation2;
	
	protected Label lblCollisionThreshold1xx;
	protected Label lblBitTimeViolation1xx;
	protected Label lblCollisionThreshold2xx;
	protected Label lblBitTimeViolation2xx;
	
	protected Label lblCollisionThreshold3;
	protected Label lblBitTimeViolation3;
	protected Label lblCollisionThreshold5;
	protected Label lblBitTimeViolation5;
	
	protected Text textCollisionThreshold3;
	protected Text textBitTimeViolation3;
	protected Text textCollisionThreshold5;
	protected Text textBitTimeViolation5;
	
	protected Label lblCollisionThreshold3xx;
	protected Label lblBitTimeViolation3xx;
	protected Label lblCollisionThreshold5xx;
	protected Label lblBitTimeViolation5xx;
	
	protected Text textCollisionThreshold4;
	protected Text textBitTimeViolation4;
	protected Text textCollisionThreshold6;
	protected Text textBitTimeViolation6;
	
	protected Label lblCollisionThreshold4xx;
	protected Label lblBitTimeViolation4xx;
	protected Label lblCollisionThreshold6xx;
	protected Label lblBitTimeViolation6xx;
	
	protected Label lblCollisionThreshold4;
	protected Label lblBitTimeViolation4;
	protected Label lblCollisionThreshold6;
	protected Label lblBitTimeViolation6;
	
	protected Label lblCollisionThreshold7;
	protected Text textCollisionThreshold7;
	protected Label lblCollisionThreshold9xx;
	protected Label lblCollisionThreshold7xx;
	
	protected Label lblCollisionThreshold8;
	protected Text textCollisionThreshold8;
	protected Label lblCollisionThreshold8xx;
	protected Label lblCollisionThreshold9;
	protected Text textCollisionThreshold9;
	/**
	 * Check box at the top of the TxD0 output group. It spans the group's four columns, so it sits
	 * alone on the first row.
	 */
	protected Button btnenablewidthmodu;
	protected Label lblDALITXD0LowLevel;
	protected Text textDALITXD0LowLevel;
	protected Combo comCollisionDetectionPriority;
	protected Label lblReceiveDataPriority;
	protected Combo cmbBitTimeViolationdetected;
	protected Label lblBitTimeViolationdetected;
	protected Label lblMFEdetected;
	protected Combo cmbMFEdetected;
	protected Button btnEnableWidthAdjustment;
	protected Label lblDalirxdInputWaveform;
	protected Combo cmbDalirxdInputWaveform;
	protected Label lblDalirxdInputWaveformwidth;
	protected Text textDalirxdInputWaveformwidth;
	protected Button btnSTBLA;
	protected Label lblINTSDDPriority;
	
	/**
	 * Unit labels placed after the TxD0 low-level width and RxD0 extended width fields. Each is
	 * bound in initializeUI to the same dynamic item as the field beside it.
	 */
	protected Label lbltxdpinllwunit;
	protected Label lblrxdiwewunit;
	protected Label lblUs;
	protected Label lblDalirxdInputWaveformwidthUS;
	
	/**
	 * Options cached by initializeOption and read only by initializeUI. Each field name pairs the
	 * option with the widget it is bound to, though a few, such as opstbla, follow the option id
	 * instead.
	 */
	private IOption opcomclockck;
	
	private IOption opbtnTransmissionEndCallback;
	private IOption opbtnReceptionEndCallback;
	private IOption opbtnReceptionErrorCallback;
	private IOption opcomdatalength;
	private IOption opcomsaveeogam;
	private IOption optextbaudrate;
	private IOption opbtnEnableCollisionDetect;
	private IOption opbtnBitTimeViolation;
	private IOption opcomCollisionDetectMode;
	private IOption opcomBitTimeViolation;
	private IOption opbtnEnableINTFEDPriority;
	private IOption opbtnEnableCollisionDetectionPriority;
	private IOption opcomReceiveDataPriority;
	private IOption opcomTransmitDataPriority;
	private IOption opcomINTFEDPriority;
	private IOption opbtnEnableINTBPDPriority;
	private IOption opcomINTBPDPriority;
	private IOption opbtnEnableINTEDPriority;
	private IOption opcomINTEDPriority;
	private IOption opcomINTSDDPriority;
	private IOption optextCollisionThreshold1;
	private IOption optextBitTimeViolation1;
	private IOption optextCollisionThreshold2;
	private IOption optextBitTimeViolation2;
	private IOption optextCollisionThreshold3;
	private IOption optextBitTimeViolation3;
	private IOption optextCollisionThreshold5;
	private IOption optextBitTimeViolation5;
	private IOption optextCollisionThreshold4;
	private IOption optextBitTimeViolation4;
	private IOption optextCollisionThreshold6;
	private IOption optextBitTimeViolation6;
	private IOption optextCollisionThreshold7;
	private IOption optextCollisionThreshold8;
	private IOption optextCollisionThreshold9;
	private IOption opbtnenablewidthmodu;
	private IOption optextDALITXD0LowLevel;
	private IOption opcomCollisionDetectionPriority;
	private IOption opbittimeviolationdetected;
	private IOption opmfedetected;
	private IOption openablewidthadjustment;
	private IOption opdalirxdinputwaveform;
	private IOption opdalirxdinputwaveformwidth;
	private IOption opstbla;

	/**
	 * Builds the full widget tree with literal texts and items but no option data. Options are
	 * attached later through initializeOption and initializeUI, so the constructor works without
	 * any allocatable.
	 */
	public DaliDeviceComposite(Composite parent, int style) {
		super(parent, style);
		
		// A GC on the parent measures message strings in the parent's current font. The measured
		// widths therefore follow font and locale instead of fixed pixels.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(Messages.firstColWidth).x;
		comboItemWidth = gc.textExtent(Messages.comboItemWidth).x;
		secondcomboItemWidth = gc.textExtent(Messages.secondcomboItemWidth).x;
		secondColWidth = gc.textExtent(Messages.secondColWidth).x;
		xxxusWidth = gc.textExtent(Messages.xxxusWidth).x;
		btvmitemwidth = gc.textExtent(Messages.DaliDeviceComposite_comBitTimeViolation_text).x;
		// A GC holds a native graphics resource. It is released as soon as measuring ends, because
		// nothing after this point draws with it.
		gc.dispose();
		
		// One column with no equal widths: every group below fills its own row, so the groups
		// stack vertically in creation order.
		this.setLayout(new GridLayout(1, false));

		grpPrescalerSetting = new Group(this, SWT.NONE);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(Messages.grpclk);
		// Three cells per row: caption, combo, actual-value label. These three fill exactly one
		// row.
		GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		lblClockSource.setText("Clock source");
		
		comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomclockck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcomclockck.widthHint = comboItemWidth;
		comclockck.setLayoutData(gdcomclockck);
		// The single item is the starting list. initializeUI binds this combo to the clock option
		// with ComboBindingOption.
		comclockck.setItems(new String [] {"fCLK"});
		comclockck.select(0);
		
		lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// A 15-pixel gap keeps the actual-value text from touching the combo. Because the label
		// also grabs excess horizontal space, it takes whatever width is left in the row.
		gdlblckactualValue.horizontalIndent = 15;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);
			
		grpTxDataLengthSetting = new Group(this, SWT.NONE);
		grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTxDataLengthSetting.setText(Messages.grpTxDataLengthSetting);
		// Two cells per row, one caption and one combo. This group is the only one with a
		// two-column grid besides the interrupt group.
		GridLayout glgrpTxDataLength = new GridLayout(2, false);
		grpTxDataLengthSetting.setLayout(glgrpTxDataLength);
		
		lbldatalength = new Label(grpTxDataLengthSetting, SWT.NONE);
		GridData gd_lbldatalength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbldatalength.widthHint = firstColWidth;
		lbldatalength.setLayoutData(gd_lbldatalength);
		lbldatalength.setText("Data length select");
		
		comdatalength = new Combo(grpTxDataLengthSetting, SWT.READ_ONLY);
		GridData gd_comdatalength = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comdatalength.widthHint = comboItemWidth;
		comdatalength.setLayoutData(gd_comdatalength);
		comdatalength.setText("8");
		
		grpTransferRateSetting = new Group(this, SWT.NONE);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTransferRateSetting.setText(Messages.grpTransferRateSetting);
		// Six cells in a single row: caption, baud-rate field, "(bps)", actual-value label and two
		// empty spacer labels. Adding a seventh widget would wrap it to a new row.
		GridLayout glgrpTransferRateSetting = new GridLayout(6, false);
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
		
		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblBaudrate.widthHint = firstColWidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setText("Baudrate");
		
		// The field is read-only, so the user cannot type a baud rate here. Its text can still
		// change through the TextBindingItem that initializeUI attaches to the "baudrate" item.
		textbaudrate = new Text(grpTransferRateSetting, SWT.BORDER | SWT.READ_ONLY);
		textbaudrate.setText("1200");
		GridData gd_textbaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textbaudrate.widthHint = secondcomboItemWidth;
		textbaudrate.setLayoutData(gd_textbaudrate);
		
		lblbps = new Label(grpTransferRateSetting, SWT.NONE);
		lblbps.setText("(bps)");
		
		lblActual = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdcmbBaudrateActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The hint is derived from the first-column width. For example, a measured firstColWidth
		// of 200 pixels gives 200 * 2 - 120 = 280 pixels for the actual-value label.
		gdcmbBaudrateActual.widthHint = firstColWidth*2 - 120;
		lblActual.setLayoutData(gdcmbBaudrateActual);
		lblActual.setText(Messages.actual);
		
		// Two textless labels fill cells five and six. Without them the row would be four cells
		// short of the grid's six columns, and the group's next widget would land in that row.
		lblspace0 = new Label(grpTransferRateSetting, SWT.NONE);
		lblspace1 = new Label(grpTransferRateSetting, SWT.NONE);
		
		grpDALITxD0OutputSetting = new Group(this, SWT.NONE);
		grpDALITxD0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpDALITxD0OutputSetting.setText(Messages.grpDALITxD0OutputSetting);
		// Four columns: the width-modulation check box spans all four in row one. Row two holds
		// the caption, the value field, the µs label and the computed-value label.
		grpDALITxD0OutputSetting.setLayout(new GridLayout(4, false));
		
		btnenablewidthmodu = new Button(grpDALITxD0OutputSetting, SWT.CHECK);
		btnenablewidthmodu.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		btnenablewidthmodu.setText("Enable width modulation");
		
		lblDALITXD0LowLevel = new Label(grpDALITxD0OutputSetting, SWT.NONE);
		GridData gd_lblDALITXD0LowLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblDALITXD0LowLevel.widthHint = firstColWidth;
		lblDALITXD0LowLevel.setLayoutData(gd_lblDALITXD0LowLevel);
		lblDALITXD0LowLevel.setText("DALITxD0 pin low level width");
		
		// Editable field, unlike the baud-rate field. Its starting text "63" is only the
		// construction value; initializeUI binds the field to the "DALITXDlevelwidth" item.
		textDALITXD0LowLevel = new Text(grpDALITxD0OutputSetting, SWT.BORDER);
		textDALITXD0LowLevel.setText("63");
		GridData gd_textDALITXD0LowLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textDALITXD0LowLevel.widthHint = secondcomboItemWidth;
		textDALITXD0LowLevel.setLayoutData(gd_textDALITXD0LowLevel);
		
		lblUs = new Label(grpDALITxD0OutputSetting, SWT.NONE);
		GridData gd_lblUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 25-pixel indent separates the unit text from the value field. The same indent is
		// used for every unit or actual-value label that follows a Text in the groups below.
		gd_lblUs.horizontalIndent = 25;
		lblUs.setLayoutData(gd_lblUs);
		lblUs.setText(Messages.DaliDeviceComposite_lblUs_text);
		
		lbltxdpinllwunit = new Label(grpDALITxD0OutputSetting, SWT.NONE);
		GridData gd_lbltxdpinllwunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lbltxdpinllwunit.widthHint = xxxusWidth;
		lbltxdpinllwunit.setLayoutData(gd_lbltxdpinllwunit);
		lbltxdpinllwunit.setText(Messages.DaliDeviceComposite_lblxxx_text);

		grpDALIRxD0InputSetting = new Group(this, SWT.NONE);
		grpDALIRxD0InputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpDALIRxD0InputSetting.setText(Messages.grpDALIRxD0InputSetting);
		// Four columns per row. Each row below is padded to four cells: two widgets plus two empty
		// labels, one check box plus three, or all four cells used on the last row.
		grpDALIRxD0InputSetting.setLayout(new GridLayout(4, false));

		btnSTBLA = new Button(grpDALIRxD0InputSetting, SWT.CHECK);
		GridData gd_btnSTBLA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSTBLA.widthHint = firstColWidth;
		btnSTBLA.setLayoutData(gd_btnSTBLA);
		btnSTBLA.setText("Sampling timing and bit length adjustment");

		comsaveeogam = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);
		GridData gd_comsaveeogam = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comsaveeogam.widthHint = comboItemWidth;
		comsaveeogam.setLayoutData(gd_comsaveeogam);
		comsaveeogam.setItems(new String [] {"The edge allowable area of the DALIRxD0 input signal is the default", "The edge allowable area of the DALIRxD0 input signal is extended"});
		// Filler labels for cells three and four. They end the sampling-timing row, so the
		// framing-error caption starts a new row in column one.
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		
		lblMFEdetected = new Label(grpDALIRxD0InputSetting, SWT.NONE);
		GridData gd_lblMFEdetected = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblMFEdetected.widthHint = firstColWidth;
		lblMFEdetected.setLayoutData(gd_lblMFEdetected);
		lblMFEdetected.setText("Manchester framing error detection selection");
		
		cmbMFEdetected = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);
		cmbMFEdetected.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbMFEdetected.setItems(new String [] {"Manchester framing errors are detected", "Manchester framing errors are not detected"});
		cmbMFEdetected.select(0);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		
		// The check box uses one cell. The three empty labels after it take the rest of the row: 1
		// + 3 = 4 cells.
		btnEnableWidthAdjustment = new Button(grpDALIRxD0InputSetting, SWT.CHECK);
		GridData gd_btnEnableWidthAdjustment = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnEnableWidthAdjustment.widthHint = firstColWidth;
		btnEnableWidthAdjustment.setLayoutData(gd_btnEnableWidthAdjustment);
		btnEnableWidthAdjustment.setText("Enable width adjustment for DALIRxD0 input waveform");
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		
		lblDalirxdInputWaveform = new Label(grpDALIRxD0InputSetting, SWT.NONE);
		GridData gd_lblDalirxdInputWaveform = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblDalirxdInputWaveform.widthHint = firstColWidth;
		lblDalirxdInputWaveform.setLayoutData(gd_lblDalirxdInputWaveform);
		lblDalirxdInputWaveform.setText("DALIRxD0 input waveform correction level selection");
		
		// Both levels are listed and "Low" is preselected. initializeUI then binds the combo to
		// the waveform correction level option.
		cmbDalirxdInputWaveform = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);
		cmbDalirxdInputWaveform.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbDalirxdInputWaveform.setItems(new String [] {"Low", "High"});
		cmbDalirxdInputWaveform.select(0);
		
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		new Label(grpDALIRxD0InputSetting, SWT.NONE);
		
		lblDalirxdInputWaveformwidth = new Label(grpDALIRxD0InputSetting, SWT.NONE);
		GridData gd_lblDalirxdInputWaveformwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDalirxdInputWaveformwidth.widthHint = firstColWidth;
		lblDalirxdInputWaveformwidth.setLayoutData(gd_lblDalirxdInputWaveformwidth);
		lblDalirxdInputWaveformwidth.setText("DALIRxD0 input waveform extended width");
		
		// Extended-width value field. The two labels after it, the µs label and the computed-value
		// label, are both bound to this same "DALIRxD0iwew" item.
		textDalirxdInputWaveformwidth = new Text(grpDALIRxD0InputSetting, SWT.BORDER);
		textDalirxdInputWaveformwidth.setText("63");
		textDalirxdInputWaveformwidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblDalirxdInputWaveformwidthUS = new Label(grpDALIRxD0InputSetting, SWT.NONE);
		GridData gd_lblDalirxdInputWaveformwidthUS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblDalirxdInputWaveformwidthUS.horizontalIndent = 25;
		lblDalirxdInputWaveformwidthUS.setLayoutData(gd_lblDalirxdInputWaveformwidthUS);
		lblDalirxdInputWaveformwidthUS.setText("\u03BCs");
		
		lblrxdiwewunit = new Label(grpDALIRxD0InputSetting, SWT.NONE);
		GridData gd_lblrxdiwewunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblrxdiwewunit.widthHint = xxxusWidth;
		lblrxdiwewunit.setLayoutData(gd_lblrxdiwewunit);
		lblrxdiwewunit.setText(Messages.DaliDeviceComposite_lblxxx_text);
		
		grpBitTimeViolationSetting = new Group(this, SWT.NONE);
		grpBitTimeViolationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpBitTimeViolationSetting.setText(Messages.grpBitTimeViolationSetting);
		// Six columns per row. Rows one to three span them as 3 + 3 empty cells, 1 + 5 and 1 + 5.
		// After that come two threshold triples per row.
		GridLayout gl_grpBitTimeViolationSetting = new GridLayout(6, false);
		grpBitTimeViolationSetting.setLayout(gl_grpBitTimeViolationSetting);
		
		btnBitTimeViolation = new Button(grpBitTimeViolationSetting, SWT.CHECK);
		// The check box spans three cells and the following three empty labels fill cells four to
		// six, ending row one.
		btnBitTimeViolation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		btnBitTimeViolation.setText("Enable bit timing violation function");
		new Label(grpBitTimeViolationSetting, SWT.NONE);
		new Label(grpBitTimeViolationSetting, SWT.NONE);
		new Label(grpBitTimeViolationSetting, SWT.NONE);
		
		lblBitTimeViolation = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation.widthHint = firstColWidth;
		lblBitTimeViolation.setLayoutData(gd_lblBitTimeViolation);
		lblBitTimeViolation.setText("Bit timing violation mode");
		
		comBitTimeViolation = new Combo(grpBitTimeViolationSetting, SWT.READ_ONLY);
		// A span of five after its one-cell caption completes the six-cell row. The width hint
		// comes from the measured mode text rather than from comboItemWidth.
		GridData gd_comBitTimeViolation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_comBitTimeViolation.widthHint = btvmitemwidth;
		comBitTimeViolation.setLayoutData(gd_comBitTimeViolation);
		comBitTimeViolation.setItems(new String[] {"Edge generated in gray area between a half bit area and a 2 half area are not detected as bit timing violation", "Edge generated in gray area between a half bit area and a 2 half area are detected as bit timing violation"});

		lblBitTimeViolationdetected = new Label(grpBitTimeViolationSetting, SWT.NONE);
		lblBitTimeViolationdetected.setText("Bit timing violation threshold 1 selection");

		cmbBitTimeViolationdetected = new Combo(grpBitTimeViolationSetting, SWT.READ_ONLY);
		// Same 1 + 5 layout as the mode row. The first item is preselected here; the live choice
		// comes from the option bound in initializeUI.
		GridData gd_cmbBitTimeViolationdetected = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_cmbBitTimeViolationdetected.widthHint = comboItemWidth;
		cmbBitTimeViolationdetected.setLayoutData(gd_cmbBitTimeViolationdetected);
		cmbBitTimeViolationdetected.setItems(new String[] {"Edge are detected as bit timing violation", "Edge are not detected as bit timing violation"});
		cmbBitTimeViolationdetected.select(0);

		// Threshold triples fill the grid two per row: thresholds 1 and 2, then 3 and 4, then 5
		// and 6. Odd captions sit in column one and even ones in column four.
		lblBitTimeViolation1 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation1.widthHint = secondColWidth;
		lblBitTimeViolation1.setLayoutData(gd_lblBitTimeViolation1);
		lblBitTimeViolation1.setText("Bit timing violation threshold 1");
		
		textBitTimeViolation1 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		textBitTimeViolation1.setText("20");
		GridData gd_textBitTimeViolation1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textBitTimeViolation1.widthHint = secondcomboItemWidth;
		textBitTimeViolation1.setLayoutData(gd_textBitTimeViolation1);
		
		lblBitTimeViolation1xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation1xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation1xx.widthHint = xxxusWidth;
		gd_lblBitTimeViolation1xx.horizontalIndent = 25;
		lblBitTimeViolation1xx.setLayoutData(gd_lblBitTimeViolation1xx);
		// Construction-time text for the computed-value label. initializeUI binds this label to
		// the "btvt1" item with LabelTextBindingToItemActualValue.
		lblBitTimeViolation1xx.setText("(xxx \u03BCs)");
		
		lblBitTimeViolation2 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation2.widthHint = secondColWidth;
		lblBitTimeViolation2.setLayoutData(gd_lblBitTimeViolation2);
		lblBitTimeViolation2.setText("Bit timing violation threshold 2");
		
		textBitTimeViolation2 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		GridData gd_textBitTimeViolation2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textBitTimeViolation2.widthHint = secondcomboItemWidth;
		textBitTimeViolation2.setLayoutData(gd_textBitTimeViolation2);
		textBitTimeViolation2.setText("0");
		
		lblBitTimeViolation2xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation2xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation2xx.widthHint = xxxusWidth;
		gd_lblBitTimeViolation2xx.horizontalIndent = 25;
		lblBitTimeViolation2xx.setLayoutData(gd_lblBitTimeViolation2xx);
		lblBitTimeViolation2xx.setText("(xxx \u03BCs)");
		
		lblBitTimeViolation3 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation3.widthHint = secondColWidth;
		lblBitTimeViolation3.setLayoutData(gd_lblBitTimeViolation3);
		lblBitTimeViolation3.setText("Bit timing violation threshold 3");
		
		textBitTimeViolation3 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		textBitTimeViolation3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textBitTimeViolation3.setText("0");
		
		lblBitTimeViolation3xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation3xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation3xx.horizontalIndent = 25;
		lblBitTimeViolation3xx.setLayoutData(gd_lblBitTimeViolation3xx);
		lblBitTimeViolation3xx.setText("(xxx \u03BCs)");
		
		// This caption has no layout data, but it shares column four with threshold 2's caption.
		// Its width in the grid is therefore at least secondColWidth, because a GridLayout column
		// takes its widest cell.
		lblBitTimeViolation4 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		lblBitTimeViolation4.setText("Bit timing violation threshold 4");
		
		textBitTimeViolation4 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		textBitTimeViolation4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textBitTimeViolation4.setText("0");
		
		lblBitTimeViolation4xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation4xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation4xx.horizontalIndent = 25;
		lblBitTimeViolation4xx.setLayoutData(gd_lblBitTimeViolation4xx);
		lblBitTimeViolation4xx.setText("(xxx \u03BCs)");
		
		lblBitTimeViolation5 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation5.widthHint = secondColWidth;
		lblBitTimeViolation5.setLayoutData(gd_lblBitTimeViolation5);
		lblBitTimeViolation5.setText("Bit timing violation threshold 5");
		
		textBitTimeViolation5 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		textBitTimeViolation5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textBitTimeViolation5.setText("0");
		
		lblBitTimeViolation5xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation5xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation5xx.horizontalIndent = 25;
		lblBitTimeViolation5xx.setLayoutData(gd_lblBitTimeViolation5xx);
		lblBitTimeViolation5xx.setText("(xxx \u03BCs)");
		
		lblBitTimeViolation6 = new Label(grpBitTimeViolationSetting, SWT.NONE);
		lblBitTimeViolation6.setText("Bit timing violation threshold 6");
		
		textBitTimeViolation6 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
		textBitTimeViolation6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textBitTimeViolation6.setText("0");
		
		lblBitTimeViolation6xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
		GridData gd_lblBitTimeViolation6xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBitTimeViolation6xx.horizontalIndent = 25;
		lblBitTimeViolation6xx.setLayoutData(gd_lblBitTimeViolation6xx);
		lblBitTimeViolation6xx.setText("(xxx \u03BCs)");
		
		grpCollisionDetectModeSetting = new Group(this, SWT.NONE);
		grpCollisionDetectModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCollisionDetectModeSetting.setText(Messages.grpCollisionDetectModeSetting);
		// Ten columns per row. The check box row is 6 + 4 empty cells and the mode row is a span
		// of 3 plus a span of 7. Each threshold row then holds three triples: 4 + 3 + 3 = 10
		// cells.
		grpCollisionDetectModeSetting.setLayout(new GridLayout(10, false));
		
		btnEnableCollisionDetect = new Button(grpCollisionDetectModeSetting, SWT.CHECK);
		// A span of six, with the four empty labels that follow, uses all ten cells of row one.
		btnEnableCollisionDetect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		btnEnableCollisionDetect.setText("Enable collision detect");
		new Label(grpCollisionDetectModeSetting, SWT.NONE);
		new Label(grpCollisionDetectModeSetting, SWT.NONE);
		new Label(grpCollisionDetectModeSetting, SWT.NONE);
		new Label(grpCollisionDetectModeSetting, SWT.NONE);
		
		lblCollisionDetectMode = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		// The caption spans columns one to three, and the combo's span of seven takes columns four
		// to ten, so the mode setting fills one row.
		GridData gdlblCollisionDetectMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdlblCollisionDetectMode.widthHint = firstColWidth;
		lblCollisionDetectMode.setLayoutData(gdlblCollisionDetectMode);
		lblCollisionDetectMode.setText("Collision detect mode");
		
		comCollisionDetectMode = new Combo(grpCollisionDetectModeSetting, SWT.READ_ONLY);
		GridData gd_comCollisionDetectMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_comCollisionDetectMode.widthHint = comboItemWidth;
		comCollisionDetectMode.setLayoutData(gd_comCollisionDetectMode);
		comCollisionDetectMode.setItems(new String []{"Destroy area", "Destroy area and avoidance area"});
		
		// Threshold 1 starts the first threshold row. Caption, value and a two-cell actual-value
		// label use columns one to four; thresholds 2 and 3 then take columns five to seven and
		// eight to ten.
		lblCollisionThreshold1 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold1.widthHint = secondColWidth;
		lblCollisionThreshold1.setLayoutData(gd_lblCollisionThreshold1);
		lblCollisionThreshold1.setText("Collision threshold 1");
		
		textCollisionThreshold1 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold1.setText("Collision threshold 1");
		GridData gd_textCollisionThreshold1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textCollisionThreshold1.widthHint = secondcomboItemWidth;
		textCollisionThreshold1.setLayoutData(gd_textCollisionThreshold1);
		
		lblCollisionThreshold1xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		// This label spans two cells, which brings the first triple to four cells. Thresholds 4
		// and 7 repeat the span so the next rows also add up to ten.
		GridData gd_lblCollisionThreshold1xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblCollisionThreshold1xx.widthHint = xxxusWidth;
		gd_lblCollisionThreshold1xx.horizontalIndent = 25;
		lblCollisionThreshold1xx.setLayoutData(gd_lblCollisionThreshold1xx);
		lblCollisionThreshold1xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold2 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold2.widthHint = secondColWidth;
		lblCollisionThreshold2.setLayoutData(gd_lblCollisionThreshold2);
		lblCollisionThreshold2.setText("Collision threshold 2");
		
		textCollisionThreshold2 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		GridData gd_textCollisionThreshold2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textCollisionThreshold2.widthHint = secondcomboItemWidth;
		textCollisionThreshold2.setLayoutData(gd_textCollisionThreshold2);
		textCollisionThreshold2.setText("0");
		
		lblCollisionThreshold2xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold2xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold2xx.horizontalIndent = 25;
		gd_lblCollisionThreshold2xx.widthHint = xxxusWidth;
		lblCollisionThreshold2xx.setLayoutData(gd_lblCollisionThreshold2xx);
		lblCollisionThreshold2xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold3 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold3.widthHint = secondColWidth;
		lblCollisionThreshold3.setLayoutData(gd_lblCollisionThreshold3);
		lblCollisionThreshold3.setText("Collision threshold 3");
		
		textCollisionThreshold3 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		GridData gd_textCollisionThreshold3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_textCollisionThreshold3.widthHint = secondcomboItemWidth;
		textCollisionThreshold3.setLayoutData(gd_textCollisionThreshold3);
		textCollisionThreshold3.setText("0");
		
		lblCollisionThreshold3xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold3xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold3xx.horizontalIndent = 25;
		gd_lblCollisionThreshold3xx.widthHint = xxxusWidth;
		lblCollisionThreshold3xx.setLayoutData(gd_lblCollisionThreshold3xx);
		lblCollisionThreshold3xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold4 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold4.setText("Collision threshold 4");
		
		textCollisionThreshold4 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Thresholds 4 to 9 repeat the first row's layout. Their captions have no hints and
		// inherit column width from thresholds 1 to 3 in the same columns.
		textCollisionThreshold4.setText("0");
		
		lblCollisionThreshold4xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold4xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblCollisionThreshold4xx.horizontalIndent = 25;
		lblCollisionThreshold4xx.setLayoutData(gd_lblCollisionThreshold4xx);
		lblCollisionThreshold4xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold5 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold5.setText("Collision threshold 5");
		
		textCollisionThreshold5 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textCollisionThreshold5.setText("0");
		
		lblCollisionThreshold5xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold5xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold5xx.widthHint = xxxusWidth;
		gd_lblCollisionThreshold5xx.horizontalIndent = 25;
		lblCollisionThreshold5xx.setLayoutData(gd_lblCollisionThreshold5xx);
		lblCollisionThreshold5xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold6 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold6.setText("Collision threshold 6");
		
		textCollisionThreshold6 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textCollisionThreshold6.setText("0");
		
		lblCollisionThreshold6xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold6xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold6xx.horizontalIndent = 25;
		lblCollisionThreshold6xx.setLayoutData(gd_lblCollisionThreshold6xx);
		lblCollisionThreshold6xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold7 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold7.setText("Collision threshold 7");
		
		textCollisionThreshold7 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textCollisionThreshold7.setText("0");
		
		lblCollisionThreshold7xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold7xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblCollisionThreshold7xx.horizontalIndent = 25;
		lblCollisionThreshold7xx.setLayoutData(gd_lblCollisionThreshold7xx);
		lblCollisionThreshold7xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold8 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold8.setText("Collision threshold 8");
		
		textCollisionThreshold8 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold8.setText("0");
		textCollisionThreshold8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblCollisionThreshold8xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold8xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Fixed 100-pixel hint instead of xxxusWidth. This label width does not follow the
		// measured message text.
		gd_lblCollisionThreshold8xx.widthHint = 100;
		gd_lblCollisionThreshold8xx.horizontalIndent = 25;
		lblCollisionThreshold8xx.setLayoutData(gd_lblCollisionThreshold8xx);
		lblCollisionThreshold8xx.setText("(xxx \u03BCs)");
		
		lblCollisionThreshold9 = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		lblCollisionThreshold9.setText("Collision threshold 9");
		
		textCollisionThreshold9 = new Text(grpCollisionDetectModeSetting, SWT.BORDER);
		textCollisionThreshold9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textCollisionThreshold9.setText("0");
		
		lblCollisionThreshold9xx = new Label(grpCollisionDetectModeSetting, SWT.NONE);
		GridData gd_lblCollisionThreshold9xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCollisionThreshold9xx.widthHint = 100;
		gd_lblCollisionThreshold9xx.horizontalIndent = 25;
		lblCollisionThreshold9xx.setLayoutData(gd_lblCollisionThreshold9xx);
		lblCollisionThreshold9xx.setText("(xxx \u03BCs)");
		
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.grpInterruptSetting);
		// Two cells per row: a caption, or an enable check box, in column one and its priority
		// combo in column two. The group has seven such rows.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		lblTransmitDataPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblTransmitDataPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTransmitDataPriority.widthHint = firstColWidth;
		lblTransmitDataPriority.setLayoutData(gd_lblTransmitDataPriority);
		lblTransmitDataPriority.setText("Transmit data priority (INTTD)");
		
		comTransmitDataPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_comTransmitDataPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_comTransmitDataPriority.widthHint = comboItemWidth;
		// The priority combos get no items in the constructor. Their content comes only from the
		// ComboBindingOption each one receives in initializeUI.
		comTransmitDataPriority.setLayoutData(gd_comTransmitDataPriority);
		
		lblReceiveDataPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblReceiveDataPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblReceiveDataPriority.setText("Receive data priority (INTRD)");
		
		comReceiveDataPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comReceiveDataPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblINTSDDPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblINTSDDPriority.setText("Stop bit detection interrupt priority (INTSDD)");

		comINTSDDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comINTSDDPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// From here on, the first column holds an enable check box instead of a plain label. Each
		// check box is bound to an "enable" item, and its combo to the separate priority option.
		btnEnableINTEDPriority = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableINTEDPriority.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnEnableINTEDPriority.setText("DALI error interrupt priority (INTED)");
		
		comINTEDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comINTEDPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btnEnableCollisionDetectionPriority = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableCollisionDetectionPriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// Fixed 305-pixel hint. Column one takes the widest of these hints and firstColWidth, so
		// if firstColWidth measured 250, the column would be 305 pixels.
		gd_btnEnableCollisionDetectionPriority.widthHint = 305;
		btnEnableCollisionDetectionPriority.setLayoutData(gd_btnEnableCollisionDetectionPriority);
		btnEnableCollisionDetectionPriority.setText("Collision detection interrupt priority (INTCLD)");
		
		comCollisionDetectionPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comCollisionDetectionPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btnEnableINTFEDPriority = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableINTFEDPriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_btnEnableINTFEDPriority.widthHint = 305;
		btnEnableINTFEDPriority.setLayoutData(gd_btnEnableINTFEDPriority);
		btnEnableINTFEDPriority.setText("Falling edge detection interrupt priority (INTFED)");
		
		comINTFEDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comINTFEDPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btnEnableINTBPDPriority = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableINTBPDPriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_btnEnableINTBPDPriority.widthHint = firstColWidth;
		btnEnableINTBPDPriority.setLayoutData(gd_btnEnableINTBPDPriority);
		btnEnableINTBPDPriority.setText("Bus power down detection interrupt priority (INTBPD)");
		
		comINTBPDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		comINTBPDPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		grpCallbackSetting = new Group(this, SWT.NONE);
		grpCallbackSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCallbackSetting.setText(Messages.callback);
		// Three columns, so the three callback check boxes sit side by side on one row: reception
		// error, reception end, transmission end.
		grpCallbackSetting.setLayout(new GridLayout(3, false));

		btnReceptionErrorCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdbtnReceptionError = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdbtnReceptionError.widthHint = firstColWidth;
		btnReceptionErrorCallback.setLayoutData(gdbtnReceptionError);
		btnReceptionErrorCallback.setText("Reception error");

		btnReceptionEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gd_btnReceptionEndCallback = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_btnReceptionEndCallback.widthHint = firstColWidth;
		btnReceptionEndCallback.setLayoutData(gd_btnReceptionEndCallback);
		btnReceptionEndCallback.setText("Reception end");
		
		btnTransmissionEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdbtnTransmissionEnd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdbtnTransmissionEnd.widthHint = firstColWidth;
		btnTransmissionEndCallback.setLayoutData(gdbtnTransmissionEnd);
		btnTransmissionEndCallback.setText("Transmission end");
	}
	
	/**
	 * Resolves every option once and caches it in a field. Each lookup is independent, so their
	 * order here does not matter, but all of them must finish before initializeUI reads the
	 * fields.
	 */
	@Override
	protected void initializeOption() {
		// The adapter result is used without a check. A source of another type throws
		// ClassCastException here, and a null source fails at the first getOption call.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// The string ids must match the option ids defined by the allocatable's option source. A
		// field gets whatever getOption returns for its id, and initializeUI uses that value
		// without checking it.
		opcomclockck = options.getOption("Clockselect");	
		opcomdatalength = options.getOption("datalength");
		optextbaudrate = options.getOption("baudrate");
		// "INTCLD" is the collision detection priority option. It feeds only the
		// comCollisionDetectionPriority combo; its enable check box uses the separate
		// "EnableINTCLD" option.
		opcomCollisionDetectionPriority = options.getOption("INTCLD");
		
		opbtnReceptionEndCallback = options.getOption("rxCallback");
		opbtnReceptionErrorCallback = options.getOption("rxErrorCallback");	
		optextbaudrate = options.getOption("baudrate");	
		opbtnEnableCollisionDetect = options.getOption("Enablecollisiondetect");
		opbtnBitTimeViolation = options.getOption("EnableBittimingviolation");
		opcomCollisionDetectMode = options.getOption("Collisiondetectmode");
		opcomBitTimeViolation = options.getOption("Bittiminviolationmode");
		opbtnEnableINTFEDPriority = options.getOption("EnableINTFED");
		opbtnEnableCollisionDetectionPriority = options.getOption("EnableINTCLD");
		
		// Interrupt priority options use the interrupt name as id: INTRD, INTFED, INTBPD and INTED
		// here, INTSDD and INTTD below.
		opcomReceiveDataPriority = options.getOption("INTRD");
		opcomINTFEDPriority = options.getOption("INTFED");
		opcomINTBPDPriority = options.getOption("INTBPD");
		opbtnEnableINTEDPriority = options.getOption("EnableINTED");
		opbtnEnableINTBPDPriority = options.getOption("EnableINTBPD");
		opcomINTEDPriority = options.getOption("INTED");
		
		opcomINTSDDPriority = options.getOption("INTSDD");
		// Threshold options alternate between collision ("Collisionthreshold1" to
		// "Collisionthreshold9") and bit-timing ("btvt1" to "btvt6") ids. For each, initializeUI
		// looks up an item with the same id inside the option.
		optextCollisionThreshold1 = options.getOption("Collisionthreshold1");
		optextBitTimeViolation1 = options.getOption("btvt1");
		optextCollisionThreshold2 = options.getOption("Collisionthreshold2");
		optextBitTimeViolation2 = options.getOption("btvt2");
		optextCollisionThreshold3 = options.getOption("Collisionthreshold3");
		optextBitTimeViolation3 = options.getOption("btvt3");
		optextCollisionThreshold5 = options.getOption("Collisionthreshold5");
		optextBitTimeViolation5 = options.getOption("btvt5");
		optextCollisionThreshold4 = options.getOption("Collisionthreshold4");
		optextBitTimeViolation4 = options.getOption("btvt4");
		optextCollisionThreshold6 = options.getOption("Collisionthreshold6");
		optextBitTimeViolation6 = options.getOption("btvt6");
		optextCollisionThreshold7 = options.getOption("Collisionthreshold7");
		optextCollisionThreshold8 = options.getOption("Collisionthreshold8");
		optextCollisionThreshold9 = options.getOption("Collisionthreshold9");
		// The TxD0 output options are the width-modulation enable option and the
		// "DALITXDlevelwidth" low-level width option.
		opbtnenablewidthmodu = options.getOption("Enablewidthmodulation");
		optextDALITXD0LowLevel = options.getOption("DALITXDlevelwidth");
		
		opbtnTransmissionEndCallback = options.getOption("txCallback");
		opcomsaveeogam = options.getOption("Saveaegmode");
		opcomTransmitDataPriority = options.getOption("INTTD");
		
		// RxD0 input and bit-timing-selection options. The last five are bound as check box items,
		// combos or a text item in initializeUI.
		opbittimeviolationdetected = options.getOption("Bittvt1s");
		opmfedetected = options.getOption("MFEdetectionselection");
		openablewidthadjustment = options.getOption("EnableDALIRxD0iw");
		opdalirxdinputwaveform = options.getOption("DALIRxD0iwcls");
		opdalirxdinputwaveformwidth = options.getOption("DALIRxD0iwew");
		opstbla = options.getOption("samplingtimingbla");
	}

	/**
	 * Creates one binding object per widget and option pair, without keeping references to the
	 * objects. It reads the option fields directly, so calling it before initializeOption makes
	 * the first getItem call on a null field throw NullPointerException.
	 */
	@Override
	protected void initializeUI() {
		
		//clock selection 
		new LabelBindingOption(lblClockSource, opcomclockck);
		// The same clock option drives three widgets: the caption via LabelBindingOption, the
		// choice via ComboBindingOption and the actual-value label via
		// LabelTextBindingToOptionActualValue.
		new ComboBindingOption(comclockck, opcomclockck);
		new LabelTextBindingToOptionActualValue(lblckactualValue, opcomclockck);
		
		// transmit data
		new ComboBindingOption(comdatalength, opcomdatalength);
		new LabelBindingOption(lbldatalength, opcomdatalength);
		
		//baudrate setting
		new LabelBindingOption(lblBaudrate, optextbaudrate);
		// getItem returns a general item, which is cast to IDynamicItem for the text bindings. If
		// the "baudrate" item is not an IDynamicItem, the cast throws ClassCastException.
		new TextBindingItem(textbaudrate, (IDynamicItem)optextbaudrate.getItem("baudrate"));
		// A second getItem call with the same id feeds the actual-value label. The field and the
		// label therefore follow one item, named like its option.
		new LabelTextBindingToItemActualValue(lblActual, (IDynamicItem)optextbaudrate.getItem("baudrate"));
		
		// stop bit
		new LabelBindingOption(lblINTSDDPriority, opcomINTSDDPriority);
		new ComboBindingOption(comINTSDDPriority, opcomINTSDDPriority);
		
		// bit timing violation threshold 1 selection
		new LabelBindingOption(lblBitTimeViolationdetected, opbittimeviolationdetected);
		new ComboBindingOption(cmbBitTimeViolationdetected, opbittimeviolationdetected);
		
		// Check boxes bind to the "enable" item of an option, not to the option itself. Every
		// check box binding here uses that same item id.
		new CheckButtonBindingItem(btnSTBLA, opstbla.getItem("enable"));
		
		new LabelBindingOption(lblMFEdetected, opmfedetected);
		new ComboBindingOption(cmbMFEdetected, opmfedetected);		
		
		new CheckButtonBindingItem(btnEnableWidthAdjustment, openablewidthadjustment.getItem("enable"));
		
		new LabelBindingOption(lblDalirxdInputWaveform, opdalirxdinputwaveform);
		new ComboBindingOption(cmbDalirxdInputWaveform, opdalirxdinputwaveform);
		
		new LabelBindingOption(lblDalirxdInputWaveformwidth, opdalirxdinputwaveformwidth);
		// Three bindings share the "DALIRxD0iwew" item: the editable field and two labels showing
		// its actual value. Each binding calls getItem again with the same id.
		new TextBindingItem(textDalirxdInputWaveformwidth, (IDynamicItem)opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		new LabelTextBindingToItemActualValue(lblrxdiwewunit, (IDynamicItem)opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		new LabelTextBindingToItemActualValue(lblDalirxdInputWaveformwidthUS, (IDynamicItem)opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		
		new ComboBindingOption(comsaveeogam, opcomsaveeogam);

		// The bit-timing enable check box binds to its option's "enable" item. The mode caption
		// and combo bind to the separate "Bittiminviolationmode" option.
		new CheckButtonBindingItem(btnBitTimeViolation, opbtnBitTimeViolation.getItem("enable"));
		new LabelBindingOption(lblBitTimeViolation, opcomBitTimeViolation);
		new ComboBindingOption(comBitTimeViolation, opcomBitTimeViolation);

		new LabelBindingOption(lblBitTimeViolation1, optextBitTimeViolation1);
		// Each bit-timing threshold follows the same pattern: caption to option, field to item
		// "btvtN", and actual-value label to that same item. Thresholds 1 to 6 differ only in N.
		new TextBindingItem(textBitTimeViolation1, (IDynamicItem)optextBitTimeViolation1.getItem("btvt1"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation1xx, (IDynamicItem)optextBitTimeViolation1.getItem("btvt1"));
		
		new LabelBindingOption(lblBitTimeViolation2, optextBitTimeViolation2);
		new TextBindingItem(textBitTimeViolation2, (IDynamicItem)optextBitTimeViolation2.getItem("btvt2"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation2xx, (IDynamicItem)optextBitTimeViolation2.getItem("btvt2"));
		
		new LabelBindingOption(lblBitTimeViolation3, optextBitTimeViolation3);
		new TextBindingItem(textBitTimeViolation3, (IDynamicItem)optextBitTimeViolation3.getItem("btvt3"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation3xx, (IDynamicItem)optextBitTimeViolation3.getItem("btvt3"));
		
		new LabelBindingOption(lblBitTimeViolation4, optextBitTimeViolation4);
		new TextBindingItem(textBitTimeViolation4, (IDynamicItem)optextBitTimeViolation4.getItem("btvt4"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation4xx, (IDynamicItem)optextBitTimeViolation4.getItem("btvt4"));
		
		new LabelBindingOption(lblBitTimeViolation5, optextBitTimeViolation5);
		new TextBindingItem(textBitTimeViolation5, (IDynamicItem)optextBitTimeViolation5.getItem("btvt5"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation5xx, (IDynamicItem)optextBitTimeViolation5.getItem("btvt5"));
		
		new LabelBindingOption(lblBitTimeViolation6, optextBitTimeViolation6);
		new TextBindingItem(textBitTimeViolation6, (IDynamicItem)optextBitTimeViolation6.getItem("btvt6"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation6xx, (IDynamicItem)optextBitTimeViolation6.getItem("btvt6"));
		
		// The collision group follows the bit-timing group's pattern: enable item, mode option,
		// then nine threshold triples keyed by "CollisionthresholdN".
		new CheckButtonBindingItem(btnEnableCollisionDetect, opbtnEnableCollisionDetect.getItem("enable"));
		new LabelBindingOption(lblCollisionDetectMode, opcomCollisionDetectMode);
		new ComboBindingOption(comCollisionDetectMode, opcomCollisionDetectMode);
		
		new LabelBindingOption(lblCollisionThreshold1, optextCollisionThreshold1);
		new TextBindingItem(textCollisionThreshold1, (IDynamicItem)optextCollisionThreshold1.getItem("Collisionthreshold1"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold1xx, (IDynamicItem)optextCollisionThreshold1.getItem("Collisionthreshold1"));
		
		new LabelBindingOption(lblCollisionThreshold2, optextCollisionThreshold2);
		new TextBindingItem(textCollisionThreshold2, (IDynamicItem)optextCollisionThreshold2.getItem("Collisionthreshold2"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold2xx, (IDynamicItem)optextCollisionThreshold2.getItem("Collisionthreshold2"));
		
		new LabelBindingOption(lblCollisionThreshold3, optextCollisionThreshold3);
		new TextBindingItem(textCollisionThreshold3, (IDynamicItem)optextCollisionThreshold3.getItem("Collisionthreshold3"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold3xx, (IDynamicItem)optextCollisionThreshold3.getItem("Collisionthreshold3"));
		
		new LabelBindingOption(lblCollisionThreshold4, optextCollisionThreshold4);
		new TextBindingItem(textCollisionThreshold4, (IDynamicItem)optextCollisionThreshold4.getItem("Collisionthreshold4"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold4xx, (IDynamicItem)optextCollisionThreshold4.getItem("Collisionthreshold4"));
		
		new LabelBindingOption(lblCollisionThreshold5, optextCollisionThreshold5);
		new TextBindingItem(textCollisionThreshold5, (IDynamicItem)optextCollisionThreshold5.getItem("Collisionthreshold5"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold5xx, (IDynamicItem)optextCollisionThreshold5.getItem("Collisionthreshold5"));
		
		new LabelBindingOption(lblCollisionThreshold6, optextCollisionThreshold6);
		new TextBindingItem(textCollisionThreshold6, (IDynamicItem)optextCollisionThreshold6.getItem("Collisionthreshold6"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold6xx, (IDynamicItem)optextCollisionThreshold6.getItem("Collisionthreshold6"));
		
		new LabelBindingOption(lblCollisionThreshold7, optextCollisionThreshold7);
		new TextBindingItem(textCollisionThreshold7, (IDynamicItem)optextCollisionThreshold7.getItem("Collisionthreshold7"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold7xx, (IDynamicItem)optextCollisionThreshold7.getItem("Collisionthreshold7"));
		
		new LabelBindingOption(lblCollisionThreshold8, optextCollisionThreshold8);
		new TextBindingItem(textCollisionThreshold8, (IDynamicItem)optextCollisionThreshold8.getItem("Collisionthreshold8"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold8xx, (IDynamicItem)optextCollisionThreshold8.getItem("Collisionthreshold8"));
		
		new LabelBindingOption(lblCollisionThreshold9, optextCollisionThreshold9);
		new TextBindingItem(textCollisionThreshold9, (IDynamicItem)optextCollisionThreshold9.getItem("Collisionthreshold9"));
		new LabelTextBindingToItemActualValue(lblCollisionThreshold9xx, (IDynamicItem)optextCollisionThreshold9.getItem("Collisionthreshold9"));
		
		new LabelBindingOption(lblReceiveDataPriority, opcomReceiveDataPriority);
		new ComboBindingOption(comReceiveDataPriority, opcomReceiveDataPriority);
		
		// The collision detection interrupt row binds the check box to "EnableINTCLD"'s enable
		// item and the combo to the "INTCLD" option. This row has no label binding, because the
		// check box carries the caption.
		new CheckButtonBindingItem(btnEnableCollisionDetectionPriority, opbtnEnableCollisionDetectionPriority.getItem("enable"));
		new ComboBindingOption(comCollisionDetectionPriority, opcomCollisionDetectionPriority);
		
		new CheckButtonBindingItem(btnEnableINTFEDPriority, opbtnEnableINTFEDPriority.getItem("enable"));
		new ComboBindingOption(comINTFEDPriority, opcomINTFEDPriority);
		
		new CheckButtonBindingItem(btnEnableINTBPDPriority, opbtnEnableINTBPDPriority.getItem("enable"));
		new ComboBindingOption(comINTBPDPriority, opcomINTBPDPriority);
		
		new CheckButtonBindingItem(btnEnableINTEDPriority, opbtnEnableINTEDPriority.getItem("enable"));
		new ComboBindingOption(comINTEDPriority, opcomINTEDPriority);
		
		// The reception callback check boxes bind to the "enable" items of "rxCallback" and
		// "rxErrorCallback". The transmission callback is bound at the end of the method.
		new CheckButtonBindingItem(btnReceptionEndCallback, opbtnReceptionEndCallback.getItem("enable"));
		new CheckButtonBindingItem(btnReceptionErrorCallback, opbtnReceptionErrorCallback.getItem("enable"));
		
		new CheckButtonBindingItem(btnenablewidthmodu, opbtnenablewidthmodu.getItem("enable"));
		
		new LabelBindingOption(lblDALITXD0LowLevel, optextDALITXD0LowLevel);
		// The low-level width field and, below, both of its unit labels bind to the same
		// "DALITXDlevelwidth" item.
		new TextBindingItem(textDALITXD0LowLevel, (IDynamicItem)optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));
		
		new LabelTextBindingToItemActualValue(lbltxdpinllwunit, (IDynamicItem)optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));
		new LabelTextBindingToItemActualValue(lblUs, (IDynamicItem)optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));
		
		new LabelBindingOption(lblTransmitDataPriority, opcomTransmitDataPriority);
		new ComboBindingOption(comTransmitDataPriority, opcomTransmitDataPriority);
		
		// Last binding: the transmission-end callback check box and the "enable" item of
		// "txCallback".
		new CheckButtonBindingItem(btnTransmissionEndCallback, opbtnTransmissionEndCallback.getItem("enable"));
	}

	/**
	 * Empty override: no option field is cleared when options are deinitialized.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Empty override. initializeUI keeps no references to its binding objects, so this method has
	 * none to act on.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
