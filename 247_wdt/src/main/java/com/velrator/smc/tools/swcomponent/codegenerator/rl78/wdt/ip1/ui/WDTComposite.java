package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
 * Settings page for one watchdog timer allocatable. Widgets are built in the constructor, options
 * are fetched in initializeOption, and initializeUI binds the two together, so it needs the
 * options fetched first.
 */
public class WDTComposite extends AbstractComposite {

	///SharedObject for all of the control in this composite.
	protected Group grpOperationinHSSmodesetting;//Group for operation in HSS mode setting 
	protected Button rdoEnabled; //Radio button for Enabled
	protected Button rdoStopped; //Radio button for Stopped
	protected Group grpOverflowtimesetting;		//Group for Overflow time setting
	protected Label lblOverflowtime;    //Label for Overflow time
	protected Combo cmbOverflowtime;    //Combo for Overflow time
	protected Label lblactualOverflowtime;	//Label for actual Overflow time value
	protected Group grpWindowopenperiodsetting;		//Group for Window open period setting
	protected Label lblWindowopenperiod;    	//Label for Window open period
	protected Combo cmbWindowopenperiod;    //Combo for Window open period
	protected Group grpInterruptsetting;	//Group for interrupt setting
	protected Button btnEnableintervalint;  //Button for enable int setting
	protected Label lblPriority;    		//Label for priority
	protected Combo cmbPriority;    		//Combo for priority
	protected Label lblpercent;  //label for %
	protected Text txtOverFlPrd;  //Text filed for overflow period when window open period is 50%
	protected Label lblms;    		//Label for ms
	protected String configName;



	protected Label lblbspNote;    		//Label for bsp note
	

	/// Option instance for this component
	protected IOption optOvrFlTime,
			optOprationHSSmdset,optWinOpenPerd,  optEnInt,  optPri  ;	

	protected double clkILCLK = 15 ;
	private int cmbHorizontalIndent , cmbHorizontalwidthHint;
	

	/**
	 * Constructor for WDTComposite class.
	 * @param parent Composite
	 * @param style style bits
	 */
	public WDTComposite(Composite parent, int style) {	

		super( parent, style );

		/// Set the layout of composite as 1 column
		GridLayout gridLayout = new GridLayout(1,false);
		this.setLayout( gridLayout );

		// Combo widths and label indents come from text measured in the parent's font, so they
		// scale with the font instead of fixed pixels. The GC holds a native resource and is
		// disposed as soon as measuring is done.
		GC gc = new GC(parent);
		cmbHorizontalwidthHint = gc.textExtent("Window open period").x;
		cmbHorizontalIndent = gc.textExtent("level1").x ;
		gc.dispose();

		grpOperationinHSSmodesetting = new Group(this,SWT.NONE);
		
		// Three columns hold the two radio buttons plus an empty filler label.
		GridLayout glgrpOperationinHSSmodesetting = new GridLayout(3,false);
		glgrpOperationinHSSmodesetting.verticalSpacing = 7 ;//This is for adjusting the border of group box and the control.
		glgrpOperationinHSSmodesetting.horizontalSpacing = 7 ;//This is for adjusting the border of group box and the control.
		glgrpOperationinHSSmodesetting.marginBottom = 4;    //This is for adjusting the border of group box and the control.
			
		grpOperationinHSSmodesetting.setLayout( glgrpOperationinHSSmodesetting) ;	//Create group for HHS operate mode setting			
		grpOperationinHSSmodesetting.setLayoutData( new GridData (SWT.FILL , SWT.FILL ,true,false,1,1)) ;
		grpOperationinHSSmodesetting.setText( Messages.operationinHSSmodesetting ) ;
		
		rdoEnabled = new Button(grpOperationinHSSmodesetting , SWT.RADIO) ;	//Create radio button for Enable
		GridData gdrdoEnabled  = new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1) ;
		gdrdoEnabled.widthHint = 200;
		rdoEnabled.setLayoutData( gdrdoEnabled );
		// This is only the start state. The radio binding later sets the selection from the
		// option.
		rdoEnabled.setSelection(true);
		rdoEnabled.setText( Messages.enabled );
		
