/*
 * Builds the SWT settings page for one input position detection component and binds its widgets to
 * the component's options. The constructor lays out the groups top to bottom: prescaler, three
 * input groups, edge and interrupt generation, noise filter, then interrupt. It sizes them from
 * measured sample strings and a zoom factor. initializeOption looks up each option by string key
 * from the allocatable's option source into fields. initializeUI then builds binding objects that
 * connect the widgets to those options. So the widgets must exist and the option fields must be
 * filled before initializeUI runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Each group is split into a protected create method for widgets, an IniOpt method for option
 * lookup and an IniUi method for binding. A subclass that overrides one of a trio must keep the
 * shared widget and option fields consistent with the other two.
 */
public class InputPositionDetectionComposite extends AbstractComposite {
    /********************CODE_TIMER_PIECE_CODE_GEN*****************************/
    protected Text    textBaud;
    /**
     * Filled only by initializeOption through name lookup. initializeUI treats a null field as an
     * absent option for the fields it guards with null checks.
     */
    private IOption optCountingClock;
    protected IOption optIntCMIEnable;
    protected IOption optIntCMIPriority;
    private IOption optOperationClock;
    private IOption optBauevalue;
    private IOption opReplaceinput;
    private IOption opTAUJTTINselection;

    private IOption opInputedge;
    private IOption opGenerates;

    protected IOption opTAUDTTINSelection;

    private IOption opEnableNoiseFilter;
    private IOption opSampleNum;
    private IOption opSampleClock;
    /**
     * Widget fields are created in the constructor and its create helpers; initializeUI hands them
     * to binding constructors, so none may still be null when it runs.
     */
    protected Label    lblcsValue;
    protected Label    lblBaud;
    protected Group grpPrescalerSetting;
    protected GridData gdgrpPrescalerSetting;
    protected GridData gdlblBaud;
    protected GridData gdtextBaud;
    protected GridData gdlblcsValue;
    protected Label lbloc;
    protected Combo comboOper;
    protected Label lblCkClockSource;
    protected Combo combock;
    protected Label lblInputedge;
    protected Button cbint;
    protected Label lblpriority;
    protected Combo combopriority;
    protected Combo cmbInputEdge;
    protected Group grpInputSetting;
    protected Button cbinput;
    protected Label lbltauj;
    protected Combo cominput;
    protected GridData gdgrpInputSetting;
    protected Group groupInputSetting;
    protected GridData gdCBinput;
    protected Label lblcomsle;
    protected Button btnGenerateInt;
    protected Group grpInpSetting;
    protected Label lbltaud;
    protected Combo cominputTaud;
    protected Button chkNoiseEnable;
    protected Label lblSampleNum;
    protected Label lblSampleFre;
    protected Combo cmbSampleNum;
    protected Combo cmbSamplFre;

    /********************END_CODE_TIMER_PIECE_CODE_GEN*****************************/
    protected int firsttext;
    /**
     * The measured pixel width of this sample, stored in firsttext, is the width hint for the
     * left-hand labels in the groups; createGrpInpSetting also multiplies it by five for its group
     * width.
     */
    private String firstString="AAAAAAAAAAAAAAAAAAAAAAAAA";

    protected int usualCombo;
    /**
     * Its measured width, stored in usualCombo, is the width hint shared by the read-only combos.
     */
    private String  usualString = "HighSide MOSFET control for channel AA ";

    /**
     * Its measured width, stored in baudratewidth, is the width hint of lblBaud.
     */
    private String baudrate="AAAAAAAAAA";
    private int baudratewidth;

    /**
     * The message's width plus 30 pixels becomes replaceWidth, the width hint of lblcomsle.
     */
    private String replaceString = InputPositionDectionMessages.textlblrtc;
    private int replaceWidth ;

    /**
     * The width of this text plus 20 pixels becomes actualwidth, the width hint of lblcsValue; the
     * doubled backslash puts one literal backslash into the measured text.
     */
    private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
    private int actualwidth;

    protected Label lbltaud2;
    protected Label lbltauj23;
    protected GridData gdlblTaud2;
    protected GridData gdlblTauj23;
    protected Group grpNoiseSetting;

