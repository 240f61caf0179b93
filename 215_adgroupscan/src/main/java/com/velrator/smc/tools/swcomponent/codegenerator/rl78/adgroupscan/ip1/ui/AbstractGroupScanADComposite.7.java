package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;

/**
 * Base composite for the A/D group-scan settings page. It creates no widgets itself; it only ties
 * the protected widget fields to options read from the allocatable, so both sets of fields must be
 * filled before initializeUI runs.
 */
public class AbstractGroupScanADComposite extends AbstractComposite {
	
	// Group 'Clock Source Setting'
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	/**
	 * Shows the clock option's actual value, next to the combo that selects it.
	 */
	protected Label lblClockActualValue;
	
	// Group 'Analog Input Channel'
	protected Button btnANI0Unused, btnANI0GrpA, btnANI0GrpB;
	protected Button btnANI1Unused, btnANI1GrpA, btnANI1GrpB;
	protected Button btnANI2Unused, btnANI2GrpA, btnANI2GrpB;
	protected Button btnANI3Unused, btnANI3GrpA, btnANI3GrpB;
	protected Button btnANI4Unused, btnANI4GrpA, btnANI4GrpB;
	protected Button btnANI5Unused, btnANI5GrpA, btnANI5GrpB;
	
	// Options
	protected IOption optClockSource;
	/**
	 * One option per channel, ANI0 to ANI30. Each must offer the items "unused", "groupA" and
	 * "groupB", which analogGroupSelectionBinding binds to three radio buttons.
	 */
	protected IOption optANI0;
	protected IOption optANI1;
	protected IOption optANI2;
	protected IOption optANI3;
	protected IOption optANI4;
	protected IOption optANI5;
	protected IOption optANI6;
	protected IOption optANI7;
	protected IOption optANI8;
	protected IOption optANI9;
	protected IOption optANI10;
	protected IOption optANI11;
	protected IOption optANI12;
	protected IOption optANI13;
	protected IOption optANI14;
	protected IOption optANI15;
	protected IOption optANI16;
	protected IOption optANI17;
	protected IOption optANI18;
	protected IOption optANI19;
	protected IOption optANI20;
	protected IOption optANI21;
	protected IOption optANI22;
	protected IOption optANI23;
	protected IOption optANI24;
	protected IOption optANI25;
	protected IOption optANI26;
	protected IOption optANI27;
	protected IOption optANI28;
	protected IOption optANI29;
	protected IOption optANI30;
	protected IOption optStartTriggerSourceGrpA;
	protected IOption optStartTriggerSourceGrpB;
	protected IOption optEnableINTAD;
	protected IOption optPriorityINTAD;
	protected IOption optEnableINTADGB;
	protected IOption optPriorityINTADGB;
	protected IOption optSampleHoldANI1;
	protected IOption optSampleHoldANI2;
	protected IOption optSampleHoldTime;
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
	protected IOption optAnalogBlockStandyState;
	protected IOption optHighPotentialRefVoltage;
	protected IOption optLowPotentialRefVoltage;
	protected IOption optSelfDiagnosisMode;
	protected IOption optSelfDiagnosisVoltage;
	protected IOption optEnableDisconnectAssist;
	protected IOption optChargeSetting;
	protected IOption optChargePeriod;
	protected IOption optGroupPriority;
	protected IOption optGroupAction;
	protected IOption optRestartChannelSelection;
	protected IOption optDataRegisterFormat;
	protected IOption optAutomaticClearing;
	protected IOption optAddAverageMode;
	protected IOption optAdditionCount;
	protected IOption optSampleTimeANI0;
	protected IOption optSampleTimeANI1;
	protected IOption optSampleTimeANI2;
	protected IOption optSampleTimeANI3;
	protected IOption optSampleTimeANI4;
	protected IOption optSampleTimeANI5;
	protected IOption optSampleTimeANI6;
	protected IOption optSampleTimeANI7;
	protected IOption optSampleTimeANI8;
	protected IOption optSampleTimeANI9;
	protected IOption optSampleTimeANI10;
	protected IOption optSampleTimeANI11;
	protected IOption optSampleTimeANI12;
	protected IOption optSampleTimeANI13;
	protected IOption optSampleTimeANI14;
	protected IOption optSampleTimeANI15;
	/**
	 * Unlike ANI0 to ANI15, channels 16 to 30 share this one sample-time option, read from the key
	 * "sampleTimeANI16To30".
	 */
	protected IOption optSampleTimeANI16To30;
	
