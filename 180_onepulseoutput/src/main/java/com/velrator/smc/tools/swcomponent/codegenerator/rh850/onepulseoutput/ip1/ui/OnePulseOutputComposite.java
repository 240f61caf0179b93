/*
 * Builds the SWT settings panel for a one-pulse output component and binds each widget to a
 * configuration option of its allocatable. The constructor only creates and lays out groups of
 * labels, combos, text boxes and check boxes, sizing columns from text measured in the parent's
 * font. initializeOption then looks up the options by key, and initializeUI wires widgets to them
 * through binding objects, so it needs the option fields filled first. initializeUI begins by
 * disposing the baud and output-level widgets when the allocatable id contains TAUB, and its later
 * bindings test isDisposed to skip those widgets. It ends by disposing the input-setting group
 * when no Replaceinput option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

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

public class OnePulseOutputComposite extends AbstractComposite {
    private Text textBaud;    

    /**
     * Option handles stay null until initializeOption fills them; initializeUI dereferences most
     * of them with no null check, so only opReplaceinput may be missing.
     */
    private IOption optCountingClock, optIntCMIEnable, optIntCMIPriority, optIntervalValue, optIntervalUnit;
    private IOption optOperationClock,optBauevalue,opReplaceinput,opInputedge, opOutputlevel;
    
    private Label lblBaudValue;

    private Label lblBaud;
    private Group grpPrescalerSetting;
    private GridData gdgrpPrescalerSetting;
    private Button cbinput;
    private Group grpInputSetting;
    private GridData gdgrpInputSetting;
    private GridData gdlblBaud;
    private GridData gdtextBaud;
    private GridData gdlblBaudValue;
    private Label lbloc;
    private Combo comboOper;
    private Label lblCkClockSource;
    private Combo combock;
    private Label lblPulselwidth;
    private Label lblInputEdge;
    private Combo comboinput;
    private Button cbint;
    private Label lblpriority;
    private Combo combopriority;
    private Combo combooutputlevel;
    private Label lblOutputlevel;
    private Text textPulselwidth;
    
	protected Label lblnumos;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;
	protected Group groupnoise;
	protected IOption opcmbnumos,opcmbscf;
	
	protected IOptionSelectionListener optCKSelectionChanged;
	protected SelectionAdapter ckSelectionListener;
	
	protected IOptionSelectionListener optReplaceinputSelectionChanged;
	protected SelectionAdapter replaceinputSelectionListener;

	private Combo comboPulselwidth;

	private Label lblacPulselwidth;

	private Group outputsgroup;
	
    /** Dynamic Labels' Width */
    // 添加动态字符串保存Label最大宽度：前标签的最大宽度
    protected String lbltextwidth   = "Master channel select           ";
    protected String cmbtwidth      = "HighSide MOSFET control for channel AA ";
    protected String taujinputw     = "RTCA0OUT (Real-time clock 1-Hz output) ";
    // 赋值前标签的控件宽度
    protected int firstColWidth     = 300;
    /**
     * Pixel defaults that the constructor overwrites with measured widths, so these numbers only
     * matter before construction finishes.
     */
    protected int comboItemWidth    = 120;
    protected int textBaudWidth     = 120;
    protected int cmbtaujiWidth     = 120;
    // 赋初始值
    protected String  baudwidth     = "0x10000";

