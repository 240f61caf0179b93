/*
 * Builds the SWT settings panel for an input interval timer channel as one column of groups:
 * prescaler, input replacement, interval timer, noise filter and interrupt. The constructor
 * creates every widget with default selections and sizes columns from measured sample text.
 * initializeOption then fetches each option by key from the allocatable and registers a listener
 * on the TTIN selection option. initializeUI reads those option fields, so it depends on
 * initializeOption having filled them; it first disposes the widgets whose options are absent, and
 * its later isDisposed checks rely on that step running first. deinitializeOption removes the
 * listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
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

public class InputtimerComposite extends AbstractComposite
{
    /**
     * Holds the interval value; initializeUI binds it to the "IntervalValue" item of the interval
     * value option.
     */
    protected Text          textInterval;

    private Text            textBaud;

    private IOption         optCountingClock;

    private IOption         optIntCMIEnable;

    private IOption         optIntCMIPriority;

    private IOption         optIntervalValue;

    private IOption         optIntervalUnit;

    private IOption         optOperationClock;

    private IOption         optBauevalue;

    /**
     * Whether this option is null, together with optBauevalue and opTAUJTTINselection, decides
     * which input and baud widgets disposeui keeps.
     */
    private IOption         opReplaceinput;

    /**
     * Its active item ("taujrtc", "taujout" or other) decides the text and visibility of lblcomsle
     * in refreshlblcomsle.
     */
    private IOption         opTAUJTTINselection;

    private IOption         opInputedge;

    private IOption         opGenerates;

    private Label           lblBaudValue;

    private Label           lblBaud;

    private Group           grpPrescalerSetting;

    private GridData        gdgrpPrescalerSetting;

    private Label           lbltauj;

    protected Combo         cominput;

    private Button          cbinput;

    private Group           grpInputSetting;

    private GridData        gdgrpInputSetting;

    private GridData        gdlblBaud;

    private GridData        gdtextBaud;

    private GridData        gdlblBaudValue;

    private Label           lbloc;

    protected Combo         comboOper;

    private Label           lblCkClockSource;

    protected Combo         combock;

    private Label           lblIntervalTime;

    private Label           lblInputEdge;

    protected Combo         comboinput;

    private Button          cbgenerates;

    private Button          cbint;

    private Label           lblpriority;

    protected Combo         combopriority;

    private Label           lblinterval;

    private Combo           combointerval;

    protected Group         groupnoise;

    protected Label         lblnumos;

    protected Combo         cmbnumos;

    protected Label         lblscf;

    protected Combo         cmbscf;

    private IOption         opcmbnumos;

    private IOption         opcmbscf;

    protected IOptionSelectionListener optCKSelectionChanged;

    protected SelectionAdapter ckSelectionListener;

    protected IOptionSelectionListener optReplaceinputSelectionChanged;

    protected SelectionAdapter replaceinputSelectionListener;

    // Kept so the same instance can be removed again
    private IOptionSelectionListener ttinSelectionListener;

    private Label           lblcomsle;

    private Group           groupInputSetting;

    /**
     * These sample strings are only measured in the constructor to size columns and are never
     * shown; each resulting width is the text extent plus a fixed padding.
     */
    private String          lbltextwidth = "Master channel select           ";
    private String          cmbtwidth    = "HighSide MOSFET control for channel AA ";
    private String          taujinputw   = "RTCA0OUT (Real-time clock 1-Hz output) ";
    private String          baudwidth    = "0x10000";
    private String          replaceString = Messages.textlblrtc;

    /**
     * These defaults are overwritten by the measured widths in the constructor.
     */
    private int             firstColWidth = 300;
    private int             comboItemWidth = 120;
    private int             textBaudWidth = 120;
    private int             cmbtaujiWidth = 120;
    /**
     * Has no default and is set only from the measured width of replaceString.
     */
    private int                replaceWidth;

    public InputtimerComposite(Composite parent, int style)
    {
        super(parent, style);

        // For example, if lbltextwidth measures 200 px, firstColWidth becomes 225 and every
        // first-column label uses that width hint, so the groups' labels line up.
        GC gc = new GC(parent);
        this.firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        this.comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        this.textBaudWidth = gc.textExtent(baudwidth).x + 10;
        this.cmbtaujiWidth = gc.textExtent(taujinputw).x + 30;
        this.replaceWidth = gc.textExtent(replaceString).x + 30;
        // The GC holds a native resource, so it is released once measuring is done.
        gc.dispose();

        setLayout(new GridLayout(1, false));

        grpPrescalerSetting = new Group(this, SWT.NONE);
        this.gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 1000;
        grpPrescalerSetting.setLayoutData(this.gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(Messages.textgrpPres);
        // Row one holds the operation clock label and combo, then three empty labels fill the
        // remaining cells. Row two holds the CK label, its combo, and the baud label, text and
        // actual value label, filling all five cells.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText(Messages.textlblOperation);

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);
        comboOper.setItems(new String[]
        { Messages.textcmbClock });
        comboOper.select(0);

        // Without these fillers the clock source label would land on the first row instead of
        // starting row two.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText(Messages.textlblCK);

        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);
        combock.setItems(new String[]
        { Messages.textcmbCk0, Messages.textcmbCk1, Messages.textcmbCk2, Messages.textcmbCk3,
                Messages.textcmbCk4, Messages.textcmbCk5, Messages.textcmbCk6, Messages.textcmbCk7,
                Messages.textcmbCk8, Messages.textcmbCk9, Messages.textcmbCk10, Messages.textcmbCk11,
                Messages.textcmbCk12, Messages.textcmbCk13, Messages.textcmbCk14, Messages.textcmbCk15 });
        // Index 15 is the last of the sixteen CK entries.
        combock.select(15);

        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblBaud.horizontalIndent = 20;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(Messages.textlblbaud);
        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextBaud.widthHint = this.textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        // Default divider text until the binding in initializeUI takes over.
        textBaud.setText("1");

        lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblBaudValue.horizontalIndent = 25;
        gdlblBaudValue.widthHint = 312;
        lblBaudValue.setLayoutData(gdlblBaudValue);
        lblBaudValue.setText(Messages.textlblActual);
        lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

        //        Intervaltimer input start
        this.grpInputSetting = new Group(this, SWT.NONE);
        grpInputSetting.setText(Messages.textgrpinput);
        GridLayout glgrpInputSetting = new GridLayout(1, false);
        grpInputSetting.setLayout(glgrpInputSetting);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInputSetting.widthHint = 877;
        grpInputSetting.setLayoutData(gdgrpInputSetting);

        cbinput = new Button(grpInputSetting, SWT.CHECK);
        cbinput.setText(Messages.textlblCBinput);

        groupInputSetting = new Group(this, SWT.NONE);
        groupInputSetting.setLayout(new GridLayout(3, false));
        groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        groupInputSetting.setText(Messages.textgrpinput);

        lbltauj = new Label(groupInputSetting, SWT.NONE);
        GridData gdlbltauj = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbltauj.widthHint = firstColWidth;
        lbltauj.setLayoutData(gdlbltauj);
        lbltauj.setText(Messages.textlbltauj);

        cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
        GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcominput.widthHint = cmbtaujiWidth;
        cominput.setLayoutData(gdcominput);
        cominput.select(1);

        // Shows the resolved input source text next to the selection combo. It is sized from
        // replaceString, and refreshlblcomsle rewrites and hides or shows it.
        lblcomsle = new Label(groupInputSetting, SWT.NONE);
        GridData gdlblcomsle = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblcomsle.widthHint = replaceWidth;
        lblcomsle.setLayoutData(gdlblcomsle);
        lblcomsle.setForeground(SWTResourceManager.getColor(36));
        lblcomsle.setText(Messages.textlblrtc);

        // The four columns hold the interval label, value text, unit combo and actual value label.
        // The next row has the edge label and combo plus two fillers, and the last row has the
        // generate checkbox spanning three cells plus one filler.
        Group grpInputIntervalTimer = new Group(this, SWT.NONE);
        grpInputIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputIntervalTimer.setText(Messages.textgrpInputint);
        GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
        grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

        lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
        GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblIntervalTime.widthHint = firstColWidth;
        lblIntervalTime.setLayoutData(gdlblIntervalTime);
        lblIntervalTime.setText(Messages.textlblIntervaltime);

        textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
        GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Fixed width for the interval value, unlike the measured widths used elsewhere.
        gdtextInterval.widthHint = 60;
        textInterval.setLayoutData(gdtextInterval);
        textInterval.setText("10000");

        combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
        GridData gdcombointerval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombointerval.horizontalIndent = 25;
        combointerval.setLayoutData(gdcombointerval);
        combointerval.setItems(new String[]
        { Messages.textcmbITms, Messages.textcmbITus, Messages.textcmbITns });
        combointerval.select(0);

        lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
        GridData gdlblinterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblinterval.widthHint = 355;
        lblinterval.setLayoutData(gdlblinterval);
        lblinterval.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        lblinterval.setText(Messages.textlblActualvalue);

        lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
        lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblInputEdge.setText(Messages.textlblInputedge);

        comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcomboinput.widthHint = this.comboItemWidth;
        comboinput.setLayoutData(gdcomboinput);
        comboinput.setItems(new String[]
        { Messages.textcmbIefe, Messages.textcmbIere, Messages.textcmbIebe });
        comboinput.select(0);

        new Label(grpInputIntervalTimer, SWT.NONE);
        new Label(grpInputIntervalTimer, SWT.NONE);

        cbgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
        cbgenerates.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cbgenerates.setText(Messages.textchkGINT);

        new Label(grpInputIntervalTimer, SWT.NONE);

        // The two columns hold the sample count label and combo, then the sampling clock label and
        // combo. disposeui removes the whole group when the "numos" option is absent.
        groupnoise = new Group(this, SWT.NONE);
        groupnoise.setLayout(new GridLayout(2, false));
        GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgroupnoise.widthHint = this.comboItemWidth * 3;
        groupnoise.setLayoutData(gdgroupnoise);
        groupnoise.setText(Messages.textgroupnoise);

        lblnumos = new Label(groupnoise, SWT.NONE);
        GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblnumos.widthHint = firstColWidth;
        lblnumos.setLayoutData(gdlblnumos);
        lblnumos.setText(Messages.textlblnumos);

        cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
        GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbnumos.widthHint = comboItemWidth;
        cmbnumos.setLayoutData(gdcmbnumos);

        lblscf = new Label(groupnoise, SWT.NONE);
        lblscf.setText(Messages.textlblscf);

        cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
        GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbscf.widthHint = comboItemWidth;
        cmbscf.setLayoutData(gdcmbscf);

        // The three columns let the enable checkbox span the full row above the priority label,
        // combo and a trailing filler.
        Group grpInterruptSetting = new Group(this, SWT.NONE);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(Messages.textgrpInterrupt);
        GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);

        cbint = new Button(grpInterruptSetting, SWT.CHECK);
        // Interrupts start enabled and priority starts at index 15, the last of the sixteen
        // entries.
        cbint.setSelection(true);
        cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cbint.setText(Messages.textchkEnable);

        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = firstColWidth;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(Messages.textlblPriority);

        combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombopriority.widthHint = comboItemWidth;
        combopriority.setLayoutData(gdcombopriority);
        combopriority.setItems(new String[]
        { Messages.textlblPriority0, Messages.textlblPriority1, Messages.textlblPriority2,
                Messages.textlblPriority3, Messages.textlblPriority4, Messages.textlblPriority5,
                Messages.textlblPriority6, Messages.textlblPriority7, Messages.textlblPriority8,
                Messages.textlblPriority9, Messages.textlblPriority10, Messages.textlblPriority11,
                Messages.textlblPriority12, Messages.textlblPriority13, Messages.textlblPriority14,
                Messages.textlblPriority15 });
        combopriority.select(15);
        new Label(grpInterruptSetting, SWT.NONE);

    }

    @Override
    protected void initializeOption()
    {

        // The null checks in disposeui and in the listener methods treat a key that yields null as
        // an option this channel lacks.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optCountingClock = options.getOption("Prescaler");
        optIntCMIEnable = options.getOption("IntEnable");
        optOperationClock = options.getOption("Operation");
        optIntervalUnit = options.getOption("IntervalUnit");
        opReplaceinput = options.getOption("Replaceinput");
        opTAUJTTINselection = options.getOption("TAUJTTINselection");
        opInputedge = options.getOption("EdgeSelect");
        opGenerates = options.getOption("Generates");
        optIntCMIPriority = options.getOption("IntPriority");
        optBauevalue = options.getOption("Bauevalue");
        optIntervalValue = options.getOption("IntervalValue");
        // Only the TTIN selection option gets a listener, so the order relative to the two noise
        // filter lookups below does not matter.
        optionaddSelectionListener();

        opcmbnumos = options.getOption("numos");
        opcmbscf = options.getOption("sampling");

    } // end of initializeOption()

    /**
     * Registers only when the TTIN option exists. The instance is stored so
     * optionremoveSelectionListener can detach exactly this listener.
     */
    protected void optionaddSelectionListener()
    {
        if (opTAUJTTINselection != null)
        {
            ttinSelectionListener = new OptseleSelectionListener();
            opTAUJTTINselection.addSelectionListener(ttinSelectionListener);
        }
    }

    /**
     * Keeps lblcomsle in step with the TTIN selection. The cominput check avoids touching
     * lblcomsle after disposeui has removed the selection widgets, since cominput and lblcomsle
     * are disposed together in every branch.
     */
    private class OptseleSelectionListener implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (!cominput.isDisposed())
            {
                refreshlblcomsle();
            }
        }
    }

    /**
     * Builds the source text from message templates and the allocatable's channel strings. For
     * example, with Level0 "1" and Level1 "3", "taujout" replaces #n with 2 and #m with 3, while
     * "taujrtc" only replaces #m with 3. Any other selection hides the label.
     */
    private void refreshlblcomsle()
    {
        int unitnum;
        // Parsed before the branch, so it runs on every call. A Level0 channel that is not a
        // decimal integer throws NumberFormatException here, even when the rtc branch would not
        // use the value.
        unitnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0)) + 1;
        if (opTAUJTTINselection.isActive("taujrtc"))
        {
            lblcomsle.setVisible(true);

            lblcomsle.setText(Messages.textlblrtc.replace("#m",
                    getAllocatable().getChannel(ChannelLevel.Level1)));
        }
        else if (opTAUJTTINselection.isActive("taujout"))
        {
            lblcomsle.setVisible(true);
            lblcomsle.setText(Messages.textlbltauj.replace("#n", Integer.toString(unitnum)).replace(
                    "#m", getAllocatable().getChannel(ChannelLevel.Level1)));
        }
        else
        {
            lblcomsle.setVisible(false);
        }
    }

    /**
     * Disposing a Group also disposes its children. The branches work as follows. If replace-input
     * exists without a baud option, the baud widgets and the selection group go and the checkbox
     * group stays. If replace-input exists with a baud option, only the selection group goes. If
     * there is no replace-input option but a TTIN option, only the checkbox group goes. If neither
     * exists, both input groups go.
     */
    protected void disposeui()
    {
        if (opReplaceinput != null && optBauevalue == null)
        {
            // The baud label and text sit in the prescaler group, which stays, so they are
            // disposed one by one rather than through a parent group.
            lblBaud.dispose();
            textBaud.dispose();
            lbltauj.dispose();
            cominput.dispose();
            lblcomsle.dispose();
            groupInputSetting.dispose();
        }
        else if (opReplaceinput != null)
        {
            lbltauj.dispose();
            cominput.dispose();
            lblcomsle.dispose();
            groupInputSetting.dispose();
        }
        else if (opTAUJTTINselection != null)
        {
            cbinput.dispose();
            grpInputSetting.dispose();
        }
        else
        {
            grpInputSetting.dispose();
            groupInputSetting.dispose();
        }
        if (opcmbnumos == null)
        {
            groupnoise.dispose();
        }
    }

    /**
     * Must start with disposeui, because every isDisposed check below tells which branch it took.
     */
    @Override
    protected void initializeUI()
    {

        disposeui();

        new LabelTextBindingToOptionName(lbloc, optOperationClock);
        new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
        new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
        new ComboBindingOption(combointerval, optIntervalUnit);

        if (!lblBaud.isDisposed())
        {
            new LabelBindingOption(lblBaud, optBauevalue);
        }

        new LabelBindingOption(lblInputEdge, opInputedge);
        new ComboBindingOption(comboinput, opInputedge);

        // cbinput survives only in the branches where opReplaceinput is non-null, so getItem here
        // has an option to call on.
        if (!cbinput.isDisposed())
        {
            new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
        }
        // cominput survives only when there is no replace-input option and the TTIN option exists.
        // The label starts hidden, and refreshlblcomsle further down shows it according to the
        // current selection.
        if (!cominput.isDisposed())
        {
            lblcomsle.setVisible(false);
            new LabelBindingOption(lbltauj, opTAUJTTINselection);
            new ComboBindingOption(cominput, opTAUJTTINselection);
        }

        new ComboBindingOption(comboOper, optOperationClock);
        new ComboBindingOption(combock, optCountingClock);

        // These calls have no null check, so the "Generates" and "IntEnable" options must exist
        // for every channel this panel serves.
        new CheckButtonBindingItem(cbgenerates, opGenerates.getItem("Enable"));

        new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
        new LabelBindingOption(lblpriority, optIntCMIPriority);
        new ComboBindingOption(combopriority, optIntCMIPriority);

        // The item must be an IDynamicItem, or this cast throws ClassCastException.
        new TextBindingItem(textInterval,
                (IDynamicItem) optIntervalValue.getItem("IntervalValue"));
        new LabelTextBindingToItemActualValue(lblinterval, optIntervalValue.getItem("IntervalValue"));

        // textBaud is disposed only in the branch where the replace-input option exists and
        // optBauevalue is null.
        if (!textBaud.isDisposed())
        {
            new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
        }
        // The blue actual value label in the prescaler row follows the counting clock option, not
        // the baud text.
        new LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock);

        // Runs after the combo binding, so the label reflects the selection that is active when
        // the UI opens.
        if (!cominput.isDisposed())
        {
            refreshlblcomsle();
        }

        new LabelBindingOption(lblnumos, opcmbnumos);
        new ComboBindingOption(cmbnumos, opcmbnumos);

        new LabelBindingOption(lblscf, opcmbscf);
        new ComboBindingOption(cmbscf, opcmbscf);

    }

    @Override
    protected void deinitializeUI()
    {

    }

    /**
     * Detaching the listener stops it from firing into this composite after the options are
     * released.
     */
    @Override
    protected void deinitializeOption()
    {
        optionremoveSelectionListener();
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    protected void optionremoveSelectionListener()
    {
        if (opTAUJTTINselection != null && ttinSelectionListener != null)
        {
            opTAUJTTINselection.removeSelectionListener(ttinSelectionListener);
            ttinSelectionListener = null;
        }
    }
}
