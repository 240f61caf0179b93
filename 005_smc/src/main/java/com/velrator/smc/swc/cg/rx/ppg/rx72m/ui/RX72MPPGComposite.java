/*
 * Builds the RX72M PPG settings panel by binding controls inherited from the PPG layout base to
 * options held by the component's option source. initializeOption looks up each option by its
 * string key and stores it in an inherited field. initializeUI then removes the PO2 and PO7 rows
 * when their enable options are missing, and attaches a binding object to each check button,
 * label, combo and radio button. The sixteen outputs PO0 to PO15 form four groups of four, and
 * each group also has its own output mode, polarity and trigger settings. initializeUI reads only
 * the fields that initializeOption fills, so it depends on that method having run first.
 */
package com.velrator.smc.swc.cg.rx.ppg.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.ui.AbstractPPGLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * <p>Description: The class is the RX72MPPG composite</p>
 *
 */
public class RX72MPPGComposite extends AbstractPPGLayout{

	/**
	 * <p>Description: Constructor</p>
	 * 
	 * @param parent parent composite
	 * @param style style
	 */
	public RX72MPPGComposite(Composite parent, int style) {
		// Creation is passed straight to the layout base, which owns the widget fields that this
		// class binds.
		super(parent, style);
	}
	
	/**
	 * Fills every option field from the allocatable's option source. A key that the source does
	 * not hold leaves its field null, and later steps check for null before binding enable check
	 * buttons and the trigger source.
	 */
	protected void initializeOption(){
		
		// The option source is obtained through the allocatable's adapter lookup rather than held
		// directly by this panel.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		changeGroupName();
		
		// Field n holds the enable option for output PO n, from PO0 to PO15; group g covers PO(4g)
		// to PO(4g+3), so PO6 belongs to group 1.
		optPO0Enable = options.getOption("PO0Enable");
		optPO1Enable = options.getOption("PO1Enable");
		optPO2Enable = options.getOption("PO2Enable");
		optPO3Enable = options.getOption("PO3Enable");
		optPO4Enable = options.getOption("PO4Enable");
		optPO5Enable = options.getOption("PO5Enable");
		optPO6Enable = options.getOption("PO6Enable");
		optPO7Enable = options.getOption("PO7Enable");
		optPO8Enable = options.getOption("PO8Enable");
		optPO9Enable = options.getOption("PO9Enable");
		optPO10Enable = options.getOption("PO10Enable");
		optPO11Enable = options.getOption("PO11Enable");
		optPO12Enable = options.getOption("PO12Enable");
		optPO13Enable = options.getOption("PO13Enable");
		optPO14Enable = options.getOption("PO14Enable");
		optPO15Enable = options.getOption("PO15Enable");
		
		// Output data fields are indexed by group and by position within the group; output k maps
		// to group k / 4 at index k % 4, so output 6 becomes Gro1OutputData2.
		optGro0OutputData0 = options.getOption("Gro0OutputData0");
		optGro0OutputData1 = options.getOption("Gro0OutputData1");
		optGro0OutputData2 = options.getOption("Gro0OutputData2");
		optGro0OutputData3 = options.getOption("Gro0OutputData3");
		optGro1OutputData0 = options.getOption("Gro1OutputData0");
		optGro1OutputData1 = options.getOption("Gro1OutputData1");
		optGro1OutputData2 = options.getOption("Gro1OutputData2");
		optGro1OutputData3 = options.getOption("Gro1OutputData3");
		optGro2OutputData0 = options.getOption("Gro2OutputData0");
		optGro2OutputData1 = options.getOption("Gro2OutputData1");
		optGro2OutputData2 = options.getOption("Gro2OutputData2");
		optGro2OutputData3 = options.getOption("Gro2OutputData3");
		optGro3OutputData0 = options.getOption("Gro3OutputData0");
		optGro3OutputData1 = options.getOption("Gro3OutputData1");
		optGro3OutputData2 = options.getOption("Gro3OutputData2");
		optGro3OutputData3 = options.getOption("Gro3OutputData3");
		
		// These fields are named NextPulse, but the keys they are read from are NextData; the
		// string key is what decides which option is found.
		optGro0NextPulse0 = options.getOption("Gro0NextData0");
		optGro0NextPulse1 = options.getOption("Gro0NextData1");
		optGro0NextPulse2 = options.getOption("Gro0NextData2");
		optGro0NextPulse3 = options.getOption("Gro0NextData3");
		optGro1NextPulse0 = options.getOption("Gro1NextData0");
		optGro1NextPulse1 = options.getOption("Gro1NextData1");
		optGro1NextPulse2 = options.getOption("Gro1NextData2");
		optGro1NextPulse3 = options.getOption("Gro1NextData3");
		optGro2NextPulse0 = options.getOption("Gro2NextData0");
		optGro2NextPulse1 = options.getOption("Gro2NextData1");
		optGro2NextPulse2 = options.getOption("Gro2NextData2");
		optGro2NextPulse3 = options.getOption("Gro2NextData3");
		optGro3NextPulse0 = options.getOption("Gro3NextData0");
		optGro3NextPulse1 = options.getOption("Gro3NextData1");
		optGro3NextPulse2 = options.getOption("Gro3NextData2");
		optGro3NextPulse3 = options.getOption("Gro3NextData3");
		
		// One output mode option per group, with no per-pin entries.
		optGro0OutputMode = options.getOption("Gro0OutputMode");
		optGro1OutputMode = options.getOption("Gro1OutputMode");
		optGro2OutputMode = options.getOption("Gro2OutputMode");
		optGro3OutputMode = options.getOption("Gro3OutputMode");
		
		// One output polarity option per group.
		optGro0OutputPolarity = options.getOption("Gro0OutputPolarity");
		optGro1OutputPolarity = options.getOption("Gro1OutputPolarity");
		optGro2OutputPolarity = options.getOption("Gro2OutputPolarity");
		optGro3OutputPolarity = options.getOption("Gro3OutputPolarity");
		
		// The trigger keys are spelled "Singnal" here; the lookup is by exact string, so the keys
		// must stay as written to find their options.
		optGro0OutputTrigger = options.getOption("Gro0OutputTriggerSingnal");
		optGro1OutputTrigger = options.getOption("Gro1OutputTriggerSingnal");
		optGro2OutputTrigger = options.getOption("Gro2OutputTriggerSingnal");
		optGro3OutputTrigger = options.getOption("Gro3OutputTriggerSingnal");
		
		// A single trigger source option for the whole panel, later split between the MTU and TPU
		// radio buttons.
		optTriggerSource = options.getOption("TriggerSource");
	}
	
