package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;

/**
 * Binds the TKBO1 output, pulse measurement and interrupt widgets to their options. Each init
 * method only creates bindings, so the widgets and options it uses must already be set before it
 * runs.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite  //NOPMD
{

	
	//TKBO1
	protected Button btnEnableTKBOn1ForcedOutputStop;        //NOPMD
	protected Button btnTKBOn1FixedOffUsed;        		  	 //NOPMD
	protected Label  lblTKBOn1OutputStatus;        	     	//NOPMD
  	protected Combo  cmbTKBOn1OutputStatus;					//NOPMD
   
	 //TKBOn1 Function 2
	 protected  Label  lblFun2TKBOn1OperationMode;  			//NOPMD
	 protected  Combo  cmbFun2TKBOn1OperationMode;  			//NOPMD
	 protected  Label  lblFun2TKBOn1OperationModeDesc;	 		//NOPMD
  
  
   protected Label   lblFun1TKBOn1ClearCondition;  				//NOPMD
   protected Combo   cmbFun1TKBOn1ClearCondition;					//NOPMD
   protected Label   lblFun1TKBOn1ClearConditionDesc;				//NOPMD
    
   //Function2 trigger Enable
   protected Label   lblTKBOn1Fun1Trigger;						//NOPMD
 
   
   protected Button  btnFun2TKBOn1TriggerINTP0;				//NOPMD
   protected Label   lblFun2TKBOn1TriggerINTP0Info;		 	//NOPMD
   protected Button  btnFun2TKBOn1TriggerINTP20;				//NOPMD
   protected Label   lblFun2TKBOn1TriggerINTP20Info;		 	//NOPMD
   protected Button  btnFun2TKBOn1TriggerINTP21;				//NOPMD
   protected Label   lblFun2TKBOn1TriggerINTP21Info;		 	//NOPMD
   
   protected Button  btnFun2TKBOn1TriggerComparator0;		//NOPMD
   protected Label   lblFun2TKBOn1TriggerComparator0Info;		//NOPMD 
   protected Button  btnFun2TKBOn1TriggerComparator1;		//NOPMD
   protected Label   lblFun2TKBOn1TriggerComparator1Info;		//NOPMD 
   protected Button  btnFun2TKBOn1TriggerComparator2;			//NOPMD
   protected Label   lblFun2TKBOn1TriggerComparator2Info;		//NOPMD 
   protected Button  btnFun2TKBOn1TriggerComparator3;			//NOPMD
   protected Label   lblFun2TKBOn1TriggerComparator3Info;		//NOPMD 


   //Function1 trigger  Enable
   protected Label   lblTKBOn1Fun2Trigger;						//NOPMD
   
   
   
   
   protected Button  btnFun1TKBOn1TriggerINTP0;				//NOPMD
   protected Label   lblFun1TKBOn1TriggerINTP0Info;			//NOPMD
   protected Button  btnFun1TKBOn1TriggerINTP20;				//NOPMD
   protected Label   lblFun1TKBOn1TriggerINTP20Info;			//NOPMD
   protected Button  btnFun1TKBOn1TriggerINTP21;				//NOPMD
   protected Label   lblFun1TKBOn1TriggerINTP21Info;			//NOPMD
   
   
   protected Button  btnFun1TKBOn1TriggerComparator0;		//NOPMD
   protected Label   lblFun1TKBOn1TriggerComparator0Info;		//NOPMD
   protected Button  btnFun1TKBOn1TriggerComparator1;		//NOPMD	
   protected Label   lblFun1TKBOn1TriggerComparator1Info;		//NOPMD
   protected Button  btnFun1TKBOn1TriggerComparator2;			//NOPMD	
   protected Label   lblFun1TKBOn1TriggerComparator2Info;		//NOPMD
   protected Button  btnFun1TKBOn1TriggerComparator3;			//NOPMD	
   protected Label   lblFun1TKBOn1TriggerComparator3Info;		//NOPMD
   
   protected Label lbln0Operation ;				//NOPMD
   protected Combo cmbn0Operation ;				//NOPMD
   
   protected Label lbln0function;					//NOPMD
   protected Combo cmbn0function;					//NOPMD
   
   protected Label lbln1Operation;					//NOPMD
   protected Combo cmbn1Operation;					//NOPMD
   
   protected Label lbln1function;					//NOPMD
   protected Combo cmbn1function;               	//NOPMD
   
  
   
   //TKB0n
   protected   Button btnTKBOn0TerminatedInt;		//NOPMD 
   protected 	Label  lblTKBOn0TerminatedPriority ;		//NOPMD
   protected  	Combo  cmbTKBOn0TerminatedPriority ;		//NOPMD
   protected Button btnTKBOn0ActivatedInt;		//NOPMD
   protected  	Label  lblTKBOn0ActivatedPriority;		//NOPMD
   protected  	Combo  cmbTKBOn0ActivatedPriority;			//NOPMD	
   
   
   //TKB1n
   protected   Button btnTKBOn1TerminatedInt;		//NOPMD
   protected Label   lblTKBOn1TerminatedPriority;		//NOPMD
   protected  Combo   cmbTKBOn1TerminatedPriority;		//NOPMD

   protected Button btnTKBOn1ActivatedInt;		//NOPMD
   protected Label  lblTKBOn1ActivatedPriority;		//NOPMD 
   protected Combo  cmbTKBOn1ActivatedPriority;	 	//NOPMD
   
   //INTTMKB
   protected 	Button  btnEnableINTTMKB;		//NOPMD
   protected  	Label   lblINTTMKBpriority;		//NOPMD
   protected 	Combo  	cmbINTTMKBpriority;		//NOPMD

	//TKBO1
	private	IOption	optTKBO1ForcedOutputStop;	//NOPMD	
    private	IOption	optTKBO1FixedOffUsed;		//NOPMD	
	private	IOption	optTKBO1OutputStatus	;	//NOPMD	
	
	private	IOption	optTKBO1OperationFun1;
	private	IOption	optTKBO1OperationFun2;
	
	
	private	IOption	optTKBO1Fun1INTP0;
	private	IOption	optTKBO1Fun1INTP20;
	private	IOption optTKBO1Fun1INTP21;
	private	IOption	optTKBO1Fun1Comparator0;
	private	IOption optTKBO1Fun1Comparator1;
	private	IOption	optTKBO1Fun1Comparator2;
	private	IOption	optTKBO1Fun1Comparator3;
	
	
	private	IOption	optTKBO1Fun2INTP0;
	private	IOption	optTKBO1Fun2INTP20;
	private	IOption optTKBO1Fun2INTP21;
	private	IOption	optTKBO1Fun2Comparator0;
	private	IOption optTKBO1Fun2Comparator1;
	private	IOption	optTKBO1Fun2Comparator2;
	private	IOption	optTKBO1Fun2Comparator3;
	
	private	IOption	optOperationReg0 ;
	
	private	IOption	optOperationReg1 ;
	
	private	IOption	optFunctionReg0;
	
	private	IOption	optFunctionReg1;
	
	private	IOption	optTerminatedIntTkb0;
	
  //TKBO1
  protected void initTKBOn1ForcedOutputStopSettingUI(){
    // The source is read only inside the trigger blocks below. There, info-label visibility comes
    // from an option looked up by ID rather than from the matching field, so each ID must name the
    // same option its field holds.
    IAllocatableOptionSource optionSource = (IAllocatableOptionSource)getAllocatable().getAdapter(IAllocatableOptionSource.class);
    // Unlike the trigger options, the forced-output-stop, fixed-off and output-status options are
    // used without a null check, so a null here throws NullPointerException.
    new CheckButtonBindingItem( btnEnableTKBOn1ForcedOutputStop, optTKBO1ForcedOutputStop.getItem("enable"));
	// Both trigger heading labels follow the enable state of the two operation options, not of any
	// trigger option, so a heading keeps its binding even when every trigger option under it is
	// null.
	new LabelEnableBindingToOptionEnable(lblTKBOn1Fun1Trigger,optTKBO1OperationFun1);
	new LabelEnableBindingToOptionEnable(lblTKBOn1Fun2Trigger,optTKBO1OperationFun2);
    new CheckButtonBindingItem( btnTKBOn1FixedOffUsed, optTKBO1FixedOffUsed.getItem("enable"));
    // Output status uses the usual triple: label text from the option name, label enable from the
    // option, and the combo for its choices.
    new LabelTextBindingToOptionName(lblTKBOn1OutputStatus, optTKBO1OutputStatus);
    new LabelEnableBindingToOptionEnable(lblTKBOn1OutputStatus,optTKBO1OutputStatus);
    new ComboBindingOption( cmbTKBOn1OutputStatus, optTKBO1OutputStatus);
    
	
   
    // OperationFun1 drives the clear-condition label, combo and description label.
    new LabelTextBindingToOptionName(lblFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    new ComboBindingOption(cmbFun1TKBOn1ClearCondition,optTKBO1OperationFun1);
    // The description label takes both its enable state and its text from the same option, so it
    // shows the actual value next to the combo.
    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1ClearConditionDesc,optTKBO1OperationFun1);
    new LabelTextBindingToOptionActualValue(lblFun1TKBOn1ClearConditionDesc,optTKBO1OperationFun1);
    
    
    // Same pattern as the clear condition, with OperationFun2 driving the operation-mode widgets.
    new LabelTextBindingToOptionName(lblFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new ComboBindingOption(cmbFun2TKBOn1OperationMode,optTKBO1OperationFun2);
    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1OperationModeDesc,optTKBO1OperationFun2);
    new LabelTextBindingToOptionActualValue(lblFun2TKBOn1OperationModeDesc,optTKBO1OperationFun2);
	
    // A null trigger option creates no binding at all, so its checkbox and info label keep the
    // state they were created with.
    if(optTKBO1Fun1INTP0 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP0, optTKBO1Fun1INTP0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP0Info,optTKBO1Fun1INTP0);
	    // The checkbox and label enable come from the field, but visibility comes from the
	    // "enable" item of the option found by ID. The lookup must find an option for this ID,
	    // since its result is dereferenced at once.
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP0Info,optionSource.getOption("TKBO1Fun1INTP0").getItem("enable"));
    }
    
    
    if(optTKBO1Fun1INTP20 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP20, optTKBO1Fun1INTP20.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP20Info,optTKBO1Fun1INTP20);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP20Info,optionSource.getOption("TKBO1Fun1INTP20").getItem("enable"));
    }
    
    if(optTKBO1Fun1INTP21 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerINTP21, optTKBO1Fun1INTP21.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerINTP21Info,optTKBO1Fun1INTP21);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerINTP21Info,optionSource.getOption("TKBO1Fun1INTP21").getItem("enable"));
    }
   
    if(optTKBO1Fun1Comparator0 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator0, optTKBO1Fun1Comparator0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator0Info,optTKBO1Fun1Comparator0);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator0Info,optionSource.getOption("TKBO1Fun1Comparator0").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator1 !=null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator1, optTKBO1Fun1Comparator1.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator1Info,optTKBO1Fun1Comparator1);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator1Info,optionSource.getOption("TKBO1Fun1Comparator1").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator2 !=null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator2, optTKBO1Fun1Comparator2.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator2Info,optTKBO1Fun1Comparator2);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator2Info,optionSource.getOption("TKBO1Fun1Comparator2").getItem("enable"));
    }
    if(optTKBO1Fun1Comparator3 != null){
	    new CheckButtonBindingItem( btnFun1TKBOn1TriggerComparator3, optTKBO1Fun1Comparator3.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun1TKBOn1TriggerComparator3Info,optTKBO1Fun1Comparator3);
	    new LabelVisibleBindingToOption(lblFun1TKBOn1TriggerComparator3Info,optionSource.getOption("TKBO1Fun1Comparator3").getItem("enable"));
	    }
    // The Fun2 blocks repeat the Fun1 pattern. Each button and label pairs with the option whose
    // name carries the same Fun number and trigger source.
    if(optTKBO1Fun2INTP0 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP0, optTKBO1Fun2INTP0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP0Info,optTKBO1Fun2INTP0);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP0Info,optionSource.getOption("TKBO1Fun2INTP0").getItem("enable"));
    }
    
    if(optTKBO1Fun2INTP20 != null){	
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP20, optTKBO1Fun2INTP20.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP20Info,optTKBO1Fun2INTP20);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP20Info,optionSource.getOption("TKBO1Fun2INTP20").getItem("enable"));
    }
    if(optTKBO1Fun2INTP21 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerINTP21, optTKBO1Fun2INTP21.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerINTP21Info,optTKBO1Fun2INTP21);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerINTP21Info,optionSource.getOption("TKBO1Fun2INTP21").getItem("enable"));
    }
    
    if(optTKBO1Fun2Comparator0 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator0, optTKBO1Fun2Comparator0.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator0Info,optTKBO1Fun2Comparator0);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator0Info,optionSource.getOption("TKBO1Fun2Comparator0").getItem("enable"));
    }
    if(optTKBO1Fun2Comparator1 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator1, optTKBO1Fun2Comparator1.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator1Info,optTKBO1Fun2Comparator1);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator1Info,optionSource.getOption("TKBO1Fun2Comparator1").getItem("enable"));
    }
    if(optTKBO1Fun2Comparator2 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator2, optTKBO1Fun2Comparator2.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator2Info,optTKBO1Fun2Comparator2);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator2Info,optionSource.getOption("TKBO1Fun2Comparator2").getItem("enable"));
    }
    
    if(optTKBO1Fun2Comparator3 != null){
	    new CheckButtonBindingItem( btnFun2TKBOn1TriggerComparator3, optTKBO1Fun2Comparator3.getItem("enable"));
	    new LabelEnableBindingToOptionEnable(lblFun2TKBOn1TriggerComparator3Info,optTKBO1Fun2Comparator3);
	    new LabelVisibleBindingToOption(lblFun2TKBOn1TriggerComparator3Info,optionSource.getOption("TKBO1Fun2Comparator3").getItem("enable"));
    }
  }
  
  
  
  
  
  
  //Pulse Character Measurement
  protected void initPulseCharMeasurementSettingUI(){
	  // Register 0 and register 1 each get an operation combo and a function combo, all with name,
	  // enable and value bindings. None of these options is null-checked.
	  new LabelTextBindingToOptionName(lbln0Operation, optOperationReg0);
	  new LabelEnableBindingToOptionEnable(lbln0Operation, optOperationReg0);
	  new ComboBindingOption( cmbn0Operation, optOperationReg0);
	   
	  new LabelTextBindingToOptionName(lbln0function, optFunctionReg0);
	  new LabelEnableBindingToOptionEnable(lbln0function, optFunctionReg0);
	  new ComboBindingOption( cmbn0function, optFunctionReg0);
	  
	  new LabelTextBindingToOptionName(lbln1Operation, optOperationReg1);
	  new LabelEnableBindingToOptionEnable(lbln1Operation, optOperationReg1);
	  new ComboBindingOption( cmbn1Operation, optOperationReg1);
	   
	  new LabelTextBindingToOptionName(lbln1function, optFunctionReg1);
	  new LabelEnableBindingToOptionEnable(lbln1function, optFunctionReg1);
	  new ComboBindingOption( cmbn1function, optFunctionReg1);
  }
  
  protected void initInterruptSettingUI()
  {
	 
	  // Each interrupt puts its checkbox on the "enable" item of the interrupt option, and its
	  // priority label and combo on a separate priority option. The priority widgets therefore
	  // follow that priority option's enable state, not the checkbox directly.
	  new CheckButtonBindingItem( btnTKBOn0TerminatedInt, optTerminatedIntTkb0.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	  new ComboBindingOption(cmbTKBOn0TerminatedPriority, optTerminatedTkb0Priority);
	 
	   
	  new CheckButtonBindingItem( btnTKBOn0ActivatedInt, optActivatedIntTkb0.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  new ComboBindingOption( cmbTKBOn0ActivatedPriority, optActivatedTkb0Priority);
	  
	  
	  
	  
	  
	  
	  new CheckButtonBindingItem( btnTKBOn1TerminatedInt, optTerminatedIntTkb1.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	  new ComboBindingOption(cmbTKBOn1TerminatedPriority, optTerminatedTkb1Priority);
	 
	   
	  new CheckButtonBindingItem( btnTKBOn1ActivatedInt, optActivatedIntTkb1.getItem("enable"));
	  new LabelTextBindingToOptionName(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  new LabelEnableBindingToOptionEnable(lblTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  new ComboBindingOption( cmbTKBOn1ActivatedPriority, optActivatedTkb1Priority);
	  
	  
	  // INTTMKB uses the same checkbox-plus-priority pattern, driven by the end-count options.
	  new CheckButtonBindingItem (btnEnableINTTMKB, optEndCountInt.getItem("enable"));
	  new LabelTextBindingToOptionName(lblINTTMKBpriority, optEndCountIntPriority) ;
	  new LabelEnableBindingToOptionEnable(lblINTTMKBpriority, optEndCountIntPriority);
	  new ComboBindingOption(cmbINTTMKBpriority, optEndCountIntPriority);
	  
  }
  
  /**
   * Nothing is released here, because the binding objects created above are not stored by this
   * class.
   */
  @Override
  protected void deinitializeOption()
  {
  }
  
  @Override
  protected void deinitializeUI()
  {
  }
  
}
