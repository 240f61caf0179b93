/*
 * Builds an SWT settings panel with two tabs: a common-settings tab of grouped radio buttons,
 * check boxes and combos, and a channel-settings tab. The channel tab is a forms-toolkit Form
 * holding an expanded basic section and a collapsed advanced section. The constructor creates
 * every widget with default texts and widths scaled by a zoom factor measured from text extent.
 * initializeOption then fetches each option by key into fields, and initializeUI, which needs
 * those fields, hands each widget with its option or item to a binding class, or in most groups
 * disposes the widget (or its whole group) when the option is null. getPreference and
 * setPreference save and restore the selected tab and the two sections' expanded state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Overrides the option and UI lifecycle hooks of AbstractComposite plus setPreference. Each widget
 * group has its own protected create method, called during construction, and a matching protected
 * init method, called from initializeUI, so a subclass can override one group's build or binding
 * without touching the others.
 */
public class MspiMasterLayout extends AbstractComposite {
	/**
	 * Caption of the Enable radio buttons in the loop-back and data-consistency groups.
	 */
	private static final String ENABLE = "Enable";

	/**
	 * Caption of the matching Disable radio buttons and the initial combo item for Safe SPI
	 * function, parity check and channel lock.
	 */
	private static final String DISABLE = "Disable";

	/**
	 * Created in createChannelSettingTabGUI on the default display; a dispose listener on the form
	 * disposes it, so its lifetime ends with the channel tab's form.
	 */
	protected FormToolkit toolkit;

	/**
	 * Page of the channel-settings tab; its body stacks basicSection and advanceSection in a
	 * one-column grid.
	 */
	protected Form form;

	/**
	 * Created with Section.EXPANDED, so it starts open; getPreference stores its state under the
	 * key baseSection.
	 */
	protected Section basicSection;

	/**
	 * Created without Section.EXPANDED, so it starts collapsed; getPreference stores its state
	 * under the key advanceSection.
	 */
	protected Section advanceSection;

	protected Composite advanceComposite;
	
	protected int minWidth;
	
	/**
	 * Id of the item selected in the Mode option, copied once in initializeOption.
	 */
	protected String filtermode;

	protected Group grpDataConsistencyCheck;

	protected Button btnCheckDis;

	protected Button btnCheckEna;

	/**
	 * Frame length label; initCommunicationSettingGUI passes it with the length option to
	 * LabelTextBindingToOptionName, or disposes it with its text field.
	 */
	protected Label lblFrameLength;

	/**
	 * Unlike the timing and count fields, which start at 1, the frame length field is given no
	 * initial text.
	 */
	protected Text txtFrameLength;

	// Add field for "Advanced" tab
	protected Label lblChannelPriority;

	protected Combo cmbChannelPriority;

	protected Label lblChannelLock;

	protected Combo cmbChannelLock;

	protected Group grpLoopBackMode;

	protected Button btnLoopDis;

	protected Button btnLoopEna;

	protected Combo cmbParitySelect;

	protected Group grpBaudrateSetting;

	protected Label lblFrameCount;

	protected Text txtFrameCount;

	protected Group grpChannelModeSetting;

	protected Label lblChannelMode;

	protected Combo cmbChannelMode;

	protected Group grpSignalSetting;

	protected Group grpMspinsckClockPolarity;

	protected Label lblStageSize;

	protected Combo cmbStageSize;

	protected Group grpCommunicationSetting;

	protected Label lblDelayTime;

	/**
	 * Field next to the Setup time label; initCommunicationSettingGUI pairs it with the delay item
	 * of the delaytime option.
	 */
	protected Text txtDalayTime;

	protected Label lblDalayTimeUnit;

	protected Label lblStartAddress;

	protected Text txtAddress;

	/**
	 * Note under the two sampling radios, spanning both columns of the sampling group.
	 */
	protected Label lblNextEdgeMessage;

	protected Label lblHoldTime;

	protected Text txtHoldTime;

	protected Label lblHoldTimeUnit;

	protected Label lblIdleTime;

	protected Text txtIdleTime;

	protected Label lblIdleTimeUnit;

	protected Label lblInterDataTime;

	protected Text txtInterDataTime;

	protected Label lblInterDataTimeUnit;

	protected Group grpInternalSamplingTiming;

	protected Button btnStandardSamplingPoint;

	protected Button btnNextEdgeSampling;

	protected Group grpMspiClockDefault;

	protected Button btnLow;

	protected Button btnHigh;

	protected Group grpMspinsoutFunctionSetting;

	protected Composite formBody;

	// Add fields for "Common" tab
	protected Composite commonComposite;

	/**
	 * Client composite of basicSection and parent of every basic channel group.
	 */
	protected Composite baseComposite;

	protected Group grpMspiSafeSPI;

	protected Label lblSafeSPIFunction;

	protected Combo cmbSafeSPIFunction;

	protected Label lblSafeSpiCRCError;

	protected Combo cmbSafeSPICRCError;

	protected Label lblFixtoMsb;

	protected Label lblFixtoNocheck;

	protected Label lblFixto32bit;

	protected TabFolder tabFolderBasic;

	protected TabItem tbtSetting;

	protected Composite compositeSetting;

	protected Label lblBaudrate;

	protected Text txtBaudrate;

	protected Label lblBaudrateUnit;

	/**
	 * Fourth cell of the baudrate row; initBaudrateSettingGUI passes it with the baudrate item to
	 * LabelTextBindingToItemActualValue.
	 */
	protected Label lblActual;

	/**
	 * Top-level tab folder whose selection index getPreference saves and setPreference restores.
	 */
	protected TabFolder tabFolder;

	protected TabItem tbCommonSetting;

	protected TabItem tbtmChannelSetting;

	protected Group grpCommonIntSetting;

	protected Label lblTxIntPriority;

	protected Combo cmbTxIntPriority;

	protected Label lblRxIntPriority;

	protected Combo cmbRxIntPriority;

	protected Label lblErrIntPriority;

	protected Combo cmbErrIntPriority;

	protected Label lblFeIntPriority;

	protected Combo cmbFeIntPriority;

	protected Label lblTxChannelIntPriority;

	protected Combo cmbTxChannelIntPriority;

	protected Label lblRxChannelIntPriority;

	protected Combo cmbRxChannelIntPriority;

	protected Group grpMspincspSignalPolarity;

	/**
	 * Use CS0 to Use CS11 check boxes; in the grid each sits directly before the active-low box of
	 * the same index.
	 */
	protected Button btnUseCs0;

	protected Button btnUseCs1;

	protected Button btnUseCs2;

	protected Button btnUseCs3;

	protected Button btnUseCs4;

	protected Button btnUseCs5;

	protected Button btnUseCs6;

	protected Button btnUseCs7;

	protected Button btnUseCs8;

	protected Button btnUseCs9;

	protected Button btnUseCs10;

	protected Button btnUseCs11;

	/**
	 * Active-low check boxes btnCs0 to btnCs11; each is paired with the EnableItem of the CSnItem
	 * option of the same index, or disposed when that option is missing.
	 */
	protected Button btnCs0;

	protected Button btnCs1;

	protected Button btnCs2;

	protected Button btnCs3;

	protected Button btnCs4;

	protected Button btnCs5;

	protected Button btnCs6;

	protected Button btnCs7;

	protected Button btnCs8;

	protected Button btnCs9;

	protected Button btnCs10;

	protected Button btnCs11;

	protected Combo cmbParityCheck;

	protected Label lblParityCheck;

	/**
	 * Combo for the chip select level in idle time, in the advanced signal group.
	 */
	protected Combo cmbChipSelectLevelForIdealTime;
	
	protected Label lblChannelSignalPolarity;

	protected Combo cmbChannelSignalPolarity;

	protected Label lblDataPhase;

	protected Combo cmbDataPhase;

	protected Label lblChanOperForFrameCountEnd;

	protected Combo cmbChanOperForFrameCountEnd;

	protected Label lblChipSelectLevelForIdealTime;

	protected Label lblCommunicationDirection;

	protected Combo cmbCommunicationDirection;

	protected Combo cmbIdleTimeBetweenFrames;

	protected Label lblIdleTimeBetweenFrames;

	protected Label lblChipSignalForFrameCountEnd;

	protected Combo cmbChipSignalForFrameCountEnd;

	protected Group grpTriggerGenerator;

	protected Label lblTriggerSource1;

	protected Combo cmbTriggerSource1;

	protected Label lblTriggerSource2;

	protected Combo cmbTriggerSource2;

	protected Label lblSourceTrigger;

	protected Combo cmbSourceTrigger;

	protected Label lblParitySelect;

	protected Group grpCallbackSetting;

	protected Button btnTransmitEndCallback;

	protected Button btnReceiveEndCallback;

	protected Button btnErrorCallback;

	protected Button btnSignalOutput0;

	protected Button btnSignalOutput1;

	protected Button btnSignalOutput2;

	protected Button btnSignalOutput3;

	protected Group grpChannelIntSetting;

	protected Button btnDMATriggerSignal;

	protected Button btnDTSTriggerSignal;

	// Define RAM information display controls
	protected Group grpRAMAreaInformation;

	/**
	 * Caution note; initRAMAreaInformationGUI hands it, with the channel mode, stage size, start
	 * address, frame length, frame count and Mode options, to LabelTextBdingToRAMCaution.
	 */
	protected Label lblRAMCautionInfo;

	protected Label lblRAMStartAddressInfo;

	protected Label lblRAMEndAddressInfo;

	protected Label lblRAMActualStartAddressInfo;

	protected Label lblRAMActualEndAddressInfo;

	/**
	 * Mode option. initializeOption reads its selection without a null check, and
	 * initRAMAreaInformationGUI also passes it to the RAM caution and actual-end-address bindings.
	 */
	protected IOption optTRMode;

	protected IOption optionSafeSPI;

	protected IOption optionSafeSPIError;

	protected IOption optionClock;

	protected IOption optionLookBack;

	protected IOption optionDataConsistency;

	protected IOption optionSamling;

	/**
	 * Options read from keys CS0use to CS11use; a null entry makes initChipSelectSettingGUI
	 * dispose the matching Use box.
	 */
	protected IOption optionUseTcss0;

	protected IOption optionUseTcss1;

	protected IOption optionUseTcss2;

	protected IOption optionUseTcss3;

	protected IOption optionUseTcss4;

	protected IOption optionUseTcss5;

	protected IOption optionUseTcss6;

	protected IOption optionUseTcss7;

	protected IOption optionUseTcss8;

	protected IOption optionUseTcss9;

	protected IOption optionUseTcss10;

	protected IOption optionUseTcss11;

	/**
	 * Options read from CS0Item onward; optionTcss5 is declared further down, but it is filled
	 * from CS5Item in the same sequence.
	 */
	protected IOption optionTcss0;

	protected IOption optionTcss1;

	protected IOption optionTcss2;

	protected IOption optionTcss3;

	protected IOption optionTcss4;

	protected IOption optionTcss6;

	protected IOption optionTcss7;

	protected IOption optionTcss8;

	protected IOption optionTcss9;

	protected IOption optionTcss10;

	protected IOption optionTcss11;

	protected IOption optionOut;

	/**
	 * Common interrupt priority options from keys txpriority and rxpriority; the channel
	 * priorities use the separate txnpriority and rxnpriority keys.
	 */
	protected IOption optINTMSPInTXPriority;

	protected IOption optINTMSPInRXPriority;

	protected IOption optionTxnPriority;

	protected IOption optionRxnPriority;

	protected IOption optionTcss5;

	protected IOption optINTMSPInErrPriority;

	protected IOption optINTMSPInFEPriority;

	protected IOption optChipSelectForIdle;

	protected IOption optionCommunicationDirection;

	protected IOption optChannelPriority;

	protected IOption optChannelSignalPolarity;

	protected IOption optionChannelLock;

	protected IOption optDataPhase;

	protected IOption optChanOperForFrameCountEnd;

	protected IOption optionIdleInserted;

	protected IOption optChipSignalForFrameCountEnd;

	protected IOption optSourceTrigger;

