/*
 * Bus settings panel for the RX72M that relabels inherited controls, removes controls the current
 * pin count cannot use, and marks an error next to the SDCS checkbox. initializeOption fetches the
 * option source, the BCLKpin and sdclk input sockets and the usesdcs option. It then registers
 * listeners and runs each one once, so the error mark matches the state already loaded. Every
 * listener ends in handleUseCSXoptionChange, which shows the mark only while usesdcs is checked
 * and the sdclk value is 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.BSCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class RX72MBSCComposite extends BSCComposite {
    
     /**
      * Set in initializeOption; the input sockets and the usesdcs option are looked up through it.
      */
     protected AllocatableOptionSource optionSource;
    /**
     * A change to either socket's value rechecks the SDCS error; initializeOption attaches
     * listeners only to sockets that are not null.
     */
    protected InputSocket inputSocketbckPin;
    protected InputSocket inputSocketSdclk;
    protected InputSocketBCKValueListener lptbckPinlistener;
    protected InputSocketSDCValueListener lptSdclklistener;
    
    
    
    protected MyControlDecoration useCs0OError;
    protected MyControlDecoration useCs1OError;
    protected MyControlDecoration useCs2OError;
    protected MyControlDecoration useCs3OError;
    protected MyControlDecoration useCs4OError;
    protected MyControlDecoration useCs5OError;
    protected MyControlDecoration useCs6OError;
    protected MyControlDecoration useCs7OError;
    protected MyControlDecoration useCsSdcsOError;

    protected Option optusecs0;
    protected Option optusecs1;
    protected Option optusecs2;
    protected Option optusecs3;
    protected Option optusecs4;
    protected Option optusecs5;
    protected Option optusecs6;
    protected Option optusecs7;
    protected Option optsesdcs;
	
    /**
     * Replaces the texts of labels inherited from BSCComposite with RX72M messages.
     */
    public RX72MBSCComposite(Composite parent, int style) {
		super(parent, style);
		lblBusP1.setText(Messages.lblBusP1_72m);
		lblBusP2.setText(Messages.BUSES_MEMORYBUS2_130);
		lblBusP4.setText(Messages.BUSES_INTERNALPERIPHERAL23);
		lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
		lblBusP7.setText(Messages.BUSES_EXTERNALBUS_Enable);
		lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
		
		
	}
	
	@Override
	protected void initializeOption() {
		optionSource = (AllocatableOptionSource)getAllocatable().getAdapter(IAllocatableOptionSource.class);
		inputSocketbckPin = optionSource.getInputSocket("BCLKpin");
		inputSocketSdclk = optionSource.getInputSocket("sdclk");
		optsesdcs = optionSource.getOption("usesdcs");
       	// The mark sits right of chkUseSDCS, centred on it, and starts hidden with the SDCLK pin
       	// error text. It must exist before the listeners below run, since they show or hide it.
       	useCsSdcsOError=new MyControlDecoration(chkUseSDCS,SWT.RIGHT | SWT.CENTER,grpExtBusArea);
    	useCsSdcsOError.hide();
    	useCsSdcsOError.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.buses", "resource/icons/icon_error.png"));
    	useCsSdcsOError.setDescriptionText(Messages.error_SDCLKpinInvlid);
		
		if(inputSocketbckPin != null) {
			lptbckPinlistener = new InputSocketBCKValueListener();
			inputSocketbckPin.addValueListener(lptbckPinlistener);
			// Called once with a null event, which the listener ignores, to apply the current
			// socket value at once.
			lptbckPinlistener.valueChanged(null);			
		}
		
		if(inputSocketSdclk != null) {
			lptSdclklistener = new InputSocketSDCValueListener();
			inputSocketSdclk.addValueListener(lptSdclklistener);
			lptSdclklistener.valueChanged(null);			
		
		}
		
       //calls for select/unselect of USECSx options
		if(optusecs0 != null) {
			OptUseCsOptionSelectionListener optUseCs0OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs0,useCs0OError);
			optusecs0.addSelectionListener(optUseCs0OptionSelectionListener);
			optUseCs0OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs1 != null) {
			OptUseCsOptionSelectionListener optUseCs1OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs1,useCs1OError);
			optusecs1.addSelectionListener(optUseCs1OptionSelectionListener);
			optUseCs1OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs2 != null) {
			OptUseCsOptionSelectionListener optUseCs2OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs2,useCs2OError);
			optusecs2.addSelectionListener(optUseCs2OptionSelectionListener);
			optUseCs2OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs3 != null) {
			OptUseCsOptionSelectionListener optUseCs3OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs3,useCs3OError);
			optusecs3.addSelectionListener(optUseCs3OptionSelectionListener);
			optUseCs3OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs4 != null) {
			OptUseCsOptionSelectionListener optUseCs4OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs4,useCs4OError);
			optusecs4.addSelectionListener(optUseCs4OptionSelectionListener);
			optUseCs4OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs5 != null) {
			OptUseCsOptionSelectionListener optUseCs5OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs5,useCs5OError);
			optusecs5.addSelectionListener(optUseCs5OptionSelectionListener);
			optUseCs5OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs6 != null) {
			OptUseCsOptionSelectionListener optUseCs6OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs6,useCs6OError);
			optusecs6.addSelectionListener(optUseCs6OptionSelectionListener);
			optUseCs6OptionSelectionListener.selectionChanged(null);
		}
		if(optusecs7 != null) {
			OptUseCsOptionSelectionListener optUseCs7OptionSelectionListener =new OptUseCsOptionSelectionListener(optusecs7,useCs7OError);
			optusecs7.addSelectionListener(optUseCs7OptionSelectionListener);
			optUseCs7OptionSelectionListener.selectionChanged(null);
		}
		
		// usesdcs is the one option whose mark can be shown, because handleUseCSXoptionChange
		// compares the option against optsesdcs with equals.
		if(optsesdcs != null) {
			OptUseCsOptionSelectionListener optUseDSCOptionSelectionListener =new OptUseCsOptionSelectionListener(optsesdcs,useCsSdcsOError);
			optsesdcs.addSelectionListener(optUseDSCOptionSelectionListener);
			optUseDSCOptionSelectionListener.selectionChanged(null);
		}
	
	}
	
	
	
    /**
     * Binds one option to its error mark; the event is ignored, and the check rereads the option's
     * current selection.
     */
    public class OptUseCsOptionSelectionListener implements IOptionSelectionListener {
    	
		private IOption option;
		private MyControlDecoration decoration;
		public OptUseCsOptionSelectionListener(IOption option,MyControlDecoration decoration) {
			super();
			this.option = option;
			this.decoration = decoration;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			handleUseCSXoptionChange(option,decoration);
		}
	}
    


    /**
     * Rechecks the SDCS error when the BCLK pin socket changes; a null socket value skips the
     * check and leaves the mark as it was.
     */
    public class InputSocketBCKValueListener implements IInputSocketValueListener{
		
		 public void valueChanged(InputSockectValueEvent event) {
			
			 if(inputSocketbckPin.getValue() == null) { 
	               return; 
	             }
			 if(optsesdcs != null) {
					handleUseCSXoptionChange(optsesdcs,useCsSdcsOError);
				}
			}
	}
    
    /**
     * Same recheck for the sdclk socket; optsesdcs needs no null check here because
     * handleUseCSXoptionChange hides the mark when the option is null.
     */
    public class InputSocketSDCValueListener implements IInputSocketValueListener{
		 public void valueChanged(InputSockectValueEvent event) {
		 if(inputSocketSdclk.getValue() == null) { 
             return; 
           }
			handleUseCSXoptionChange(optsesdcs,useCsSdcsOError);
		 }
	}
	


    /**
     * The result becomes true only for a checked usesdcs option with sdclk exactly 0; an unchecked
     * option, any other option or a null option hides the mark. The sdclk value is cast to Double
     * and unboxed, so it must be a non-null Double whenever usesdcs is checked. Example: usesdcs
     * checked with sdclk 0.0 shows the mark, and with sdclk 60.0 it is hidden.
     */
    public void handleUseCSXoptionChange(IOption option,MyControlDecoration decoration) 
    {
    	boolean showerror=false;
    	if((option != null)&&(option.getSelection().getId().equals("check")))
    	{
    		//SDCS usage option is checked while SDCLK is 0
    		if((optsesdcs!=null) && (option.equals(optsesdcs))&&(Double.compare((Double) inputSocketSdclk.getValue(), 0)==0))
    		{
    			showerror=true;
    		}
    		else
    		{
    			showerror=false;	
    		}
    	}
    	if(showerror)
    	{
        	decoration.show();
    	}
    	else
    	{
    		decoration.hide();
    	}
    }
    
    
	@Override
	protected void initializeUI() {
	    // updateUI runs first, so the controls it disposes are already gone when the inherited
	    // initialization runs.
	    updateUI();
		super.initializeUI();
	}
	
	/**
	 * Example: a 144-pin part loses only chkUseSDCS. A 100-pin part also loses grpExtBusArea,
	 * lblWRPinWarning, grpExtBusCtrl, lblBusP7, cmbBusP7, grpSbus, grpMbus and grpAddressPin.
	 * Above 144 pins nothing is removed.
	 */
	protected void updateUI() {
		int pinCount=Constants.getPlatform(getAllocatable().getProject()).getPinCount();
	        
   		if(pinCount<=144)
   		{			
   		    chkUseSDCS.dispose();
   		    	   	
		    if(pinCount<144)
		    {
		        grpExtBusArea.dispose();
		        lblWRPinWarning.dispose();
		        grpExtBusCtrl.dispose();
		        lblBusP7.dispose();
		        cmbBusP7.dispose();
		        grpSbus.dispose();
		        grpMbus.dispose();
		        grpAddressPin.dispose();
      		}
		}
		
   }

}
