/*
 * Adapts the shared DividerComposite form for the G22 device. It removes the input-source group
 * and then ties each remaining label, text field, combo and check button to its option or item.
 * Every binding object is created only for its effect; none is kept in a field. The option fields
 * and widgets used here are inherited, so they must be ready before initializeUI runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.ui.DividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Composite;

public class G22DividerComposite extends DividerComposite {

	public G22DividerComposite(Composite parent, int style) {
		super(parent, style);
	
	}
	
	@Override
	protected void initializeUI(){
		// The input-source group is disposed before any binding is made, so none of its widgets
		// are bound and it takes no part in the G22 form.
		grpInputSourceSetting.dispose();
		new LabelTextBindingToOptionName(lblDeviderValue, optDeviderValue);
		new LabelTextBindingToOptionActualValue(lblactualValue, optCountingClock);
		// The item is cast to IDynamicItem for TextBindingItem; if the option's "deviderValue"
		// item is of another type, a ClassCastException stops the rest of the bindings.
		new TextBindingItem(txtDeviderValue,(IDynamicItem) optDeviderValue.getItem("deviderValue"));
		new LabelTextBindingToItemActualValue(lblDeviderValueac, optDeviderValue.getItem("deviderValue"));
		new LabelBindingOption(lblInputEdgeSelection, optInputEdgeSelect); 
		new ComboBindingOption(cmbInputEdgeSelection, optInputEdgeSelect);	
		// The three check buttons bind to the "Enable" item of their options, so each button
		// reflects and sets one on/off item.
		new CheckButtonBindingItem(btnIntGenerate, optGenInt.getItem("Enable"));
		new CheckButtonBindingItem(btnIntEnable, optEnableInt.getItem("Enable"));
		new CheckButtonBindingItem(cbnoise,optNoiseinput.getItem("Enable"));
		new LabelTextBindingToOptionName(lbloutputvalue, optoutputvalue);
		new ComboBindingOption(cmboutputvalue, optoutputvalue);
		new ComboBindingOption(comboOper, optOperationClock);
		new LabelBindingOption(lbloc, optOperationClock); 
		new ComboBindingOption(combock, optCountingClock);
		new LabelBindingOption(lblCkClockSource, optCountingClock); 
		new LabelBindingOption(lblPriority, optIntPriority); 
		new ComboBindingOption(cmbPriority, optIntPriority); 	
	}

}
