/*
 * Builds an SWT settings panel for a DALI peripheral and ties its widgets to configuration
 * options. The constructor measures column widths from message texts and then stacks eight groups
 * vertically: clock, data length, transfer rate, DALITxD0 output, DALIRxD0 input, bit timing
 * violation, interrupt priorities and callbacks. initializeOption looks up each IOption by a
 * string key from the allocatable's IAllocatableOptionSource adapter and stores it in a private
 * field. initializeUI passes those fields, with the widgets, to binding objects, so it needs
 * initializeOption to have run first. The widget fields are protected and are assigned only in the
 * constructor; both deinitialize methods are empty.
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
 * Every group uses a GridLayout whose rows are completed by counting cells, with unnamed filler
 * labels used as padding. Adding or removing one control in a group therefore shifts every later
 * control of that group into another column unless the fillers are changed to match.
 */
public class DaliGearComposite extends AbstractComposite {

	/**
	 * Pixel width of Messages.firstColWidth in the parent's font. It is the width hint for the
	 * leading label or check box of most rows, so the first columns of separate groups come out
	 * about equally wide.
	 */
	protected int firstColWidth;

	/**
	 * Pixel width of the bit timing violation mode message text. It is used only as the width hint
	 * of comBitTimeViolation.
	 */
	protected int btvmitemwidth;
	/**
	 * Measured width used as the hint for comclockck, comdatalength, comsaveeogam and
	 * cmbBitTimeViolationdetected.
	 */
	protected int comboItemWidth;
	/**
	 * Measured width used as the hint for the baudrate field, the DALITxD0 low level width field
	 * and the threshold 1 and 2 fields.
	 */
	protected int secondcomboItemWidth;
	/**
	 * Measured width used as the hint for the threshold 1, 2, 3 and 5 labels, which sit in the two
	 * label columns of the bit timing violation grid.
	 */
	protected int secondColWidth;
	/**
	 * Measured width used as the hint for the unit labels after the DALITxD0 and DALIRxD0 width
	 * fields and the threshold 1 and 2 value labels.
	 */
	protected int xxxusWidth;

	protected Group grpPrescalerSetting;

	protected Label lblClockSource;

	/**
	 * Read-only combo with the single item fCLK, selected at index 0, so it never starts blank.
	 */
	protected Combo comclockck;

	/**
	 * Third cell of the clock row; initializeUI binds it to the clock option's actual value.
	 */
	protected Label lblckactualValue;

	protected Group grpTxDataLengthSetting;

	protected Group grpDALIRxD0InputSetting;
	protected Group grpDALITxD0OutputSetting;

	protected Group grpTransferRateSetting;

	protected Label lblBaudrate;

	protected Label lblbps;

	/**
	 * lblspace0 and lblspace1 get no text. They only fill cells five and six of the six-column
	 * transfer rate row.
	 */
	protected Label lblspace0;
	protected Label lblspace1;

	protected Label lblActual;

	protected Group grpCallbackSetting;
	protected Button btnTransmissionEndCallback;
	protected Button btnReceptionEndCallback;
	protected Button btnReceptionErrorCallback;
	protected Label lblBitFixed;

	/**
	 * lbldatalength and comdatalength form the only row of the two-column data length group.
	 */
	protected Label lbldatalength;

	protected Combo comdatalength;

	protected Combo comsaveeogam;

	/**
	 * Created with SWT.READ_ONLY, so the user cannot type a baudrate here. It starts at 1200, and
	 * initializeUI binds it to the baudrate item.
	 */
	protected Text textbaudrate;

	protected Group grpInterruptSetting;

	/**
	 * Each check box sits in column 0 of the interrupt grid, and the combo after it sits in column
	 * 1.
	 */
	protected Button btnEnableINTFEDPriority;
	protected Combo comINTFEDPriority;
	protected Button btnEnableINTBPDPriority;
	protected Combo comINTBPDPriority;
	protected Button btnEnableINTEDPriority;
	protected Combo comINTEDPriority;
	/**
	 * INTSDD has a plain label instead of an enable check box, so its priority combo is bound
	 * without an enable item.
	 */
	protected Combo comINTSDDPriority;

	/**
	 * Check box that fills the first row of the TxD0 output group; it is bound to the enable item
	 * of the width modulation option.
	 */
	protected Button btnenablewidthmodu;
	protected Label lblDALITXD0LowLevel;
	protected Text textDALITXD0LowLevel;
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
	 * lbltxdpinllwunit and lblrxdiwewunit hold Messages.DaliDeviceComposite_lblxxx_text, are
	 * hinted to xxxusWidth and are bound to their width item's actual value.
	 */
	protected Label lbltxdpinllwunit;
	protected Label lblrxdiwewunit;

	/**
	 * These two labels show the microsecond unit, indented 25 pixels. They are also bound to the
	 * same actual value as the matching unit labels.
	 */
	protected Label lbltxdpinllwUs;
	protected Label lblrxdiwewUs;

	protected Group grpBitTimeViolationSetting;
	/**
	 * Check box spanning three of the six bit timing columns.
	 */
	protected Button btnBitTimeViolation;
	protected Label lblBitTimeViolation;

