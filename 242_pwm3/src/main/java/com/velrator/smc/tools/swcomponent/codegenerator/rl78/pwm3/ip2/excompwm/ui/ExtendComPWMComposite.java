/*
 * Builds an SWT settings panel for a complementary PWM timer and connects each widget to a named
 * option of the component being configured. The constructor measures a few message strings to
 * derive pixel widths. It then stacks seven groups in a single column: clock, counter, output,
 * cutoff, A/D trigger, skipping and interrupt. Each group has its own grid, and blank labels pad
 * rows to the column count. initializeOption looks up every option by key into protected fields,
 * and initializeUI reads those fields to create binding objects group by group, so it depends on
 * both the widgets and the option lookups already existing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.MessagesIP2;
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

/**
 * Composite for the extended complementary PWM settings.
 */
public class ExtendComPWMComposite extends AbstractComposite {
 // Clock
  protected Group	grpClockSetting;
    protected Label     lblClockSource;
    protected Combo     cmbClockSource;
    /**
     * Shows the ClockFrequency message in link colour; initiClock binds its text to the clock
     * source's actual value and its visibility to the clock source's input item.
     */
    protected Label	lblActualValue;
    protected Label     lblEdge;
    /**
     * Starts with a single entry selected. Its label is created disabled in grpSetClock, and both
     * are bound only when the clockEdge option is present.
     */
    protected Combo     cmbEdge; 
 // Counter 
  protected Group        grpCountsetting;
    protected Label      lblCounter0;
    protected Combo      cmbCounter0;
    protected Label      lblCounter1; 
    protected Combo      cmbCounter1; 
    protected Label      lblPercentPwm1;
    protected Label      lblPercentPwm2;
    protected Label      lblPercentPwm3;
 // A/D Trigger Setting
  protected Group       grpADTrigsetting;
    protected Button    chkAD0;
    protected Button    chkAD1;
    protected Combo     cmbADtrg1;
    /**
     * Sits in column one of the five-column A/D grid. initiADtrigSet binds it together with
     * cmbADtrg0 to the option fetched under key optAD0TrgMd.
     */
    protected Label     lblADtrg0;
    protected Combo     cmbADtrg0;
    protected Label     lblADtrg1;
    /**
     * Unit selector for A/D trigger 0 timing. It is seeded with one entry at index 0 and later
     * bound to the option under key AD0Tmus.
     */
    protected Combo     cmbAD0Tmus; 
    protected Combo     cmbAD1Tmus; 
 // Skipping Setting
  protected Group	grpSkippingSet;
    protected Button    chk1stCyl;
    protected Button    chkAD0Skip;
 // Cutoff Setting
  protected Group       grpCutoffsetting;
    protected Button    chkCutoffIntp0;
    /**
     * Spans all four columns of the cutoff grid on the row under the INTP0 check box, showing the
     * setINT message in link colour.
     */
    protected Label     lblIntp0_;
    protected Label     lblPwm1NormalCutoff;
    /**
     * Each cutoff combo below pairs with the label declared just before it, except where the label
     * is declared in the later field block.
     */
    protected Combo     cmbPwm1NormalCutoff;
    protected Label     lblPwm1CounterCutoff;
    protected Combo     cmbPwm1CounterCutoff;
    protected Label     lblPwm2NormalCutoff;
    protected Combo     cmbPwm2NormalCutoff;
    protected Combo     cmbPwm2CounterCutoff;
    protected Combo     cmbPwm3NormalCtoff;
    protected Combo     cmbPwm3CounterCutoff;
    /**
     * Sits on the cutoff row whose label reads as the half-period output (TRDIOC0) and is bound to
     * the option fetched under key pwm3Ct.
     */
    protected Combo     cmbPwm3NormalCt;
 // Interrupt Setting
  protected Group       grpInterruptSetting;
    /**
     * The four compare-match check boxes are laid out two per row in grpIntSet. Each is bound to
     * its own interrupt option's enable item in initiIntSet.
     */
    protected Button    btnGRA0Int;
    protected Button    btnGRB0Int;
    protected Button    btnGRA1Int;
    protected Button    btnGRB1Int;
    protected Button    btnUnderInt;
    protected Label     lblPriority0;
    /**
     * Priority combos start on index 3, the last of four entries, until initiIntSet binds them to
     * priority0 and priority1.
     */
    protected Combo     cmbPriority0;
    protected Label     lblPriority1;
    protected Combo     cmbPriority1;

 // UI: オプションフィールド群：各 Option に対応した変数を定義
  // option data : Clock
    protected IOption optClockSource;
    protected IOption optClockEdge;
  // option data : Counter
    protected IOption optCounter0Operation;    
    protected IOption optCounter1Operation;    
  // option data : Output Setting
    protected IOption optPWMOtAct;	/*PWM Output Action*/
    protected IOption optPwmPeriod;
    protected IOption optPwmPeriodUnit;
    /**
     * Dead time works like the period: a text bound to the option's input item, a unit combo bound
     * to deadTimeUnit, and an actual-value label on the same input item.
     */
    protected IOption optDeadTime;
    protected IOption optDeadTimeUnit;
    /**
     * The three width options each drive a text, an enable-bound label, a "(%)" label and an
     * actual-value label in initiOutputSet.
     */
    protected IOption optPwmOutput1;
    protected IOption optPwmOutput2;
    protected IOption optPwmOutput3;
    /**
     * Compare-value options for the three PWM outputs. The label of each is enabled and disabled
     * with the option itself.
     */
    protected IOption optAsyOfset1;
    protected IOption optPwm1Unit; 
    protected IOption optAsyOfset2;
    protected IOption optPwm2Unit; 
    protected IOption optAsyOfset3;
    protected IOption optPwm3Unit; 
    protected IOption optSlowMode; 
    protected IOption optSlowMode0; 
    protected IOption optSlowMode1; 
    protected IOption optPwm1Normal;    
    protected IOption optPwm1Counter;    
    protected IOption optPwm2Normal;    
    protected IOption optPwm2Counter;    
    protected IOption optPwm3Normal;    
    protected IOption optPwm3Counter;    
    protected IOption optOTDelayC0;	//OneShot Delay Counter TRDCR0
    /**
     * Backs the half-period check box btnPeriodOf through its enable item, not the initial-level
     * combo.
     */
    protected IOption optInitialLevelEnable;
    protected IOption optInitialLevel;
    protected IOption optNormalLevel;
    protected IOption optCounterLevel;
  // option data : Cutoff Setting
    protected IOption optIntp0Cutoff;
    protected IOption optElc0Cutoff;
    protected IOption optPwm1NormalCutoff;
    protected IOption optPwm1CounterCutoff;
    protected IOption optPwm2NormalCutoff;
    protected IOption optPwm2CounterCutoff;
    protected IOption optPwm3NormalCutoff;
    /**
     * Holds the option fetched under key pwm3Ct, bound to the last row of the cutoff grid.
     */
    protected IOption optPwm3NormalCt;
    protected IOption optPwm3CounterCutoff;
  // option data : A/D Trigger Setting
    protected IOption optAD0;
    protected IOption optAD1;
    protected IOption optAdtrg0;    
    protected IOption optAdtrg1;    
    protected IOption optAd0Tmus;    
    /**
     * The input items of the two timing options are cast to IDynamicItem for their text bindings,
     * so they must implement it.
     */
    protected IOption optADtrg0Tm;    
    protected IOption optADtrg1Tm;    
    protected IOption optAd1Tmus;    
  // option data : Interrupt Setting
    protected IOption optInterruptA0;    
    protected IOption optInterruptA1;    
    protected IOption optInterruptB0;    
    protected IOption optInterruptB1;    
    protected IOption optInterruptOverflow;    
    protected IOption optPriority0;    
    protected IOption optPriority1;
  // option data : Skipping Setting
    protected IOption opt1stCyc;
    protected IOption optAd0Thin;
    protected IOption optAd1Thin;
    protected IOption optRd0Thin;
    protected IOption optRd1Thin;
    protected IOption optThinSel;
    /**
     * Pixel sizes set once in the constructor from measured message text. Every group builder
     * reads them, so they must be assigned before the first builder runs.
     */
    protected int firstColWidth;
    protected int comboItemWidth;
    protected int lblWidth;
    protected int txtWidth;
    /**
     * Used both as the horizontal spacing of every group grid and as the left indent of unit
     * combos and actual-value labels.
     */
    protected int indent;