	/**
	 * Reads every option by its string key from the allocatable's option source. The keys must
	 * match the option IDs exactly. Renaming a field is harmless, but changing a key string
	 * unbinds that widget. Must run before initializeUI, which reads these fields.
	 */
	protected void initializeOption () {
		// The cast assumes the allocatable adapts to IAllocatableOptionSource. If the adapter is
		// missing or of another type, this fails before any option is read.
		IAllocatableOptionSource optSource = (IAllocatableOptionSource)this.getAllocatable().getAdapter ( IAllocatableOptionSource.class );
		optClockSource = optSource.getOption ( "clkSource" );
		optANI0 = optSource.getOption ( "ANI0" );
		optANI1 = optSource.getOption ( "ANI1" );
		optANI2 = optSource.getOption ( "ANI2" );
		optANI3 = optSource.getOption ( "ANI3" );
		optANI4 = optSource.getOption ( "ANI4" );
		optANI5 = optSource.getOption ( "ANI5" );
		optANI6 = optSource.getOption ( "ANI6" );
		optANI7 = optSource.getOption ( "ANI7" );
		optANI8 = optSource.getOption ( "ANI8" );
		optANI9 = optSource.getOption ( "ANI9" );
		optANI10 = optSource.getOption ( "ANI10" );
		optANI11 = optSource.getOption ( "ANI11" );
		optANI12 = optSource.getOption ( "ANI12" );
		optANI13 = optSource.getOption ( "ANI13" );
		optANI14 = optSource.getOption ( "ANI14" );
		optANI15 = optSource.getOption ( "ANI15" );
		optANI16 = optSource.getOption ( "ANI16" );
		optANI17 = optSource.getOption ( "ANI17" );
		optANI18 = optSource.getOption ( "ANI18" );
		optANI19 = optSource.getOption ( "ANI19" );
		optANI20 = optSource.getOption ( "ANI20" );
		optANI21 = optSource.getOption ( "ANI21" );
		optANI22 = optSource.getOption ( "ANI22" );
		optANI23 = optSource.getOption ( "ANI23" );
		optANI24 = optSource.getOption ( "ANI24" );
		optANI25 = optSource.getOption ( "ANI25" );
		optANI26 = optSource.getOption ( "ANI26" );
		optANI27 = optSource.getOption ( "ANI27" );
		optANI28 = optSource.getOption ( "ANI28" );
		optANI29 = optSource.getOption ( "ANI29" );
		optANI30 = optSource.getOption ( "ANI30" );
		optStartTriggerSourceGrpA = optSource.getOption ( "startTriggerSourceGrpA" );
		optStartTriggerSourceGrpB = optSource.getOption ( "startTriggerSourceGrpB" );
		optEnableINTAD = optSource.getOption ( "enableINTAD" );
		optPriorityINTAD = optSource.getOption ( "priorityINTAD" );
		optEnableINTADGB = optSource.getOption ( "enableINTADGB" );
		optPriorityINTADGB = optSource.getOption ( "priorityINTADGB" );
		optSampleHoldANI1 = optSource.getOption ( "sampleHoldANI1" );
		optSampleHoldANI2 = optSource.getOption ( "sampleHoldANI2" );
		// The field and key names differ here: the key is "sampleHoldSampleTime". Its item
		// "sampleHoldSampleTimeValue" feeds the text box in initSampleHoldSettingGrpGUI.
		optSampleHoldTime = optSource.getOption ( "sampleHoldSampleTime" );
		optAddAverageANI0 = optSource.getOption ( "addAverageANI0" );
		optAddAverageANI1 = optSource.getOption ( "addAverageANI1" );
		optAddAverageANI2 = optSource.getOption ( "addAverageANI2" );
		optAddAverageANI3 = optSource.getOption ( "addAverageANI3" );	
		optAddAverageANI4 = optSource.getOption ( "addAverageANI4" );	
		optAddAverageANI5 = optSource.getOption ( "addAverageANI5" );
		optAddAverageANI6 = optSource.getOption ( "addAverageANI6" );
		optAddAverageANI7 = optSource.getOption ( "addAverageANI7" );	
		optAddAverageANI8 = optSource.getOption ( "addAverageANI8" );	
		optAddAverageANI9 = optSource.getOption ( "addAverageANI9" );	
		optAddAverageANI10 = optSource.getOption ( "addAverageANI10" );	
		optAddAverageANI11 = optSource.getOption ( "addAverageANI11" );	
		optAddAverageANI12 = optSource.getOption ( "addAverageANI12" );	
		optAddAverageANI13 = optSource.getOption ( "addAverageANI13" );	
		optAddAverageANI14 = optSource.getOption ( "addAverageANI14" );	
		optAddAverageANI15 = optSource.getOption ( "addAverageANI15" );	
		optAddAverageANI16 = optSource.getOption ( "addAverageANI16" );	
		optAddAverageANI17 = optSource.getOption ( "addAverageANI17" );	
		optAddAverageANI18 = optSource.getOption ( "addAverageANI18" );	
		optAddAverageANI19 = optSource.getOption ( "addAverageANI19" );	
		optAddAverageANI20 = optSource.getOption ( "addAverageANI20" );	
		optAddAverageANI21 = optSource.getOption ( "addAverageANI21" );	
		optAddAverageANI22 = optSource.getOption ( "addAverageANI22" );	
		optAddAverageANI23 = optSource.getOption ( "addAverageANI23" );	
		optAddAverageANI24 = optSource.getOption ( "addAverageANI24" );	
		optAddAverageANI25 = optSource.getOption ( "addAverageANI25" );	
		optAddAverageANI26 = optSource.getOption ( "addAverageANI26" );	
		optAddAverageANI27 = optSource.getOption ( "addAverageANI27" );	
		optAddAverageANI28 = optSource.getOption ( "addAverageANI28" );	
		optAddAverageANI29 = optSource.getOption ( "addAverageANI29" );	
		optAddAverageANI30 = optSource.getOption ( "addAverageANI30" );	
		optAnalogBlockStandyState = optSource.getOption ( "analogBlockStandbyState" );
		optHighPotentialRefVoltage = optSource.getOption ( "highPotentialRefVoltage" );
		optLowPotentialRefVoltage = optSource.getOption ( "lowPotentialRefVoltage" );
		optSelfDiagnosisMode = optSource.getOption ( "selfDiagnosisMode" );
		optSelfDiagnosisVoltage = optSource.getOption ( "selfDiagnosisVoltage" );
		// The key is "enableDisconnectionAssist", not the field's spelling.
		optEnableDisconnectAssist = optSource.getOption ( "enableDisconnectionAssist" );
		optChargeSetting = optSource.getOption ( "chargeSetting" );
		optChargePeriod = optSource.getOption ( "chargePeriod" );
		optGroupPriority = optSource.getOption ( "groupPriority" );
		optGroupAction = optSource.getOption ( "groupAction" );
		optRestartChannelSelection = optSource.getOption ( "restartChannelSelection" );
		optDataRegisterFormat = optSource.getOption ( "dateRegisterFormat" );
		optAutomaticClearing  = optSource.getOption ( "automaticClearing" );
		optAddAverageMode = optSource.getOption ( "addAverageMode" );
		optAdditionCount = optSource.getOption ( "additionCount" );
		optSampleTimeANI0 = optSource.getOption ( "sampleTimeANI0" );
		optSampleTimeANI1 = optSource.getOption ( "sampleTimeANI1" );
		optSampleTimeANI2 = optSource.getOption ( "sampleTimeANI2" );
		optSampleTimeANI3 = optSource.getOption ( "sampleTimeANI3" );
		optSampleTimeANI4 = optSource.getOption ( "sampleTimeANI4" );
		optSampleTimeANI5 = optSource.getOption ( "sampleTimeANI5" );
		optSampleTimeANI6 = optSource.getOption ( "sampleTimeANI6" );
		optSampleTimeANI7 = optSource.getOption ( "sampleTimeANI7" );
		optSampleTimeANI8 = optSource.getOption ( "sampleTimeANI8" );
		optSampleTimeANI9 = optSource.getOption ( "sampleTimeANI9" );
		optSampleTimeANI10 = optSource.getOption ( "sampleTimeANI10" );
		optSampleTimeANI11 = optSource.getOption ( "sampleTimeANI11" );
		optSampleTimeANI12 = optSource.getOption ( "sampleTimeANI12" );
		optSampleTimeANI13 = optSource.getOption ( "sampleTimeANI13" );
		optSampleTimeANI14 = optSource.getOption ( "sampleTimeANI14" );
		optSampleTimeANI15 = optSource.getOption ( "sampleTimeANI15" );	
		optSampleTimeANI16To30 = optSource.getOption ( "sampleTimeANI16To30" );
	}

