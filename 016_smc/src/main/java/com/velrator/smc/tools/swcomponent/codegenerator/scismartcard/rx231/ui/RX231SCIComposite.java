/*
 * Builds the RX231 SCI settings panel on top of the shared IP1B panel. It narrows both
 * data-handling combos to ISR or DTC, disposes the widgets the selected mode (transmit, receive or
 * both) does not use, and drops the clock-pin controls on the one pin-count/channel pair with no
 * SCK pin. initializeOption runs getGenenalInfo first because every later step branches on the
 * mode flags it sets. initializeOptionGeneral must set chanNo and pinCount before noSCKpin is
 * consulted. initializeUI then binds the remaining widgets to the fetched options, and
 * deinitializeOption detaches the listeners added during initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

@SuppressWarnings("restriction")
public class RX231SCIComposite extends SCICompositeIP1B {

    protected IOption optRX231Priroty ;

    protected Label lblRX231Priority ;
    protected Combo cmbRX231Priroty ;
    
    /**
     * Read from RX231SCI in initializeOptionGeneral; stays null for any other allocatable, so
     * noSCKpin then returns false.
     */
    protected String pinCount ;
    
    /**
     * Item list given to both data combos: index 0 is ISR and index 1 is DTC.
     */
    protected static String[] rX231itemDATAHDL = {
        Messages.sci_DataISR, // ISR
        Messages.sci_DTC, // DTC
    } ;
    
    public RX231SCIComposite(Composite parent, int style) {
        super(parent, style);
    }


    /**
     * Must run before disposeControls: it touches cmbDataRx and lblPriEx, which transmit-only mode
     * disposes, and SWT throws on a disposed widget.
     */
    protected void changeRX231UIItems() {
        cmbDataTx.removeAll() ;
        cmbDataTx.setItems(rX231itemDATAHDL);
        
        cmbDataRx.removeAll() ;
        cmbDataRx.setItems(rX231itemDATAHDL);
        
        // In transmit-only mode the label keeps its inherited text, because disposeControls
        // removes it anyway.
        if (isRecep) {
        	lblPriEx.setText(Messages.textlblPriExforRecep) ;
        } else if (isTransandRecep) {
        	lblPriEx.setText(Messages.textlblPriExforTransRecep) ;
        }
    }


    /**
     * Receive modes keep lblPriEx/cmbPriEx as their only priority control, since both the Tx and
     * Rx priority widgets go; transmit-only keeps just the Tx priority widgets.
     */
    @Override
    protected void disposeControls() {
        // dispose unused controls
    	
        if (isTrans) {
            lblDataRx.dispose();
            cmbDataRx.dispose(); 
            htkConfigRx.dispose();
            lblPriRx.dispose();
            cmbPriRx.dispose();
            
            chkEri.dispose();
            lblPriEx.dispose();
            cmbPriEx.dispose();
            
            chkCbRx.dispose() ;
            chkCbEr.dispose() ;
        }

        // Receive-only keeps chkEri, chkCbEr and chkCbRx; only the Tx side and the Rx priority are
        // removed.
        if (isRecep) {
            lblDataTx.dispose();
            cmbDataTx.dispose();
            htkConfigTx.dispose();
            lblPriTx.dispose();
            cmbPriTx.dispose();
            
            lblPriRx.dispose();
            cmbPriRx.dispose();
            
            chkCbTx.dispose() ;
        }
        
        if (isTransandRecep) {
            lblPriTx.dispose();
            cmbPriTx.dispose();
            
            lblPriRx.dispose();
            cmbPriRx.dispose();
        }
    }

    /**
     * Mirrors the EriSci "Enable" state onto chkEri. In receive modes it also enables chkCbEr only
     * while the error interrupt is on; disabling leaves chkCbEr's check mark as it was.
     */
    public class OptChkPriExSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (optChkPriEx.isActive("Enable")) {
				chkEri.setSelection(true);
			
				// chkCbEr exists only in receive modes; transmit-only disposed it.
				if (isTransandRecep || isRecep) {
					chkCbEr.setEnabled(true);
					if (optCbEr.isActive("Enable")) {
						chkCbEr.setSelection(true);
					}
					
				}

			}
			else
			{
				chkEri.setSelection(false);
				
				if (isTransandRecep || isRecep) {
					chkCbEr.setEnabled(false);
				}
			}
		}
    	
    }
    
    /**
     * Runs from initializeOptionGeneral once pinCount and chanNo are known; with no SCK pin, the
     * GSM radio and the pin-function label and combo have nothing to configure.
     */
    protected void updateRX231GUI()
    {
    	if (noSCKpin()) {
            rdoGSM.dispose();
            cmbPinFunction.dispose();
            lblPinFunction.dispose();
    	}
    }
    
    /**
     * True only for pinCount "48" together with channel "12". Because the literal is the receiver,
     * a null pinCount or chanNo yields false rather than an exception.
     */
    protected boolean noSCKpin()
    {
    	if ("48".equals(pinCount) && "12".equals(this.chanNo)) {
			return true ;
    	}
    	else {
    		return false ;
    	}
    }

    
    @Override
    protected void initializeOption() {
    	
    	IAllocatableOptionSource options = getGenenalInfo() ;
    	
    	// Order matters: the combo items and label text are changed first, then unused widgets are
    	// disposed, then the options are fetched.
    	changeRX231UIItems();
        changePinName();
        disposeControls();
        initializeMulInt();
        // General must precede Specific, because Specific's noSCKpin check reads the chanNo and
        // pinCount set here.
        initializeOptionGeneral(options);
        initializeOptionSpecific(options);
    
    }

    
    protected IAllocatableOptionSource getGenenalInfo()
    {
        @SuppressWarnings("restriction")
        IAllocatableOptionSource options = (getAllocatable()
                .getAdapter(IAllocatableOptionSource.class));
        
        messageService = Activator.getInstance().getService(
                IMessageService.class) ;

        // Mode
        optMode = options.getOption("Mode");
        // The filter mode is applied before the flags are read, so isTrans, isRecep and
        // isTransandRecep reflect that mode.
        optMode.setSelection(this.getFilterMode());
        
        isTrans = optMode.isActive("Transmission");
        isRecep = optMode.isActive("Reception");
        isTransandRecep = optMode.isActive("TransandRecep");

        return options ;
    }

    
    protected void initializeOptionSpecific(IAllocatableOptionSource options)
    {
        // Modulate
        optModulate = options.getOption("Modulate");

        // SCK = Clock
        if (!noSCKpin()) {
        	// optSCK is left unset when there is no SCK pin; pinRelatedUI checks the same
        	// condition before binding it.
        	optSCK = options.getOption("PinFunction");
        }
    }

    
    protected void initializeOptionGeneral(IAllocatableOptionSource options)
    {
        chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
        // For any other allocatable pinCount stays null and updateRX231GUI is skipped, so the
        // clock-pin widgets remain.
        if(getAllocatable() instanceof RX231SCI){
        	RX231SCI sci = (RX231SCI) getAllocatable();
        	pinCount = sci.getPincount();
        	updateRX231GUI();
        }
		
        // deinitializeOption removes these two listener instances from inputSocketClock, so the
        // same objects must be kept in these fields.
        inputSocketClockValueListener = new SCICompositeIP1B.InputSocketClockValueListener();
        inputSocketInputClockValueListener = new SCICompositeIP1B.InputSocketInputClockValueListener();
        
        // PCLKB
        inputSocketClock = options.getInputSocket("PCLKB");
        
        // Parity
        optParity = options.getOption("Parity");
        
        // Direction
        optDirection = options.getOption("Direction");
        
        // Invert
        optInvert = options.getOption("Invert");
        
        // Block
        optBlock = options.getOption("Block");
        
        // GSM
        optGSM = options.getOption("GSM");
        
        // Clock
        optClock = options.getOption("Clock");

        optBitrateValue = options.getOption("Bitrate");
        // The dynamic "Bitrate" item inside the "Bitrate" option feeds the actual-bitrate label in
        // initializeUIGeneral.
        valBitrate = (IDynamicItem)options.getOption("Bitrate").getItem("Bitrate");

        if (isTrans || isTransandRecep) {
            // DataTx
            dataTxOptionSelection = new SCICompositeIP1B.DataTxOptionSelection();
            optDataTx = options.getOption("DataTx");
            // deinitializeOption removes this listener under the same mode test, so registration
            // and removal stay paired.
            optDataTx.addSelectionListener(dataTxOptionSelection);

            optCbTx = options.getOption("CbTx");
        }

        if (isRecep || isTransandRecep) {
            // DataRx
            dataRxOptionSelection = new SCICompositeIP1B.DataRxOptionSelection();
            optDataRx = options.getOption("DataRx");
            optDataRx.addSelectionListener(dataRxOptionSelection);
            
            // PriEx
            optPriEx = options.getOption("PriExSci");
            // Fetched only in receive modes, the same ones where initializeUIGeneral binds chkEri,
            // chkCbEr and chkCbRx.
            optChkPriEx = options.getOption("EriSci");
	    optCbEr = options.getOption("CbErSci");
            optCbRx = options.getOption("CbRx");
        }

        // Transmit-only is the one mode that keeps the Tx priority widgets, so PriTx is fetched
        // only here.
        if (isTrans) {
            // PriTx
            optPriTx = options.getOption("PriTx");
        }
    }

    
    @Override
    protected void initializeUI() {
        // Same grouping as initializeOption: general bindings first, then multi-interrupt, then
        // the pin-dependent parts.
        initializeUIGeneral();
        initializeUIMulInt();
        initializeUISpecific();
    }

    protected void initializeUIGeneral() {
        // Parity
        new RadioButtonBindingItem(rdoEven, optParity.getItem("Even"));
        new RadioButtonBindingItem(rdoOdd, optParity.getItem("Odd"));

        // Direction
        new RadioButtonBindingItem(rdoMSB, optDirection.getItem("MSB"));
        new RadioButtonBindingItem(rdoLSB, optDirection.getItem("LSB"));
        
        // Invert
        new RadioButtonBindingItem(rdoNormal, optInvert.getItem("InvNM"));
        new RadioButtonBindingItem(rdoInvert, optInvert.getItem("Inverted"));
        
        // Block
        new RadioButtonBindingItem(rdoNormalMode, optBlock.getItem("NormalMode"));
        new RadioButtonBindingItem(rdoBlock, optBlock.getItem("BlockMode"));
        
        // Clock
        new ComboBindingOption(cmbClock, optClock);

	            // The text field is bound to the item whose ID equals the option's own ID.
	            new TextBindingItem(txtBitrate, (IDynamicItem) optBitrateValue.getItem(optBitrateValue.getId()));
	            new LabelEnableBindingToOptionEnable(lblBitrate, optBitrateValue);

			// The label shows the value of valBitrate, and its enabled state follows the bitrate
			// option.
			new LabelTextBindingToActualBitrate(lblActual, valBitrate);
	        new LabelEnableBindingToOptionEnable(lblActual, optBitrateValue);

        if (isTrans || isTransandRecep) {
            // DataTx
            new LabelBindingOption(lblDataTx, optDataTx);
            new ComboBindingOption(cmbDataTx, optDataTx);
            this.refreHotrackTx() ;
            new CheckButtonBindingItem(chkCbTx, optCbTx.getItem("Enable"));
        }

        if (isRecep || isTransandRecep) {
            // DataRx
            new LabelBindingOption(lblDataRx, optDataRx);
            new ComboBindingOption(cmbDataRx, optDataRx);
            this.refreHotrackRx() ;

            // PriEx
            new LabelBindingOption(lblPriEx, optPriEx);
            new ComboBindingOption(cmbPriEx, optPriEx);
           
            new CheckButtonBindingItem(chkEri, optChkPriEx.getItem("Enable"));
            
            new CheckButtonBindingItem(chkCbEr, optCbEr.getItem("Enable")); 
            new CheckButtonBindingItem(chkCbRx, optCbRx.getItem("Enable")); 
        } 

        if (isTrans) {
            // PriTx
            new LabelBindingOption(lblPriTx, optPriTx);
            new ComboBindingOption(cmbPriTx, optPriTx);
        }
    }
    

    protected void initializeUISpecific() {
        // GSM
    	if (optGSM.getItem("GSMNomalMode") != null) {
            new RadioButtonBindingItem(rdoGSMNormalMode, optGSM.getItem("GSMNomalMode"));
    	}
    	if (optGSM.getItem("GSMMode") != null) {
            new RadioButtonBindingItem(rdoGSM, optGSM.getItem("GSMMode"));
    	}

        // Modulate
        new CheckButtonBindingItem(chkModulate, optModulate.getItem("Enable"));
        
        pinRelatedUI() ;
    }
    

    protected void pinRelatedUI() {
        	// Same test as initializeOptionSpecific, so optSCK is bound only when it was fetched.
        	if (!noSCKpin()) {
	            new LabelBindingOption(lblPinFunction, optSCK);
	            new ComboBindingOption(cmbPinFunction, optSCK);
	    	}
	}
    
    
    @Override
    protected void deinitializeOption() {
        // The mode tests match the registration branches, so optDataTx and optDataRx are
        // dereferenced only in the modes that fetched them.
        if (isTrans || isTransandRecep) {
            optDataTx.removeSelectionListener(dataTxOptionSelection);
        }
        if (isRecep || isTransandRecep) {
            optDataRx.removeSelectionListener(dataRxOptionSelection);
        }
        inputSocketClock.removeValueListener(inputSocketClockValueListener);
        inputSocketClock.removeInputListener(inputSocketInputClockValueListener);       
    }
}
