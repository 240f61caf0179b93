/*
 * Builds the RX71M CMTW settings page on top of CMTWComposite. initializeOption copies about
 * thirty named options and dynamic items from the allocatable's option source into inherited
 * fields. It also forces IntCMWISpecSCv22 from Disable to Enable when present. initializeUI then
 * binds each widget to its field, tab by tab: basic settings, IC1, IC2, OC1, OC2, then the
 * multiple-interrupt buttons through bindingMultiIntUI. Several bindings are guarded by null
 * checks, so options missing from the source leave their widgets unbound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTWComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui.TextTextBindingToItemRegisterValueExt;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX71MCMTWComposite extends CMTWComposite 
{

    /**
     * Initialize Composite.
     * 
     * @param parent parent Composite
     * @param style the style
     */
    public RX71MCMTWComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeOption()
    {
    	// Every later lookup goes through this one option source, taken from the allocatable's
    	// adapter.
    	IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

        this.optCountingClock = options.getOption("ClockDivision");
        
        this.optCounterSize = options.getOption("CounterSize");
        
        // The interval item is cast to IDynamicItem. It drives the interval text box, the
        // actual-value label and the register-value field.
        this.itemIntervalValue = (IDynamicItem)options.getOption("IntervalValue").getSelection();
        
        this.optIntervalUnit = options.getOption("IntervalUnit");
        
        this.optCounterClear = options.getOption("CounterClear");
        
        this.optIntCMWIEnable = options.getOption("IntCMWIEnable");
 
        this.optIntCMWIPriority = options.getOption("IntCMWIPriority");
        
        this.optICPin1stEnable= options.getOption("ICPin1stEnable");
        
        this.optICC1stDetType =options.getOption("ICC1stDetType");
        
        this.optICPin2ndEnable= options.getOption("ICPin2ndEnable");
        
        this.optICC2ndDetType =options.getOption("ICC2ndDetType");
        
        this.optIntICI1stEnable = options.getOption("IntICI1stEnable");
        
        this.optIntICI1stPriority = options.getOption("IntICI1stPriority");
        
        this.optIntICI2ndEnable = options.getOption("IntICI2ndEnable");
        
        this.optIntICI2ndPriority = options.getOption("IntICI2ndPriority");
        
        this.optOCPin1stEnable = options.getOption("OCPin1stEnable");
        
        this.optOCC1stOutValue = options.getOption("OCC1stOutValue");
        
        // For each compare value, both the dynamic item and the option are kept. The item feeds
        // the text box, and the option drives the label's enabled state.
        this.itemCompareValue1st = (IDynamicItem)options.getOption("OutCMPValue1st").getSelection();
        
        this.optCompareValue1st = options.getOption("OutCMPValue1st");

        this.optOCPin2ndEnable =  options.getOption("OCPin2ndEnable");
       
        this.optOCC2ndOutValue = options.getOption("OCC2ndOutValue");
        
        this.itemCompareValue2nd = (IDynamicItem)options.getOption("OutCMPValue2nd").getSelection();
        
        this.optCompareValue2nd = options.getOption("OutCMPValue2nd");
               
        this.optIntOCI1stEnable = options.getOption("IntOCI1stEnable");
        
        this.optIntOCI1stPriority = options.getOption("IntOCI1stPriority");
        
        this.optIntOCI2ndEnable = options.getOption("IntOCI2ndEnable");
        
        this.optIntOCI2ndPriority = options.getOption("IntOCI2ndPriority");
        
        // Of the multiple-interrupt options, bindingMultiIntUI checks only the IC1 and IC2 ones
        // for null.
        this.optMultiIntCMWIEnable = options.getOption("MultiIntCMWIEnable");
        this.optMultiIntIC1stEnable = options.getOption("MultiIntIC1stEnable");
        this.optMultiIntIC2ndEnable = options.getOption("MultiIntIC2ndEnable");
        this.optMultiIntOC1stEnable = options.getOption("MultiIntOC1stEnable");
        this.optMultiIntOC2ndEnable = options.getOption("MultiIntOC2ndEnable");
		// This option is read into a local only and is never stored in a field.
		IOption optIntOCISpecSCv22 = options.getOption("IntOCISpecSCv22");

    	// The selection changes only when the option exists and its current id is "Disable". Any
    	// other selection is left as is, and a missing option is skipped.
    	if( optIntOCISpecSCv22 != null && 
    		optIntOCISpecSCv22.getSelection().getId().equals("Disable")){
    		optIntOCISpecSCv22.setSelection("Enable");
    	}
    }

    @Override
    protected void deinitializeOption(){
    	
    }
    
    @Override
    protected void initializeUI()
    {
    	//	Basic setting tab
        //	Clock division
    	new RadioButtonBindingItem(btn8Devide,optCountingClock.getItem("Devide8"));
    	// The item ids keep the spelling "Devide", as in the option source.
    	new RadioButtonBindingItem(btn32Devide,optCountingClock.getItem("Devide32"));
        new RadioButtonBindingItem(btn128Devide,optCountingClock.getItem("Devide128"));
        new RadioButtonBindingItem(btn512Devide,optCountingClock.getItem("Devide512"));
        
        //	Counter size
        new RadioButtonBindingItem(btnCounterSize32,optCounterSize.getItem("32Bits"));
        new RadioButtonBindingItem(btnCounterSize16,optCounterSize.getItem("16Bits"));
        
        //	Counter clear
        new ComboBindingOption(cmbCounterClear,optCounterClear);

        //	Interval time
        new TextBindingItem(txtIntervalValue,itemIntervalValue);

        //	Interval unit
        new ComboBindingOption(cmbIntervalUnit,optIntervalUnit);

        //	Actual interval time
        new LabelTextBindingToItemActualValue(lblActualValue, itemIntervalValue);

        //	Interval value [register value]
        new TextTextBindingToItemRegisterValueExt(txtRegisterValue,itemIntervalValue);

        //	Generate interrupts cause
        new CheckButtonBindingItem(btnCMWIEnable,optIntCMWIEnable.getItem("Enable"));

        //	Generate interrupts priority
        new ComboBindingOption(cmbIntCMWIPriority,optIntCMWIPriority);

        // The priority label is enabled or disabled along with the priority option.
        new LabelEnableBindingToOptionEnable(lblCMWIPriority,optIntCMWIPriority);
        
        
        //	IC1 tab
        //	IC1 pin enable
        if (optICPin1stEnable != null)
        {
        	// Only the IC1 pin check button is guarded. The IC1 detection timing combo and its
        	// label are bound whether or not the pin option exists.
        	new CheckButtonBindingItem(btnTicPinOne,optICPin1stEnable.getItem("Enable"));
        }
        
        //	Input capture1 detection timing
        new ComboBindingOption(cmbInputCapOne,optICC1stDetType);
        new LabelEnableBindingToOptionEnable(lblInputCaptureControlOne,optICC1stDetType);
        
        
        //	IC2 tab
        if (optICPin2ndEnable != null)
        {
        	//	IC2 pin enable
        	new CheckButtonBindingItem(btnTicPinSecond,optICPin2ndEnable.getItem("Enable"));
        	//	Input capture2 detection timing
        	new ComboBindingOption(cmbInputCapSecond,optICC2ndDetType);
        	// Unlike IC1, the IC2 detection timing combo and label sit inside the pin-option null
        	// check. When ICPin2ndEnable is missing they stay unbound.
        	new LabelEnableBindingToOptionEnable(lblInputCaptureControlSecond,optICC2ndDetType);
        }
        
        //	Generate interrupts (IC1)
        if (optIntICI1stEnable != null)
        {
        	// The enable button is guarded, but the IC1 priority combo and label below are bound
        	// even when IntICI1stEnable is null.
        	new CheckButtonBindingItem(btnICOneEnable,optIntICI1stEnable.getItem("Enable"));
        }
        new ComboBindingOption(cmbICOnePriority,optIntICI1stPriority);
        new LabelEnableBindingToOptionEnable(lblICOnePriority,optIntICI1stPriority);
        
        //	Generate interrupts (IC2)
        if (optIntICI2ndEnable != null)
        {
        	// For IC2, the enable button, priority combo and priority label are all inside the
        	// null check.
        	new CheckButtonBindingItem(btnICSecondEnable,optIntICI2ndEnable.getItem("Enable"));
        	new ComboBindingOption(cmbICSecondPriority,optIntICI2ndPriority);
        	new LabelEnableBindingToOptionEnable(lblICSecondPriority,optIntICI2ndPriority);
        }
        
        
        //	OC1 tab
        if (optOCPin1stEnable != null)
        {
        	//	OC1 pin enable
        	new CheckButtonBindingItem(btnTocPinOne,optOCPin1stEnable.getItem("Enable"));
        }
        
        //	Output compare1 action after compare match
        new ComboBindingOption(cmbOutputCompareOne,optOCC1stOutValue);
        // The OC1 output action is bound without a null check, while the OC2 action below is
        // guarded.
        new LabelEnableBindingToOptionEnable(lblOutputCompareOne,optOCC1stOutValue);
        
        //	Compare match value1
        new TextBindingItem(txtCompareValueOne,itemCompareValue1st);
        // The compare value text is bound to the dynamic item; the label's enabled state is bound
        // to the option that holds it.
        new LabelEnableBindingToOptionEnable(lblCompareValueOne,optCompareValue1st);
        
        
        //	OC2 tab
        //	OC2 pin enable
        if (optOCPin2ndEnable != null)
        {
        	new CheckButtonBindingItem(btnTocPinSecond,optOCPin2ndEnable.getItem("Enable"));
        }
        
        //	Output compare2 action after compare match
        if (optOCC2ndOutValue != null)
        {
        	// When OCC2ndOutValue is missing, both its combo and its label stay unbound.
        	new ComboBindingOption(cmbOutputCompareSecond,optOCC2ndOutValue);
        	new LabelEnableBindingToOptionEnable(lblOutputCompareSecond,optOCC2ndOutValue);
        }
        
        //	Compare match value2
        new TextBindingItem(txtCompareValueSecond,itemCompareValue2nd);
        // As with OC1, the text follows the item and the label follows the option.
        new LabelEnableBindingToOptionEnable(lblCompareValueSecond,optCompareValue2nd);
        
        //	Interrupts (Compare match1) enable
        new CheckButtonBindingItem(btnIOCOneEnable,optIntOCI1stEnable.getItem("Enable"));
        //	Interrupts (Compare match1) priority
        new ComboBindingOption(cmbIOCOnePriority,optIntOCI1stPriority);
        // Compare-match interrupt enables use the item id "Enable" and are bound without null
        // checks.
        new LabelEnableBindingToOptionEnable(lblIOCOnePriority,optIntOCI1stPriority);
        //	Interrupts (Compare match2) enable
        new CheckButtonBindingItem(btnIOCSecondEnable,optIntOCI2ndEnable.getItem("Enable"));
        //	Interrupts (Compare match2) priority
        new ComboBindingOption(cmbIOCSecondPriority,optIntOCI2ndPriority);
        // The compare-match interrupt priority labels track their priority options' enabled state.
        new LabelEnableBindingToOptionEnable(lblIOCSecondPriority,optIntOCI2ndPriority);

        // The multiple-interrupt buttons are bound last, after every tab's widgets.
        bindingMultiIntUI();
    }
	
    /**
     * Each multiple-interrupt check button is bound to its option's "Check" item. The IC1 and IC2
     * buttons are bound only when their options exist; the CMWI, OC1 and OC2 buttons are always
     * bound. Being protected, this method can be overridden by a subclass.
     */
    protected void bindingMultiIntUI(){
    	  new CheckButtonBindingItem(btnMultiIntCMWIEnable,optMultiIntCMWIEnable.getItem("Check"));
		    if( optMultiIntIC1stEnable != null ){
		    	new CheckButtonBindingItem(btnMultiIntIC1stEnable,optMultiIntIC1stEnable.getItem("Check"));
		    }
		    if( optMultiIntIC2ndEnable != null ){
		    	new CheckButtonBindingItem(btnMultiIntIC2ndEnable,optMultiIntIC2ndEnable.getItem("Check"));
		    }
		    new CheckButtonBindingItem(btnMultiIntOC1stEnable,optMultiIntOC1stEnable.getItem("Check"));
		    new CheckButtonBindingItem(btnMultiIntOC2ndEnable,optMultiIntOC2ndEnable.getItem("Check"));
    }
    
    /**
     * No bindings are stored by this class, so there is nothing here to release.
     */
    @Override
    protected void deinitializeUI(){
    	
    }
}
