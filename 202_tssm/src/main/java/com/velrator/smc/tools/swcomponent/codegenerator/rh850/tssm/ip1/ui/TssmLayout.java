/*
 * Builds an SWT settings page made of two collapsible form sections. The basic section holds input
 * path, capture, counter and interrupt groups; the advanced section holds filter, timeout
 * detection, other settings and error interrupt groups. The constructor only creates and lays out
 * the widgets. initializeOption then fetches each option by key from the allocatable's option
 * source, and initializeUI pairs every widget with its option through binding objects and
 * registers selection listeners. Those listeners rebuild explanatory labels and the counter
 * diagram from the current texts of several combos, so the combo texts are shared state read
 * across methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Page composite that overrides four AbstractComposite hooks. initializeUI dereferences the option
 * fields that initializeOption fills and the widgets that the constructor creates, so both must be
 * set before it runs.
 */
public class TssmLayout extends AbstractComposite {
	
	/**
	 * Created in the constructor on the default display. It makes the form and both sections, and
	 * adapts a few widgets so they take the form look.
	 */
	protected FormToolkit toolkit;
	/**
	 * Form whose body holds the basic and advanced sections, stacked in a one-column grid.
	 */
	protected Form form;
	
	/**
	 * Pixel width hint for most labels in the first grid column. The constructor sets it to twice
	 * the measured width of firstColWidthStr minus 50. For example, a 150 px measurement gives 250
	 * px.
	 */
	private int firstColWidth;
	/**
	 * Pixel width hint for the combos. It is twice the measured width of firstColWidthStr with
	 * nothing subtracted, so it always ends up 50 px wider than firstColWidth. For example, 150 px
	 * gives 300 px.
	 */
	private int comboItemWidth;
	/**
	 * Message that is only measured to size the columns and is never shown. A longer message
	 * widens both firstColWidth and comboItemWidth.
	 */
	private String firstColWidthStr = Messages.TIMLayout_lblRegistersContentRouted_text;

	/**
	 * First group of the basic section. Its two-column grid places each label in column one and
	 * its editor in column two.
	 */
	protected Group grpInputSelect;
	
	/**
	 * May be disposed in initializeUI when the option it would show is absent. After that, any
	 * access to it raises SWT's disposed-widget error.
	 */
	protected Label lblTbutsBitsInput;
	/**
	 * Lives in the advanced "other settings" group, next to its label. Like the label, it is
	 * disposed in initializeUI when optInputSelect is null.
	 */
	protected Combo cmbInputSelect;
	
	/**
	 * Label and combo bound to the option fetched under key "tssmIn".
	 */
	protected Label lblTssmIn;
	protected Combo cmbTssmIn;
	
	/**
	 * Label above the lookup-table input source combo. initializeUI does not bind it to any
	 * option, so it keeps the message text set at construction.
	 */
	protected Label lblIutIn0Select;
	protected Combo cmbLutInputSource;
	
	/**
	 * Label and combo bound to optAuxInSource, key "auxInSource".
	 */
	protected Label lblAuxinSource;
	protected Combo cmbAuxInsource;
	
	/**
	 * Fixed labels for the two GPR input combos. Only the combos are bound to options, so these
	 * texts stay as created.
	 */
	protected Label lblSelectionForGpr;
	protected Label lblSelectionForGpr1;
	protected Combo cmbGpr0InputSetting;
	protected Combo cmbGpr1InputSetting;
	
	// Filter Setting Ctrl
	protected Group grpFilterSetting;
	/**
	 * Filter widgets in the advanced section. They are bound to the filter options, including the
	 * frequency, both edge modes and both edge parameters.
	 */
	protected Label lblFilterCounterFrequency;
	protected Combo cmbFilterCounterFrequency;
	protected Label lblRisingEdgeFilter1;
	protected Combo cmbRisingEdgeFilterMode;
	protected Label lblRisingEdgeFilter2;
	/**
	 * Text field bound to the "input" item of optRisingFilterPara. txtFallingFilterPara follows
	 * the same pattern with its own option.
	 */
	protected Text txtRisingFilterPara;
	protected Label lblFallingEdgeFilter1;
	protected Combo cmbFallingEdgeFilterMode;
	protected Label lblFallingEdgeFilter2;
	protected Text txtFallingFilterPara;
	
	// Capture Configuration Ctrl
	protected Group grpCaptureConfiguration;
	/**
	 * Label and combo bound to optTriggerSource. The combo starts with a single placeholder item
	 * that is selected at construction.
	 */
	protected Label lblTriggeringSource;
	protected Combo cmbTriggerSource;
	
	// Timeout Detection Ctrl
	protected Group grpTimeoutDetectionSetting;
	/**
	 * Label and combo bound to optTimeoutFeature. setResetConditionInfo reads the combo's text to
	 * decide which edge words go into the reset info lines.
	 */
	protected Label lblTimeoutControl;
	protected Combo cmbTimeoutFeature;
	protected Label lblTimeoutClockSelection;
	/**
	 * Label and text field bound to the option and "input" item fetched under key "tov".
	 */
	protected Label lblTov0;
	protected Combo cmbTimeoutClock;
	protected Text txtTov;
	
	/**
	 * Label and combo bound to optShiftDirection.
	 */
	protected Label lblShiftDirection;
	protected Label lblTssmOut;
	protected Combo cmbShiftDirection;
	protected Combo cmbTssmOut;
	
	/**
	 * Label and overflow combo in the advanced group. The combo is bound to optOverflow.
	 */
	protected Label lblEcntOverflowBehaviour;
	protected Combo cmbOverflow;

	/**
	 * Label and combo bound to optCounterSlices. The exact item text of cmbCounterSlices picks
	 * both the diagram and the reset info wording.
	 */
	protected Label lblCascadingOfCounter;
	protected Combo cmbCounterSlices;
	/**
	 * Label and text field pairs bound to the "input" items of the options stored under keys
	 * "tov1" and "tov2".
	 */
	protected Label lblTov1;
	protected Text txtTov1;
	protected Label lblTov2;
	protected Text txtTov2;
	/**
	 * The texts of cmbTocntClock and cmbTocnt1Clock, together with cmbCounterSlices, select the
	 * picture in updatePhaseImage. Each label is bound to the option of the combo that follows it
	 * in the grid.
	 */
	protected Label lblTocntClock;
	protected Combo cmbTocnt1Clock;
	protected Label lblTocnt1Clock;
	protected Combo cmbTocntClock;
	
	// Interrupt Setting Ctrl
	protected Group grpInterruptSetting;
	/**
	 * Interrupt check boxes. Each one is bound to the "Enable" item of its own interrupt option.
	 */
	protected Button chkNewvalirq;
	protected Button chkTodetoflirq;
	/**
	 * Combo and label for the interrupt mode, bound to optIrqMode. cmbPriority and lblPriority are
	 * bound to optPriority in the same way.
	 */
	protected Combo cmbIrqMode;
	protected Label lblIrqMode;
	protected Combo cmbPriority;
	protected Label lblPriority;
	protected Button chkEcntoflirq;
	protected Button chkGproflirq;
	protected Button chkCntoflirq;
	protected Button chkGlitchdetoflirq;
	
	// Channel Input Control
	protected Label lblChannelInputControl;
	/**
	 * Combo and label that are bound only when the "cictrlSetting" option exists. Otherwise the
	 * combo keeps its single placeholder item.
	 */
	protected Combo cmbChannelInput;
	
	// Base Setting Ctrl
	protected Group grpTssmSetting;
	/**
	 * Feature enable check boxes, each bound to the "Enable" item of the matching option:
	 * filterEnable, timeoutSetting or captureSetting.
	 */
	protected Button btnFilterFunctionEnable;
	protected Button btnTimeoutFunctionEnable;
	protected Button btnExternalCaptureEnable;
	
	// Section Container
	protected Section basicSection;
	/**
	 * Client composite of the basic section. Every basic group is created as its child.
	 */
	protected Composite inbasicComposite;
	/**
	 * Client composite of the advanced section. It holds the filter, timeout, other settings and
	 * error interrupt groups.
	 */
	protected Composite inadvanceComposite;
	protected Section advanceSection;
	
	/**
	 * Advanced "other settings" group. Check boxes alternate with empty labels so that each check
	 * box sits on its own row.
	 */
	protected Group grpTssmAdvanceSetting;
	/**
	 * Bound to the "Enable" item of the option stored under key "OneShotMode".
	 */
	protected Button btnEnableOneshot;

	/**
	 * Error interrupt check boxes and priority combo. They mirror the normal interrupt group but
	 * are bound to the options whose keys start with "error".
	 */
	protected Button chkErrorNewvalirq;
	protected Button chkErrorTodetoflirq;
	protected Button chkErrorEcntoflirq;
	protected Button chkErrorGproflirq;
	protected Button chkErrorCntoflirq;
	protected Button chkErrorGlitchdetoflirq;
	protected Combo cmbErrorPriority;
	protected Label lblErrorPriority;
	
	// Error Interrupt Setting Ctrl
	protected Group grpErrorInterruptSetting;
	
	/**
	 * Label and combo bound to optInputSignalGenerationPath. Its selection changes the text shown
	 * in lblIutIn1Select.
	 */
	protected Label lblInputSignalGenerationPath;
	protected Combo cmbInputSignalGenerationPath;
	/**
	 * Info label spanning both columns. setIutIn1SelectInfo computes its text rather than a
	 * binding. Its enabled state follows optLutIn2Source through LabelEnableBindingToOptionEnable.
	 */
	protected Label lblIutIn1Select;
	/**
	 * Label and combo bound to optLutIn2Source.
	 */
	protected Label lblIutIn2Select;
	protected Combo cmbLutIn2Source;
	
	/**
	 * Label and text field bound to optLookupTable and its "lookupTableVal" item.
	 */
	protected Label lblLookupTable;
	protected Text txtLookupTable;
	
	/**
	 * Label and combo bound to optSelectInputDataSource.
	 */
	protected Label lblSelectInputDataSource;
	protected Combo cmbSelectInputDataSource;
	
	/**
	 * Label and combo bound to the option fetched under key "timeoutInput". The field names do not
	 * match this key.
	 */
	protected Label lblInputDataSource;
	protected Combo cmbInputDataSource;
	
	/**
	 * Empty first-column label, so the picture lands in the second column of the timeout group.
	 */
	protected Label lblpicture;
	/**
	 * Shows the counter diagram chosen by updatePhaseImage. It starts with the blank image.
	 */
	protected Label picture;
	