	protected IOption optChannelMode;

	protected IOption optStageSize;

	protected IOption optionBaudrate;

	protected IOption optionDalaytime;

	protected IOption optionHoldtime;

	protected IOption optionIdletime;

	protected IOption optionInterDatatime;

	protected IOption optionFrameCount;

	protected IOption optStartAddress;

	protected IOption optionParityCheck;

	protected IOption optionParitySelect;

	protected IOption optionFrameLength;

	/**
	 * Option from key triggerselect, whose dmaenable and dtsenable items drive the DMA and DTS
	 * radio buttons.
	 */
	protected IOption optTriggerSignalSelect;

	protected IOption optTriggerSource1;

	protected IOption optTriggerSource2;

	protected IOption optionTransmitCallback;

	protected IOption optionReceiveCallBack;

	protected IOption optionErrorCallback;

	protected Combo cmbDMATriggerSource;

	protected Combo cmbDTSTriggerSource;

	/**
	 * Options for the DMA and DTS source combos; each one is checked separately from the radio
	 * buttons.
	 */
	protected IOption optDMATriggerSource;

	protected IOption optDTSTriggerSource;

	// Add the start address of RAM area for MspiMaster IP
	protected int RAMAddreOffsetInit;

	/**
	 * RAMEndAddreOffset, like RAMAddreOffsetInit above it, is set by initRAMAreaParameters and
	 * copied by value into the RAM label bindings. Changing either field after
	 * initRAMAreaInformationGUI does not reach those bindings.
	 */
	protected int RAMEndAddreOffset;
	
	/**
	 * Ratio applied to every base width as ceil(zoomFactor × base). It holds 0.0 until
	 * calculateZoomFactor runs, and a 0 factor would make every scaled widthHint 0.
	 */
	protected double zoomFactor;
	
	/**
	 * Measures Messages.zoomString in the current font and divides its pixel width by 60 for a
	 * Japanese default locale or by 61 otherwise. Example: a width of 122 px in an English locale
	 * gives 122 / 61 = 2.0, so a base width of 308 becomes 616 px. The cast to double keeps the
	 * division fractional.
	 */
	protected void calculateZoomFactor(){
		GC gc = new GC(this);
		// Compares language codes only, so ja_JP and plain ja both select the divisor 60.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		zoomFactor = gc.textExtent(Messages.zoomString).x /(double) (isJa ? 60 : 61);
		// GC holds a native graphics resource, and nothing else references this one, so it is
		// released right after the single measurement.
		gc.dispose();
	}

	/**
	 * Builds every widget with default texts before any option is known; bindings and disposal of
	 * unused widgets happen later in initializeUI. The tab order follows the call order: the
	 * common tab gets index 0 and the channel tab index 1, which are the values getPreference
	 * stores under tabindex.
	 */
	public MspiMasterLayout(Composite parent, int style) {
		super(parent, style);
		// Runs the measurement while zoomFactor still holds its default 0 and before any create
		// method reads it; placing it after the create calls would compute every scaled width from
		// the unmeasured factor.
		if(zoomFactor == 0){
			calculateZoomFactor();
		}
		// Set GridLayout to create two tabs
		setLayout(new GridLayout(1, false));
	
		// Only child of this composite's one-column grid; it fills the width but does not grab
		// extra vertical space.
		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
	
		createCommonSettingTabGUI(tabFolder, SWT.NONE);
		createChannelSettingTabGUI(tabFolder, SWT.NONE);
	}

	/**
	 * The TabItem supplies the caption and setControl makes commonComposite its page. The group
	 * builders run in this order, so the groups stack top to bottom in the same order in the
	 * one-column grid.
	 */
	protected void createCommonSettingTabGUI(TabFolder parent, int style) {
		tbCommonSetting = new TabItem(parent, style);
		tbCommonSetting
				.setText(Messages.MspiMasterLayout_tbtmUnitSetting_1_text);

		commonComposite = new Composite(parent, style);
		tbCommonSetting.setControl(commonComposite);
		commonComposite.setLayout(new GridLayout(1, false));

		createClockDefaultLevelSettingGUI(commonComposite, SWT.NONE);
		createLoopBackModeSettingGUI(commonComposite, SWT.NONE);
		createDataConsistencyCheckSettingGUI(commonComposite, SWT.NONE);
		createInternalSamplingSettingGUI(commonComposite, SWT.NONE);
		createChipSelectSettingGUI(commonComposite, SWT.NONE);
		createSeriaDataOutputSettingGUI(commonComposite, SWT.NONE);
		// createDriveStrengthSettingGUI has an empty body here, so this call adds no widgets; an
		// override would place its group between serial output and interrupts.
		createDriveStrengthSettingGUI(commonComposite, SWT.NONE);
		createCommonInterruptSettingGUI(commonComposite, SWT.NONE);
	}

	/**
	 * Two radio buttons side by side in a two-column grid. The base widths 308 and 180 are
	 * repeated in the loop-back group, so the first columns of these groups get the same width at
	 * any zoom.
	 */
	protected void createClockDefaultLevelSettingGUI(Composite parent, int style) {
		grpMspiClockDefault = new Group(parent, style);
		grpMspiClockDefault.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpMspiClockDefault
				.setText(Messages.MspiMasterLayout_grpMspiClockDefault_text);
		grpMspiClockDefault.setLayout(new GridLayout(2, false));

		btnLow = new Button(grpMspiClockDefault, SWT.RADIO);
		GridData gdbtnLow = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Example: zoomFactor 1.1 gives ceil(308 × 1.1) = ceil(338.8) = 339 px.
		gdbtnLow.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnLow.setLayoutData(gdbtnLow);
		btnLow.setText(Messages.MspiMasterLayout_btnLow_text);

		btnHigh = new Button(grpMspiClockDefault, SWT.RADIO);
		GridData gdbtnHigh = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnHigh.widthHint = (int)Math.ceil(zoomFactor * 180) ;
		btnHigh.setLayoutData(gdbtnHigh);
		btnHigh.setText(Messages.MspiMasterLayout_btnHigh_text);
	}

	/**
	 * Same two-column layout as the clock group; initLoopBackModeSettingGUI pairs these buttons
	 * with the DisableItem and EnableItem of the LoopBack option.
	 */
	protected void createLoopBackModeSettingGUI(Composite parent, int style) {
		grpLoopBackMode = new Group(parent, style);
		grpLoopBackMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpLoopBackMode.setText(Messages.MspiMasterLayout_grpLoopBack_text);
		grpLoopBackMode.setLayout(new GridLayout(2, false));

		btnLoopDis = new Button(grpLoopBackMode, SWT.RADIO);
		GridData gdbutton = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbutton.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnLoopDis.setLayoutData(gdbutton);
		btnLoopDis.setText(DISABLE);

		btnLoopEna = new Button(grpLoopBackMode, SWT.RADIO);
		GridData gdbutton2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbutton2.widthHint = (int)Math.ceil(zoomFactor * 180) ;
		btnLoopEna.setLayoutData(gdbutton2);
		btnLoopEna.setText(ENABLE);
	}