	/**
	 * Binds each settings group in turn. Each step only reads the option and widget fields; none
	 * depends on a group bound earlier. If this ran before initializeOption, every option field
	 * would still be null. The null-guarded groups, such as the analog channels, would then bind
	 * nothing, and no error would be raised.
	 */
	protected void initializeUI () {
		this.initClockSourceSettingGrpGUI ();
		this.initAnalogInputChannelGrpGUI ();
		this.initStartTriggerGrpGUI ();
		this.initInterruptSettingGrpGUI ();
		this.initSampleHoldSettingGrpGUI ();
		this.initAddAverageChannelGrpGUI ();
		this.initAnalogBlockStandbyStateGUI ();
		this.initHighPotentialRefVoltageGUI ();
		this.initLowPotentialRefVoltageGUI ();
		this.initSelfDiagnosisSettingGrpGUI ();
		this.initDisconnectionDetectionGrpGUI ();
		this.initGroupScanPriorityGrpGUI ();
		this.initDataRegisterSettingGrpGUI ();
		this.initSampleTimeGrpGUI ();
	}
	
	/**
	 * Binds the caption, the selector and the actual-value label to the same option, so all three
	 * follow its state. There is no null guard here, so the clock option is taken as always
	 * present.
	 */
	protected void initClockSourceSettingGrpGUI () {
		new LabelBindingOption ( this.lblClockSource, this.optClockSource );
		new ComboBindingOption ( this.cmbClockSource, this.optClockSource );
		new LabelTextBindingToOptionActualValue ( this.lblClockActualValue, this.optClockSource );
	}
	
