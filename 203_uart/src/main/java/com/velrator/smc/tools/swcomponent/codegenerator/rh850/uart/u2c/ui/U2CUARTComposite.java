package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * UART settings page that binds each radio, check, combo and label to its option, and rebuilds the
 * transfer-rate and noise-filter groups with its own layout. When an option is null, its widgets
 * are left unbound.
 */
public class U2CUARTComposite  extends UARTComposite 
{
	protected IInputSocket inputPclk;	
	protected double clockValue;
	public U2CUARTComposite(Composite parent, int style) {
		super(parent, style);
	} 
  
	/**
	 * Initialize user interface
	 */
	protected void initializeUI(){
		// ===================== BINDING DATA ROW 1 ==========================
		
		// # Data length setting
		if (optDateLengthSetting != null) {
			new RadioButtonBindingItem(btn7bit, optDateLengthSetting.getItem("item_7bits"));
			new RadioButtonBindingItem(btn8bit, optDateLengthSetting.getItem("item_8bits"));
		}
		
		// # Transfer Direction
		if (optTransDirection != null) {
			new RadioButtonBindingItem(btnRLSB, optTransDirection.getItem("item_LSB"));
			new RadioButtonBindingItem(btnRMSB, optTransDirection.getItem("item_MSB"));
		}
		
		// ===================== BINDING PARITY ==========================
		
		// Parity
		{
			// parity
			if (optParitySetting != null) {
				new RadioButtonBindingItem(btnNone, optParitySetting.getItem("item_none"));
				new RadioButtonBindingItem(btnZero, optParitySetting.getItem("item_zero"));
				new RadioButtonBindingItem(btnOdd, optParitySetting.getItem("item_odd"));
				new RadioButtonBindingItem(btnEven, optParitySetting.getItem("item_even"));
			}
		}
		
		// ===================== BINDING STOP BIT ==========================
		
		// Stop bit length setting
		{
			// # Stop bit length setting
			if (optStopBitLengthSetting != null) {
				new RadioButtonBindingItem(btnRBit, optStopBitLengthSetting.getItem("item_1bit"));
				new RadioButtonBindingItem(btnRBits, optStopBitLengthSetting.getItem("item_2bit"));
			}
		}
		
		// Receive data noise 
		{
			// # Receive data noise filter setting
			if (optRecDataNoise != null) {
				new RadioButtonBindingItem(btnRecNoiseDisable, optRecDataNoise.getItem("item_disable"));
				new RadioButtonBindingItem(btnRecNoiseEnable, optRecDataNoise.getItem("item_enable"));
			}
		}
		
		// Output data level setting
		{
			// # Transmit data level setting
			if (optTransDataLevel != null) {
				new RadioButtonBindingItem(btnTranNormalOutput, optTransDataLevel.getItem("item_normaloutput"));
				new RadioButtonBindingItem(btnTranInvertedOutput, optTransDataLevel.getItem("item_invertedoutput"));
			}
		}
		// Input Data Level
		{
			
			if (optRecDataLevel != null) {
				new RadioButtonBindingItem(btnRecNormalOutput, optRecDataLevel.getItem("item_normaloutput1"));
			}
			
			// Receive data level setting
			if (optRecDataLevel != null) {
				new RadioButtonBindingItem(btnRecInvertedOutput, optRecDataLevel.getItem("item_invertedoutput1"));
			}
		}
		
		// ===================== Transfer Rate ==========================
		// Baudrate
		{
			// Baudrate selection
			if (optBaudrate != null) {
				new LabelBindingOption(lblBaudrate, optBaudrate);
				// The cast requires the "BaudrateValue" item to be an IDynamicItem, or it throws
				// ClassCastException. The combo was created without SWT.READ_ONLY, so a typed rate
				// can reach this binding as well as a listed one.
				new InputableComboBindingOption(cmbBaudrate, optBaudrate,(IDynamicItem)optBaudrate.getItem("BaudrateValue"));

				// Add binding for Error value
				new LabelTextBindingToItemActualValue(lblCurrentError, optBaudrate.getItem("BaudrateValue"));
			}
		}
		
		// ===================== Pin for Data Output ========================== 
		// Port Driving
		initDriveStrengthSettingGUI();
		
		
		// Addition asynchronous mode setting which use base UART composite 
		
		 // Transmit Interrupt Priority 
        if (optTransIntPriority != null) {
            // Add Label for Transission Interrupt Priority setting 
            new LabelBindingOption(lblTransInterrupt, optTransIntPriority);
            
            // Add CMB which lists all priority level selection for Transmission Interrupt
            new ComboBindingOption(cmbTransInterrupt, optTransIntPriority);
        }       

        // Receive Data Full Interrupt Priority 
        if (optRecIntPriority != null) {
            // Add Label for Receive Interrupt Priority setting 
            new LabelBindingOption(lblRecEndInterrupt, optRecIntPriority);
            
            // Add CMB which lists all priority level selection for receive interrupt
            new ComboBindingOption(cmbRecEndInterrupt, optRecIntPriority);
        }
        
        // Status Interrupt Priority 
        if (optStatusIntPriority != null) {
            // Add Label for Status Interrupt Priority setting 
            new LabelBindingOption(lblStatusInterrupt, optStatusIntPriority);
            
            // Add CMB which lists all priority level selection for status interrupt
            new ComboBindingOption(cmbStatusInterrupt, optStatusIntPriority);
        }

        // Add binding for 'Transmission End'
        if (optTransEndCallback != null)
        {
            new CheckButtonBindingItem(btnTransEndCallbackEnable, optTransEndCallback.getItem("item_TDenable"));
        }         
      
        // Add binding for 'Reception End'
        if (optRecEndCallback != null)
        {
        	
            new CheckButtonBindingItem(btnRecEndCallbackEnable, optRecEndCallback.getItem("item_REenable"));
          
        }
        
         // Add binding for 'Reception Error'
        if (optRecErrCallback != null)
        {
        	
            new CheckButtonBindingItem(btnRecErrCallbackEnable, optRecErrCallback.getItem("item_RERenable"));
        }
        // Called last, after every binding above is in place.
        adjustGUIByTransMode();
	}
	
