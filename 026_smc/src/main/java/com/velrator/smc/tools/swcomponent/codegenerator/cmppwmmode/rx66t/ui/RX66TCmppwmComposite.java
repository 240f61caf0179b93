/*
 * Builds and wires the RX66T complementary PWM settings panel on top of the widgets that
 * AbstractCMPPWMLayout creates, and adds its own A/D start group for the ADSM0 and ADSM1 pins.
 * initializeOption reads the device pin count, the channel number and the mode. It disposes the
 * widgets that do not apply, writes the channel number into the label templates, and looks up
 * every option into fields. initializeUI then ties each surviving widget to its option or value
 * item through binding objects, skipping widgets that were disposed or options that are null.
 * initializeUI reads only fields that initializeOption fills, so it must run after it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.AbstractCMPPWMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.LabelVisibleBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.TGRTextBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX66TCmppwmComposite extends AbstractCMPPWMLayout {

	/**
	 * Filled by initializeOption from getDevicePinCount; updatePinGUI and update48PinLostGUI
	 * compare it against 48, 64 and 80 to drop widgets.
	 */
	protected int  pinCount;
	protected int  iMin = 0;
	/**
	 * Evaluates once to 6000.0.
	 */
	protected double pclk = 6 * 1000.0;
	/**
	 * Takes the value pclk has during field initialisation, that is 6000.0; assigning pclk later
	 * does not change cntClk.
	 */
	protected double cntClk = pclk;
	protected double unitScale = 1000.0;
	protected double unitDTScale = 1000.0;
	protected double cntMin;
	protected double cntMax;	
	protected double cntDTMin;
	protected double cntDTMax;
	

	protected int cycReg    = 100;
	protected int cycDTReg  = 10;
	/**
	 * 0xffff equals 65535, the largest unsigned 16-bit value.
	 */
	protected int cycSum    = 0xffff;
	
	protected boolean isMTU2Type;
	/**
	 * Set in initializeOption from whether the "Cmppwm1" mode item is active after the filter mode
	 * has been applied.
	 */
	protected boolean isCmppwm1;

	// Option
	protected IOption optAdvanceSetting;
	protected IOption optChanNo;
	protected IOption optUnit;
	protected IOption optDTUnit;

	protected IOption optSync;
	protected IOption optDdTm;

	protected IOption optSyCler;
	protected IOption optWfOt;
	protected IOption optDbBf;
	protected IOption optCmpDC;
	protected IOption opt3Atog;

	protected IOption optClrSrc;
	protected IOption optCntClk;
	protected IOption optClkEdg;
	protected IOption optDCoutctl;
	protected IOption optDCoutctlP;
	protected IOption optDCoutctlN;

	protected IOption optDtrfTm;
	protected IOption optBufTr;
	protected IOption optEnU3B;
	protected IOption optU3B;
	protected IOption optEnU3D;
	protected IOption optU3D;
	protected IOption optEn4AP;
	protected IOption opt4AP;
	protected IOption optEn4CN;
	protected IOption opt4CN;
	protected IOption optEnW4B;
	protected IOption optW4B;
	protected IOption optEnW4D;
	protected IOption optW4D;

	protected IOption optIntSkpM;
	protected IOption optIntSkp;
	protected IOption optIntSkp3;
	protected IOption optIntSkp4;

	

	protected IOption optExtNoiseA;
	protected IOption optExtNoiseB;
	protected IOption optExtNoiseClk;

	protected IOption optIntA3;
	protected IOption optADtf;
	

	protected IOption optTgia;
	protected IOption optTgib;
	protected IOption optTgia4;
	protected IOption optTgib4;
	protected IOption optTgiv4;
	protected IOption optPrioA;
	protected IOption optPrioB;
	protected IOption optPrioA4;
	protected IOption optPrioB4;
	protected IOption optPrioV4;

	protected IOption optMultiIntTgiaEnable;
	protected IOption optMultiIntTgibEnable;
	protected IOption optMultiIntTgia4Enable;
	protected IOption optMultiIntTgib4Enable;
	protected IOption optMultiIntTciv4Enable;

	protected IOption optADtriA;
	protected IOption optADtriB;

	protected IOption optCmpTrDat;
	protected IOption optSyn0A;
	protected IOption optSyn0B;
	protected IOption optSyn0C;
	protected IOption optSyn0D;
	protected IOption optSyn1A;
	protected IOption optSyn1B;
	protected IOption optSyn2A;
	protected IOption optSyn2B;




	protected IOption optAD4N;
	protected IOption optADAN;
	protected IOption optADBN;
	protected IOption optADAVa;
	protected IOption optAD3ski;
	protected IOption optAD4ski;
	protected IOption optCmp3ski;
	protected IOption optCmp4ski;
	protected IOption optADBVa;

	protected IOption optTrDat;

	protected IOption optTRG0N;
	protected IOption optTRG4AN;
	protected IOption optTRG4BN;

	// Value
	protected IDynamicItem valPeriod;
	/**
	 * Value items are taken from the current selection of their options in getOptions by a cast to
	 * IDynamicItem, and are then bound to text fields and value labels in initializeUI.
	 */
	protected IDynamicItem valDTPeriod;
	protected IDynamicItem valTgra;
	protected IDynamicItem valTgra4;
	protected IDynamicItem valTgrb;
	protected IDynamicItem valTgrb4;
	protected IDynamicItem valTgrd;
	protected IDynamicItem valTgre;
	protected IDynamicItem valTgrf;
	protected IDynamicItem valCycA;
	protected IDynamicItem valCycAb;
	protected IDynamicItem valCycB;
	protected IDynamicItem valCycBb;

	/**
	 * Widgets of the A/D start group; createADSMset creates them in the constructor, before any
	 * option is known.
	 */
	protected Group	grpADSM;
	protected Button chkADSM0;
	protected Button chkADSM1;
	protected Label lblAdSrc0;
	protected Label lblAdSrc1;
	protected Combo cmbAdSrc0;
	protected Combo cmbAdSrc1;
	protected Label htkAdSrc0;
	protected Label htkAdSrc1;
	//Option
	protected IOption optADSM0;
	protected IOption optADSM1;
	protected IOption optAdSrc0;
	protected IOption optAdSrc1;

	//--------------------------------------------------------------------
	public RX66TCmppwmComposite(Composite parent, int style) {
		// The base constructor must come first because createADSMset places its group inside
		// inadvancecomposite, a base-class field.
		super(parent, style);
		createADSMset();
	}

	protected void createADSMset() {
		//AD start
		grpADSM = new Group( inadvancecomposite, SWT.NONE );
		// Four columns hold one pin per row: check box, source label, source combo and hint label,
		// so ADSM0 and ADSM1 end up on two rows.
		GridLayout glgrpADSM = new GridLayout( 4, false );
		glgrpADSM.verticalSpacing = 7;
		glgrpADSM.horizontalSpacing = 20;
		glgrpADSM.marginTop = 5;
		glgrpADSM.marginBottom = 5;
		grpADSM.setLayout( glgrpADSM );
		grpADSM.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
		grpADSM.setText(Messages.Text_grpADSM);

		// The pin name is written directly, while the other texts in this group come from
		// Messages.
		chkADSM0 = new Button( grpADSM, SWT.CHECK );
		chkADSM0.setText("ADSM0 pin");

		lblAdSrc0 = new Label( grpADSM, SWT.NONE );
		lblAdSrc0.setText(Messages.Text_lblAdSrc);

		// Read-only, so the user can only choose entries that the combo binding supplies.
		cmbAdSrc0 = new Combo( grpADSM, SWT.READ_ONLY );
		cmbAdSrc0.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );

		htkAdSrc0 = new Label( grpADSM, SWT.NONE );
		// Only the hint label grabs extra horizontal space, which pushes the leftover width to the
		// end of each row.
		htkAdSrc0.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) );
		htkAdSrc0.setText(Messages.Text_htkAdSrc);
		htkAdSrc0.setForeground( SWTResourceManager.getColor( 36 ) );


		chkADSM1 = new Button( grpADSM, SWT.CHECK );
		chkADSM1.setText( "ADSM1 pin" );

		lblAdSrc1 = new Label( grpADSM, SWT.NONE );
		lblAdSrc1.setText(Messages.Text_lblAdSrc);

		cmbAdSrc1 = new Combo( grpADSM, SWT.READ_ONLY );
		cmbAdSrc1.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );

		htkAdSrc1 = new Label( grpADSM, SWT.NONE );
		htkAdSrc1.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) );
		htkAdSrc1.setText(Messages.Text_htkAdSrc);
		htkAdSrc1.setForeground( SWTResourceManager.getColor( 36 ) );

	}

	//--------------------------------------------------------------------
	protected void initializeOption() {
		// Option Init
		IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );

		// Pin count and channel are read first because the disposal checks and label substitutions
		// below depend on them.
		pinCount = getDevicePinCount();
		// The channel is a string such as "3" or "6"; updateChanNo parses it with
		// Integer.parseInt, so it must be numeric or a NumberFormatException follows.
		channel  = getAllocatable().getChannel(ChannelLevel.Level0);
		messageService = Activator.getInstance().getService(IMessageService.class);

		optMode = options.getOption("Mode");
		// The filter mode is applied before any isActive query, so isCmppwm1 and the disposals
		// below reflect that mode.
		optMode.setSelection(getFilterMode());
		isCmppwm1 = optMode.isActive("Cmppwm1");
		// Hide or modify component according to the mode.
		if(!optMode.isActive("Cmppwm1")){
			// Synchronized Clear is only kept in CMPPWM1 mode
			chkSyCler.dispose();
		}else{
			// Replaces the "#n" placeholder with the channel, for example "#n" becomes "4" on
			// channel "4".
			chkSyCler.setText(chkSyCler.getText().replace("#n", channel));
		}
		
		if(!optMode.isActive("Cmppwm3")){
			// Double Buffer Mode is only kept in CMPPWM3 mode
			chkDbBf.dispose();
		}
		
		// Disposing the group also disposes its child check boxes; initializeUI tests
		// grpSynClr.isDisposed() and skips the SynClr bindings for channel 3.
		if("3".equals(channel)){
			// Syn Clear function can not be used on channel 3
			grpSynClr.dispose();
		}

		// Update and change item label
		updateChanNo();
		// updateChanNo runs before updatePinGUI because it calls setText on chkCmp3Atog, and SWT
		// throws on setText for a disposed widget.
		updatePinGUI();

		// Construct Option
		getOptions(options);
		// The ADSM options are fetched separately from getOptions. initializeUI binds each one
		// only when it is non-null.
		optADSM0 = options.getOption("ADSM0");
		optADSM1 = options.getOption("ADSM1");
		optAdSrc0 = options.getOption("AdSrc0");
		optAdSrc1 = options.getOption("AdSrc1");

		// Must follow getOptions, because it tests optExtNoiseClk and opt3Atog; called earlier,
		// those fields would still be null and both widgets would always be disposed on 48-pin
		// devices.
		update48PinLostGUI();
	}

	//--------------------------------------------------------------------
	protected void updatePinGUI(){
		// For example, an 80-pin device on channel "6" loses the chkCmp3Atog check box, while the
		// same device on channel "3" keeps it.
		if((pinCount ==64 || pinCount ==80) && "6".equals(channel)){
			chkCmp3Atog.dispose();
		}
	}

	protected void update48PinLostGUI(){
		// On 48-pin devices a widget is removed only when its option is missing. updatePinGUI acts
		// only on 64 and 80 pins, so the two methods never dispose the same widget.
		if(pinCount ==48){
			if(optExtNoiseClk == null){
				grpExtClk.dispose();
			}
			if(opt3Atog == null){
				chkCmp3Atog.dispose();
			}
		}
	}

	//--------------------------------------------------------------------
	protected void updateChanNo(){

		// "#n" is replaced by the channel and "#m" by the channel plus one. For channel "3", "#n"
		// becomes "3" and "#m" becomes "4", which labels the paired counter that follows it.
		grpCter.setText(grpCter.getText().replace("#n", channel));
		lblTgraReg.setText(lblTgraReg.getText().replace("#n", channel));
		lblTgrbReg.setText(lblTgrbReg.getText().replace("#n", channel));

		// Integer.parseInt is repeated for each "#m" label; the result is always the channel
		// number plus one.
		lblTGRAValue4.setText(lblTGRAValue4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		lblTGRBValue4.setText(lblTGRBValue4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));

		chkCmp3Atog.setText(chkCmp3Atog.getText().replace("#n", channel));
		chkCmpADAN.setText(chkCmpADAN.getText().replace("#n", channel));
		chkCmpAD4N.setText(chkCmpAD4N.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkCmpADBN.setText(chkCmpADBN.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkCmpAD3ski.setText(chkCmpAD3ski.getText().replace("#n", channel));
		chkCmpAD4ski.setText(chkCmpAD4ski.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkCmp3ski.setText(chkCmp3ski.getText().replace("#n", channel));
		chkCmp4ski.setText(chkCmp4ski.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));

		chkCmpIntA3.setText(chkCmpIntA3.getText().replace("#n", channel));
		chkCmpIntB3.setText(chkCmpIntB3.getText().replace("#n", channel));
		chkCmpIntA4.setText(chkCmpIntA4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkCmpIntB4.setText(chkCmpIntB4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkCmpIntV4.setText(chkCmpIntV4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));

		// The multiple-interrupt check boxes get the same "#n" and "#m" substitution in a separate
		// method.
		updateMultiIntChanNo();
	}

	//--------------------------------------------------------------------------
	protected void updateMultiIntChanNo() {
		chkMultiIntTgia.setText(chkMultiIntTgia.getText().replace("#n", channel));
		chkMultiIntTgib.setText(chkMultiIntTgib.getText().replace("#n", channel));
		chkMultiIntTgia4.setText(chkMultiIntTgia4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkMultiIntTgib4.setText(chkMultiIntTgib4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
		chkMultiIntTciv4.setText(chkMultiIntTciv4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));

	}

	//--------------------------------------------------------------------
	protected void getOptions(IAllocatableOptionSource options){

		// Each option is fetched by its key string. Several of them are null-checked in
		// initializeUI or update48PinLostGUI, so those may be absent for some devices or modes.
		optSync = options.getOption("Synch");

		optCmpDC = options.getOption("CmpDC");
		opt3Atog = options.getOption("Pin3Atog");
		optDCoutctl = options.getOption("DCoutctl");
		optDCoutctlP = options.getOption("DCoutctlP");
		optDCoutctlN = options.getOption("DCoutctlN");
		
		optClrSrc = options.getOption("ClrSrc");
		optCntClk = options.getOption("CntClk");
		optClkEdg = options.getOption("ClkEdg");

		optSyCler = options.getOption("SyCler");
		optWfOt = options.getOption("WfOt");
		optDbBf = options.getOption("DbBf");
		optDtrfTm = options.getOption("DtrfTm");

		//Buffer transfer select
		optBufTr = options.getOption("BufTr");
		optEnU3B = options.getOption("EnU3B");
		optU3B = options.getOption("U3B");
		optEnU3D = options.getOption("EnU3D");
		optU3D = options.getOption("U3D");
		optEn4AP = options.getOption("En4AP");
		opt4AP = options.getOption("4AP");
		optEn4CN = options.getOption("En4CN");
		opt4CN = options.getOption("4CN");

		optEnW4B = options.getOption("EnW4B");
		optW4B = options.getOption("W4B");
		optEnW4D = options.getOption("EnW4D");
		optW4D = options.getOption("W4D");

		optIntSkpM = options.getOption("IntSkpM");
		optIntSkp = options.getOption("IntSkp");
		optIntSkp3 = options.getOption("IntSkp3");
		optIntSkp4 = options.getOption("IntSkp4");

		
		optExtNoiseA = options.getOption("ExtNoiseA");
		optExtNoiseB = options.getOption("ExtNoiseB");
		// optExtNoiseClk decides in update48PinLostGUI whether the external clock group survives
		// on 48-pin devices.
		optExtNoiseClk = options.getOption("ExtNoiseClk");
		
		optDdTm = options.getOption("DdTm");
		optUnit = options.getOption("Unit");
		// The dead-time unit uses the key "Unit1" and is bound to cmbScale1.
		optDTUnit = options.getOption("Unit1");
		
		// Value
		valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();
		valDTPeriod = (IDynamicItem) options.getOption("DdTmValue").getSelection();
		valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		valTgrb = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		valTgra4 = (IDynamicItem) options.getOption("TGRA4Value").getSelection();
		valTgrb4 = (IDynamicItem) options.getOption("TGRB4Value").getSelection();
		valCycA = (IDynamicItem) options.getOption("CycAValue").getSelection();
		valCycAb = (IDynamicItem) options.getOption("CycAbValue").getSelection();
		valCycB = (IDynamicItem) options.getOption("CycBValue").getSelection();
		valCycBb = (IDynamicItem) options.getOption("CycBbValue").getSelection();

		optTgia = options.getOption("Tgia");		
		optTgib = options.getOption("Tgib");
		optTgia4 = options.getOption("Tgia4");
		optTgib4 = options.getOption("Tgib4");
		// The field optTgiv4 is read from the key "Tciv4".
		optTgiv4 = options.getOption("Tciv4");
		optPrioA = options.getOption("PrioA");		
		optPrioB = options.getOption("PrioB");		
		optPrioA4 = options.getOption("PrioA4");
		optPrioB4 = options.getOption("PrioB4");
		optPrioV4 = options.getOption("PrioV4");

		// Multiple interrupt enables
		getMultiIntOptions(options);

		// In initializeUI optADBN guards a whole block, so when ADBN exists the other A/D trigger
		// and skipping options in this group are used without their own null checks.
		optAD4N = options.getOption("AD4N");
		optADAN = options.getOption("ADAN");
		optADBN = options.getOption("ADBN");
		optADAVa = options.getOption("ADAVa");
		optADtriA = options.getOption("ADtriA");
		optADtriB = options.getOption("ADtriB");
		optAD3ski = options.getOption("AD3ski");
		optAD4ski = options.getOption("AD4ski");
		optCmp3ski = options.getOption("Cmp3ski");
		optCmp4ski = options.getOption("Cmp4ski");
		optADBVa = options.getOption("ADBVa");
		optTrDat = options.getOption("TrDat");
		optCmpTrDat = options.getOption("CmpTrDat");

		//Syn Clear options
		optSyn0A = options.getOption("SynClr0A");
		optSyn0B = options.getOption("SynClr0B");
		optSyn0C = options.getOption("SynClr0C");
		optSyn0D = options.getOption("SynClr0D");
		optSyn1A = options.getOption("SynClr1A");
		optSyn1B = options.getOption("SynClr1B");
		optSyn2A = options.getOption("SynClr2A");
		optSyn2B = options.getOption("SynClr2B");
	}

	//--------------------------------------------------------------------------
	protected void getMultiIntOptions(IAllocatableOptionSource options) {
		// Each may be null; initializeMultiIntUI binds only the check boxes whose option was
		// found.
		optMultiIntTgiaEnable = options.getOption("MultiIntTgiaEnable");
		optMultiIntTgibEnable = options.getOption("MultiIntTgibEnable");
		optMultiIntTgia4Enable = options.getOption("MultiIntTgia4Enable");
		optMultiIntTgib4Enable = options.getOption("MultiIntTgib4Enable");
		optMultiIntTciv4Enable = options.getOption("MultiIntTciv4Enable");
	}
	

	//--------------------------------------------------------------------
	protected void deinitializeOption() {
		
	}

	//--------------------------------------------------------------------
	// Bind the options to the UI controls
	protected void initializeUI() {
		// The option source is fetched again because the A/D register labels below are bound to
		// the options themselves and not only to their value items.
		IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );

		// optSync is used without a null check, so the "Synch" option must exist.
		new CheckButtonBindingItem(chkSync, optSync.getItem("Enable"));
		// lblSync visibility follows whether the "Enable" item of optSync is active.
		new LabelVisibleBindingOptionItem( lblSync, optSync, new String[]{"Enable"});
		new ComboBindingOption( cmbClrSrc, optClrSrc );
		new ComboBindingOption( cmbCntClk, optCntClk );
		new ComboBindingOption( cmbClkEdg, optClkEdg );
		// The disposal check and the null check together mean a widget is bound only when both
		// sides exist.
		if(!chkExtNoiseA.isDisposed() && optExtNoiseA !=null){
			new CheckButtonBindingItem(chkExtNoiseA, optExtNoiseA.getItem("Enable"));
		}
		if(!chkExtNoiseB.isDisposed() && optExtNoiseB !=null){
			new CheckButtonBindingItem(chkExtNoiseB, optExtNoiseB.getItem("Enable"));
		}
		// When this option is null on a 48-pin device, update48PinLostGUI has already disposed
		// grpExtClk, so nothing is bound.
		if(optExtNoiseClk != null){
			new LabelEnableBindingToOptionEnable(lblExtNoiseClk,optExtNoiseClk);
			new ComboBindingOption( cmbExtNoiseClk, optExtNoiseClk );
		}

		// The period text edits valPeriod, and lblPeriodVal shows that item's actual value.
		new TextBindingItem(txtPeriod, valPeriod);	
		new LabelTextBindingToItemActualValue(lblPeriodVal, valPeriod);
		new ComboBindingOption( cmbUnit, optUnit );
		new CheckButtonBindingItem(chkDdTm, optDdTm.getItem("Enable"));	//Dead time 
		new TextBindingItem(txtDeadTime, valDTPeriod);	
		new ComboBindingOption( cmbScale1, optDTUnit);
		// Both the dead-time label and the dead-time value label take their enabled state from the
		// dead-time unit option.
		new LabelEnableBindingToOptionEnable(lblDdTm,optDTUnit);
		new LabelEnableBindingToOptionEnable(lblDeadTimeValue,optDTUnit);

		new LabelTextBindingToItemActualValue(lblDeadTimeValue, valDTPeriod);
		// TGRA uses TGRTextBinding, whereas the other compare registers use the plain
		// TextBindingItem.
		new TGRTextBinding(txtTgra, valTgra);
		new TextBindingItem( txtTgrb, valTgrb);
		new TextBindingItem( txtCmpRegU4A, valTgra4 );
		new TextBindingItem( txtCmpRegU4B, valTgrb4 );

		if(optCmpDC != null){
			new CheckButtonBindingItem(chkCmpDC, optCmpDC.getItem("Enable"));
		}
		if(optDCoutctl != null){
			new LabelEnableBindingToOptionEnable(lblCmpCtrlO,optDCoutctl);
			new ComboBindingOption( cmbCmpDCoutctl, optDCoutctl );			
		}
		if(optDCoutctlP != null){
			new LabelEnableBindingToOptionEnable(lblCmpPOt,optDCoutctlP);
			new ComboBindingOption( cmbCmpDCoutctlP, optDCoutctlP );			
		}
		if(optDCoutctlN != null){
			new LabelEnableBindingToOptionEnable(lblCmpNOt,optDCoutctlN);
			new ComboBindingOption( cmbCmpDCoutctlN, optDCoutctlN );			
		}
		if(opt3Atog != null){
			new CheckButtonBindingItem(chkCmp3Atog, opt3Atog.getItem("Enable"));
		}
		// The buffer transfer check boxes and combos go through the Constants helpers instead of
		// binding objects constructed here.
		Constants.checkboxBinding(chkCmpU3B,optEnU3B);
		Constants.checkboxBinding(chkCmpU3D,optEnU3D);
		Constants.checkboxBinding(chkCmp4AP,optEn4AP);
		Constants.checkboxBinding(chkCmp4CN,optEn4CN);
		Constants.checkboxBinding(chkCmp4BP,optEnW4B);
		Constants.checkboxBinding(chkCmp4DN,optEnW4D);
		new ComboBindingOption( cmbCmpBufTr, optBufTr );
		Constants.comboxBinding(cmbCmp3BP,optU3B);
		Constants.comboxBinding(cmbCmp3DN,optU3D);
		Constants.comboxBinding(cmbCmp4AP,opt4AP);
		Constants.comboxBinding(cmbCmp4CN,opt4CN);
		Constants.comboxBinding(cmbCmp4BP,optW4B);
		Constants.comboxBinding(cmbCmp4DN,optW4D);
		if(optIntSkpM != null){
			new ComboBindingOption( cmbIntSkpM, optIntSkpM );
		}
		if(optIntSkp != null){
			new ComboBindingOption( cmbCmpIntSkp, optIntSkp );			
			new LabelEnableBindingToOptionEnable(lblCmpIntSkp,optIntSkp);	
		}

		// optTgia and the other interrupt options read without a guard must exist, because getItem
		// is called on them directly.
		new CheckButtonBindingItem(chkCmpIntA3, optTgia.getItem("Enable"));
		if(optPrioA != null){
			new ComboBindingOption( cmbPrioA, optPrioA );
			new LabelEnableBindingToOptionEnable(lblCmpPriA3,optPrioA);			
		}

		// The interrupt skipping combos for both counters are bound without null checks on their
		// options.
		new ComboBindingOption( cmbCmpIntSkp3, optIntSkp3 );
		new LabelEnableBindingToOptionEnable(lblCmpIntSkp3,optIntSkp3);	
		new LabelEnableBindingToOptionEnable(lblCmpPriA3,optPrioA);	
		
		new CheckButtonBindingItem(chkCmpIntB3, optTgib.getItem("Enable"));
		if(optPrioB != null){
			new ComboBindingOption( cmbPrioB, optPrioB );
			new LabelEnableBindingToOptionEnable(lblCmpPri3,optPrioB);			
		}
		new CheckButtonBindingItem(chkCmpIntA4, optTgia4.getItem("Enable"));
		new ComboBindingOption( cmbCmpPri4, optPrioA4 );
		new LabelEnableBindingToOptionEnable(lblCmpPri4,optPrioA4);	


		new CheckButtonBindingItem(chkCmpIntB4, optTgib4.getItem("Enable"));
		if(optPrioB4 != null){
			new ComboBindingOption( cmbCmpIntB4, optPrioB4 );
			new LabelEnableBindingToOptionEnable(lblCmpIntB4,optPrioB4);	
		}

		new CheckButtonBindingItem(chkCmpIntV4, optTgiv4.getItem("Enable"));
		new ComboBindingOption( cmbPrioV, optPrioV4 );
		new LabelEnableBindingToOptionEnable(lblCmpIntV4,optPrioV4);



		new ComboBindingOption( cmbCmpIntSkp4, optIntSkp4 );
		new LabelEnableBindingToOptionEnable(lblCmpIntSkp4,optIntSkp4);	

		// Binds the multiple-interrupt check boxes, each one only when its option is present.
		initializeMultiIntUI();

		// chkSyCler survives only in Cmppwm1 mode, and chkDbBf only in Cmppwm3 mode; each is bound
		// only when its option is non-null.
		if(optSyCler != null){
			new CheckButtonBindingItem(chkSyCler, optSyCler.getItem("Enable"));
		}
		if(optWfOt != null){
			new CheckButtonBindingItem(chkWfOt, optWfOt.getItem("Enable"));
		}
		if(optDbBf != null){
			new CheckButtonBindingItem(chkDbBf, optDbBf.getItem("Enable"));
		}

		new ComboBindingOption( cmbDtrfTm, optDtrfTm );
		new LabelEnableBindingToOptionEnable(lblDtrfTm,optDtrfTm);			

		if(optADAN != null){
			// The A/D request check boxes use CheckButtonSelectionBindingToOptionSelection, while
			// the others use CheckButtonBindingItem.
			new CheckButtonSelectionBindingToOptionSelection(chkCmpADAN, optADAN.getItem("Enable"));	
		}
		if(optAD4N != null){
			new CheckButtonSelectionBindingToOptionSelection(chkCmpAD4N, optAD4N.getItem("Enable"));			
		}
		if(optADBN != null){
			new CheckButtonSelectionBindingToOptionSelection(chkCmpADBN, optADBN.getItem("Enable"));
			// Every widget in this block depends on optADBN being present, even though it is bound
			// to a different option.
			new CheckButtonBindingItem(chkCmpADAVa, optADAVa.getItem("Enable"));
			new ComboBindingOption( cmbCmpADtriA, optADtriA);
			new LabelEnableBindingToOptionEnable(lblCmpADtriA,optADtriA);			
			// The label is bound to the "CycAValue" option, while the text field edits the value
			// item taken from that option's selection in getOptions.
			new LabelBindingOption(lblCmpADregA, options.getOption("CycAValue"));
			new TextBindingItem(txtCmpADregA, valCycA);
			new LabelEnableBindingToOptionEnable(lblCmpADregAv, options.getOption("CycAbValue"));
			new TextBindingItem(txtCmpADregAv, valCycAb);
			new CheckButtonBindingItem(chkCmpAD3ski, optAD3ski.getItem("Enable"));
			new CheckButtonBindingItem(chkCmpAD4ski, optAD4ski.getItem("Enable"));
			new CheckButtonBindingItem(chkCmpADBVa, optADBVa.getItem("Enable"));
			new ComboBindingOption( cmbCmpADtriB, optADtriB);
			new LabelEnableBindingToOptionEnable(lblCmpADtriB,optADtriB);			
			new LabelBindingOption(lblCmpADregB, options.getOption("CycBValue"));
			new TextBindingItem(txtCmpADregB, valCycB);
			new LabelBindingOption(lblCmpADregBv, options.getOption("CycBbValue"));
			new TextBindingItem(txtCmpADregBv, valCycBb);
			new CheckButtonBindingItem(chkCmp3ski, optCmp3ski.getItem("Enable"));
			new CheckButtonBindingItem(chkCmp4ski, optCmp4ski.getItem("Enable"));
			new CheckButtonBindingItem(chkCmpTrDat, optTrDat.getItem("Enable"));
			new ComboBindingOption( cmbCmpTrDat, optCmpTrDat);
		}

		// Channel "3" disposed the group in initializeOption, so these eight bindings happen only
		// on other channels.
		if(!grpSynClr.isDisposed()){
			//Syn Clear options
			new CheckButtonBindingItem(chkSyn0A, optSyn0A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0B, optSyn0B.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0C, optSyn0C.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn0D, optSyn0D.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn1A, optSyn1A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn1B, optSyn1B.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn2A, optSyn2A.getItem("Enable"));
			new CheckButtonBindingItem(chkSyn2B, optSyn2B.getItem("Enable"));
		}
		if(optADSM0 != null){
			new CheckButtonBindingItem(chkADSM0, optADSM0.getItem("Enable"));
		}
		if(optADSM1 != null){
			new CheckButtonBindingItem(chkADSM1, optADSM1.getItem("Enable"));
		}
		// The combo selects the A/D source. The label and the hint label are enabled together with
		// the option, and the hint is also hidden by the subclass below.
		if(optAdSrc0 != null){
			new ComboBindingOption( cmbAdSrc0, optAdSrc0);
			new LabelEnableBindingToOptionEnable(lblAdSrc0,optAdSrc0);
			new LabelEnableBindingToOptionEnable(htkAdSrc0,optAdSrc0);
			new LabelAdSrcVisibleBindingItem(htkAdSrc0, optAdSrc0, new String[]{"NoSrc"}); //htkAdSrc0 is hidden while NoSrc is selected
		}
		if(optAdSrc1 != null){
			new ComboBindingOption( cmbAdSrc1, optAdSrc1);
			new LabelEnableBindingToOptionEnable(lblAdSrc1,optAdSrc1);
			new LabelEnableBindingToOptionEnable(htkAdSrc1,optAdSrc1);
			new LabelAdSrcVisibleBindingItem(htkAdSrc1, optAdSrc1, new String[]{"NoSrc"});
		}

	}

	//--------------------------------------------------------------------------
	protected void initializeMultiIntUI() {
		// Each multiple-interrupt check box follows the "Check" item of its option.
		if(optMultiIntTgiaEnable != null) {
			new CheckButtonBindingItem(chkMultiIntTgia, optMultiIntTgiaEnable.getItem("Check"));
		}
		if(optMultiIntTgibEnable != null) {
			new CheckButtonBindingItem(chkMultiIntTgib, optMultiIntTgibEnable.getItem("Check"));
		}
		if(optMultiIntTgia4Enable != null) {
			new CheckButtonBindingItem(chkMultiIntTgia4, optMultiIntTgia4Enable.getItem("Check"));
		}
		if(optMultiIntTgib4Enable != null) {
			new CheckButtonBindingItem(chkMultiIntTgib4, optMultiIntTgib4Enable.getItem("Check"));
		}
		if(optMultiIntTciv4Enable != null) {
			new CheckButtonBindingItem(chkMultiIntTciv4, optMultiIntTciv4Enable.getItem("Check"));
		}
	}

	//--------------------------------------------------------------------------
	private class LabelAdSrcVisibleBindingItem extends LabelVisibleBindingOptionItem {

		/**
		 * A label visibility binding that inverts the test: the label is shown only while the
		 * first listed item is not active. With {"NoSrc"}, selecting NoSrc hides the hint and any
		 * other source shows it. Only itemIds.get(0) is read, so at least one id must be passed.
		 */
		public LabelAdSrcVisibleBindingItem(Label label, IOption option,
				String[] itemIds) {
			super(label, option, itemIds);
		}

		@Override
		protected void refreshVisible() {
			// Any ids after the first are ignored.
			boolean visible = !(option.isActive(itemIds.get(0)));
			label.setVisible(visible);
		}
	}

	//---------------------------------------------------------------------
	// return pinCount of the device
	protected int getDevicePinCount() {
		
		// The project is reached through the allocatable's allocator and its context, and it
		// selects which platform entry is returned.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		
		// An anonymous ServiceReader that asks the platform service for the entry of the captured
		// project.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);
			}
		};
		// Any null along the chain, from the entry returned by run() to its platform, ends in a
		// NullPointerException while the options are being initialised.
		return getPlatforService.run().getPlatform().getPinCount();
	}

	//---------------------------------------------------------------------

	@Override
	protected void deinitializeUI() {

	}

}