    /*********zoom factor*/
    protected double zoomFactor; //locally to be calculated
    /**
     * Measures lengthMessage in this composite's font and divides it by a fixed reference width,
     * giving the ratio that scales the hard-coded pixel sizes below. For example, an extent of 122
     * px on a non-Japanese locale gives 122 / 61 = 2.0, so a 30 px indent becomes 60.
     */
    protected void calculateZoomFactor(){
        GC gc=new GC(this);

        //auto calculate zoom factor based on the length diff between locale languages
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        // divide by the reference width of the length message for the current language
        zoomFactor = ((double)gc.textExtent(InputPositionDectionMessages.lengthMessage).x/(isJa?60d:61d));
        // A GC wraps a native graphics context and must be disposed once the extent has been read.
        gc.dispose();
    }

    /**
     * Create the composite
     * @param parent
     * @param style
     */
    public InputPositionDetectionComposite(Composite parent, int style) {
        super(parent, style);
        // The zoom factor must be known before any widget below is sized, because indents,
        // spacings and several width hints are multiplied by it; the measurement is skipped when
        // the field is already non-zero.
        if(zoomFactor==0d){
            calculateZoomFactor();
        }
        // With one column, each group added to this composite gets its own row, so the call order
        // in this constructor is the on-screen order.
        setLayout(new GridLayout(1, false));
        // Measures the sample strings with the parent's font; the GC is disposed as soon as the
        // five widths are stored.
        GC gc=new GC(parent);

        /****** Calculate Group Size ******/
        firsttext = gc.textExtent(firstString).x;
        usualCombo = gc.textExtent(usualString).x;

        baudratewidth = gc.textExtent(baudrate).x;

        // 30 pixels of padding on top of the text width.
        replaceWidth = gc.textExtent(replaceString).x+30;

        actualwidth = gc.textExtent(actualString).x+20;
        gc.dispose();

        /********************CODE_TIMER_PIECE_CODE_GEN*****************************/
        /********prescaler preperties**********/
        grpPrescalerSetting = new Group(this, SWT.NONE);
        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(InputPositionDectionMessages.textgrpPres);
        // Five columns. The first row holds the operation label and combo plus three empty
        // fillers. The second row holds the clock label and combo, the baud label, the baud text
        // and the actual-value label.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firsttext;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText(InputPositionDectionMessages.textlblOperation);

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcomboOper.widthHint=usualCombo;
        comboOper.setLayoutData(gdcomboOper);

        // These three empty labels fill columns three to five so the clock-source label starts the
        // next row in column one.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        gdlblCkClockSource.widthHint=firsttext;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText(InputPositionDectionMessages.textlblCK);

        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        gdcombock.widthHint=usualCombo;
        combock.setLayoutData(gdcombock);

        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        // Indent and text width follow the zoom factor; with zoomFactor 1.5 the indent is
        // ceil(45.0) = 45 px and the baud text box below is ceil(60.0) = 60 px wide.
        gdlblBaud.horizontalIndent =(int) Math.ceil(zoomFactor * 30d);
        gdlblBaud.widthHint =  baudratewidth;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(InputPositionDectionMessages.textlblbaud);

        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        gdtextBaud.widthHint = (int) Math.ceil(zoomFactor * 40d);
        textBaud.setLayoutData(gdtextBaud);
        textBaud.setText("1");

        lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
        // Only this cell grabs spare horizontal space, so a wider group stretches the actual-value
        // label rather than the combos.
        gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblcsValue.horizontalIndent = (int) Math.ceil(zoomFactor * 20d);
        gdlblcsValue.widthHint = actualwidth;
        lblcsValue.setLayoutData(gdlblcsValue);
        lblcsValue.setText(InputPositionDectionMessages.textlblActual);
        lblcsValue.setForeground(SWTResourceManager.getColor(36));

        /********** Input setting of Taud ************/
        createInputTaud2Group();

        /********** NextGroup: Input Setting ************/
        createGrpInpSetting();
        /********** TAUJ2 port Setting ************/
        createInputTauj23Group();

        /**************add group isr setting*******************************/
        Group grpInputPositionDection = new Group(this, SWT.NONE);
        // The edge group uses two columns: the edge label and combo form the first row, and the
        // generate check box spans both columns of the second row.
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInputPositionDection.setLayoutData(layoutData);

        grpInputPositionDection.setText(InputPositionDectionMessages.textgrpInputint);
        GridLayout glgrpInputPositionDection = new GridLayout(2, false);
        grpInputPositionDection.setLayout(glgrpInputPositionDection);

        lblInputedge = new Label(grpInputPositionDection, SWT.NONE);
        GridData gdlblInputedge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblInputedge.widthHint = firsttext;
        lblInputedge.setLayoutData(gdlblInputedge);
        lblInputedge.setText(InputPositionDectionMessages.textlblInputedge);
        cmbInputEdge = new Combo(grpInputPositionDection, SWT.READ_ONLY);
        GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcmbInputEdge.widthHint=usualCombo;
        cmbInputEdge.setLayoutData(gdcmbInputEdge);
        btnGenerateInt = new Button(grpInputPositionDection, SWT.CHECK);
        GridData gdbtnGenerateInt = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
        // The check box height is scaled too, e.g. ceil(23 × 1.5) = 35 px.
        gdbtnGenerateInt.heightHint = (int) Math.ceil(23d * zoomFactor);
        btnGenerateInt.setLayoutData(gdbtnGenerateInt);
        btnGenerateInt.setText(InputPositionDectionMessages.textchkGINT);

/********************END_CODE_TIMER_PIECE_CODE_GEN*****************************/
        createNoiseSettingGroup();
        // The interrupt group is added last and is the only group whose layout data grabs vertical
        // space, anchored to the top.
        creategrpIntSetting();

    }