	protected Combo comBitTimeViolation;
	protected Label lblBitTimeViolationdetected;
	protected Label lblBitTimeViolation1;
	protected Label lblBitTimeViolation3;
	protected Label lblBitTimeViolation5;
	protected Label lblBitTimeViolation1xx;
	protected Label lblBitTimeViolation3xx;
	protected Label lblBitTimeViolation5xx;
	protected Label lblBitTimeViolation2;
	protected Label lblBitTimeViolation4;
	protected Label lblBitTimeViolation6;
	protected Label lblBitTimeViolation2xx;
	protected Label lblBitTimeViolation4xx;
	protected Label lblBitTimeViolation6xx;
	/**
	 * Read-only combo for the threshold 1 selection. It spans five columns and starts at index 0.
	 */
	protected Combo cmbBitTimeViolationdetected;
	protected Text textBitTimeViolation1;
	protected Text textBitTimeViolation3;
	protected Text textBitTimeViolation5;
	protected Text textBitTimeViolation2;
	protected Text textBitTimeViolation4;
	protected Text textBitTimeViolation6;

	// IOption variable
	private IOption opcomclockck;
	/**
	 * Each option field is set in initializeOption from a string key and read only in
	 * initializeUI. Until initializeOption runs they stay null.
	 */
	private IOption opbtnTransmissionEndCallback;
	private IOption opbtnReceptionEndCallback;
	private IOption opbtnReceptionErrorCallback;
	private IOption opcomdatalength;
	private IOption opcomsaveeogam;
	private IOption optextbaudrate;
	private IOption opbtnEnableINTFEDPriority;
	private IOption opcomINTFEDPriority;
	private IOption opbtnEnableINTBPDPriority;
	private IOption opcomINTBPDPriority;
	private IOption opbtnEnableINTEDPriority;
	private IOption opcomINTEDPriority;
	private IOption opcomINTSDDPriority;
	private IOption opbtnenablewidthmodu;
	private IOption optextDALITXD0LowLevel;
	private IOption opmfedetected;
	private IOption openablewidthadjustment;
	private IOption opdalirxdinputwaveform;
	private IOption opdalirxdinputwaveformwidth;
	private IOption opstbla;
	private IOption optextBitTimeViolation1;
	private IOption optextBitTimeViolation2;
	private IOption optextBitTimeViolation3;
	private IOption optextBitTimeViolation5;
	private IOption optextBitTimeViolation4;
	private IOption optextBitTimeViolation6;
	private IOption opbittimeviolationdetected;
	private IOption opcomBitTimeViolation;
	private IOption opbtnBitTimeViolation;