	/**
	 * Label and combo bound to optResetCondition. The combo's text is the switch key in
	 * setResetConditionInfo.
	 */
	protected Label lblResetCondition;
	protected Combo cmbResetCondition;
	/**
	 * Four info lines below the reset condition combo, written by setResetConditionInfo. Their
	 * enabled state follows optResetCondition.
	 */
	protected Label lblResetConditionInfo1;
	protected Label lblResetConditionInfo2;
	protected Label lblResetConditionInfo3;
	protected Label lblResetConditionInfo4;
	
	/**
	 * Start condition label, combo and info line. The info text comes from setStartConditionInfo.
	 */
	protected Label lblStartCondition;
	protected Combo cmbStartCondition;
	protected Label lblStartConditionInfo;
	
	/**
	 * Stop condition label, combo and info line. The info text comes from setStopConditionInfo.
	 */
	protected Label lblStopCondition;
	protected Combo cmbStopCondition;
	protected Label lblStopConditionInfo;
	
	/**
	 * Label and combo bound to optInterruptSource.
	 */
	protected Label lblInterruptSource;
	protected Combo cmbInterruptSource;
	
	/**
	 * Option handles filled by initializeOption from string keys. Only optChannelInput and
	 * optInputSelect are null-checked before use. Every other option is dereferenced directly in
	 * initializeUI, so its key must resolve.
	 */
	private IOption optShiftClockSource;
	private IOption optTssmIn;
	private IOption optTssmOut;
	private IOption optGpr0Input;
	private IOption optGpr1Input;
	
	private IOption optCaptureCounter;
	private IOption optAuxInSource;
	private IOption optOneShot;
	/**
	 * Holds the option under key "routeToARU". It is bound to the btnEnableARU check box.
	 */
	private IOption optARUEnalbe;
	private IOption optShadowCNT;
	
	/**
	 * Fetched under key "lutIn0InputSource". optLutIn0 is fetched under the same key, and both are
	 * bound to cmbLutInputSource.
	 */
	private IOption optLutInputSource;

	private IOption optInputSelect;

	private IOption optFilterEnable;
	private IOption optFilterCounterFrequency;
	private IOption optRisingEdgeFilterMode;
	private IOption optFallingEdgeFilterMode;
	private IOption optRisingFilterPara;
	private IOption optFallingFilterPara;

	private IOption optCaptureSetting;
	private IOption optTssmExtCaptureSource;
	private IOption optTriggerSource;

	private IOption optTimeoutFeature;
	private IOption optTimeoutFunction;
	private IOption optTimeoutClock;
	private IOption optTocnt1Clock;
	private IOption optTocntClock;
	private IOption optTov;
	private IOption optTov1;
	private IOption optTov2;
	private IOption optCounterSlices;
	private IOption optShiftDirection;
	private IOption optIgnoreSignalLevel;
	private IOption optOverflow;

	private IOption optIntpNewval;
	private IOption optIntpCntofl;
	private IOption optIntpEcntofl;
	private IOption optIntpGprofl;
	private IOption optIntpTodetofl;
	private IOption optIntpGlitchdetofl;
	private IOption optPriority;	
	private IOption optChannelInput;
	private IOption optIrqMode;
	/**
	 * Second handle fetched under key "lutIn0InputSource".
	 */
	private IOption optLutIn0;
	
	/**
	 * Widgets kept private and created in initBasicSectionGUI and initAdvancedSectionGUI. Some of
	 * them are adapted to the form toolkit.
	 */
	private Label lblShifClockSource;
	private Combo cmbShiftClockSource;
	private Text txtCaptureCounter;
	private Label lblTssmExtCaptureSource;
	private Combo cmbTssmExtCaptureSource;
	private Button btnEnableARU;
	private Button btnShadowCNT;
	private Label lblCaptureCounter;
	
	/**
	 * Error interrupt option handles, fetched under keys that start with "error".
	 */
	private IOption optIntpErrorNewval;
	private IOption optIntpErrorCntofl;
	private IOption optIntpErrorEcntofl;
	private IOption optIntpErrorGprofl;
	private IOption optIntpErrorTodetofl;
	private IOption optIntpErrorGlitchdetofl;
	private IOption optErrorPriority;
	
	/**
	 * Options for the input signal path and the second lookup-table input source.
	 */
	private IOption optInputSignalGenerationPath;
	private IOption optLutIn2Source;
	
	private IOption optLookupTable;
	private IOption optSelectInputDataSource;
	private IOption optInputDataSource;
	private IOption optResetCondition;
	
	private IOption optStartCondition;
	
	private IOption optStopCondition;
	
	private IOption optInterruptSource;

	/**
	 * Reset condition texts that make lblInfo1 show ResetConditionInfo1_3, but only in the 2x8 bit
	 * slice mode. The match is exact, including the missing space before tdu_frame_evt in the
	 * second entry.
	 */
	private String[] info1_3 = {"tdu_word_evt(Reset)", "tdu_word_evt(Reset),tdu_frame_evt"};
	/**
	 * Reset condition texts that select ResetConditionInfo1_4 in the 2x8 bit slice mode. They are
	 * checked only after info1_3 fails to match.
	 */
	private String[] info1_4 = {"Active edge, tdu_word_evt(Reset)", "Active edge, tdu_word_evt(Reset), tdu_frame_evt"};
	/**
	 * Edge words that setResetConditionInfo derives from the timeout feature combo. Besides being
	 * inserted into the info lines, they are compared with equals to pick branches, so renaming
	 * one changes both what is shown and which branches are taken.
	 */
	private String StrRising = "Rising edge";
	private String StrFalling = "Falling edge";
	private String StrBoth = "Both edges";
	
	// zoom factor for text widths
	protected double zoomFactor;
	
	/**
	 * Sets zoomFactor to the measured pixel width of Messages.lengthMessage divided by 60 for
	 * Japanese or 61 otherwise. Text field widths are then ceil(zoomFactor*200). For example, a
	 * 122 px measurement in a non-Japanese locale gives 2.0 and a width of 400.
	 */
	protected void calculateZoomFactor() {
		
		// Measures with this composite's own GC, so the composite's font decides the result.
		GC gc = new GC(this);
		
		/* Unlike other languages, Japanese requires length heigher than determined */
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The cast to double keeps the fractional ratio. Integer division would drop it and round
		// small factors down to zero.
		zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x / (isJa ? 60 : 61);
		
		// The GC holds a native graphics resource and must be disposed once the measurement is
		// done.
		gc.dispose();
		
	}

	/**
	 * Measures the reference text, computes the zoom factor, builds the form with its basic and
	 * advanced sections, and then fills each section. It creates widgets only; binding happens in
	 * initializeUI.
	 */
	public TssmLayout(Composite parent, int style) {
		super(parent, style);
		
		// Measures on the parent, because this composite has no layout or content yet. The same GC
		// serves both width calculations before it is disposed.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(firstColWidthStr).x * 2 - 50;
		
		comboItemWidth = gc.textExtent(firstColWidthStr).x * 2;
		gc.dispose();
		
		setLayout(new GridLayout(1, false));
		
        // zoomFactor has no initializer, so here it is 0.0 unless something earlier assigned it.
        // It must be set before the init methods use it for text field widths, or those fields
        // would get a width hint of 0.
        if(zoomFactor==0) {
        	calculateZoomFactor();
        }
		
		// The toolkit is created per page, on the default display.
		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createForm(this);
		// Fills horizontally but does not grab extra vertical space, so the form takes only its
		// natural height in this one-column grid.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(form);
		form.getBody().setLayout(new GridLayout(1, false));
		
		// Basic Setting
		basicSection = toolkit.createSection(form.getBody(), Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(basicSection);
		basicSection.setText(Messages.basicSetting);
		
		inbasicComposite = new Composite(basicSection, SWT.NONE);
		toolkit.adapt(inbasicComposite);
		// setClient makes the section show, and collapse, this composite. Without it the groups
		// created in initBasicSectionGUI would not appear inside the section.
		basicSection.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));
		
