/*
 * Builds an SWT form that edits a channel's input routing, capture, measurement, interrupt,
 * filter, timeout and error-interrupt settings, and ties each widget to an option in the
 * component's option model. The constructor measures reference strings to derive column widths and
 * a text-field scale, then fills a basic and an advanced collapsible section with two-column
 * groups of label and control rows. initializeOption fetches each IOption by key, and
 * initializeUI, which reads those fields, binds widgets to options and registers selection
 * listeners. Those listeners, plus one direct pass at binding time, rewrite link-coloured hint
 * labels and a counter diagram from the texts of related combos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.Messages;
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
 * Widgets are created once by the constructor, while the option fields stay null until
 * initializeOption runs. initializeUI needs both, so it can only be called after the constructor
 * has returned and initializeOption has filled the fields. Every widget field is protected, so a
 * subclass can adjust the controls after the builder methods create them, or override those
 * builder methods to change the rows.
 */
public class TIEMLayout extends AbstractComposite {

    /**
     * Created in the constructor on Display.getDefault(). It creates the form and both sections,
     * paints their borders, and adapts the two client composites so they take the toolkit's form
     * styling.
     */
    protected FormToolkit toolkit;
    /**
     * Sole child of this composite; its body holds the basic and advanced sections stacked in one
     * column.
     */
    protected Form form;

    /**
     * Pixel width hints set once in the constructor from the parent's font: firstColWidth for
     * labels and check buttons in the first column, comboItemWidth for the combos in the second.
     * Every group uses the same two values, so the columns of separate groups line up. A later
     * font change does not recompute them.
     */
    private int firstColWidth;
    private int comboItemWidth;
    /**
     * Width hint of the form itself, twice the rendered width of widthStr.
     */
    private int uiWidth;

    /**
     * Its rendered width sets both column hints. The same message is the text of the ARU routing
     * check button in the advanced section, so the first column is sized against that button's
     * text.
     */
    private String firstColWidthStr = Messages.TIMLayout_lblRegistersContentRouted_text;
    /**
     * Measured only to derive uiWidth and never displayed; a longer or shorter string widens or
     * narrows the whole form.
     */
    private String widthStr = "Logical or of(FEDGE_DET, REDGE_DET) following channel+ channel";

    protected Group grpInputSelect;
    protected Label lblTbutsBitsInput;
    protected Combo cmbInputSelect;
    protected Label lblIutIn0Select;
    protected Combo cmbLutInputSource;
    protected Label lblIutIn1Select;
    protected Label lblIutIn2Select;
    protected Combo cmbLutInput2Source;
    protected Label lblAuxinSource;
    protected Combo cmbAuxInsource;
    protected Label lblSelectionForGpr;
    protected Label lblSelectionForGpr1;
    protected Label lblSelectionForGpr2;
    protected Combo cmbCntInputSetting;
    protected Combo cmbGpr0InputSetting;
    protected Combo cmbGpr1InputSetting;
    protected Group grpFilterSetting;
    protected Label lblFilterCounterFrequency;
    protected Combo cmbFilterCounterFrequency;
    protected Label lblRisingEdgeFilter1;
    protected Combo cmbRisingEdgeFilterMode;
    protected Label lblRisingEdgeFilter2;
    protected Text txtRisingFilterPara;
    protected Label lblLookuptablevalueTO_CNT2;
    protected Text txtLookuptablevalueTO_CNT2;
    protected Label lblSelectinputdatasource;
    protected Combo cmbSelectinputdatasource;
    protected Label lblFallingEdgeFilter1;
    protected Combo cmbFallingEdgeFilterMode;
    protected Label lblFallingEdgeFilter2;
    protected Text txtFallingFilterPara;
    protected Group grpCaptureConfiguration;
    protected Label lblTriggeringSource;
    protected Combo cmbTriggerSource;
    protected Group grpTimeoutDetectionSetting;
    protected Label lblDatasourcetimeoutunit;
    protected Combo cmbDatasourcetimeoutunit;
    protected Label lblTimeoutControl;
    protected Combo cmbTimeoutFeature;
    protected Label lblTimeoutClockSelection;
    protected Label lblTov0;
    protected Combo cmbTimeoutClock;
    protected Text txtTov;
    protected Label lblActiveEdges;
    protected Combo cmbActiveEdges;
    protected Label lblEcntOverflowBehaviour;
    protected Combo cmbOverflow;
    protected Label lblCascadingOfCounter;
    protected Combo cmbCounterSlices;
    protected Label lblTov1;
    protected Text txtTov1;
    protected Label lblTov2;
    protected Text txtTov2;
    protected Label lblTocntClock;
    protected Combo cmbTocnt1Clock;
    /**
     * picture shows the counter diagram chosen by updatePhaseImage. lblpicture has no text and
     * only fills the first grid column, so the image sits in the second.
     */
    protected Label lblpicture;
    protected Label picture;
    protected Label lblTimeoutcounterresetcondition;
    protected Combo cmbTimeoutcounterresetcondition;
    /**
     * Four hint lines rewritten by setResetConditionInfo. The first carries a general note chosen
     * by slice configuration and reset condition; the other three describe the reset sources of
     * TO_CNT2, TO_CNT and TO_CNT1, in that order.
     */
    protected Label lblResetConditionInfo1;
    protected Label lblResetConditionInfo2;
    protected Label lblResetConditionInfo3;
    protected Label lblResetConditionInfo4;
    protected Label lbllableSelect;
    protected Label lblTimeoutcounterstartcondition;
    protected Combo cmbTimeoutcounterstartcondition;
    /**
     * Hints under the start and stop condition combos, written by setStartConditionInfo and
     * setStopConditionInfo from the combo texts.
     */
    protected Label lblStartConditionInfo;
    protected Label lblTimeoutcounterstopcondition;
    protected Combo cmbTimeoutcounterstopcondition;
    protected Label lblStopConditionInfo;
    protected Label lblTocnt1Clock;
    protected Combo cmbTocntClock;
    protected Group grpInterruptSetting;
    /**
     * Interrupt enable check buttons. In initializeUI each binds to the Enable item of its own
     * option; the error variants further down bind to the options whose keys start with error.
     */
    protected Button chkNewvalirq;
    protected Button chkTodetoflirq;
    protected Combo cmbIrqMode;
    protected Label lblIrqMode;
    protected Combo cmbPriority;
    protected Label lblPriority;
    protected Button chkEcntoflirq;
    protected Button chkGproflirq;
    protected Button chkCntoflirq;
    protected Button chkGlitchdetoflirq;

    protected Button chkErrorNewvalirq;
    protected Button chkErrorTodetoflirq;
    protected Button chkErrorEcntoflirq;
    protected Button chkErrorGproflirq;
    protected Button chkErrorCntoflirq;
    protected Button chkErrorGlitchdetoflirq;
    protected Combo cmbErrorPriority;
    protected Label lblErrorPriority;

    protected Label lblSignalPathSelect;
    protected Combo cmbSignalPath;
    protected Label lblChannelInputControl;
    protected Combo cmbChannelInput;
    protected Group grpTimPwmMeasurement;

    /**
     * Function enable check buttons for filter, timeout and external capture. The timeout one
     * edits the same option item that also drives the diagram's enablement.
     */
    protected Button btnFilterFunctionEnable;
    protected Button btnTimeoutFunctionEnable;
    protected Button btnExternalCaptureEnable;

    /**
     * Collapsible sections and their client composites. The builder methods add every group to
     * inbasicComposite or inadvanceComposite, never directly to a section.
     */
    protected Section basicSection;
    protected Composite inbasicComposite;
    protected Composite inadvanceComposite;
    protected Section advanceSection;
    protected Group grpOtherSetting;
    protected Button btnEnableARU;
    protected Button btnEnableOneshot;
    protected Group grpErrorInterruptSetting;

    protected Label lblInterruptSource;
    protected Combo cmbInterruptSource;

    /**
     * Option handles filled by initializeOption from string keys and read by initializeUI. Each
     * stays null until that lookup has run.
     */
    private IOption optCntInputSetting;
    private IOption optGpr0Input;
    private IOption optGpr1Input;
    private IOption optAuxInSource;
    private IOption optOneShot;
    private IOption optLutInputSource;
    private IOption optLutInput2Source;
    private IOption optInputSelect;
    private IOption optRouteToAru;

    private IOption optFilterEnable;
    private IOption optFilterCounterFrequency;
    private IOption optRisingEdgeFilterMode;
    private IOption optFallingEdgeFilterMode;
    private IOption optSelectinputdatasource;
    private IOption optRisingFilterPara;
    private IOption optLookuptablevalueTO_CNT2;
    private IOption optFallingFilterPara;
    private IOption optCaptureSetting;
    private IOption optTriggerSource;
    private IOption optDatasourcetimeoutunit;
    private IOption optTimeoutFeature;
    private IOption optTimeoutFunction;
    private IOption optTimeoutClock;
    private IOption optTocnt1Clock;
    private IOption optTimeoutcounterresetcondition;
    private IOption optTimeoutcounterstartcondition;
    private IOption optTimeoutcounterstopcondition;
    private IOption optTocntClock;
    private IOption optTov;
    private IOption optTov1;
    private IOption optTov2;
    private IOption optCounterSlices;
    private IOption optActiveEdge;
    private IOption optOverflow;
    private IOption optIntpNewval;
    private IOption optIntpCntofl;
    private IOption optIntpEcntofl;
    private IOption optIntpGprofl;
    private IOption optIntpTodetofl;
    private IOption optIntpGlitchdetofl;
    private IOption optPriority;

    private IOption optIntpErrorNewval;
    private IOption optIntpErrorCntofl;
    private IOption optIntpErrorEcntofl;
    private IOption optIntpErrorGprofl;
    private IOption optIntpErrorTodetofl;
    private IOption optIntpErrorGlitchdetofl;
    private IOption optErrorPriority;
    private IOption optSignalPath;
    private IOption optChannelInput;
    private IOption optIrqMode;
    /**
     * Looked up with the same key as optLutInputSource, so both fields come from one option-source
     * entry.
     */
    private IOption optLutIn0;

    private IOption optInterruptSource;

    /**
     * Reset-condition texts that, with the 2x8 slice configuration, pick ResetConditionInfo1_3 for
     * the first reset hint. Matching uses List.contains, which compares with equals, so a text
     * that differs only in spacing or case does not match.
     */
    private String[] info1_3 = { "tdu_word_evt(Reset)", "tdu_word_evt(Reset),tdu_frame_evt" };

    /**
     * Same role as info1_3, but selecting ResetConditionInfo1_4. Under the 2x8 configuration, a
     * reset condition found in neither array gets ResetConditionInfo1_2.
     */
    private String[] info1_4 = { "Active edge, tdu_word_evt(Reset)", "Active edge, tdu_word_evt(Reset), tdu_frame_evt" };

    /**
     * StrRising, StrFalling and StrBoth are both the words inserted into the reset hints and the
     * values the edge branches compare against. Editing one of them therefore changes the
     * displayed word and the matching together.
     */
    private String StrRising = "Rising edge";