    /**
     * Builds a two-column group: an enable check box spanning both columns, then a label and combo
     * row for the sample count and another for the sampling clock. The group width hint is a fixed
     * 877 px.
     */
    protected void createNoiseSettingGroup() {
        grpNoiseSetting = new Group(this, SWT.NONE);
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        layoutData.widthHint = 877;
        grpNoiseSetting.setLayoutData(layoutData);
        grpNoiseSetting.setText(InputPositionDectionMessages.textNoiseFilter);
        GridLayout glgrpNoiseSetting = new GridLayout(2, false);
        grpNoiseSetting.setLayout(glgrpNoiseSetting);

        chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
        GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // With zoomFactor 1.5 this is ceil(532.5) = 533 px.
        gdchkNoiseEnable.widthHint = (int) Math.ceil(zoomFactor * 355d);
        chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
        chkNoiseEnable.setText("Enable digital noise elimination");

        lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
        GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleNum.widthHint = firsttext;
        lblSampleNum.setLayoutData(gdlblSampleNum);
        lblSampleNum.setText("Number of samples");

        cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSampleNum.widthHint = usualCombo;
        cmbSampleNum.setLayoutData(gdcmbSampleNum);

        lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
        GridData gdlblSampleFre = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleFre.widthHint = firsttext;
        lblSampleFre.setLayoutData(gdlblSampleFre);
        lblSampleFre.setText("Sampling clock frequency");

        cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbSamplFre.widthHint = usualCombo;
        cmbSamplFre.setLayoutData(gdcmbSamplFre);
    }


    @Override
    protected void initializeOption() {
        // The adapter result is dereferenced without a check, so the allocatable must supply an
        // IAllocatableOptionSource. Each key below must match an option name in that source
        // exactly.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        /********************CODE_TIMER_PIECE_CODE_GEN*****************************/
        optCountingClock = options.getOption("Prescaler");

        optOperationClock=options.getOption("Operation");

        opReplaceinput=options.getOption("Replaceinput");

        //InputSetting
        createInputSettingIniOpt(options);

        opInputedge= options.getOption("EdgeSelect");
        opGenerates=options.getOption("Generates");
        optBauevalue=options.getOption("Bauevalue");
        // opTAUDTTINSelection is looked up here, while opTAUJTTINselection is filled by
        // createInputSettingIniOpt above.
        opTAUDTTINSelection=options.getOption("Taudselection");

        //NoiseSetting
        opEnableNoiseFilter = options.getOption("Noisefilter");
        opSampleNum = options.getOption("SampleNum");
        opSampleClock = options.getOption("SampleFrequency");

        //IntSetting
        createIntSettingIniOpt(options);

        /********************END_CODE_TIMER_PIECE_CODE_GEN*****************************/

    }