		rdoStopped = new Button(grpOperationinHSSmodesetting, SWT.RADIO) ;	//Create radio button for stopped
		rdoStopped.setLayoutData( new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1) ) ;
		rdoStopped.setText( Messages.stopped );
		
		// Filler for the third column
		new Label (grpOperationinHSSmodesetting, SWT.NONE);

		grpOverflowtimesetting = new Group(this,SWT.NONE) ;	//create group for Over flow time setting
		
		GridData gdgrpOverflowtimesetting = new GridData(SWT.FILL , SWT.FILL , true,false,1,1 ) ;
		grpOverflowtimesetting.setLayoutData ( gdgrpOverflowtimesetting);
		grpOverflowtimesetting.setText( Messages.overflowtimeset);
		grpOverflowtimesetting.setLayout( new GridLayout(4,false) );
		
		lblOverflowtime = new Label(grpOverflowtimesetting, SWT.NONE) ;	//Create label for over flow time setting
		GridData gdlblOverflowtime =new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1);
		gdlblOverflowtime.widthHint =  200;
		lblOverflowtime.setLayoutData(gdlblOverflowtime );
		lblOverflowtime.setText( Messages.overflowtime) ;
		
		
		GridData gdcmbOverflowtime =new GridData (SWT.BEGINNING , SWT.CENTER ,false,false,1,1);
		gdcmbOverflowtime.widthHint = this.cmbHorizontalwidthHint ;
		
		cmbOverflowtime = new Combo(grpOverflowtimesetting , SWT.READ_ONLY ) ;	//Create Combo for Over flow time setting
		cmbOverflowtime.setItems ( new String[] { "2^7/fIL","2^8/fIL","2^9/fIL","2^11/fIL","2^13/fIL","2^14/fIL","2^15/fIL","2^17/fIL" } );
		// Index 7 is the last item, "2^17/fIL". The index must stay within the item list when
		// items change.
		cmbOverflowtime.select( 7 ) ;	
		cmbOverflowtime.setLayoutData(gdcmbOverflowtime);
		
		lblactualOverflowtime= new Label(grpOverflowtimesetting, SWT.NONE) ;	//Create label for Actual Over flow time value
		GridData gdlblactualOverflowtime =new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1);
		// The indent is the width of "level1" minus 10 px. For example, a 40 px text width gives a
		// 30 px indent, which lines this label up with the "(%)" label below.
		gdlblactualOverflowtime.horizontalIndent = this.cmbHorizontalIndent - 10;
		gdlblactualOverflowtime.widthHint = 342;//in order to keep widthHint as other, set 342 as width. no consider about noomal screen.
		lblactualOverflowtime.setLayoutData(gdlblactualOverflowtime );
		lblactualOverflowtime.setText( Messages.ActualValue) ;
		lblactualOverflowtime.setForeground( SWTResourceManager.getColor(36) );
		

		grpWindowopenperiodsetting = new Group(this,SWT.NONE) ;	//create group for window open period time setting
		GridData gdgrpWindowopenperiodsetting = new GridData(SWT.FILL , SWT.FILL , true,false,1,1 ) ;
		grpWindowopenperiodsetting.setLayoutData ( gdgrpWindowopenperiodsetting);
		grpWindowopenperiodsetting.setText( Messages.windowopenperiodsetting );
		// Three columns: label, combo, then "(%)". The note added afterwards spans all three
		// columns on its own row.
		grpWindowopenperiodsetting.setLayout( new GridLayout(3,false) );
		
		lblWindowopenperiod= new Label(grpWindowopenperiodsetting, SWT.NONE) ;	//Create label for Window open period setting
		GridData gdlblWindowopenperiod =new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1);
		gdlblWindowopenperiod.widthHint =  200;
		lblWindowopenperiod.setLayoutData(gdlblWindowopenperiod );
		lblWindowopenperiod.setText( Messages.windowopenperiod ) ;
		
		
		GridData gdcmbWindowopenperiod = new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1);
		gdcmbWindowopenperiod.widthHint = this.cmbHorizontalwidthHint ;
		cmbWindowopenperiod = new Combo(grpWindowopenperiodsetting , SWT.READ_ONLY ) ;	//Create combo for Window open period setting
		cmbWindowopenperiod.setLayoutData( gdcmbWindowopenperiod );
		// Items are plain percent numbers. The "(%)" label beside the combo supplies the unit.
		cmbWindowopenperiod.setItems ( new String[] { "50","100"} );	
		cmbWindowopenperiod.select( 1 ) ;	
		
		lblpercent = new Label(grpWindowopenperiodsetting , SWT.NONE);
		GridData gdlblpercent = new GridData (SWT.BEGINNING , SWT.CENTER ,false,false,1,1);
		gdlblpercent.horizontalIndent = this.cmbHorizontalIndent - 10;
		lblpercent.setLayoutData(gdlblpercent );
		lblpercent.setText("(%)") ;

		lblbspNote = new Label(grpWindowopenperiodsetting , SWT.NONE);
		// A span of 3 puts the note on a full row under the label and combo.
		GridData gdlblbspNote = new GridData (SWT.BEGINNING , SWT.CENTER ,false,false,3,1);
		lblbspNote.setLayoutData(gdlblbspNote );
		lblbspNote.setText(Messages.bspNote) ;
		lblbspNote.setForeground( SWTResourceManager.getColor(36) );
		

		grpInterruptsetting = new Group(this,SWT.NONE) ;	//create group for intervel interrupt
		GridData gdgrpInterruptsetting = new GridData(SWT.FILL , SWT.FILL , true,false,1,1 ) ;
		grpInterruptsetting.setLayoutData ( gdgrpInterruptsetting );
		grpInterruptsetting.setText( Messages.intset );
		grpInterruptsetting.setLayout( new GridLayout(2,false) );
		
		btnEnableintervalint= new Button(grpInterruptsetting , SWT.CHECK) ;	 //create check button for Enable interval interrupt setting
		btnEnableintervalint.setText(Messages.enableinterval) ;
		// A span of 2 puts the check button on its own row, so the priority label and combo share
		// the next row.
		btnEnableintervalint.setLayoutData( new GridData( SWT.FILL , SWT.FILL ,true,false,2,1 )) ;
		
		
		lblPriority = new Label(grpInterruptsetting , SWT.NONE) ;	//Create label fro priority
		GridData gdlblPriority = new GridData (SWT.FILL , SWT.CENTER ,false,false,1,1);
		gdlblPriority.widthHint =  200;
		lblPriority.setLayoutData(gdlblPriority );
		lblPriority.setText( Messages.priority );
		
		
		GridData gdcmbPriority = new GridData (SWT.BEGINNING , SWT.CENTER ,false,false,1,1);
		gdcmbPriority.widthHint = this.cmbHorizontalwidthHint ;
		cmbPriority = new Combo(grpInterruptsetting , SWT.READ_ONLY ) ;	//Create combo for Priority
		cmbPriority.setLayoutData( gdcmbPriority );
		cmbPriority.setItems ( new String[] { "Low","Level 1","Level 2","High"  } );	
		// Index 0 is "Low". The combo binding then replaces this with the option's value.
		cmbPriority.select( 0 ) ;	

	}
	/**
	 * Initialize option 
	 */
	protected void initializeOption() 
	{
		// The adapter must be an IAllocatableOptionSource. A null adapter throws at the next line.
		IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);

		configName = options.getAllocatable().getId();
		// These ids must match the option ids the option source defines for this component, or the
		// bindings get the wrong options.
		optOprationHSSmdset = options.getOption( "OperationHSSmdset" );
		optOvrFlTime =options.getOption("Overfltime" );
		optWinOpenPerd=options.getOption("WinOpenPe");
		optEnInt=options.getOption("EnInt");
		optPri=options.getOption("Priority");
	}
	

	/**
	 * Initialize binding( UI <-> option )
	 */	
	protected void initializeUI()
	{
		// Each radio button is bound to one item of the same option, so the option decides which
		// of the pair is selected.
		new RadioButtonBindingItem (rdoEnabled ,optOprationHSSmdset.getItem( "Enabled" ) );
		new RadioButtonBindingItem (rdoStopped ,optOprationHSSmdset.getItem( "Stopped" ) );
		new ComboBindingOption (cmbOverflowtime ,optOvrFlTime );
		// This label shows the overflow time option's actual value instead of a fixed text.
		new LabelTextBindingToOptionActualValue (lblactualOverflowtime ,optOvrFlTime  );
		new ComboBindingOption (cmbWindowopenperiod ,optWinOpenPerd);
		new ComboBindingOption (cmbPriority ,optPri) ;

		// Only the label's enabled state follows the priority option here. The combo's own binding
		// is created above.
		new LabelEnableBindingToOptionEnable(lblPriority,optPri);
		// The check button is bound to the "Check" item of the interrupt enable option, not to the
		// option itself.
		new CheckButtonBindingItem(btnEnableintervalint,optEnInt.getItem( "Check" )) ;
	}

	/**
	 * Nothing to dispose for the UI.
	 */
	protected void deinitializeUI() 
	{
	}

	/**
	 * Nothing to dispose for the options.
	 */
	protected void deinitializeOption() 
	{
		
	}
}