	/**
	 * Built unconditionally; initDataConsistencyCheckSettingGUI disposes the whole group when the
	 * DataConsistency option is absent. The Enable button grabs the remaining width instead of
	 * taking a fixed width.
	 */
	protected void createDataConsistencyCheckSettingGUI(Composite parent,
			int style) {
		grpDataConsistencyCheck = new Group(parent, style);
		grpDataConsistencyCheck.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpDataConsistencyCheck.setLayout(new GridLayout(2, false));
		grpDataConsistencyCheck.setText(Messages.AbstractMspiMasterLayout_6);

		btnCheckDis = new Button(grpDataConsistencyCheck, SWT.RADIO);
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnDisable.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnCheckDis.setLayoutData(gdbtnDisable);
		btnCheckDis.setText(DISABLE);

		btnCheckEna = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckEna.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1));
		btnCheckEna.setText(ENABLE);
	}

	/**
	 * Two radio buttons on one row with a note spanning both columns below them; the note's base
	 * width 616 is twice the 308 of the first column.
	 */
	protected void createInternalSamplingSettingGUI(Composite parent, int style) {
		grpInternalSamplingTiming = new Group(parent, style);
		grpInternalSamplingTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));
		grpInternalSamplingTiming
				.setText(Messages.MspiMasterLayout_grpInternalSamplingTiming_text);
		grpInternalSamplingTiming.setLayout(new GridLayout(2, false));

		btnStandardSamplingPoint = new Button(grpInternalSamplingTiming,
				SWT.RADIO);
		GridData gdbtnStandardSamplingPoint =new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnStandardSamplingPoint.widthHint =(int) Math.ceil(zoomFactor *308);
		btnStandardSamplingPoint.setLayoutData(gdbtnStandardSamplingPoint);
		btnStandardSamplingPoint
				.setText(Messages.MspiMasterLayout_btnStandardSamplingPoint_text);

		btnNextEdgeSampling = new Button(grpInternalSamplingTiming, SWT.RADIO);
		btnNextEdgeSampling
				.setText(Messages.MspiMasterLayout_btnNextEdgeSampling_text);

		lblNextEdgeMessage = new Label(grpInternalSamplingTiming, SWT.NONE);
		// Takes its colour from the display's system colour table, so the colour is shared and is
		// not disposed with the label; every note label in this class uses the same index.
		lblNextEdgeMessage.setForeground(lblNextEdgeMessage.getDisplay()
				.getSystemColor(36));
		GridData gdlblNextEdgeMessage = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdlblNextEdgeMessage.widthHint = (int)Math.ceil(zoomFactor * 616) ;
		lblNextEdgeMessage.setLayoutData(gdlblNextEdgeMessage);
		lblNextEdgeMessage.setText(Messages.NextEdgeMessage);
	}

	/**
	 * Twelve chip-select pairs are packed two per row in a four-column grid: each pair is a Use
	 * CSn box (base 140) followed by its active-low box (base 154). Example: CS0 and CS1 share the
	 * first row, CS10 and CS11 the sixth. Disposed boxes leave the grid, so removing one in
	 * initChipSelectSettingGUI shifts every later box one cell left.
	 */
	protected void createChipSelectSettingGUI(Composite parent, int style) {
		grpMspincspSignalPolarity = new Group(parent, style);
		grpMspincspSignalPolarity.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		grpMspincspSignalPolarity.setText(Messages.MspiMasterLayout_grpMspincspSignalPolarity_text);
		GridLayout glgrpMspincspSignalPolarity = new GridLayout(4, false);
		// Unlike the fixed spacings of the baudrate and communication groups, the column gap here
		// scales too: 12 × 1.5 = 18 px at zoomFactor 1.5.
		glgrpMspincspSignalPolarity.horizontalSpacing = (int)Math.ceil(zoomFactor * 12); 
		grpMspincspSignalPolarity.setLayout(glgrpMspincspSignalPolarity);

		btnUseCs0 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs0.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs0.setLayoutData(gdbtnUseCs0);
		btnUseCs0.setText("Use CS0");

		btnCs0 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs0.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs0.setLayoutData(gdbtnCs0);
		// Only CS0's active-low caption comes from Messages; the captions for CS1 to CS11 are
		// literals.
		btnCs0.setText(Messages.MspiMasterLayout_btnCsActiveLow_text);

		btnUseCs1 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs1=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs1.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs1.setLayoutData(gdbtnUseCs1);
		btnUseCs1.setText("Use CS1");
	
		btnCs1 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs1.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs1.setLayoutData(gdbtnCs1);
		btnCs1.setText("CS1 active low");
		
		btnUseCs2 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs2=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs2.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs2.setLayoutData(gdbtnUseCs2);
		btnUseCs2.setText("Use CS2");
	
		btnCs2 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs2.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs2.setLayoutData(gdbtnCs2);
		btnCs2.setText("CS2 active low");
		
		btnUseCs3 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs3=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs3.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs3.setLayoutData(gdbtnUseCs3);
		btnUseCs3.setText("Use CS3");
	
		btnCs3 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs3 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs3.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs3.setLayoutData(gdbtnCs3);
		btnCs3.setText("CS3 active low");
		
		btnUseCs4 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs4=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs4.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs4.setLayoutData(gdbtnUseCs4);
		btnUseCs4.setText("Use CS4");
	
		btnCs4 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs4.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs4.setLayoutData(gdbtnCs4);
		btnCs4.setText("CS4 active low");
		
		btnUseCs5 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs5=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs5.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs5.setLayoutData(gdbtnUseCs5);
		btnUseCs5.setText("Use CS5");
	
		btnCs5 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs5 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs5.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs5.setLayoutData(gdbtnCs5);
		btnCs5.setText("CS5 active low");

		btnUseCs6 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs6=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs6.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs6.setLayoutData(gdbtnUseCs6);
		btnUseCs6.setText("Use CS6");
	
		btnCs6 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs6 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs6.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs6.setLayoutData(gdbtnCs6);
		btnCs6.setText("CS6 active low");

		btnUseCs7 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnUseCs7=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnUseCs7.widthHint = (int)Math.ceil(zoomFactor * 140) ;
		btnUseCs7.setLayoutData(gdbtnUseCs7);
		btnUseCs7.setText("Use CS7");
	
		btnCs7 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs7 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs7.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs7.setLayoutData(gdbtnCs7);
		btnCs7.setText("CS7 active low");

		// From CS8 on, the Use boxes get no GridData, so their width comes from the default layout
		// data rather than the 140 base used for CS0 to CS7.
		btnUseCs8 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		btnUseCs8.setText("Use CS8");
	
		btnCs8 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs8 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs8.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs8.setLayoutData(gdbtnCs8);
		btnCs8.setText("CS8 active low");

		btnUseCs9 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		btnUseCs9.setText("Use CS9");
	
		btnCs9 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs9 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs9.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs9.setLayoutData(gdbtnCs9);
		btnCs9.setText("CS9 active low");

		btnUseCs10 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		btnUseCs10.setText("Use CS10");
	
		btnCs10 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs10 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs10.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs10.setLayoutData(gdbtnCs10);
		btnCs10.setText("CS10 active low");

		btnUseCs11 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		btnUseCs11.setText("Use CS11");
	
		btnCs11 = new Button(grpMspincspSignalPolarity, SWT.CHECK);
		GridData gdbtnCs11 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnCs11.widthHint = (int)Math.ceil(zoomFactor * 154) ;
		btnCs11.setLayoutData(gdbtnCs11);
		btnCs11.setText("CS11 active low");
	}

	/**
	 * Four radio buttons stacked in one column. They share one parent group, so SWT makes them
	 * mutually exclusive; initSerialDataOutputSettingGUI pairs them with items setting1 to
	 * setting4 in order.
	 */
	protected void createSeriaDataOutputSettingGUI(Composite parent, int style) {
		grpMspinsoutFunctionSetting = new Group(parent, style);
		grpMspinsoutFunctionSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpMspinsoutFunctionSetting
				.setText(Messages.MspiMasterLayout_grpMspinsoutFunctionSetting_text);
		grpMspinsoutFunctionSetting.setLayout(new GridLayout(1, false));

		btnSignalOutput0 = new Button(grpMspinsoutFunctionSetting, SWT.RADIO);
		btnSignalOutput0
				.setText(Messages.MspiMasterLayout_btnSetMspinsout_0_text);

		btnSignalOutput1 = new Button(grpMspinsoutFunctionSetting, SWT.RADIO);
		btnSignalOutput1
				.setText(Messages.MspiMasterLayout_btnSetMspinsout_1_text);

		btnSignalOutput2 = new Button(grpMspinsoutFunctionSetting, SWT.RADIO);
		btnSignalOutput2
				.setText(Messages.MspiMasterLayout_btnSetMspinsout_2_text);

		btnSignalOutput3 = new Button(grpMspinsoutFunctionSetting, SWT.RADIO);
		btnSignalOutput3
				.setText(Messages.MspiMasterLayout_btnSetMspinsout_3_text);
	}

	/**
	 * Empty hook: no drive-strength widgets are created at this level, and
	 * initDriveStrengthSettingGUI is empty to match.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
	}

	/**
	 * Four label/combo rows for TX, RX, error and FE priorities in a two-column grid. Only the
	 * first and last labels carry the 308 width hint, which sets the label column width for the
	 * whole grid. These combos start with a single Lowest item and are not given select(0).
	 */
	protected void createCommonInterruptSettingGUI(Composite parent, int style) {
		grpCommonIntSetting = new Group(parent, style);
		grpCommonIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpCommonIntSetting.setText(Messages.MspiMasterLayout_grpInterrupt_text);
		grpCommonIntSetting.setLayout(new GridLayout(2, false));

		lblTxIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdbtnEnableTheOutput = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnEnableTheOutput.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblTxIntPriority.setLayoutData(gdbtnEnableTheOutput);
		lblTxIntPriority.setText(Messages.MspiMasterLayout_btnEnableTheOutput_text);

		// READ_ONLY lets the user pick only listed items and not type free text.
		cmbTxIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbTxIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcombo6 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo6.widthHint = (int)Math.ceil(zoomFactor * 86) ;
		cmbTxIntPriority.setLayoutData(gdcombo6);
		
		lblRxIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		lblRxIntPriority.setText(Messages.MspiMasterLayout_btnEnableTheOutput_1_text);

		cmbRxIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbRxIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcombo7 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo7.widthHint = (int)Math.ceil(zoomFactor * 86) ;
		cmbRxIntPriority.setLayoutData(gdcombo7);
		
		lblErrIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		lblErrIntPriority.setText(Messages.MspiMasterLayout_btnEnableTheOutput_2_text);

		cmbErrIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbErrIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcombo8 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo8.widthHint = (int)Math.ceil(zoomFactor * 86) ;
		cmbErrIntPriority.setLayoutData(gdcombo8);
		
		lblFeIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdbtnEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnEnable.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblFeIntPriority.setLayoutData(gdbtnEnable);
		lblFeIntPriority.setText(Messages.MspiMasterLayout_btnEnableTheOutput_3_text);

		cmbFeIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbFeIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcombo9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo9.widthHint = (int)Math.ceil(zoomFactor * 86) ;
		cmbFeIntPriority.setLayoutData(gdcombo9);
		
	}

	/**
	 * The channel tab's page is a forms-toolkit Form rather than a plain Composite. Order matters
	 * here: toolkit and form must exist before the basic and advanced builders, which create their
	 * sections through toolkit under form.getBody().
	 */
	protected void createChannelSettingTabGUI(TabFolder parent, int style) {

		tbtmChannelSetting = new TabItem(parent, style);
		tbtmChannelSetting.setText(Messages.ChannelSetting);

		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createForm(parent);
		// Ties the toolkit's disposal to the form, so the toolkit's resources are released when
		// the tab page is disposed.
		form.addDisposeListener(e -> toolkit.dispose());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(parent);
		form.getBody().setLayout(new GridLayout(1, false));
		// Without setControl the tab item would show no page; the form is created as a child of
		// the tab folder itself, which is what setControl needs.
		tbtmChannelSetting.setControl(form);

		createCannelSettingBasicPartGUI();

		createChannelSettingAdvancedPartGUI();
	}

	/**
	 * The basic section starts expanded, and its client composite is adapted to the toolkit so it
	 * takes the form's look. The seven groups stack in call order, with RAM information after the
	 * communication settings and before the channel interrupt group.
	 */
	protected void createCannelSettingBasicPartGUI() {
		basicSection = toolkit.createSection(form.getBody(),
				Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		toolkit.paintBordersFor(basicSection);
		basicSection.setText(Messages.basicSetting);

		baseComposite = new Composite(basicSection, SWT.NONE);
		toolkit.adapt(baseComposite);
		// setClient makes baseComposite the body that the section's twistie shows and hides.
		basicSection.setClient(baseComposite);
		baseComposite.setLayout(new GridLayout(1, false));

		createChannelModeSettingGUI(baseComposite, SWT.NONE);
		createSafeSPISettingGUI(baseComposite, SWT.NONE);
		createBaudrateSettingGUI(baseComposite, SWT.NONE);
		createCommunicationSettingGUI(baseComposite, SWT.NONE);
		createRAMAreaInformationGUI(baseComposite, SWT.NONE);
		createChannelIntSettingGUI(baseComposite, SWT.NONE);
		createCallbackSettingGUI(baseComposite, SWT.NONE);
	}

	/**
	 * Same structure as the basic part but without Section.EXPANDED, so the signal,
	 * multi-communication and trigger groups stay hidden until the user expands the section or
	 * setPreference restores it expanded.
	 */
	protected void createChannelSettingAdvancedPartGUI() {
		advanceSection = toolkit.createSection(form.getBody(),
				Section.TWISTIE | Section.TITLE_BAR);
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		toolkit.paintBordersFor(advanceSection);
		advanceSection.setText(Messages.advancedSetting);

		advanceComposite = new Composite(advanceSection, SWT.NONE);
		toolkit.adapt(advanceComposite);
		advanceSection.setClient(advanceComposite);
		advanceComposite.setLayout(new GridLayout(1, false));

		createSignalSettingGUI(advanceComposite, SWT.NONE);
		createMultiCommunicationSettingGUI(advanceComposite, SWT.NONE);
		createTriggerGeneratorSettingGUI(advanceComposite, SWT.NONE);
	}

	/**
	 * Three label/widget rows in a two-column grid: channel mode, FIFO stage size and start
	 * address. Each combo starts with one item selected at index 0, and the address field starts
	 * as 0000 until initChannelModeSettingGUI binds it.
	 */
	protected void createChannelModeSettingGUI(Composite parent, int style) {
		grpChannelModeSetting = new Group(parent, style);
		grpChannelModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpChannelModeSetting
				.setText(Messages.MspiMasterLayout_grpChannelMode_text);
		grpChannelModeSetting.setLayout(new GridLayout(2, false));

		lblChannelMode = new Label(grpChannelModeSetting, SWT.NONE);
		GridData gdlblChannelModeSetting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblChannelModeSetting.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblChannelMode.setLayoutData(gdlblChannelModeSetting);
		lblChannelMode.setText("Channel mode");

		cmbChannelMode = new Combo(grpChannelModeSetting, SWT.READ_ONLY);
		cmbChannelMode.setItems(new String[] { "Direct mode" });
		GridData gdcombo2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo2.widthHint = (int)Math.ceil(zoomFactor * 258) ;
		cmbChannelMode.setLayoutData(gdcombo2);
		cmbChannelMode.select(0);
	
		lblStageSize = new Label(grpChannelModeSetting, SWT.NONE);
		lblStageSize.setText("FIFO buffer stage size");

		cmbStageSize = new Combo(grpChannelModeSetting, SWT.READ_ONLY);
		GridData gdcombo4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo4.widthHint = (int)Math.ceil(zoomFactor * 258) ;
		cmbStageSize.setLayoutData(gdcombo4);
		cmbStageSize.setItems(new String[] { "8" });
		cmbStageSize.select(0);

		lblStartAddress = new Label(grpChannelModeSetting, SWT.NONE);
		lblStartAddress.setText("Start address");

		txtAddress = new Text(grpChannelModeSetting, SWT.BORDER);
		GridData gdtext2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext2.widthHint = (int)Math.ceil(zoomFactor * 134) ;
		txtAddress.setLayoutData(gdtext2);
		txtAddress.setText("0000");
	}

	/**
	 * Two label/combo rows. initSafeSPISettingGUI disposes each row whose option is absent, and
	 * disposes the whole group only when both options are absent.
	 */
	protected void createSafeSPISettingGUI(Composite parent, int style) {
		grpMspiSafeSPI = new Group(parent, style);
		grpMspiSafeSPI.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMspiSafeSPI.setText(Messages.MspiMasterLayout_grpMspiSpiSetting);
		grpMspiSafeSPI.setLayout(new GridLayout(2, false));

		lblSafeSPIFunction = new Label(grpMspiSafeSPI, SWT.NONE);
		GridData gdlblSafeSPIFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSafeSPIFunction.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblSafeSPIFunction.setLayoutData(gdlblSafeSPIFunction);
		lblSafeSPIFunction.setText("Safe SPI function setting");

		cmbSafeSPIFunction = new Combo(grpMspiSafeSPI, SWT.READ_ONLY);
		cmbSafeSPIFunction.setItems(new String[] {DISABLE, "In-frame format"});
		GridData gdcombo14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo14.widthHint = (int)Math.ceil(zoomFactor * 258) ;
		cmbSafeSPIFunction.setLayoutData(gdcombo14);
		cmbSafeSPIFunction.select(0);

		lblSafeSpiCRCError = new Label(grpMspiSafeSPI, SWT.NONE);
		lblSafeSpiCRCError.setText("Safe SPI CRC error setting");

		cmbSafeSPICRCError = new Combo(grpMspiSafeSPI, SWT.READ_ONLY);
		cmbSafeSPICRCError.setItems(new String[] {"Not mask the CRC error of the first frame",
				"Mask the CRC error of the first frame"});
		GridData gdcombo114 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo114.widthHint = (int)Math.ceil(zoomFactor * 258) ;
		cmbSafeSPICRCError.setLayoutData(gdcombo114);
		cmbSafeSPICRCError.select(0);
	}

	/**
	 * One row of four cells: label, baudrate text (starts as 9600), unit label, and the
	 * actual-value label. The 25 px column spacing is fixed and does not follow zoomFactor.
	 */
	protected void createBaudrateSettingGUI(Composite parent, int style) {
		grpBaudrateSetting = new Group(parent, style);
		grpBaudrateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBaudrateSetting.setText(Messages.MspiMasterLayout_grpFrameLengthSetting_text);
		GridLayout glgrpFrameLengthSetting = new GridLayout(4, false);
		glgrpFrameLengthSetting.horizontalSpacing = 25;
		grpBaudrateSetting.setLayout(glgrpFrameLengthSetting);

		lblBaudrate = new Label(grpBaudrateSetting, SWT.NONE);
		GridData gdlblLengthSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblLengthSetting.widthHint = (int)Math.ceil(zoomFactor * 288) ;
		lblBaudrate.setLayoutData(gdlblLengthSetting);
		lblBaudrate.setText("Baudrate");

		txtBaudrate = new Text(grpBaudrateSetting, SWT.BORDER);
		GridData gdcombo10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo10.widthHint = (int)Math.ceil(zoomFactor * 134) ;
		txtBaudrate.setLayoutData(gdcombo10);
		txtBaudrate.setText("9600");

		lblBaudrateUnit = new Label(grpBaudrateSetting, SWT.NONE);
		lblBaudrateUnit.setText(Messages.AbstractMspiMasterLayout_10);

		lblActual = new Label(grpBaudrateSetting, SWT.NONE);
		GridData gdlblActual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblActual.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblActual.setLayoutData(gdlblActual);
		lblActual.setText(Messages.AbstractMspiMasterLayout_19);
	}

	/**
	 * Six-column grid where each setting takes three cells, two settings per row: setup and hold
	 * time; idle and inter-data time; frame length with its note and frame count; parity check
	 * with its note and parity selection; then direction with its note spanning the last four
	 * cells. Every row adds up to exactly six cells, which keeps the columns aligned.
	 */
	protected void createCommunicationSettingGUI(Composite parent, int style) {
		grpCommunicationSetting = new Group(parent, style);
		grpCommunicationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCommunicationSetting.setText(Messages.MspiMasterLayout_grpMspiCommunicationDataSetting);
		GridLayout glgrpSetting1 = new GridLayout(6, false);
		glgrpSetting1.horizontalSpacing = 20;
		grpCommunicationSetting.setLayout(glgrpSetting1);
		
		lblDelayTime = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblDelayTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDelayTime.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblDelayTime.setLayoutData(gdlblDelayTime);
		lblDelayTime.setText("Setup time");

		txtDalayTime = new Text(grpCommunicationSetting, SWT.BORDER);
			// The unit labels get the raw message text at this point; initCommunicationSettingGUI
			// later replaces it with the same message bound to the channel string.
			txtDalayTime.setText("1");
			GridData gdtext1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtext1.widthHint = (int)Math.ceil(zoomFactor * 103) ;
			txtDalayTime.setLayoutData(gdtext1);

		lblDalayTimeUnit = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdLblDelayTimeUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDelayTimeUnit.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		lblDalayTimeUnit.setLayoutData(gdLblDelayTimeUnit);
		lblDalayTimeUnit.setText(Messages.MspiMasterLayout_lblTimeUnit_text);
		
		lblHoldTime = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblHoldTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblHoldTime.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblHoldTime.setLayoutData(gdlblHoldTime);
		lblHoldTime.setText("Hold time");

		txtHoldTime = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gdtxtHoldTime = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdtxtHoldTime.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		txtHoldTime.setLayoutData(gdtxtHoldTime);
		txtHoldTime.setText("1");

		lblHoldTimeUnit = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdLblHoldTimeUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblHoldTimeUnit.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		lblHoldTimeUnit.setLayoutData(gdLblHoldTimeUnit);
		lblHoldTimeUnit.setText(Messages.MspiMasterLayout_lblTimeUnit_text);
		
		lblIdleTime = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblIdleTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIdleTime.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblIdleTime.setLayoutData(gdlblIdleTime);
		lblIdleTime.setText("Idle time");

		txtIdleTime = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gdtxtIdleTime = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdtxtIdleTime.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		txtIdleTime.setLayoutData(gdtxtIdleTime);
		txtIdleTime.setText("1");

		lblIdleTimeUnit = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdLblIdleTimeUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblIdleTimeUnit.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		lblIdleTimeUnit.setLayoutData(gdLblIdleTimeUnit);
		lblIdleTimeUnit.setText(Messages.MspiMasterLayout_lblTimeUnit_text);
		
		lblInterDataTime = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblInterDataTime = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblInterDataTime.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblInterDataTime.setLayoutData(gdlblInterDataTime);
		lblInterDataTime.setText("Inter-data time");

		txtInterDataTime = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gbTxtInterDataTime = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gbTxtInterDataTime.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		txtInterDataTime.setLayoutData(gbTxtInterDataTime);
		txtInterDataTime.setText("1");

		lblInterDataTimeUnit = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdLblInterDataTimeUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterDataTimeUnit.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		lblInterDataTimeUnit.setLayoutData(gdLblInterDataTimeUnit);
		lblInterDataTimeUnit.setText(Messages.MspiMasterLayout_lblTimeUnit_text);

		lblFrameLength = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblFrameLength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFrameLength.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblFrameLength.setLayoutData(gdlblFrameLength);
		lblFrameLength.setText("Frame length");

		txtFrameLength = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gdcmbLength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbLength.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		txtFrameLength.setLayoutData(gdcmbLength);
		
		// This note, lblFixtoNocheck and lblFixtoMsb have no width hint;
		// initCommunicationSettingGUI decides their visibility from the Safe SPI option.
		lblFixto32bit = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblFixto32bit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFixto32bit.setForeground(lblFixto32bit.getDisplay()
				.getSystemColor(36));
		lblFixto32bit.setLayoutData(gdlblFixto32bit);
		lblFixto32bit.setText(Messages.MspiLayout_fix32bit);
		
		lblFrameCount = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblFrameCount = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblFrameCount.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblFrameCount.setLayoutData(gdlblFrameCount);
		lblFrameCount.setText("Frame count");

		txtFrameCount = new Text(grpCommunicationSetting, SWT.BORDER);
		// The two-cell span takes the place of a unit label, so the frame length and frame count
		// row still ends at six cells.
		GridData gdtext = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdtext.widthHint = (int)Math.ceil(zoomFactor * 103) ;
		txtFrameCount.setLayoutData(gdtext);
		txtFrameCount.setText("1");
		
		lblParityCheck = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblParityCheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblParityCheck.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblParityCheck.setLayoutData(gdlblParityCheck);
		lblParityCheck.setText("Parity check");

		cmbParityCheck = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		GridData gdcombo11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo11.widthHint =(int) Math.ceil(zoomFactor *88);
		cmbParityCheck.setLayoutData(gdcombo11);
		// Parity check starts with Disable as its only item; parity selection below starts with
		// Odd parity.
		cmbParityCheck.setItems(new String[] { DISABLE });
		cmbParityCheck.select(0);
		
		lblFixtoNocheck = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblFixtoNocheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblFixtoNocheck.setForeground(lblFixtoNocheck.getDisplay()
				.getSystemColor(36));
		lblFixtoNocheck.setLayoutData(gdlblFixtoNocheck);
		lblFixtoNocheck.setText(Messages.MspiLayout_fixnocheck);
		
		lblParitySelect = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblParitySelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblParitySelect.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblParitySelect.setLayoutData(gdlblParitySelect);
		lblParitySelect.setText("Parity selection");

		cmbParitySelect = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		cmbParitySelect.setItems(new String[] { "Odd parity" });
		GridData gdParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdParity.widthHint = (int)Math.ceil(zoomFactor * 88) ;
		cmbParitySelect.setLayoutData(gdParity);
		cmbParitySelect.select(0);

		lblCommunicationDirection = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblCommunicationDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunicationDirection.widthHint = (int)Math.ceil(zoomFactor * 182) ;
		lblCommunicationDirection.setLayoutData(gdlblCommunicationDirection);
		lblCommunicationDirection.setText("Communication direction");

		cmbCommunicationDirection = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		// Two items, MSB and LSB; select(0) shows MSB until the combo is bound.
		cmbCommunicationDirection.setItems(new String[] { "MSB", "LSB" });
		GridData gdcombo15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo15.widthHint = (int)Math.ceil(zoomFactor * 88) ;
		cmbCommunicationDirection.setLayoutData(gdcombo15);
		cmbCommunicationDirection.select(0);
		
		lblFixtoMsb = new Label(grpCommunicationSetting, SWT.NONE);
		// The four-cell span fills the last row after the direction label and combo.
		GridData gdlblFixtoMax = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		lblFixtoMsb.setForeground(lblFixtoMsb.getDisplay()
				.getSystemColor(36));
		lblFixtoMsb.setLayoutData(gdlblFixtoMax);
		lblFixtoMsb.setText(Messages.MspiLayout_fixmsb);
	}

	/**
	 * Two-column grid: a caution note spanning both columns (base 924, three times 308), then
	 * start and end address labels on one row and actual start and end labels on the next. All
	 * five use the note colour and get their final texts from initRAMAreaInformationGUI.
	 */
	protected void createRAMAreaInformationGUI(Composite parent, int style) {
		grpRAMAreaInformation = new Group(parent, style);
		grpRAMAreaInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRAMAreaInformation.setText(Messages.MspiMasterLayout_grpRAMAreaInformation);
		grpRAMAreaInformation.setLayout(new GridLayout(2, false));

		lblRAMCautionInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMCautionInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdLblRAMCautionInfo.widthHint = (int)Math.ceil(zoomFactor * 924) ;
		lblRAMCautionInfo.setLayoutData(gdLblRAMCautionInfo);
		lblRAMCautionInfo.setForeground(lblRAMCautionInfo.getDisplay()
				.getSystemColor(36));
		lblRAMCautionInfo.setText(Messages.MspiMasterLayout_RAMCautionNotUsed);

		lblRAMStartAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMStartAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblRAMStartAddressInfo.widthHint = (int)Math.ceil(zoomFactor * 308);
		lblRAMStartAddressInfo.setLayoutData(gdLblRAMStartAddressInfo);
		lblRAMStartAddressInfo.setForeground(lblRAMStartAddressInfo
				.getDisplay().getSystemColor(36));
		lblRAMStartAddressInfo
				.setText(Messages.MspiMasterLayout_RAMStartAddressInfo);

		lblRAMEndAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMEndAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblRAMEndAddressInfo.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblRAMEndAddressInfo.setLayoutData(gdLblRAMEndAddressInfo);
		lblRAMEndAddressInfo.setForeground(lblRAMEndAddressInfo.getDisplay()
				.getSystemColor(36));
		lblRAMEndAddressInfo.setText(Messages.MspiMasterLayout_RAMEndAddressInfo);

		lblRAMActualStartAddressInfo = new Label(grpRAMAreaInformation,
				SWT.NONE);
		GridData gdLblRAMActualStartAddressInfo = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblRAMActualStartAddressInfo.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblRAMActualStartAddressInfo.setLayoutData(gdLblRAMActualStartAddressInfo);
		lblRAMActualStartAddressInfo.setForeground(lblRAMActualStartAddressInfo
				.getDisplay().getSystemColor(36));
		lblRAMActualStartAddressInfo
				.setText(Messages.MspiMasterLayout_RAMActualStartAddressInfo);

		lblRAMActualEndAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMActualEndAddressInfo = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdLblRAMActualEndAddressInfo.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblRAMActualEndAddressInfo.setLayoutData(gdLblRAMActualEndAddressInfo);
		lblRAMActualEndAddressInfo.setForeground(lblRAMActualEndAddressInfo
				.getDisplay().getSystemColor(36));
		lblRAMActualEndAddressInfo
				.setText(Messages.MspiMasterLayout_RAMActualEndAddressInfo);
	}

	/**
	 * Two label/combo rows for the channel TX and RX priorities; unlike the common interrupt
	 * combos, these select index 0 and use the wider 134 base.
	 */
	protected void createChannelIntSettingGUI(Composite parent, int style) {
		grpChannelIntSetting = new Group(parent, style);
		grpChannelIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpChannelIntSetting.setText(Messages.MspiMasterLayout_grpChannelInterrupt_text);
		grpChannelIntSetting.setLayout(new GridLayout(2, false));

		lblTxChannelIntPriority = new Label(grpChannelIntSetting, SWT.NONE);
		GridData gdbtnTxn = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnTxn.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblTxChannelIntPriority.setLayoutData(gdbtnTxn);
		lblTxChannelIntPriority
				.setText(Messages.MspiMasterLayout_btnEnableTheOutput_text);

		cmbTxChannelIntPriority = new Combo(grpChannelIntSetting, SWT.READ_ONLY);
		cmbTxChannelIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcmbTxn = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbTxn.widthHint = (int)Math.ceil(zoomFactor * 134) ;
		cmbTxChannelIntPriority.setLayoutData(gdcmbTxn);
		cmbTxChannelIntPriority.select(0);

		lblRxChannelIntPriority = new Label(grpChannelIntSetting, SWT.NONE);
		GridData gdRxnEnable = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdRxnEnable.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblRxChannelIntPriority.setLayoutData(gdRxnEnable);
		lblRxChannelIntPriority
				.setText(Messages.MspiMasterLayout_btnEnableTheOutput_1_text);

		cmbRxChannelIntPriority = new Combo(grpChannelIntSetting, SWT.READ_ONLY);
		cmbRxChannelIntPriority.setItems(new String[] {"Lowest"});
		GridData gdcmbRxn = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbRxn.widthHint = (int)Math.ceil(zoomFactor * 134) ;
		cmbRxChannelIntPriority.setLayoutData(gdcmbRxn);
		cmbRxChannelIntPriority.select(0);
	}

	/**
	 * Three check boxes in one three-column row; the error box has no width hint, so it takes its
	 * natural size.
	 */
	protected void createCallbackSettingGUI(Composite parent, int style) {
		grpCallbackSetting = new Group(parent, style);
		grpCallbackSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpCallbackSetting.setText(Messages.MspiMasterLayout_grpCallbackSetting_text);
		grpCallbackSetting.setLayout(new GridLayout(3, false));

		btnTransmitEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdbtnTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnTransmitEnd.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnTransmitEndCallback.setLayoutData(gdbtnTransmitEnd);
		btnTransmitEndCallback
				.setText(Messages.MspiMasterLayout_btnTransmitEnd_text);

		btnReceiveEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdbtnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnReceiveEnd.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnReceiveEndCallback.setLayoutData(gdbtnReceiveEnd);
		btnReceiveEndCallback
				.setText(Messages.MspiMasterLayout_btnReceiveEnd_text);

		btnErrorCallback = new Button(grpCallbackSetting, SWT.CHECK);
		btnErrorCallback.setText(Messages.MspiMasterLayout_btnError_text);
	}

	/**
	 * Four label/combo rows in a two-column grid with base widths 308 and 516; each combo starts
	 * with one item selected.
	 */
	protected void createSignalSettingGUI(Composite parent, int style) {
		grpSignalSetting = new Group(parent, style);
		grpSignalSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSignalSetting.setText(Messages.MspiMasterLayout_grpSignalSetting);
		grpSignalSetting.setLayout(new GridLayout(2, false));

		lblIdleTimeBetweenFrames = new Label(grpSignalSetting, SWT.NONE);
		GridData gdlblIdleTimeBetweenFrames = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIdleTimeBetweenFrames.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblIdleTimeBetweenFrames.setLayoutData(gdlblIdleTimeBetweenFrames);
		lblIdleTimeBetweenFrames.setText("Idle time between frames");

		cmbIdleTimeBetweenFrames = new Combo(grpSignalSetting, SWT.READ_ONLY);
		cmbIdleTimeBetweenFrames.setItems(new String[] { "Not insert" });
		GridData gdCmbIdleTimeBetweenFrames = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbIdleTimeBetweenFrames.widthHint = (int)Math.ceil(zoomFactor * 516);
		cmbIdleTimeBetweenFrames.setLayoutData(gdCmbIdleTimeBetweenFrames);
		cmbIdleTimeBetweenFrames.select(0);

		lblChipSelectLevelForIdealTime = new Label(grpSignalSetting, SWT.NONE);
		GridData gdlblChipSelectLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblChipSelectLevel.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblChipSelectLevelForIdealTime.setLayoutData(gdlblChipSelectLevel);
		lblChipSelectLevelForIdealTime.setText("Chip select level for idle time");

		cmbChipSelectLevelForIdealTime = new Combo(grpSignalSetting, SWT.READ_ONLY);
		cmbChipSelectLevelForIdealTime.setItems(new String[] { "Inactive" });
		GridData gdcombo14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo14.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbChipSelectLevelForIdealTime.setLayoutData(gdcombo14);
		cmbChipSelectLevelForIdealTime.select(0);

		lblChipSignalForFrameCountEnd = new Label(grpSignalSetting, SWT.NONE);
		GridData gdlblChipSignalForFrameCountEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblChipSignalForFrameCountEnd.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblChipSignalForFrameCountEnd.setLayoutData(gdlblChipSignalForFrameCountEnd);
		lblChipSignalForFrameCountEnd.setText("Chip select signal for all frame count end");

		cmbChipSignalForFrameCountEnd = new Combo(grpSignalSetting, SWT.READ_ONLY);
		cmbChipSignalForFrameCountEnd.setItems(new String[] { "Active" });
		GridData gdCmbChipSignalForFrameCountEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbChipSignalForFrameCountEnd.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbChipSignalForFrameCountEnd.setLayoutData(gdCmbChipSignalForFrameCountEnd);
		cmbChipSignalForFrameCountEnd.select(0);

		lblChannelSignalPolarity = new Label(grpSignalSetting, SWT.NONE);
		GridData gdLblChannelSignalPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblChannelSignalPolarity.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblChannelSignalPolarity.setLayoutData(gdLblChannelSignalPolarity);
		lblChannelSignalPolarity.setText("Clock signal polarity for ideal time");

		cmbChannelSignalPolarity = new Combo(grpSignalSetting, SWT.READ_ONLY);
		cmbChannelSignalPolarity.setItems(new String[] { "Low" });
		GridData gdCmbChannelSignalPolarity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbChannelSignalPolarity.widthHint = (int)Math.ceil(zoomFactor * 516);
		cmbChannelSignalPolarity.setLayoutData(gdCmbChannelSignalPolarity);
		cmbChannelSignalPolarity.select(0);
	}

	/**
	 * The group stored in grpMspinsckClockPolarity holds five label/combo rows: channel priority,
	 * channel lock, channel operation at frame count end, data phase and trigger source. Only the
	 * data phase label has a width hint.
	 */
	protected void createMultiCommunicationSettingGUI(Composite parent,
			int style) {
		grpMspinsckClockPolarity = new Group(parent, style);
		grpMspinsckClockPolarity.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpMspinsckClockPolarity
				.setText(Messages.MspiMasterLayout_grpMspiCfgSetting);
		grpMspinsckClockPolarity.setLayout(new GridLayout(2, false));


		lblChannelPriority = new Label(grpMspinsckClockPolarity, SWT.NONE);
		lblChannelPriority.setText("Channel priority");

		cmbChannelPriority = new Combo(grpMspinsckClockPolarity, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbChannelPriority.setLayoutData(gdcmbPriority);
		cmbChannelPriority.setItems(new String[] { "Level 8" });
		cmbChannelPriority.select(0);
		
		lblChannelLock = new Label(grpMspinsckClockPolarity, SWT.NONE);
		lblChannelLock.setText("Channel lock");

		cmbChannelLock = new Combo(grpMspinsckClockPolarity, SWT.READ_ONLY);
		GridData gdcmbcmbChannelLock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbcmbChannelLock.widthHint = (int)Math.ceil(zoomFactor * 516);
		cmbChannelLock.setLayoutData(gdcmbcmbChannelLock);
		cmbChannelLock.setItems(new String[] { DISABLE });
		cmbChannelLock.select(0);
		
		lblChanOperForFrameCountEnd = new Label(grpMspinsckClockPolarity,
				SWT.NONE);
		lblChanOperForFrameCountEnd
				.setText("Channel operation when frame count end");

		cmbChanOperForFrameCountEnd = new Combo(grpMspinsckClockPolarity,
				SWT.READ_ONLY);
		cmbChanOperForFrameCountEnd.setItems(new String[] { "Stop channel operation" });
		GridData gdcombo13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo13.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbChanOperForFrameCountEnd.setLayoutData(gdcombo13);
		cmbChanOperForFrameCountEnd.select(0);
		
		lblDataPhase = new Label(grpMspinsckClockPolarity, SWT.NONE);
		GridData gdlblMspinsckClockPhase = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblMspinsckClockPhase.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		lblDataPhase.setLayoutData(gdlblMspinsckClockPhase);
		lblDataPhase.setText("Data phase");

		cmbDataPhase = new Combo(grpMspinsckClockPolarity, SWT.READ_ONLY);
		cmbDataPhase.setItems(new String[] { "" });
		GridData gdcombo113 = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcombo113.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbDataPhase.setLayoutData(gdcombo113);
		cmbDataPhase.select(0);

		lblSourceTrigger = new Label(grpMspinsckClockPolarity, SWT.NONE);
		lblSourceTrigger.setText("Trigger source");

		cmbSourceTrigger = new Combo(grpMspinsckClockPolarity, SWT.READ_ONLY);
		cmbSourceTrigger
				.setItems(new String[] { "Software trigger" });
		GridData gdcombo3=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo3.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbSourceTrigger.setLayoutData(gdcombo3);
		cmbSourceTrigger.select(0);
	}

	/**
	 * Five-column grid. The DMA and DTS radios span three cells and their source combos span two,
	 * filling one row each. The Trigger1 label spans three cells beside a one-cell combo, which
	 * leaves one free cell, so the three-cell Trigger2 label starts a new row.
	 */
	protected void createTriggerGeneratorSettingGUI(Composite parent, int style) {
		grpTriggerGenerator = new Group(parent, style);
		grpTriggerGenerator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpTriggerGenerator
				.setText(Messages.MspiMasterLayout_grpTriggerSetting_text);
		grpTriggerGenerator.setLayout(new GridLayout(5, false));

		btnDMATriggerSignal = new Button(grpTriggerGenerator, SWT.RADIO);
		GridData gdDma = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		gdDma.widthHint = (int)Math.ceil(zoomFactor * 308) ;
		btnDMATriggerSignal.setLayoutData(gdDma);
		btnDMATriggerSignal.setText("DMA");

		cmbDMATriggerSource = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbDMATriggerSource.setItems(new String[] {"None"});
		GridData gdcombodma = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdcombodma.widthHint = (int)Math.ceil(zoomFactor * 516);
		cmbDMATriggerSource.setLayoutData(gdcombodma);
		cmbDMATriggerSource.select(0);
		
		btnDTSTriggerSignal = new Button(grpTriggerGenerator, SWT.RADIO);
		btnDTSTriggerSignal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		btnDTSTriggerSignal.setText("DTS");

		cmbDTSTriggerSource = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbDTSTriggerSource.setItems(new String[] {"None"});
		GridData gdcombodts = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		gdcombodts.widthHint = (int)Math.ceil(zoomFactor * 516);
		cmbDTSTriggerSource.setLayoutData(gdcombodts);
		cmbDTSTriggerSource.select(0);

		lblTriggerSource1 = new Label(grpTriggerGenerator, SWT.NONE);
		GridData gdlbitr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		lblTriggerSource1.setLayoutData(gdlbitr);
		lblTriggerSource1.setText("Trigger1 source");

		cmbTriggerSource1 = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbTriggerSource1.setItems(new String[] {"None"});
		GridData gdcombo5=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo5.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbTriggerSource1.setLayoutData(gdcombo5);
		cmbTriggerSource1.select(0);

		lblTriggerSource2 = new Label(grpTriggerGenerator, SWT.NONE);
		GridData gdlbitr2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		lblTriggerSource2.setLayoutData(gdlbitr2);
		lblTriggerSource2.setText("Trigger2 source");

		cmbTriggerSource2 = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbTriggerSource2.setItems(new String[] {"None"});
		GridData gdcombo55=new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo55.widthHint = (int)Math.ceil(zoomFactor * 516) ;
		cmbTriggerSource2.setLayoutData(gdcombo55);
		cmbTriggerSource2.select(0);
	}

	/**
	 * Must run before initializeUI, because every init method reads the fields filled here. Each
	 * field gets whatever getOption returns for its key, and the init methods treat null as an
	 * absent setting and dispose its widgets, apart from the few bindings that have no null guard.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Mode is dereferenced immediately, so the option source must provide a Mode option with a
		// selected item, or this throws NullPointerException.
		optTRMode = optionSource.getOption("Mode");
		filtermode = optTRMode.getSelection().getId();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optDMATriggerSource = options.getOption("triggerdmaselect");
		optDTSTriggerSource = options.getOption("triggerdtsselect");
		optionClock = options.getOption("clockdefaultlevel");
		optionLookBack = options.getOption("LoopBack");
		optionDataConsistency = options.getOption("DataConsistency");
		optionSamling = options.getOption("samplingtime");
		// Keys CS0use to CS11use fill the twelve Use fields and CS0Item to CS11Item the twelve
		// active-low fields. The digit in each key matches the digit in the field name.
		optionUseTcss0 = options.getOption("CS0use");
		optionUseTcss1 = options.getOption("CS1use");
		optionUseTcss2 = options.getOption("CS2use");
		optionUseTcss3 = options.getOption("CS3use");
		optionUseTcss4 = options.getOption("CS4use");
		optionUseTcss5 = options.getOption("CS5use");
		optionUseTcss6 = options.getOption("CS6use");
		optionUseTcss7 = options.getOption("CS7use");
		optionUseTcss8 = options.getOption("CS8use");
		optionUseTcss9 = options.getOption("CS9use");
		optionUseTcss10 = options.getOption("CS10use");
		optionUseTcss11 = options.getOption("CS11use");
		optionTcss0 = options.getOption("CS0Item");
		optionTcss1 = options.getOption("CS1Item");
		optionTcss2 = options.getOption("CS2Item");
		optionTcss3 = options.getOption("CS3Item");
		optionTcss4 = options.getOption("CS4Item");
		optionTcss5 = options.getOption("CS5Item");
		optionTcss6 = options.getOption("CS6Item");
		optionTcss7 = options.getOption("CS7Item");
		optionTcss8 = options.getOption("CS8Item");
		optionTcss9 = options.getOption("CS9Item");
		optionTcss10 = options.getOption("CS10Item");
		optionTcss11 = options.getOption("CS11Item");
		optionOut = options.getOption("OutSetting");
		// txpriority and rxpriority feed the common interrupt combos; txnpriority and rxnpriority
		// feed the channel interrupt group.
		optINTMSPInTXPriority = options.getOption("txpriority");
		optINTMSPInRXPriority = options.getOption("rxpriority");
		optionTxnPriority = options.getOption("txnpriority");
		optionRxnPriority = options.getOption("rxnpriority");
		optINTMSPInErrPriority = options.getOption("errpriority");
		optINTMSPInFEPriority = options.getOption("fepriority");
		optChipSelectForIdle = options.getOption("IdleLevelSetting");
		optionCommunicationDirection = options.getOption("direction");
		optChannelPriority = options.getOption("priority");
		optChannelSignalPolarity = options.getOption("polarity");
		optionChannelLock = options.getOption("ChannelLock");
		optDataPhase = options.getOption("phase");
		optChanOperForFrameCountEnd = options.getOption("frameoperation");
		optionIdleInserted = options.getOption("idleInserted");
		optChipSignalForFrameCountEnd = options.getOption("behavior");
		optSourceTrigger = options.getOption("hwTrigger");
		optChannelMode = options.getOption("channelmode");
		optStageSize = options.getOption("stagesize");
		// SafeSpiFunction is read again in initCommunicationSettingGUI to decide the visibility of
		// the three fixed-value notes.
		optionSafeSPI = options.getOption("SafeSpiFunction");
		optionSafeSPIError = options.getOption("SafeSpiInterrupt");
		optionBaudrate = options.getOption("baudrate");
		optionDalaytime = options.getOption("delaytime");
		optionHoldtime = options.getOption("holdtime");
		optionIdletime = options.getOption("idletime");
		optionInterDatatime = options.getOption("intertime");
		optionFrameCount = options.getOption("framecount");
		optStartAddress = options.getOption("startaddress");
		optionParityCheck = options.getOption("errorcheck");
		optionParitySelect = options.getOption("parity");
		optionFrameLength = options.getOption("length");
		optTriggerSignalSelect = options.getOption("triggerselect");
		optTriggerSource1 = options.getOption("sourcetrigger1");
		optTriggerSource2 = options.getOption("sourcetrigger2");
		optionTransmitCallback = options.getOption("transmitcallback");
		optionReceiveCallBack = options.getOption("receivecallback");
		optionErrorCallback = options.getOption("errorcallback");
	}

	/**
	 * Nothing is released here; the option fields keep their references until initializeOption
	 * runs again.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Calls each group's init method in the same order the groups were built, then
	 * installOptionListeners. Each init either pairs widgets with the options from
	 * initializeOption or disposes widgets whose option is null, so running this before
	 * initializeOption throws at the first unguarded option.
	 */
	@Override
	protected void initializeUI() {
		initClockDefaultLevelSettingGUI();
		initLoopBackModeSettingGUI();
		initDataConsistencyCheckSettingGUI();
		initInternalSamplingSettingGUI();
		initChipSelectSettingGUI();
		initSerialDataOutputSettingGUI();
		initDriveStrengthSettingGUI();
		initCommonInterruptSettingGUI();
		initChannelModeSettingGUI();
		initSafeSPISettingGUI();
		initBaudrateSettingGUI();
		initCommunicationSettingGUI();
		initRAMAreaInformationGUI();
		initChannelIntSettingGUI();
		initCallbackFunctionSettingGUI();
		initSignalSettingGUI();
		initMultiCommunicationSettingGUI();
		initTriggerGeneratorSettingGUI();
		installOptionListeners();
	}

	/**
	 * Calls the counterpart of installOptionListeners; both hooks are empty at this level.
	 */
	@Override
	protected void deinitializeUI() {
		unstallOptionListeners();
	}

	/**
	 * No null guard: the clockdefaultlevel option must exist and supply LowItem and HighItem. The
	 * binding objects are not kept in any field.
	 */
	protected void initClockDefaultLevelSettingGUI() {
		new RadioButtonBindingItem(btnLow, optionClock.getItem("LowItem"));
		new RadioButtonBindingItem(btnHigh, optionClock.getItem("HighItem"));
	}

	/**
	 * Also unguarded: the LoopBack option must exist and supply DisableItem and EnableItem.
	 */
	protected void initLoopBackModeSettingGUI() {
		new RadioButtonBindingItem(btnLoopDis, optionLookBack
				.getItem("DisableItem"));
		new RadioButtonBindingItem(btnLoopEna, optionLookBack
				.getItem("EnableItem"));
	}

	/**
	 * When DataConsistency is absent, the whole group and its buttons are disposed, so the
	 * sampling group moves up once the tab is laid out again.
	 */
	protected void initDataConsistencyCheckSettingGUI() {
		if (optionDataConsistency != null) {
			new RadioButtonBindingItem(btnCheckDis, optionDataConsistency
					.getItem("DisableItem"));
			new RadioButtonBindingItem(btnCheckEna, optionDataConsistency
					.getItem("EnableItem"));
		} else {
			grpDataConsistencyCheck.dispose();
		}
	}

	/**
	 * When samplingtime is absent, the group and its note label are disposed together.
	 */
	protected void initInternalSamplingSettingGUI() {
		if (optionSamling != null) {
			new RadioButtonBindingItem(btnStandardSamplingPoint, optionSamling
					.getItem("StandardItem"));
			new RadioButtonBindingItem(btnNextEdgeSampling, optionSamling
					.getItem("NextEdgeItem"));
		} else {
			grpInternalSamplingTiming.dispose();
		}
	}

	/**
	 * Handles the 24 check boxes one by one: a present option has its EnableItem paired with the
	 * box, and a missing option disposes the box. The two boxes of a pair are checked separately,
	 * so a Use box can stay while its active-low box goes, which shifts every later box in the
	 * four-column grid by one cell.
	 */
	protected void initChipSelectSettingGUI() {
		if (optionUseTcss0 != null) {
			new CheckButtonBindingItem(btnUseCs0, optionUseTcss0
					.getItem("EnableItem"));
		} else {
			btnUseCs0.dispose();
		}
		if (optionUseTcss1 != null) {
			new CheckButtonBindingItem(btnUseCs1, optionUseTcss1
					.getItem("EnableItem"));
		} else {
			btnUseCs1.dispose();
		}
		if (optionUseTcss2 != null) {
			new CheckButtonBindingItem(btnUseCs2, optionUseTcss2
					.getItem("EnableItem"));
		} else {
			btnUseCs2.dispose();
		}
		if (optionUseTcss3 != null) {
			new CheckButtonBindingItem(btnUseCs3, optionUseTcss3
					.getItem("EnableItem"));
		} else {
			btnUseCs3.dispose();
		}
		if (optionUseTcss4 != null) {
			new CheckButtonBindingItem(btnUseCs4, optionUseTcss4
					.getItem("EnableItem"));
		} else {
			btnUseCs4.dispose();
		}
		if (optionUseTcss5 != null) {
			new CheckButtonBindingItem(btnUseCs5, optionUseTcss5
					.getItem("EnableItem"));
		} else {
			btnUseCs5.dispose();
		}
		if (optionUseTcss6 != null) {
			new CheckButtonBindingItem(btnUseCs6, optionUseTcss6
					.getItem("EnableItem"));
		} else {
			btnUseCs6.dispose();
		}
		if (optionUseTcss7 != null) {
			new CheckButtonBindingItem(btnUseCs7, optionUseTcss7
					.getItem("EnableItem"));
		} else {
			btnUseCs7.dispose();
		}
		if (optionUseTcss8 != null) {
			new CheckButtonBindingItem(btnUseCs8, optionUseTcss8
					.getItem("EnableItem"));
		} else {
			btnUseCs8.dispose();
		}
		if (optionUseTcss9 != null) {
			new CheckButtonBindingItem(btnUseCs9, optionUseTcss9
					.getItem("EnableItem"));
		} else {
			btnUseCs9.dispose();
		}
		if (optionUseTcss10 != null) {
			new CheckButtonBindingItem(btnUseCs10, optionUseTcss10
					.getItem("EnableItem"));
		} else {
			btnUseCs10.dispose();
		}
		if (optionUseTcss11 != null) {
			new CheckButtonBindingItem(btnUseCs11, optionUseTcss11
					.getItem("EnableItem"));
		} else {
			btnUseCs11.dispose();
		}

		// Second pass over the active-low boxes, using the CSnItem options and the same EnableItem
		// key.
		if (optionTcss0 != null) {
			new CheckButtonBindingItem(btnCs0, optionTcss0.getItem("EnableItem"));
		} else {
			btnCs0.dispose();
		}
		if (optionTcss1 != null) {
			new CheckButtonBindingItem(btnCs1, optionTcss1.getItem("EnableItem"));
		} else {
			btnCs1.dispose();
		}
		if (optionTcss2 != null) {
			new CheckButtonBindingItem(btnCs2, optionTcss2.getItem("EnableItem"));
		} else {
			btnCs2.dispose();
		}
		if (optionTcss3 != null) {
			new CheckButtonBindingItem(btnCs3, optionTcss3.getItem("EnableItem"));
		} else {
			btnCs3.dispose();
		}
		if (optionTcss4 != null) {
			new CheckButtonBindingItem(btnCs4, optionTcss4.getItem("EnableItem"));
		} else {
			btnCs4.dispose();
		}
		if (optionTcss5 != null) {
			new CheckButtonBindingItem(btnCs5, optionTcss5.getItem("EnableItem"));
		} else {
			btnCs5.dispose();
		}
		if (optionTcss6 != null) {
			new CheckButtonBindingItem(btnCs6, optionTcss6.getItem("EnableItem"));
		} else {
			btnCs6.dispose();
		}
		if (optionTcss7 != null) {
			new CheckButtonBindingItem(btnCs7, optionTcss7.getItem("EnableItem"));
		} else {
			btnCs7.dispose();
		}
		if (optionTcss8 != null) {
			new CheckButtonBindingItem(btnCs8, optionTcss8.getItem("EnableItem"));
		} else {
			btnCs8.dispose();
		}
		if (optionTcss9 != null) {
			new CheckButtonBindingItem(btnCs9, optionTcss9.getItem("EnableItem"));
		} else {
			btnCs9.dispose();
		}
		if (optionTcss10 != null) {
			new CheckButtonBindingItem(btnCs10, optionTcss10.getItem("EnableItem"));
		} else {
			btnCs10.dispose();
		}
		if (optionTcss11 != null) {
			new CheckButtonBindingItem(btnCs11, optionTcss11.getItem("EnableItem"));
		} else {
			btnCs11.dispose();
		}
	}

	/**
	 * Unguarded: OutSetting must supply setting1 to setting4, which go to the four buttons in
	 * top-to-bottom order.
	 */
	protected void initSerialDataOutputSettingGUI() {
		new RadioButtonBindingItem(btnSignalOutput0, optionOut
				.getItem("setting1"));
		new RadioButtonBindingItem(btnSignalOutput1, optionOut
				.getItem("setting2"));
		new RadioButtonBindingItem(btnSignalOutput2, optionOut
				.getItem("setting3"));
		new RadioButtonBindingItem(btnSignalOutput3, optionOut
				.getItem("setting4"));
	}

	/**
	 * Matches the empty createDriveStrengthSettingGUI; there are no widgets to bind.
	 */
	protected void initDriveStrengthSettingGUI() {
	}

	/**
	 * Each priority row is kept or removed as a label/combo pair. The error row's label uses
	 * LabelTextBindingToOptionName, while the other three labels use LabelBindingOption.
	 */
	protected void initCommonInterruptSettingGUI() {
		if (optINTMSPInTXPriority != null) {
			new ComboBindingOption(cmbTxIntPriority, optINTMSPInTXPriority);
			new LabelBindingOption(lblTxIntPriority, optINTMSPInTXPriority);
		} else {
			lblTxIntPriority.dispose();
			cmbTxIntPriority.dispose();
		}
		if (optINTMSPInRXPriority != null) {
			new ComboBindingOption(cmbRxIntPriority, optINTMSPInRXPriority);
			new LabelBindingOption(lblRxIntPriority, optINTMSPInRXPriority);
		} else {
			lblRxIntPriority.dispose();
			cmbRxIntPriority.dispose();
		}
		if (optINTMSPInErrPriority != null) {
			new LabelTextBindingToOptionName(lblErrIntPriority, optINTMSPInErrPriority);
			new ComboBindingOption(cmbErrIntPriority, optINTMSPInErrPriority);
		} else {
			lblErrIntPriority.dispose();
			cmbErrIntPriority.dispose();
		}
		
		if (optINTMSPInFEPriority != null) {
			new LabelBindingOption(lblFeIntPriority, optINTMSPInFEPriority);
			new ComboBindingOption(cmbFeIntPriority, optINTMSPInFEPriority);
		} else {
			lblFeIntPriority.dispose();
			cmbFeIntPriority.dispose();
		}
	}

	/**
	 * Removes single rows only; grpChannelModeSetting stays even when all three options are
	 * absent.
	 */
	protected void initChannelModeSettingGUI() {
		if (optChannelMode != null) {
			new LabelTextBindingToOptionName(lblChannelMode, optChannelMode);
			new ComboBindingOption(cmbChannelMode, optChannelMode);
		} else {
			lblChannelMode.dispose();
			cmbChannelMode.dispose();
		}
		if (optStageSize != null) {
			new LabelBindingOption(lblStageSize, optStageSize);
			new ComboBindingOption(cmbStageSize, optStageSize);
		} else {
			lblStageSize.dispose();
			cmbStageSize.dispose();
		}
		if (optStartAddress != null) {
			new LabelBindingOption(lblStartAddress, optStartAddress);
			// The address item is cast to IDynamicItem, so an item of another type throws
			// ClassCastException here.
			new TextBindingItem(txtAddress, (IDynamicItem) optStartAddress
					.getItem("address"));
		} else {
			lblStartAddress.dispose();
			txtAddress.dispose();
		}
	}

	/**
	 * With one option present its row stays and the other row is removed; the group goes only when
	 * both rows have gone.
	 */
	protected void initSafeSPISettingGUI() {
		if (optionSafeSPI != null) {
			new LabelBindingOption(lblSafeSPIFunction, optionSafeSPI);
			new ComboBindingOption(cmbSafeSPIFunction, optionSafeSPI);
		} else {
			lblSafeSPIFunction.dispose();
			cmbSafeSPIFunction.dispose();
		}
		
		if (optionSafeSPIError != null) {
			new LabelBindingOption(lblSafeSpiCRCError, optionSafeSPIError);
			new ComboBindingOption(cmbSafeSPICRCError, optionSafeSPIError);
		} else {
			lblSafeSpiCRCError.dispose();
			cmbSafeSPICRCError.dispose();
		}
		
		if(optionSafeSPI == null && optionSafeSPIError == null){
			grpMspiSafeSPI.dispose();
		}
	}

	/**
	 * Either passes all three widgets to bindings on the baudrate option and its baudrate item, or
	 * disposes the whole group with its unit label.
	 */
	protected void initBaudrateSettingGUI() {
		if (optionBaudrate != null) {
			new LabelTextBindingToOptionName(lblBaudrate, optionBaudrate);
			new TextBindingItem(txtBaudrate, (IDynamicItem) optionBaudrate
					.getItem("baudrate"));
			new LabelTextBindingToItemActualValue(lblActual, optionBaudrate.getItem("baudrate"));
		} else {
			grpBaudrateSetting.dispose();
		}
	}

	/**
	 * Handles the four timing rows, then frame length, frame count, parity check, parity selection
	 * and direction, and last the three fixed-value notes. Every row is removed as a whole when
	 * its option is null.
	 */
	protected void initCommunicationSettingGUI() {
		// Get current channel for unit display.
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);

		// Each timing unit label is rebuilt with NLS.bind, which puts the channel string read
		// above into the message's {0} placeholder; all four rows use the same message and the
		// same channel string.
		if (optionDalaytime != null) {
			new LabelBindingOption(lblDelayTime, optionDalaytime);
			new TextBindingItem(txtDalayTime, (IDynamicItem) optionDalaytime.getItem("delay"));
			lblDalayTimeUnit.setText(NLS.bind(Messages.MspiMasterLayout_lblTimeUnit_text,unitStr));
		} else {
			lblDelayTime.dispose();
			txtDalayTime.dispose();
			lblDalayTimeUnit.dispose();
		}
		if (optionHoldtime != null) {
			new LabelBindingOption(lblHoldTime, optionHoldtime);
			new TextBindingItem(txtHoldTime, (IDynamicItem) optionHoldtime.getItem("hold"));
			lblHoldTimeUnit.setText(NLS.bind(Messages.MspiMasterLayout_lblTimeUnit_text,unitStr));
		} else {
			lblHoldTime.dispose();
			txtHoldTime.dispose();
			lblHoldTimeUnit.dispose();
		}
		
		if (optionIdletime != null) {
			new LabelBindingOption(lblIdleTime, optionIdletime);
			new TextBindingItem(txtIdleTime, (IDynamicItem) optionIdletime.getItem("idle"));
			lblIdleTimeUnit.setText(NLS.bind(Messages.MspiMasterLayout_lblTimeUnit_text,unitStr));
		} else {
			lblIdleTime.dispose();
			txtIdleTime.dispose();
			lblIdleTimeUnit.dispose();
		}
		
		if (optionInterDatatime != null) {
			new LabelBindingOption(lblInterDataTime, optionInterDatatime);
			new TextBindingItem(txtInterDataTime, (IDynamicItem) optionInterDatatime.getItem("inter"));
			lblInterDataTimeUnit.setText(NLS.bind(Messages.MspiMasterLayout_lblTimeUnit_text,unitStr));
		} else {
			lblInterDataTime.dispose();
			txtInterDataTime.dispose();
			lblInterDataTimeUnit.dispose();
		}
	
		if (optionFrameLength != null) {
			new LabelTextBindingToOptionName(lblFrameLength, optionFrameLength);
			new TextBindingItem(txtFrameLength, (IDynamicItem) optionFrameLength
					.getItem("frame"));
		} else {
			lblFrameLength.dispose();
			txtFrameLength.dispose();
		}
		
		// Frame count reads its item with the key frame, the same key frame length uses, but on
		// its own framecount option.
		if (optionFrameCount != null) {
			new LabelTextBindingToOptionName(lblFrameCount, optionFrameCount);
			new TextBindingItem(txtFrameCount, (IDynamicItem) optionFrameCount
					.getItem("frame"));
		} else {
			lblFrameCount.dispose();
			txtFrameCount.dispose();
		}
		if (optionParityCheck != null) {
			new LabelTextBindingToOptionName(lblParityCheck, optionParityCheck);
			new ComboBindingOption(cmbParityCheck, optionParityCheck);
		} else {
			lblParityCheck.dispose();
			cmbParityCheck.dispose();
		}
		if (optionParitySelect != null) {
			new LabelBindingOption(lblParitySelect, optionParitySelect);
			new ComboBindingOption(cmbParitySelect, optionParitySelect);
		} else {
			lblParitySelect.dispose();
			cmbParitySelect.dispose();
		}
		
		if (optionCommunicationDirection != null) {
			new LabelTextBindingToOptionName(lblCommunicationDirection, optionCommunicationDirection);
			new ComboBindingOption(cmbCommunicationDirection, optionCommunicationDirection);
		} else {
			lblCommunicationDirection.dispose();
			cmbCommunicationDirection.dispose();
		}
		
		// When Safe SPI exists, the three notes get their visibility from
		// LabelVisibleBindingToItemSelection on the Inframeformat and Outframeformat items;
		// otherwise they are hidden. setVisible(false) leaves GridData.exclude unset, so each
		// hidden note still holds its cell and the six-cell rows keep their shape.
		if(optionSafeSPI != null){
			new LabelVisibleBindingToItemSelection(lblFixtoMsb, optionSafeSPI.getItem("Inframeformat"), optionSafeSPI.getItem("Outframeformat"));
			new LabelVisibleBindingToItemSelection(lblFixto32bit, optionSafeSPI.getItem("Inframeformat"), optionSafeSPI.getItem("Outframeformat"));
			new LabelVisibleBindingToItemSelection(lblFixtoNocheck, optionSafeSPI.getItem("Inframeformat"), optionSafeSPI.getItem("Outframeformat"));
		}else{
			lblFixto32bit.setVisible(false);
			lblFixtoMsb.setVisible(false);
			lblFixtoNocheck.setVisible(false);
		}
	}

	/**
	 * Rows are removed independently; the group is disposed only when both priorities are absent.
	 */
	protected void initChannelIntSettingGUI() {
		if (optionTxnPriority != null) {
			new ComboBindingOption(cmbTxChannelIntPriority, optionTxnPriority);
			new LabelBindingOption(lblTxChannelIntPriority, optionTxnPriority);
		} else {
			lblTxChannelIntPriority.dispose();
			cmbTxChannelIntPriority.dispose();
		}
		if (optionRxnPriority != null) {
			new ComboBindingOption(cmbRxChannelIntPriority, optionRxnPriority);
			new LabelBindingOption(lblRxChannelIntPriority, optionRxnPriority);
		} else {
			lblRxChannelIntPriority.dispose();
			cmbRxChannelIntPriority.dispose();
		}
		
		if (optionTxnPriority == null && optionRxnPriority == null) {
			grpChannelIntSetting.dispose();
		}
	}

	/**
	 * Overridable hook that sets both offsets; initRAMAreaInformationGUI calls it first, so the
	 * formatted strings and the bindings see the values it sets, 0 and 0 at this level.
	 */
	protected void initRAMAreaParameters() {
		// Starting address offset of a channel
		RAMAddreOffsetInit = 0;

		// Ending address offset of a channel
		RAMEndAddreOffset = 0;
	}

	/**
	 * Builds the start and end texts from the offsets and the channel string, then hands the
	 * options and offsets to three label binding classes. It never disposes the RAM group.
	 */
	protected void initRAMAreaInformationGUI() {
		initRAMAreaParameters();

		// Create string with 4 digital address
		String RAMAddreOffsetInitStr = "0x" + String.format(Locale.ENGLISH, "%04X",
				RAMAddreOffsetInit);
		// Formats as 0x plus at least four uppercase hex digits: 0 gives 0x0000 and 416 gives
		// 0x01A0. Locale.ENGLISH keeps the digits ASCII for any default locale, and a value above
		// 0xFFFF prints more digits because the width is only a minimum.
		String RAMEndAddreOffsetStr = "0x" + String.format(Locale.ENGLISH, "%04X",
				RAMEndAddreOffset);

		// Get current channel
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);

		// Update the labels for RAM area information: RAM start address
		String RAMStartAddreInfo = NLS.bind(
				Messages.MspiMasterLayout_RAMAddressInfo, unitStr,
				RAMAddreOffsetInitStr);
		// Nests two messages: the RAM address message is filled with the channel and the offset
		// string, and that result fills the start-address message.
		lblRAMStartAddressInfo.setText(NLS.bind(
				Messages.MspiMasterLayout_RAMStartAddressInfo,
				RAMStartAddreInfo));

		// RAM end address
		String RAMEndAddreInfo = NLS.bind(
				Messages.MspiMasterLayout_RAMAddressInfo, unitStr,
				RAMEndAddreOffsetStr);
		// Same nesting for the end address, using the end offset string.
		lblRAMEndAddressInfo.setText(NLS.bind(
				Messages.MspiMasterLayout_RAMEndAddressInfo, RAMEndAddreInfo));

		// Initialize for caution message about RAM usage
		new LabelTextBdingToRAMCaution(lblRAMCautionInfo, optChannelMode,
				optStageSize, optStartAddress, optionFrameLength,
				optionFrameCount, optTRMode, RAMAddreOffsetInit,
				RAMEndAddreOffset);

		// Update the labels for RAM area information: RAM actual start address
		new LabelTextBingToActualRAMStartAddress(lblRAMActualStartAddressInfo,
				optStartAddress, RAMAddreOffsetInit, RAMEndAddreOffset);

		// Update the labels for RAM area information: RAM actual end address
		new LabelTextBingToActualRAMEndAddress(lblRAMActualEndAddressInfo,
				optChannelMode, optStageSize, optStartAddress,
				optionFrameLength, optionFrameCount, optTRMode,
				RAMAddreOffsetInit, RAMEndAddreOffset);
	}

	/**
	 * Each callback box is paired with its option's EnableItem or disposed; the callback group
	 * stays even if all three boxes go.
	 */
	protected void initCallbackFunctionSettingGUI() {
		if (optionTransmitCallback != null) {
			new CheckButtonBindingItem(btnTransmitEndCallback, optionTransmitCallback.getItem("EnableItem"));
		} else {
			btnTransmitEndCallback.dispose();
		}
		if (optionReceiveCallBack != null) {
			new CheckButtonBindingItem(btnReceiveEndCallback, optionReceiveCallBack.getItem("EnableItem"));
		} else {
			btnReceiveEndCallback.dispose();
		}
		
		if (optionErrorCallback != null) {
			new CheckButtonBindingItem(btnErrorCallback, optionErrorCallback.getItem("EnableItem"));
		} else {
			btnErrorCallback.dispose();
		}
	}

	/**
	 * Four label/combo rows, each removed as a pair; the chip-select-level label uses
	 * LabelBindingOption, while the other three labels use LabelTextBindingToOptionName.
	 */
	protected void initSignalSettingGUI() {
		if (optionIdleInserted != null) {
			new LabelTextBindingToOptionName(lblIdleTimeBetweenFrames, optionIdleInserted);
			new ComboBindingOption(cmbIdleTimeBetweenFrames, optionIdleInserted);
		} else {
			lblIdleTimeBetweenFrames.dispose();
			cmbIdleTimeBetweenFrames.dispose();
		}
		if (optChipSelectForIdle != null) {
			new LabelBindingOption(lblChipSelectLevelForIdealTime, optChipSelectForIdle);
			new ComboBindingOption(cmbChipSelectLevelForIdealTime, optChipSelectForIdle);
		} else {
			lblChipSelectLevelForIdealTime.dispose();
			cmbChipSelectLevelForIdealTime.dispose();
		}
		
		if (optChipSignalForFrameCountEnd != null) {
			new LabelTextBindingToOptionName(lblChipSignalForFrameCountEnd, optChipSignalForFrameCountEnd);
			new ComboBindingOption(cmbChipSignalForFrameCountEnd, optChipSignalForFrameCountEnd);
		} else {
			lblChipSignalForFrameCountEnd.dispose();
			cmbChipSignalForFrameCountEnd.dispose();
		}
		if (optChannelSignalPolarity != null) {
			new LabelTextBindingToOptionName(lblChannelSignalPolarity, optChannelSignalPolarity);
			new ComboBindingOption(cmbChannelSignalPolarity, optChannelSignalPolarity);
		} else {
			lblChannelSignalPolarity.dispose();
			cmbChannelSignalPolarity.dispose();
		}
	}

	/**
	 * Five label/combo rows, each removed as a pair when its option is null; the group stays even
	 * if all five rows go.
	 */
	protected void initMultiCommunicationSettingGUI() {
		if (optChannelPriority != null) {
			new LabelTextBindingToOptionName(lblChannelPriority, optChannelPriority);
			new ComboBindingOption(cmbChannelPriority, optChannelPriority);
		} else {
			lblChannelPriority.dispose();
			cmbChannelPriority.dispose();
		}
		if (optionChannelLock != null) {
			new LabelTextBindingToOptionName(lblChannelLock, optionChannelLock);
			new ComboBindingOption(cmbChannelLock, optionChannelLock);
		} else {
			lblChannelLock.dispose();
			cmbChannelLock.dispose();
		}
		
		if (optDataPhase != null) {
			new LabelTextBindingToOptionName(lblDataPhase, optDataPhase);
			new ComboBindingOption(cmbDataPhase, optDataPhase);
		} else {
			lblDataPhase.dispose();
			cmbDataPhase.dispose();
		}
		if (optChanOperForFrameCountEnd != null) {
			new LabelBindingOption(lblChanOperForFrameCountEnd, optChanOperForFrameCountEnd);
			new ComboBindingOption(cmbChanOperForFrameCountEnd, optChanOperForFrameCountEnd);
		} else {
			cmbChanOperForFrameCountEnd.dispose();
			lblChanOperForFrameCountEnd.dispose();
		}
		if (optSourceTrigger != null) {
			new LabelTextBindingToOptionName(lblSourceTrigger, optSourceTrigger);
			new ComboBindingOption(cmbSourceTrigger, optSourceTrigger);
		} else {
			lblSourceTrigger.dispose();
			cmbSourceTrigger.dispose();
		}
	}

	/**
	 * The DMA and DTS radios are kept or removed together, based on optTriggerSignalSelect, but
	 * each source combo depends only on its own option, so a combo can remain after its radio has
	 * been disposed.
	 */
	protected void initTriggerGeneratorSettingGUI() {
		if (optTriggerSignalSelect != null) {
			new RadioButtonBindingItem(btnDMATriggerSignal, optTriggerSignalSelect.getItem("dmaenable"));
			new RadioButtonBindingItem(btnDTSTriggerSignal, optTriggerSignalSelect.getItem("dtsenable"));
		} else {
			btnDMATriggerSignal.dispose();
			btnDTSTriggerSignal.dispose();
		}
		
		if (optDMATriggerSource != null) {
			new ComboBindingOption(cmbDMATriggerSource, optDMATriggerSource);
		} else {
			cmbDMATriggerSource.dispose();
		}
		if (optDTSTriggerSource != null) {
			new ComboBindingOption(cmbDTSTriggerSource, optDTSTriggerSource);
		} else {
			cmbDTSTriggerSource.dispose();
		}
		if (optTriggerSource1 != null) {
			new LabelTextBindingToOptionName(lblTriggerSource1, optTriggerSource1);
			new ComboBindingOption(cmbTriggerSource1, optTriggerSource1);
		} else {
			lblTriggerSource1.dispose();
			cmbTriggerSource1.dispose();
		}
		if (optTriggerSource2 != null) {
			new LabelTextBindingToOptionName(lblTriggerSource2, optTriggerSource2);
			new ComboBindingOption(cmbTriggerSource2, optTriggerSource2);
		} else {
			lblTriggerSource2.dispose();
			cmbTriggerSource2.dispose();
		}
	}

	/**
	 * Empty hook that initializeUI runs last, after every binding exists; an override here sees
	 * all option fields and bindings in place.
	 */
	protected void installOptionListeners() {
		// do nothing
	}

	/**
	 * Counterpart hook called from deinitializeUI; empty here.
	 */
	protected void unstallOptionListeners() {
		// do nothing
	}

	/**
	 * Stores three values: tabindex is 0 for the common tab and 1 for the channel tab, following
	 * creation order, and baseSection and advanceSection record whether each section is expanded.
	 * Example: channel tab open, basic expanded and advanced collapsed gives tabindex 1,
	 * baseSection true and advanceSection false.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", this.tabFolder.getSelectionIndex());
		preference.putBoolean("baseSection", basicSection.isExpanded());
		preference.putBoolean("advanceSection", advanceSection.isExpanded());
		return preference;
	}

	/**
	 * Restores what getPreference stored, using the same three keys: the sections are expanded or
	 * collapsed first, then the tab is selected.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");

		this.basicSection.setExpanded(preference.getBoolean("baseSection"));
		this.advanceSection.setExpanded(preference.getBoolean("advanceSection"));
	
		// TabFolder.setSelection ignores an index outside the item range, so a stored index other
		// than 0 or 1 leaves the current tab selected.
		tabFolder.setSelection(index);
	}
}