	/**
	 * Each channel's three radio buttons are bound to its own option. A channel whose option is
	 * null keeps its buttons unbound, as analogGroupSelectionBinding shows.
	 */
	protected void initAnalogInputChannelGrpGUI () {
		this.analogGroupSelectionBinding ( this.btnANI0Unused, this.btnANI0GrpA, this.btnANI0GrpB,  this.optANI0 );
		this.analogGroupSelectionBinding ( this.btnANI1Unused, this.btnANI1GrpA, this.btnANI1GrpB,  this.optANI1 );
		this.analogGroupSelectionBinding ( this.btnANI2Unused, this.btnANI2GrpA, this.btnANI2GrpB,  this.optANI2 );
		this.analogGroupSelectionBinding ( this.btnANI3Unused, this.btnANI3GrpA, this.btnANI3GrpB,  this.optANI3 );
		this.analogGroupSelectionBinding ( this.btnANI4Unused, this.btnANI4GrpA, this.btnANI4GrpB,  this.optANI4 );
		this.analogGroupSelectionBinding ( this.btnANI5Unused, this.btnANI5GrpA, this.btnANI5GrpB,  this.optANI5 );
		this.analogGroupSelectionBinding ( this.btnANI6Unused, this.btnANI6GrpA, this.btnANI6GrpB,  this.optANI6 );
		this.analogGroupSelectionBinding ( this.btnANI7Unused, this.btnANI7GrpA, this.btnANI7GrpB,  this.optANI7 );
		this.analogGroupSelectionBinding ( this.btnANI8Unused, this.btnANI8GrpA, this.btnANI8GrpB,  this.optANI8 );
		this.analogGroupSelectionBinding ( this.btnANI9Unused, this.btnANI9GrpA, this.btnANI9GrpB,  this.optANI9 );
		this.analogGroupSelectionBinding ( this.btnANI10Unused, this.btnANI10GrpA, this.btnANI10GrpB,  this.optANI10 );
		this.analogGroupSelectionBinding ( this.btnANI11Unused, this.btnANI11GrpA, this.btnANI11GrpB,  this.optANI11 );
		this.analogGroupSelectionBinding ( this.btnANI12Unused, this.btnANI12GrpA, this.btnANI12GrpB,  this.optANI12 );
		this.analogGroupSelectionBinding ( this.btnANI13Unused, this.btnANI13GrpA, this.btnANI13GrpB,  this.optANI13 );
		this.analogGroupSelectionBinding ( this.btnANI14Unused, this.btnANI14GrpA, this.btnANI14GrpB,  this.optANI14 );
		this.analogGroupSelectionBinding ( this.btnANI15Unused, this.btnANI15GrpA, this.btnANI15GrpB,  this.optANI15 );
		this.analogGroupSelectionBinding ( this.btnANI16Unused, this.btnANI16GrpA, this.btnANI16GrpB,  this.optANI16 );
		this.analogGroupSelectionBinding ( this.btnANI17Unused, this.btnANI17GrpA, this.btnANI17GrpB,  this.optANI17 );
		this.analogGroupSelectionBinding ( this.btnANI18Unused, this.btnANI18GrpA, this.btnANI18GrpB,  this.optANI18 );
		this.analogGroupSelectionBinding ( this.btnANI19Unused, this.btnANI19GrpA, this.btnANI19GrpB,  this.optANI19 );
		this.analogGroupSelectionBinding ( this.btnANI20Unused, this.btnANI20GrpA, this.btnANI20GrpB,  this.optANI20 );
		this.analogGroupSelectionBinding ( this.btnANI21Unused, this.btnANI21GrpA, this.btnANI21GrpB,  this.optANI21 );
		this.analogGroupSelectionBinding ( this.btnANI22Unused, this.btnANI22GrpA, this.btnANI22GrpB,  this.optANI22 );
		this.analogGroupSelectionBinding ( this.btnANI23Unused, this.btnANI23GrpA, this.btnANI23GrpB,  this.optANI23 );
		this.analogGroupSelectionBinding ( this.btnANI24Unused, this.btnANI24GrpA, this.btnANI24GrpB,  this.optANI24 );
		this.analogGroupSelectionBinding ( this.btnANI25Unused, this.btnANI25GrpA, this.btnANI25GrpB,  this.optANI25 );
		this.analogGroupSelectionBinding ( this.btnANI26Unused, this.btnANI26GrpA, this.btnANI26GrpB,  this.optANI26 );
		this.analogGroupSelectionBinding ( this.btnANI27Unused, this.btnANI27GrpA, this.btnANI27GrpB,  this.optANI27 );
		this.analogGroupSelectionBinding ( this.btnANI28Unused, this.btnANI28GrpA, this.btnANI28GrpB,  this.optANI28 );
		this.analogGroupSelectionBinding ( this.btnANI29Unused, this.btnANI29GrpA, this.btnANI29GrpB,  this.optANI29 );
		this.analogGroupSelectionBinding ( this.btnANI30Unused, this.btnANI30GrpA, this.btnANI30GrpB,  this.optANI30 );		
	}

	
	/**
	 * Binds one channel's three radio buttons to the matching items of oInput. Each button gets
	 * three bindings: enabled state follows its item, radio selection follows the option's
	 * selection, and a decoration shows the item's issue. If oInput is null, nothing is bound and
	 * the buttons stay as created.
	 */
	protected void analogGroupSelectionBinding ( Button btnANInUnused,  Button btnANInGrpA,  Button btnANInGrpB,   IOption oInput ) {
		// Guards the getItem calls, which would throw a NullPointerException on a null option.
		if ( oInput != null ) {			
			new ButtonEnableBindingToItemEnable ( btnANInUnused, oInput.getItem( "unused" ) );
			new RadioButtonSelectionBindingToOptionSelection ( btnANInUnused, oInput.getItem( "unused" ) );
			new RadioButtonDecorationBindingToItemIssue ( btnANInUnused , oInput.getItem( "unused" ) );
			
			new ButtonEnableBindingToItemEnable ( btnANInGrpA, oInput.getItem( "groupA" ) );
			new RadioButtonSelectionBindingToOptionSelection ( btnANInGrpA, oInput.getItem( "groupA" ) );
			new RadioButtonDecorationBindingToItemIssue ( btnANInGrpA , oInput.getItem( "groupA" ) );
	
			new ButtonEnableBindingToItemEnable ( btnANInGrpB, oInput.getItem( "groupB" ) );
			new RadioButtonSelectionBindingToOptionSelection ( btnANInGrpB, oInput.getItem( "groupB" ) );
			new RadioButtonDecorationBindingToItemIssue ( btnANInGrpB , oInput.getItem( "groupB" ) );
		}		
	}

