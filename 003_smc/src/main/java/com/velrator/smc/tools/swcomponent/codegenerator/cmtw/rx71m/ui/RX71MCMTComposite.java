/*
 * Builds the RX71M settings page for the CMT channel on top of CMTComposite. initializeOption
 * pulls named options from the allocatable's option source into inherited fields. initializeUI
 * then binds each inherited widget to one of those options or items, so it depends on the fields
 * already being set. The binding objects are created and not stored here. Both deinitialize
 * methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui.TextTextBindingToItemRegisterValueExt;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Composite;

public class RX71MCMTComposite extends CMTComposite 
{

    /**
     * Initialize Composite.
     * 
     * @param parent parent Composite
     * @param style the style
     */
    public RX71MCMTComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeOption()
    {
    	// All option names below are looked up as exact strings, so they must match the ids in the
    	// option source.
    	IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        this.optCountingClock = options.getOption("ClockDivision");
        
        // The selection of IntervalValue is cast to IDynamicItem; another item type would throw
        // ClassCastException. The one item feeds the interval text box, the actual-value label and
        // the register-value field.
        this.itemIntervalValue = (IDynamicItem)options.getOption("IntervalValue").getSelection();
        
        this.optIntervalUnit = options.getOption("IntervalUnit");
        
        this.optIntCMWIEnable = options.getOption("IntCMWIEnable");
        
        this.optMultiIntCMIEnable = options.getOption("MultiIntCMIEnable");
        
        this.optIntCMWIPriority = options.getOption("IntCMWIPriority");
    }
    
    @Override
    protected void deinitializeOption()
    {
    	
    }
    @Override
    protected void initializeUI()
    {
        // The button text carries a #n placeholder, which is replaced with the Level0 channel
        // string. For example, "Enable #n" on channel "1" becomes "Enable 1".
        String tmpName = btnCMWIEnable.getText();
    	String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
    	btnCMWIEnable.setText(tmpName.replace("#n", channelNo));
    	
    	// Each of the four division items gets its own radio button; item ids keep the spelling
    	// "Devide".
    	new RadioButtonBindingItem(btn8Devide,optCountingClock.getItem("Devide8"));
    	
        new RadioButtonBindingItem(btn32Devide,optCountingClock.getItem("Devide32"));
        
        new RadioButtonBindingItem(btn128Devide,optCountingClock.getItem("Devide128"));
        
        new RadioButtonBindingItem(btn512Devide,optCountingClock.getItem("Devide512"));
        
        new TextBindingItem(txtIntervalValue,itemIntervalValue);
        
        new LabelTextBindingToItemActualValue(lblActualValue, itemIntervalValue);
        
        new ComboBindingOption(cmbIntervalUnit,optIntervalUnit);
        
        new TextTextBindingToItemRegisterValueExt(txtRegisterValue,itemIntervalValue);
        
        new CheckButtonBindingItem(btnCMWIEnable,optIntCMWIEnable.getItem("Enable"));
        
        new ComboBindingOption(cmbIntCMWIPriority,optIntCMWIPriority);
       
        // The priority label's enabled state follows the priority option's enabled state.
        new LabelEnableBindingToOptionEnable(lblCMWIPriority,optIntCMWIPriority);
        
        // The multiple-interrupt option uses the item id "Check", not "Enable".
        new CheckButtonBindingItem(btnMultiIntCMIEnable,optMultiIntCMIEnable.getItem("Check"));
        
    }
    @Override
    protected void deinitializeUI() 
    {
        
    }

}