	protected double getClockValue() {
		// Unboxes the clock input as a Double. A null inputPclk or a null value throws
		// NullPointerException, and a value of another type throws ClassCastException.
		double clovalue = (Double)inputPclk.getValue();
		return  clovalue;
	}

	
	
	protected void initTransRateGrp(Composite compTransRate, int style) {

		 grpTransferRateSetting = new Group(compTransRate, style);
		 // Four columns hold one row of label, combo, "(bps)" label and error label, in creation
		 // order. Adding a widget wraps the row.
		 GridLayout glgrpTransferRateSetting = new GridLayout(4, false);
		 grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
		 grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		 grpTransferRateSetting.setText(Message.grpTransferRateSettingText);
		 //new custom label
		 lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);

		 //Add Transfer Rate setting
		 
		 GridData fdLblBaudrate = new GridData(SWT.LEFT,SWT.CENTER, false, false, 1,1);
		 fdLblBaudrate.widthHint = firstColWidth;
		 lblBaudrate.setLayoutData(fdLblBaudrate);
		 lblBaudrate.setText("Baudrate");
		 //Add Transfer rate combobox

		 cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		 GridData gdCmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		 // The widths scale from firstColWidth. With 180, the combo is 90, "(bps)" 20 and the
		 // error label 300.
		 gdCmbBaudrate.widthHint = firstColWidth / 2;
		 cmbBaudrate.setLayoutData(gdCmbBaudrate);
		 //Label unit of Transfer speed
		 
		 lblBps = new Label(grpTransferRateSetting, SWT.NONE);
		 GridData gdLblBps = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		 gdLblBps.horizontalIndent = 10;
		 gdLblBps.widthHint = firstColWidth / 9;
		 lblBps.setText("(bps)");
		 lblBps.setLayoutData(gdLblBps);

		 lblCurrentError = new Label(grpTransferRateSetting, SWT.NONE);
		 GridData gdLblError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		 // Multiplying before dividing keeps integer precision. With 100 this gives 166, where 100
		 // / 3 * 5 would give 165.
		 gdLblError.widthHint = firstColWidth * 5 / 3;
		 lblCurrentError.setLayoutData(gdLblError);
		 lblCurrentError.setText(Message.lblCurrentErrorText);
		 
	}
	
	protected void initRecDataNoiseFilterGrp(Composite parent, int style){
		 grpReceiveDataNoise = new Group(parent, style);
		 // Equal-width columns; the two radios fill one row, 1 + 3 spans.
		 grpReceiveDataNoise.setLayout(new GridLayout(4, true));
		 grpReceiveDataNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		 grpReceiveDataNoise.setText(Message.grpReceiveDataNoiseText);
		 
		 
		 //Receive Noise Enable/Disable
		 
		 btnRecNoiseDisable = new Button(grpReceiveDataNoise, SWT.RADIO);
		 GridData gdBtnRDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		 gdBtnRDisable.widthHint = firstColWidth;
		 btnRecNoiseDisable.setLayoutData(gdBtnRDisable);
		 btnRecNoiseDisable.setText("Disable");

		 //Receive Noise Enable/Disable
		 
		 btnRecNoiseEnable = new Button(grpReceiveDataNoise, SWT.RADIO);
		 // Spans the three remaining columns so that nothing else lands in this row.
		 GridData gdBtnREnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		 gdBtnREnable.widthHint = firstColWidth;
		 btnRecNoiseEnable.setLayoutData(gdBtnREnable);
		 btnRecNoiseEnable.setText("Enable");

	}
}