  /**
   * Output group; its title is the same GrpCmpOTSetting string the constructor measures for
   * firstColWidth and comboItemWidth.
   */
  protected Group 	grpOugputSetting;
    protected Label     lblPwmOutputAction;
    protected Combo     cmbPwmOutputAction;
    protected Label     lblNormalLevel;
    protected Combo     cmbNormalLevel;
    protected Label     lblCounterLevel;
    protected Combo     cmbCounterLevel;
    protected Label     lblPwmPeriod;
    /**
     * Starts at "100" and later follows the input item of pwmPeriod. Its width hint of txtWidth
     * sets column two of the output grid for all texts below it.
     */
    protected Text	txtPWM;
    protected Combo	cmbunit;
    protected Label	lblPWMActualValue;
   protected Label     lblDeadTime;
    protected Text	txtDeadTime;
    protected Combo	cmbDdunit;
    protected Label	lblDdactualValue;
    protected Label     lblWidthPwm1;
    protected Text	txtPWM1;
     protected Label	lblPwm1Wd;
    protected Label	lblPWM1ActualValue;
    protected Label     lblAsymmetricOffset1;
    protected Text	txtAsymmetricOffset1;
   protected Label     lblWidthPwm2;
    protected Text	txtPWM2;
     protected Label	lblPwm2Wd;
    protected Label	lblPWM2ActualValue;
    protected Label     lblAsymmetricOffset2;
    protected Text	txtAsymmetricOffset2;
   protected Label     lblWidthPwm3;
    protected Text	txtPWM3;
     protected Label	lblPwm3Wd;
    protected Label	lblPWM3ActualValue;
    protected Label     lblAsymmetricOffset3;
    protected Text	txtAsymmetricOffset3;
    /**
     * Created checked. initiOutputSet ties it to the enable item of initialLevelEnable.
     */
    protected Button	btnPeriodOf;
    protected Label     lblInitialLevel;
    protected Combo     cmbInitialLevel;
    protected Label     lblElc;
    protected Button     chkCutoffElc;
    /**
     * Fills a whole four-column row of the cutoff grid. It is disposed along with chkCutoffElc and
     * lblElc when no ELC option exists.
     */
    protected Label     lblElcMesg;
    protected Label     lblPwm2CounterCutoff;
    protected Label     lblPwm3NormalCtoff;
    protected Label     lblPwm3CounterCutoff;
    protected Label     lblPwm3NormalCt;
    protected Label     lblADtrg0Tm;
     /**
      * Actual-value label for A/D trigger 0 timing. Its enablement follows the unit option, and
      * its text follows the timing input's actual value.
      */
     protected Label    lblactualValueAD0;
    protected Text 	txtADtrg0Tm;
    protected Label     lblADtrg1Tm;
    protected Text 	txtADtrg1Tm;
    protected Label	lblactualValueAD1;
    
    /**
     * Remaining skipping widgets; all are bound only if their option is non-null.
     */
    protected Button    chkAD1Skip;
    protected Button    chkRD0Skip;
    protected Button    chkRD1Skip;
    protected Label     lblSkipSel;
    protected Combo     cmbSkipSel; 
    /**
     * Created disabled in link colour. Its visibility follows the INTP0 enable item and its text
     * follows the INTP0 option's actual value.
     */
    protected Label     lblIntp0;

	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public ExtendComPWMComposite(Composite parent, int style) {
		// The base constructor runs before any width is known, so nothing it does can depend on
		// the widths computed below.
		super(parent, style);
                // A temporary GC on the parent measures message strings in the parent's font, so
                // widths scale with the text instead of being fixed. For example, if
                // GrpCmpOTSetting measures 150 px, firstColWidth becomes 350 and comboItemWidth
                // 150.
                GC gc = new GC(parent);
                firstColWidth = gc.textExtent(MessagesIP2.GrpCmpOTSetting).x+200;
                comboItemWidth = gc.textExtent(MessagesIP2.GrpCmpOTSetting).x;
                // lblWidth and txtWidth are the measured widths of the GrpCutoff and GrpCounter
                // strings. indent is the Clock string width minus 20, so a 45 px string gives 25
                // px, and a string under 20 px gives a negative value.
                lblWidth = gc.textExtent(MessagesIP2.GrpCutoff).x;	
                txtWidth = gc.textExtent(MessagesIP2.GrpCounter).x;
                indent  = gc.textExtent(MessagesIP2.Clock).x-20;
                // The GC holds a native resource, so it is released as soon as measuring ends. The
                // computed ints stay valid after disposal.
                gc.dispose();        
		// A single-column layout puts each group on its own row, so the order of the builder calls
		// below sets the top-to-bottom order on screen. The builders read the width fields, so
		// they must follow the measuring above.
		setLayout(new GridLayout(1, false));    
                 //Setting Clock  
        grpSetClock(); 
                 //Setting Counter  
        grpSetCounter();

                 //Output Setting
	 grpOutputSetting();
              //Cutoff Setting
         grpCutoffSet();
         // The cutoff, A/D trigger, skipping and interrupt groups follow the output group, in the
         // same order initializeUI later binds them.
         grpADTrigSet();
         grpSkipSet();
         grpIntSet();
	}