// *****************************************************************
// 构造函数
// *****************************************************************
    public OnePulseOutputComposite(Composite parent, int style) {
        // The parent is passed up first; the GC below measures text on the parent, so its font
        // sets every width.
        super(parent, style);
        
        // 计算文字在指定字体的宽度,和前标签的边框距离
        GC gc = new GC(parent);
        // Each width is the pixel width of its sample string plus a margin. For example, if
        // lbltextwidth measures 200 px, firstColWidth becomes 225; if baudwidth measures 50 px,
        // textBaudWidth becomes 60.
        firstColWidth = gc.textExtent(this.lbltextwidth).x + 25;        
        comboItemWidth   = gc.textExtent(this.cmbtwidth).x + 20;
        textBaudWidth = gc.textExtent(this.baudwidth).x + 10;  
        cmbtaujiWidth = gc.textExtent(this.taujinputw).x + 10;
        // The GC holds a native graphics resource, so it is released as soon as measuring is done.
        gc.dispose();      
        
        // One column stacks the groups vertically in the order they are created below.
        setLayout(new GridLayout(1, false));

        
        grpPrescalerSetting = new Group(this, SWT.NONE);

        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 1000;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(Messages.textgrpPres);      

        // Five columns: the operation row uses two cells and pads the other three with empty
        // labels. The clock row fills all five with the label, combo, baud label, baud text and
        // actual-value label.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        
        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = this.firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText(Messages.textlblOperation);

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);
        
        
        // These three empty labels fill the rest of the operation row so the clock-source label
        // starts a new row; removing one would shift every later cell.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        
        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = this.firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText(Messages.textlblCK);

        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = this.comboItemWidth;
        combock.setLayoutData(gdcombock);
        
        
        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The indent separates the baud label from the clock combo in the same row; no widthHint
        // is set, so it takes its text's natural width.
        gdlblBaud.horizontalIndent = 25;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(Messages.textlblbaud);

        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextBaud.widthHint = this.textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        textBaud.setText("1");
                
        lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
        // This is the only cell in the row that grabs spare horizontal space, so it absorbs any
        // extra group width. initializeUI binds it to the counting-clock option's actual value.
        gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblBaudValue.horizontalIndent = 25;
        gdlblBaudValue.widthHint = 500;
        lblBaudValue.setLayoutData(gdlblBaudValue);
        lblBaudValue.setText(Messages.textlblActual);
        lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

        
        grpInputSetting = new Group(this, SWT.NONE);
        grpInputSetting.setText(Messages.textgrpinput);
        // A single cell holds the check box. The whole group is disposed in initializeUI when
        // Replaceinput is absent.
        GridLayout glgrpInputSetting = new GridLayout(1, false);
        grpInputSetting.setLayout(glgrpInputSetting);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdgrpInputSetting.widthHint = 548;
        grpInputSetting.setLayoutData(gdgrpInputSetting);
        
        cbinput = new Button(grpInputSetting, SWT.CHECK);
        cbinput.setText(Messages.textlblCBinput);
        
        Group grpInputIntervalTimer = new Group(this, SWT.NONE);
        GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInputIntervalTimer.widthHint = 877;
        grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
        grpInputIntervalTimer.setText(Messages.textgrpInputint);

        
        // Four columns: the input-edge label and combo plus two empty fillers, then the interval
        // label, value text, unit combo and actual-value label on the next row.
        GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
        grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
        
        lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
        lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER , false, false, 1, 1));
        lblInputEdge.setText(Messages.textlblInputedge);
        
        comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER , false, false, 1, 1);
        gdcomboinput.widthHint = this.comboItemWidth;
        comboinput.setLayoutData(gdcomboinput);
        
        // Fillers finish the edge row so the interval label begins the second row.
        new Label(grpInputIntervalTimer, SWT.NONE);
        new Label(grpInputIntervalTimer, SWT.NONE);
                       
        lblPulselwidth = new Label(grpInputIntervalTimer, SWT.NONE);
        GridData gdlblPulselwidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblPulselwidth.widthHint = this.firstColWidth;
        lblPulselwidth.setLayoutData(gdlblPulselwidth);
        lblPulselwidth.setText(Messages.textlblIntervaltime);
        
        textPulselwidth = new Text(grpInputIntervalTimer, SWT.BORDER);
        GridData gdtextPulselwidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextPulselwidth.widthHint = 60;
        textPulselwidth.setLayoutData(gdtextPulselwidth);
        // Starts as 10000 before initializeUI binds the text to the IntervalValue item.
        textPulselwidth.setText("10000");
        
        comboPulselwidth = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
        GridData gdcomboPulselwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcomboPulselwidth.horizontalIndent = 25;
        comboPulselwidth.setLayoutData(gdcomboPulselwidth);
        // The unit list starts with a single selected entry; initializeUI then binds the combo to
        // the IntervalUnit option.
        comboPulselwidth.setItems(new String[] {"ms"});
        comboPulselwidth.select(0); 
        
        lblacPulselwidth = new Label(grpInputIntervalTimer, SWT.NONE);
        GridData gdlblacPulselwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblacPulselwidth.widthHint = 500;
        lblacPulselwidth.setLayoutData(gdlblacPulselwidth);
        lblacPulselwidth.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        lblacPulselwidth.setText(Messages.textlblActualvalue); 
        
        outputsgroup = new Group(this,SWT.NONE);
        // Two columns hold the output-level label and combo. For TAUB allocatables the whole group
        // is disposed, and initializeUI skips its bindings.
        GridLayout gloutputsgroup = new GridLayout(2,false);
        outputsgroup.setLayout(gloutputsgroup);
        GridData gdoutputsgroup = new GridData(SWT.FILL,SWT.FILL,false,false,1,1);
        gdoutputsgroup.widthHint=626;
        outputsgroup.setLayoutData(gdoutputsgroup);
        outputsgroup.setText(Messages.outputsettinggrouptext);
        
        lblOutputlevel = new Label(outputsgroup,SWT.NONE);
        GridData gdlblOutputlevel = new GridData(SWT.RIGHT,SWT.CENTER,false,false,1,1);
        gdlblOutputlevel.widthHint = this.firstColWidth;
        lblOutputlevel.setLayoutData(gdlblOutputlevel);
        lblOutputlevel.setText(Messages.lbloutputtext);
        
        combooutputlevel = new Combo(outputsgroup,SWT.READ_ONLY);
        GridData gdcombooutputlevel = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdcombooutputlevel.widthHint = this.comboItemWidth;
        combooutputlevel.setLayoutData(gdcombooutputlevel);
        
		groupnoise = new Group(this,SWT.NONE);
		groupnoise.setLayout(new GridLayout(2,false));
		GridData gdgroupnoise = new GridData(SWT.FILL,SWT.FILL, true,false,1,1);
		// The width scales with the measured combo width: three combo widths, so it follows the
		// font like the other columns.
		gdgroupnoise.widthHint = this.comboItemWidth * 3;
		groupnoise.setLayoutData(gdgroupnoise);
		groupnoise.setText(Messages.textgroupnoise);

		lblnumos = new Label(groupnoise,SWT.NONE);
		GridData gdlblnumos = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblnumos.widthHint = this.firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);
		lblnumos.setText(Messages.textlblnumos);
        
		cmbnumos = new Combo(groupnoise,SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbnumos.widthHint = this.comboItemWidth;
		cmbnumos.setLayoutData(gdcmbnumos);

		// No layout data is set, so this label keeps its natural text width in the first column.
		lblscf = new Label(groupnoise, SWT.NONE);
		lblscf.setText(Messages.textlblscf);
        
		cmbscf = new Combo(groupnoise,SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcmbscf.widthHint = this.comboItemWidth;
		cmbscf.setLayoutData(gdcmbscf);

        Group grpInterruptSetting = new Group(this, SWT.NONE);
        GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInterruptSetting.widthHint = 877;
        grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(Messages.textgrpInterrupt);

        // Three columns: the enable check box spans all three, then the priority label, combo and
        // one empty filler label.
        GridLayout glgrpInterruptSetting = new GridLayout(3,false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);

        cbint = new Button(grpInterruptSetting, SWT.CHECK);
        // Starts checked before initializeUI binds it to the Enable item of the IntEnable option.
        cbint.setSelection(true);
        cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cbint.setText(Messages.textchkEnable);
        
        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = this.firstColWidth;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(Messages.textlblPriority);

        combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombopriority.widthHint = this.comboItemWidth;
        combopriority.setLayoutData(gdcombopriority);
        
		new Label(grpInterruptSetting, SWT.NONE);
    }

// *****************************************************************
// 初始化IOption和Items
// *****************************************************************
    protected void initializeOption() {
        // Every option is fetched by its string key through the allocatable's option-source
        // adapter. Only the Replaceinput result is tested for null later; all others are used
        // directly.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        // Operation Setting的一些参数
        optCountingClock = options.getOption("Prescaler");
        optIntCMIEnable = options.getOption("IntEnable");
        optOperationClock = options.getOption("Operation");
        optIntervalUnit = options.getOption("IntervalUnit");
        opReplaceinput = options.getOption("Replaceinput");
        opInputedge = options.getOption("EdgeSelect");
        opOutputlevel = options.getOption("Outputlevel");
        // Interrupt的一些参数
        optIntCMIPriority = options.getOption("IntPriority");
        // Baud和Pulse Width的一些参数
        optBauevalue = options.getOption("Bauevalue");
        optIntervalValue = options.getOption("IntervalValue");
        // Noise Filter的一些参数
        opcmbnumos = options.getOption("numos");
        opcmbscf = options.getOption("sampling");
    }
    
    
// *****************************************************************
// 接口函数
// *****************************************************************
    protected void disposeui(){
        // The id decides the variant. When it contains TAUB, the baud label, baud text and
        // output-level group are disposed so those settings never show. lblBaudValue is kept.
        String tauname = getAllocatable().getId();
        // 判断是否TAUB并移除与其相关的接口
        if(tauname.contains("TAUB")){
            lblBaud.dispose();
            textBaud.dispose();
            outputsgroup.dispose();
        }
    }
    
    protected void initializeUI() {
        
        // Runs before any binding because the isDisposed checks below depend on which widgets this
        // call removed.
        disposeui();

        // Option names become the text of these labels, so the placeholder texts set in the
        // constructor are only seen before this point.
        new LabelTextBindingToOptionName(lbloc, optOperationClock);
        new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
        new LabelTextBindingToOptionName(lblPulselwidth, optIntervalValue);
        new ComboBindingOption(comboPulselwidth,optIntervalUnit);
       
        // lblBaud is gone for TAUB allocatables, and binding a disposed widget must be avoided.
        if(!lblBaud.isDisposed()){
            new LabelBindingOption(lblBaud,optBauevalue);
        }
        
        new LabelBindingOption(lblInputEdge,opInputedge);
        new ComboBindingOption(comboinput,opInputedge);
        // Replaceinput is optional. Without it the check box stays unbound, and its group is
        // disposed further down.
        if(null != opReplaceinput){
            new CheckButtonBindingItem(cbinput,opReplaceinput.getItem("Enable"));
        }

        // Both output-level widgets live in outputsgroup, so one check on the group covers them.
        if(!outputsgroup.isDisposed()){
            new LabelBindingOption(lblOutputlevel,opOutputlevel);
            new ComboBindingOption(combooutputlevel,opOutputlevel);
        }
        new ComboBindingOption(comboOper, optOperationClock);
        new ComboBindingOption(combock, optCountingClock);

        // Binds the check box to the Enable item of the interrupt option; optIntCMIEnable must be
        // non-null here.
        new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
        new LabelBindingOption(lblpriority, optIntCMIPriority);
        new ComboBindingOption(combopriority, optIntCMIPriority);
        
        // two textbox
        if(!textBaud.isDisposed()){
            // The item is cast to IDynamicItem for TextBindingItem. An item of another type would
            // throw ClassCastException at this point.
            new TextBindingItem(textBaud,
                    (IDynamicItem)optBauevalue.getItem("Bauevalue"));
        }
        new TextBindingItem(textPulselwidth,
                (IDynamicItem)optIntervalValue.getItem("IntervalValue"));
                      
        // The blue label beside the interval unit shows the actual value of the IntervalValue
        // item.
        new LabelTextBindingToItemActualValue(lblacPulselwidth,optIntervalValue.getItem("IntervalValue"));
        // The blue label in the clock row follows the counting-clock option, not the baud text. It
        // is bound even for TAUB, where the baud widgets are already disposed.
        new LabelTextBindingToOptionActualValue(lblBaudValue,
                optCountingClock);
        // With no Replaceinput option, the input-setting group and its unbound check box are
        // removed from the panel after all other bindings are made.
        if(null == opReplaceinput){
            grpInputSetting.dispose();
        }
        
		// The noise-filter label and combo are bound with no null check, so the numos and sampling
		// options must exist.
		new LabelBindingOption(lblnumos,opcmbnumos);
		new ComboBindingOption(cmbnumos,opcmbnumos);
        
		new LabelBindingOption(lblscf,opcmbscf);
		new ComboBindingOption(cmbscf,opcmbscf);
    }

    protected void deinitializeOption() {
 
    }

    protected void deinitializeUI() {
        
    }

    
}
