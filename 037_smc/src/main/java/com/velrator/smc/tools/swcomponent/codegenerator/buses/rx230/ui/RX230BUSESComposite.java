/*
 * Builds and tears down the bus-controller settings page for one device variant, reusing the
 * widget and option fields of RX65NBUSESComposite and shaping them by package pin count.
 * initializeOption looks up each option from the allocatable's option source and masks the options
 * the package cannot use. On 100-pin parts it also registers listeners that keep the CS0 to CS3
 * error state in step with their options and with the bckpin input socket. initializeUI then
 * disposes the widgets the package lacks, binds the remaining widgets to those option fields and
 * adds the chip-select listeners. Each deinitialize method removes the listeners its matching
 * initialize method added, under the same pin-count test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.LabelA07PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Keeps the parent's widgets and option fields and changes only which of them survive and get
 * bound. A 100-pin package keeps the external bus controls for chip selects 0 to 3. Any other pin
 * count keeps only the bus priority, bus P1 to P6 and bus-error settings.
 */
public class RX230BUSESComposite extends RX65NBUSESComposite {

	/**
	 * Only forwards to the parent constructor; all page setup is in the overridden initialize
	 * methods below.
	 */
	public RX230BUSESComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Disposes the widgets the package does not support, then binds the rest to option fields. It
	 * reads the opt fields that initializeOption assigns, so those must already be set; a null one
	 * would surface as a NullPointerException at its getItem call. updatePinLabel runs last, after
	 * the pin-count branch has decided whether the error note label still exists.
	 */
	@Override
	protected void initializeUI() {
		lblBusP1.setText(Messages.BUSES_MEMORYBUS1_230);
		lblBusP2.setText(Messages.BUSES_MEMORYBUS2_230);
		//Function setting RX230 and RX231
		RadioButtonBindingItem rbtDisable = new RadioButtonBindingItem(btnDisable,optionSource.getOption("onchipRomSetting").getItem("disable"));
		// Both radio buttons bind to items of the single onchipRomSetting option, one to its
		// disable item and one to its enable item.
		RadioButtonBindingItem rbtEnable = new RadioButtonBindingItem(btnEnable,optionSource.getOption("onchipRomSetting").getItem("enable"));
		
		// A 100-pin package keeps chip selects 0 to 3 and the external bus controls, so only the
		// buttons for CS4 to CS8 are disposed. Their error fields are nulled along with them. The
		// P7 label gets this variant's text here instead of being disposed.
		if(platform.getPinCount() == 100){
			btnUseCsffh4.dispose();
			btnUseCsffh5.dispose();
			btnUseCsffh6.dispose();
			btnUseCsffh7.dispose();
			btnUseCsffh8.dispose();
			useCs4OError = null;
			useCs5OError = null;
			useCs6OError = null;
			useCs7OError = null;
			useCsSdcsOError = null; 
			lblBusP7.setText(Messages.BUSES_EXTERNALBUS_Disable_230);
			
		} else {
			// Any other pin count has no external bus. Every chip-select button, the external bus
			// area and control groups, the separate-bus and multiplexed-bus timing groups, and the
			// address output pins A7 to A23 are disposed, and all chip-select error fields are
			// nulled. Later code must not touch these widgets, because SWT throws on any use of a
			// disposed widget; the pin-count tests further down exist for that reason.
			grpExternalBusArea.dispose();
			btnUseCsffh0.dispose();
			btnUseCsffh1.dispose();
			btnUseCsffh2.dispose();
			btnUseCsffh3.dispose();
			btnUseCsffh4.dispose();
			btnUseCsffh5.dispose(); 
			btnUseCsffh6.dispose();
			btnUseCsffh7.dispose();
			btnUseCsffh8.dispose();
			useCs0OError = null;
			useCs1OError = null;
			useCs2OError = null;
			useCs3OError = null;
			useCs4OError = null;
			useCs5OError = null;
			useCs6OError = null;
			useCs7OError = null;
			useCsSdcsOError = null;
			lblWRPinWarning.dispose();
			grpExternalBusControl.dispose();
			lblBusP7.dispose();
			comboBusP7.dispose();
			grpSeparateBusCs.dispose();
			lblSameArea.dispose();
			lblDifferentArea.dispose();
			lblReadAccessAfter.dispose();
			buttonReadAccessAfterSame.dispose();
			buttonReadAccessAfterDiff.dispose();
			lblWriteAccessAfter.dispose();
			buttonWriteAccessAfterSame.dispose();
			
			buttonWriteAccessAfterDiff.dispose();
			lblReadAccessAfterWrite.dispose();
			buttonReadAccessAfterWriteSame.dispose();
			buttonReadAccessAfterWriteDiff.dispose();
			lblWriteAccessAfterWrite.dispose();
			buttonWriteAccessAfterWriteSame.dispose();
			buttonWriteAccessAfterWriteDiff.dispose();
			grpAddressdataMultiplexedBus.dispose();
			labelSame.dispose();
			labelDiff.dispose();
			labelMultiReadAccessAfter.dispose();
			buttonMultiReadAccessAfterSame.dispose();
			buttonMultiReadAccessAfterDiff.dispose();
			labelMuWriteAccessAfter.dispose();
			buttonMuWriteAccessAfterSame.dispose();
			buttonMuWriteAccessAfterDiff.dispose();
			labelMuxReadAccessAfterWrite.dispose();
			buttonMuxReadAccessAfterWriteSame.dispose();
			buttonMuxReadAccessAfterWriteDiff.dispose();
			labelMuxWriteAccessAfterWrite.dispose();
			buttonMuxWriteAccessAfterWriteSame.dispose();
			buttonMuxWriteAccessAfterWriteDiff.dispose();
			grpAddressOuputPin.dispose();
			btnA7.dispose();
			// lblErrornote is disposed here, which is why updatePinLabel sets its text only on
			// 100-pin parts.
			lblErrornote.dispose();
			btnA8.dispose();
			btnA9.dispose();
			btnA10.dispose();
			btnA11.dispose();
			btnA12.dispose();
			btnA13.dispose();
			btnA14.dispose();
			btnA15.dispose();
			btnA16.dispose();
			btnA17.dispose();
			btnA18.dispose();
			btnA19.dispose();
			btnA20.dispose();
			btnA21.dispose();
			btnA22.dispose();
			btnA23.dispose();
		}
		
		//Function setting IP
		if(platform.getPinCount() == 100){
			// createSubComposite is called for IDs 0 to 3 only, the same four chip selects whose
			// buttons survive the 100-pin branch above.
			createSubComposite("0");
			createSubComposite("1");
			createSubComposite("2");
			createSubComposite("3");
			// The P7 combo is bound only in this branch, because on other pin counts it has been
			// disposed and initializeOption has masked its option.
			ComboBindingOption cboP7=new ComboBindingOption(comboBusP7,optBusP7);
			// Chip-select check buttons 0 to 3 are collected in the inherited
			// checkButtonBindingItemWODecorators list, and each binds to the check item of its
			// matching usecs option.
			checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh0,optusecs0.getItem("check")));
		checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh1,optusecs1.getItem("check")));
		checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh2,optusecs2.getItem("check")));
	checkButtonBindingItemWODecorators.add(new CheckButtonBindingItemWODecorator(btnUseCsffh3,optusecs3.getItem("check")));
	
		CheckButtonBindingItem chkbtnAlePin = new CheckButtonBindingItem(btnAlePin,optAlePin.getItem("check"));
		CheckButtonBindingItem chkbtnWaitPin = new CheckButtonBindingItem(btnWaitPin,optWaitPin.getItem("check"));
		// WRBC1 and WRBC23 take their options straight from optionSource rather than from a field,
		// so initializeOption needs no field for them.
		checkButtonBinding(chkWRBC1, optionSource.getOption("WRBC1"));
    	Constants.checkboxBindingOrDispose(chkWRBC23, optionSource.getOption("WRBC23"));
    	
    	//Separate Bus/Cs Control
    	checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterSame,optReadAccessAfterSame.getItem("check")));
		// Together with the line above, eight separate bus/CS buttons are added, each paired with
		// the option of the matching name. They are not added in widget order
		// (ReadAccessAfterWriteDiff comes before WriteAccessAfterDiff), so a position in
		// checkButtonBindingItemWithNotNames does not follow the layout.
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterDiff,optReadAccessAfterDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterSame,optWriteAccessAfterSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterWriteDiff,optReadAccessAfterWriteDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterDiff,optWriteAccessAfterDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterWriteSame,optWriteAccessAfterWriteSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonReadAccessAfterWriteSame,optReadAccessAfterWriteSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonWriteAccessAfterWriteDiff,optWriteAccessAfterWriteDiff.getItem("check")));
		
		
		//Address/Data Multiplexed Bus Control
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMultiReadAccessAfterSame,optMuxReadAccessAfterSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuWriteAccessAfterDiff,optMuxWriteAccessAfterDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMultiReadAccessAfterDiff,optMuxReadAccessAfterDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuWriteAccessAfterSame,optMuxWriteAccessAfterSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxReadAccessAfterWriteSame,optMuxReadAccessAfterWriteSame.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxReadAccessAfterWriteDiff,optMuxReadAccessAfterWriteDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxWriteAccessAfterWriteDiff,optMuxWriteAccessAfterWriteDiff.getItem("check")));
		checkButtonBindingItemWithNotNames.add(new CheckButtonBindingItemWithNotName(buttonMuxWriteAccessAfterWriteSame,optMuxWriteAccessAfterWriteSame.getItem("check")));		
		
    	//RX230-IP2-Address,Data Output Pins
    	CheckButtonBindingItem chkbtnA7 = new CheckButtonBindingItem(btnA7,optA7.getItem("check"));
    	// Besides its check button, A7 also drives the htkA07 label through LabelA07PinBinding,
    	// which receives the whole option rather than only its check item.
    	new LabelA07PinBinding(htkA07,optA7);	
    	CheckButtonBindingItem chkbtnA8 = new CheckButtonBindingItem(btnA8,optA8.getItem("check"));
    	CheckButtonBindingItem chkbtnA9 = new CheckButtonBindingItem(btnA9,optA9.getItem("check"));
    	CheckButtonBindingItem chkbtnA10 = new CheckButtonBindingItem(btnA10,optA10.getItem("check"));
    	CheckButtonBindingItem chkbtnA11 = new CheckButtonBindingItem(btnA11,optA11.getItem("check"));
    	CheckButtonBindingItem chkbtnA12 = new CheckButtonBindingItem(btnA12,optA12.getItem("check"));    	
    	
    	CheckButtonBindingItem chkbtnA13 = new CheckButtonBindingItem(btnA13,optA13.getItem("check"));
    	CheckButtonBindingItem chkbtnA14 = new CheckButtonBindingItem(btnA14,optA14.getItem("check"));
    	CheckButtonBindingItem chkbtnA15 = new CheckButtonBindingItem(btnA15,optA15.getItem("check"));    	
    	CheckButtonBindingItem chkbtnA16 = new CheckButtonBindingItem(btnA16,optA16.getItem("check"));
    	CheckButtonBindingItem chkbtnA17 = new CheckButtonBindingItem(btnA17,optA17.getItem("check"));
    	CheckButtonBindingItem chkbtnA18 = new CheckButtonBindingItem(btnA18,optA18.getItem("check"));
    	CheckButtonBindingItem chkbtnA19 = new CheckButtonBindingItem(btnA19,optA19.getItem("check"));    	
    	
		CheckButtonBindingItem chkbtnA20 = new CheckButtonBindingItem(btnA20,optA20.getItem("check"));
		CheckButtonBindingItem chkbtnA21 = new CheckButtonBindingItem(btnA21,optA21.getItem("check"));
		CheckButtonBindingItem chkbtnA22 = new CheckButtonBindingItem(btnA22,optA22.getItem("check"));
		CheckButtonBindingItem chkbtnA23 = new CheckButtonBindingItem(btnA23,optA23.getItem("check"));
		
		//Control memory bus/CS Signal of General Port Use
		optCS0SelectionListener = new OptCSXSelectionListener(optusecs0, "CS0", "0");
		// Each listener is registered on its usecs option and then called once with a null event,
		// so the page reflects the option's current selection at once instead of waiting for the
		// first change. The listener must therefore cope with a null event.
		optusecs0.addSelectionListener(optCS0SelectionListener);
		optCS0SelectionListener.selectionChanged(null);
		
		// Only CS0 also gets an enable listener; CS1 to CS3 get selection listeners only, and
		// deinitializeUI removes exactly this set.
		optCS0EnableSelectionListener = new OptCSXEnableSelectionListener(optusecs0,"CS0","0");
    	optusecs0.addEnableListener(optCS0EnableSelectionListener);
    	optCS0EnableSelectionListener.enableChanged(null);
		
		
		optCS1SelectionListener = new OptCSXSelectionListener(optusecs1, "CS1", "1");
		optusecs1.addSelectionListener(optCS1SelectionListener);
		optCS1SelectionListener.selectionChanged(null);
		optCS2SelectionListener = new OptCSXSelectionListener(optusecs2, "CS2", "2");
		optusecs2.addSelectionListener(optCS2SelectionListener);
		optCS2SelectionListener.selectionChanged(null);
		
		optCS3SelectionListener = new OptCSXSelectionListener(optusecs3, "CS3", "3");
		optusecs3.addSelectionListener(optCS3SelectionListener);
		optCS3SelectionListener.selectionChanged(null);
		}
		// BSC
		ComboBindingOption cbPriority          = new ComboBindingOption(comboPriority, optPriority);
		// Priority, bus P1 to P6 and the three bus-error options are bound on every pin count,
		// because none of their widgets are disposed above and initializeOption never masks these
		// options.
		ComboBindingOption cbBusP1             = new ComboBindingOption(comboBusP1, optBusP1);	
		ComboBindingOption cbBusP2             = new ComboBindingOption(comboBusP2, optBusP2);	
		ComboBindingOption cbBusP3             = new ComboBindingOption(comboBusP3, optBusP3);	
		ComboBindingOption cbBusP4             = new ComboBindingOption(comboBusP4, optBusP4);	
		ComboBindingOption cbBusP5             = new ComboBindingOption(comboBusP5, optBusP5);	
		ComboBindingOption cbBusP6             = new ComboBindingOption(comboBusP6, optBusP6);	

		CheckButtonBindingItem chkBtnDetectIllegalAddress          = new CheckButtonBindingItem(btnDetectIllegalAddress, optDetectIllegalAddress.getItem("check"));
		CheckButtonBindingItem chkBtnDetectTimeout          = new CheckButtonBindingItem(btnDetectTimeout, optDetectTimeout.getItem("check"));
		CheckButtonBindingItem chkBtnEnableBusError          = new CheckButtonBindingItem(btnEnableBusError, optEnableBusError.getItem("check"));
		
		// Only the priority, P2 and P6 labels are tied to their option's enable state; the other
		// bus labels have no such binding.
		new LabelEnableBindingToOptionEnable(lblPriority, optPriority);
		new LabelEnableBindingToOptionEnable(lblBusP2, optBusP2);
		new LabelEnableBindingToOptionEnable(lblBusP6, optBusP6);
		updatePinLabel();
	}
	
	/**
	 * Lets the parent deinitialize first, then removes the chip-select listeners that initializeUI
	 * added on 100-pin parts. The pin-count test matches the one that added them, since
	 * initializeUI assigns these listener fields only in that case.
	 */
	@Override
	protected void deinitializeUI() {
		super.deinitializeUI();
		if(platform.getPinCount() == 100){
			optusecs0.removeSelectionListener(optCS0SelectionListener);
			optusecs0.removeEnableListener(optCS0EnableSelectionListener);
			
			optusecs1.removeSelectionListener(optCS1SelectionListener);
			optusecs2.removeSelectionListener(optCS2SelectionListener);
			
			optusecs3.removeSelectionListener(optCS3SelectionListener);
		}
	}
	
	/**
	 * Looks up the option fields from the allocatable's option source and masks the options this
	 * variant cannot use. Every setMasked call is guarded by a null check on its field, so an
	 * option for which getOption gave null is skipped. On a 100-pin package it also hooks the
	 * listeners that deinitializeOption later removes.
	 */
	@Override
	protected void initializeOption() {
		// platform is cached here because initializeUI, deinitializeUI and deinitializeOption test
		// its pin count instead of calling getPlatform again.
		platform=getPlatform();
		// The cast requires the adapter to be an AllocatableOptionSource; any other
		// IAllocatableOptionSource implementation would raise a ClassCastException here.
		optionSource = (AllocatableOptionSource) getAllocatable().
		getAdapter(IAllocatableOptionSource.class);
		optOnchipRomSetting = optionSource.getOption("onchipRomSetting");
		
		optusecs0=optionSource.getOption("usecs0");
		optusecs1=optionSource.getOption("usecs1");
		optusecs2=optionSource.getOption("usecs2");
		optusecs3=optionSource.getOption("usecs3");
		optusecs4=optionSource.getOption("usecs4");
		optusecs5=optionSource.getOption("usecs5");
		optusecs6=optionSource.getOption("usecs6");
		optusecs7=optionSource.getOption("usecs7");
		optsesdcs=optionSource.getOption("usesdcs");
		optAlePin=optionSource.getOption("AlePin");
		optWaitPin=optionSource.getOption("WaitPin");
		
		optBusP1=optionSource.getOption("BusP1");
		optBusP2=optionSource.getOption("BusP2");
		optBusP3=optionSource.getOption("BusP3");
		optBusP4=optionSource.getOption("BusP4");
		optBusP5=optionSource.getOption("BusP5");
		optBusP6=optionSource.getOption("BusP6");
		optBusP7=optionSource.getOption("BusP7");
		optReadAccessAfterSame=optionSource.getOption("ReadAccessAfterSame");
		optReadAccessAfterDiff=optionSource.getOption("ReadAccessAfterDiff");
		
		optWriteAccessAfterSame=optionSource.getOption("WriteAccessAfterSame");
		optWriteAccessAfterDiff=optionSource.getOption("WriteAccessAfterDiff");
		optReadAccessAfterWriteSame=optionSource.getOption("ReadAccessAfterWriteSame");
		optReadAccessAfterWriteDiff=optionSource.getOption("ReadAccessAfterWriteDiff");
		optWriteAccessAfterWriteSame=optionSource.getOption("WriteAccessAfterWriteSame");
		optWriteAccessAfterWriteDiff=optionSource.getOption("WriteAccessAfterWriteDiff");
		
		optMuxReadAccessAfterSame=optionSource.getOption("MuxReadAccessAfterSame");
		optMuxReadAccessAfterDiff=optionSource.getOption("MuxReadAccessAfterDiff");
		optMuxWriteAccessAfterSame=optionSource.getOption("MuxWriteAccessAfterSame");
		optMuxWriteAccessAfterDiff=optionSource.getOption("MuxWriteAccessAfterDiff");
		optMuxReadAccessAfterWriteSame=optionSource.getOption("MuxReadAccessAfterWriteSame");
		optMuxReadAccessAfterWriteDiff=optionSource.getOption("MuxReadAccessAfterWriteDiff");
		optMuxWriteAccessAfterWriteSame=optionSource.getOption("MuxWriteAccessAfterWriteSame");
		optMuxWriteAccessAfterWriteDiff=optionSource.getOption("MuxWriteAccessAfterWriteDiff");
		
		// BSC
		optDetectIllegalAddress          = optionSource.getOption("DetectIllegalAddress");
		optDetectTimeout          = optionSource.getOption("DetectTimeout");
		optEnableBusError          = optionSource.getOption("EnableBusError");
		optPriority                  = optionSource.getOption("Priority");
		
		optA7=optionSource.getOption("A7");
		optA8=optionSource.getOption("A8");
		optA9=optionSource.getOption("A9");
		optA10=optionSource.getOption("A10");
		optA11=optionSource.getOption("A11");
		optA12=optionSource.getOption("A12");
		optA13=optionSource.getOption("A13");
		optA14=optionSource.getOption("A14");
		optA15=optionSource.getOption("A15");
		optA16=optionSource.getOption("A16");
		optA17=optionSource.getOption("A17");
		optA18=optionSource.getOption("A18");
		optA19=optionSource.getOption("A19");
		optA20=optionSource.getOption("A20");
		optA21=optionSource.getOption("A21");
		optA22=optionSource.getOption("A22");
		optA23=optionSource.getOption("A23");
		optRX=optionSource.getOption("RX");
		
		// SDCS and chip selects 4 to 7 are masked on every pin count, matching initializeUI, which
		// disposes their buttons in both branches.
		if (optsesdcs != null)
			optsesdcs.setMasked(true);
		if (optusecs4 != null)
			optusecs4.setMasked(true);
		if (optusecs5 != null)
			optusecs5.setMasked(true);
		if (optusecs6 != null)
			optusecs6.setMasked(true);
		if (optusecs7 != null)
			optusecs7.setMasked(true);
		// Off the 100-pin package, every external bus option is masked as well: CS0 to CS3, the
		// ALE and WAIT pins, bus P7, both recovery-cycle groups and address pins A7 to A23. These
		// are the same options whose bindings initializeUI skips for that pin count.
		if(platform.getPinCount() != 100){
			if (optusecs0 != null)
				optusecs0.setMasked(true);
			if (optusecs1 != null)
				optusecs1.setMasked(true);
			if (optusecs2 != null)
				optusecs2.setMasked(true);
			if (optusecs3 != null)
				optusecs3.setMasked(true);
			if(optAlePin != null)
				optAlePin.setMasked(true);
			if(optWaitPin != null)
				optWaitPin.setMasked(true);
			if(optBusP7 != null)
				optBusP7.setMasked(true);
			if(optReadAccessAfterSame != null)
				optReadAccessAfterSame.setMasked(true);
			if(optReadAccessAfterDiff != null)
				optReadAccessAfterDiff.setMasked(true);
				
			if(optWriteAccessAfterSame != null)
				optWriteAccessAfterSame.setMasked(true);
			if(optWriteAccessAfterDiff != null)
			    optWriteAccessAfterDiff.setMasked(true);
			if(optReadAccessAfterWriteSame != null)
			    optReadAccessAfterWriteSame.setMasked(true);
			if(optReadAccessAfterWriteDiff != null)
				optReadAccessAfterWriteDiff.setMasked(true);
			if(optWriteAccessAfterWriteSame != null)
				optWriteAccessAfterWriteSame.setMasked(true);
			if(optWriteAccessAfterWriteDiff != null)
				optWriteAccessAfterWriteDiff.setMasked(true);	
			
			if(optMuxReadAccessAfterSame != null)
			    optMuxReadAccessAfterSame.setMasked(true);
			if(optMuxReadAccessAfterDiff != null) 
			optMuxReadAccessAfterDiff.setMasked(true);
			if(optMuxWriteAccessAfterSame != null)
			optMuxWriteAccessAfterSame.setMasked(true);
			if(optMuxWriteAccessAfterDiff != null)
			optMuxWriteAccessAfterDiff.setMasked(true);
			if(optMuxReadAccessAfterWriteSame != null)
			optMuxReadAccessAfterWriteSame.setMasked(true);
			if(optMuxReadAccessAfterWriteDiff != null)
			optMuxReadAccessAfterWriteDiff.setMasked(true);
			if(optMuxWriteAccessAfterWriteSame != null)
			
				optMuxWriteAccessAfterWriteSame.setMasked(true);
			
			if(optMuxWriteAccessAfterWriteDiff != null)
				optMuxWriteAccessAfterWriteDiff.setMasked(true);
			
			if(optA7 != null)
				optA7.setMasked(true);
			if(optA8 != null)
				optA8.setMasked(true);
			if(optA9 != null)
				optA9.setMasked(true);
			if(optA10 != null)
				optA10.setMasked(true);
			if(optA11 != null)
				optA11.setMasked(true);
			if(optA12 != null)
				optA12.setMasked(true);
			if(optA13 != null)
				optA13.setMasked(true);
			if(optA14 != null)
				optA14.setMasked(true);
			if(optA15 != null)
				optA15.setMasked(true);
			if(optA16 != null)
				optA16.setMasked(true);
			if(optA17 != null)
				optA17.setMasked(true);
			if(optA18 != null)
				optA18.setMasked(true);
			if(optA19 != null)
				optA19.setMasked(true);
			if(optA20 != null)
				optA20.setMasked(true);
			if(optA21 != null)
				optA21.setMasked(true);
			if(optA22 != null)
				optA22.setMasked(true);
			if(optA23 != null)
				optA23.setMasked(true);
		} else {
			// This branch runs only on a 100-pin package. The bckpin input socket gets a listener
			// that rechecks CS0 to CS3 whenever its value changes, and each of those chip-select
			// options gets an OptUseCsOptionSelectionListener with its own error field. Each
			// listener is called once right after registration with a null event, so the error
			// state matches the current values from the start.
			inputSocketbckPin = optionSource
					.getInputSocket("bckpin");
			lptbckPinlistener = new RXInputSocketBCKValueListener();
			inputSocketbckPin.addValueListener(lptbckPinlistener);
			lptbckPinlistener.valueChanged(null);
			optUseCs0OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs0, useCs0OError);
			optusecs0.addSelectionListener(optUseCs0OptionSelectionListener);
			optUseCs0OptionSelectionListener.selectionChanged(null);
			optUseCs1OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs1, useCs1OError);
			optusecs1.addSelectionListener(optUseCs1OptionSelectionListener);
			optUseCs1OptionSelectionListener.selectionChanged(null);
			optUseCs2OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs2, useCs2OError);
			optusecs2.addSelectionListener(optUseCs2OptionSelectionListener);
			optUseCs2OptionSelectionListener.selectionChanged(null);
			optUseCs3OptionSelectionListener = new OptUseCsOptionSelectionListener(optusecs3, useCs3OError);
			optusecs3.addSelectionListener(optUseCs3OptionSelectionListener);
			optUseCs3OptionSelectionListener.selectionChanged(null);
		}
	    
	}
	
	/**
	 * Undoes the 100-pin registrations from initializeOption: the four chip-select selection
	 * listeners and the bckpin value listener. On other pin counts initializeOption registers none
	 * of these, so nothing is removed.
	 */
	@Override
	protected void deinitializeOption() {
		if(platform.getPinCount() == 100){
			optusecs0.removeSelectionListener(optUseCs0OptionSelectionListener);
			optusecs1.removeSelectionListener(optUseCs1OptionSelectionListener);
			optusecs2.removeSelectionListener(optUseCs2OptionSelectionListener);
			optusecs3.removeSelectionListener(optUseCs3OptionSelectionListener);
			inputSocketbckPin.removeValueListener(lptbckPinlistener);
		}
		
	}
	
	/**
	 * Sets the error note only on 100-pin parts, because on every other pin count initializeUI has
	 * disposed lblErrornote and SWT rejects setText on a disposed widget.
	 */
	@Override
	protected void updatePinLabel(){
		if(getPlatform().getPinCount() == 100){
			lblErrornote.setText(Messages.RX230BUSESComposite_lblErrornote_text);
		}
	}
	
	/**
	 * Reacts to changes on the bckpin input socket by rerunning handleUseCSXoptionChange for chip
	 * selects 0 to 3. As an inner class it reads each option and error field when the event
	 * arrives, not when the listener is built. It is registered only on 100-pin packages, where
	 * those four chip selects keep their widgets.
	 */
	private class RXInputSocketBCKValueListener extends InputSocketBCKValueListener{
    	@Override
    	public void valueChanged(InputSockectValueEvent event) {
    		handleUseCSXoptionChange(optusecs0, useCs0OError);
    		handleUseCSXoptionChange(optusecs1, useCs1OError);
    		handleUseCSXoptionChange(optusecs2, useCs2OError);
    		handleUseCSXoptionChange(optusecs3, useCs3OError);
    	}
    }
}