	/**
	 * Nothing is released here; the fields keep their option references until they are
	 * overwritten.
	 */
	protected void deinitializeOption() {
		
	}

	/**
	 * Removes the whole PO2 row and the whole PO7 row (enable box, data label and combo, spacer,
	 * next data label and combo) when the matching enable option was not found. This pairs with
	 * the component's masking of PO2Enable on channel 0 and PO7Enable on channel 1.
	 */
	protected void updateUI(){
		if( optPO2Enable == null){
			disposeControls(btnEnablePO2,
					lblData2, cmbData2, lblDummy2,
					lblNxData2, cmbNxData2);
		}
		
		if( optPO7Enable == null){
			disposeControls(btnEnablePO7,
					lblData7, cmbData7, lblDummy7,
					lblNxData7, cmbNxData7);
		}
	}
	
	/**
	 * Disposes each given control, skipping nulls and controls that are already disposed, so
	 * calling it twice for the same row does no harm.
	 */
	protected void disposeControls( Control ... controls){
		for(Control control : controls){
			if(control != null && !control.isDisposed())
				control.dispose();
		}
	}
	
	/**
	 * Wires every control to its option. For each group the pattern is the same: four enable check
	 * buttons, then the data and next data labels and combos, then the polarity, trigger and mode
	 * labels and combos. Labels use enable bindings, so a label follows its option's enabled
	 * state, while combos use value bindings. For example, lblData6 and cmbData6 both take
	 * optGro1OutputData2, since 6 / 4 = 1 and 6 % 4 = 2.
	 */
	protected void initializeUI(){
		
		// Row removal runs first, so the PO2 and PO7 controls are already gone when the bindings
		// below are created for them.
		updateUI();
		
		// With no trigger source option, neither radio button gets a binding.
		if(optTriggerSource!= null){
			// Each radio button is bound to one item of the same option, MTU here and TPU next, so
			// the two buttons choose between the option's two items.
			new RadioButtonBindingItem(btnMTU, optTriggerSource.getItem("MTU"));
			new RadioButtonBindingItem(btnTPU, optTriggerSource.getItem("TPU"));
		}
		//**********************************
        //GROUP TIME0
        //**********************************
		//PO0
		bindingCheckButton(btnEnablePO0, optPO0Enable);
		
		//PO1
		bindingCheckButton(btnEnablePO1, optPO1Enable);
		
		//PO2	
		bindingCheckButton(btnEnablePO2, optPO2Enable);
		
		//PO3
		bindingCheckButton(btnEnablePO3, optPO3Enable);
		
		//Data0
		new LabelEnableBindingToOptionEnable(lblData0, optGro0OutputData0);
		
		//Data1
		new LabelEnableBindingToOptionEnable(lblData1, optGro0OutputData1);
		
		//Data2
		new LabelEnableBindingToOptionEnable(lblData2, optGro0OutputData2);
		
		//Data3
		new LabelEnableBindingToOptionEnable(lblData3, optGro0OutputData3);
		
		//Data0
		new ComboBindingOption(cmbData0, optGro0OutputData0);
		
		//Data1
		new ComboBindingOption(cmbData1, optGro0OutputData1);
		
		//Data2
		new ComboBindingOption(cmbData2, optGro0OutputData2);
		
		//Data3
		new ComboBindingOption(cmbData3, optGro0OutputData3);	

		//Next Data0
		new LabelEnableBindingToOptionEnable(lblNxData0, optGro0NextPulse0);
		
		//Next Data1
		new LabelEnableBindingToOptionEnable(lblNxData1, optGro0NextPulse1);
		
		//Next Data2
		new LabelEnableBindingToOptionEnable(lblNxData2, optGro0NextPulse2);
		
		//Next Data3
		new LabelEnableBindingToOptionEnable(lblNxData3, optGro0NextPulse3);		
		
		//Next Data0
		new ComboBindingOption(cmbNxData0, optGro0NextPulse0);
		
		//Next Data1
		new ComboBindingOption(cmbNxData1, optGro0NextPulse1);
		
		//Next Data2
		new ComboBindingOption(cmbNxData2, optGro0NextPulse2);
		
		//Next Data3
		new ComboBindingOption(cmbNxData3, optGro0NextPulse3);
		
		//Output polarity
		new LabelEnableBindingToOptionEnable(lblOutputPolarity0, optGro0OutputPolarity);
		
		//output trigger signal
		new LabelEnableBindingToOptionEnable(lblOutputTrigger0, optGro0OutputTrigger);
		
		//output Mode
		new LabelEnableBindingToOptionEnable(lblOutputMode0, optGro0OutputMode);
		
		//Output polarity
		new ComboBindingOption(cmbOutputPolarity0, optGro0OutputPolarity);
		
		//output trigger signal
		new ComboBindingOption(cmbOutputTrigger0, optGro0OutputTrigger);
		
		//output Mode
		new ComboBindingOption(cmbOutputMode0, optGro0OutputMode);
			
		//**********************************
	    //GROUP TIME1
	    //**********************************
		//PO4
		bindingCheckButton(btnEnablePO4, optPO4Enable);
		
		//PO5
		bindingCheckButton(btnEnablePO5, optPO5Enable);
		
		//PO6	
		bindingCheckButton(btnEnablePO6, optPO6Enable);
		
		//PO7
		bindingCheckButton(btnEnablePO7, optPO7Enable);

		//Data4
		new LabelEnableBindingToOptionEnable(lblData4, optGro1OutputData0);
		
		//Data5
		new LabelEnableBindingToOptionEnable(lblData5, optGro1OutputData1);
		
		//Data6
		new LabelEnableBindingToOptionEnable(lblData6, optGro1OutputData2);
		
		//Data7
		new LabelEnableBindingToOptionEnable(lblData7, optGro1OutputData3);
		
		//Data4
		new ComboBindingOption(cmbData4, optGro1OutputData0);
		
		//Data5
		new ComboBindingOption(cmbData5, optGro1OutputData1);
		
		//Data6
		new ComboBindingOption(cmbData6, optGro1OutputData2);
		
		//Data7
		new ComboBindingOption(cmbData7, optGro1OutputData3);
		
		//Data4
		new LabelEnableBindingToOptionEnable(lblNxData4, optGro1NextPulse0);

		//Data5
		new LabelEnableBindingToOptionEnable(lblNxData5, optGro1NextPulse1);
		
		//Data6
		new LabelEnableBindingToOptionEnable(lblNxData6, optGro1NextPulse2);
		
		//Data7
		new LabelEnableBindingToOptionEnable(lblNxData7, optGro1NextPulse3);
		
		//Data4
		new ComboBindingOption(cmbNxData4, optGro1NextPulse0);
		
		//Data5
		new ComboBindingOption(cmbNxData5, optGro1NextPulse1);
		
		//Data6
		new ComboBindingOption(cmbNxData6, optGro1NextPulse2);
		
		//Data7
		new ComboBindingOption(cmbNxData7, optGro1NextPulse3);	
		
		//Output polarity
		new LabelEnableBindingToOptionEnable(lblOutputPolarity1, optGro1OutputPolarity);
		
		//output trigger signal
		new LabelEnableBindingToOptionEnable(lblOutputTrigger1, optGro1OutputTrigger);
		
		//output Mode
		new LabelEnableBindingToOptionEnable(lblOutputMode1, optGro1OutputMode);

		//Output polarity
		new ComboBindingOption(cmbOutputPolarity1, optGro1OutputPolarity);
		
		//output trigger
		new ComboBindingOption(cmbOutputTrigger1, optGro1OutputTrigger);
		
		//output Mode
		new ComboBindingOption(cmbOutputMode1, optGro1OutputMode);
		  
       	//**********************************
        //GROUP TIME2
        //**********************************
		//PO8
		bindingCheckButton(btnEnablePO8, optPO8Enable);
		
		//PO9
		bindingCheckButton(btnEnablePO9, optPO9Enable);
		
		//PO10	
		bindingCheckButton(btnEnablePO10, optPO10Enable);
		
		//PO11
		bindingCheckButton(btnEnablePO11, optPO11Enable);
		
		//Data8
		new LabelEnableBindingToOptionEnable(lblData8, optGro2OutputData0);
		
		//Data9
		new LabelEnableBindingToOptionEnable(lblData9, optGro2OutputData1);
		
		//Data10
		new LabelEnableBindingToOptionEnable(lblData10, optGro2OutputData2);
		
		//Data11
		new LabelEnableBindingToOptionEnable(lblData11, optGro2OutputData3);
		
		//Data8
		new ComboBindingOption(cmbData8, optGro2OutputData0);
		
		//Data9
		new ComboBindingOption(cmbData9, optGro2OutputData1);
		
		//Data10
		new ComboBindingOption(cmbData10, optGro2OutputData2);
		
		//Data11
		new ComboBindingOption(cmbData11, optGro2OutputData3);	
		
		//Data8
		new LabelEnableBindingToOptionEnable(lblNxData8, optGro2NextPulse0);

		//Data9
		new LabelEnableBindingToOptionEnable(lblNxData9, optGro2NextPulse1);
		
		//Data10
		new LabelEnableBindingToOptionEnable(lblNxData10, optGro2NextPulse2);
		
		//Data11
		new LabelEnableBindingToOptionEnable(lblNxData11, optGro2NextPulse3);
		
		//Data8
		new ComboBindingOption(cmbNxData8, optGro2NextPulse0);
		
		//Data9
		new ComboBindingOption(cmbNxData9, optGro2NextPulse1);
		
		//Data10
		new ComboBindingOption(cmbNxData10, optGro2NextPulse2);
		
		//Data11
		new ComboBindingOption(cmbNxData11, optGro2NextPulse3);	
		
		//Output polarity
		new LabelEnableBindingToOptionEnable(lblOutputPolarity2, optGro2OutputPolarity);
		
		//output trigger signal
		new LabelEnableBindingToOptionEnable(lblOutputTrigger2, optGro2OutputTrigger);
		
		//output Mode
		new LabelEnableBindingToOptionEnable(lblOutputMode2, optGro2OutputMode);

		//Output polarity
		new ComboBindingOption(cmbOutputPolarity2, optGro2OutputPolarity);

		//output trigger	
		new ComboBindingOption(cmbOutputTrigger2, optGro2OutputTrigger);
		
		//output Mode
		new ComboBindingOption(cmbOutputMode2, optGro2OutputMode);
		 
	   	//**********************************
	    //GROUP TIME3
	    //**********************************
		//PO12
		bindingCheckButton(btnEnablePO12, optPO12Enable);
		
		//PO13
		bindingCheckButton(btnEnablePO13, optPO13Enable);
		
		//PO14	
		bindingCheckButton(btnEnablePO14, optPO14Enable);
			
		//PO15
		bindingCheckButton(btnEnablePO15, optPO15Enable);
		
		//Data12
		new LabelEnableBindingToOptionEnable(lblData12, optGro3OutputData0);
		
		//Data13
		new LabelEnableBindingToOptionEnable(lblData13, optGro3OutputData1);
		
		//Data14
		new LabelEnableBindingToOptionEnable(lblData14, optGro3OutputData2);
		
		//Data15
		new LabelEnableBindingToOptionEnable(lblData15, optGro3OutputData3);	
		
		//Data12
		new ComboBindingOption(cmbData12, optGro3OutputData0);
		
		//Data13
		new ComboBindingOption(cmbData13, optGro3OutputData1);
		
		//Data14
		new ComboBindingOption(cmbData14, optGro3OutputData2);
		
		//Data15
		new ComboBindingOption(cmbData15, optGro3OutputData3);
		
		//Data12
		new LabelEnableBindingToOptionEnable(lblNxData12, optGro3NextPulse0);

		//Data13
		new LabelEnableBindingToOptionEnable(lblNxData13, optGro3NextPulse1);
		
		//Data14
		new LabelEnableBindingToOptionEnable(lblNxData14, optGro3NextPulse2);
		
		//Data15
		new LabelEnableBindingToOptionEnable(lblNxData15, optGro3NextPulse3);
		
		//Data12
		new ComboBindingOption(cmbNxData12, optGro3NextPulse0);
		
		//Data13
		new ComboBindingOption(cmbNxData13, optGro3NextPulse1);
		
		//Data14
		new ComboBindingOption(cmbNxData14, optGro3NextPulse2);
		
		//Data15
		new ComboBindingOption(cmbNxData15, optGro3NextPulse3);	
		
		//Output polarity
		new LabelEnableBindingToOptionEnable(lblOutputPolarity3, optGro3OutputPolarity);
		
		//output trigger signal
		new LabelEnableBindingToOptionEnable(lblOutputTrigger3, optGro3OutputTrigger);

		//output Mode
		new LabelEnableBindingToOptionEnable(lblOutputMode3, optGro3OutputMode);
		
		//Output polarity		
		new ComboBindingOption(cmbOutputPolarity3, optGro3OutputPolarity);

		//output trigger	
		new ComboBindingOption(cmbOutputTrigger3, optGro3OutputTrigger);

		
		//output Mode
		new ComboBindingOption(cmbOutputMode3, optGro3OutputMode);
		     	
	}
	
	/**
	 * Bindings made in initializeUI are not released here.
	 */
	protected void deinitializeUI() {
		
	}
	
	/**
	 * Binds a check button to the option's "Enable" item; with a null option, as for a masked pin,
	 * the button is left unbound and no exception is raised.
	 */
	protected void bindingCheckButton(Button checkbox, IOption option){
		if(option != null){
			new CheckButtonBindingItem(checkbox,option.getItem("Enable"));
		}
	}
}