	/**
	 * Group A and group B each get a caption, a selector and an info label from
	 * StartTriggerInfoBinding. Neither option is null-checked, so both are expected to exist.
	 */
	protected void initStartTriggerGrpGUI () {
		
		new LabelBindingOption ( this.lblStartTriggerSourceGrpA, this.optStartTriggerSourceGrpA );
		new ComboBindingOption ( this.cmbStartTriggerSourceGrpA, this.optStartTriggerSourceGrpA );
		new StartTriggerInfoBinding (this.lblStartTriggerGrpAInfo, this.optStartTriggerSourceGrpA );

		new LabelBindingOption ( this.lblStartTriggerSourceGrpB, this.optStartTriggerSourceGrpB );
		new ComboBindingOption ( this.cmbStartTriggerSourceGrpB, this.optStartTriggerSourceGrpB );
		new StartTriggerInfoBinding (this.lblStartTriggerGrpBInfo, this.optStartTriggerSourceGrpB );
	}
	
	/**
	 * The enable check boxes are bound only when their option exists, because getItem would throw
	 * on null. The priority caption and combo below are bound without such a guard.
	 */
	protected void initInterruptSettingGrpGUI () {
		// The check box binds to the option's "checked" item, not to the option itself.
		if ( this.optEnableINTAD != null ) {
			new CheckButtonBindingItem ( this.btnEnableINTAD, this.optEnableINTAD.getItem( "checked") );	
		}
		new LabelBindingOption ( this.lblINTADPriority, this.optPriorityINTAD );
		new ComboBindingOption ( this.cmbINTADPriority, this.optPriorityINTAD );
		
		// The second interrupt follows the same pattern, with its own enable check box and
		// priority.
		if ( this.optEnableINTADGB != null ) {
			new CheckButtonBindingItem ( this.btnEnableINTADGB, this.optEnableINTADGB.getItem( "checked") );	
		}
		new LabelBindingOption ( this.lblINTADGBPriority, this.optPriorityINTADGB );
		new ComboBindingOption ( this.cmbINTADGBPriority, this.optPriorityINTADGB );


	}
	