    private String StrFalling = "Falling edge";

    private String StrBoth = "Both edges";

    /**
     * Every text field's width hint is ceil(zoomFactor * 200); a factor of 1.25 gives 250 pixels.
     */
    protected double zoomFactor; // scale factor derived from the rendered width of a reference message

    /**
     * Scales text fields to the current font. It measures Messages.lengthMessage with a GC on this
     * composite and divides that width by a fixed divisor: 60 when the default locale's language
     * is Japanese, 61 otherwise.
     */
    protected void calculateZoomFactor() {
        GC gc = new GC(this);
        String language = Locale.getDefault().getLanguage();
        // Builds a Japanese locale only to obtain its language code for the comparison with the
        // default locale.
        Locale chLocale = new Locale("ja");
        String localInfo = chLocale.getLanguage();
        boolean islanguage = language.equals(localInfo);
        // The cast makes the division floating point. Example: a 122-pixel message under a
        // non-Japanese locale gives 122 / 61 = 2.0, so text fields get ceil(2.0 * 200) = 400
        // pixels. Integer division of 130 / 61 would give 2 instead of about 2.13.
        zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x / (islanguage ? 60 : 61);
        // A GC wraps a native graphics context, so it is disposed as soon as the measurement is
        // done.
        gc.dispose();
    }

    /**
     * Measures the reference strings, builds the whole widget tree and returns. No option is bound
     * here; that happens in initializeUI.
     */
    public TIEMLayout(Composite parent, int style) {
        super(parent, style);
        // A GC on the parent measures with the parent's font, which sets the scale for all column
        // widths.
        GC gc = new GC(parent);
        // Example: if firstColWidthStr renders 150 pixels wide, firstColWidth = 150 * 2 - 50 = 250
        // and comboItemWidth = 300, so the label column hint is 50 pixels narrower than the combo
        // hint.
        firstColWidth = (gc.textExtent(firstColWidthStr).x * 2) - 50;
        comboItemWidth = (gc.textExtent(firstColWidthStr).x * 2);
        uiWidth = (gc.textExtent(widthStr).x * 2);
        gc.dispose();
        // One column, filled by the form.
        setLayout(new GridLayout(1, false));

        // zoomFactor has no initializer, so unless the superclass constructor assigned it, it is
        // 0.0 here and gets computed. It must be set before the builder methods run, because their
        // text-field widths multiply it; at 0.0 those fields would get a width hint of 0.
        if (zoomFactor == 0.0) {
            calculateZoomFactor();
        }

        toolkit = new FormToolkit(Display.getDefault());

        form = toolkit.createForm(this);
        // Fills horizontally with a width hint of uiWidth and takes no extra vertical space, so
        // the form's preferred width follows widthStr.
        GridData gdData = new GridData(SWT.FILL, SWT.FILL, true,
                false, 1, 1);
        gdData.widthHint = uiWidth;
        form.setLayoutData(gdData);
        toolkit.paintBordersFor(form);
        // The form body stacks the two sections in one column, basic first.
        form.getBody().setLayout(new GridLayout(1, false));

        // TWISTIE lets the user fold the section, EXPANDED makes it start open, and TITLE_BAR
        // draws the header that carries Messages.basicSetting.
        basicSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
        basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        toolkit.paintBordersFor(basicSection);
        basicSection.setText(Messages.basicSetting);

        // Rows are built inside this client composite. setClient is what lets the section show and
        // hide it when folded.
        inbasicComposite = new Composite(basicSection, SWT.NONE);
        toolkit.adapt(inbasicComposite);
        basicSection.setClient(inbasicComposite);
        inbasicComposite.setLayout(new GridLayout(1, false));

        // Built like the basic section and placed below it in the form body.
        advanceSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
        advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        toolkit.paintBordersFor(advanceSection);
        advanceSection.setText(Messages.advancedSetting);

        inadvanceComposite = new Composite(advanceSection, SWT.NONE);
        toolkit.adapt(inadvanceComposite);
        advanceSection.setClient(inadvanceComposite);
        inadvanceComposite.setLayout(new GridLayout(1, false));

        // Both builders read firstColWidth, comboItemWidth and zoomFactor and fill the two client
        // composites, so they must run after all of those are set. Basic goes first, but neither
        // builder reads widgets the other creates.
        initBasicSectionGUI();
        initAdvancedSectionGUI();
    }

