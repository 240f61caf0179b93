/*
 * Builds the settings panel for a one-pulse output component and ties its widgets to configuration
 * options. The constructor measures sample strings in the parent's font to size the columns, then
 * stacks seven groups top to bottom in a single column. initializeOption looks up each option by
 * key into fields, and initializeUI then binds labels, combos, texts and check boxes to those
 * options and their items, so it needs both the constructor and initializeOption to have run
 * first. Only three options are checked for absence: when one is missing its widget stays unbound,
 * or in one case is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui;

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
	 * Widgets are created in the constructor and its helper methods, while the option fields stay
	 * null until initializeOption fills them.
	 */
	public class OnePulseOutputComposite extends AbstractComposite{
		protected  Text     textBaud;
		/**
		 * Filled by initializeOption through string keys and read only by initializeUI.
		 */
		private IOption optCountingClock;
		private IOption optIntCMIEnable;
		private IOption optIntCMIPriority;
		private IOption optIntervalValue;
		private IOption optIntervalUnit;
		private IOption optOperationClock;
		private IOption optBauevalue;		
		private IOption opReplaceinput;
		private IOption opInputedge;
		
		private IOption opOutputlevel;
		private IOption opTAUDinputsel;
		protected  IOption             opckedne;
		protected  IOption             opcmbnumos;
		protected  IOption             opcmbscf;
		
	
		
		
		protected  Label               lblBaudValue;
		protected  Label               lblBaud;
		protected  Group               grpPrescalerSetting;

		protected  GridData            gdgrpPrescalerSetting;
		protected  Button              cbinput;
		protected  Group               grpInputSetting;
		protected  GridData            gdgrpInputSetting;
		protected  GridData            gdCBinput;
		protected  Label               lbltaud2;
		protected  GridData            gdlblTaud2;
		protected  GridData            gdlblBaud;
		protected  GridData            gdtextBaud;
		protected  GridData            gdlblBaudValue;
		protected  Label               lbloc;
		protected  Combo               comboOper;
		protected  Label               lblCkClockSource;
		protected  Combo               combock;
	
		protected  Label               lblPulselwidth;
		protected  Label               lblInputEdge;
		protected  Combo               comboinput;

		protected  Button              cbint;
	
		protected  Label               lblpriority;
		protected  Combo               combopriority;
		
	
		protected  Combo               combooutputlevel;
		protected  Label               lblOutputlevel;
		protected  Text           textPulselwidth;
		protected  Group               grptaudinputsel;
		protected  Label               lbltaudinputsel;
		protected  Combo cmbtaudinputsel;
		protected  Combo               comboPulselwidth;

		protected  Label lblacPulselwidth;
		protected  Group               outputsgroup;
		protected  Label lblnumos;
		protected  Button ckedne;
		protected  Combo cmbnumos;
		protected  Label lblscf;
		protected  Combo cmbscf;
		protected  Group groupnoise;
		


/**
 * Sample texts measured in the constructor to set the column widths; trailing spaces count toward
 * the measured width.
 */
protected String  lbltextwidth="Master channel select           ";
protected String  cmbtwidth="HighSide MOSFET control for channel AA ";
protected String taujinputw="RTCA0OUT (Real-time clock 1-Hz output) ";
/**
 * Starting widths only; the constructor overwrites all four before any widget uses them.
 */
protected int firstColWidth=300;
protected int comboItemWidth=120;
protected int textBaudWidth=120;
protected int cmbtaujiWidth=120;
protected String baudwidth="0x10000";

		public OnePulseOutputComposite(Composite parent, int style) {
			super(parent, style);
			// Column widths are derived from sample texts measured in the current font
			GC gc=new GC(parent);
			// Example: if the label sample measures 220 pixels, the first column gets 245, combos
			// get the bare sample width, and the two text-based widths each add 10.
			firstColWidth=gc.textExtent(lbltextwidth).x+25;
			comboItemWidth=gc.textExtent(cmbtwidth).x;
			textBaudWidth=gc.textExtent(baudwidth).x+10;
			cmbtaujiWidth=gc.textExtent(taujinputw).x+10;
			
			// The GC holds a native resource, so it is released as soon as the four measurements
			// are taken.
			gc.dispose();
			
			// A single column, so each group added to this composite takes its own row in creation
			// order; moving a creation call moves the group on screen.
			GridLayout gridLayout = new GridLayout(1, false);
			setLayout(gridLayout);
			grpPrescalerSetting = new Group(this, SWT.NONE);
			
			gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			gdgrpPrescalerSetting.widthHint = 1200;
			grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
			grpPrescalerSetting.setText(Messages.textgrpPres);
				// Five columns: row one is the operation label and combo plus three placeholders,
				// row two is clock label, clock combo, value label, value text and actual-value
				// label.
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
					
					// Empty labels fill the remaining three cells so the clock label starts the
					// next row; removing one shifts every later cell.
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
					
					lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
					gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdlblBaud.horizontalIndent = 25;
					lblBaud.setLayoutData(gdlblBaud);
					lblBaud.setText(Messages.textlblbaud);
					
					textBaud = new Text(grpPrescalerSetting, SWT.BORDER);

					gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdtextBaud.widthHint = textBaudWidth;
					textBaud.setLayoutData(gdtextBaud);
					// Starting text shown until initializeUI binds this field to the Bauevalue
					// item.
					textBaud.setText("1");
					lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
					
					gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gdlblBaudValue.horizontalIndent = 25;
					gdlblBaudValue.widthHint = 500;
					lblBaudValue.setLayoutData(gdlblBaudValue);
					lblBaudValue.setText(Messages.textlblActual);
					// Blue marks a computed value; initializeUI ties this label to the counting
					// clock option's actual value, not to the text field beside it.
					lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			
		
			// Both groups land here, between the prescaler group and the interval group, and they
			// create the combo and check box that initializeUI later binds.
			initGrptaudinputsel();	
	
			createInputTaud2Group();
			
			Group grpInputIntervalTimer = new Group(this,SWT.NONE);
			GridData gd_grpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			gd_grpInputIntervalTimer.widthHint = 877;
			grpInputIntervalTimer.setLayoutData(gd_grpInputIntervalTimer);
			grpInputIntervalTimer.setText(Messages.textgrpInputint);
			// Four columns: edge label, edge combo and two placeholders, then interval label,
			// interval text, unit combo and actual-value label.
			GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
			grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
					lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
					lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblInputEdge.setText(Messages.textlblInputedge);
			
					comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
					GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcomboinput.widthHint = comboItemWidth;
					comboinput.setLayoutData(gdcomboinput);
					new Label(grpInputIntervalTimer, SWT.NONE);
					new Label(grpInputIntervalTimer, SWT.NONE);
					
					lblPulselwidth = new Label(grpInputIntervalTimer, SWT.NONE);
					GridData gdlblPulselwidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdlblPulselwidth.widthHint = firstColWidth;
					lblPulselwidth.setLayoutData(gdlblPulselwidth);
					lblPulselwidth.setText(Messages.textlblIntervaltime);
		
					textPulselwidth = new Text(grpInputIntervalTimer, SWT.BORDER);
					GridData gdtextPulselwidth = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdtextPulselwidth.widthHint = 60;
					textPulselwidth.setLayoutData(gdtextPulselwidth);	
					// Default interval text before initializeUI binds it to the IntervalValue
					// item.
					textPulselwidth.setText("10000");
					comboPulselwidth = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
					GridData gdcomboPulselwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdcomboPulselwidth.horizontalIndent = 25;
					comboPulselwidth.setLayoutData(gdcomboPulselwidth);
		
					// One entry is selected up front so the combo is not blank; initializeUI binds
					// it to the interval unit option.
					comboPulselwidth.setItems(new String[] {"ms"});
					comboPulselwidth.select(0);
					lblacPulselwidth = new Label(grpInputIntervalTimer, SWT.NONE);
					GridData gdlblacPulselwidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gdlblacPulselwidth.widthHint = 500;
					lblacPulselwidth.setLayoutData(gdlblacPulselwidth);
					lblacPulselwidth.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
					lblacPulselwidth.setText(Messages.textlblActualvalue);
			outputsgroup = new Group(this,SWT.NONE);
			GridLayout gloutputsgroup = new GridLayout(2, false);
			outputsgroup.setLayout(gloutputsgroup);
			GridData gdoutputsgroup = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdoutputsgroup.widthHint = 626;
			outputsgroup.setLayoutData(gdoutputsgroup);
			outputsgroup.setText(Messages.outputsettinggrouptext);
			lblOutputlevel=new Label(outputsgroup,SWT.NONE);
			// Right-aligned with a fixed width, so the label text sits against the combo in the
			// second column.
			GridData gdlblOutputlevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
			gdlblOutputlevel.widthHint = firstColWidth;
			lblOutputlevel.setLayoutData(gdlblOutputlevel);
			lblOutputlevel.setText(Messages.lbloutputtext);
			combooutputlevel=new Combo(outputsgroup,SWT.READ_ONLY);
			GridData gdcombooutputlevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcombooutputlevel.widthHint = comboItemWidth;
			combooutputlevel.setLayoutData(gdcombooutputlevel);
			
			groupnoise = new Group(this, SWT.NONE);
			// Two columns: the check box spans both, then the count row and the sampling row each
			// take a label and a combo.
			groupnoise.setLayout(new GridLayout(2, false));
			GridData gd_groupnoise = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			gd_groupnoise.widthHint = 781;
			groupnoise.setLayoutData(gd_groupnoise);
			groupnoise.setText(Messages.textgroupnoise);
			
					ckedne = new Button(groupnoise, SWT.CHECK);
					// Spans both columns; initializeUI disposes this check box when the enable
					// option is absent.
					ckedne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					ckedne.setText(Messages.textckedne);
			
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
					// No width hint here, because the count label above already sets the first
					// column to firstColWidth.
					lblscf.setText(Messages.textlblscf);
			
					cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
					GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gdcmbscf.widthHint = comboItemWidth;
					cmbscf.setLayoutData(gdcmbscf);
			// Called last, so the interrupt group is the bottom row.
			initGrpInterruptSetting();
			
			
		}
		
		/**
		 * Builds a two-column group with a label and a combo. The label keeps this fixed text
		 * unless initializeUI finds the taudinputsel option and binds the label to its name.
		 */
		protected void initGrptaudinputsel(){
			grptaudinputsel = new Group(this, SWT.NONE);
			GridLayout glgroup = new GridLayout(2, false);
			grptaudinputsel.setLayout(glgroup);
			GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			gdgroup.widthHint = 588;
			grptaudinputsel.setLayoutData(gdgroup);
			grptaudinputsel.setText(Messages.textgrpinput);
			lbltaudinputsel = new Label(grptaudinputsel, SWT.NONE);
			GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblNewLabel.widthHint = firstColWidth;
			lbltaudinputsel.setLayoutData(gdlblNewLabel);
			lbltaudinputsel.setText("TAUD0TTIN0 selection");
			
			cmbtaudinputsel = new Combo(grptaudinputsel, SWT.READ_ONLY);
			GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcombo.widthHint = comboItemWidth;
			cmbtaudinputsel.setLayoutData(gdcombo);
			
		}
		/**
		 * Three columns: the enable check box spans all three, then the priority label, its combo
		 * and a placeholder label fill the second row.
		 */
		protected void initGrpInterruptSetting() {
			Group grpInterruptSetting = new Group(this, SWT.NONE);
			GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			gdgrpInterruptSetting.widthHint = 877;
			grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
			grpInterruptSetting.setText(Messages.textgrpInterrupt);
			GridLayout glgrpInterruptSetting = new GridLayout(3, false);
			grpInterruptSetting.setLayout(glgrpInterruptSetting);
				cbint = new Button(grpInterruptSetting, SWT.CHECK);
				// Starts checked; initializeUI then binds it to the Enable item of the IntEnable
				// option.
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
				new Label(grpInterruptSetting, SWT.NONE);
				
			}
		/**
		 * Each key must match the option source's key exactly; initializeUI reads these fields, so
		 * this method must run before it.
		 */
		protected void initializeOption() {
			// The adapter must implement IAllocatableOptionSource, or this line throws.
			IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			optCountingClock = options.getOption("Prescaler");
			optIntCMIEnable = options.getOption("IntEnable");
			optOperationClock = options.getOption("Operation");
			optIntervalUnit = options.getOption("IntervalUnit");
			opReplaceinput = options.getOption("Replaceinput");
			opInputedge =options.getOption("EdgeSelect");
			opOutputlevel=options.getOption("Outputlevel");
			optIntCMIPriority = options.getOption("IntPriority");
			optBauevalue = options.getOption("Bauevalue");
			optIntervalValue = options.getOption("IntervalValue");
			opTAUDinputsel=options.getOption("taudinputsel");
			opckedne=options.getOption("enabledne");
			opcmbnumos = options.getOption("numos");
			opcmbscf=options.getOption("sampling");
		}

		/**
		 * Only opReplaceinput, opTAUDinputsel and opckedne are checked for null. optIntCMIEnable,
		 * optBauevalue and optIntervalValue are dereferenced directly, so a missing one throws
		 * NullPointerException.
		 */
		protected void initializeUI() {
			
			new LabelTextBindingToOptionName(lbloc, optOperationClock);
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
			new LabelTextBindingToOptionName(lblPulselwidth,optIntervalValue);
			new ComboBindingOption(comboPulselwidth,optIntervalUnit);
			new LabelBindingOption(lblBaud,optBauevalue);
			new LabelBindingOption(lblInputEdge,opInputedge);
			new ComboBindingOption(comboinput,opInputedge);
			// Without this option the replace-input check box stays on screen but unbound.
			if(opReplaceinput!=null){
				new CheckButtonBindingItem(cbinput,opReplaceinput.getItem("Enable"));
			}
			if(opTAUDinputsel!=null){
				// When this option is absent the label keeps its fixed text and the combo stays
				// empty.
				new LabelTextBindingToOptionName(lbltaudinputsel, opTAUDinputsel);
				new ComboBindingOption(cmbtaudinputsel,opTAUDinputsel);
			}
			
			new LabelBindingOption(lblnumos,opcmbnumos);
			new ComboBindingOption(cmbnumos,opcmbnumos);
			new LabelBindingOption(lblscf,opcmbscf);
			new ComboBindingOption(cmbscf,opcmbscf);
			
			
			if(opckedne!=null){
				new CheckButtonBindingItem(ckedne,opckedne.getItem("Enable"));
			}else{
				// When the option is missing the check box is disposed rather than left unbound.
				ckedne.dispose();
			}
			
			
			new LabelBindingOption(lblOutputlevel,opOutputlevel);
			new ComboBindingOption(combooutputlevel,opOutputlevel);
			new ComboBindingOption(comboOper,optOperationClock);
			new ComboBindingOption(combock,optCountingClock);
			
			new CheckButtonBindingItem(cbint,optIntCMIEnable.getItem("Enable"));
			new LabelBindingOption(lblpriority,optIntCMIPriority);
			new ComboBindingOption(combopriority,optIntCMIPriority);
			// The casts require these items to implement IDynamicItem; any other item type throws
			// ClassCastException here.
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
			new TextBindingItem(textPulselwidth, (IDynamicItem) optIntervalValue.getItem("IntervalValue"));
			new LabelTextBindingToItemActualValue(lblacPulselwidth,optIntervalValue.getItem("IntervalValue"));
			// The actual-value label is bound to the counting clock option, not to the baud
			// option.
			new LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock);
		}
		protected void deinitializeOption() {
			  
			  
		       
		}

		protected void deinitializeUI() {
			
			
		}
		/**
		 * Builds a one-column group holding a single check box, which initializeUI binds only when
		 * the Replaceinput option exists; it uses the same title as the TAUD input group.
		 */
		protected void createInputTaud2Group(){
			grpInputSetting=new Group(this, SWT.NONE);
			grpInputSetting.setText(Messages.textgrpinput);
			GridLayout glgrpInputSetting = new GridLayout(1, false);
			grpInputSetting.setLayout(glgrpInputSetting);
			gdgrpInputSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdgrpInputSetting.widthHint = 548;
			grpInputSetting.setLayoutData(gdgrpInputSetting);
			
				cbinput = new Button(grpInputSetting, SWT.CHECK);
					
				cbinput.setText(Messages.textlblCBinput);
		}
	}