    /**
     * Declare & Connection UI & Model
     */
    @Override
    protected void initializeUI() {
        /********************CODE_TIMER_PIECE_CODE_GEN*****************************/
        //prescaler preperties
        if(optBauevalue!=null){
            // Constructing a binding is enough to link widget and option; the binding objects are
            // not stored in any field.
            new LabelBindingOption(lblBaud, optBauevalue);
            // The Bauevalue item is cast to IDynamicItem, so an item of another type throws
            // ClassCastException here.
            new TextBindingItem(textBaud,(IDynamicItem) optBauevalue.getItem("Bauevalue"));
        }

        if(opInputedge!=null){
            new LabelBindingOption(lblInputedge, opInputedge);
            new ComboBindingOption(cmbInputEdge, opInputedge);
        }

        //Input Settings


        createInputSettingIniUi();

        if(opReplaceinput!=null){
            // The input check box is bound to the option's Enable item rather than to the option
            // itself.
            new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
        }
        if(opTAUJTTINselection!=null){
            new ComboBindingOption(cominput, opTAUJTTINselection);
            new LabelBindingOption(lbltauj, opTAUJTTINselection);
            // lblcomsle is bound to the selection's actual value, replacing its placeholder text.
            new LabelTextBindingToOptionActualValue(lblcomsle, opTAUJTTINselection);
        }
        if(optOperationClock!=null){
            new LabelTextBindingToOptionName(lbloc, optOperationClock);
            new ComboBindingOption(comboOper, optOperationClock);
        }

        if (optCountingClock != null) {
            new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
            new ComboBindingOption(combock, optCountingClock);
            // lblcsValue is bound to the counting clock's actual value, so this single option
            // drives the name label, the combo and the value label.
            new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
        }

        if (opEnableNoiseFilter != null) {
            new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem("Enable"));
        } else {
            // Without a noise filter option the check box is disposed rather than left unbound;
            // the null and isDisposed tests let this branch run even when the box was never
            // created or is already gone.
            if ((chkNoiseEnable != null) && (!chkNoiseEnable.isDisposed())) {
                chkNoiseEnable.dispose();
            }
        }

        if (opSampleNum != null) {
            new LabelBindingOption(lblSampleNum, opSampleNum);
            new ComboBindingOption(cmbSampleNum, opSampleNum);
        }

        if (opSampleNum != null) {
            new LabelBindingOption(lblSampleFre, opSampleClock);
            new ComboBindingOption(cmbSamplFre, opSampleClock);
        }



        // opGenerates is dereferenced without a null check, so the source must resolve Generates
        // to an option or this throws NullPointerException.
        new CheckButtonBindingItem(btnGenerateInt, opGenerates.getItem("Enable"));

        // Interrupt bindings are made last; they need the fields set by createIntSettingIniOpt and
        // the widgets from creategrpIntSetting.
        createIntSettingIniUi();