    /**
     * Fills the basic section with four groups, in order: input selection, capture configuration,
     * PWM measurement and interrupt settings. Combos get default items and a first selection here;
     * options are bound later in initializeUI.
     */
    protected void initBasicSectionGUI() {
        grpInputSelect = new Group(inbasicComposite, SWT.NONE);
        grpInputSelect.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        grpInputSelect.setText(Messages.TIMLayout_grpClockDefault_text);
        // Two columns: each row is a label in the first and a control in the second, so creation
        // order decides placement. A row with a single control needs a spacer or a two-column span
        // to keep later rows aligned.
        grpInputSelect.setLayout(new GridLayout(2, false));

        lblSignalPathSelect = new Label(grpInputSelect, SWT.NONE);
        // Only some first-column labels carry the firstColWidth hint. A GridLayout column is as
        // wide as its widest cell, so one hinted control per group sets the column width; labels
        // without layout data simply align left in it.
        GridData gdlblSignalPathSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSignalPathSelect.widthHint = firstColWidth;
        lblSignalPathSelect.setLayoutData(gdlblSignalPathSelect);
        lblSignalPathSelect.setText(Messages.TPWMLayout_lblSignalPathSelect_text);

        // Gets no items or selection here; whatever it lists is supplied outside this method.
        cmbSignalPath = new Combo(grpInputSelect, SWT.READ_ONLY);
        GridData gdcmbSignalPath = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbSignalPath.widthHint = comboItemWidth;
        cmbSignalPath.setLayoutData(gdcmbSignalPath);

        lblChannelInputControl = new Label(grpInputSelect, SWT.NONE);
        lblChannelInputControl.setText(Messages.TPWMLayout_lblChannelInputControl_text);

        cmbChannelInput = new Combo(grpInputSelect, SWT.READ_ONLY);
        // Two fixed inputs, with the first preselected so the combo shows a value before
        // initializeUI binds it.
        cmbChannelInput.setItems(new String[] { "TIM_IN(x)", "TIM_IN(x-1)" });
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
        cmbAuxInsource.setItems(new String[] { "DTM_OUT", "DTM_OUT_N" });
        GridData gdcombo7 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo7.widthHint = comboItemWidth;
        cmbAuxInsource.setLayoutData(gdcombo7);
        // Index 1 preselects the second entry, unlike the other combos in this group, which start
        // at index 0.
        cmbAuxInsource.select(1);

        lblIutIn0Select = new Label(grpInputSelect, SWT.NONE);
        lblIutIn0Select.setText(Messages.TIMLayout_lblInputSourceSelection_text);

        cmbLutInputSource = new Combo(grpInputSelect, SWT.READ_ONLY);
        cmbLutInputSource
                .setItems(new String[] { "TIM_IN source", "AUX_IN source", "Change state to 0", "Change state to 1" });
        GridData gdcombo5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo5.widthHint = comboItemWidth;
        cmbLutInputSource.setLayoutData(gdcombo5);
        cmbLutInputSource.select(0);

        lblIutIn1Select = new Label(grpInputSelect, SWT.NONE);
        // Spans both columns, so this hint fills a whole row and the next label starts in column
        // one again. Its placeholder text is replaced by setIutIn1SelectInfo when initializeUI
        // runs.
        GridData gdlblIutIn1Select = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblIutIn1Select.widthHint = firstColWidth;
        lblIutIn1Select.setLayoutData(gdlblIutIn1Select);
        lblIutIn1Select.setText("LUT_IN1 input source: XXX"); //$NON-NLS-1$
        // Uses the link foreground colour, like the reset, start and stop hint labels, which are
        // likewise rewritten from code rather than edited.
        lblIutIn1Select.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblIutIn2Select = new Label(grpInputSelect, SWT.NONE);
        GridData gdlblIutIn2Select = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIutIn2Select.widthHint = firstColWidth;
        lblIutIn2Select.setLayoutData(gdlblIutIn2Select);
        lblIutIn2Select.setText(Messages.TIMLayout_lblInput2SourceSelection_text);

        cmbLutInput2Source = new Combo(grpInputSelect, SWT.READ_ONLY);
        GridData gdcmbLutInput2Source = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbLutInput2Source.widthHint = comboItemWidth;
        cmbLutInput2Source.setLayoutData(gdcmbLutInput2Source);

        lblLookuptablevalueTO_CNT2 = new Label(grpInputSelect, SWT.NONE);
        GridData gdlblLookuptablevalueTO_CNT2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblLookuptablevalueTO_CNT2.widthHint = firstColWidth;
        lblLookuptablevalueTO_CNT2.setLayoutData(gdlblLookuptablevalueTO_CNT2);
        lblLookuptablevalueTO_CNT2.setText(Messages.TIMLayout_lblLookuptablevalueTO_CNT2_text);

        // The initial text comes from a message; in initializeUI, TextBindingItem attaches the
        // field to the lookupTableVal item.
        txtLookuptablevalueTO_CNT2 = new Text(grpInputSelect, SWT.BORDER);
        txtLookuptablevalueTO_CNT2.setText(Messages.TIMLayout_text_TOCNT2_text);
        GridData gdLookuptablevalueTO_CNT2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // Math.ceil rounds up, so a factor of 1.503 gives 300.6 and a hint of 301 pixels. The int
        // cast then only drops the zero fraction.
        gdLookuptablevalueTO_CNT2.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtLookuptablevalueTO_CNT2.setLayoutData(gdLookuptablevalueTO_CNT2);

        lblSelectinputdatasource = new Label(grpInputSelect, SWT.NONE);
        GridData gdlblSelectinputdatasource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSelectinputdatasource.widthHint = firstColWidth;
        lblSelectinputdatasource.setLayoutData(gdlblSelectinputdatasource);
        lblSelectinputdatasource.setText(Messages.TIMLayout_lblInput2SourceSelection_text);

        cmbSelectinputdatasource = new Combo(grpInputSelect, SWT.READ_ONLY);
        GridData gdcmbSelectinputdatasource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbSelectinputdatasource.widthHint = comboItemWidth;
        cmbSelectinputdatasource.setLayoutData(gdcmbSelectinputdatasource);

        // Capture group: an enable check button on its own row, then the trigger source row.
        grpCaptureConfiguration = new Group(inbasicComposite, SWT.NONE);
        grpCaptureConfiguration.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, true, false, 1, 1));
        grpCaptureConfiguration.setText(Messages.TIMLayout_grpCaptureConfiguration_text);
        grpCaptureConfiguration.setLayout(new GridLayout(2, false));

        btnExternalCaptureEnable = new Button(grpCaptureConfiguration, SWT.CHECK);
        GridData gdbtnExternalCaptureEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnExternalCaptureEnable.widthHint = firstColWidth;
        btnExternalCaptureEnable.setLayoutData(gdbtnExternalCaptureEnable);
        btnExternalCaptureEnable.setText(Messages.TPIMLayout_btnExternalCaptureEnable_text);
        // Empty spacer filling column two, so the trigger label starts a new row.
        new Label(grpCaptureConfiguration, SWT.NONE);

        lblTriggeringSource = new Label(grpCaptureConfiguration, SWT.NONE);
        lblTriggeringSource.setText(Messages.TIMLayout_lblTriggeringSource_text);

        cmbTriggerSource = new Combo(grpCaptureConfiguration, SWT.READ_ONLY);
        cmbTriggerSource.setItems(new String[] { "NEW_VAL_IRQ of following channel selected", //$NON-NLS-1$
                "AUX_IN selected", //$NON-NLS-1$
                "CNTOFL_IRQ of following channel selected", //$NON-NLS-1$
                "Use signal TIM_IN as input for channel x", //$NON-NLS-1$
                "ECNTOFL_IRQ of following channel selected", //$NON-NLS-1$
                "TODET_IRQ of following channel selected", //$NON-NLS-1$
                "GLITCHDET_IRQ of following channel selected", //$NON-NLS-1$
                "GPROFL_IRQ of following channel selected", //$NON-NLS-1$
                "CMU_CLK selected by CLK_SEL of following channel", //$NON-NLS-1$
                "REDGE_DET of following channel selected", //$NON-NLS-1$
                "FEDGE_DET of following channel selected", //$NON-NLS-1$
                "Logical or of(FEDGE_DET, REDGE_DET) of following channel selected", //$NON-NLS-1$
                "TDU_sample_evt of local TDU selected", //$NON-NLS-1$
                "TDU_word_evt of local TDU selected", //$NON-NLS-1$
                "TDU_frame_evt of local TDU selected" });
        GridData gdcmbTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTriggerSource.widthHint = comboItemWidth;
        cmbTriggerSource.setLayoutData(gdcmbTriggerSource);
        // Preselecting index 0 of the fifteen fixed entries gives the combo a visible value before
        // initializeUI binds it to the triggerSource option.
        cmbTriggerSource.select(0);

        grpTimPwmMeasurement = new Group(inbasicComposite, SWT.NONE);
        // Unlike the two groups above, this one does not grab extra horizontal space, so it keeps
        // its preferred width.
        grpTimPwmMeasurement
                .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpTimPwmMeasurement.setLayout(new GridLayout(2, false));
        grpTimPwmMeasurement.setText(Messages.TPIMLayout_grpTimPwmMeasurement_text);

        // GPR0 and GPR1 source rows, then the active-edge row. The GPR0 list offers six sources,
        // GPR1 only two.
        lblSelectionForGpr = new Label(grpTimPwmMeasurement, SWT.NONE);
        lblSelectionForGpr.setText(Messages.TIMLayout_lblSelectionForGpr_text);

        cmbGpr0InputSetting = new Combo(grpTimPwmMeasurement, SWT.READ_ONLY);
        cmbGpr0InputSetting.setItems(new String[] { "Use TBU_TS0 as input", "Use TBU_TS1 as input", //$NON-NLS-1$ //$NON-NLS-2$
                "Use TBU_TS2 as input", "Use CNT as input", //$NON-NLS-1$ //$NON-NLS-2$
                "Use ECNT as input", "Use TIM_INP_VAL as input" }); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcombo9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo9.widthHint = comboItemWidth;
        cmbGpr0InputSetting.setLayoutData(gdcombo9);
        cmbGpr0InputSetting.select(0);

        lblSelectionForGpr1 = new Label(grpTimPwmMeasurement, SWT.NONE);
        lblSelectionForGpr1.setText(Messages.TIMLayout_lblSelectionForGpr_1_text);

        cmbGpr1InputSetting = new Combo(grpTimPwmMeasurement, SWT.READ_ONLY);
        cmbGpr1InputSetting.setItems(new String[] { "Use CNT register as input", "Use TBU_TS0 as input" }); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcombo10 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo10.widthHint = comboItemWidth;
        cmbGpr1InputSetting.setLayoutData(gdcombo10);
        cmbGpr1InputSetting.select(0);

        lblActiveEdges = new Label(grpTimPwmMeasurement, SWT.NONE);
        // Right-aligned with the first-column width hint, so the text sits against the combo
        // column.
        GridData gd_lblSignalLevelControl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gd_lblSignalLevelControl.widthHint = firstColWidth;
        lblActiveEdges.setLayoutData(gd_lblSignalLevelControl);
        lblActiveEdges.setText(Messages.TIMLayout_lblSignalLevelControl_text);

        cmbActiveEdges = new Combo(grpTimPwmMeasurement, SWT.READ_ONLY);
        // Only one edge is offered at construction.
        cmbActiveEdges.setItems(new String[] { "Falling edge" }); //$NON-NLS-1$
        GridData gd_combo_21 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_combo_21.widthHint = comboItemWidth;
        cmbActiveEdges.setLayoutData(gd_combo_21);
        cmbActiveEdges.select(0);

        // Interrupt group: six enable check buttons fill three rows of two, then the IRQ mode and
        // priority rows.
        grpInterruptSetting = new Group(inbasicComposite, SWT.NONE);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpInterruptSetting.setText(Messages.TPWMLayout_grpInterruptSetting_text);
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        chkNewvalirq = new Button(grpInterruptSetting, SWT.CHECK);
        // Only the first check button gets the first-column width hint, which lines up its column
        // with the labels below.
        GridData gdchkNewvalirq = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkNewvalirq.widthHint = firstColWidth;
        chkNewvalirq.setLayoutData(gdchkNewvalirq);
        chkNewvalirq.setText(Messages.TPWMLayout_lblNewvalirqen_text);

        chkEcntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
        // Literal text, while its neighbours take their text from Messages.
        chkEcntoflirq.setText("Enable ECNTOFL_IRQ");

        chkCntoflirq = new Button(grpInterruptSetting, SWT.CHECK);
        chkCntoflirq.setText(Messages.TPWMLayout_btnEnableCntoflirq_text);

        chkGproflirq = new Button(grpInterruptSetting, SWT.CHECK);
        chkGproflirq.setText(Messages.TPWMLayout_btnEnableGproflirq_text);

        chkTodetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
        chkTodetoflirq.setText(Messages.TPWMLayout_lblEcntoflirq_text);

        chkGlitchdetoflirq = new Button(grpInterruptSetting, SWT.CHECK);
        chkGlitchdetoflirq.setText(Messages.TPWMLayout_btnEnableGlitchdetoflirq_text);

        // With an even number of check buttons before it, this label begins a fresh row in column
        // one.
        lblIrqMode = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIrqMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIrqMode.widthHint = firstColWidth;
        lblIrqMode.setLayoutData(gdlblIrqMode);
        lblIrqMode.setText(Messages.TPIMLayout_lblIrqMode_text);

        cmbIrqMode = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // A single fixed entry; the same holds for cmbPriority below.
        cmbIrqMode.setItems(new String[] { "Level mode" });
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
        cmbPriority.setItems(new String[] { "Lowest" }); //$NON-NLS-1$
        GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcombo27.widthHint = comboItemWidth;
        cmbPriority.setLayoutData(gdcombo27);
        cmbPriority.select(0);

    }

    /**
     * Fills the advanced section with four groups, in order: filter, timeout detection, other
     * settings and error interrupts. It relies on zoomFactor and the column widths already set by
     * the constructor.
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
        // Spacer after the enable check button, so the next label starts in column one.
        new Label(grpFilterSetting, SWT.NONE);

        lblFilterCounterFrequency = new Label(grpFilterSetting, SWT.NONE);
        lblFilterCounterFrequency.setText(Messages.TIMLayout_lblFilterCounterFrequency_text);

        cmbFilterCounterFrequency = new Combo(grpFilterSetting, SWT.READ_ONLY);
        cmbFilterCounterFrequency.setItems(new String[] { "FLT_CNT counts with CMU_CLK0", //$NON-NLS-1$
                "FLT_CNT counts with CMU_CLK1", //$NON-NLS-1$
                "FLT_CNT counts with CMU_CLK6", //$NON-NLS-1$
                "FLT_CNT counts with CMU_CLK7" }); //$NON-NLS-1$
        GridData gdcombo12 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo12.widthHint = comboItemWidth;
        cmbFilterCounterFrequency.setLayoutData(gdcombo12);
        cmbFilterCounterFrequency.select(0);

        lblRisingEdgeFilter1 = new Label(grpFilterSetting, SWT.NONE);
        lblRisingEdgeFilter1.setText(Messages.TIMLayout_lblRisingEdgeFilter_1_text);

        cmbRisingEdgeFilterMode = new Combo(grpFilterSetting, SWT.READ_ONLY);
        // The rising filter offers three modes and the falling filter below offers the same three
        // plus a fourth, so an index means the same mode in both combos only up to index 2.
        cmbRisingEdgeFilterMode.setItems(new String[] { "Immediate edge propagation mode", //$NON-NLS-1$
                "Up-Down Counter individual de-glitch mode", //$NON-NLS-1$
                "Hold Counter individual de-glitch mode" }); //$NON-NLS-1$
        GridData gdcombo14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo14.widthHint = comboItemWidth;
        cmbRisingEdgeFilterMode.setLayoutData(gdcombo14);
        cmbRisingEdgeFilterMode.select(0);

        lblRisingEdgeFilter2 = new Label(grpFilterSetting, SWT.NONE);
        lblRisingEdgeFilter2.setText(Messages.TIMLayout_lblRisingEdgeFilter_2_text);

        // Filter parameter entry; in initializeUI, TextBindingItem ties it to the option's input
        // item.
        txtRisingFilterPara = new Text(grpFilterSetting, SWT.BORDER);
        txtRisingFilterPara.setText(Messages.TIMLayout_text_text);
        GridData gdtext = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtext.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtRisingFilterPara.setLayoutData(gdtext);

        lblFallingEdgeFilter1 = new Label(grpFilterSetting, SWT.NONE);
        lblFallingEdgeFilter1.setText(Messages.TIMLayout_lblFallingEdgeFilter_1_text);

        cmbFallingEdgeFilterMode = new Combo(grpFilterSetting, SWT.READ_ONLY);
        cmbFallingEdgeFilterMode.setItems(new String[] { "Immediate edge propagation mode", //$NON-NLS-1$
                "Up-Down Counter individual de-glitch mode", //$NON-NLS-1$
                "Hold Counter individual de-glitch mode", //$NON-NLS-1$
                "Reset Counter individual de-glitch mode" }); //$NON-NLS-1$
        GridData gdcombo16 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo16.widthHint = comboItemWidth;
        cmbFallingEdgeFilterMode.setLayoutData(gdcombo16);
        cmbFallingEdgeFilterMode.select(0);

        lblFallingEdgeFilter2 = new Label(grpFilterSetting, SWT.NONE);
        lblFallingEdgeFilter2.setText(Messages.TIMLayout_lblFallingEdgeFilter_2_text);

        txtFallingFilterPara = new Text(grpFilterSetting, SWT.BORDER);
        txtFallingFilterPara.setText(Messages.TIMLayout_text_1_text);
        GridData gdtext1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtext1.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtFallingFilterPara.setLayoutData(gdtext1);

        grpTimeoutDetectionSetting = new Group(inadvanceComposite, SWT.NONE);
        grpTimeoutDetectionSetting
                .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpTimeoutDetectionSetting.setText(Messages.TIMLayout_grpTimeoutDetectionSetting_text);
        grpTimeoutDetectionSetting.setLayout(new GridLayout(2, false));

        // Without layout data this check button takes its preferred width; the spacer after it
        // completes the row.
        btnTimeoutFunctionEnable = new Button(grpTimeoutDetectionSetting, SWT.CHECK);
        btnTimeoutFunctionEnable.setText(Messages.TPIMLayout_btnTimeoutFunctionEnable_text);

        new Label(grpTimeoutDetectionSetting, SWT.NONE);

        lblDatasourcetimeoutunit = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblDatasourcetimeoutunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDatasourcetimeoutunit.widthHint = firstColWidth;
        lblDatasourcetimeoutunit.setLayoutData(gdlblDatasourcetimeoutunit);
        lblDatasourcetimeoutunit.setText(Messages.TIMLayout_lblDatasourcetimeoutunit_text);

        // Gets no items here; what it lists is supplied outside this method, as with the reset,
        // start, stop and interrupt source combos below.
        cmbDatasourcetimeoutunit = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcmbDatasourcetimeoutunit = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbDatasourcetimeoutunit.widthHint = comboItemWidth;
        cmbDatasourcetimeoutunit.setLayoutData(gdcmbDatasourcetimeoutunit);

        lblTimeoutControl = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        // Right-aligned in the first column, like the active-edge label.
        GridData gdlblTimeoutControl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutControl.widthHint = firstColWidth;
        lblTimeoutControl.setLayoutData(gdlblTimeoutControl);
        lblTimeoutControl.setText(Messages.TIMLayout_lblTimeoutControl_text);

        cmbTimeoutFeature = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        // These three texts are the ones setResetConditionInfo maps to the rising, falling and
        // both-edge words. The strings and that mapping must change together, or the reset hints
        // lose their edge word.
        cmbTimeoutFeature.setItems(new String[] { "Timeout feature enabled for rising edge only", //$NON-NLS-1$
                "Timeout feature enabled for falling edge only", //$NON-NLS-1$
                "Timeout feature enabled for both edges" }); //$NON-NLS-1$
        GridData gdcmbTimeoutSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTimeoutSetting.widthHint = comboItemWidth;
        cmbTimeoutFeature.setLayoutData(gdcmbTimeoutSetting);
        cmbTimeoutFeature.select(0);

        lblTimeoutClockSelection = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTimeoutClockSelection.setText(Messages.TIMLayout_lblTimeoutClockSelection_text);

        cmbTimeoutClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        // Eight clock sources, CMU_CLK0 to CMU_CLK7, with the first preselected.
        cmbTimeoutClock.setItems(new String[] { "CMU_CLK0 selected", "CMU_CLK1 selected", "CMU_CLK2 selected", "CMU_CLK3 selected", "CMU_CLK4 selected", "CMU_CLK5 selected", "CMU_CLK6 selected", "CMU_CLK7 selected" });//$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcmbTimeoutClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTimeoutClock.widthHint = comboItemWidth;
        cmbTimeoutClock.setLayoutData(gdcmbTimeoutClock);
        cmbTimeoutClock.select(0);

        lblCascadingOfCounter = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblCascadingOfCounter.setText(Messages.TPWMLayout_lblCascadingOfCounter_text);

        cmbCounterSlices = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        // updatePhaseImage and setResetConditionInfo compare this combo's displayed text against
        // their own fixed strings. A diagram or slice-specific hint appears only when the
        // displayed text equals one of those strings exactly.
        cmbCounterSlices.setItems(new String[] { "Combine slice2, slice1, slice0 to 1x24 bit counter", //$NON-NLS-1$
                "Combine slice1, slice0 to 1x16bit counter, use slice2 as 1x8 bit counter", //$NON-NLS-1$
                "Combine slice1,slice0 to 1x16bit, slice2 not usable", //$NON-NLS-1$
                "Use slice2, slice1, slice0 as 3x8 bit counter", //$NON-NLS-1$
                "Use slice1, slice0 as 2x8 bit counter, slice2 not usable", //$NON-NLS-1$
                "Use slice1, slice0 as 2x8 bit counter" }); //$NON-NLS-1$
        GridData gdcmbCounterSlices = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbCounterSlices.widthHint = comboItemWidth;
        cmbCounterSlices.setLayoutData(gdcmbCounterSlices);
        cmbCounterSlices.select(0);

        lblTocntClock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTocntClock.setText(Messages.TPWMLayout_lblDefineClockingOf_text);

        cmbTocntClock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        // Clock choice for TO_CNT. Together with the slice combo and the TO_CNT1 clock combo, it
        // selects the diagram in updatePhaseImage.
        cmbTocntClock.setItems(new String[] { "CMU_CLK selected by TCS", "TDU_SAMPLE_EVT" }); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcmbTcsUseSampleEvt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTcsUseSampleEvt.widthHint = comboItemWidth;
        cmbTocntClock.setLayoutData(gdcmbTcsUseSampleEvt);
        cmbTocntClock.select(0);

        lblTocnt1Clock = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTocnt1Clock.setText(Messages.TPWMLayout_lblUseTdusampleevtAs_text);

        cmbTocnt1Clock = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        // Clock choice for TO_CNT1, the third input that updatePhaseImage reads.
        cmbTocnt1Clock.setItems(new String[] { "TDU_WORD_EVENT", "The same clock as TO_CNT" }); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcmbTduSameCntClk = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTduSameCntClk.widthHint = comboItemWidth;
        cmbTocnt1Clock.setLayoutData(gdcmbTduSameCntClk);
        cmbTocnt1Clock.select(0);

        lblpicture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        // Right-aligned spacer with the first-column width, so the picture sits in the combo
        // column.
        GridData gdlblpicture = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblpicture.widthHint = firstColWidth;
        lblpicture.setLayoutData(gdlblpicture);

        picture = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblType1Pic = new GridData(SWT.LEFT, SWT.LEFT, true, false, 1, 1);
        gdlblType1Pic.widthHint = comboItemWidth;
        picture.setLayoutData(gdlblType1Pic);
        // Starts blank. updatePhaseImage, run at the end of initializeUI, then sets the diagram
        // for the current slice and clock texts, which may again be the blank image.
        picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem",
                "resource/pics/blank.png"));

        lblTimeoutcounterresetcondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblTimeoutcounterresetcondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutcounterresetcondition.widthHint = firstColWidth;
        lblTimeoutcounterresetcondition.setLayoutData(gdlblTimeoutcounterresetcondition);
        lblTimeoutcounterresetcondition.setText(Messages.TIMLayout_lblTimeoutcounterresetcondition_text);

        cmbTimeoutcounterresetcondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcomboResetCondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcomboResetCondition.widthHint = comboItemWidth;
        cmbTimeoutcounterresetcondition.setLayoutData(gdcomboResetCondition);

        lblResetConditionInfo1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        // One GridData instance is given to all four reset hint labels and to the start and stop
        // hint labels. Changing its span or width hint changes all six rows at once.
        GridData gdlblInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // Spans both columns with three times the first-column width; with firstColWidth at 250
        // the hint lines are 750 pixels wide.
        gdlblInfo.widthHint = firstColWidth * 3;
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

        lblTimeoutcounterstartcondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblTimeoutcounterstartcondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutcounterstartcondition.widthHint = firstColWidth;
        lblTimeoutcounterstartcondition.setLayoutData(gdlblTimeoutcounterstartcondition);
        lblTimeoutcounterstartcondition.setText(Messages.TIMLayout_lblTimeoutcounterstartcondition_text);

        cmbTimeoutcounterstartcondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcmbTimeoutcounterstartcondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTimeoutcounterstartcondition.widthHint = comboItemWidth;
        cmbTimeoutcounterstartcondition.setLayoutData(gdcmbTimeoutcounterstartcondition);

        lblStartConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblStartConditionInfo.setLayoutData(gdlblInfo);
        lblStartConditionInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblTimeoutcounterstopcondition = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblTimeoutcounterstopcondition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTimeoutcounterstopcondition.widthHint = firstColWidth;
        lblTimeoutcounterstopcondition.setLayoutData(gdlblTimeoutcounterstopcondition);
        lblTimeoutcounterstopcondition.setText(Messages.TIMLayout_lblTimeoutcounterstopcondition_text);

        cmbTimeoutcounterstopcondition = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcmbTimeoutcounterstopcondition = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTimeoutcounterstopcondition.widthHint = comboItemWidth;
        cmbTimeoutcounterstopcondition.setLayoutData(gdcmbTimeoutcounterstopcondition);

        lblStopConditionInfo = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblStopConditionInfo.setLayoutData(gdlblInfo);
        lblStopConditionInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        // The interrupt source row sits inside the timeout group; its combo is filled outside this
        // method.
        lblInterruptSource = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        GridData gdlblInterruptSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblInterruptSource.widthHint = firstColWidth;
        lblInterruptSource.setLayoutData(gdlblInterruptSource);
        lblInterruptSource.setText(Messages.TIMLayout_lblTimeoutinterruptTODET_IRQ_text);

        cmbInterruptSource = new Combo(grpTimeoutDetectionSetting, SWT.READ_ONLY);
        GridData gdcmbInterruptSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbInterruptSource.widthHint = comboItemWidth;
        cmbInterruptSource.setLayoutData(gdcmbInterruptSource);

        lblTov0 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTov0.setText(Messages.TIMLayout_lblTimeoutDurationFor_text);

        // All three timeout value fields use the zoomFactor-based width. txtTov takes its first
        // text from a message, while txtTov1 and txtTov2 start with the text 0.
        txtTov = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
        txtTov.setText(Messages.TIMLayout_text_2_text);
        GridData gdtext2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtext2.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtTov.setLayoutData(gdtext2);

        lblTov1 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTov1.setText(Messages.TPWMLayout_lblTov_text);

        txtTov1 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
        txtTov1.setText("0");
        GridData gdtext4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtext4.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtTov1.setLayoutData(gdtext4);

        lblTov2 = new Label(grpTimeoutDetectionSetting, SWT.NONE);
        lblTov2.setText(Messages.TPWMLayout_lblTov_1_text);

        txtTov2 = new Text(grpTimeoutDetectionSetting, SWT.BORDER);
        txtTov2.setText("0");
        GridData gdtext5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdtext5.widthHint = (int) Math.ceil(zoomFactor * 200);
        txtTov2.setLayoutData(gdtext5);

        // Other settings: ARU routing and one-shot check buttons, each followed by a spacer, then
        // the CNTS source, ECNT overflow and TBU_TS bit-input rows.
        grpOtherSetting = new Group(inadvanceComposite, SWT.NONE);
        grpOtherSetting
                .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOtherSetting.setText(Messages.TIMLayout_grpOtherConfigurationSetting_text);
        grpOtherSetting.setLayout(new GridLayout(2, false));

        btnEnableARU = new Button(grpOtherSetting, SWT.CHECK);
        btnEnableARU.setText(Messages.TIMLayout_lblRegistersContentRouted_text);
        new Label(grpOtherSetting, SWT.NONE);

        btnEnableOneshot = new Button(grpOtherSetting, SWT.CHECK);
        btnEnableOneshot.setText(Messages.TIMLayout_lblOneshotMode_text);
        new Label(grpOtherSetting, SWT.NONE);

        lblSelectionForGpr2 = new Label(grpOtherSetting, SWT.NONE);
        GridData gdlblSelectionForGpr2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSelectionForGpr2.widthHint = firstColWidth;
        lblSelectionForGpr2.setLayoutData(gdlblSelectionForGpr2);
        lblSelectionForGpr2.setText(Messages.TIMLayout_lblSelectionForGpr_2_text);

        cmbCntInputSetting = new Combo(grpOtherSetting, SWT.READ_ONLY);
        // Lists the same sources as the GPR0 combo, with CNTS in place of CNT.
        cmbCntInputSetting.setItems(new String[] { "Use TBU_TS0 as input", //$NON-NLS-1$
                "Use TBU_TS1 as input", //$NON-NLS-1$
                "Use TBU_TS2 as input", //$NON-NLS-1$
                "Use CNTS as input", //$NON-NLS-1$
                "Use ECNT as input", //$NON-NLS-1$
                "Use TIM_INP_VAL as input" }); //$NON-NLS-1$
        GridData gdcombo8 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo8.widthHint = comboItemWidth;
        cmbCntInputSetting.setLayoutData(gdcombo8);
        cmbCntInputSetting.select(0);

        lblEcntOverflowBehaviour = new Label(grpOtherSetting, SWT.NONE);
        lblEcntOverflowBehaviour.setText(Messages.TIMLayout_lblEcntOverflowBehaviour_text);

        cmbOverflow = new Combo(grpOtherSetting, SWT.READ_ONLY);
        cmbOverflow.setItems(new String[] { "Overflow will be signalled on ECNT bit width = 8", "Overflow will be signalled on EECNT bit width (full range)" });//$NON-NLS-1$ //$NON-NLS-2$
        GridData gdcombo24 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo24.widthHint = comboItemWidth;
        cmbOverflow.setLayoutData(gdcombo24);
        cmbOverflow.select(0);

        lblTbutsBitsInput = new Label(grpOtherSetting, SWT.NONE);
        lblTbutsBitsInput.setText(Messages.TIMLayout_lblTbutsBitsInput_text);

        // A single entry. initializeUI disposes this combo and its label when the Inputselect
        // option is absent.
        cmbInputSelect = new Combo(grpOtherSetting, SWT.READ_ONLY);
        cmbInputSelect.setItems(new String[] { "TBU_TS0(23 to 0) to store in GPR0/GPR1" }); //$NON-NLS-1$
        GridData gdcombo3 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombo3.widthHint = comboItemWidth;
        cmbInputSelect.setLayoutData(gdcombo3);
        cmbInputSelect.select(0);

        // Mirrors the interrupt group: six check buttons in three rows of two, then a priority
        // row.
        grpErrorInterruptSetting = new Group(inadvanceComposite, SWT.NONE);
        grpErrorInterruptSetting.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpErrorInterruptSetting.setText(Messages.TPWMLayout_grpErrorInterruptSetting_text);
        grpErrorInterruptSetting.setLayout(new GridLayout(2, false));

        chkErrorNewvalirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
        GridData gdchkErrorNewvalirq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkErrorNewvalirq.widthHint = firstColWidth;
        chkErrorNewvalirq.setLayoutData(gdchkErrorNewvalirq);
        chkErrorNewvalirq.setText(Messages.TPWMLayout_lblErrorNewvalirqen_text);

        chkErrorEcntoflirq = new Button(grpErrorInterruptSetting, SWT.CHECK);
        // Literal text, like its counterpart in the interrupt group.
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
        // Starts with the same message as the priority label in the interrupt group.
        lblErrorPriority.setText(Messages.TPWMLayout_lblPriority_1_text);

        cmbErrorPriority = new Combo(grpErrorInterruptSetting, SWT.READ_ONLY);
        cmbErrorPriority.setItems(new String[] { "Lowest" }); //$NON-NLS-1$
        GridData gdcombo27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcombo27.widthHint = comboItemWidth;
        cmbErrorPriority.setLayoutData(gdcombo27);
        cmbErrorPriority.select(0);

    }

    @Override
    protected void initializeOption() {
        IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // Key styles vary, for example CNTSInputSetting, auxInSource and lutin2inputsource, so
        // each key must be copied character for character.
        optCntInputSetting = optionSource.getOption("CNTSInputSetting");
        optGpr0Input = optionSource.getOption("GPR0InputSetting");
        optGpr1Input = optionSource.getOption("GPR1InputSetting");
        optAuxInSource = optionSource.getOption("auxInSource");
        optOneShot = optionSource.getOption("OneShotMode");
        optLutInputSource = optionSource.getOption("lutIn0InputSource");
        optLutInput2Source = optionSource.getOption("lutin2inputsource");
        optSignalPath = optionSource.getOption("inputSignalGenerationPath");
        // cictrlSetting and Inputselect are the only options that initializeUI checks for null
        // before binding. Every other field here must hold an option.
        optChannelInput = optionSource.getOption("cictrlSetting");
        optInputSelect = optionSource.getOption("Inputselect");
        optRouteToAru = optionSource.getOption("routeToARU");

        // Filter, lookup-table, capture and trigger options, then the timeout group's options down
        // to the stop condition.
        optFilterEnable = optionSource.getOption("filterEnable");
        optFilterCounterFrequency = optionSource.getOption("filterCounterFrequency");
        optRisingEdgeFilterMode = optionSource.getOption("risingEdgeFilterMode");
        optFallingEdgeFilterMode = optionSource.getOption("fallingEdgeFilterMode");
        optSelectinputdatasource = optionSource.getOption("selectInputDataSource");
        optRisingFilterPara = optionSource.getOption("risingFilterPara");
        optLookuptablevalueTO_CNT2 = optionSource.getOption("lookupTable");
        optFallingFilterPara = optionSource.getOption("fallingFilterPara");
        optCaptureSetting = optionSource.getOption("captureSetting");
        optTriggerSource = optionSource.getOption("triggerSource");
        // The timeout enable check button and the diagram's enablement both use this option's
        // Enable item.
        optTimeoutFunction = optionSource.getOption("timeoutSetting");
        optDatasourcetimeoutunit = optionSource.getOption("timeoutInput");
        optTimeoutFeature = optionSource.getOption("timeoutFeature");
        optTimeoutClock = optionSource.getOption("timeoutClock");
        optTocnt1Clock = optionSource.getOption("toCnt1Clock");
        optTimeoutcounterresetcondition = optionSource.getOption("resetCondition");
        optTimeoutcounterstartcondition = optionSource.getOption("startCondition");
        optTimeoutcounterstopcondition = optionSource.getOption("stopCondition");

        // Timeout clock, timeout values, slice, edge and overflow options, then the interrupt
        // enables, IRQ mode and priority.
        optTocntClock = optionSource.getOption("toCntClock");
        optTov = optionSource.getOption("tov");
        optTov1 = optionSource.getOption("tov1");
        optTov2 = optionSource.getOption("tov2");
        optCounterSlices = optionSource.getOption("counterSlices");
        optActiveEdge = optionSource.getOption("activeEdge");
        optOverflow = optionSource.getOption("overflow");
        optIntpNewval = optionSource.getOption("newval");
        optIntpCntofl = optionSource.getOption("cntofl");
        optIntpEcntofl = optionSource.getOption("ecntofl");
        optIntpGprofl = optionSource.getOption("gprofl");
        optIntpTodetofl = optionSource.getOption("todetofl");
        optIntpGlitchdetofl = optionSource.getOption("glitchdetofl");
        optIrqMode = optionSource.getOption("irqMode");
        optPriority = optionSource.getOption("priority");
        // Feeds the second ComboBindingOption on cmbLutInputSource near the end of initializeUI.
        optLutIn0 = optionSource.getOption("lutIn0InputSource");

        // Error-interrupt options reuse the interrupt names with an error prefix.
        optIntpErrorNewval = optionSource.getOption("errornewval");
        optIntpErrorCntofl = optionSource.getOption("errorcntofl");
        optIntpErrorEcntofl = optionSource.getOption("errorecntofl");
        optIntpErrorGprofl = optionSource.getOption("errorgprofl");
        optIntpErrorTodetofl = optionSource.getOption("errortodetofl");
        optIntpErrorGlitchdetofl = optionSource.getOption("errorglitchdetofl");
        optErrorPriority = optionSource.getOption("errorpriority");

        optInterruptSource = optionSource.getOption("interruptSource");
    }

    @Override
    protected void initializeUI() {
        // Most rows pair a LabelBindingOption on the row's label with a ComboBindingOption on its
        // control, both on the same option.
        new ComboBindingOption(cmbCntInputSetting, optCntInputSetting);
        new ComboBindingOption(cmbGpr0InputSetting, optGpr0Input);
        new ComboBindingOption(cmbGpr1InputSetting, optGpr1Input);
        new LabelBindingOption(lblSignalPathSelect, optSignalPath);
        new ComboBindingOption(cmbSignalPath, optSignalPath);
        // The LUT_IN2 option drives three widgets: the enablement of the LUT_IN1 hint, the LUT_IN2
        // label and its combo. The hint's text comes from setIutIn1SelectInfo instead.
        new LabelEnableBindingToOptionEnable(lblIutIn1Select, optLutInput2Source);
        new LabelBindingOption(lblIutIn2Select, optLutInput2Source);
        new ComboBindingOption(cmbLutInput2Source, optLutInput2Source);
        new LabelBindingOption(lblAuxinSource, optAuxInSource);
        new ComboBindingOption(cmbAuxInsource, optAuxInSource);
        new LabelBindingOption(lblIutIn0Select, optLutInputSource);
        new ComboBindingOption(cmbLutInputSource, optLutInputSource);
        // Bound only when the source defines cictrlSetting; otherwise the row keeps its two
        // default items.
        if (optChannelInput != null) {
            new LabelBindingOption(lblChannelInputControl, optChannelInput);
            new ComboBindingOption(cmbChannelInput, optChannelInput);
        }
        if (optInputSelect != null) {
            new LabelBindingOption(lblTbutsBitsInput, optInputSelect);
            new ComboBindingOption(cmbInputSelect, optInputSelect);
        } else {
            // Without the Inputselect option, both widgets of that row are disposed together, so
            // the other-settings grid keeps its label and control pairing.
            cmbInputSelect.dispose();
            lblTbutsBitsInput.dispose();
        }
        // Check buttons bind to the option's Enable item rather than to the option itself.
        new CheckButtonBindingItem(btnEnableOneshot, optOneShot.getItem("Enable"));
        new CheckButtonBindingItem(btnEnableARU, optRouteToAru.getItem("Enable"));

        // Filter rows: the enable check button on its option's Enable item, each mode combo with
        // its label, and each parameter text through the option's input item.
        new CheckButtonBindingItem(btnFilterFunctionEnable, optFilterEnable.getItem("Enable"));
        new LabelBindingOption(lblFilterCounterFrequency, optFilterCounterFrequency);
        new ComboBindingOption(cmbFilterCounterFrequency, optFilterCounterFrequency);
        new LabelBindingOption(lblRisingEdgeFilter1, optRisingEdgeFilterMode);
        new ComboBindingOption(cmbRisingEdgeFilterMode, optRisingEdgeFilterMode);
        new LabelBindingOption(lblRisingEdgeFilter2, optRisingFilterPara);
        // The cast requires the input item to be an IDynamicItem; any other item type throws
        // ClassCastException here.
        new TextBindingItem(txtRisingFilterPara, (IDynamicItem) optRisingFilterPara.getItem("input"));
        // The lookup-table text binds to the item named lookupTableVal, not input like the other
        // text fields.
        new LabelBindingOption(lblLookuptablevalueTO_CNT2, optLookuptablevalueTO_CNT2);
        new TextBindingItem(txtLookuptablevalueTO_CNT2,
                (IDynamicItem) optLookuptablevalueTO_CNT2.getItem("lookupTableVal"));
        new LabelBindingOption(lblSelectinputdatasource, optSelectinputdatasource);
        new ComboBindingOption(cmbSelectinputdatasource, optSelectinputdatasource);
        new LabelBindingOption(lblFallingEdgeFilter1, optFallingEdgeFilterMode);
        new ComboBindingOption(cmbFallingEdgeFilterMode, optFallingEdgeFilterMode);
        new LabelBindingOption(lblFallingEdgeFilter2, optFallingFilterPara);
        new TextBindingItem(txtFallingFilterPara, (IDynamicItem) optFallingFilterPara.getItem("input"));
        new CheckButtonBindingItem(btnExternalCaptureEnable, optCaptureSetting.getItem("Enable"));
        new LabelBindingOption(lblTriggeringSource, optTriggerSource);
        new ComboBindingOption(cmbTriggerSource, optTriggerSource);
        new CheckButtonBindingItem(btnTimeoutFunctionEnable, optTimeoutFunction.getItem("Enable"));
        new LabelBindingOption(lblDatasourcetimeoutunit, optDatasourcetimeoutunit);
        new ComboBindingOption(cmbDatasourcetimeoutunit, optDatasourcetimeoutunit);
        new LabelBindingOption(lblTimeoutControl, optTimeoutFeature);
        new ComboBindingOption(cmbTimeoutFeature, optTimeoutFeature);
        new LabelBindingOption(lblTimeoutClockSelection, optTimeoutClock);
        new ComboBindingOption(cmbTimeoutClock, optTimeoutClock);
        new LabelBindingOption(lblCascadingOfCounter, optCounterSlices);
        new ComboBindingOption(cmbCounterSlices, optCounterSlices);
        new LabelBindingOption(lblTocnt1Clock, optTocnt1Clock);
        new ComboBindingOption(cmbTocnt1Clock, optTocnt1Clock);

        new LabelBindingOption(lblTimeoutcounterresetcondition, optTimeoutcounterresetcondition);
        new ComboBindingOption(cmbTimeoutcounterresetcondition, optTimeoutcounterresetcondition);
        // The diagram is enabled or disabled with the timeout function's Enable item, the same
        // item its check button edits.
        new LabelEnableBindingToItemSelection(picture, optTimeoutFunction.getItem("Enable"));

        // All four reset hints follow the enablement of the reset condition option.
        new LabelEnableBindingToOptionEnable(lblResetConditionInfo1, optTimeoutcounterresetcondition);
        new LabelEnableBindingToOptionEnable(lblResetConditionInfo2, optTimeoutcounterresetcondition);
        new LabelEnableBindingToOptionEnable(lblResetConditionInfo3, optTimeoutcounterresetcondition);
        new LabelEnableBindingToOptionEnable(lblResetConditionInfo4, optTimeoutcounterresetcondition);

        new LabelBindingOption(lblTimeoutcounterstartcondition, optTimeoutcounterstartcondition);
        new ComboBindingOption(cmbTimeoutcounterstartcondition, optTimeoutcounterstartcondition);
        // The start and stop hints likewise follow the enablement of their own condition options.
        new LabelEnableBindingToOptionEnable(lblStartConditionInfo, optTimeoutcounterstartcondition);
        new LabelBindingOption(lblTimeoutcounterstopcondition, optTimeoutcounterstopcondition);
        new ComboBindingOption(cmbTimeoutcounterstopcondition, optTimeoutcounterstopcondition);
        new LabelEnableBindingToOptionEnable(lblStopConditionInfo, optTimeoutcounterstopcondition);

        new LabelBindingOption(lblInterruptSource, optInterruptSource);
        new ComboBindingOption(cmbInterruptSource, optInterruptSource);
        new LabelBindingOption(lblTocntClock, optTocntClock);
        new ComboBindingOption(cmbTocntClock, optTocntClock);
        // Each timeout value field binds through its option's input item, with the same
        // IDynamicItem cast as the filter parameters.
        new LabelBindingOption(lblTov0, optTov);
        new TextBindingItem(txtTov, (IDynamicItem) optTov.getItem("input"));
        new LabelBindingOption(lblTov1, optTov1);
        new TextBindingItem(txtTov1, (IDynamicItem) optTov1.getItem("input"));
        new LabelBindingOption(lblTov2, optTov2);
        new TextBindingItem(txtTov2, (IDynamicItem) optTov2.getItem("input"));

        new LabelBindingOption(lblActiveEdges, optActiveEdge);
        new ComboBindingOption(cmbActiveEdges, optActiveEdge);
        // The overflow combo is bound without its label.
        new ComboBindingOption(cmbOverflow, optOverflow);
        // Each interrupt check button binds to its option's Enable item; the error group below
        // follows the same pattern.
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

        //event
        cmbSignalPath.addSelectionListener(
                new IutIn1SelectInfoListener(lblIutIn1Select, cmbSignalPath, cmbLutInputSource));
        // The LUT_IN1 hint depends on both the signal path and the LUT_IN0 source, so each of
        // those combos gets its own listener instance holding the same three widgets.
        cmbLutInputSource.addSelectionListener(
                new IutIn1SelectInfoListener(lblIutIn1Select, cmbSignalPath, cmbLutInputSource));

        // The boolean picks the mapping the listener applies: true for the start texts, false for
        // the stop texts.
        cmbTimeoutcounterstartcondition.addSelectionListener(new StartStopConditionInfoListener(lblStartConditionInfo,
                cmbTimeoutcounterstartcondition, true));
        cmbTimeoutcounterstopcondition.addSelectionListener(new StartStopConditionInfoListener(lblStopConditionInfo,
                cmbTimeoutcounterstopcondition, false));

        // The reset hints depend on the reset condition, the timeout feature and the slice
        // configuration, so a change to any of the three recomputes all four labels.
        cmbTimeoutcounterresetcondition
                .addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1, lblResetConditionInfo2,
                        lblResetConditionInfo3, lblResetConditionInfo4, cmbTimeoutcounterresetcondition,
                        cmbTimeoutFeature, cmbCounterSlices));

        cmbTimeoutFeature.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
                lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
                cmbTimeoutcounterresetcondition, cmbTimeoutFeature, cmbCounterSlices));
        cmbCounterSlices.addSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
                lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
                cmbTimeoutcounterresetcondition, cmbTimeoutFeature, cmbCounterSlices));

        // The diagram depends on the slice configuration and both counter clock combos, so a
        // selection in any of them redraws it.
        cmbCounterSlices.addSelectionListener(new SetImageListener());
        cmbTocntClock.addSelectionListener(new SetImageListener());
        cmbTocnt1Clock.addSelectionListener(new SetImageListener());

        // update information display
        setIutIn1SelectInfo(lblIutIn1Select, cmbSignalPath, cmbLutInputSource);
        // Performs the listeners' updates once, so the hints and the diagram match the values the
        // bindings show before the user changes anything. The listeners act only on later
        // selection events.
        setResetConditionInfo(lblResetConditionInfo1, lblResetConditionInfo2, lblResetConditionInfo3,
                lblResetConditionInfo4, cmbTimeoutcounterresetcondition.getText(), cmbTimeoutFeature.getText(),
                cmbCounterSlices.getText());
        setStartConditionInfo(lblStartConditionInfo, cmbTimeoutcounterstartcondition);
        setStopConditionInfo(lblStopConditionInfo, cmbTimeoutcounterstopcondition);

        // Also needed at this point because the picture still shows the blank image set by the
        // builder.
        updatePhaseImage();
    }

    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
        cmbSignalPath.removeSelectionListener(
                new IutIn1SelectInfoListener(lblIutIn1Select, cmbSignalPath, cmbLutInputSource));
        cmbLutInputSource.removeSelectionListener(
                new IutIn1SelectInfoListener(lblIutIn1Select, cmbSignalPath, cmbLutInputSource));

        cmbTimeoutcounterresetcondition
                .removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1, lblResetConditionInfo2,
                        lblResetConditionInfo3, lblResetConditionInfo4, cmbTimeoutcounterresetcondition,
                        cmbTimeoutFeature, cmbCounterSlices));

        cmbTimeoutFeature.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
                lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
                cmbTimeoutcounterresetcondition, cmbTimeoutFeature, cmbCounterSlices));

        cmbCounterSlices.removeSelectionListener(new ResetConditionInfoListener(lblResetConditionInfo1,
                lblResetConditionInfo2, lblResetConditionInfo3, lblResetConditionInfo4,
                cmbTimeoutcounterresetcondition, cmbTimeoutFeature, cmbCounterSlices));

        cmbTimeoutcounterstartcondition.removeSelectionListener(new StartStopConditionInfoListener(
                lblStartConditionInfo, cmbTimeoutcounterstartcondition, true));
        cmbTimeoutcounterstopcondition.removeSelectionListener(new StartStopConditionInfoListener(lblStopConditionInfo,
                cmbTimeoutcounterstopcondition, false));

        cmbCounterSlices.removeSelectionListener(new SetImageListener());
        cmbTocntClock.removeSelectionListener(new SetImageListener());
        cmbTocnt1Clock.removeSelectionListener(new SetImageListener());
    }

    /**
     * Maps the start condition combo's current text to a message and writes it to lblInfo. Only
     * the label is null-checked, so comboStartCondition must not be null.
     */
    protected void setStartConditionInfo(Label lblInfo, Combo comboStartCondition) {
        if (lblInfo == null) {
            return;
        }

        // Unmatched text leaves this empty, so a condition without a case clears the hint.
        String infoStr = "";
        // A String switch matches with equals, which is exact and case-sensitive: "Active edge"
        // hits its case, while "active edge" falls to default and blanks the label.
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

        // Written even when empty, so the label never keeps the previous condition's text.
        lblInfo.setText(infoStr);
    }

    /**
     * Stop-condition counterpart of setStartConditionInfo, with six recognised texts. The same
     * null rule and exact matching apply, and any other text clears the label.
     */
    protected void setStopConditionInfo(Label lblInfo, Combo comboStopCondition) {
        if (lblInfo == null) {
            return;
        }

        String infoStr = "";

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

        lblInfo.setText(infoStr);
    }

    /**
     * Selection listener for the start and stop condition combos; the flag stored at construction
     * decides which mapping runs. As an inner class it calls the enclosing layout's methods, so a
     * subclass that overrides them changes what this listener does.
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
            // SelectionAdapter's own widgetSelected has an empty body, so this call adds no
            // behaviour.
            super.widgetSelected(e);
            if (isStartConditon) {
                setStartConditionInfo(lblInfo, this.comboCondition);
            } else {
                setStopConditionInfo(lblInfo, this.comboCondition);
            }
        }
    }

    /**
     * Holds the four reset hint labels and the three combos whose texts decide them. The same
     * argument set is used for each of the three combos it is registered on.
     */
    protected class ResetConditionInfoListener extends SelectionAdapter {
        private Label lblInfo1;

        private Label lblInfo2;

        private Label lblInfo3;

        private Label lblInfo4;

        private Combo comboResetCondition;

        private Combo comboTimeoutFeature;

        private Combo comboCounterSlices;

        public ResetConditionInfoListener(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4,
                Combo comboResetCondition, Combo comboTimeoutFeature, Combo comboCounterSlices) {
            this.lblInfo1 = lblInfo1;
            this.lblInfo2 = lblInfo2;
            this.lblInfo3 = lblInfo3;
            this.lblInfo4 = lblInfo4;
            this.comboResetCondition = comboResetCondition;
            this.comboTimeoutFeature = comboTimeoutFeature;
            this.comboCounterSlices = comboCounterSlices;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            // Texts are read at event time, not when the listener is built, so the labels reflect
            // all three combos' current selections even when only one of them changed.
            setResetConditionInfo(lblInfo1, lblInfo2, lblInfo3, lblInfo4, this.comboResetCondition.getText(),
                    this.comboTimeoutFeature.getText(), comboCounterSlices.getText());
        }
    }

    /**
     * Stateless listener that ignores the event details and redraws the diagram from the enclosing
     * layout's three combos.
     */
    protected class SetImageListener extends SelectionAdapter {

        public SetImageListener() {
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            updatePhaseImage();
        }
    }

    /**
     * Picks a diagram file from the slice configuration text and the TO_CNT and TO_CNT1 clock
     * texts and sets it on picture. Any combination not listed keeps the blank image. Every
     * comparison is exact, so these strings must equal the texts the combos actually display.
     */
    protected void updatePhaseImage() {
        String picName = "resource/pics/blank.png";
        // The 1x24 configuration has one diagram, shown only when the TO_CNT clock text is Timeout
        // clock and the TO_CNT1 text is The same clock as slice0.
        if (cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 1x24 bit counter")) {
            if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/1x24bit-modified.png";
            }
        } else if (cmbCounterSlices.getText().equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")
                || cmbCounterSlices.getText().equals("Slice1, slice0 as 1x16 bit counter")) {
            // Both 1x16 texts share these two diagrams. With TO_CNT1 on the slice0 clock, the
            // TO_CNT clock text alone picks Type2 for Timeout clock or Type1 for TDU_SAMPLE_EVT.
            if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/1x16bitType2-modified.png";
            } else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/1x16bitType1-modified.png";
            }
        } else if (cmbCounterSlices.getText().equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
            // 3x8 has four diagrams, one for each pairing of the two TO_CNT clock texts with the
            // two TO_CNT1 clock texts. Example: TDU_SAMPLE_EVT with TDU_WORD_EVT selects
            // 3x8bitType1.
            if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
                picName = "resource/pics/3x8bitType3-modified.png";
            } else if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/3x8bitType4-modified.png";
            } else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT")
                    && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
                picName = "resource/pics/3x8bitType1-modified.png";
            } else if (cmbTocntClock.getText().equals("TDU_SAMPLE_EVT")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/3x8bitType2-modified.png";
            }
        } else if (cmbCounterSlices.getText().equals("Slice1, slice0 as 2x8 bit counter")) {
            // 2x8 has diagrams only when the TO_CNT clock text is Timeout clock; any other TO_CNT
            // clock text keeps the blank image.
            if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("TDU_WORD_EVT")) {
                picName = "resource/pics/2x8bitType1-modified.png";
            } else if (cmbTocntClock.getText().equals("Timeout clock")
                    && cmbTocnt1Clock.getText().equals("The same clock as slice0")) {
                picName = "resource/pics/2x8bitType2-modified.png";
            }
        }
        // Loads the chosen file by its relative path from this plug-in's bundle, so every path
        // above must exist under resource/pics there.
        this.picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem", picName));
    }

    /**
     * Holds the LUT_IN1 hint label and the two combos it depends on, and calls setIutIn1SelectInfo
     * on each selection.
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

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            setIutIn1SelectInfo(lblInfo, comboInputSignal, comboInputSource);
        }
    }

    /**
     * Writes the LUT_IN1 source hint by filling one template with a source name derived from the
     * two combos' texts. The first matching branch wins. Only the label is null-checked, so both
     * combos must exist.
     */
    protected void setIutIn1SelectInfo(Label lblInfo, Combo comboInputSignal, Combo comboInputSource) {
        if (lblInfo == null) {
            return;
        }

        // When the signal path text equals the LUT_IN0 message, the hint shows "-" in place of a
        // source name.
        if (comboInputSignal.getText().equals(Messages.TIMLayout_lblInputSignal_LUT_IN0_text)) {
            lblInfo.setText(Messages.bind(Messages.TIMLayout_lblInput1SourceSelection_text, "-"));
        } else if (comboInputSource.getText().equals(Messages.TPWMLayout_lblChannelInputControl_text)) {
            // split(" ")[0] takes the text before the first space, so a message of "ABC source:"
            // yields "ABC".
            lblInfo.setText(Messages.bind(Messages.TIMLayout_lblInput1SourceSelection_text,
                    Messages.TIMLayout_lblAuxinSource_text.split(" ")[0]));
        } else {
            // Otherwise the name is the first word of the channel input control message, taken the
            // same way.
            lblInfo.setText(Messages.bind(Messages.TIMLayout_lblInput1SourceSelection_text,
                    Messages.TPWMLayout_lblChannelInputControl_text.split(" ")[0]));
        }
    }

    /**
     * Rewrites the four reset hint labels from three combo texts. lblInfo1 is written on every
     * call; the switch then sets lblInfo2, lblInfo3 and lblInfo4 for TO_CNT2, TO_CNT and TO_CNT1,
     * filling ResetConditionInfon_1, _2 or _3 with two, three or four arguments. A reset text
     * without a case, or a branch that skips a label, leaves that label's previous text. No label
     * is null-checked.
     */
    protected void setResetConditionInfo(Label lblInfo1, Label lblInfo2, Label lblInfo3, Label lblInfo4,
            String resetCondition, String timeoutFeature, String counterSlices) {
        // Feature text that matches none of the three leaves this empty; in the edge branches
        // below, an empty value fails both the Falling and the Rising check.
        String timeoutFeatureStr = "";

        if (timeoutFeature.equals("Timeout feature enabled for rising edge only")) {
            timeoutFeatureStr = this.StrRising;
        } else if (timeoutFeature.equals("Timeout feature enabled for falling edge only")) {
            timeoutFeatureStr = this.StrFalling;
        } else if (timeoutFeature.equals("Timeout feature enabled for both edges")) {
            timeoutFeatureStr = this.StrBoth;
        }

        // Under 2x8 the first hint depends on which array holds the reset condition; every other
        // configuration gets ResetConditionInfo1_1. Example: 2x8 with "Active edge,
        // tdu_word_evt(Reset)" is in info1_4, so it gets ResetConditionInfo1_4.
        if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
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

        switch (resetCondition) {
            case "Active edge":
                // TO_CNT2 shows "-" under 3x8, "Not used" under 2x8, and the edge word for any
                // other configuration.
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT2", "-" }));
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "Not used" }));
                } else {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", timeoutFeatureStr }));
                }

                // Under 3x8, TO_CNT shows the rising edge and TO_CNT1 the falling edge, each
                // replaced by "-" when only the other edge is timed. Example: both edges gives
                // Rising edge and Falling edge; falling only gives "-" and Falling edge; an empty
                // feature word gives Rising edge and Falling edge.
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    if (timeoutFeatureStr.equals(this.StrFalling)) {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT", "-" }));
                    } else {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT", this.StrRising }));
                    }
                    if (timeoutFeatureStr.equals(this.StrRising)) {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT1", "-" }));
                    } else {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT1", this.StrFalling }));
                    }
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    // Under 2x8, and for every other configuration, both counters show the same
                    // edge word.
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT", timeoutFeatureStr }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT1", timeoutFeatureStr }));
                } else {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT", timeoutFeatureStr }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT1", timeoutFeatureStr }));
                }
                break;
            // Only 3x8 and 2x8 write labels in this case. For any other slice text, none of
            // lblInfo2 to lblInfo4 is written, so they keep their previous text.
            case "Active edge, tdu_word_evt":
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "-" }));
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "Not used" }));
                }

                // Under 3x8, TO_CNT joins the rising edge and tdu_word_evt through the
                // three-argument template, or shows only tdu_word_evt when just the falling edge
                // is timed. TO_CNT1 follows the edge-only rule of the plain Active edge case.
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    if (timeoutFeatureStr.equals(this.StrFalling)) {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "tdu_word_evt" }));
                    } else {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", this.StrRising, "tdu_word_evt" }));
                    }
                    if (timeoutFeatureStr.equals(this.StrRising)) {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "-" }));
                    } else {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", this.StrFalling }));
                    }
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    // Under 2x8 both counters take the same edge word, and TO_CNT adds
                    // tdu_word_evt.
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", timeoutFeatureStr, "tdu_word_evt" }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", timeoutFeatureStr }));
                }
                break;
            // Same TO_CNT2 rule as plain Active edge, including the final branch for the remaining
            // configurations.
            case "Active edge, tdu_frame_evt":
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "-" }));
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "Not used" }));
                } else {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", timeoutFeatureStr }));
                }

                // Here tdu_frame_evt goes to TO_CNT1. Under 3x8 it joins the falling edge, or
                // stands alone when only the rising edge is timed. Other configurations add it to
                // TO_CNT1, and also to TO_CNT unless the configuration is 2x8.
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    if (timeoutFeatureStr.equals(this.StrFalling)) {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT", "-" }));
                    } else {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT", this.StrRising }));
                    }
                    if (timeoutFeatureStr.equals(this.StrRising)) {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                                new String[] { "TO_CNT1", "tdu_frame_evt" }));
                    } else {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, //
                                new String[] { "TO_CNT1", this.StrFalling, "tdu_frame_evt" }));
                    }
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT", timeoutFeatureStr }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, //
                            new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_frame_evt" }));
                } else {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, //
                            new String[] { "TO_CNT", timeoutFeatureStr, "tdu_frame_evt" }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, //
                            new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_frame_evt" }));
                }
                break;
            // Combines the word and frame cases: TO_CNT takes tdu_word_evt and TO_CNT1 takes
            // tdu_frame_evt, each joined to its edge under 3x8. As in "Active edge, tdu_word_evt",
            // only 3x8 and 2x8 write any of the three labels.
            case "Active edge, tdu_word_evt, tdu_frame_evt":
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "-" }));
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "Not used" }));
                }

                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    if (timeoutFeatureStr.equals(this.StrFalling)) {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "tdu_word_evt" }));
                    } else {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", this.StrRising, "tdu_word_evt" }));
                    }
                    if (timeoutFeatureStr.equals(this.StrRising)) {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "tdu_frame_evt" }));
                    } else {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT1", this.StrFalling, "tdu_frame_evt" }));
                    }
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", timeoutFeatureStr, "tdu_word_evt" }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_frame_evt" }));
                }
                break;
            // This case and the next two ignore counterSlices and timeoutFeature and set fixed
            // event names. TO_CNT2 shows "-" here, "Not used" in the next case and tdu_sample_evt
            // in the one after.
            case "tdu_word_evt, tdu_frame_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "-" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "tdu_frame_evt" }));
                break;
            case "tdu_frame_evt, tdu_word_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "Not used" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "tdu_frame_evt" }));
                break;
            case "tdu_word_evt, tdu_sample_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "tdu_sample_evt" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "-" }));
                break;
            // TO_CNT2 is written only for 2x8 ("Not used") and for 3x8 or the two 1x16 texts
            // ("-"). TO_CNT shows "-" under 2x8 and 3x8, and tdu_frame_evt under both 1x16 texts.
            // TO_CNT1 always shows tdu_frame_evt, so under 1x24 only that label changes.
            case "tdu_frame_evt":
                if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1,
                                new String[] { "TO_CNT2", "Not used" }));
                } else if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")
                        || counterSlices.equals(
                                "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")
                        || counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1,
                            new String[] { "TO_CNT2", "-" }));
                }

                if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter") ||
                (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter"))) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1,
							new String[] { "TO_CNT", "-" }));
                } else if (counterSlices.equals(
                        "Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")
                        || counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1,
                            new String[] { "TO_CNT", "tdu_frame_evt" }));
                }

                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1,
                        new String[] { "TO_CNT1", "tdu_frame_evt" }));
                break;
            // TO_CNT2 is written only for 3x8 and 2x8; TO_CNT and TO_CNT1 get fixed texts for
            // every configuration.
            case "tdu_word_evt":
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "-" }));
                } else if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
                    lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                            new String[] { "TO_CNT2", "Not used" }));
                }

                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "-" }));
                break;
            // The (Reset) texts, also listed in info1_3, set fixed labels with TO_CNT2 reading
            // "Not used".
            case "tdu_word_evt(Reset)":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "Not used" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "-" }));
                break;
            case "tdu_frame_evt, tdu_word_evt, tdu_sample_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "tdu_sample_evt" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "tdu_frame_evt" }));
                break;
            case "tdu_word_evt(Reset),tdu_frame_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT2", "Not used" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT", "tdu_word_evt" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
                        new String[] { "TO_CNT1", "tdu_frame_evt" }));
                break;
            // TO_CNT2 joins the edge word and tdu_sample_evt for every configuration. TO_CNT and
            // TO_CNT1 follow the Active edge split under 3x8 and share the edge word otherwise.
            case "Active edge, tdu_sample_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_sample_evt" }));
                if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
                    if (timeoutFeatureStr.equals(this.StrFalling)) {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "-" }));
                    } else {
                        lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", this.StrRising }));
                    }
                    if (timeoutFeatureStr.equals(this.StrRising)) {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "-" }));
                    } else {
                        lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", this.StrFalling }));
                    }
                } else {
                    lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", timeoutFeatureStr }));
                    lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", timeoutFeatureStr }));
                }

                break;
            // An external capture event resets all three counters, except that TO_CNT2 reads "Not
            // used" under 2x8.
            case "External capture event":
				if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
					lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1,
							new String[] { "TO_CNT2", "Not used" }));
				} else {
					lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1,
							new String[] { "TO_CNT2", "External capture event" }));
				}
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1,
                        new String[] { "TO_CNT", "External capture event" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1,
                        new String[] { "TO_CNT1", "External capture event" }));
                break;
            // Like the previous case but without the 2x8 exception; TO_CNT2 adds tdu_sample_evt
            // through the three-argument template.
            case "External capture event, tdu_sample_evt":
                lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2,
                        new String[] { "TO_CNT2", "External capture event", "tdu_sample_evt" }));
                lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1,
                        new String[] { "TO_CNT", "External capture event" }));
                lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1,
                        new String[] { "TO_CNT1", "External capture event" }));
                break;
			// Case labels are exact strings, so this text without a space after the comma and the
			// similarly named cases below are separate conditions that must match the option's
			// item text character for character. TO_CNT is written only for 3x8 and the two 1x16
			// texts.
			case "tdu_frame_evt,tdu_sample_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
						new String[] { "TO_CNT2", "tdu_sample_evt" }));
				if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
							new String[] { "TO_CNT", "-" }));
				} else if (counterSlices.equals("Slice1, slice0 as 1x16 bit counter, slice2 as 1x8 bit counter")
						|| counterSlices.equals("Slice1, slice0 as 1x16 bit counter")) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, //
							new String[] { "TO_CNT", "tdu_frame_evt" }));
				}

				lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
						new String[] { "TO_CNT1", "tdu_frame_evt" }));
				break;
        	// Differs from the next case only by the missing space before tdu_sample_evt. It
        	// ignores counterSlices: every counter joins the edge word with its own event.
        	case "Active edge, tdu_frame_evt,tdu_sample_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, //
						new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_sample_evt" }));
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2,
						new String[] { "TO_CNT",  timeoutFeatureStr, "tdu_frame_evt" }));
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2,
							new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_frame_evt" }));		
        		break;
        	// With the space, the 3x8 edge split applies whatever counterSlices holds, and TO_CNT1
        	// adds tdu_frame_evt to its falling edge.
        	case "Active edge, tdu_frame_evt, tdu_sample_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
				new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_sample_evt" }));
				if (timeoutFeatureStr.equals(this.StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "-" }));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", this.StrRising }));
				}
				if (timeoutFeatureStr.equals(this.StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "tdu_frame_evt" }));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT1", this.StrFalling, "tdu_frame_evt" }));
				}
        		break;
			// TO_CNT shows the edge word with " (reload)" appended and tdu_word_evt marked as the
			// reset, so rising only gives "Rising edge (reload)". TO_CNT1 joins the plain edge
			// word with tdu_frame_evt.
			case "Active edge, tdu_word_evt(Reset), tdu_frame_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
						new String[] { "TO_CNT2", "Not used" }));
			lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, //
					new String[] { "TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)" }));
			lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, //
					new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_frame_evt" }));
			break;
        	// Same TO_CNT text as the previous case; TO_CNT1 shows only the edge word.
        	case "Active edge, tdu_word_evt(Reset)":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, //
						new String[] { "TO_CNT2", "Not used" }));
				lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, //
						new String[] { "TO_CNT", timeoutFeatureStr + " (reload)", "tdu_word_evt (reset)" }));
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, //
							new String[] { "TO_CNT1", timeoutFeatureStr }));
        		break;
        	// The 3x8 edge split, applied for every configuration, with TO_CNT2 joining the edge
        	// word to tdu_sample_evt.
        	case "Active edge, tdu_word_evt, tdu_sample_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
				new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_sample_evt" }));
				if (timeoutFeatureStr.equals(this.StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "-" }));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", this.StrRising }));
				}
				if (timeoutFeatureStr.equals(this.StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "-" }));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", this.StrFalling }));
				}
        		break;
        	// Edge split with events for every configuration: TO_CNT pairs the rising edge with
        	// tdu_word_evt and TO_CNT1 pairs the falling edge with tdu_frame_evt. Each shows only
        	// its event when only the other edge is timed.
        	case "Active edge, tdu_frame_evt, tdu_word_evt, tdu_sample_evt":
				lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_2, 
				new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_sample_evt" }));
				if (timeoutFeatureStr.equals(this.StrFalling)) {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT", "tdu_word_evt" }));
				} else {
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", this.StrRising, "tdu_word_evt" }));
				}
				if (timeoutFeatureStr.equals(this.StrRising)) {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT1", "tdu_frame_evt" }));
				} else {
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT1", this.StrFalling, "tdu_frame_evt" }));
				}
        		break;
        	// Uses the four-argument template ResetConditionInfon_3 to add tdu_timeout_evt and the
        	// after-initialization phrase; TO_CNT2 reads "Not used" under 2x8.
        	case "Active edge, tdu_timeout_evt, after initialization":

				if (counterSlices.equals("Slice1, slice0 as 2x8 bit counter")) {
					lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_1, new String[] { "TO_CNT2", "Not used" }));

				} else {
					lblInfo2.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] { "TO_CNT2", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization" }));
				}

				// Under 3x8, a counter whose edge is not timed drops the edge word and uses the
				// three-argument template with only the event and the phrase.
				if (counterSlices.equals("Slice2, slice1, slice0 as 3x8 bit counter")) {
					if (timeoutFeatureStr.equals(this.StrFalling)) {
						lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT", "tdu_timeout_evt", "and after the initialization" }));
					} else {
						lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] { "TO_CNT", this.StrRising, "tdu_timeout_evt", "and after the initialization" }));
					}

					if (timeoutFeatureStr.equals(this.StrRising)) {
						lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_2, new String[] { "TO_CNT1", "tdu_timeout_evt", "and after the initialization" }));
					} else {
						lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] { "TO_CNT1", this.StrFalling, "tdu_timeout_evt", "and after the initialization" }));
					}
             } else {
					// Other configurations give both counters the edge word, the event and the
					// phrase; with unmatched feature text the edge word is empty.
					lblInfo3.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] { "TO_CNT", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization" }));
					lblInfo4.setText(Messages.bind(Messages.ResetConditionInfon_3, new String[] { "TO_CNT1", timeoutFeatureStr, "tdu_timeout_evt", "and after the initialization" }));
				}
        		break;
            // Any other reset text leaves lblInfo2 to lblInfo4 unchanged; only the first hint line
            // was rewritten.
            default:
                break;
        }
    }
}