	/**
	 * Builds every widget in display order but reads no option. The texts, items and selections
	 * set here are fixed literals, independent of the stored configuration.
	 */
	public DaliGearComposite(Composite parent, int style) {
		super(parent, style);

		// A GC created on the parent measures text in the parent's font, so the widths follow that
		// font rather than being fixed pixel values.
		GC gc = new GC(parent);

		// column widths measured from sample texts
		firstColWidth = gc.textExtent(Messages.firstColWidth).x;
		// textExtent returns a Point whose x is the rendered width in pixels. For example, if the
		// sample text measures 180 pixels, every combo hinted with comboItemWidth is asked to be
		// 180 pixels wide.
		comboItemWidth = gc.textExtent(Messages.comboItemWidth).x;
		secondcomboItemWidth = gc.textExtent(Messages.secondcomboItemWidth).x;
		secondColWidth = gc.textExtent(Messages.secondColWidth).x;
		xxxusWidth = gc.textExtent(Messages.xxxusWidth).x;
		btvmitemwidth = gc.textExtent(Messages.DaliDeviceComposite_comBitTimeViolation_text).x;
		// A GC holds a native graphics resource that SWT frees only on dispose. It is released as
		// soon as the six widths are measured.
		gc.dispose();

		// A single column stacks the eight groups top to bottom in the order they are created
		// below.
		this.setLayout(new GridLayout(1, false));

		{
			{
				// Grabs excess horizontal space, so the clock group takes any extra width of the
				// panel.
				grpPrescalerSetting = new Group(this, SWT.NONE);
				grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpPrescalerSetting.setText(Messages.grpclk);
				{
					// Three columns hold the one clock row: label, combo and actual value label.
					GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
					grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

					lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
					{
						GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gdlblClockSource.widthHint = firstColWidth;
						lblClockSource.setLayoutData(gdlblClockSource);
					}
					lblClockSource.setText("Clock source");

					comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
					{
						GridData gdcomclockck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						// Combo width comes from the measured sample text, not from its item fCLK.
						gdcomclockck.widthHint = comboItemWidth;
						comclockck.setLayoutData(gdcomclockck);
					}
					comclockck.setItems(new String[] { "fCLK" });
					comclockck.select(0);

					lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
					{
						GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
						// The actual value label is indented 15 pixels from the combo. With FILL
						// and horizontal grab, it also takes whatever width is left in the row.
						gdlblckactualValue.horizontalIndent = 15;
						lblckactualValue.setLayoutData(gdlblckactualValue);
					}
					lblckactualValue.setText(Messages.lblClkActual);

				}
			}
			{
				grpTxDataLengthSetting = new Group(this, SWT.NONE);
				grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpTxDataLengthSetting.setText(Messages.grpTxDataLengthSetting);

				{
					// Two columns: the data length label and its combo make one row.
					GridLayout glgrpTxDataLength = new GridLayout(2, false);
					grpTxDataLengthSetting.setLayout(glgrpTxDataLength);

					lbldatalength = new Label(grpTxDataLengthSetting, SWT.NONE);
					{
						GridData gd_lbldatalength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lbldatalength.widthHint = firstColWidth;
						lbldatalength.setLayoutData(gd_lbldatalength);
					}
					lbldatalength.setText("Data length select");

					comdatalength = new Combo(grpTxDataLengthSetting, SWT.READ_ONLY);
					{
						GridData gd_comdatalength = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_comdatalength.widthHint = comboItemWidth;
						comdatalength.setLayoutData(gd_comdatalength);
					}
					comdatalength.setText("8");


				}
			}
			{
				grpTransferRateSetting = new Group(this, SWT.NONE);
				grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				grpTransferRateSetting.setText(Messages.grpTransferRateSetting);
				{
					// Six columns match exactly the six controls created below, so the transfer
					// rate group has a single row.
					GridLayout glgrpTransferRateSetting = new GridLayout(6, false);
					grpTransferRateSetting.setLayout(glgrpTransferRateSetting);

					lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
					{
						GridData gdlblBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gdlblBaudrate.widthHint = firstColWidth;
						lblBaudrate.setLayoutData(gdlblBaudrate);
					}
					lblBaudrate.setText("Baudrate");


					// BORDER with READ_ONLY shows the value as a framed field that cannot be
					// edited.
					textbaudrate = new Text(grpTransferRateSetting, SWT.BORDER | SWT.READ_ONLY);
					textbaudrate.setText("1200");
					{
						GridData gd_textbaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_textbaudrate.widthHint = secondcomboItemWidth;
						textbaudrate.setLayoutData(gd_textbaudrate);
					}
					lblbps = new Label(grpTransferRateSetting, SWT.NONE);
					// The bps unit label has no layout data, so it takes its natural text width.
					lblbps.setText("(bps)");

					lblActual = new Label(grpTransferRateSetting, SWT.NONE);
					{
						GridData gdcmbBaudrateActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						// Hint is twice firstColWidth less 120 pixels. For example, 200 gives 280
						// pixels, and 60 gives 0.
						gdcmbBaudrateActual.widthHint = firstColWidth * 2  - 120;
						lblActual.setLayoutData(gdcmbBaudrateActual);
					}
					lblActual.setText(Messages.actual);

					// These two empty labels complete the six cells of the row.
					lblspace0 = new Label(grpTransferRateSetting, SWT.NONE);

					lblspace1 = new Label(grpTransferRateSetting, SWT.NONE);

				}
			}
			{
				grpDALITxD0OutputSetting = new Group(this, SWT.NONE);
				grpDALITxD0OutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				grpDALITxD0OutputSetting.setText(Messages.grpDALITxD0OutputSetting);
				// Four columns: the low level width row uses all four (label, field, μs label,
				// unit label).
				grpDALITxD0OutputSetting.setLayout(new GridLayout(4, false));
				{

					btnenablewidthmodu = new Button(grpDALITxD0OutputSetting, SWT.CHECK);
					btnenablewidthmodu.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					btnenablewidthmodu.setText("Enable width modulation");

					// Three fillers complete the first row after the check box, so the low level
					// width label starts in column 0.
					new Label(grpDALITxD0OutputSetting, SWT.NONE);
					new Label(grpDALITxD0OutputSetting, SWT.NONE);
					new Label(grpDALITxD0OutputSetting, SWT.NONE);

					lblDALITXD0LowLevel = new Label(grpDALITxD0OutputSetting, SWT.NONE);
					{
						GridData gd_lblDALITXD0LowLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblDALITXD0LowLevel.widthHint = firstColWidth;
						lblDALITXD0LowLevel.setLayoutData(gd_lblDALITXD0LowLevel);
					}
					lblDALITXD0LowLevel.setText("DALITxD0 pin low level width");

					// Editable field with a starting text of 63, bound in initializeUI to the
					// DALITXDlevelwidth item.
					textDALITXD0LowLevel = new Text(grpDALITxD0OutputSetting, SWT.BORDER);
					textDALITXD0LowLevel.setText("63");
					{
						GridData gd_textDALITXD0LowLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_textDALITXD0LowLevel.widthHint = secondcomboItemWidth;
						textDALITXD0LowLevel.setLayoutData(gd_textDALITXD0LowLevel);
					}
					lbltxdpinllwUs = new Label(grpDALITxD0OutputSetting, SWT.NONE);
					{
						GridData gd_lbltxdpinllwUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						// A 25-pixel indent separates the unit from the field.
						gd_lbltxdpinllwUs.horizontalIndent = 25;
						lbltxdpinllwUs.setLayoutData(gd_lbltxdpinllwUs);
					}
					lbltxdpinllwUs.setText("\u03BCs");

					lbltxdpinllwunit = new Label(grpDALITxD0OutputSetting, SWT.NONE);
					{
						GridData gd_lbltxdpinllwunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						// Hinted to xxxusWidth so the unit text keeps a measured width.
						gd_lbltxdpinllwunit.widthHint = xxxusWidth;
						lbltxdpinllwunit.setLayoutData(gd_lbltxdpinllwunit);
					}
					lbltxdpinllwunit.setText(Messages.DaliDeviceComposite_lblxxx_text);

				}
			}
			{
				grpDALIRxD0InputSetting = new Group(this, SWT.NONE);
				grpDALIRxD0InputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				grpDALIRxD0InputSetting.setText(Messages.grpDALIRxD0InputSetting);
				// Four columns give five rows here: STBLA, Manchester framing error, width
				// adjustment enable, correction level and extended width.
				grpDALIRxD0InputSetting.setLayout(new GridLayout(4, false));
				{
					btnSTBLA = new Button(grpDALIRxD0InputSetting, SWT.CHECK);
					{
						GridData gd_btnSTBLA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_btnSTBLA.widthHint = firstColWidth;
						btnSTBLA.setLayoutData(gd_btnSTBLA);
					}
					btnSTBLA.setText("Sampling timing and bit length adjustment");

					comsaveeogam = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);
					{
						GridData gd_comsaveeogam = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_comsaveeogam.widthHint = comboItemWidth;
						comsaveeogam.setLayoutData(gd_comsaveeogam);
					}
					// Two items are set, but no select call follows, unlike cmbMFEdetected and
					// cmbDalirxdInputWaveform. This combo therefore starts with nothing chosen.
					comsaveeogam.setItems(new String[] { "The edge allowable area of the DALIRxD0 input signal is the default", "The edge allowable area of the DALIRxD0 input signal is extended" });

					// Two fillers complete the STBLA row.
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						lblMFEdetected = new Label(grpDALIRxD0InputSetting, SWT.NONE);
						{
							GridData gd_lblMFEdetected = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_lblMFEdetected.widthHint = firstColWidth;
							lblMFEdetected.setLayoutData(gd_lblMFEdetected);
						}
						lblMFEdetected.setText("Manchester framing error detection selection");
					}

					// No width hint is set, so the combo takes its preferred size from its items,
					// within its grid column.
					cmbMFEdetected = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);

					{
						GridData gd_cmbMFEdetected = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						cmbMFEdetected.setLayoutData(gd_cmbMFEdetected);
					}
					cmbMFEdetected.setItems(new String[] { "Manchester framing errors are detected", "Manchester framing errors are not detected" });
					cmbMFEdetected.select(0);

					// Two fillers complete the Manchester framing error row.
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						btnEnableWidthAdjustment = new Button(grpDALIRxD0InputSetting, SWT.CHECK);
						{
							GridData gd_btnEnableWidthAdjustment = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_btnEnableWidthAdjustment.widthHint = firstColWidth;
							btnEnableWidthAdjustment.setLayoutData(gd_btnEnableWidthAdjustment);
						}
						btnEnableWidthAdjustment.setText("Enable width adjustment for DALIRxD0 input waveform");
					}
					// The check box takes one cell, so three fillers are needed to finish its row.
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						lblDalirxdInputWaveform = new Label(grpDALIRxD0InputSetting, SWT.NONE);
						{
							GridData gd_lblDalirxdInputWaveform = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_lblDalirxdInputWaveform.widthHint = firstColWidth;
							lblDalirxdInputWaveform.setLayoutData(gd_lblDalirxdInputWaveform);
						}
						lblDalirxdInputWaveform.setText("DALIRxD0 input waveform correction level selection");
					}
					cmbDalirxdInputWaveform = new Combo(grpDALIRxD0InputSetting, SWT.READ_ONLY);
					{
						GridData gd_cmbDalirxdInputWaveform = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						cmbDalirxdInputWaveform.setLayoutData(gd_cmbDalirxdInputWaveform);
					}
					cmbDalirxdInputWaveform.setItems(new String[] { "Low", "High" });
					cmbDalirxdInputWaveform.select(0);

					// Two fillers complete the correction level row, so the extended width label
					// starts in column 0.
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						lblDalirxdInputWaveformwidth = new Label(grpDALIRxD0InputSetting, SWT.NONE);
						{
							GridData gd_lblDalirxdInputWaveformwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblDalirxdInputWaveformwidth.widthHint = firstColWidth;
							lblDalirxdInputWaveformwidth.setLayoutData(gd_lblDalirxdInputWaveformwidth);
						}
						lblDalirxdInputWaveformwidth.setText("DALIRxD0 input waveform extended width");
					}
					// Editable field starting at 63 and bound to the DALIRxD0iwew item. Its width
					// follows the column, because it has no hint of its own.
					textDalirxdInputWaveformwidth = new Text(grpDALIRxD0InputSetting, SWT.BORDER);
					textDalirxdInputWaveformwidth.setText("63");
					textDalirxdInputWaveformwidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					lblrxdiwewUs = new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						GridData gd_lblrxdiwewUs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lblrxdiwewUs.horizontalIndent = 25;
						lblrxdiwewUs.setLayoutData(gd_lblrxdiwewUs);
					}
					lblrxdiwewUs.setText("\u03BCs");
					lblrxdiwewunit = new Label(grpDALIRxD0InputSetting, SWT.NONE);
					{
						GridData gd_lblrxdiwewunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lblrxdiwewunit.widthHint = xxxusWidth;
						lblrxdiwewunit.setLayoutData(gd_lblrxdiwewunit);
					}
					lblrxdiwewunit.setText(Messages.DaliDeviceComposite_lblxxx_text);
				}
			}
			{
				grpBitTimeViolationSetting = new Group(this, SWT.NONE);
				grpBitTimeViolationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				grpBitTimeViolationSetting.setText(Messages.grpBitTimeViolationSetting);
				{
					// Six columns: row 1 is the check box spanning 3 plus three fillers. Rows 2
					// and 3 are a label plus a combo spanning 5. The thresholds follow as label,
					// field and value cells, two thresholds per row.
					GridLayout gl_grpBitTimeViolationSetting = new GridLayout(6, false);
					grpBitTimeViolationSetting.setLayout(gl_grpBitTimeViolationSetting);
					btnBitTimeViolation = new Button(grpBitTimeViolationSetting, SWT.CHECK);
					// A horizontal span of 3 leaves three cells, which the next three fillers
					// take.
					btnBitTimeViolation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
					btnBitTimeViolation.setText("Enable bit timing violation function");

					new Label(grpBitTimeViolationSetting, SWT.NONE);
					new Label(grpBitTimeViolationSetting, SWT.NONE);
					new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						lblBitTimeViolation = new Label(grpBitTimeViolationSetting, SWT.NONE);
						{
							GridData gd_lblBitTimeViolation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_lblBitTimeViolation.widthHint = firstColWidth;
							lblBitTimeViolation.setLayoutData(gd_lblBitTimeViolation);
						}
						lblBitTimeViolation.setText("Bit timing violation mode");
					}
					comBitTimeViolation = new Combo(grpBitTimeViolationSetting, SWT.READ_ONLY);

					{
						// A span of 5 fills the rest of the row after the mode label.
						GridData gd_comBitTimeViolation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
						gd_comBitTimeViolation.widthHint = btvmitemwidth;
						comBitTimeViolation.setLayoutData(gd_comBitTimeViolation);
					}
					comBitTimeViolation.setItems(new String[] { "Edge generated in gray area between a half bit area and a 2 half area are not detected as bit timing violation", "Edge generated in gray area between a half bit area and a 2 half area are detected as bit timing violation" });

					// No layout data is set, so this label uses default grid data. Its column 0
					// width still comes from the widest hinted cell in that column.
					lblBitTimeViolationdetected = new Label(grpBitTimeViolationSetting, SWT.NONE);
					
					lblBitTimeViolationdetected.setText("Bit timing violation threshold 1 selection");

					cmbBitTimeViolationdetected = new Combo(grpBitTimeViolationSetting, SWT.READ_ONLY);

					{
						// A span of 5 again completes the row, so threshold 1 starts a fresh row
						// in column 0.
						GridData gd_cmbBitTimeViolationdetected = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
						gd_cmbBitTimeViolationdetected.widthHint = comboItemWidth;
						cmbBitTimeViolationdetected.setLayoutData(gd_cmbBitTimeViolationdetected);
					}
					cmbBitTimeViolationdetected.setItems(new String[] { "Edge are detected as bit timing violation", "Edge are not detected as bit timing violation" });
					cmbBitTimeViolationdetected.select(0);

					lblBitTimeViolation1 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation1.widthHint = secondColWidth;
						lblBitTimeViolation1.setLayoutData(gd_lblBitTimeViolation1);
					}
					lblBitTimeViolation1.setText("Bit timing violation threshold 1");

					textBitTimeViolation1 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					// Threshold 1 starts at 20, while thresholds 2 to 6 start at 0.
					textBitTimeViolation1.setText("20");
					{
						GridData gd_textBitTimeViolation1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_textBitTimeViolation1.widthHint = secondcomboItemWidth;
						textBitTimeViolation1.setLayoutData(gd_textBitTimeViolation1);
					}
					lblBitTimeViolation1xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation1xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation1xx.widthHint = xxxusWidth;
						// The value label is indented 25 pixels from its field and starts with
						// placeholder text until bound.
						gd_lblBitTimeViolation1xx.horizontalIndent = 25;
						lblBitTimeViolation1xx.setLayoutData(gd_lblBitTimeViolation1xx);
					}
					lblBitTimeViolation1xx.setText("(xxx \u03BCs)");

					// Threshold 2 occupies columns 3 to 5 of the same row as threshold 1.
					lblBitTimeViolation2 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation2.widthHint = secondColWidth;
						lblBitTimeViolation2.setLayoutData(gd_lblBitTimeViolation2);
					}
					lblBitTimeViolation2.setText("Bit timing violation threshold 2");

					textBitTimeViolation2 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					{
						GridData gd_textBitTimeViolation2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_textBitTimeViolation2.widthHint = secondcomboItemWidth;
						textBitTimeViolation2.setLayoutData(gd_textBitTimeViolation2);
					}
					textBitTimeViolation2.setText("0");

					lblBitTimeViolation2xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation2xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation2xx.widthHint = xxxusWidth;
						gd_lblBitTimeViolation2xx.horizontalIndent = 25;
						lblBitTimeViolation2xx.setLayoutData(gd_lblBitTimeViolation2xx);
					}
					lblBitTimeViolation2xx.setText("(xxx \u03BCs)");

					lblBitTimeViolation3 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation3.widthHint = secondColWidth;
						lblBitTimeViolation3.setLayoutData(gd_lblBitTimeViolation3);
					}
					lblBitTimeViolation3.setText("Bit timing violation threshold 3");

					textBitTimeViolation3 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					// No width hint here, but the field shares column 1 with
					// textBitTimeViolation1. The grid column takes the widest preferred cell, so
					// FILL stretches this field to match.
					textBitTimeViolation3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					textBitTimeViolation3.setText("0");

					lblBitTimeViolation3xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation3xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation3xx.horizontalIndent = 25;
						lblBitTimeViolation3xx.setLayoutData(gd_lblBitTimeViolation3xx);
					}
					lblBitTimeViolation3xx.setText("(xxx \u03BCs)");

					// This label has no layout data. It sits in column 3 below
					// lblBitTimeViolation2, whose secondColWidth hint sets that column's width.
					lblBitTimeViolation4 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					lblBitTimeViolation4.setText("Bit timing violation threshold 4");

					textBitTimeViolation4 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					textBitTimeViolation4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					textBitTimeViolation4.setText("0");

					lblBitTimeViolation4xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation4xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation4xx.horizontalIndent = 25;
						lblBitTimeViolation4xx.setLayoutData(gd_lblBitTimeViolation4xx);
					}
					lblBitTimeViolation4xx.setText("(xxx \u03BCs)");

					lblBitTimeViolation5 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation5.widthHint = secondColWidth;
						lblBitTimeViolation5.setLayoutData(gd_lblBitTimeViolation5);
					}
					lblBitTimeViolation5.setText("Bit timing violation threshold 5");

					textBitTimeViolation5 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					textBitTimeViolation5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					textBitTimeViolation5.setText("0");

					lblBitTimeViolation5xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation5xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation5xx.horizontalIndent = 25;
						lblBitTimeViolation5xx.setLayoutData(gd_lblBitTimeViolation5xx);
					}
					lblBitTimeViolation5xx.setText("(xxx \u03BCs)");

					lblBitTimeViolation6 = new Label(grpBitTimeViolationSetting, SWT.NONE);
					// Same as threshold 4: it sizes to its column, which is set by the hinted
					// labels above it.
					lblBitTimeViolation6.setText("Bit timing violation threshold 6");

					textBitTimeViolation6 = new Text(grpBitTimeViolationSetting, SWT.BORDER);
					textBitTimeViolation6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					textBitTimeViolation6.setText("0");

					lblBitTimeViolation6xx = new Label(grpBitTimeViolationSetting, SWT.NONE);
					{
						GridData gd_lblBitTimeViolation6xx = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_lblBitTimeViolation6xx.horizontalIndent = 25;
						lblBitTimeViolation6xx.setLayoutData(gd_lblBitTimeViolation6xx);
					}
					lblBitTimeViolation6xx.setText("(xxx \u03BCs)");
				}
			}

			{
				grpInterruptSetting = new Group(this, SWT.NONE);
				// The interrupt group grabs horizontal space, like the clock group.
				grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
				grpInterruptSetting.setText(Messages.grpInterruptSetting);
				{
					// Two columns: each interrupt takes one row of a check box or label followed
					// by its priority combo, giving four rows.
					grpInterruptSetting.setLayout(new GridLayout(2, false));

					lblINTSDDPriority = new Label(grpInterruptSetting, SWT.NONE);
					lblINTSDDPriority.setText("Stop bit detection interrupt priority (INTSDD)");

					comINTSDDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
					{
						GridData gd_comINTSDDPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						comINTSDDPriority.setLayoutData(gd_comINTSDDPriority);
					}
					{
						btnEnableINTEDPriority = new Button(grpInterruptSetting, SWT.CHECK);
						btnEnableINTEDPriority.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
						btnEnableINTEDPriority.setText("DALI error interrupt priority (INTED)");
					}
					comINTEDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
					{
						GridData gd_comINTEDPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						comINTEDPriority.setLayoutData(gd_comINTEDPriority);
					}

					btnEnableINTFEDPriority = new Button(grpInterruptSetting, SWT.CHECK);

					{
						GridData gd_btnEnableINTFEDPriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
						// A fixed 305-pixel hint, unlike the firstColWidth hint of INTBPD. Column
						// 0 becomes as wide as the larger of the two.
						gd_btnEnableINTFEDPriority.widthHint = 305;
						btnEnableINTFEDPriority.setLayoutData(gd_btnEnableINTFEDPriority);
					}
					btnEnableINTFEDPriority.setText("Falling edge detection interrupt priority (INTFED)");

					comINTFEDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
					{
						GridData gd_comINTFEDPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						comINTFEDPriority.setLayoutData(gd_comINTFEDPriority);
					}


					btnEnableINTBPDPriority = new Button(grpInterruptSetting, SWT.CHECK);
					{
						GridData gd_btnEnableINTBPDPriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
						gd_btnEnableINTBPDPriority.widthHint = firstColWidth;
						btnEnableINTBPDPriority.setLayoutData(gd_btnEnableINTBPDPriority);
					}
					btnEnableINTBPDPriority.setText("Bus power down detection interrupt priority (INTBPD)");

					comINTBPDPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
					{
						GridData gd_comINTBPDPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						comINTBPDPriority.setLayoutData(gd_comINTBPDPriority);
					}
				}

			}

			{
				grpCallbackSetting = new Group(this, SWT.NONE);
				grpCallbackSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
				grpCallbackSetting.setText(Messages.callback);
				{
					// Three columns put the three callback check boxes on one row, in creation
					// order: reception error, reception end, transmission end.
					grpCallbackSetting.setLayout(new GridLayout(3, false));

					btnReceptionErrorCallback = new Button(grpCallbackSetting, SWT.CHECK);
					{
						GridData gdbtnReceptionError = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
						gdbtnReceptionError.widthHint = firstColWidth;
						btnReceptionErrorCallback.setLayoutData(gdbtnReceptionError);
					}
					btnReceptionErrorCallback.setText("Reception error");
					
					btnReceptionEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
					{
						GridData gd_btnReceptionEndCallback = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
						gd_btnReceptionEndCallback.widthHint = firstColWidth;
						btnReceptionEndCallback.setLayoutData(gd_btnReceptionEndCallback);
					}
					btnReceptionEndCallback.setText("Reception end");
					
					btnTransmissionEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
					{
						GridData gdbtnTransmissionEnd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
						gdbtnTransmissionEnd.widthHint = firstColWidth;
						btnTransmissionEndCallback.setLayoutData(gdbtnTransmissionEnd);
					}
					btnTransmissionEndCallback.setText("Transmission end");
				}
			}
		}

	}

	/**
	 * Resolves every option field from the allocatable by key. A key that yields no option leaves
	 * its field null, and a null field on which initializeUI calls getItem throws
	 * NullPointerException there.
	 */
	protected void initializeOption() {

		// Options are reached through the allocatable's adapter. This assumes the adapter is
		// an IAllocatableOptionSource, and a null adapter would fail on the first getOption call.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Keys are matched as literal strings, so they must equal the option ids exactly,
		// including case, such as Clockselect and Bittvt1s.
		opcomclockck = options.getOption("Clockselect");
		opcomdatalength = options.getOption("datalength");
		optextbaudrate = options.getOption("baudrate");
		opbtnReceptionEndCallback = options.getOption("rxCallback");
		opbtnReceptionErrorCallback = options.getOption("rxErrorCallback");
		optextbaudrate = options.getOption("baudrate");
		opbtnEnableINTFEDPriority = options.getOption("EnableINTFED");
		optextBitTimeViolation1 = options.getOption("btvt1");
		optextBitTimeViolation2 = options.getOption("btvt2");
		optextBitTimeViolation3 = options.getOption("btvt3");
		optextBitTimeViolation5 = options.getOption("btvt5");
		optextBitTimeViolation4 = options.getOption("btvt4");
		optextBitTimeViolation6 = options.getOption("btvt6");
		opbittimeviolationdetected = options.getOption("Bittvt1s");
		opbtnBitTimeViolation = options.getOption("EnableBittimingviolation");
		opcomBitTimeViolation = options.getOption("Bittiminviolationmode");
		opcomINTFEDPriority = options.getOption("INTFED");
		opcomINTBPDPriority = options.getOption("INTBPD");
		opbtnEnableINTEDPriority = options.getOption("EnableINTED");
		opbtnEnableINTBPDPriority = options.getOption("EnableINTBPD");
		opcomINTEDPriority = options.getOption("INTED");
		opcomINTSDDPriority = options.getOption("INTSDD");
		opbtnenablewidthmodu = options.getOption("Enablewidthmodulation");
		optextDALITXD0LowLevel = options.getOption("DALITXDlevelwidth");
		opbtnTransmissionEndCallback = options.getOption("txCallback");
		opcomsaveeogam = options.getOption("Saveaegmode");
		opmfedetected = options.getOption("MFEdetectionselection");
		openablewidthadjustment = options.getOption("EnableDALIRxD0iw");
		opdalirxdinputwaveform = options.getOption("DALIRxD0iwcls");
		opdalirxdinputwaveformwidth = options.getOption("DALIRxD0iwew");
		opstbla = options.getOption("samplingtimingbla");
	}

	/**
	 * Creates one binding object per widget and option pair, reading the fields set by
	 * initializeOption. The bindings are not stored, so this class keeps no reference to them
	 * after construction. Check boxes bind to the option's enable item. Text fields bind to an
	 * item named after the option key, cast to IDynamicItem; an item of another type throws
	 * ClassCastException.
	 */
	protected void initializeUI() {

		// ---------------------
		// Clock Setting
		// ---------------------
		new LabelBindingOption(lblClockSource, opcomclockck);
		// The clock option drives three widgets: the label, the combo and the actual value label.
		new ComboBindingOption(comclockck, opcomclockck);
		new LabelTextBindingToOptionActualValue(lblckactualValue, opcomclockck);
		// ---------------------
		// DataLength Setting
		// ---------------------		
		new ComboBindingOption(comdatalength, opcomdatalength);
		new LabelBindingOption(lbldatalength, opcomdatalength);
		// ---------------------
		// Baudrate Setting
		// ---------------------	

		new LabelBindingOption(lblBaudrate, optextbaudrate);
		// baudrate
		new TextBindingItem(textbaudrate, (IDynamicItem) optextbaudrate.getItem("baudrate"));
		// baudrate actual Value
		new LabelTextBindingToItemActualValue(lblActual, (IDynamicItem) optextbaudrate.getItem("baudrate"));

		// ---------------------
		// Interrupt priority configuration
		// ---------------------	
		// stop bit detection interrupt priority(INTSDD)
		new LabelBindingOption(lblINTSDDPriority,opcomINTSDDPriority);
		// INTSDD gets only a label and combo binding, matching its layout without an enable check
		// box.
		new ComboBindingOption(comINTSDDPriority, opcomINTSDDPriority);
		// Sampling timing and bit length adjustment
		new CheckButtonBindingItem(btnSTBLA, opstbla.getItem("enable"));
		// Manchester framing error detection selection
		new LabelBindingOption(lblMFEdetected,opmfedetected);
		// Label and combo bound to the same Manchester framing error option.
		new ComboBindingOption(cmbMFEdetected, opmfedetected);
		// Enable width adjustment for DALIRxD0 input waveform
		new CheckButtonBindingItem(btnEnableWidthAdjustment, openablewidthadjustment.getItem("enable"));
		// DALIRxD0 input waveform correction level selection
		new LabelBindingOption(lblDalirxdInputWaveform,opdalirxdinputwaveform);
		// Label and combo bound to the correction level option.
		new ComboBindingOption(cmbDalirxdInputWaveform, opdalirxdinputwaveform);
		// DALIRxD0 input waveform extended width
		new LabelBindingOption(lblDalirxdInputWaveformwidth,opdalirxdinputwaveformwidth);
		// The DALIRxD0iwew item is fetched three times, once for each of the field, unit label and
		// μs label bindings.
		new TextBindingItem(textDalirxdInputWaveformwidth, (IDynamicItem) opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		new LabelTextBindingToItemActualValue(lblrxdiwewunit, (IDynamicItem) opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		// The μs label is bound to the same item actual value as the unit label before it.
		new LabelTextBindingToItemActualValue(lblrxdiwewUs, (IDynamicItem) opdalirxdinputwaveformwidth.getItem("DALIRxD0iwew"));
		// Edge allowable area of the DALIRxD0 input signal
		new ComboBindingOption(comsaveeogam,opcomsaveeogam);

		// ---------------------
		// Interrupt Setting
		// ---------------------	
		// Falling edge detection interrupt (INTFED)
		new CheckButtonBindingItem(btnEnableINTFEDPriority, opbtnEnableINTFEDPriority.getItem("enable"));
		// Each interrupt pairs an enable check box with a separate priority option, so enable and
		// priority are stored in two options.
		new ComboBindingOption(comINTFEDPriority, opcomINTFEDPriority);
		// Bus power down detection interrupt (INTBPD)
		new CheckButtonBindingItem(btnEnableINTBPDPriority, opbtnEnableINTBPDPriority.getItem("enable"));
		new ComboBindingOption(comINTBPDPriority, opcomINTBPDPriority);
		// DALI error interrupt
		new CheckButtonBindingItem(btnEnableINTEDPriority, opbtnEnableINTEDPriority.getItem("enable"));
		new ComboBindingOption(comINTEDPriority, opcomINTEDPriority);
		// Reception callbacks
		new CheckButtonBindingItem(btnReceptionEndCallback, opbtnReceptionEndCallback.getItem("enable"));
		// The reception end and reception error check boxes each use their own callback option's
		// enable item.
		new CheckButtonBindingItem(btnReceptionErrorCallback, opbtnReceptionErrorCallback.getItem("enable"));

		// DALITxD0 pin output setting
		new CheckButtonBindingItem(btnenablewidthmodu, opbtnenablewidthmodu.getItem("enable"));
		new LabelBindingOption(lblDALITXD0LowLevel,optextDALITXD0LowLevel);
		// The DALITXDlevelwidth item feeds the field and, below, both unit labels, in the same
		// pattern as the DALIRxD0 extended width.
		new TextBindingItem(textDALITXD0LowLevel, (IDynamicItem) optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));
		new LabelTextBindingToItemActualValue(lbltxdpinllwunit, (IDynamicItem) optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));
		new LabelTextBindingToItemActualValue(lbltxdpinllwUs, (IDynamicItem) optextDALITXD0LowLevel.getItem("DALITXDlevelwidth"));

		// Transmission end callback
		new CheckButtonBindingItem(btnTransmissionEndCallback, opbtnTransmissionEndCallback.getItem("enable"));
		// Bit timing violation function
		new CheckButtonBindingItem(btnBitTimeViolation, opbtnBitTimeViolation.getItem("enable"));
		// Mode label and combo share one option, while the enabling check box above uses the
		// separate EnableBittimingviolation option.
		new LabelBindingOption(lblBitTimeViolation,opcomBitTimeViolation);
		new ComboBindingOption(comBitTimeViolation, opcomBitTimeViolation);
		// Bit timing violation threshold 1
		new LabelBindingOption(lblBitTimeViolation1,optextBitTimeViolation1);
		// Each threshold repeats one pattern: label to the option, and field plus value label to
		// the item with the same key, btvt1 through btvt6.
		new TextBindingItem(textBitTimeViolation1, (IDynamicItem) optextBitTimeViolation1.getItem("btvt1"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation1xx, (IDynamicItem) optextBitTimeViolation1.getItem("btvt1"));
		// Bit timing violation threshold 2
		new LabelBindingOption(lblBitTimeViolation2,optextBitTimeViolation2);
		new TextBindingItem(textBitTimeViolation2, (IDynamicItem) optextBitTimeViolation2.getItem("btvt2"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation2xx, (IDynamicItem) optextBitTimeViolation2.getItem("btvt2"));
		// Bit timing violation threshold 3
		new LabelBindingOption(lblBitTimeViolation3,optextBitTimeViolation3);
		new TextBindingItem(textBitTimeViolation3, (IDynamicItem) optextBitTimeViolation3.getItem("btvt3"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation3xx, (IDynamicItem) optextBitTimeViolation3.getItem("btvt3"));
		// Bit timing violation threshold 4
		new LabelBindingOption(lblBitTimeViolation4,optextBitTimeViolation4);
		new TextBindingItem(textBitTimeViolation4, (IDynamicItem) optextBitTimeViolation4.getItem("btvt4"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation4xx, (IDynamicItem) optextBitTimeViolation4.getItem("btvt4"));
		// Bit timing violation threshold 5
		new LabelBindingOption(lblBitTimeViolation5,optextBitTimeViolation5);
		new TextBindingItem(textBitTimeViolation5, (IDynamicItem) optextBitTimeViolation5.getItem("btvt5"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation5xx, (IDynamicItem) optextBitTimeViolation5.getItem("btvt5"));
		// Bit timing violation threshold 6
		new LabelBindingOption(lblBitTimeViolation6,optextBitTimeViolation6);
		new TextBindingItem(textBitTimeViolation6, (IDynamicItem) optextBitTimeViolation6.getItem("btvt6"));
		new LabelTextBindingToItemActualValue(lblBitTimeViolation6xx, (IDynamicItem) optextBitTimeViolation6.getItem("btvt6"));

		// Bit timing violation threshold 1 selection
		new LabelBindingOption(lblBitTimeViolationdetected,opbittimeviolationdetected);
		// The threshold 1 selection combo is bound last. Since the bindings are independent
		// objects, their order does not change which widget gets which option.
		new ComboBindingOption(cmbBitTimeViolationdetected, opbittimeviolationdetected);

	}

	/**
	 * Empty: no teardown runs here, and the bindings made in initializeUI are not held anywhere
	 * this class could release them.
	 */
	protected void deinitializeUI() {

	}

	/**
	 * Empty: the option fields keep their references after this call.
	 */
	protected void deinitializeOption() {
	}

}
