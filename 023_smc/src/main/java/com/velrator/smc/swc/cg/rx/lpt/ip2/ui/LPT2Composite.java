/*
 * Settings page for this LPT variant, made of three SWT groups: compare match, output and
 * interrupt. initializeOptions caches options and items looked up by id. initializeUIs then binds
 * each widget to its option or item, so initializeOptions has to run first or the bindings see
 * null fields. Column widths come from caculatorWidth, which must run before optionsSetting
 * because every widthHint reads firstColWidth and secondColWidth.
 */
package com.velrator.smc.swc.cg.rx.lpt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui.LPT1BComposite;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class LPT2Composite extends LPT1BComposite {

    //-----------------------------------------------------------------------
    // Widgets
    //-----------------------------------------------------------------------
    protected Text txtCompareValue1;

    //-----------------------------------------------------------------------
    // Check Buttons
    //-----------------------------------------------------------------------
    protected Button btnEnCMP;
    
    /**
     * Check box bound to the "Enable" item of enablecomparevalue1.
     */
    protected Button btnEnCMP1;
    
    /**
     * Check box bound to the "Enable" item of enablelptoutput, which the compare value calculator
     * also reads.
     */
    protected Button btnEnLPTO;
    
    /**
     * Check box bound to the "Enable" item of enablecomparematch1interrupt.
     */
    protected Button btnEnLPTCM1;
    
    //-----------------------------------------------------------------------
    // Combos
    //-----------------------------------------------------------------------
    protected Combo cmbLPTOutput;

    /**
     * Read-only combo bound to the whole IntLPTCM1Priority option, whose selected id AbstractLPT2
     * turns into the priority tag.
     */
    protected Combo cmbLPTCM1Int;

    //-----------------------------------------------------------------------
    // Groups
    //-----------------------------------------------------------------------
    
    protected Group grpLPTOutputSetting;

    /**
     * Three-column group holding the interrupt enable check box and the priority combo.
     */
    protected Group grpInterruptSetting;

    //-----------------------------------------------------------------------
    // Options Internal
    //-----------------------------------------------------------------------
    protected IOption optEnCMP;
    /**
     * This field and the ones below are set only in initializeOptions and read in initializeUIs.
     */
    protected IOption optEnCMP1;
    protected IOption optEnLPTO;
    protected IOption optLPTOutput;
    protected IOption optEnLPTCM1;
    protected IOption optCbLPTCM1;
    /**
     * Editable item for compare value 1, taken from the option's current selection rather than
     * looked up by item id.
     */
    protected IDynamicItem optCompareValue1;


    /**
     * Create the composite.
     * 
     * @param parent
     *            the parent of the composite.
     * @param style
     *            the style of the composite.
     */
    public LPT2Composite(Composite parent, int style) {
        // The base constructor is relied on to drive the measurement, layout and binding steps
        // overridden below.
        super(parent, style);
    }

    /**
     * Labels width
     */
    @Override
    protected void caculatorWidth(GC gc) {
        // The column widths are measured from the compare value 0 and PWM output labels.
        firstColWidthStr = Messages.LPT_CompareValue0;
        secondColWidthStr = Messages.LPT_PWMOutput;
        // The first column gets 20 px of padding and the second loses 32 px. For example, if the
        // first label measures 100 px, firstColWidth is 120.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 20; 
        secondColWidth = gc.textExtent(secondColWidthStr).x - 32;
    }

    //-----------------------------------------------------------------------
    // Protected methods
    //-----------------------------------------------------------------------
    /**
     * Create the UI options.
     */
    @Override
    protected void optionsSetting() {
        {//Group Compare Match Setting
            // Four-column grid. Row one holds the cycle label, cycle text, unit combo and
            // actual-value label. Later rows span two columns for text fields and end with an
            // empty filler label.
            grpCompareMatchSetting = new Group(this, SWT.NONE);
            grpCompareMatchSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
            grpCompareMatchSetting.setText(Messages.LPT_CompareMatchSetting);
            GridLayout glGrpCompareMatchSetting = new GridLayout(4, false);
            glGrpCompareMatchSetting.verticalSpacing = 7;
            glGrpCompareMatchSetting.horizontalSpacing = 20;
            glGrpCompareMatchSetting.marginTop = 5;
            glGrpCompareMatchSetting.marginBottom = 5;
            grpCompareMatchSetting.setLayout(glGrpCompareMatchSetting);

            Label lblTimerCycleValue = new Label(grpCompareMatchSetting, SWT.NONE);
            GridData gdlblTimerCycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblTimerCycleValue.widthHint = firstColWidth;
            lblTimerCycleValue.setLayoutData(gdlblTimerCycleValue);
            lblTimerCycleValue.setText(Messages.LPT_TimerCycleValue);

            txtTimerCycleValue = new Text(grpCompareMatchSetting, SWT.BORDER);
            GridData gdtxtTimerCycleValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            // The cycle text and the unit combo share the second column's width, at half plus 14
            // and half minus 14. For example, a secondColWidth of 100 gives 64 and 36.
            gdtxtTimerCycleValue.widthHint = secondColWidth / 2 + 14;
            txtTimerCycleValue.setLayoutData(gdtxtTimerCycleValue);

            cmbTimerCycleUnit = new Combo(grpCompareMatchSetting, SWT.READ_ONLY);
            GridData gdCmbTimerCycleUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdCmbTimerCycleUnit.widthHint = secondColWidth / 2 - 14;
            cmbTimerCycleUnit.setLayoutData(gdCmbTimerCycleUnit);


            // This label fills the fourth column and grabs spare horizontal space.
            lblActualValue = new Label(grpCompareMatchSetting, SWT.NONE);
            lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
            GridData gdLblActualValue = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
            gdLblActualValue.verticalIndent = 4;
            lblActualValue.setLayoutData(gdLblActualValue);
            lblActualValue.setText(Messages.LPT_AcutalValue);

            Label lblRegisterValuelpt = new Label(grpCompareMatchSetting, SWT.NONE);
            GridData gdlblRegisterValuelpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblRegisterValuelpt.widthHint = firstColWidth;
            lblRegisterValuelpt.setLayoutData(gdlblRegisterValuelpt);
            lblRegisterValuelpt.setText(Messages.LPT_RegisterValue);

            txtRegsiterValue = new Text(grpCompareMatchSetting, SWT.BORDER);
            // Shows the computed register value, so editing is disabled.
            txtRegsiterValue.setEditable(false);
            GridData gdtxtRegsiterValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdtxtRegsiterValue.widthHint = secondColWidth;
            txtRegsiterValue.setLayoutData(gdtxtRegsiterValue);

            // Empty filler for the fourth cell, so the next row starts in column one.
            new Label(grpCompareMatchSetting, SWT.NONE);

            // The check box sits in column one in place of a text label, so it both labels and
            // enables the field beside it.
            btnEnCMP = new Button(grpCompareMatchSetting, SWT.CHECK);
            btnEnCMP.setText(Messages.LPT_CompareValue0);

            txtCompareValue = new Text(grpCompareMatchSetting, SWT.BORDER);
            GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdtxtCompareValue.widthHint = secondColWidth;
            txtCompareValue.setLayoutData(gdtxtCompareValue);
            

            // Closes the compare value 0 row with a filler cell.
            new Label(grpCompareMatchSetting, SWT.NONE);
            btnEnCMP1 = new Button(grpCompareMatchSetting, SWT.CHECK);
            btnEnCMP1.setText(Messages.LPT_CompareValue1);
            txtCompareValue1 = new Text(grpCompareMatchSetting, SWT.BORDER);
            GridData gdtxtCompareValue1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdtxtCompareValue1.widthHint = secondColWidth;
            txtCompareValue1.setLayoutData(gdtxtCompareValue1);
            
            // Filler for the last cell of the compare value 1 row.
            new Label(grpCompareMatchSetting, SWT.NONE);


        }
        {// Group LPT Output
            // Output group with a four-column grid. The check box takes one cell and the combo
            // spans two, leaving the fourth empty.
            grpLPTOutputSetting = new Group(this, SWT.NONE);
            grpLPTOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
            grpLPTOutputSetting.setText(Messages.LPT_LPTOutputSetting);
            GridLayout glGrpLPTOutputSetting = new GridLayout(4, false);
            glGrpLPTOutputSetting.verticalSpacing = 7;
            glGrpLPTOutputSetting.horizontalSpacing = 20;
            glGrpLPTOutputSetting.marginTop = 5;
            glGrpLPTOutputSetting.marginBottom = 5;
            grpLPTOutputSetting.setLayout(glGrpLPTOutputSetting);

            btnEnLPTO = new Button(grpLPTOutputSetting, SWT.CHECK);
            btnEnLPTO.setText(Messages.LPT_LPTOutputOption);
            GridData gdbtnEnLPTO = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdbtnEnLPTO.widthHint = firstColWidth;
            btnEnLPTO.setLayoutData(gdbtnEnLPTO);

            cmbLPTOutput = new Combo(grpLPTOutputSetting, SWT.READ_ONLY);
            GridData gdcmbLPTOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            // The combo is 35 px wider than the text fields, presumably to give room for longer
            // entries.
            gdcmbLPTOutput.widthHint = secondColWidth + 35;
            cmbLPTOutput.setLayoutData(gdcmbLPTOutput);
        }

        { // Group LPT Interrupt setting
            // Interrupt group with three columns. The check box spans two and is followed by a
            // filler label, then the priority label and combo take two cells of the next row.
            grpInterruptSetting = new Group(this, SWT.NONE);
            grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
            grpInterruptSetting.setText(Messages.LPT_LPTIntSetting);
            GridLayout glGrpInterruptSetting = new GridLayout(3, false);
            glGrpInterruptSetting.verticalSpacing = 7;
            glGrpInterruptSetting.horizontalSpacing = 20;
            glGrpInterruptSetting.marginTop = 5;
            glGrpInterruptSetting.marginBottom = 5;
            grpInterruptSetting.setLayout(glGrpInterruptSetting);
            
            btnEnLPTCM1 = new Button(grpInterruptSetting, SWT.CHECK);
            btnEnLPTCM1.setText(Messages.LPT_LPTEnLPTCM1);
            GridData gdBtnEnLPTCM1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdBtnEnLPTCM1.widthHint = firstColWidth;
            btnEnLPTCM1.setLayoutData(gdBtnEnLPTCM1);    
            new Label(grpInterruptSetting, SWT.NONE);
            
            Label lblCmbLPTCM1Int = new Label(grpInterruptSetting, SWT.NONE);
            GridData gdlblCmbLPTCM1Int = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblCmbLPTCM1Int.widthHint = firstColWidth;
            lblCmbLPTCM1Int.setLayoutData(gdlblCmbLPTCM1Int);
            lblCmbLPTCM1Int.setText(Messages.LPT_LPTEnLPTCM1Priority);

            cmbLPTCM1Int = new Combo(grpInterruptSetting, SWT.READ_ONLY);
            GridData gdCmbLPTCM1Int = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdCmbLPTCM1Int.widthHint = secondColWidth + 35;
            cmbLPTCM1Int.setLayoutData(gdCmbLPTCM1Int);
        }
    }

    /**
     * Initialize option with its id.
     * 
     * @param options
     *            the options source.
     */
    @Override
    protected void initializeOptions(IAllocatableOptionSource options) {
        // The compare value selections are cast to IDynamicItem so the text bindings can edit
        // them. The enable and output options are kept whole.
        optCompareValue = (IDynamicItem) options.getOption("comparevalue0").getSelection();//$NON-NLS-1$
        optCompareValue1 = (IDynamicItem) options.getOption("comparevalue1").getSelection();//$NON-NLS-1$
        optEnCMP = options.getOption("enablecomparevalue0");//$NON-NLS-1$
        optEnCMP1 = options.getOption("enablecomparevalue1");//$NON-NLS-1$
        
        optEnLPTO = options.getOption("enablelptoutput");//$NON-NLS-1$
        optLPTOutput = options.getOption("lptoutput");//$NON-NLS-1$
        
        optEnLPTCM1 = options.getOption("enablecomparematch1interrupt");//$NON-NLS-1$
        optCbLPTCM1 = options.getOption("IntLPTCM1Priority"); //$NON-NLS-1$
    }

    /**
     * Initialize UI.
     */
    @Override
    protected void initializeUIs() {
        // Text fields bind to editable items, check boxes bind to the "Enable" item of their
        // option, and combos bind to the whole option.
        new TextBindingItem(txtCompareValue, optCompareValue);
        new TextBindingItem(txtCompareValue1, optCompareValue1);
        new CheckButtonBindingItem(btnEnCMP, optEnCMP.getItem("Enable"));//$NON-NLS-1$
        new CheckButtonBindingItem(btnEnCMP1, optEnCMP1.getItem("Enable"));//$NON-NLS-1$
        
        new CheckButtonBindingItem(btnEnLPTO, optEnLPTO.getItem("Enable"));//$NON-NLS-1$
        new ComboBindingOption(cmbLPTOutput, optLPTOutput);
        
        new CheckButtonBindingItem(btnEnLPTCM1, optEnLPTCM1.getItem("Enable"));//$NON-NLS-1$
        // These bindings are created without being stored, so they are not referenced anywhere
        // else here.
        new ComboBindingOption(cmbLPTCM1Int, optCbLPTCM1); 
    }
}