    /**
     * Two-column grid. The first-cycle check spans both columns. The four skipping checks pair up
     * two per row, and the last row holds the count label beside its combo.
     */
    protected void grpSkipSet() {
     	grpSkippingSet = new Group(this, SWT.NONE);
	GridLayout glgrpThinSet = new GridLayout(2, false);
        glgrpThinSet.horizontalSpacing = indent;        
	grpSkippingSet.setLayout(glgrpThinSet);
	grpSkippingSet.setText(MessagesIP2.GrpSkip);
	grpSkippingSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL , true, false, 1, 1));

        chk1stCyl = new Button(grpSkippingSet,SWT.CHECK);
        // Spanning two columns keeps this check alone on its row, so chkAD0Skip and chkAD1Skip
        // start a fresh row together.
        GridData gd_chk1stCyl = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_chk1stCyl.widthHint = firstColWidth;
        chk1stCyl.setLayoutData(gd_chk1stCyl);
        chk1stCyl.setText("Enable the first cycle output");
        
        chkAD0Skip = new Button(grpSkippingSet,SWT.CHECK);
        // Only the first cell of column one gets the firstColWidth hint. Later cells in that
        // column line up with it because a grid column is as wide as its widest cell.
        GridData gd_chkAD0Thin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_chkAD0Thin.widthHint = firstColWidth;
        chkAD0Skip.setLayoutData(gd_chkAD0Thin);
        chkAD0Skip.setText("Enable A/D trigger 0 skipping");
        
        chkAD1Skip = new Button(grpSkippingSet,SWT.CHECK);
        chkAD1Skip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkAD1Skip.setText("Enable A/D trigger 1 skipping");

        chkRD0Skip = new Button(grpSkippingSet,SWT.CHECK);
        chkRD0Skip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkRD0Skip.setText("Enable INTTRD0 request skipping");

        chkRD1Skip = new Button(grpSkippingSet,SWT.CHECK);
        chkRD1Skip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkRD1Skip.setText("Enable INTTRD1 request skipping");

        lblSkipSel = new Label(grpSkippingSet, SWT.NONE);
        lblSkipSel.setText("Skipping count select");
        lblSkipSel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Read-only combo seeded with one entry and selected at index 0. It shows a value even
        // when optThinSel is null and initiSkipSet leaves it unbound.
        cmbSkipSel = new Combo(grpSkippingSet, SWT.READ_ONLY);
        cmbSkipSel.setItems(new String[] {"1 time"});
        GridData gd_cmbSkipSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbSkipSel.widthHint = txtWidth;
        cmbSkipSel.setLayoutData(gd_cmbSkipSel);
        cmbSkipSel.select(0);

    }
    /**
     * Two-column grid. The four compare-match checks fill two rows, the underflow check shares a
     * row with a blank label, and each priority label sits beside its combo.
     */
    protected void grpIntSet() {
        grpInterruptSetting = new Group(this, SWT.NONE);
    	GridLayout glgrpIntSet = new GridLayout(2, false);
        glgrpIntSet.horizontalSpacing = indent;        
	grpInterruptSetting.setLayout(glgrpIntSet);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP2.GrpInterrupt);

        btnGRA0Int = new Button(grpInterruptSetting, SWT.CHECK);
        // The firstColWidth hint on this first cell widens column one for the whole interrupt
        // group.
        GridData gdbtnGRA0Int = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdbtnGRA0Int.widthHint = firstColWidth;
        btnGRA0Int.setText("Enable TRDGRA0 compare match interrupt");
        btnGRA0Int.setLayoutData(gdbtnGRA0Int);

    
        btnGRB0Int = new Button(grpInterruptSetting, SWT.CHECK);
        btnGRB0Int.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnGRB0Int.setText("Enable TRDGRA1 compare match interrupt");


        btnGRA1Int = new Button(grpInterruptSetting, SWT.CHECK);
        btnGRA1Int.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnGRA1Int.setText("Enable TRDGRB0 compare match interrupt");
 
        btnGRB1Int = new Button(grpInterruptSetting, SWT.CHECK);
        btnGRB1Int.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnGRB1Int.setText("Enable TRDGRB1 compare match interrupt");
    
        btnUnderInt = new Button(grpInterruptSetting, SWT.CHECK);
        btnUnderInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnUnderInt.setText("Enable TRD1 underflow interrupt");
        
        // Blank filler takes the second cell after the underflow check, so lblPriority0 starts in
        // column one.
        Label label_2 = new Label(grpInterruptSetting, SWT.NONE);
    
        lblPriority0 = new Label(grpInterruptSetting, SWT.NONE);
        lblPriority0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPriority0.setText("INTTRD0 priority");
     
        cmbPriority0 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Combos in this group grab extra horizontal space but align left, so with a
        // comboItemWidth hint they stay at that width.
        GridData gdcmbPriority0 =  new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbPriority0.widthHint = comboItemWidth;
        cmbPriority0.setLayoutData(gdcmbPriority0);
        cmbPriority0.setItems(new String[] {"Level 0 (high)", "Level 1", "Level 2", "Level 3 (low)"});
        // Index 3 is the last of the four entries, so the combo starts on "Level 3 (low)" before
        // binding.
        cmbPriority0.select(3);
       
        lblPriority1 = new Label(grpInterruptSetting, SWT.NONE);
        lblPriority1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPriority1.setText("INTTRD1 priority");
     
        cmbPriority1 = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbPriority1 =  new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbPriority1.widthHint = comboItemWidth;
        cmbPriority1.setLayoutData(gdcmbPriority1);
        cmbPriority1.setItems(new String[] {"Level 0 (high)", "Level 1", "Level 2", "Level 3 (low)"});
        cmbPriority1.select(3);
    }

    
    /**
     * Five-column grid in which every row fills exactly five cells. The check row is 1 + 2 + 1 +
     * 1, each mode row is label 1 + combo 3 + blank 1, and each timing row is label 1 + text 1 +
     * unit combo 1 + actual value 2.
     */
    protected void grpADTrigSet(){
        grpADTrigsetting = new Group(this, SWT.NONE);
	GridLayout glgrpADTrgSet = new GridLayout(5, false);
        glgrpADTrgSet.horizontalSpacing = indent;        
	grpADTrigsetting.setLayout(glgrpADTrgSet);
	grpADTrigsetting.setText(MessagesIP2.GrpADTrigSetting);
	grpADTrigsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        chkAD0 = new Button(grpADTrigsetting, SWT.CHECK);
	GridData gdlblPwm1Normal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblPwm1Normal.widthHint = firstColWidth;
	chkAD0.setText("Enable A/D trigger 0");
        chkAD0.setLayoutData(gdlblPwm1Normal);
      

        chkAD1 = new Button(grpADTrigsetting, SWT.CHECK);
        // chkAD1 spans two columns. With chkAD0 and the two blank labels created next, the first
        // row holds 1 + 2 + 1 + 1 = 5 cells.
        chkAD1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        chkAD1.setText("Enable A/D trigger 1");
      
        Label label_2 = new Label(grpADTrigsetting, SWT.NONE);
        Label label_3 = new Label(grpADTrigsetting, SWT.NONE);
    
        lblADtrg0 = new Label(grpADTrigsetting, SWT.NONE);
        lblADtrg0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblADtrg0.setText("A/D trigger 0 mode select");
     
        cmbADtrg0 = new Combo(grpADTrigsetting, SWT.READ_ONLY);
        // Spans three columns; with lblADtrg0 and the blank label_4 the row totals five.
        GridData gdAdTrg0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
        gdAdTrg0.widthHint = comboItemWidth;
        cmbADtrg0.setLayoutData(gdAdTrg0);
        cmbADtrg0.setItems(new String[] {"Compare during up counting"});
        cmbADtrg0.select(0);
    
        Label label_4 = new Label(grpADTrigsetting, SWT.NONE);
        
        lblADtrg0Tm = new Label(grpADTrigsetting, SWT.NONE);
        lblADtrg0Tm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblADtrg0Tm.setText("A/D trigger 0 timing");
        
        txtADtrg0Tm = new Text(grpADTrigsetting, SWT.BORDER);
	GridData gd_txtADtrg0Tm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_txtADtrg0Tm.widthHint = txtWidth;
        txtADtrg0Tm.setLayoutData(gd_txtADtrg0Tm);
        // Starts at "5". initiADtrigSet then binds the text to the input item of the option under
        // key AD0Tm.
        txtADtrg0Tm.setText("5");

     
        cmbAD0Tmus = new Combo(grpADTrigsetting, SWT.READ_ONLY);
        GridData gd_cmbAD0Tmus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cmbAD0Tmus.horizontalIndent = indent;
        // The hint is txtWidth less 65 pixels, so a 120 px GrpCounter string gives a 55 px combo.
        // The trigger 1 unit combo sets no hint and takes its width from this shared column.
        gd_cmbAD0Tmus.widthHint = txtWidth-65;
        cmbAD0Tmus.setLayoutData(gd_cmbAD0Tmus);
        cmbAD0Tmus.setItems(new String[] {"\u00B5s"});
        cmbAD0Tmus.select(0);

        lblactualValueAD0 = new Label(grpADTrigsetting,SWT.NONE);
        // Spans the last two columns and is indented by indent. comboItemWidth sets its preferred
        // width, and the trigger 1 label below shares those columns.
        GridData gd_lblactualValueAD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblactualValueAD0.horizontalIndent = indent;
        gd_lblactualValueAD0.widthHint = comboItemWidth;
        lblactualValueAD0.setLayoutData(gd_lblactualValueAD0);
        lblactualValueAD0.setText(MessagesIP2.ActualValue);
        lblactualValueAD0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        
        lblADtrg1 = new Label(grpADTrigsetting, SWT.NONE);
        lblADtrg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblADtrg1.setText("A/D trigger 1 mode select");

        cmbADtrg1 = new Combo(grpADTrigsetting, SWT.READ_ONLY);
        // Spans columns two to four like cmbADtrg0 without its own width hint, so it takes the
        // width of those shared columns.
        cmbADtrg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cmbADtrg1.setItems(new String[] {"Compare during up counting"});
        cmbADtrg1.select(0);
    
        // label_5 closes the trigger 1 mode row at five cells so the timing row starts in column
        // one.
        Label label_5 = new Label(grpADTrigsetting, SWT.NONE);
        
        lblADtrg1Tm = new Label(grpADTrigsetting, SWT.NONE);
        lblADtrg1Tm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblADtrg1Tm.setText("A/D trigger 1 timing");
        
        txtADtrg1Tm = new Text(grpADTrigsetting, SWT.BORDER);
        txtADtrg1Tm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Trigger 1 timing also starts at "5" and gets no width hint; column two's width comes
        // from txtADtrg0Tm.
        txtADtrg1Tm.setText("5");
     
        cmbAD1Tmus = new Combo(grpADTrigsetting, SWT.READ_ONLY);
        GridData gd_cmbAD1Tmus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cmbAD1Tmus.horizontalIndent = indent;
        cmbAD1Tmus.setLayoutData(gd_cmbAD1Tmus);
        cmbAD1Tmus.setItems(new String[] {"\u00B5s"});
        cmbAD1Tmus.select(0);

        lblactualValueAD1 = new Label(grpADTrigsetting,SWT.NONE);
        GridData gd_lblactualValueAD1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblactualValueAD1.horizontalIndent = indent;
        lblactualValueAD1.setLayoutData(gd_lblactualValueAD1);
        lblactualValueAD1.setText(MessagesIP2.ActualValue);
        lblactualValueAD1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
    }


/**
 * Four-column grid. The INTP0 and ELC cutoff controls each take two full rows. Seven more rows
 * each pair a label with a four-entry cutoff combo, followed by two blank labels that close the
 * row.
 */
