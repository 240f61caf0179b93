package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;

/**
 * Holds the widgets and options of the group scan A/D settings page and binds each widget to its
 * option. The init methods create those bindings, and the widget and option fields must be filled
 * in before any of them runs.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {
	protected Button btnNormalOperation;
	protected Button btnAnalogBlockStandy;

	//high potential reference voltage
	protected Button btnRefVDD;
	protected Button btnRefAVREFP;

	//low potential reference voltage
	protected Button btnRefVSS;
	protected Button btnRefAVREFM;
	  
	//Self-diagnosis Setting Group
	protected Label lblSelfDiagnosisMode;
	protected Combo cmbSelfDiagnosisMode;	
	protected Label lblVoltageUsed;
	protected Combo cmbVoltageUsed;
	  
	//Disconnection Detection Assist Group
	protected Button btnEnableDisconnectionDetection;
	protected Label lblChargeSetting;
	protected Combo cmbChargeSetting;
	protected Label lblPeriod;
	protected Combo cmbPeriod;
	  
	//Group Scan Priority Group
	protected Label lblGroupPriority;
	protected Combo cmbGroupPriority;
	protected Label lblGroupAction;
	protected Combo cmbGroupAction;
	protected Label lblRestartChannelSelection;
	protected Combo cmbRestartChannelSelection;
	
	//Data Register Setting Group
	protected Label lblDataRegisterFormat;
	protected Combo cmbDataRegisterFormat;
	protected Label lblAutomaticClearing;
	protected Combo cmbAutomaticClearing;	
	protected Label lblAddAverageMode;
	protected Combo cmbAddAverageMode;	
	protected Label lblAdditionCount;
	protected Combo cmbAdditionCount;
	

	//Sample Time Group
	//Sample time for self-diagnosis “0”
	protected Label lblSampleANI0SelfDiagnosis;
	protected Label lblSampleANI0SelfDiagnosisUs;
	protected Label lblSampleANI0SelfDiagnosisActualValue;
	protected Label lblSampleANI1;
	protected Label lblSampleANI1Us;
	protected Label lblSampleANI1ActualValue;

	protected Label lblSampleANI2;
	protected Label lblSampleANI2Us;
	protected Label lblSampleANI2ActualValue;
	protected Label lblSampleANI3;

	/**
	 * There is one option per channel, ANI0 to ANI30. Each one is paired with the check button of
	 * the same index further down.
	 */
	protected IOption optAddAverageANI0;
	protected IOption optAddAverageANI1;
	protected IOption optAddAverageANI2;
	protected IOption optAddAverageANI3;
	protected IOption optAddAverageANI4;
	protected IOption optAddAverageANI5;
	protected IOption optAddAverageANI6;
	protected IOption optAddAverageANI7;
	protected IOption optAddAverageANI8;
	protected IOption optAddAverageANI9;
	protected IOption optAddAverageANI10;
	protected IOption optAddAverageANI11;
	protected IOption optAddAverageANI12;
	protected IOption optAddAverageANI13;
	protected IOption optAddAverageANI14;
	protected IOption optAddAverageANI15;
	protected IOption optAddAverageANI16;
	protected IOption optAddAverageANI17;
	protected IOption optAddAverageANI18;
	protected IOption optAddAverageANI19;
	protected IOption optAddAverageANI20;
	protected IOption optAddAverageANI21;
	protected IOption optAddAverageANI22;
	protected IOption optAddAverageANI23;
	protected IOption optAddAverageANI24;
	protected IOption optAddAverageANI25;
	protected IOption optAddAverageANI26;
	protected IOption optAddAverageANI27;
	protected IOption optAddAverageANI28;
	protected IOption optAddAverageANI29;
	protected IOption optAddAverageANI30;

	/**
	 * This one option carries the "normalOperation" and "analogBlockStandby" items, which back
	 * btnNormalOperation and btnAnalogBlockStandy.
	 */
	protected IOption optAnalogBlockStandyState;

    //High-potential reference voltage selection
    protected IOption optHighPotentialRefVoltage;
    
    //Low-potential reference voltage selection
    protected IOption optLowPotentialRefVoltage;
    
    //Self-diagnosis setting group
    protected IOption optSelfDiagnosisMode;
    protected IOption optSelfDiagnosisVoltage;
    
    //Disconnection Detection Assist Setting
    protected IOption optEnableDisconnectAssist;
    protected IOption optChargeSetting;
    protected IOption optChargePeriod;
	    
    protected IOption optGroupPriority;
    protected IOption optGroupAction;
    protected IOption optRestartChannelSelection;
    
    //Data Register Setting Group
    protected IOption optDataRegisterFormat;	
    protected IOption optAutomaticClearing;
    protected IOption optAddAverageMode;
    protected IOption optAdditionCount;
	
	/**
	 * There is one check button per channel, ANI0 to ANI30. Each is bound by
	 * initAddAverageChannelGrpGUI to the option of the same index.
	 */
	protected Button btnAddAverANI0;
	protected Button btnAddAverANI1;
	protected Button btnAddAverANI2;
	protected Button btnAddAverANI3;
	protected Button btnAddAverANI4;
	protected Button btnAddAverANI5;
	protected Button btnAddAverANI6;
	protected Button btnAddAverANI7;
	protected Button btnAddAverANI8;
	protected Button btnAddAverANI9;
	protected Button btnAddAverANI10;
	protected Button btnAddAverANI11;
	protected Button btnAddAverANI12;
	protected Button btnAddAverANI13;
	protected Button btnAddAverANI14;
	protected Button btnAddAverANI15;
	protected Button btnAddAverANI16;
	protected Button btnAddAverANI17;
	protected Button btnAddAverANI18;
	protected Button btnAddAverANI19;
	protected Button btnAddAverANI20;
	protected Button btnAddAverANI21;
	protected Button btnAddAverANI22;
	protected Button btnAddAverANI23;
	protected Button btnAddAverANI24;
	protected Button btnAddAverANI25;
	protected Button btnAddAverANI26;
	protected Button btnAddAverANI27;
	protected Button btnAddAverANI28;
	protected Button btnAddAverANI29;
	protected Button btnAddAverANI30;
	
	/**
	 * De-initialization of the Option
	 */
	protected void deinitializeOption() {
	}
	
	/**
	 * De-initialization of the UI
	 */
	protected void deinitializeUI() {
	}
	
	
	/**
	 * Initialize the UI of add average channel group
	 */
	protected void initAddAverageChannelGrpGUI() {
		// The channel buttons and options are paired by index, ANI0 through ANI30, so there are 31
		// pairs. Each pair binds the button to the option's "checked" item, and any channel whose
		// option is null is left unbound.
		checkButtonBinding(btnAddAverANI0, optAddAverageANI0);
		checkButtonBinding(btnAddAverANI1, optAddAverageANI1);
		checkButtonBinding(btnAddAverANI2, optAddAverageANI2);
		checkButtonBinding(btnAddAverANI3, optAddAverageANI3);
		checkButtonBinding(btnAddAverANI4, optAddAverageANI4);
		checkButtonBinding(btnAddAverANI5, optAddAverageANI5);
		checkButtonBinding(btnAddAverANI6, optAddAverageANI6);
		checkButtonBinding(btnAddAverANI7, optAddAverageANI7);
		checkButtonBinding(btnAddAverANI8, optAddAverageANI8);
		checkButtonBinding(btnAddAverANI9, optAddAverageANI9);
		checkButtonBinding(btnAddAverANI10, optAddAverageANI10);
		checkButtonBinding(btnAddAverANI11, optAddAverageANI11);
		checkButtonBinding(btnAddAverANI12, optAddAverageANI12);
		checkButtonBinding(btnAddAverANI13, optAddAverageANI13);
		checkButtonBinding(btnAddAverANI14, optAddAverageANI14);
		checkButtonBinding(btnAddAverANI15, optAddAverageANI15);
		checkButtonBinding(btnAddAverANI16, optAddAverageANI16);
		checkButtonBinding(btnAddAverANI17, optAddAverageANI17);
		checkButtonBinding(btnAddAverANI18, optAddAverageANI18);
		checkButtonBinding(btnAddAverANI19, optAddAverageANI19);
		checkButtonBinding(btnAddAverANI20, optAddAverageANI20);
		checkButtonBinding(btnAddAverANI21, optAddAverageANI21);
		checkButtonBinding(btnAddAverANI22, optAddAverageANI22);
		checkButtonBinding(btnAddAverANI23, optAddAverageANI23);
		checkButtonBinding(btnAddAverANI24, optAddAverageANI24);
		checkButtonBinding(btnAddAverANI25, optAddAverageANI25);
		checkButtonBinding(btnAddAverANI26, optAddAverageANI26);
		checkButtonBinding(btnAddAverANI27, optAddAverageANI27);
		checkButtonBinding(btnAddAverANI28, optAddAverageANI28);
		checkButtonBinding(btnAddAverANI29, optAddAverageANI29);
		checkButtonBinding(btnAddAverANI30, optAddAverageANI30);						
	}
	
	/**
	 * Binds a check button to the "checked" item of the option, if the option exists.
	 */
	protected void checkButtonBinding(Button chkButton, IOption option) {
		// A null option leaves the button unbound, so a channel the device lacks keeps its default
		// state. The button itself is not checked for null.
		if (option != null) {
			// The binding object is never read after it is made. Creating it is the whole effect,
			// so the call has to stay even though the local is unused.
			CheckButtonBindingItem checkBindingItem = new CheckButtonBindingItem(chkButton,
					((IOption) option).getItem("checked"));
		}
	}	

	
	/**
	 * Binds the normal-operation and standby radio buttons. Nothing is bound when the option is
	 * null.
	 */
	protected void initAnalogBlockStandbyStateGUI() {
		// The two radio buttons are bound to separate items of one option, "normalOperation" and
		// "analogBlockStandby". These item names must match the option's own item names.
		if (optAnalogBlockStandyState != null) {
			RadioButtonBindingItem radioNormalBindItem = new RadioButtonBindingItem(btnNormalOperation,
					((IOption) optAnalogBlockStandyState).getItem("normalOperation"));
			RadioButtonBindingItem radioAnalogStandbyBindItem = new RadioButtonBindingItem(btnAnalogBlockStandy,
					((IOption) optAnalogBlockStandyState).getItem("analogBlockStandby"));
		}		
	}
	
	/**
	 * High-potential reference voltage
	 */
	protected void initHighPotentialRefVoltageGUI() {
		// VDD and AVREFP are the two choices of this one option. Each radio button is bound to its
		// own item of that option.
		if (optHighPotentialRefVoltage != null) {
			RadioButtonBindingItem radioRefVDDBindItem = new RadioButtonBindingItem(btnRefVDD,
					((IOption) optHighPotentialRefVoltage).getItem("refVoltageVDD"));
			RadioButtonBindingItem radioRefAvrefpBindItem = new RadioButtonBindingItem(btnRefAVREFP,
					((IOption) optHighPotentialRefVoltage).getItem("refVoltageAVREFP"));
		}		
	}
	
	/**
	 * Low-potential reference voltage
	 */
	protected void initLowPotentialRefVoltageGUI() {
		// VSS and AVREFM are the two choices of this one option. Each radio button is bound to its
		// own item of that option.
		if (optLowPotentialRefVoltage != null) {
			RadioButtonBindingItem radioRefVssBindItem = new RadioButtonBindingItem(btnRefVSS,
					((IOption) optLowPotentialRefVoltage).getItem("refVoltageVSS"));
			RadioButtonBindingItem radioRefAvrefmBindItem = new RadioButtonBindingItem(btnRefAVREFM,
					((IOption) optLowPotentialRefVoltage).getItem("refVoltageAVREFM"));
		}		
	}
	
	/**
	 * Initialize the UI for Self-diagnosis Setting Group.
	 */
	protected void initSelfDiagnosisSettingGrpGUI() {
		// Unlike the check and radio groups, this method has no null check, so each option is
		// passed to its label and combo binding as is.
		LabelBindingOption labelSelfDiagnosisModeBindItem 
			= new LabelBindingOption(lblSelfDiagnosisMode, optSelfDiagnosisMode);
		
		ComboBindingOption comboSelfDiagnosisModeBindItem
			= new ComboBindingOption(cmbSelfDiagnosisMode, optSelfDiagnosisMode);
	
		LabelBindingOption labelVoltageUsedBindItem 
			= new LabelBindingOption(lblVoltageUsed, optSelfDiagnosisVoltage);
		
		ComboBindingOption comboVoltageUsedBindItem
			= new ComboBindingOption(cmbVoltageUsed, optSelfDiagnosisVoltage);
	}
	/**
	 * Initialize the UI for Disconnection Detection Assist Group.
	 */
	
	protected void initDisconnectionDetectionGrpGUI() {
		// Only the enable check box is guarded by a null check. The charge setting and period
		// bindings below are created whatever this option holds.
		if (optEnableDisconnectAssist != null) {
			CheckButtonBindingItem checkEnableDisconnectionDetectionBinding = new CheckButtonBindingItem(btnEnableDisconnectionDetection,
					((IOption) optEnableDisconnectAssist).getItem("checked"));			
		}
		
		LabelBindingOption labelChargeSettingBindItem 
			= new LabelBindingOption(lblChargeSetting, optChargeSetting);
		
		ComboBindingOption comboChargeSettingBindItem
			= new ComboBindingOption(cmbChargeSetting, optChargeSetting);
		
		LabelBindingOption labelPeriodBindItem 
			= new LabelBindingOption(lblPeriod, optChargePeriod);
		
		ComboBindingOption comboPeriodBindItem
			= new ComboBindingOption(cmbPeriod, optChargePeriod);
	}
	
	/**
	 * Initialize the UI for Group Scan Priority Group.
	 */	
	protected void initGroupScanPriorityGrpGUI() {
		// Each setting gets a label binding and a combo binding to the same option, so the label
		// and the combo both follow that one option.
		LabelBindingOption labelGroupPriorityBindItem 
			= new LabelBindingOption(lblGroupPriority, optGroupPriority);
		
		ComboBindingOption comboGroupPriorityannelBindItem
			= new ComboBindingOption(cmbGroupPriority, optGroupPriority);
		
		LabelBindingOption labelGroupActionBindItem 
			= new LabelBindingOption(lblGroupAction, optGroupAction);
		
		ComboBindingOption comboGroupActionBindItem
			= new ComboBindingOption(cmbGroupAction, optGroupAction);
		
		LabelBindingOption labelRestartChannelSelectionBindItem 
			= new LabelBindingOption(lblRestartChannelSelection, optRestartChannelSelection);
		
		ComboBindingOption comboRestartChannelSelectionBindItem
			= new ComboBindingOption(cmbRestartChannelSelection, optRestartChannelSelection);
	}
	
	/**
	 * Initialize the UI for Data Register Setting Group.
	 */	
	protected void initDataRegisterSettingGrpGUI() {
		// The four settings each pair a label with a combo on the same option, and none of these
		// options is checked for null first.
		LabelBindingOption labelDataRegisterFormatBindItem 
			= new LabelBindingOption(lblDataRegisterFormat, optDataRegisterFormat);
		
		ComboBindingOption comboDataRegisterFormatBindItem
			= new ComboBindingOption(cmbDataRegisterFormat, optDataRegisterFormat);
		
		LabelBindingOption labelAutomaticClearingBindItem 
			= new LabelBindingOption(lblAutomaticClearing, optAutomaticClearing);
		
		ComboBindingOption comboAutomaticClearingBindItem
			= new ComboBindingOption(cmbAutomaticClearing, optAutomaticClearing);
		
		LabelBindingOption labelAddAverageModeBindItem 
			= new LabelBindingOption(lblAddAverageMode, optAddAverageMode);
		
		ComboBindingOption comboAddAverageModeBindItem
			= new ComboBindingOption(cmbAddAverageMode, optAddAverageMode);
		
		LabelBindingOption labelAdditionCountBindItem 
			= new LabelBindingOption(lblAdditionCount, optAdditionCount);
		
		ComboBindingOption comboAdditionCountBindItem
			= new ComboBindingOption(cmbAdditionCount, optAdditionCount);
	}
	
	/**
	 * Initialize the UI for Sample Time Group and the group A/B total conversion times.
	 */
	protected void initSampleTimeGrpGUI() {
		// Each channel row gets four bindings to one option: the name label, the editable text,
		// the enable state of the unit label, and the label showing the actual value. The whole
		// row is skipped when the option is null.
		if (optSampleTimeANI0 != null) {
			LabelBindingOption labelSampleANI0BindItem = new LabelBindingOption(lblSampleANI0SelfDiagnosis,
					optSampleTimeANI0);
			// The item is cast to IDynamicItem because the text field edits the item's value, and
			// the cast throws ClassCastException if "sampleTimeANI0Value" is some other kind of
			// item. The same key is read again for the actual-value label, so both must stay in
			// step.
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI0SelfDiagnosis, (IDynamicItem) ((IOption) optSampleTimeANI0)
							.getItem("sampleTimeANI0Value"));
			
			// The unit label is enabled and disabled with the option, not with the text field.
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI0SelfDiagnosisUs, optSampleTimeANI0);
			
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI0SelfDiagnosisActualValue, ((IOption) optSampleTimeANI0)
							.getItem("sampleTimeANI0Value"));
		}
		// This row follows the same four bindings as ANI0. Only the channel number in the widgets
		// and in the item key changes.
		if (optSampleTimeANI1 != null) {
			LabelBindingOption labelSampleANI1BindItem = new LabelBindingOption(lblSampleANI1, optSampleTimeANI1);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI1, (IDynamicItem) ((IOption) optSampleTimeANI1)
							.getItem("sampleTimeANI1Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI1Us, optSampleTimeANI1);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI1ActualValue, ((IOption) optSampleTimeANI1).getItem("sampleTimeANI1Value"));
		}

		if (optSampleTimeANI2 != null) {
			LabelBindingOption labelSampleANI2BindItem = new LabelBindingOption(lblSampleANI2, optSampleTimeANI2);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI2, (IDynamicItem) ((IOption) optSampleTimeANI2)
							.getItem("sampleTimeANI2Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI2Us, optSampleTimeANI2);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI2ActualValue, ((IOption) optSampleTimeANI2).getItem("sampleTimeANI2Value"));
		}

		if (optSampleTimeANI3 != null) {
			LabelBindingOption labelSampleANI3BindItem = new LabelBindingOption(lblSampleANI3, optSampleTimeANI3);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI3, (IDynamicItem) ((IOption) optSampleTimeANI3)
							.getItem("sampleTimeANI3Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI3Us, optSampleTimeANI3);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI3ActualValue, ((IOption) optSampleTimeANI3).getItem("sampleTimeANI3Value"));
		}

		if (optSampleTimeANI4 != null) {
			LabelBindingOption labelSampleANI4BindItem = new LabelBindingOption(lblSampleANI4, optSampleTimeANI4);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI4, (IDynamicItem) ((IOption) optSampleTimeANI4)
							.getItem("sampleTimeANI4Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI4Us, optSampleTimeANI4);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI4ActualValue, ((IOption) optSampleTimeANI4).getItem("sampleTimeANI4Value"));
		}

		if (optSampleTimeANI5 != null) {
			LabelBindingOption labelSampleANI5BindItem = new LabelBindingOption(lblSampleANI5, optSampleTimeANI5);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI5, (IDynamicItem) ((IOption) optSampleTimeANI5)
							.getItem("sampleTimeANI5Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI5Us, optSampleTimeANI5);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI5ActualValue, ((IOption) optSampleTimeANI5).getItem("sampleTimeANI5Value"));
		}

		if (optSampleTimeANI6 != null) {
			LabelBindingOption labelSampleANI6BindItem = new LabelBindingOption(lblSampleANI6, optSampleTimeANI6);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI6, (IDynamicItem) ((IOption) optSampleTimeANI6)
							.getItem("sampleTimeANI6Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI6Us, optSampleTimeANI6);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI6ActualValue, ((IOption) optSampleTimeANI6).getItem("sampleTimeANI6Value"));
		}

		if (optSampleTimeANI7 != null) {
			LabelBindingOption labelSampleANI7BindItem = new LabelBindingOption(lblSampleANI7, optSampleTimeANI7);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI7, (IDynamicItem) ((IOption) optSampleTimeANI7)
							.getItem("sampleTimeANI7Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI7Us, optSampleTimeANI7);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI7ActualValue, ((IOption) optSampleTimeANI7).getItem("sampleTimeANI7Value"));
		}

		if (optSampleTimeANI8 != null) {
			LabelBindingOption labelSampleANI8BindItem = new LabelBindingOption(lblSampleANI8, optSampleTimeANI8);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI8, (IDynamicItem) ((IOption) optSampleTimeANI8)
							.getItem("sampleTimeANI8Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI8Us, optSampleTimeANI8);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI8ActualValue, ((IOption) optSampleTimeANI8).getItem("sampleTimeANI8Value"));
		}

		if (optSampleTimeANI9 != null) {
			LabelBindingOption labelSampleANI9BindItem = new LabelBindingOption(lblSampleANI9, optSampleTimeANI9);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI9, (IDynamicItem) ((IOption) optSampleTimeANI9)
							.getItem("sampleTimeANI9Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI9Us, optSampleTimeANI9);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI9ActualValue, ((IOption) optSampleTimeANI9).getItem("sampleTimeANI9Value"));
		}
		
		if (optSampleTimeANI10 != null) {
			LabelBindingOption labelSampleANI10BindItem = new LabelBindingOption(lblSampleANI10, optSampleTimeANI10);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI10, (IDynamicItem) ((IOption) optSampleTimeANI10)
							.getItem("sampleTimeANI10Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI10Us, optSampleTimeANI10);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI10ActualValue, ((IOption) optSampleTimeANI10).getItem("sampleTimeANI10Value"));
		}
		
		if (optSampleTimeANI11 != null) {
			LabelBindingOption labelSampleANI11BindItem = new LabelBindingOption(lblSampleANI11, optSampleTimeANI11);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI11, (IDynamicItem) ((IOption) optSampleTimeANI11)
							.getItem("sampleTimeANI11Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI11Us, optSampleTimeANI11);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI11ActualValue, ((IOption) optSampleTimeANI11).getItem("sampleTimeANI11Value"));
		}		
		
		if (optSampleTimeANI12 != null) {
			LabelBindingOption labelSampleANI12BindItem = new LabelBindingOption(lblSampleANI12, optSampleTimeANI12);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI12, (IDynamicItem) ((IOption) optSampleTimeANI12)
							.getItem("sampleTimeANI12Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI12Us, optSampleTimeANI12);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI12ActualValue, ((IOption) optSampleTimeANI12).
					getItem("sampleTimeANI12Value"));
		}
		
		if (optSampleTimeANI13 != null) {
			LabelBindingOption labelSampleANI13BindItem = new LabelBindingOption(lblSampleANI13, optSampleTimeANI13);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI13, (IDynamicItem) ((IOption) optSampleTimeANI13)
							.getItem("sampleTimeANI13Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI13Us, optSampleTimeANI13);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI13ActualValue, ((IOption) optSampleTimeANI13).getItem("sampleTimeANI13Value"));
		}		
		
		if (optSampleTimeANI14 != null) {
			LabelBindingOption labelSampleANI14BindItem = new LabelBindingOption(lblSampleANI14, optSampleTimeANI14);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI14, (IDynamicItem) ((IOption) optSampleTimeANI14)
							.getItem("sampleTimeANI14Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI14Us, optSampleTimeANI14);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI14ActualValue, ((IOption) optSampleTimeANI14).getItem("sampleTimeANI14Value"));
		}		
		
		if (optSampleTimeANI15 != null) {
			LabelBindingOption labelSampleANI15BindItem = new LabelBindingOption(lblSampleANI15, optSampleTimeANI15);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI15, (IDynamicItem) ((IOption) optSampleTimeANI15)
							.getItem("sampleTimeANI15Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI15Us, optSampleTimeANI15);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI15ActualValue, ((IOption) optSampleTimeANI15).getItem("sampleTimeANI15Value"));
		}
		
		// Channels 16 to 30 share one option and one row of widgets, so a single sample time
		// applies to all fifteen of them.
		if (optSampleTimeANI16To30 != null) {
			LabelBindingOption labelSampleANI16To30BindItem = new LabelBindingOption(lblSampleANI16To30, optSampleTimeANI16To30);
			TextBindingItem textBindingItem =
					new TextBindingItem(txtSampleANI16To30, (IDynamicItem) ((IOption) optSampleTimeANI16To30)
							.getItem("sampleTimeANI16To30Value"));
			LabelEnableBindingToOptionEnable labelEnableBindingItem = new LabelEnableBindingToOptionEnable(
					lblSampleANI16To30Us, optSampleTimeANI16To30);
			LabelTextBindingToItemActualValue labelTxtBindingItem = new LabelTextBindingToItemActualValue(
					lblSampleANI16To30ActualValue, ((IOption) optSampleTimeANI16To30).getItem("sampleTimeANI16To30Value"));
		}	
		
		// Both group totals read the same option source adapter and are told apart only by the
		// "groupA" and "groupB" keys. The adapter is looked up again for each call.
		GroupConversionTimeValueBinding grpConversionTimeValueABinding = new GroupConversionTimeValueBinding(
				lblGrpATotalConversionTime,	(IAllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class), "groupA");
		
		GroupConversionTimeValueBinding grpConversionTimeValueBBinding = new GroupConversionTimeValueBinding(
				lblGrpBTotalConversionTime, (IAllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class), "groupB");		
	}
}