        /********************END_CODE_TIMER_PIECE_CODE_GEN*****************************/

    }

    @Override
    protected void deinitializeOption() {

    }


    @Override
    protected void deinitializeUI() {

    }


    /********************CODE_TIMER_PIECE_CODE_GEN*****************************/

    protected void createGrpInpSetting() {
        // Builds a three-column group: a label, a left-aligned combo that grabs spare width, and
        // an empty filler label.
        grpInpSetting = new Group(this, SWT.NONE);
        GridLayout grpoutInputSetting = new GridLayout(3, false);
        grpInpSetting.setLayout(grpoutInputSetting);

        GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // With firsttext 150 and zoomFactor 1.5 the width hint is 150 × 5 + ceil(84.0) = 834 px.
        grpInpData.widthHint = firsttext*5+(int)Math.ceil(56d*zoomFactor);
        grpInpSetting.setLayoutData(grpInpData);

        grpInpSetting.setText(InputPositionDectionMessages.textgrpinput);
        lbltaud = new Label(grpInpSetting, SWT.NONE);
        GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbltaud.widthHint = firsttext;
        lbltaud.setLayoutData(gdlbltaud);
        lbltaud.setText("TAUJTTIN2 selection");

        cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
        GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcominputTaud.widthHint = usualCombo;
        cominputTaud.setLayoutData(gdcominputTaud);
        cominputTaud.select(1);

        // The filler completes the third column of the only row.
        new Label(grpInpSetting, SWT.NONE);
    }


    protected void createInputSettingIniOpt(IAllocatableOptionSource options) {
        // The counterpart of createInputSettingIniUi: this fills the field that initializeUI binds
        // to cominput, lbltauj and lblcomsle.
        opTAUJTTINselection = options.getOption("TAUJTTINselection");
    }

    protected void createInputSettingIniUi() {
        // Binds the combo and label created by createGrpInpSetting to the option filled in
        // initializeOption under the Taudselection key.
        if(opTAUDTTINSelection!=null){
            new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
            new LabelBindingOption(lbltaud, opTAUDTTINSelection);
        }
    }



    /**
     * Builds a three-column group: an enable check box spanning all three columns, then a priority
     * label, a combo and an empty filler.
     */
    protected void creategrpIntSetting() {
        Group grpInterruptSetting = new Group(this, SWT.NONE);
        GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
        // The group width follows the zoom factor, e.g. ceil(877 × 1.5) = 1316 px.
        gdgrpInterruptSetting.widthHint = (int) Math.ceil(zoomFactor * 877d);
        grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(InputPositionDectionMessages.textgrpInterrupt);
        GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        cbint = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        gdcbint.widthHint = (int) Math.ceil(313d * zoomFactor);
        cbint.setLayoutData(gdcbint);
        cbint.setText(InputPositionDectionMessages.textchkEnable);
        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = firsttext;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(InputPositionDectionMessages.textlblPriority);
        combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcombopriority.widthHint=usualCombo;
        combopriority.setLayoutData(gdcombopriority);
        new Label(grpInterruptSetting, SWT.NONE);
    }

    protected void createIntSettingIniOpt(IAllocatableOptionSource options) {
        // Both fields are used without null checks in createIntSettingIniUi, so IntPriority and
        // IntEnable must resolve to options.
        optIntCMIPriority = options.getOption("IntPriority");
        optIntCMIEnable = options.getOption("IntEnable");
    }

    protected void createIntSettingIniUi() {
        // The check box is bound to the Enable item of IntEnable, while the priority label and
        // combo are bound to the IntPriority option itself.
        new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
        new LabelBindingOption(lblpriority, optIntCMIPriority);
        new ComboBindingOption(combopriority, optIntCMIPriority);
    }


    /**************end ISR setting******************************************/


    /********** Input setting of Taud  ************/
    protected void  createInputTaud2Group() {
        // A two-column group holding only one check box that spans both columns; the horizontal
        // spacing is scaled, e.g. ceil(30 × 1.5) = 45 px.
        grpInputSetting = new Group(this, SWT.NONE);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        GridLayout glgrpInputSetting = new GridLayout(2, false);
        glgrpInputSetting.horizontalSpacing = (int) Math.ceil(zoomFactor * 30d);
        grpInputSetting.setLayout(glgrpInputSetting);
        grpInputSetting.setLayoutData(gdgrpInputSetting);
        grpInputSetting.setText(InputPositionDectionMessages.textgrpinput);
        cbinput = new Button(grpInputSetting, SWT.CHECK);

        gdCBinput = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        cbinput.setLayoutData(gdCBinput);
        cbinput.setText("Replace input to channel 0 and channel 1");
        cbinput.setLayoutData(gdCBinput);

    }



    protected void createInputTauj23Group() {


        // Builds a three-column group: a label, a combo, and a colored actual-value label that
        // grabs spare width and is indented by ceil(20 × zoomFactor).
        groupInputSetting = new Group(this, SWT.NONE);
        GridLayout ggroupInputSetting = new GridLayout(3, false);
        groupInputSetting.setLayout(ggroupInputSetting);
        GridData gdgroupInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // With zoomFactor 1.5 the width hint is ceil(1585.5) = 1586 px, which is wider than the
        // other groups.
        gdgroupInputSetting.widthHint = (int) Math.ceil(zoomFactor * 1057d);
        groupInputSetting.setLayoutData(gdgroupInputSetting);

        groupInputSetting.setText(InputPositionDectionMessages.textgrpinput);
        lbltauj = new Label(groupInputSetting, SWT.NONE);
        GridData gdlbltauj = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbltauj.widthHint = firsttext;
        lbltauj.setLayoutData(gdlbltauj);
        lbltauj.setText("TAUJTTIN2 selection");

        cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
        GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcominput.widthHint=usualCombo;
        cominput.setLayoutData(gdcominput);

        lblcomsle = new Label(groupInputSetting, SWT.NONE);
        GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblcomsle.horizontalIndent = (int) Math.ceil(zoomFactor * 20d);
        gdlblcomsle.widthHint = replaceWidth;
        lblcomsle.setLayoutData(gdlblcomsle);
        lblcomsle.setForeground(SWTResourceManager.getColor(36));
        // Placeholder text shown before initializeUI binds the label to the selection's actual
        // value.
        lblcomsle.setText("xxx");

    }

}