protected void grpCutoffSet() {
        grpCutoffsetting = new Group(this, SWT.NONE);
    	GridLayout glgrpCtofSet = new GridLayout(4, false);
        glgrpCtofSet.horizontalSpacing = indent;        
	grpCutoffsetting.setLayout(glgrpCtofSet);
        grpCutoffsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpCutoffsetting.setText(MessagesIP2.GrpCutoff);
        
        chkCutoffIntp0 = new Button(grpCutoffsetting, SWT.CHECK);
        chkCutoffIntp0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkCutoffIntp0.setText("Enable forced cutoff by INTP0 low-level");

        lblIntp0 = new Label(grpCutoffsetting, SWT.NONE);
        // Disabled and shown in link colour as an informational hint beside the INTP0 check. Its
        // visibility is bound later in initiCutoffSet.
        lblIntp0.setEnabled(false);
       lblIntp0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblIntp0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblIntp0.setText(MessagesIP2.INTMessage);
        
        // label_2 and label_5 fill columns three and four, so lblIntp0_ below starts on a fresh
        // row, where it spans all four.
        Label label_2 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_5 = new Label(grpCutoffsetting, SWT.NONE);
        lblIntp0_ = new Label(grpCutoffsetting,SWT.NONE);
        lblIntp0_.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        lblIntp0_.setText(MessagesIP2.setINT);
        lblIntp0_.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        chkCutoffElc = new Button(grpCutoffsetting, SWT.CHECK);
        // The ELC check and lblElc, which spans three columns, fill one row, and lblElcMesg fills
        // the next. Disposing all three for a missing ELC option therefore removes whole rows and
        // leaves the combo rows aligned.
        chkCutoffElc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkCutoffElc.setText("enable force cutoff intp0");

        lblElc = new Label(grpCutoffsetting, SWT.NONE);
         // Created disabled, like lblIntp0, as a link-coloured hint whose visibility follows the
         // ELC enable item.
         lblElc.setEnabled(false);
        lblElc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        lblElc.setText(MessagesIP2.ELCMessage);
        lblElc.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblElcMesg = new Label(grpCutoffsetting, SWT.NONE);
        lblElcMesg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
        lblElcMesg.setText(MessagesIP2.setELC);
        lblElcMesg.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
                 
        lblPwm1NormalCutoff = new Label(grpCutoffsetting, SWT.NONE);
	GridData gd_lblPwm1NormalCutoff = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	// Only this first label gets firstColWidth. The labels below in column one take the same width
	// from the grid.
	gd_lblPwm1NormalCutoff.widthHint = firstColWidth;
        lblPwm1NormalCutoff.setText("PWM1 normal-phase (TRDIOB0)");
        lblPwm1NormalCutoff.setLayoutData(gd_lblPwm1NormalCutoff);

        cmbPwm1NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
	GridData gd_cmbPwm1NormalCutoff = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	gd_cmbPwm1NormalCutoff.widthHint = comboItemWidth;
        cmbPwm1NormalCutoff.setLayoutData(gd_cmbPwm1NormalCutoff);
        // Every cutoff combo gets the same four entries and starts at index 0, the first entry.
        // That is what an unbound combo keeps when its option is null.
        cmbPwm1NormalCutoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm1NormalCutoff.select(0);
        
        // Two blank labels fill columns three and four, ending the row after the label and combo.
        Label label = new Label(grpCutoffsetting, SWT.NONE);
        Label label_1 = new Label(grpCutoffsetting, SWT.NONE);
        
        lblPwm1CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
	GridData gd_lblPwm1CounterCutoff = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1); 
	gd_lblPwm1CounterCutoff.widthHint = firstColWidth;
	lblPwm1CounterCutoff.setText("PWM1 counter-phase (TRDIOD0)");
	lblPwm1CounterCutoff.setLayoutData(gd_lblPwm1CounterCutoff);

        cmbPwm1CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
	GridData gd_cmbPwm1CounterCutoff = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cmbPwm1CounterCutoff.widthHint = comboItemWidth;
        cmbPwm1CounterCutoff.setLayoutData(gd_cmbPwm1CounterCutoff);
        cmbPwm1CounterCutoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm1CounterCutoff.select(0);

        Label label_3 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_4 = new Label(grpCutoffsetting, SWT.NONE);

        lblPwm2NormalCutoff = new Label(grpCutoffsetting, SWT.NONE);
        lblPwm2NormalCutoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwm2NormalCutoff.setText("PWM2 normal-phase (TRDIOA1)");

        cmbPwm2NormalCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
	GridData gdcmbPwm2NormalCutoff= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbPwm2NormalCutoff.widthHint = comboItemWidth;
	cmbPwm2NormalCutoff.setLayoutData(gdcmbPwm2NormalCutoff);
        cmbPwm2NormalCutoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm2NormalCutoff.select(0);

        Label label_9 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_10 = new Label(grpCutoffsetting, SWT.NONE);
        
        lblPwm2CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
        lblPwm2CounterCutoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwm2CounterCutoff.setText("PWM2 counter-phase (TRDIOC1)");

        cmbPwm2CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
	GridData gd_cmbPwm2CounterCutoff = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
	cmbPwm2CounterCutoff.setLayoutData(gd_cmbPwm2CounterCutoff);
        cmbPwm2CounterCutoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm2CounterCutoff.select(0);
        
        Label label_11 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_12 = new Label(grpCutoffsetting, SWT.NONE);

	lblPwm3NormalCtoff = new Label(grpCutoffsetting, SWT.NONE);
	lblPwm3NormalCtoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwm3NormalCtoff.setText("PWM3 normal-phase (TRDIOB1)");

        cmbPwm3NormalCtoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
        cmbPwm3NormalCtoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
        
        cmbPwm3NormalCtoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm3NormalCtoff.select(0);

	Label label_13 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_14 = new Label(grpCutoffsetting, SWT.NONE);
                
	lblPwm3CounterCutoff = new Label(grpCutoffsetting, SWT.NONE);
	lblPwm3CounterCutoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwm3CounterCutoff.setText("PWM3 counter-phase (TRDIOD1)");
        
        cmbPwm3CounterCutoff = new Combo(grpCutoffsetting, SWT.READ_ONLY);
        cmbPwm3CounterCutoff.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbPwm3CounterCutoff.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm3CounterCutoff.select(0);
        
        Label label_18 = new Label(grpCutoffsetting, SWT.NONE);
        gd_cmbPwm2CounterCutoff.widthHint = comboItemWidth;
        Label label_19 = new Label(grpCutoffsetting, SWT.NONE);

        // Last cutoff row, read through field optPwm3NormalCt, which holds the pwm3Ct option.
        lblPwm3NormalCt = new Label(grpCutoffsetting, SWT.NONE);
        lblPwm3NormalCt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwm3NormalCt.setText("1/2 period of PWM (TRDIOC0)");

        cmbPwm3NormalCt = new Combo(grpCutoffsetting, SWT.READ_ONLY);
        cmbPwm3NormalCt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbPwm3NormalCt.setItems(new String[] {"Forced cutoff disabled", "High-impedance output", "Low output", "High output"});
        cmbPwm3NormalCt.select(0);

        // The final two fillers close the last four-cell row.
        Label label_25 = new Label(grpCutoffsetting, SWT.NONE);
        Label label_26 = new Label(grpCutoffsetting, SWT.NONE);

    }
    
 
  /**
   * Five-column grid. Three mode rows each hold a label, a combo spanning three columns and a
   * blank. Period and dead-time rows hold a label, text, unit combo and a two-column actual value.
   * Three pairs of compare-value and width rows follow, then the half-period check with four
   * blanks, then the initial-level row.
   */
  protected void grpOutputSetting(){
        grpOugputSetting = new Group(this,SWT.NONE);
	GridLayout gl_GrpOugputSetting = new GridLayout(5, false);
        gl_GrpOugputSetting.horizontalSpacing = indent;
        grpOugputSetting.setLayout(gl_GrpOugputSetting);
        grpOugputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

        // The group title uses the GrpCmpOTSetting string whose measured width drives
        // firstColWidth and comboItemWidth.
        grpOugputSetting.setText(MessagesIP2.GrpCmpOTSetting);

        lblPwmOutputAction = new Label(grpOugputSetting, SWT.NONE);
       	GridData gd_lblPwmOutputAction = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	// The firstColWidth hint here sets column one for all output rows, including the long width
	// labels below.
	gd_lblPwmOutputAction.widthHint = firstColWidth;
        lblPwmOutputAction.setLayoutData(gd_lblPwmOutputAction);
        lblPwmOutputAction.setText("PWM output action");

        cmbPwmOutputAction = new Combo(grpOugputSetting, SWT.READ_ONLY);
        cmbPwmOutputAction.setItems(new String[] {"Symmetry PWM output", "Asymmetry PWM output"});
        cmbPwmOutputAction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cmbPwmOutputAction.select(0);
        
        // label_41 takes column five to finish the row. label_42 and label_43 do the same for the
        // next two combos.
        Label label_41 = new Label(grpOugputSetting, SWT.NONE);
        lblNormalLevel = new Label(grpOugputSetting, SWT.NONE);
        lblNormalLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblNormalLevel.setText("Normal-phase output level");

        cmbNormalLevel = new Combo(grpOugputSetting, SWT.READ_ONLY);
        cmbNormalLevel.setItems(new String[] {"High initial output and low active level", "Low initial output and high active level"});
        cmbNormalLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cmbNormalLevel.select(0);

        Label label_42 = new Label(grpOugputSetting, SWT.NONE);
     
        lblCounterLevel = new Label(grpOugputSetting, SWT.NONE);
        lblCounterLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCounterLevel.setText("Counter-phase output level");

        cmbCounterLevel = new Combo(grpOugputSetting, SWT.READ_ONLY);
        cmbCounterLevel.setItems(new String[] {"High initial output and low active level", "Low initial output and high active level"});
        cmbCounterLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cmbCounterLevel.select(0);

        Label label_43 = new Label(grpOugputSetting, SWT.NONE);
  
        lblPwmPeriod = new Label(grpOugputSetting, SWT.NONE);
        lblPwmPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblPwmPeriod.setText("PWM period");

        txtPWM = new Text(grpOugputSetting, SWT.BORDER);
        txtPWM.setText("100");
        GridData gd_txtPWM = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_txtPWM.widthHint = txtWidth;
        txtPWM.setLayoutData(gd_txtPWM);


        cmbunit = new Combo(grpOugputSetting, SWT.READ_ONLY);
        // Four unit entries are offered, and select(1) shows the second until cmbunit is bound to
        // pwmPeriodUnit.
        cmbunit.setItems(new String[] {"ms", "\u00B5s", "ns", "count"});
	GridData gdcmbunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Same sizing as the A/D unit combos: txtWidth less 65, indented by indent. cmbDdunit
        // below shares this column without its own hint.
        gdcmbunit.widthHint = txtWidth-65;
        gdcmbunit.horizontalIndent = indent;
        cmbunit.setLayoutData(gdcmbunit);
        cmbunit.select(1);
                
        lblPWMActualValue = new Label(grpOugputSetting,SWT.NONE);
        GridData gd_lblPWMActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblPWMActualValue.horizontalIndent = indent;
        // lblWidth, the measured GrpCutoff width, is the preferred width of the two actual-value
        // columns for every row below.
        gd_lblPWMActualValue.widthHint = lblWidth;
        lblPWMActualValue.setLayoutData(gd_lblPWMActualValue);
        lblPWMActualValue.setText(MessagesIP2.ActualValue);
        lblPWMActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));


     
        lblDeadTime = new Label(grpOugputSetting, SWT.NONE);
        lblDeadTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblDeadTime.setText("Dead time");
             
        txtDeadTime = new Text(grpOugputSetting, SWT.BORDER);
        txtDeadTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtDeadTime.setText("5");

        cmbDdunit = new Combo(grpOugputSetting, SWT.READ_ONLY);
        GridData gdcmbDdunit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDdunit.horizontalIndent = indent;
        cmbDdunit.setLayoutData(gdcmbDdunit);
        cmbDdunit.setItems(new String[] {"ms", "\u00B5s", "ns", "count"});
        cmbDdunit.select(1);
        
        lblDdactualValue = new Label(grpOugputSetting,SWT.NONE);
        lblDdactualValue.setText(MessagesIP2.ActualValue);
        lblDdactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gd_lblDdActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblDdActualValue.horizontalIndent = indent;
        lblDdactualValue.setLayoutData(gd_lblDdActualValue);
 
     
        lblAsymmetricOffset1 = new Label(grpOugputSetting, SWT.NONE);
        lblAsymmetricOffset1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblAsymmetricOffset1.setText("TRDCMPB0 value (PWM1 output)");
        
        txtAsymmetricOffset1 = new Text(grpOugputSetting, SWT.BORDER);
        txtAsymmetricOffset1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Compare-value rows have no unit or actual value, so three blank labels fill columns
        // three to five.
        txtAsymmetricOffset1.setText("0");
  
 
        Label label_45 = new Label(grpOugputSetting, SWT.NONE);
        Label label_46 = new Label(grpOugputSetting, SWT.NONE);
        Label label_47 = new Label(grpOugputSetting, SWT.NONE);

        lblWidthPwm1 = new Label(grpOugputSetting, SWT.NONE);
        lblWidthPwm1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblWidthPwm1.setText("Active level width of normal-phase (PWM1 output)");
        
        txtPWM1 = new Text(grpOugputSetting, SWT.BORDER);
        txtPWM1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtPWM1.setText("50");

   
        // The "(%)" marker takes the unit column on width rows. initiOutputSet enables it along
        // with the matching width option.
        lblPwm1Wd = new Label(grpOugputSetting, SWT.NONE);
        GridData gd_label_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_label_3.horizontalIndent = indent;
        lblPwm1Wd.setLayoutData(gd_label_3);
        lblPwm1Wd.setText("(%)");

        // Spans columns four and five, indented, and later shows the actual value of pwmOutput1's
        // input item.
        lblPWM1ActualValue = new Label(grpOugputSetting,SWT.NONE);
        GridData gd_lblPWM1ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblPWM1ActualValue.horizontalIndent = indent;
        lblPWM1ActualValue.setLayoutData(gd_lblPWM1ActualValue);
        lblPWM1ActualValue.setText(MessagesIP2.ActualValue);
        lblPWM1ActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        lblAsymmetricOffset2 = new Label(grpOugputSetting, SWT.NONE);
        lblAsymmetricOffset2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblAsymmetricOffset2.setText("TRDCMPA1 value (PWM2 output)");
        
        txtAsymmetricOffset2 = new Text(grpOugputSetting, SWT.BORDER);
        txtAsymmetricOffset2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtAsymmetricOffset2.setText("0");
        
         Label label_48 = new Label(grpOugputSetting, SWT.NONE);
         Label label_49 = new Label(grpOugputSetting, SWT.NONE);
         Label label_50 = new Label(grpOugputSetting, SWT.NONE);
    
        
        lblWidthPwm2 = new Label(grpOugputSetting, SWT.NONE);
        lblWidthPwm2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblWidthPwm2.setText("Active level width of normal-phase (PWM2 output)");

        txtPWM2 = new Text(grpOugputSetting, SWT.BORDER);
        txtPWM2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtPWM2.setText("50");
 
     
        lblPwm2Wd = new Label(grpOugputSetting, SWT.NONE);
        GridData gd_label_4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_label_4.horizontalIndent = indent;
        lblPwm2Wd.setLayoutData(gd_label_4);
        lblPwm2Wd.setText("(%)");
                
        lblPWM2ActualValue = new Label(grpOugputSetting,SWT.NONE);
        GridData gd_lblPWM2ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblPWM2ActualValue.horizontalIndent = indent;
        lblPWM2ActualValue.setLayoutData(gd_lblPWM2ActualValue);
        lblPWM2ActualValue.setText(MessagesIP2.ActualValue);
        lblPWM2ActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        
        lblAsymmetricOffset3 = new Label(grpOugputSetting, SWT.NONE);
        lblAsymmetricOffset3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblAsymmetricOffset3.setText("TRDCMPB1 value (PWM3 output)");
        
        txtAsymmetricOffset3 = new Text(grpOugputSetting, SWT.BORDER);
        txtAsymmetricOffset3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtAsymmetricOffset3.setText("0");
       

        Label label_53 = new Label(grpOugputSetting, SWT.NONE);
        Label label_54 = new Label(grpOugputSetting, SWT.NONE);
        Label label_56 = new Label(grpOugputSetting, SWT.NONE);

        lblWidthPwm3 = new Label(grpOugputSetting, SWT.NONE);
        lblWidthPwm3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblWidthPwm3.setText("Active level width of normal-phase (PWM3 output)");

        txtPWM3 = new Text(grpOugputSetting, SWT.BORDER);
        txtPWM3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        txtPWM3.setText("50");   
         
        lblPwm3Wd = new Label(grpOugputSetting, SWT.NONE);
        GridData gd_label_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_label_5.horizontalIndent = indent;
        lblPwm3Wd.setLayoutData(gd_label_5);
        lblPwm3Wd.setText("(%)");
        
        lblPWM3ActualValue = new Label(grpOugputSetting,SWT.NONE);
        GridData gd_lblPWM3ActualValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_lblPWM3ActualValue.horizontalIndent = indent;
        lblPWM3ActualValue.setLayoutData(gd_lblPWM3ActualValue);
        lblPWM3ActualValue.setText(MessagesIP2.ActualValue);
        lblPWM3ActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

       
        btnPeriodOf = new Button(grpOugputSetting, SWT.CHECK);
        btnPeriodOf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnPeriodOf.setText("1/2 period of PWM output (TRDIOC0)");
        // Starts checked. The four blank labels below fill columns two to five so the
        // initial-level row starts fresh.
        btnPeriodOf.setSelection(true);

        Label label_60 = new Label(grpOugputSetting, SWT.NONE);
        Label label_61 = new Label(grpOugputSetting, SWT.NONE);
        Label label_62 = new Label(grpOugputSetting, SWT.NONE);
        Label label_63 = new Label(grpOugputSetting, SWT.NONE);
        
        lblInitialLevel = new Label(grpOugputSetting, SWT.NONE);
        lblInitialLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    	lblInitialLevel.setText("Initial output level");
    
        cmbInitialLevel = new Combo(grpOugputSetting, SWT.READ_ONLY);
        cmbInitialLevel.setItems(new String[] {"Non-active level", "Active level"});
        // Spans two columns; with its label and the blanks label_64 and label_66 the row totals 1
        // + 2 + 1 + 1 = 5.
        cmbInitialLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        cmbInitialLevel.select(0);
  
        Label label_64 = new Label(grpOugputSetting, SWT.NONE);
        Label label_66 = new Label(grpOugputSetting, SWT.NONE);
        
 }
       