		// Advance Setting
		advanceSection = toolkit.createSection(form.getBody(), Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(advanceSection);
		advanceSection.setText(Messages.advancedSetting);  
		
		inadvanceComposite = new Composite(advanceSection, SWT.NONE);
		toolkit.adapt(inadvanceComposite);
		advanceSection.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));
		
		// The basic section must be filled first, because groups appear in the order they are
		// created. Both methods read zoomFactor, firstColWidth and comboItemWidth, which are
		// already set at this point.
		initBasicSectionGUI();
		initAdvancedSectionGUI();
		
		
	}
	/**
	 * Creates the four groups of the basic section in order: input selection, capture
	 * configuration, counter settings and interrupt settings. Every group uses a two-column grid,
	 * so widgets pair off as label then editor, row by row, in creation order.
	 */
	protected void initBasicSectionGUI() {
		
		grpInputSelect = new Group(inbasicComposite, SWT.NONE);
		grpInputSelect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSelect.setText(Messages.TIMLayout_grpClockDefault_text);
		grpInputSelect.setLayout(new GridLayout(2, false));
		
		lblInputSignalGenerationPath = new Label(grpInputSelect, SWT.NONE);
		GridData gdlblInputSignalGenerationPath = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInputSignalGenerationPath.widthHint = firstColWidth;
		lblInputSignalGenerationPath.setLayoutData(gdlblInputSignalGenerationPath);
		
		// Created without items. Its entries come only from the binding made in initializeUI.
		cmbInputSignalGenerationPath = new Combo(grpInputSelect, SWT.READ_ONLY);
		GridData gdcmbInputSignalGenerationPath = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbInputSignalGenerationPath.widthHint = comboItemWidth;
		cmbInputSignalGenerationPath.setLayoutData(gdcmbInputSignalGenerationPath);
		
		lblChannelInputControl = new Label(grpInputSelect, SWT.NONE);
		lblChannelInputControl.setText(Messages.TPWMLayout_lblChannelInputControl_text);
		
		cmbChannelInput = new Combo(grpInputSelect, SWT.READ_ONLY);
		// The single item is a placeholder, selected so the combo shows text before any binding
		// runs. Many combos below follow the same pattern.
		cmbChannelInput.setItems(new String[] {"TIM_IN(x)", }); //$NON-NLS-1$
		GridData gdcmbCictrlSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbCictrlSetting.widthHint = comboItemWidth;
		cmbChannelInput.setLayoutData(gdcmbCictrlSetting);		
		cmbChannelInput.select(0);
		
		lblAuxinSource = new Label(grpInputSelect, SWT.NONE);
		GridData gdlblAuxinSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblAuxinSource.widthHint = firstColWidth;
		lblAuxinSource.setLayoutData(gdlblAuxinSource);
		lblAuxinSource.setText(Messages.TIMLayout_lblAuxinSource_text);
		
		cmbAuxInsource = new Combo(grpInputSelect, SWT.READ_ONLY);
		cmbAuxInsource.setItems(new String[] {"DTM_OUT", }); //$NON-NLS-1$
		GridData gdcombo7 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo7.widthHint = comboItemWidth;
		cmbAuxInsource.setLayoutData(gdcombo7);		
		cmbAuxInsource.select(0);
		
		lblIutIn0Select = new Label(grpInputSelect, SWT.NONE);
		lblIutIn0Select.setText(Messages.TIMLayout_lblInputSourceSelection_text);
		
		cmbLutInputSource = new Combo(grpInputSelect, SWT.READ_ONLY);
		cmbLutInputSource.setItems(new String[] {"TIM_IN source", }); //$NON-NLS-1$
		GridData gdcombo5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo5.widthHint = comboItemWidth;
		cmbLutInputSource.setLayoutData(gdcombo5);		
		cmbLutInputSource.select(0);
		
		lblIutIn1Select = new Label(grpInputSelect, SWT.NONE);
		// Spans both columns, so it takes a whole row by itself. The next label therefore starts a
		// fresh row.
		GridData gdlblIutIn1Select = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlblIutIn1Select.widthHint = firstColWidth;
		lblIutIn1Select.setLayoutData(gdlblIutIn1Select);
		// Uses the link colour to set this computed info line apart from ordinary labels.
		lblIutIn1Select.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblIutIn2Select = new Label(grpInputSelect, SWT.NONE);
		GridData gdlblIutIn2Select = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIutIn2Select.widthHint = firstColWidth;
		lblIutIn2Select.setLayoutData(gdlblIutIn2Select);
		
		cmbLutIn2Source = new Combo(grpInputSelect, SWT.READ_ONLY);
		GridData gdcmbLutIn2Source = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbLutIn2Source.widthHint = comboItemWidth;
		cmbLutIn2Source.setLayoutData(gdcmbLutIn2Source);
		
		lblLookupTable = new Label(grpInputSelect, SWT.NONE);
		GridData gdlblLookupTable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblLookupTable.widthHint = firstColWidth;
		lblLookupTable.setLayoutData(gdlblLookupTable);
		
		txtLookupTable = new Text(grpInputSelect, SWT.BORDER);
		GridData gdtxtLookupTable = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Text field widths scale with zoomFactor rather than the measured reference text. For
		// example, a factor of 1.5 gives ceil(300.0) = 300 px.
		gdtxtLookupTable.widthHint = (int) Math.ceil(zoomFactor*200);
		txtLookupTable.setLayoutData(gdtxtLookupTable);
		
		lblSelectInputDataSource = new Label(grpInputSelect, SWT.NONE);
		GridData gdlblSelectInputDataSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSelectInputDataSource.widthHint = firstColWidth;
		lblSelectInputDataSource.setLayoutData(gdlblSelectInputDataSource);
		
		cmbSelectInputDataSource = new Combo(grpInputSelect, SWT.READ_ONLY);
		GridData gdcmbSelectInputDataSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSelectInputDataSource.widthHint = comboItemWidth;
		cmbSelectInputDataSource.setLayoutData(gdcmbSelectInputDataSource);
		
		grpCaptureConfiguration = new Group(inbasicComposite, SWT.NONE);
		grpCaptureConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCaptureConfiguration.setText(Messages.TIMLayout_grpCaptureConfiguration_text);
		grpCaptureConfiguration.setLayout(new GridLayout(2, false));
		
		btnExternalCaptureEnable = new Button(grpCaptureConfiguration, SWT.CHECK);
		btnExternalCaptureEnable.setText(Messages.TPIMLayout_btnExternalCaptureEnable_text);
		// Empty label that fills the second column, so the next label starts a new row.
		new Label(grpCaptureConfiguration, SWT.NONE);
		
		lblTssmExtCaptureSource = new Label(grpCaptureConfiguration, SWT.NONE);
		lblTssmExtCaptureSource.setText(Messages.TssmLayout_lblTssmExtCaptureSource_text);
		// toolkit.adapt gives the widget the form's look. Only a few widgets in this page are
		// adapted.
		toolkit.adapt(lblTssmExtCaptureSource, true, true);
		
		cmbTssmExtCaptureSource = new Combo(grpCaptureConfiguration, SWT.READ_ONLY);
		cmbTssmExtCaptureSource.setItems(new String[] {"EXT_CAPTURE", }); //$NON-NLS-1$
		GridData gdcmbTssmExtCaptureSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTssmExtCaptureSource.widthHint = comboItemWidth;
		cmbTssmExtCaptureSource.setLayoutData(gdcmbTssmExtCaptureSource);
		toolkit.adapt(cmbTssmExtCaptureSource);
		toolkit.paintBordersFor(cmbTssmExtCaptureSource);
		cmbTssmExtCaptureSource.select(0);
		
		lblTriggeringSource = new Label(grpCaptureConfiguration, SWT.NONE);
		GridData gdlblTriggeringSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTriggeringSource.widthHint = firstColWidth;
		lblTriggeringSource.setLayoutData(gdlblTriggeringSource);
		lblTriggeringSource.setText(Messages.TIMLayout_lblTriggeringSource_text);
		
		cmbTriggerSource = new Combo(grpCaptureConfiguration, SWT.READ_ONLY);
		cmbTriggerSource.setItems(new String[] {"NEW_VAL_IRQ of following channel selected"}); //$NON-NLS-1$
		GridData gdcmbTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTriggerSource.widthHint = comboItemWidth;
		cmbTriggerSource.setLayoutData(gdcmbTriggerSource);				
		cmbTriggerSource.select(0);
		
		// Does not grab horizontal space, unlike the other basic groups, so it keeps its natural
		// width.
		grpTssmSetting = new Group(inbasicComposite, SWT.NONE);
		grpTssmSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTssmSetting.setLayout(new GridLayout(2, false));
		grpTssmSetting.setText(Messages.TPIMLayout_grpTimPwmMeasurement_text);
		
		lblShifClockSource = new Label(grpTssmSetting, SWT.NONE);
		lblShifClockSource.setText(Messages.TssmLayout_lblShifClockSource_text);
		toolkit.adapt(lblShifClockSource, true, true);
		
		cmbShiftClockSource = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbShiftClockSource.setItems(new String[] {"CMU clock source", }); //$NON-NLS-1$
		GridData gdcmbShiftClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbShiftClockSource.widthHint = comboItemWidth;
		cmbShiftClockSource.setLayoutData(gdcmbShiftClockSource);
		toolkit.adapt(cmbShiftClockSource);
		toolkit.paintBordersFor(cmbShiftClockSource);
		cmbShiftClockSource.select(0);
		
		lblTssmIn = new Label(grpTssmSetting, SWT.NONE);
		GridData gdlblTssmIn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTssmIn.widthHint = firstColWidth;
		lblTssmIn.setLayoutData(gdlblTssmIn);
		lblTssmIn.setText(Messages.TIMLayout_lblCmuClockSource_text);
		
		cmbTssmIn = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbTssmIn.setItems(new String[] {"F_OUT", }); //$NON-NLS-1$
		GridData gdcmbTssmIn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTssmIn.widthHint = comboItemWidth;
		cmbTssmIn.setLayoutData(gdcmbTssmIn);
		cmbTssmIn.select(0);
		
		// Label for cmbTssmOut, created with the CHECK style value as its style argument.
		lblTssmOut = new Label(grpTssmSetting, SWT.CHECK);
		lblTssmOut.setText(Messages.TIMLayout_lblIgnoreSignalLevel_text);
		
		cmbTssmOut = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbTssmOut.setItems(new String[] {"Constants output 0", }); //$NON-NLS-1$
		GridData gdcmbTssmOut = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTssmOut.widthHint = comboItemWidth;
		cmbTssmOut.setLayoutData(gdcmbTssmOut);		
		cmbTssmOut.select(0);
		
		lblShiftDirection = new Label(grpTssmSetting, SWT.NONE);
		// Right-aligned within its width hint of firstColWidth, while most other labels in the
		// group are left-aligned.
		GridData gdlblShiftDirection = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblShiftDirection.widthHint = firstColWidth;
		lblShiftDirection.setLayoutData(gdlblShiftDirection);
		lblShiftDirection.setText(Messages.TIMLayout_lblSignalLevelControl_text);
		
		cmbShiftDirection = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbShiftDirection.setItems(new String[] {"Shift left", }); //$NON-NLS-1$
		GridData gdcmbShiftDirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbShiftDirection.widthHint = comboItemWidth;
		cmbShiftDirection.setLayoutData(gdcmbShiftDirection);		
		cmbShiftDirection.select(0);
	
		lblSelectionForGpr = new Label(grpTssmSetting, SWT.NONE);
		lblSelectionForGpr.setText(Messages.TIMLayout_lblSelectionForGpr_text);
		
		cmbGpr0InputSetting = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbGpr0InputSetting.setItems(new String[] {"Use TBU_TS0 as input", }); //$NON-NLS-1$
		GridData gdcombo9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo9.widthHint = comboItemWidth;
		cmbGpr0InputSetting.setLayoutData(gdcombo9);
		cmbGpr0InputSetting.select(0);
		
		lblSelectionForGpr1 = new Label(grpTssmSetting, SWT.NONE);
		lblSelectionForGpr1.setText(Messages.TIMLayout_lblSelectionForGpr_1_text);
		
		cmbGpr1InputSetting = new Combo(grpTssmSetting, SWT.READ_ONLY);
		cmbGpr1InputSetting.setItems(new String[] {"Use CNT register as input", }); //$NON-NLS-1$
		GridData gdcombo10 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo10.widthHint = comboItemWidth;
		cmbGpr1InputSetting.setLayoutData(gdcombo10);
		cmbGpr1InputSetting.select(0);

		lblCaptureCounter = new Label(grpTssmSetting, SWT.NONE);
		lblCaptureCounter.setText(Messages.TssmLayout_lblCaptureCounter_text);
		toolkit.adapt(lblCaptureCounter, true, true);
		
		txtCaptureCounter = new Text(grpTssmSetting, SWT.BORDER);
		txtCaptureCounter.setText(Messages.TssmLayout_txtCapturecounter_text);
		GridData gd_txtCaptureCounter = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txtCaptureCounter.widthHint = (int) Math.ceil(zoomFactor*200);
		txtCaptureCounter.setLayoutData(gd_txtCaptureCounter);	
		toolkit.adapt(txtCaptureCounter, true, true);
		
		grpInterruptSetting = new Group(inbasicComposite, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TPWMLayout_grpInterruptSetting_text);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		
		// Six check boxes fill three rows of two cells. The first cell's width hint keeps the left
		// column as wide as the label column.
		chkNewvalirq = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkNewvalirq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkNewvalirq.widthHint = firstColWidth;
		chkNewvalirq.setLayoutData(gdchkNewvalirq);
		chkNewvalirq.setText(Messages.TPWMLayout_lblNewvalirqen_text);
		
		chkEcntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkEcntoflirq.setText("Enable ECNTOFL_IRQ");
		
		chkCntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkCntoflirq.setText(Messages.TPWMLayout_btnEnableCntoflirq_text);
		
		chkGproflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkGproflirq.setText(Messages.TPWMLayout_btnEnableGproflirq_text);
		
		chkTodetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkTodetoflirq.setText(Messages.TPWMLayout_lblEcntoflirq_text);
		
		chkGlitchdetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
		chkGlitchdetoflirq.setText(Messages.TPWMLayout_btnEnableGlitchdetoflirq_text);
		
		lblIrqMode = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblIrqMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIrqMode.widthHint = firstColWidth;
		lblIrqMode.setLayoutData(gdlblIrqMode);
		lblIrqMode.setText(Messages.TPIMLayout_lblIrqMode_text);
		
		cmbIrqMode = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbIrqMode.setItems(new String[] {"Level mode", });//$NON-NLS-1$
		// Combos in the interrupt group do not grab horizontal space and stay at comboItemWidth.
		GridData gdcombo26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo26.widthHint = comboItemWidth;
		cmbIrqMode.setLayoutData(gdcombo26);		
		cmbIrqMode.select(0);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblPriority1.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdlblPriority1);
		lblPriority.setText(Messages.TPWMLayout_lblPriority_1_text);
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbPriority.setItems(new String[] {"Lowest", });//$NON-NLS-1$
		GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo27.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdcombo27);		
		cmbPriority.select(0);
	}
	
	/**
	 * Creates the four groups of the advanced section in order: filter, timeout detection, other
	 * settings and error interrupts. The combos for data source, reset, start, stop and interrupt
	 * source start empty and get their items only from bindings.
	 */
	protected void initAdvancedSectionGUI() {
		
		grpFilterSetting = new Group(inadvanceComposite, SWT.NONE);
		grpFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpFilterSetting.setText(Messages.TIMLayout_grpFilterSetting_text);
		grpFilterSetting.setLayout(new GridLayout(2, false));
		
		btnFilterFunctionEnable = new Button(grpFilterSetting, SWT.CHECK);
		GridData gdbtnFilterFunctionEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnFilterFunctionEnable.widthHint = firstColWidth;
		btnFilterFunctionEnable.setLayoutData(gdbtnFilterFunctionEnable);
		btnFilterFunctionEnable.setText(Messages.TPIMLayout_btnFilterFunctionEnable_text);
		// Filler cell, so the frequency label starts a new row.
		new Label(grpFilterSetting, SWT.NONE);
		
		lblFilterCounterFrequency = new Label(grpFilterSetting, SWT.NONE);
		lblFilterCounterFrequency.setText(Messages.TIMLayout_lblFilterCounterFrequency_text);
		
		cmbFilterCounterFrequency = new Combo(grpFilterSetting, SWT.READ_ONLY);
		cmbFilterCounterFrequency.setItems(new String[] {"FLT_CNT counts with CMU_CLK0", }); //$NON-NLS-1$
		GridData gdcombo12 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo12.widthHint = comboItemWidth;
		cmbFilterCounterFrequency.setLayoutData(gdcombo12);
		cmbFilterCounterFrequency.select(0);
		
		lblRisingEdgeFilter1 = new Label(grpFilterSetting, SWT.NONE);
		lblRisingEdgeFilter1.setText(Messages.TIMLayout_lblRisingEdgeFilter_1_text);
		
		cmbRisingEdgeFilterMode = new Combo(grpFilterSetting, SWT.READ_ONLY);
		cmbRisingEdgeFilterMode.setItems(new String[] {"Immediate edge propagation mode", }); //$NON-NLS-1$
		GridData gdcombo14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo14.widthHint = comboItemWidth;
		cmbRisingEdgeFilterMode.setLayoutData(gdcombo14);
		cmbRisingEdgeFilterMode.select(0);
		
		lblRisingEdgeFilter2 = new Label(grpFilterSetting, SWT.NONE);
		lblRisingEdgeFilter2.setText(Messages.TIMLayout_lblRisingEdgeFilter_2_text);
		
		txtRisingFilterPara = new Text(grpFilterSetting, SWT.BORDER);
		txtRisingFilterPara.setText(Messages.TIMLayout_text_text);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = (int) Math.ceil(zoomFactor*200);
		txtRisingFilterPara.setLayoutData(gd_text);
		
		lblFallingEdgeFilter1 = new Label(grpFilterSetting, SWT.NONE);
		lblFallingEdgeFilter1.setText(Messages.TIMLayout_lblFallingEdgeFilter_1_text);
		
		cmbFallingEdgeFilterMode = new Combo(grpFilterSetting, SWT.READ_ONLY);
		cmbFallingEdgeFilterMode.setItems(new String[] {"Immediate edge propagation mode", }); //$NON-NLS-1$
		GridData gdcombo16 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo16.widthHint = comboItemWidth;
		cmbFallingEdgeFilterMode.setLayoutData(gdcombo16);		
		cmbFallingEdgeFilterMode.select(0);
		
		lblFallingEdgeFilter2 = new Label(grpFilterSetting, SWT.NONE);
		lblFallingEdgeFilter2.setText(Messages.TIMLayout_lblFallingEdgeFilter_2_text);
		
		txtFallingFilterPara = new Text(grpFilterSetting, SWT.BORDER);
		txtFallingFilterPara.setText(Messages.TIMLayout_text_1_text);
		GridData gdtext1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext1.widthHint = (int) Math.ceil(zoomFactor*200);
		txtFallingFilterPara.setLayoutData(gdtext1);
		
		// Timeout Detection Ctrl
		grpTimeoutDetectionSetting = new Group(inadvanceComposite, SWT.NONE);
		grpTimeoutDetectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTimeoutDetectionSetting.setText(Messages.TIMLayout_grpTimeoutDetectionSetting_text);
		grpTimeoutDetectionSetting.setLayout(new GridLayout(2, false));
              
		
		btnTimeoutFunctionEnable = new Button(grpTimeoutDetectionSetting, SWT.CHECK);
		btnTimeoutFunctionEnable.setText(Messages.TPIMLayout_btnTimeoutFunctionEnable_text);
		// Empty filler after the check box, to finish its row.
		new Label(grpTimeoutDetectionSetting, SWT.NONE);		
		
		lblInputDataSource= new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblInputDataSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblInputDataSource.widthHint = firstColWidth;
		lblInputDataSource.setLayoutData(gdlblInputDataSource);
		
		cmbInputDataSource = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcomboInputDataSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboInputDataSource.widthHint = comboItemWidth;
		cmbInputDataSource.setLayoutData(gdcomboInputDataSource);		
		
		lblTimeoutControl = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblTimeoutControl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTimeoutControl.widthHint = firstColWidth;
		lblTimeoutControl.setLayoutData(gdlblTimeoutControl);
		lblTimeoutControl.setText(Messages.TIMLayout_lblTimeoutControl_text);
		
		cmbTimeoutFeature = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTimeoutFeature.setItems(new String[] {"Timeout feature enabled for rising edge only", });//$NON-NLS-1$
		GridData gdcmbTimeoutSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTimeoutSetting.widthHint = comboItemWidth;
		cmbTimeoutFeature.setLayoutData(gdcmbTimeoutSetting);		
		cmbTimeoutFeature.select(0);
		
		lblTimeoutClockSelection = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTimeoutClockSelection.setText(Messages.TIMLayout_lblTimeoutClockSelection_text);
		
		
		cmbTimeoutClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTimeoutClock.setItems(new String[] {"CMU_CLK0", }); //$NON-NLS-1$
		GridData gdcmbTimeoutClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTimeoutClock.widthHint = comboItemWidth;
		cmbTimeoutClock.setLayoutData(gdcmbTimeoutClock);
		cmbTimeoutClock.select(0);
		
		lblCascadingOfCounter = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblCascadingOfCounter.setText(Messages.TPWMLayout_lblCascadingOfCounter_text);
		
		cmbCounterSlices = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbCounterSlices.setItems(new String[] {"Combine slice2, slice1, slice0 to 1x24 bit counter", }); //$NON-NLS-1$
		GridData gdcmbCounterSlices = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbCounterSlices.widthHint = comboItemWidth;
		cmbCounterSlices.setLayoutData(gdcmbCounterSlices);		
		cmbCounterSlices.select(0);
		
		lblTocntClock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTocntClock.setText(Messages.TPWMLayout_lblDefineClockingOf_text);
		
		cmbTocntClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTocntClock.setItems(new String[] {"Timeout clock", }); //$NON-NLS-1$
		GridData gdcmbTcsUseSampleEvt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTcsUseSampleEvt.widthHint = comboItemWidth;
		cmbTocntClock.setLayoutData(gdcmbTcsUseSampleEvt);
		cmbTocntClock.select(0);
		
		lblTocnt1Clock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTocnt1Clock.setText(Messages.TPWMLayout_lblUseTdusampleevtAs_text);
		
		cmbTocnt1Clock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		cmbTocnt1Clock.setItems(new String[] {"TDU_WORD_EVT", }); //$NON-NLS-1$
		GridData gdcmbTduSameCntClk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTduSameCntClk.widthHint = comboItemWidth;
		cmbTocnt1Clock.setLayoutData(gdcmbTduSameCntClk);
		cmbTocnt1Clock.select(0);
		
		lblpicture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblpicture = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblpicture.widthHint = firstColWidth;
		lblpicture.setLayoutData(gdlblpicture);
		
		// The image is loaded by plugin id and path. updatePhaseImage replaces it using the same
		// plugin id.
		picture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.LEFT, true, false, 1, 1);
		picture.setLayoutData(gdlblType1Pic);
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm", "resource/pics/blank.png")); //$NON-NLS-1$ //$NON-NLS-2$
		
		lblResetCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblResetCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblResetCondition.widthHint = firstColWidth;
		lblResetCondition.setLayoutData(gdlblResetCondition);
		
		cmbResetCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		
		GridData gdcomboResetCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboResetCondition.widthHint = comboItemWidth;
		cmbResetCondition.setLayoutData(gdcomboResetCondition);
		
        // One GridData that spans both columns, with a width hint of three times firstColWidth.
        // All six info labels below use this same object.
        GridData gdlblInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblInfo.widthHint = firstColWidth * 3;
        
        lblResetConditionInfo1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblResetConditionInfo1.setLayoutData(gdlblInfo);        
        lblResetConditionInfo1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        
        lblResetConditionInfo2 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblResetConditionInfo2.setLayoutData(gdlblInfo);        
        lblResetConditionInfo2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        
        lblResetConditionInfo3 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblResetConditionInfo3.setLayoutData(gdlblInfo);        
        lblResetConditionInfo3.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        
        lblResetConditionInfo4 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblResetConditionInfo4.setLayoutData(gdlblInfo);        
        lblResetConditionInfo4.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblStartCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblStartCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblStartCondition.widthHint = firstColWidth;
		lblStartCondition.setLayoutData(gdlblStartCondition);
		
		cmbStartCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		
		GridData gdcomboStartCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboStartCondition.widthHint = comboItemWidth;
		cmbStartCondition.setLayoutData(gdcomboStartCondition);	
		
        lblStartConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblStartConditionInfo.setLayoutData(gdlblInfo);        
        lblStartConditionInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
               
		lblStopCondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblStopCondition = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblStopCondition.widthHint = firstColWidth;
		lblStopCondition.setLayoutData(gdlblStopCondition);
		
		cmbStopCondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
		
		GridData gdcomboStopCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboStopCondition.widthHint = comboItemWidth;
		cmbStopCondition.setLayoutData(gdcomboStopCondition);
		
        lblStopConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblStopConditionInfo.setLayoutData(gdlblInfo);        
        lblStopConditionInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblInterruptSource = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		GridData gdlblInterruptSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblInterruptSource.widthHint = firstColWidth;
		lblInterruptSource.setLayoutData(gdlblInterruptSource);
		
		cmbInterruptSource = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcomboInterruptSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomboInterruptSource.widthHint = comboItemWidth;
		cmbInterruptSource.setLayoutData(gdcomboInterruptSource);		
		
		lblTov0 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov0.setText(Messages.TIMLayout_lblTimeoutDurationFor_text);
		
		txtTov = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		txtTov.setText(Messages.TIMLayout_text_2_text); 
		
		GridData gdtext2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext2.widthHint = (int) Math.ceil(zoomFactor*200);
		txtTov.setLayoutData(gdtext2);
		
		lblTov1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov1.setText(Messages.TPWMLayout_lblTov_text);
		
		
		txtTov1 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		// Starts at "0" until the binding in initializeUI supplies the option's value.
		txtTov1.setText("0"); 
		GridData gdtext4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext4.widthHint = (int) Math.ceil(zoomFactor*200);
		txtTov1.setLayoutData(gdtext4);
		
	
		lblTov2 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
		lblTov2.setText(Messages.TPWMLayout_lblTov_1_text);

		txtTov2 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
		txtTov2.setText("0"); //$NON-NLS-1$
		GridData gdtext5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtext5.widthHint = (int) Math.ceil(zoomFactor*200);
		txtTov2.setLayoutData(gdtext5);
		
	
		grpTssmAdvanceSetting = new Group(inadvanceComposite, SWT.NONE);
		grpTssmAdvanceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTssmAdvanceSetting.setText(Messages.TssmLayout_grpOtherSetting_text);
		grpTssmAdvanceSetting.setLayout(new GridLayout(2, false));
		
		btnEnableARU = new Button(grpTssmAdvanceSetting, SWT.CHECK);
		btnEnableARU.setText(Messages.TssmLayout_btnCheckButton_text);
		
		// Filler label, so each check box in this group takes its own row.
		new Label(grpTssmAdvanceSetting, SWT.NONE);
			
		btnEnableOneshot = new Button(grpTssmAdvanceSetting, SWT.CHECK);
		btnEnableOneshot.setText(Messages.TIMLayout_lblOneshotMode_text);

		new Label(grpTssmAdvanceSetting, SWT.NONE);
		
		btnShadowCNT = new Button(grpTssmAdvanceSetting, SWT.CHECK);
		btnShadowCNT.setText(Messages.TssmLayout_btnGprOperatesAs_text);
		
		new Label(grpTssmAdvanceSetting, SWT.NONE);
		
		lblEcntOverflowBehaviour = new Label(grpTssmAdvanceSetting, SWT.NONE);
		GridData gdlblEcntOverflowBehaviour = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblEcntOverflowBehaviour.widthHint = firstColWidth;
		lblEcntOverflowBehaviour.setLayoutData(gdlblEcntOverflowBehaviour);
		lblEcntOverflowBehaviour.setText(Messages.TIMLayout_lblEcntOverflowBehaviour_text);
		
		cmbOverflow = new Combo(grpTssmAdvanceSetting, SWT.READ_ONLY);
		cmbOverflow.setItems(new String[] {"Overflow will be signalled on ECNT bit width = 8", }); //$NON-NLS-1$
		GridData gdcombo24 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo24.widthHint = comboItemWidth;
		cmbOverflow.setLayoutData(gdcombo24);		
		cmbOverflow.select(0);
		
		// Disposed later by initializeUI, along with cmbInputSelect, when optInputSelect is
		// missing.
		lblTbutsBitsInput = new Label(grpTssmAdvanceSetting, SWT.NONE);
		lblTbutsBitsInput.setText(Messages.TIMLayout_lblTbutsBitsInput_text);
		
		cmbInputSelect = new Combo(grpTssmAdvanceSetting, SWT.READ_ONLY);
		cmbInputSelect.setItems(new String[] {"TBU_TS0(23 to 0) to store in GPR0/GPR1", }); //$NON-NLS-1$
		GridData gdcombo3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo3.widthHint = comboItemWidth;
		cmbInputSelect.setLayoutData(gdcombo3);		
		cmbInputSelect.select(0);
		
		grpErrorInterruptSetting = new Group(inadvanceComposite, SWT.NONE);
		grpErrorInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpErrorInterruptSetting.setText(Messages.TPWMLayout_grpErrorInterruptSetting_text);
		grpErrorInterruptSetting.setLayout(new GridLayout(2, false));
		
		chkErrorNewvalirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		GridData gdchkErrorNewvalirq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkErrorNewvalirq.widthHint = firstColWidth;
		chkErrorNewvalirq.setLayoutData(gdchkErrorNewvalirq);
		chkErrorNewvalirq.setText(Messages.TPWMLayout_lblErrorNewvalirqen_text);
		
		chkErrorEcntoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorEcntoflirq.setText("Enable ECNTOFL_EIRQ");
		
		chkErrorCntoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorCntoflirq.setText(Messages.TPWMLayout_btnEnableErrorCntoflirq_text);
		
		chkErrorGproflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGproflirq.setText(Messages.TPWMLayout_btnEnableErrorGproflirq_text);
		
		chkErrorTodetoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorTodetoflirq.setText(Messages.TPWMLayout_lblErrorEcntoflirq_text);
		
		chkErrorGlitchdetoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
		chkErrorGlitchdetoflirq.setText(Messages.TPWMLayout_btnEnableErrorGlitchdetoflirq_text);
		
		lblErrorPriority = new Label(grpErrorInterruptSetting, SWT.NONE);
		lblErrorPriority.setText(Messages.TPWMLayout_lblPriority_1_text);
		
		cmbErrorPriority = new Combo(grpErrorInterruptSetting, SWT.READ_ONLY);
		cmbErrorPriority.setItems(new String[] {"Lowest", });//$NON-NLS-1$
		// Separate GridData from the one used for cmbPriority, although it has the same values.
		// Reusing one instance across widgets in different groups is avoided.
		GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo27.widthHint = comboItemWidth;
		cmbErrorPriority.setLayoutData(gdcombo27);		
		cmbErrorPriority.select(0);
		
		
	}
	/**
	 * Looks up every option by a fixed string key from the allocatable's IAllocatableOptionSource
	 * adapter and stores it in a field. The keys must match the option source exactly.
	 * initializeUI reads all of these fields.
	 */
	@Override
	protected void initializeOption() {
		
		// getAllocatable and getAdapter are inherited. A null adapter would make every getOption
		// call below fail.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optShiftClockSource = optionSource.getOption("shiftClockSource");
		optTssmIn = optionSource.getOption("tssmIn");
		optTssmOut = optionSource.getOption("tssmOut");
		optShiftDirection = optionSource.getOption("shiftDirection");
		optGpr0Input = optionSource.getOption("GPR0InputSetting");
		optGpr1Input = optionSource.getOption("GPR1InputSetting");
		optCaptureCounter = optionSource.getOption("captureCounter");
		optAuxInSource = optionSource.getOption("auxInSource");
		optOneShot = optionSource.getOption("OneShotMode");
		optARUEnalbe = optionSource.getOption("routeToARU");
		optShadowCNT = optionSource.getOption("shadowCNT");
		
		optLutInputSource = optionSource.getOption("lutIn0InputSource");
		// This option and optInputSelect are the only ones that initializeUI treats as possibly
		// missing.
		optChannelInput  = optionSource.getOption("cictrlSetting");
		

		optInputSelect = optionSource.getOption("Inputselect");

		optFilterEnable = optionSource.getOption("filterEnable");
		optFilterCounterFrequency = optionSource.getOption("filterCounterFrequency");
		optRisingEdgeFilterMode = optionSource.getOption("risingEdgeFilterMode");
		optFallingEdgeFilterMode = optionSource.getOption("fallingEdgeFilterMode");
		optRisingFilterPara = optionSource.getOption("risingFilterPara");
		optFallingFilterPara = optionSource.getOption("fallingFilterPara");

		optCaptureSetting = optionSource.getOption("captureSetting");
		optTssmExtCaptureSource = optionSource.getOption("tssmExtCaptureSource");
		optTriggerSource = optionSource.getOption("triggerSource");

		optTimeoutFunction = optionSource.getOption("timeoutSetting");
		optTimeoutFeature = optionSource.getOption("timeoutFeature");
		optTimeoutClock = optionSource.getOption("timeoutClock");
		optTocnt1Clock = optionSource.getOption("toCnt1Clock");
		optTocntClock =  optionSource.getOption("toCntClock");
		optTov = optionSource.getOption("tov");
		optTov1 = optionSource.getOption("tov1");
		optTov2 = optionSource.getOption("tov2");
		optCounterSlices = optionSource.getOption("counterSlices");
		optOverflow = optionSource.getOption("overflow");
		
		optIntpNewval = optionSource.getOption("newval");
		optIntpCntofl = optionSource.getOption("cntofl");
		optIntpEcntofl = optionSource.getOption("ecntofl");
		optIntpGprofl = optionSource.getOption("gprofl");
		optIntpTodetofl = optionSource.getOption("todetofl");
		optIntpGlitchdetofl = optionSource.getOption("glitchdetofl");
		optIrqMode  = optionSource.getOption("irqMode");
		optPriority  = optionSource.getOption("priority");
		
		// Same key as optLutInputSource, so both fields end up with the same option.
		optLutIn0 = optionSource.getOption("lutIn0InputSource");
		
		optIntpErrorNewval = optionSource.getOption("errornewval");
		optIntpErrorCntofl = optionSource.getOption("errorcntofl");
		optIntpErrorEcntofl = optionSource.getOption("errorecntofl");
		optIntpErrorGprofl = optionSource.getOption("errorgprofl");
		optIntpErrorTodetofl = optionSource.getOption("errortodetofl");
		optIntpErrorGlitchdetofl = optionSource.getOption("errorglitchdetofl");
		optErrorPriority = optionSource.getOption("errorpriority");
		
		optInputSignalGenerationPath = optionSource.getOption("inputSignalGenerationPath");
		optLutIn2Source = optionSource.getOption("lutIn2InputSource");
		
		optLookupTable = optionSource.getOption("lookupTable");
		optSelectInputDataSource = optionSource.getOption("selectInputDataSource");
		// The key "timeoutInput" feeds the input data source combo in the timeout group.
		optInputDataSource = optionSource.getOption("timeoutInput");
		optResetCondition = optionSource.getOption("resetCondition");
		
        optStartCondition = optionSource.getOption("startCondition");
		
		optStopCondition = optionSource.getOption("stopCondition");
		
		optInterruptSource = optionSource.getOption("interruptSource");
		
	}

	/**
	 * Pairs each widget with its option through binding objects created inline. Then it registers
	 * selection listeners and seeds every info label and the diagram from the current combo texts.
	 * The seeding calls at the end are needed because listeners fire only on later user
	 * selections.
	 */
	@Override
	protected void initializeUI() {
		
		// The binding objects are not kept in fields. Each one is created only for what its
		// constructor sets up.
		new ComboBindingOption(cmbShiftClockSource, optShiftClockSource);

		new LabelBindingOption(lblTssmIn, optTssmIn);
		new ComboBindingOption(cmbTssmIn, optTssmIn);
		
		new LabelBindingOption(lblTssmOut, optTssmOut);
		new ComboBindingOption(cmbTssmOut, optTssmOut);
		
		new LabelBindingOption(lblShiftDirection, optShiftDirection);
		new ComboBindingOption(cmbShiftDirection, optShiftDirection);
		
		new LabelBindingOption(lblCaptureCounter, optCaptureCounter);
		// Text fields bind to a named dynamic item of the option rather than the option itself.
		// The cast requires getItem to return an IDynamicItem for "inputValue".
		new TextBindingItem(txtCaptureCounter, (IDynamicItem) optCaptureCounter.getItem("inputValue"));
		
		new ComboBindingOption(cmbGpr0InputSetting, optGpr0Input);
		new ComboBindingOption(cmbGpr1InputSetting, optGpr1Input);
		
		new LabelBindingOption(lblAuxinSource, optAuxInSource);
		new ComboBindingOption(cmbAuxInsource, optAuxInSource);
		
		// Check boxes bind to the "Enable" item. If the option lacks that item, the result is
		// whatever getItem returns for a missing name.
		new CheckButtonBindingItem(btnEnableOneshot, optOneShot.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableARU, optARUEnalbe.getItem("Enable"));
		new CheckButtonBindingItem(btnShadowCNT, optShadowCNT.getItem("Enable"));
		
		new ComboBindingOption(cmbLutInputSource, optLutInputSource);
		
		// The channel input option is optional. Without it, the label and combo stay unbound and
		// keep their placeholder text.
		if (optChannelInput!=null) {
			new LabelBindingOption(lblChannelInputControl, optChannelInput);
			new ComboBindingOption(cmbChannelInput, optChannelInput);
		}
		

		// The TBU input-select option is optional as well. When it is absent, its widgets are
		// removed entirely.
		if (optInputSelect!=null) {
			new LabelBindingOption(lblTbutsBitsInput, optInputSelect);
			new ComboBindingOption(cmbInputSelect, optInputSelect);
		}
		else {
		   // Disposing both widgets removes their cells from the other settings grid, so the
		   // remaining rows close up. Nothing later in this class touches them.
		   cmbInputSelect.dispose();
		   lblTbutsBitsInput.dispose();
		}

		new CheckButtonBindingItem(btnFilterFunctionEnable, optFilterEnable.getItem("Enable"));
		new LabelBindingOption(lblFilterCounterFrequency, optFilterCounterFrequency);
		new ComboBindingOption(cmbFilterCounterFrequency, optFilterCounterFrequency);
		new LabelBindingOption(lblRisingEdgeFilter1, optRisingEdgeFilterMode);
		new ComboBindingOption(cmbRisingEdgeFilterMode, optRisingEdgeFilterMode);
		new LabelBindingOption(lblRisingEdgeFilter2, optRisingFilterPara);
		new TextBindingItem(txtRisingFilterPara, (IDynamicItem) optRisingFilterPara.getItem("input"));
		new LabelBindingOption(lblFallingEdgeFilter1, optFallingEdgeFilterMode);
		new ComboBindingOption(cmbFallingEdgeFilterMode, optFallingEdgeFilterMode);
		new LabelBindingOption(lblFallingEdgeFilter2, optFallingFilterPara);
		new TextBindingItem(txtFallingFilterPara, (IDynamicItem) optFallingFilterPara.getItem("input"));

		new CheckButtonBindingItem(btnExternalCaptureEnable, optCaptureSetting.getItem("Enable"));
		new LabelBindingOption(lblTssmExtCaptureSource, optTssmExtCaptureSource);
		new ComboBindingOption(cmbTssmExtCaptureSource, optTssmExtCaptureSource);
		
		new LabelBindingOption(lblTriggeringSource, optTriggerSource);
		new ComboBindingOption(cmbTriggerSource, optTriggerSource);
		
		new CheckButtonBindingItem(btnTimeoutFunctionEnable, optTimeoutFunction.getItem("Enable"));
		new LabelBindingOption(lblTimeoutControl, optTimeoutFeature);
		new ComboBindingOption(cmbTimeoutFeature, optTimeoutFeature);
		new LabelBindingOption(lblTimeoutClockSelection, optTimeoutClock);
		new ComboBindingOption(cmbTimeoutClock, optTimeoutClock);
		
		new LabelBindingOption(lblCascadingOfCounter, optCounterSlices);
		new ComboBindingOption(cmbCounterSlices, optCounterSlices);

		new LabelBindingOption(lblTocnt1Clock, optTocnt1Clock);
		new ComboBindingOption(cmbTocnt1Clock, optTocnt1Clock);
		
		new LabelBindingOption(lblTocntClock, optTocntClock);
		new ComboBindingOption(cmbTocntClock, optTocntClock);
		
		new LabelBindingOption(lblTov0, optTov);
		new TextBindingItem(txtTov, (IDynamicItem) optTov.getItem("input"));

		new LabelBindingOption(lblTov1, optTov1);
		new TextBindingItem(txtTov1, (IDynamicItem) optTov1.getItem("input"));
		
		
		new LabelBindingOption(lblTov2, optTov2);
		new TextBindingItem(txtTov2, (IDynamicItem) optTov2.getItem("input"));

		new ComboBindingOption(cmbTssmOut, optIgnoreSignalLevel);
		new ComboBindingOption(cmbOverflow, optOverflow);
		
		new CheckButtonBindingItem(chkNewvalirq, optIntpNewval.getItem("Enable"));
		new CheckButtonBindingItem(chkCntoflirq, optIntpCntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkEcntoflirq, optIntpEcntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkGproflirq, optIntpGprofl.getItem("Enable"));
		new CheckButtonBindingItem(chkTodetoflirq, optIntpTodetofl.getItem("Enable"));
		new CheckButtonBindingItem(chkGlitchdetoflirq, optIntpGlitchdetofl.getItem("Enable"));

		new LabelBindingOption(lblIrqMode, optIrqMode);
		new ComboBindingOption(cmbIrqMode, optIrqMode);	
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);	
		
		new ComboBindingOption(cmbLutInputSource, optLutIn0);
		
		new CheckButtonBindingItem(chkErrorNewvalirq, optIntpErrorNewval.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorCntoflirq, optIntpErrorCntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorEcntoflirq, optIntpErrorEcntofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGproflirq, optIntpErrorGprofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorTodetoflirq, optIntpErrorTodetofl.getItem("Enable"));
		new CheckButtonBindingItem(chkErrorGlitchdetoflirq, optIntpErrorGlitchdetofl.getItem("Enable"));
		new LabelBindingOption(lblErrorPriority, optErrorPriority);
		new ComboBindingOption(cmbErrorPriority, optErrorPriority);
		
		new LabelBindingOption(lblInputSignalGenerationPath, optInputSignalGenerationPath);
		new ComboBindingOption(cmbInputSignalGenerationPath, optInputSignalGenerationPath);
		// Only the enabled state of the computed info label follows the second lookup-table source
		// option. Its text comes from setIutIn1SelectInfo.
		new LabelEnableBindingToOptionEnable(lblIutIn1Select, optLutIn2Source);
		new LabelBindingOption(lblIutIn2Select, optLutIn2Source);
		new ComboBindingOption(cmbLutIn2Source, optLutIn2Source);
		
		new LabelBindingOption(lblLookupTable, optLookupTable);
		new TextBindingItem(txtLookupTable, (IDynamicItem) optLookupTable.getItem("lookupTableVal"));
		new LabelBindingOption(lblSelectInputDataSource, optSelectInputDataSource);
		new ComboBindingOption(cmbSelectInputDataSource, optSelectInputDataSource);
		
		new LabelBindingOption(lblInputDataSource, optInputDataSource);
		new ComboBindingOption(cmbInputDataSource, optInputDataSource);
		
		new LabelBindingOption(lblResetCondition, optResetCondition);
		new ComboBindingOption(cmbResetCondition, optResetCondition);
		// The picture's enabled state follows the timeout "Enable" check item.
		new LabelEnableBindingToItemSelection(picture, optTimeoutFunction.getItem("Enable"));
		// The four reset info lines share the reset condition option's enabled state, so they dim
		// together with it.
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo1, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo2, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo3, optResetCondition);
		new LabelEnableBindingToOptionEnable(lblResetConditionInfo4, optResetCondition);
		
		new LabelBindingOption(lblStartCondition, optStartCondition);
		new ComboBindingOption(cmbStartCondition, optStartCondition);
		new LabelEnableBindingToOptionEnable(lblStartConditionInfo, optStartCondition);
		
		new LabelBindingOption(lblStopCondition, optStopCondition);
		new ComboBindingOption(cmbStopCondition, optStopCondition);
		new LabelEnableBindingToOptionEnable(lblStopConditionInfo, optStopCondition);
		
		new LabelBindingOption(lblInterruptSource, optInterruptSource);
		new ComboBindingOption(cmbInterruptSource, optInterruptSource);
		
		// add listeners for widgets
		cmbInputSignalGenerationPath.addSelectionListener(new IutIn1SelectInfoListener(lblIutIn1Select, cmbInputSignalGenerationPath, cmbLutInputSource));
		cmbLutInputSource.addSelectionListener(new IutIn1SelectInfoListener(lblIutIn1Select, cmbInputSignalGenerationPath, cmbLutInputSource));
		// The reset info depends on three combos (reset condition, timeout feature and counter
		// slices), so the same kind of listener goes on each. Changing any one of them recomputes
		// all four lines.
		cmbResetCondition.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbTimeoutFeature.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbCounterSlices.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		// A single listener class serves both the start and stop combos. The boolean chooses which
		// text method runs.
		cmbStartCondition.addSelectionListener(new StartStopConditionInfoListener(lblStartConditionInfo, cmbStartCondition, true));
		cmbStopCondition.addSelectionListener(new StartStopConditionInfoListener(lblStopConditionInfo, cmbStopCondition, false));
		
		// The diagram depends on the slice combo and both timeout counter clock combos, so each
		// one triggers a redraw.
		cmbCounterSlices.addSelectionListener(new SetImageListener());
        cmbTocntClock.addSelectionListener(new SetImageListener());
        cmbTocnt1Clock.addSelectionListener(new SetImageListener());
		// Seeds the info labels from the current texts, because the listeners above react only to
		// later selections. The order among these calls does not matter, since each writes its own
		// labels.
		setIutIn1SelectInfo(lblIutIn1Select, cmbInputSignalGenerationPath, cmbLutInputSource);
		setResetConditionInfo(lblResetConditionInfo1, lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition.getText(), cmbTimeoutFeature.getText(), cmbCounterSlices.getText());
		setStartConditionInfo(lblStartConditionInfo, cmbStartCondition);
		setStopConditionInfo(lblStopConditionInfo, cmbStopCondition);
		
		// Sets the initial diagram to match the current combos. If no case matches, it stays
		// blank.
		updatePhaseImage();
	}

	/**
	 * Left empty. The option fields keep the references that initializeOption set.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * Calls removeSelectionListener for the same combo and listener-type pairs that initializeUI
	 * registered.
	 */
	@Override
	protected void deinitializeUI() {
		// remove listeners for widgets
		cmbInputSignalGenerationPath.removeSelectionListener(new IutIn1SelectInfoListener(lblIutIn1Select, cmbInputSignalGenerationPath, cmbLutInputSource));
		cmbLutInputSource.removeSelectionListener(new IutIn1SelectInfoListener(lblIutIn1Select, cmbInputSignalGenerationPath, cmbLutInputSource));
		cmbResetCondition.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbTimeoutFeature.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbCounterSlices.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4, cmbResetCondition, cmbTimeoutFeature, cmbCounterSlices));
		cmbStartCondition.removeSelectionListener(new StartStopConditionInfoListener(lblStartConditionInfo, cmbStartCondition, true));
		cmbStopCondition.removeSelectionListener(new StartStopConditionInfoListener(lblStopConditionInfo, cmbStopCondition, false));
		
		cmbCounterSlices.removeSelectionListener(new SetImageListener());
        cmbTocntClock.removeSelectionListener(new SetImageListener());
        cmbTocnt1Clock.removeSelectionListener(new SetImageListener());
	}
	
	/**
	 * Chooses the counter diagram file by exact text matches on three combos: slice layout, TO_CNT
	 * clock and TO_CNT1 clock. It then loads the file from the plugin. Any combination not listed
	 * leaves the blank picture. Example: "Slice1, slice0 as 2x8 bit counter" with "Timeout clock"
	 * and "TDU_WORD_EVT" gives 2x8bitType1-modified.png.
	 */
	protected void updatePhaseImage(){
		// Default used when no branch below matches, so the label always receives some image.
		String picName = "resource/pics/blank.png";
		// The 1x24 bit layout has only one diagram, used when TO_CNT uses the timeout clock and
		// TO_CNT1 uses the same clock as slice0.
		if( cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 1x24 bit counter")){
			if(cmbTocntClock.getText().equals("Timeout clock")){
				if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
					picName = "resource/pics/1x24bit-modified.png";
				}
			}
		}
		else{
			// Both 16-bit layouts share the same two diagrams. The choice between them depends
			// only on the TO_CNT clock, and TO_CNT1 must use the same clock as slice0.
			if(cmbCounterSlices.getText().equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter") ||
			   cmbCounterSlices.getText().equals("Slice1, slice0 as 1x16 bit counter")){
				  if(cmbTocntClock.getText().equals("Timeout clock")){
					  if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
						  picName = "resource/pics/1x16bitType2-modified.png";
					  }
				  }
				  else if(cmbTocntClock.getText().equals("TDU_SAMPLE_EVT")){
					  if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
							picName = "resource/pics/1x16bitType1-modified.png";
					   }
				  }
				  
			   }
			else{
				// The 3x8 bit layout has four diagrams, one for each pairing of the TO_CNT clock
				// (timeout clock or TDU_SAMPLE_EVT) with the TO_CNT1 clock (TDU_WORD_EVT or the
				// slice0 clock). For example, TDU_SAMPLE_EVT with the slice0 clock gives Type2.
				if(cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 3x8 bit counter")){
					if(cmbTocntClock.getText().equals("Timeout clock")){
						if(cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")){
							picName = "resource/pics/3x8bitType3-modified.png";
						}
						else if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
							picName = "resource/pics/3x8bitType4-modified.png";
						}
					}
					else if(cmbTocntClock.getText().equals("TDU_SAMPLE_EVT")){
						if(cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")){
							picName = "resource/pics/3x8bitType1-modified.png";
						}
						else if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
							picName = "resource/pics/3x8bitType2-modified.png";
						}
					}
				}
				else if(cmbCounterSlices.getText().equals("Slice1, slice0 as 2x8 bit counter")){
					if(cmbTocntClock.getText().equals("Timeout clock")){
						if(cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")){
							picName = "resource/pics/2x8bitType1-modified.png";
						}
						else if(cmbTocnt1Clock.getText().equals("The same clock as slice0")){
							picName = "resource/pics/2x8bitType2-modified.png";
						}
					}
				}
				
			}
		}
		
		// The plugin id must match the bundle that contains the pics folder, or the image lookup
		// finds nothing.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm", picName)); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Writes the lutin1 info line from the signal path and input source combos. It shows "-" when
	 * the LUT_IN0 path is selected. Otherwise it shows the first word of one of two label
	 * messages, chosen by the source combo. A null label makes the method return without changing
	 * anything.
	 */
	protected void setIutIn1SelectInfo(Label lblInfo, Combo comboInputSignal, Combo comboInputSource) {
		// Only the label is checked for null. Null combos would fail at getText.
		if (lblInfo == null) {
			return;
		}
		
		// Text comparison against the localized message, so the combo items must use the same
		// message string.
		if (comboInputSignal.getText().equals(Messages.TPWMLayout_lblInputSignal_LUT_IN0_text)) {
			lblInfo.setText(Messages.bind(Messages.lutin1InputSource, "-"));
		} else {
			// When the source combo shows the channel input text, the info names the aux input,
			// and otherwise it names the channel input. So the info names the source that the
			// combo does not show.
			if (comboInputSource.getText().equals(Messages.TPWMLayout_lblChannelInputControl_text)) {
				// split(" ")[0] keeps only the first word of the message. For example, "Alpha
				// beta" would give "Alpha". A message with no spaces is used whole.
				lblInfo.setText(Messages.bind(Messages.lutin1InputSource, Messages.TIMLayout_lblAuxinSource_text.split(" ")[0]));
			} else {
				lblInfo.setText(Messages.bind(Messages.lutin1InputSource, Messages.TPWMLayout_lblChannelInputControl_text.split(" ")[0]));
			}
		}
	}
	
	/**
	 * Fills four info lines describing what TO_CNT2, TO_CNT and TO_CNT1 react to, from the reset
	 * condition, timeout feature and slice layout texts. Line one depends only on the slice layout
	 * and the reset condition list membership. Lines two to four come from a switch on the exact
	 * reset condition text. Unmatched texts leave lines two to four as they were.
	 */
	protected void setResetConditionInfo(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4, String resetCondition, String timeoutFeature, String counterSlices) {
		// Stays empty when the timeout feature text matches none of the three phrases. That empty
		// string is then inserted into messages and fails all edge comparisons.
		String timeoutFeatureStr = "";
		
		if (timeoutFeature.equals("Timeout feature enabled for rising edge only")) {
			timeoutFeatureStr = StrRising;
		} else if (timeoutFeature.equals("Timeout feature enabled for falling edge only")) {
			timeoutFeatureStr = StrFalling;
		} else if (timeoutFeature.equals("Timeout feature enabled for both edges")) {
			timeoutFeatureStr = StrBoth;
		}
		
		// Only the 2x8 bit layout chooses among three variants of the first line. Every other
		// layout gets ResetConditionInfo1_1.
		if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
			// info1_3 is checked before info1_4. The two arrays share no entries, so at most one
			// of them matches.
			if (Arrays.asList(info1_3).contains(resetCondition)) {
				lblInfo1.setText(Messages.ResetConditionInfo1_3);
			} else if (Arrays.asList(info1_4).contains(resetCondition)) {
				lblInfo1.setText(Messages.ResetConditionInfo1_4);
			} else {
				lblInfo1.setText(Messages.ResetConditionInfo1_2);
			}
		} else {
			lblInfo1.setText(Messages.ResetConditionInfo1_1);
		}
		
		// The switch matches case, spacing and commas exactly. For example,
		// "tdu_frame_evt,tdu_sample_evt" and "tdu_frame_evt, tdu_sample_evt" are different cases
		// here.
		switch (resetCondition) {
		// Line two is set only for the 3x8 and 2x8 layouts. Other layouts keep the previous text
		// in line two.
		case "Active edge, tdu_word_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			
			// In the 3x8 layout the edges are split between counters. TO_CNT takes the rising edge
			// unless the feature is falling-only, and TO_CNT1 takes the falling edge unless it is
			// rising-only. With both edges, TO_CNT shows "Rising edge" and TO_CNT1 shows "Falling
			// edge".
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
				}
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				// In the 2x8 layout both counters show the same edge word. TO_CNT adds
				// tdu_word_evt as a second event, so it uses the three-argument pattern.
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_word_evt"}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		// Example: with the 3x8 layout and falling-only timeout, timeoutFeatureStr is "Falling
		// edge". Line two then binds TO_CNT2 with "-", line three binds TO_CNT with "-", and line
		// four binds TO_CNT1 with "Falling edge".
		case "Active edge":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", timeoutFeatureStr}));
			}
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		// Same split of edges as in the "Active edge" case, except that TO_CNT1 also reacts to
		// tdu_frame_evt. The three-argument pattern is used whenever an edge and an event are
		// listed together.
		case "Active edge, tdu_frame_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", timeoutFeatureStr}));
			}
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
				}
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_frame_evt"}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			}
			break;
		// TO_CNT2 always shows the edge plus tdu_sample_evt, whatever the slice layout. TO_CNT and
		// TO_CNT1 get the 3x8-style edge split without checking the layout.
		case "Active edge, tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
			}
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
			}
			break;
		// No edge splitting here: all three counters show the same edge word together with their
		// own event.
		case "Active edge, tdu_frame_evt,tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_frame_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			break;
		case "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
			}
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
			}
			break;
		// Only the 3x8 and 2x8 layouts set any lines in this case. Other layouts leave lines two
		// to four unchanged.
		case "Active edge, tdu_word_evt, tdu_frame_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", StrRising, "tdu_word_evt"}));
				}
				
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
				}
			}
			else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_word_evt"}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			}
			break;
		case "Active edge, tdu_frame_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			if (timeoutFeatureStr.equals(StrFalling)) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
			}
			if (timeoutFeatureStr.equals(StrRising)) {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			} else {
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", StrFalling, "tdu_frame_evt"}));
			}
			break;
		// TO_CNT2 always adds tdu_sample_evt. TO_CNT and TO_CNT1 split edges only in the 3x8
		// layout, and otherwise both show the same edge word.
		case "Active edge, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_sample_evt"}));
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", StrRising}));
				}
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", StrFalling}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", timeoutFeatureStr}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			}
			break;
		// The "(reload)" and "(reset)" suffixes are appended to the inserted values. For example,
		// "Rising edge" becomes "Rising edge (reload)".
		case "Active edge, tdu_word_evt(Reset)":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			// Three values fill ResetConditionInfon_2 here, the same count as the other
			// three-argument uses of that pattern.
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", timeoutFeatureStr}));
			break;
		case "Active edge, tdu_word_evt(Reset), tdu_frame_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_frame_evt"}));
			break;
		// The 2x8 layout marks TO_CNT2 as not used. Every other layout lists the capture event for
		// all three counters.
		case "External capture event":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "External capture event"}));
			}
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "External capture event"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "External capture event"}));
			break;
		case "External capture event, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT2", "External capture event", "tdu_sample_evt"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "External capture event"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "External capture event"}));
			break;
		// Line two is set only for the listed layouts. Line three shows "-" for the 8-bit splits
		// and tdu_frame_evt for the 16-bit layouts. TO_CNT1 always shows tdu_frame_evt.
		case "tdu_frame_evt":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter") || counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter") || counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			}
			// Any layout outside these two pairs, such as 1x24 bit, leaves line three unchanged.
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter") || counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter") || counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_frame_evt"}));
			}
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;		
		case "tdu_frame_evt, tdu_word_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_frame_evt, tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		case "tdu_frame_evt,tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter") || counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_frame_evt"}));
			}
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		// Line two depends on the layout, while lines three and four do not. TO_CNT reacts to
		// tdu_word_evt and TO_CNT1 shows "-".
		case "tdu_word_evt":
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			} else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			}
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		case "tdu_word_evt, tdu_sample_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "tdu_sample_evt"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		case "tdu_word_evt, tdu_frame_evt": 
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "-"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		// The word-event reset variants always mark TO_CNT2 as not used, without checking the
		// layout.
		case "tdu_word_evt(Reset)":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "-"}));
			break;
		case "tdu_word_evt(Reset),tdu_frame_evt":
			lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT", "tdu_word_evt"}));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT1", "tdu_frame_evt"}));
			break;
		// The only case that uses ResetConditionInfon_3, with four values: counter, edge, event
		// and the initialization phrase. In the 3x8 split, the counter whose edge is not used
		// falls back to ResetConditionInfon_2 with three values.
		case "Active edge, tdu_timeout_evt, after initialization":
			if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] {"TO_CNT2", "Not used"}));
			} else {
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] {"TO_CNT2", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
			}
			if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")){				
				if (timeoutFeatureStr.equals(StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT", "tdu_timeout_evt", "and after the initialization"}));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] {"TO_CNT", StrRising, "tdu_timeout_evt", "and after the initialization"}));
				}
				if (timeoutFeatureStr.equals(StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] {"TO_CNT1", "tdu_timeout_evt", "and after the initialization"}));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] {"TO_CNT1", StrFalling, "tdu_timeout_evt", "and after the initialization"}));
				}
			} else {
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] {"TO_CNT", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] {"TO_CNT1", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization"}));
			}
			break;
		// Unknown reset texts, including an empty combo, change nothing beyond line one.
		default:
			break;
		}
	}

		
	/**
	 * Maps the exact start condition text to one of eight fixed messages and writes it to the
	 * label. An unmatched text writes an empty string, which clears the label.
	 */
	protected void setStartConditionInfo(Label lblInfo, Combo comboStartCondition) {
		if (lblInfo == null) {
			return;
		}
		
		// Default result, used when no case matches.
		String infoStr = "";
		
		// The match is exact, so "cmu_clk" and "cmu_clk (restart)" are separate cases with
		// separate messages.
		switch (comboStartCondition.getText()) {
		case "Initialization":
			infoStr = Messages.StartConditionInfo1;
			break;
		case "cmu_clk":
			infoStr = Messages.StartConditionInfo2;
			break;
		case "Active edge and tdu_frame_evt":
			infoStr = Messages.StartConditionInfo3;
			break;
		case "Active edge":
			infoStr = Messages.StartConditionInfo4;
			break;
		case "External capture event":
			infoStr = Messages.StartConditionInfo5;
			break;
		case "cmu_clk (restart)":
			infoStr = Messages.StartConditionInfo6;
			break;
		case "External capture event and tdu_frame_evt":
			infoStr = Messages.StartConditionInfo7;
			break;
		case "Active edge (restart)":
			infoStr = Messages.StartConditionInfo8;
			break;
		default:
			break;
		}
		
		// Always writes, so a previous message never survives a change to an unknown condition.
		lblInfo.setText(infoStr);
	}
	
	/**
	 * Stop condition counterpart of setStartConditionInfo, with six mapped texts. An unknown text
	 * clears the label.
	 */
	protected void setStopConditionInfo(Label lblInfo, Combo comboStopCondition) {
		if (lblInfo == null) {
			return;
		}
		
		String infoStr = "";
		
		// Combo texts such as "tdu_word_evt" also appear as reset condition texts, but here they
		// map to the stop messages.
		switch (comboStopCondition.getText()) {
		case "Immediate stop":
			infoStr = Messages.StopConditionInfo1;
			break;
		case "tdu_word_evt":
			infoStr = Messages.StopConditionInfo2;
			break;
		case "tdu_frame_evt":
			infoStr = Messages.StopConditionInfo3;
			break;
		case "tdu_timeout_evt":
			infoStr = Messages.StopConditionInfo4;
			break;
		case "External capture event":
			infoStr = Messages.StopConditionInfo5;
			break;
		case "TO_CNT on tdu_word_evt, TO_CNT1 on tdu_frame_evt":
			infoStr = Messages.StopConditionInfo6;
			break;
		default:
			break;
		}
		
		// Runs whenever the label is not null, including the no-match case, which clears it.
		lblInfo.setText(infoStr);
	}
	
	/**
	 * Selection listener that stores the info label and both combos at construction and rebuilds
	 * the lutin1 info line on every selection. initializeUI creates one instance for each of the
	 * two combos.
	 */
	protected class IutIn1SelectInfoListener extends SelectionAdapter {
		private Label lblInfo;
		private Combo comboInputSignal;
		private Combo comboInputSource;
		
		public IutIn1SelectInfoListener(Label lblInfo, Combo comboInputSignal, Combo comboInputSource) {
			this.lblInfo = lblInfo;
			this.comboInputSignal = comboInputSignal;
			this.comboInputSource = comboInputSource;
		}

		/**
		 * Reads the combos' current text at event time rather than the event data, so either
		 * combo's change gives the same result.
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			
			setIutIn1SelectInfo(lblInfo, comboInputSignal, comboInputSource);
		}
	
	}
	
	/**
	 * Holds the four reset info labels and the three combos that decide their text. On any
	 * selection it recomputes all four lines from the current combo texts, so one instance per
	 * trigger combo gives the same result.
	 */
	protected class ResetConditionInfoListener extends SelectionAdapter {
		private Label lblInfo1;
		private Label lblInfo2;
		private Label lblInfo3;
		private Label lblInfo4;
		private Combo comboResetCondition;
		private Combo comboTimeoutFeature;
		private Combo comboCounterSlices;
		
		public ResetConditionInfoListener(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4, Combo comboResetCondition, Combo comboTimeoutFeature, Combo comboCounterSlices) {
			this.lblInfo1 = lblInfo1;
			this.lblInfo2 = lblInfo2;
			this.lblInfo3 = lblInfo3;
			this.lblInfo4 = lblInfo4;
			this.comboResetCondition = comboResetCondition;
			this.comboTimeoutFeature = comboTimeoutFeature;
			this.comboCounterSlices = comboCounterSlices;
		}

		/**
		 * Passes the three combo texts in the order the method expects: reset condition, timeout
		 * feature, slice layout.
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			
			setResetConditionInfo(lblInfo1, lblInfo2, lblInfo3, lblInfo4, comboResetCondition.getText(), comboTimeoutFeature.getText(), comboCounterSlices.getText());
		}
	
	}
	
	/**
	 * One listener type for both start and stop combos. isStartConditon, fixed at construction,
	 * chooses which text method writes the stored label.
	 */
	protected class StartStopConditionInfoListener extends SelectionAdapter {
		private Label lblInfo;
		private Combo comboCondition;
		private boolean isStartConditon;
		
		public StartStopConditionInfoListener(Label lblInfo, Combo comboCondition, boolean isStartConditon) {
			this.lblInfo = lblInfo;
			this.comboCondition = comboCondition;
			this.isStartConditon = isStartConditon;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			
			// true is passed for the start combo and false for the stop combo in initializeUI.
			if (isStartConditon) {
				setStartConditionInfo(lblInfo, comboCondition);
			} else {
				setStopConditionInfo(lblInfo, comboCondition);
			}
		}
	
	}
	
	/**
	 * Stateless listener that redraws the counter diagram. updatePhaseImage reads the combo fields
	 * itself, so the event source does not matter.
	 */
	protected class SetImageListener extends SelectionAdapter {

		public SetImageListener() {}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			
			// Reads the slice layout and both clock combos afresh, so a change in any one of them
			// gives the right picture.
			updatePhaseImage();
		}
	
	}
}