	/**
	 * Each sample-and-hold setting is bound only if its option exists. A missing option leaves its
	 * widgets unbound rather than failing.
	 */
	protected void initSampleHoldSettingGrpGUI () {
		if ( this.optSampleHoldANI1 != null ) {
			new CheckButtonBindingItem ( this.btnSampleHoldANI1, this.optSampleHoldANI1.getItem( "checked") );
		}
		if ( this.optSampleHoldANI2 != null ) {
			new CheckButtonBindingItem ( this.btnSampleHoldANI2, this.optSampleHoldANI2.getItem( "checked") );
		}
		// All four sample-time widgets are bound together under one guard. If the option is
		// absent, none of them is bound.
		if ( this.optSampleHoldTime != null ) {
			new LabelBindingOption ( this.lblDedicatedSampleHold, this.optSampleHoldTime );
			// The cast requires the "sampleHoldSampleTimeValue" item to be an IDynamicItem; any
			// other item type throws ClassCastException here. The actual-value label two lines
			// down reads the same item.
			new TextBindingItem ( this.txtDedicatedSampleHold, ( IDynamicItem ) this.optSampleHoldTime.getItem( "sampleHoldSampleTimeValue" ) );
			// The unit label's enabled state follows the whole option rather than the item, so it
			// greys out together with the option.
			new LabelEnableBindingToOptionEnable ( this.lblDedicatedSampleHoldUs, this.optSampleHoldTime );
			new LabelTextBindingToItemActualValue ( this.lblDedicatedSampleHoldActualValue, this.optSampleHoldTime.getItem( "sampleHoldSampleTimeValue" ) );
		}
	}
	
}