/**
 * Three-column grid with one row per TRD channel. Each counter label is followed by a combo
 * spanning two columns, holding one entry selected at index 0.
 */
protected void grpSetCounter(){
        grpCountsetting = new Group(this, SWT.NONE);
	GridLayout glgrpCoutSet = new GridLayout(3, false);
        glgrpCoutSet.horizontalSpacing = indent;        
	grpCountsetting.setLayout(glgrpCoutSet);
        grpCountsetting.setText(MessagesIP2.GrpCounter);
	grpCountsetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        lblCounter0 = new Label(grpCountsetting, SWT.NONE);
	GridData gdlblCounter0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	// Only the TRD0 label gets the firstColWidth hint; the TRD1 label shares column one.
	gdlblCounter0.widthHint = firstColWidth;
        lblCounter0.setText("TRD0 counter operation");
        lblCounter0.setLayoutData(gdlblCounter0);
      
        cmbCounter0 = new Combo(grpCountsetting, SWT.READ_ONLY);
        cmbCounter0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        cmbCounter0.setItems(new String[] {"Count continues at TRDGRA0 compare match"});
        cmbCounter0.select(0);
    
        lblCounter1 = new Label(grpCountsetting, SWT.NONE);
        lblCounter1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblCounter1.setText("TRD1 counter operation");

        cmbCounter1 = new Combo(grpCountsetting, SWT.READ_ONLY);
        cmbCounter1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        cmbCounter1.setItems(new String[] {"Count continues at TRDGRA1 compare match"});
        cmbCounter1.select(0);
                
       
    }
       
    
 /**
  * Four-column grid. Row one holds the clock source label, its combo, and a two-column frequency
  * label. Row two holds the disabled edge label and an edge combo spanning three columns.
  */
 protected void grpSetClock() {
        grpClockSetting = new Group(this, SWT.NONE);
        grpClockSetting.setText(MessagesIP2.GrpClockSetting);
        GridLayout glgrpClkSet = new GridLayout(4, false);
        glgrpClkSet.horizontalSpacing = indent;        
        grpClockSetting.setLayout(glgrpClkSet);
	grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

    
        lblClockSource = new Label(grpClockSetting, SWT.NONE);
	GridData gdlblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setText("Clock source");
	lblClockSource.setLayoutData(gdlblClockSource);

        cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
	GridData gd_cmbClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	gd_cmbClockSource.widthHint = comboItemWidth;
        cmbClockSource.setLayoutData(gd_cmbClockSource);
        cmbClockSource.setItems(new String[] {"fTRD"});
        cmbClockSource.select(0);

	lblActualValue= new Label(grpClockSetting, SWT.NONE);
	lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(MessagesIP2.ClockFrequency);
        GridData gdlblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        // The frequency label is wider than column one by 50 px; with firstColWidth at 350 the
        // hint is 400 px.
        gdlblActual.widthHint = firstColWidth+50;
        gdlblActual.horizontalIndent = indent;
        lblActualValue.setLayoutData(gdlblActual); 

        lblEdge = new Label(grpClockSetting, SWT.NONE);
        lblEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblEdge.setText("External clock edge select");
        // Created disabled. initiClock binds it through LabelBindingOption only when clockEdge
        // exists; otherwise it stays disabled.
        lblEdge.setEnabled(false);

        cmbEdge = new Combo(grpClockSetting, SWT.READ_ONLY);
        // Aligned left at comboItemWidth, so spanning three columns only reserves room without
        // stretching the combo.
        GridData gdcmbEdge = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbEdge.widthHint = comboItemWidth;
        cmbEdge.setLayoutData(gdcmbEdge);
        cmbEdge.setItems(new String[] {"Falling edge"});
        cmbEdge.select(0);

      
    }
      //初期化処理
        @Override
	protected void initializeOption() {
            // The allocatable must adapt to IAllocatableOptionSource. A different adapter type
            // fails here, and a null adapter fails on the first getOption call.
            IAllocatableOptionSource optionSource = getAllocatable()
                    .getAdapter(IAllocatableOptionSource.class);
     //Clock Setting
            optClockSource           = optionSource.getOption("clockSource");/*クロックソース選択*/
            // Each key string names an option in the source. The field it fills is read later by
            // the initi* method for the same group, never by the layout methods.
            optClockEdge             = optionSource.getOption("clockEdge");/*エッジ選択*/
     //Couner Operation
            optCounter0Operation     = optionSource.getOption("count0Operation");/*Count0 動作 */
            optCounter1Operation     = optionSource.getOption("count1Operation");/*Count1 動作 */
     //Output Setting
            optPWMOtAct		     = optionSource.getOption("pwmAct");/*PWM 出力アクション*/
            optPwmPeriod             = optionSource.getOption("pwmPeriod");/*PWM 周期*/
            optPwmPeriodUnit         = optionSource.getOption("pwmPeriodUnit");
            optDeadTime              = optionSource.getOption("deadTime");/*デッドタイム*/
            optDeadTimeUnit          = optionSource.getOption("deadTimeUnit");
            optPwmOutput1            = optionSource.getOption("pwmOutput1");/*PWM 出力 Wd*/
            optPwm1Unit              = optionSource.getOption("Pwm1Unit");
            optAsyOfset1             = optionSource.getOption("AsyOfset1");/*TRDCMPB0 値*/
            optPwmOutput2            = optionSource.getOption("pwmOutput2");/*PWM 出力 Wd*/
            optAsyOfset2             = optionSource.getOption("AsyOfset2");/*TRDCMPA1 値*/
            optPwm2Unit              = optionSource.getOption("Pwm2Unit");
            optPwmOutput3            = optionSource.getOption("pwmOutput3");/*PWM 出力 Wd*/
            optAsyOfset3             = optionSource.getOption("AsyOfset3");/*TRDCMPB1 値*/
            optPwm3Unit              = optionSource.getOption("Pwm3Unit");
            // initialLevelEnable backs the half-period check btnPeriodOf through its enable item,
            // while initialLevel backs the initial-level combo and label.
            optInitialLevelEnable    = optionSource.getOption("initialLevelEnable");  /*initial level enable*/
            optInitialLevel          = optionSource.getOption("initialLevel");
            optPwm1Normal            = optionSource.getOption("pwm1Normal");
            optPwm1Counter           = optionSource.getOption("pwm1Counter");
            optPwm2Normal            = optionSource.getOption("pwm2Normal");
            optPwm2Counter           = optionSource.getOption("pwm2Counter");
            optPwm3Normal            = optionSource.getOption("pwm3Normal");
            optPwm3Counter           = optionSource.getOption("pwm3Counter");
            optNormalLevel           = optionSource.getOption("normalLevel");
            optCounterLevel          = optionSource.getOption("counterLevel");
     //Cutoff Setting
            optIntp0Cutoff           = optionSource.getOption("INTP0Cutoff");
            // INTP0Cutoff must resolve because it is used unguarded. ELC0Cutoff may be absent;
            // initiCutoffSet then disposes the ELC widgets instead of binding them.
            optElc0Cutoff            = optionSource.getOption("ELC0Cutoff");
            optPwm1NormalCutoff      = optionSource.getOption("pwm1NormalCutoff");
            optPwm1CounterCutoff     = optionSource.getOption("pwm1CounterCutoff");
            optPwm2NormalCutoff      = optionSource.getOption("pwm2NormalCutoff");
            optPwm2CounterCutoff     = optionSource.getOption("pwm2CounterCutoff");
            optPwm3NormalCutoff      = optionSource.getOption("pwm3NormalCutoff");
            optPwm3CounterCutoff     = optionSource.getOption("pwm3CounterCutoff");
            // The key pwm3Ct fills optPwm3NormalCt, which binds the half-period cutoff row.
            optPwm3NormalCt      = optionSource.getOption("pwm3Ct");
     //A/D Trigger Setting
            optAD0	             = optionSource.getOption("optAD0");
            optAD1	             = optionSource.getOption("optAD1");
            // Mode keys carry the TrgMd suffix and are separate from the timing keys AD0Tm and
            // AD1Tm and the unit keys AD0Tmus and AD1Tmus.
            optAdtrg0	             = optionSource.getOption("optAD0TrgMd");
            optAd0Tmus               = optionSource.getOption("AD0Tmus");
            optADtrg0Tm              = optionSource.getOption("AD0Tm");
            optAdtrg1	             = optionSource.getOption("optAD1TrgMd");
            optADtrg1Tm              = optionSource.getOption("AD1Tm");
            optAd1Tmus               = optionSource.getOption("AD1Tmus");
    // Skipping Setting
            opt1stCyc	             = optionSource.getOption("opt1stCyc");
            // initiSkipSet tolerates a null result for each of these six skipping lookups.
            optAd0Thin	             = optionSource.getOption("optAD0Thin");
            optAd1Thin	             = optionSource.getOption("optAD1Thin");
            optRd0Thin	             = optionSource.getOption("optRD0Thin");
            optRd1Thin	             = optionSource.getOption("optRD1Thin");
            optThinSel	             = optionSource.getOption("optThinSel");
   //Interrupt Setting
            optInterruptA0	     = optionSource.getOption("interruptCompareA0");
            // initiIntSet dereferences all seven interrupt options unconditionally, so every one
            // of these keys must resolve.
            optInterruptA1           = optionSource.getOption("interruptCompareA1");
            optInterruptB0	     = optionSource.getOption("interruptCompareB0");
            optInterruptB1           = optionSource.getOption("interruptCompareB1");
            // interruptOverflow1 backs the underflow check box btnUnderInt.
            optInterruptOverflow     = optionSource.getOption("interruptOverflow1");
            optPriority0             = optionSource.getOption("priority0");
            optPriority1             = optionSource.getOption("priority1");
	}
	
	/**
	 * Binds the widgets group by group, in the order the constructor built them. It reads the
	 * option fields, so initializeOption must already have filled them.
	 */
	@Override
	protected void initializeUI() {
	    // Clock
            initiClock(); 
	    // Counter 
            initiCounter();
	    // Output Setting
            initiOutputSet();
	    // Cutoff Setting
            initiCutoffSet();
	    // A/D Trigger Setting
            initiADtrigSet();
	    // Skipping Setting
            initiSkipSet();
	    // Interrupt setting
            initiIntSet();
	}

    /**
     * Check boxes bind to each option's enable item, while the count select binds its label and
     * combo to the whole option. A null option leaves its widget unbound with the defaults from
     * grpSkipSet.
     */
    protected void initiSkipSet() {
        if(opt1stCyc!=null){
            new CheckButtonBindingItem(chk1stCyl, opt1stCyc.getItem("enable"));
        }
        if(optAd0Thin!=null){
            new CheckButtonBindingItem(chkAD0Skip, optAd0Thin.getItem("enable"));
        }
        if(optAd1Thin!=null){
            new CheckButtonBindingItem(chkAD1Skip, optAd1Thin.getItem("enable"));
        }
        if(optRd0Thin!=null){
             new CheckButtonBindingItem(chkRD0Skip, optRd0Thin.getItem("enable"));
        }
        if(optRd1Thin!=null){
             new CheckButtonBindingItem(chkRD1Skip, optRd1Thin.getItem("enable"));
        }
        if(optThinSel!=null){
            new LabelBindingOption(lblSkipSel, optThinSel);
            new ComboBindingOption(cmbSkipSel, optThinSel);
        }
    }
    /**
     * There are no null checks here: a missing interrupt option makes getItem throw
     * NullPointerException.
     */
    protected void initiIntSet() {
          new CheckButtonBindingItem(btnGRA0Int, optInterruptA0.getItem("enable"));
          // Binding goes by option, not grid position. btnGRA1Int, in row two column one, gets
          // interruptCompareA1, and btnGRB0Int, in row one column two, gets interruptCompareB0.
          new CheckButtonBindingItem(btnGRA1Int, optInterruptA1.getItem("enable"));
          new CheckButtonBindingItem(btnGRB0Int, optInterruptB0.getItem("enable"));
          new CheckButtonBindingItem(btnGRB1Int, optInterruptB1.getItem("enable"));
          new CheckButtonBindingItem(btnUnderInt, optInterruptOverflow.getItem("enable"));
          // Each priority label and combo share the same option, so both follow its state.
          new LabelBindingOption(lblPriority0, optPriority0);
          new ComboBindingOption(cmbPriority0, optPriority0);
          new LabelBindingOption(lblPriority1, optPriority1);
          new ComboBindingOption(cmbPriority1, optPriority1);

    }

    /**
     * Both trigger channels are bound the same way with no null checks. Each needs an enable
     * check, a mode label and combo, a timing text on an IDynamicItem input, a unit combo and an
     * actual-value label.
     */
    protected void initiADtrigSet() {
       new CheckButtonBindingItem(chkAD0, optAD0.getItem("enable"));
       new CheckButtonBindingItem(chkAD1, optAD1.getItem("enable"));

       new LabelBindingOption(lblADtrg0, optAdtrg0);
       new ComboBindingOption(cmbADtrg0, optAdtrg0);
       // lblADtrg0Tm is bound twice: LabelBindingOption ties it to the unit option AD0Tmus, and
       // the next line sets its text from the timing option's name.
       new LabelBindingOption(lblADtrg0Tm, optAd0Tmus);
       new LabelTextBindingToOptionName(lblADtrg0Tm, optADtrg0Tm);
       // The cast requires the input item to implement IDynamicItem; any other type throws
       // ClassCastException here.
       new TextBindingItem(txtADtrg0Tm, (IDynamicItem) optADtrg0Tm.getItem("input"));

       new ComboBindingOption(cmbAD0Tmus, optAd0Tmus);
       // The actual-value label's enablement follows the unit option, while its text follows the
       // timing input's actual value.
       new LabelEnableBindingToOptionEnable(lblactualValueAD0, optAd0Tmus);
       new LabelTextBindingToItemActualValue(lblactualValueAD0, optADtrg0Tm.getItem("input"));

       new LabelBindingOption(lblADtrg1, optAdtrg1);
       new ComboBindingOption(cmbADtrg1, optAdtrg1);
       // Mirrors channel 0: the label is bound to the unit option AD1Tmus and to the name of the
       // timing option AD1Tm.
       new LabelBindingOption(lblADtrg1Tm, optAd1Tmus);
       new LabelTextBindingToOptionName(lblADtrg1Tm, optADtrg1Tm);
       new TextBindingItem(txtADtrg1Tm, (IDynamicItem) optADtrg1Tm.getItem("input"));

       
       new ComboBindingOption(cmbAD1Tmus, optAd1Tmus);
       new LabelEnableBindingToOptionEnable(lblactualValueAD1, optAd1Tmus);
       new LabelTextBindingToItemActualValue(lblactualValueAD1, optADtrg1Tm.getItem("input"));

    }

    /**
     * INTP0 cutoff is bound unconditionally. ELC cutoff and each of the seven output cutoff rows
     * are bound only when their option exists.
     */
    protected void initiCutoffSet() {
         new CheckButtonBindingItem(chkCutoffIntp0, optIntp0Cutoff.getItem("enable"));
         // lblIntp0 follows the selection of the same enable item as the check box, and its text
         // comes from the INTP0 option's actual value.
         new LabelVisibleBindingToItemSelection(lblIntp0, optIntp0Cutoff.getItem("enable"));
         new LabelTextBindingToOptionActualValue(lblIntp0, optIntp0Cutoff);
        // When no ELC option exists, the check, hint label and message are disposed for good.
        // Later code must not use these three fields in that case.
        if(optElc0Cutoff!=null){
                new CheckButtonBindingItem(chkCutoffElc, optElc0Cutoff.getItem("enable"));
                new LabelVisibleBindingToItemSelection(lblElc, optElc0Cutoff.getItem("enable"));
                new LabelTextBindingToOptionActualValue(lblElc, optElc0Cutoff);
        }else{
            chkCutoffElc.dispose();
            lblElc.dispose();
            lblElcMesg.dispose();
        }
        // A null cutoff option leaves its row visible but unbound, showing the four literal
        // entries with index 0 selected.
        if(optPwm1NormalCutoff!=null){         
           new LabelBindingOption(lblPwm1NormalCutoff, optPwm1NormalCutoff);
           new ComboBindingOption(cmbPwm1NormalCutoff, optPwm1NormalCutoff);
        }
        if(optPwm1CounterCutoff!=null){         
           new LabelBindingOption(lblPwm1CounterCutoff, optPwm1CounterCutoff);
           new ComboBindingOption(cmbPwm1CounterCutoff, optPwm1CounterCutoff);
        }
        if(optPwm2NormalCutoff!=null){         
           new LabelBindingOption(lblPwm2NormalCutoff, optPwm2NormalCutoff);
           new ComboBindingOption(cmbPwm2NormalCutoff, optPwm2NormalCutoff);    
        } 
        if(optPwm2CounterCutoff!=null){         
           new LabelBindingOption(lblPwm2CounterCutoff, optPwm2CounterCutoff);
           new ComboBindingOption(cmbPwm2CounterCutoff, optPwm2CounterCutoff);
        }      
        if(optPwm3NormalCutoff!=null){         
           new LabelBindingOption(lblPwm3NormalCtoff, optPwm3NormalCutoff);
           new ComboBindingOption(cmbPwm3NormalCtoff, optPwm3NormalCutoff);   
        }
        if(optPwm3CounterCutoff!=null){         
           new LabelBindingOption(lblPwm3CounterCutoff, optPwm3CounterCutoff);
           new ComboBindingOption(cmbPwm3CounterCutoff, optPwm3CounterCutoff);   
        }     
        if(optPwm3NormalCt!=null){         
           new LabelBindingOption(lblPwm3NormalCt, optPwm3NormalCt);
           new ComboBindingOption(cmbPwm3NormalCt, optPwm3NormalCt);
        }
    }

    /**
     * Assumes every output option exists. Each numeric setting pairs a text with the option's
     * input item, a unit combo with a separate unit option, and an actual-value label with the
     * same input item. For the period, txtPWM and lblPWMActualValue follow pwmPeriod's input while
     * cmbunit follows pwmPeriodUnit.
     */
    protected void initiOutputSet() {
         new LabelTextBindingToOptionName(lblNormalLevel, optNormalLevel);
         new ComboBindingOption(cmbNormalLevel, optNormalLevel);
         new LabelTextBindingToOptionName(lblCounterLevel, optCounterLevel);
         new ComboBindingOption(cmbCounterLevel, optCounterLevel);
         new LabelTextBindingToOptionName(lblPwmOutputAction, optPWMOtAct);
         new ComboBindingOption(cmbPwmOutputAction, optPWMOtAct);
         new LabelTextBindingToOptionName(lblPwmPeriod, optPwmPeriod);
         new TextBindingItem(txtPWM, (IDynamicItem) optPwmPeriod.getItem("input"));
         new ComboBindingOption(cmbunit, optPwmPeriodUnit);
         new LabelTextBindingToItemActualValue(lblPWMActualValue, optPwmPeriod.getItem("input"));
         new LabelTextBindingToOptionName(lblDeadTime, optDeadTime);
         new TextBindingItem(txtDeadTime, (IDynamicItem) optDeadTime.getItem("input"));
         new ComboBindingOption(cmbDdunit, optDeadTimeUnit);
         new LabelTextBindingToItemActualValue(lblDdactualValue, optDeadTime.getItem("input"));
         // Width rows take their label text from the option name and their label enablement from
         // the option. The "(%)" marker is enabled with the same option, so the whole row greys
         // out together.
         new LabelTextBindingToOptionName(lblWidthPwm1, optPwmOutput1);          
         new LabelEnableBindingToOptionEnable(lblWidthPwm1, optPwmOutput1);
         new TextBindingItem(txtPWM1, (IDynamicItem) optPwmOutput1.getItem("input"));
         new LabelTextBindingToItemActualValue(lblPWM1ActualValue, optPwmOutput1.getItem("input"));
         new LabelEnableBindingToOptionEnable(lblPwm1Wd, optPwmOutput1);
         // Compare-value rows bind a label and a text to the option. The label's enablement
         // follows the option, so it greys out when that option is disabled.
         new LabelTextBindingToOptionName(lblAsymmetricOffset1, optAsyOfset1);
         new TextBindingItem(txtAsymmetricOffset1, (IDynamicItem) optAsyOfset1.getItem("input"));   
         new LabelEnableBindingToOptionEnable(lblAsymmetricOffset1, optAsyOfset1);

         new LabelTextBindingToOptionName(lblWidthPwm2, optPwmOutput2);          
         new LabelEnableBindingToOptionEnable(lblWidthPwm2, optPwmOutput2);
         new TextBindingItem(txtPWM2, (IDynamicItem) optPwmOutput2.getItem("input"));
         new LabelTextBindingToItemActualValue(lblPWM2ActualValue, optPwmOutput2.getItem("input"));
         new LabelEnableBindingToOptionEnable(lblPwm2Wd, optPwmOutput2);
         new LabelTextBindingToOptionName(lblAsymmetricOffset2, optAsyOfset2);
         new TextBindingItem(txtAsymmetricOffset2, (IDynamicItem) optAsyOfset2.getItem("input"));   
         new LabelEnableBindingToOptionEnable(lblAsymmetricOffset2, optAsyOfset2);

         new LabelTextBindingToOptionName(lblWidthPwm3, optPwmOutput3);          
         new LabelEnableBindingToOptionEnable(lblWidthPwm3, optPwmOutput3);
         new TextBindingItem(txtPWM3, (IDynamicItem) optPwmOutput3.getItem("input"));
         new LabelTextBindingToItemActualValue(lblPWM3ActualValue, optPwmOutput3.getItem("input"));
         new LabelEnableBindingToOptionEnable(lblPwm3Wd, optPwmOutput3);
         new LabelTextBindingToOptionName(lblAsymmetricOffset3, optAsyOfset3);
         new TextBindingItem(txtAsymmetricOffset3, (IDynamicItem) optAsyOfset3.getItem("input"));   
         new LabelEnableBindingToOptionEnable(lblAsymmetricOffset3, optAsyOfset3);
        
        // The half-period check follows initialLevelEnable, while the combo and label below both
        // bind to initialLevel.
        new CheckButtonBindingItem(btnPeriodOf,optInitialLevelEnable.getItem("enable"));
        new ComboBindingOption(cmbInitialLevel, optInitialLevel);
        new LabelBindingOption(lblInitialLevel,optInitialLevel);
    
    }

    /**
     * Both counter options are used unguarded; labels take their text from the option names and
     * combos bind to the options.
     */
    protected void initiCounter() {
          new LabelTextBindingToOptionName(lblCounter0, optCounter0Operation);
          new ComboBindingOption(cmbCounter0, optCounter0Operation);
          new LabelTextBindingToOptionName(lblCounter1, optCounter1Operation);
          new ComboBindingOption(cmbCounter1, optCounter1Operation);  
    }

    protected void initiClock() {
        /** Clock */
          new LabelTextBindingToOptionName(lblClockSource, optClockSource);
          new ComboBindingOption(cmbClockSource, optClockSource);
          // The frequency label's text comes from the clock source's actual value, and its
          // visibility is tied to the selection state of that option's input item.
          new LabelTextBindingToOptionActualValue(lblActualValue, optClockSource);
          new LabelInVisibleBindingToItemSelection(lblActualValue, optClockSource.getItem("input"));


        // The edge option is optional. Without it, the edge label stays disabled as created, and
        // the combo keeps its single literal entry.
        if(optClockEdge != null) {
            new LabelBindingOption(lblEdge, optClockEdge);
            new ComboBindingOption(cmbEdge, optClockEdge);
           
        }
    }

	/**
	 * Empty override. The bindings from initializeUI are created without being stored in any
	 * field, so nothing here refers to them.
	 */
	@Override
	protected void deinitializeUI() {
		
	}

	@Override
	protected void deinitializeOption() {
		
	}
	
}
