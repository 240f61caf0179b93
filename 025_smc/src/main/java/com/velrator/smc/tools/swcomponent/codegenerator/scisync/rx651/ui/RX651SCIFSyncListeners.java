/*
 * Keeps the settings model (option items and clock input sockets) and the SWT widgets of an SCI
 * clock-synchronous settings composite in step, in both directions. Option selection listeners
 * push model changes into buttons and combos, and the SelectionAdapter listeners write widget
 * selections back into option items as "Num" ids. A clock socket value event stores the PCLKA
 * frequency, recomputes the allowed bit rate range and revalidates the bit rate combo. Duty and
 * bit rate changes recompute the achieved bit rate and its error percentage for the actual value
 * label. Each listener is built once in the constructor, handed out through a getter, and reads or
 * writes the shared composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX651SCIFSyncListeners
{
    private SCISyncComposite scifUI;
	private InputSocketClockAInputListener inputSocketClockAInputListener;
	private InputSocketClockAValueListener inputSocketClockAValueListener;
	
	private OptFIFOModeListener optFIFOModeListener;
	private OptTransFIFODataListener optTransFIFODataListener;
	private OptRecvFIFODataListener optRecvFIFODataListener;
	private OptRSTTriggerNoListener optRSTTriggerNoListener;
	private OptHWFlowCtrlListener optHWFlowCtrlListener;
	private OptDutyCorrectionListener optDutyCorrectionListener;
	private OptBitrateListener optBitrateListener;
	
	private BtnFIFOModeListener btnFIFOModeListener;
	private CmbTransFIFODataListener cmbTransFIFODataListener;
	private CmbRecvFIFODataListener cmbRecvFIFODataListener;
	private CmbRSTTriggerNoListener cmbRSTTriggerNoListener;

	private BitrateItemInputListener bitrateItemInputListener;  

	/**
	 * Last number parsed from the bit rate combo by refreshBitrateValue; it is updated even when
	 * out of range and kept unchanged when parsing fails, so it is only read after a NOERROR
	 * result.
	 */
	private double inputBitrateValue;
	/**
	 * Reused output object that BitrateCalculation fills; its getFreqency value is shown as the
	 * achieved bit rate.
	 */
	private BitrateInfo bitrateInfo;

	/**
	 * NOERROR means the text parsed and lies within min..max, NOTVALID means it did not parse as a
	 * number, NOTINRANGE means it parsed but fell outside the bounds.
	 */
	private enum TextErrorType { NOERROR, NOTVALID, NOTINRANGE }

	//Actual bit rate 
	private String actualValueStr = Messages.SCI_ACTUALVALSTR;

	/**
	 * Listeners are inner classes that read scifUI only when an event fires, so creating them here
	 * before bitrateInfo exists is fine as long as no event arrives during construction.
	 */
	public RX651SCIFSyncListeners(SCISyncComposite scifUI)
	{
		this.scifUI = scifUI;
		createListenerInstances();
		bitrateInfo = new BitrateInfo();
	}

 	private void createListenerInstances()
	{
		inputSocketClockAInputListener = new InputSocketClockAInputListener();
		inputSocketClockAValueListener = new InputSocketClockAValueListener();
		
		optFIFOModeListener = new OptFIFOModeListener();
		optTransFIFODataListener = new OptTransFIFODataListener();
		optRecvFIFODataListener = new OptRecvFIFODataListener();
		optRSTTriggerNoListener = new OptRSTTriggerNoListener();
		btnFIFOModeListener = new BtnFIFOModeListener();

		cmbTransFIFODataListener = new CmbTransFIFODataListener();
		cmbRecvFIFODataListener = new CmbRecvFIFODataListener();
		cmbRSTTriggerNoListener = new CmbRSTTriggerNoListener();
		optHWFlowCtrlListener = new OptHWFlowCtrlListener();
		optDutyCorrectionListener = new OptDutyCorrectionListener();
		optBitrateListener = new OptBitrateListener();
		bitrateItemInputListener = new BitrateItemInputListener(); 
	}

	private class InputSocketClockAInputListener implements IInputSocketInputListener
	{
		@Override
        public void inputChanged(InputSockectInputEvent event)
		{
			// A null event is ignored; otherwise the socket selection follows the event's input id
			// and PCLKA is set to the socket's default value.
			if (event != null) {
				IInputSocket inputSocketClockA = scifUI.getInputSocketA();
				inputSocketClockA.setSelection(event.getInput().getId());

				scifUI.setPCLKAValue((Double)(event.getInputSocket().getDefaultValue()));
			}
		}
	}
	
	private class InputSocketClockAValueListener implements IInputSocketValueListener
	{
		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			IInputSocket inputSocketClockA = scifUI.getInputSocketA();
			if (inputSocketClockA != null) {
				// The socket value must be a Double or null, or this cast throws
				// ClassCastException.
				Double freqency = (Double) (inputSocketClockA.getValue());
                
				// A null or zero frequency is skipped, so the previous range stays and no bounds
				// are derived from zero.
				if ((freqency != null) && (Double.compare(freqency, 0) != 0)) {
					scifUI.setPCLKAValue(freqency);
					calculateBitrateRange(freqency); //invoke when PCLKA change
					refreshBitrateValue(scifUI.getCmbBitrate(), scifUI.getBitrateErr());
				}
			}
		}
	}

	/**
	 * Duty on uses PCLKA/131072 to 255*PCLKA/2048, duty off uses PCLKA/65536 to PCLKA/4; e.g.
	 * 60000000 gives 457.764 to 7470703.125 with duty and 915.527 to 15000000 without, after
	 * rounding.
	 */
	private void calculateBitrateRange(double freqency) {
		if (scifUI.getOptDuty().isActive("Enable")) {
			scifUI.setBitrateMin(freqency / (64.0 * 64.0 * 32.0));
			scifUI.setBitrateMax(255.0 * freqency / (64.0 * 32.0));
        } else {
			scifUI.setBitrateMin(freqency / (64.0 * 1024.0));
			scifUI.setBitrateMax(freqency / 4.0);
        }
        // Rounding the bounds to three decimals matches the %.3f text from getBitrateRange, so the
        // range shown to the user is exactly the range compared against.
        scifUI.setBitrateMin(Math.round(scifUI.getBitrateMin() * 1000) / 1000.0);	
        scifUI.setBitrateMax(Math.round(scifUI.getBitrateMax() * 1000) / 1000.0);
	}

	private class OptFIFOModeListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
            // The option model drives the FIFO/non-FIFO radio pair and the enable state of the
            // FIFO data controls.
            if (scifUI.getOptFIFOMode().isActive("FIFO")) {// FIFO
				scifUI.getBtnFIFOMode().setSelection(true);
				scifUI.getBtnNonFIFOMode().setSelection(false);              
                updateFIFOCtrlStatus(true);
            } else {//Non FIFO
                scifUI.getBtnFIFOMode().setSelection(false);
				scifUI.getBtnNonFIFOMode().setSelection(true);
                updateFIFOCtrlStatus(false);
			}
		}

        /**
         * Widgets already disposed are skipped so a late event does not touch destroyed controls.
         */
        private void updateFIFOCtrlStatus(boolean isFIFOMode) 
        {
            if (!scifUI.getCmbTransFIFOData().isDisposed())
            {
                scifUI.getCmbTransFIFOData().setEnabled(isFIFOMode);   
            }
            if (!scifUI.getLblTransFIFOData().isDisposed())
            {
                scifUI.getLblTransFIFOData().setEnabled(isFIFOMode);
            }
            if (!scifUI.getCmbRecvFIFOData().isDisposed())
            {
                scifUI.getCmbRecvFIFOData().setEnabled(isFIFOMode);
            }
            if (!scifUI.getLblRecvFIFOData().isDisposed()) 
            {
                scifUI.getLblRecvFIFOData().setEnabled(isFIFOMode);
            }
            
            //only when HW Flow control is RTSX and FIFO mode, FIFO trigger can enable
            if (isFIFOMode) {
                // In FIFO mode the trigger combo is enabled only when RTSX is both selected and
                // enabled; otherwise its enable state is left as it was.
                if (!scifUI.getBtnHWRtsx().isDisposed()) {
                    if (scifUI.getBtnHWRtsx().getSelection() && scifUI.getBtnHWRtsx().getEnabled()) {
                        scifUI.getCmbRSTTriggerNo().setEnabled(isFIFOMode);
                        scifUI.getLblRSTTriggerNo().setEnabled(isFIFOMode);
                    }
                }
            }
            else {//always Disable when use Non-FIFO mode
                scifUI.getCmbRSTTriggerNo().setEnabled(isFIFOMode);                    
                scifUI.getLblRSTTriggerNo().setEnabled(isFIFOMode);
            }
        }
	}

	private class OptDutyCorrectionListener implements IOptionSelectionListener
	{
        @Override
    	public void selectionChanged(OptionSelectionEvent event)
        {
            // The duty option decides the range divisors, so the range is recomputed from the
            // stored PCLKA and the actual value label refreshed.
            boolean isEnable = scifUI.getOptDuty().isActive("Enable");
            scifUI.getBtnMdlDuty().setSelection(isEnable);
            
            calculateBitrateRange(scifUI.getPCLKAValue());
            //need to refresh Actual Value of Bitrate
            refreshBitrateActualValue();
        }
	}
		
	private class BitrateItemInputListener implements IItemInputListener 
	{
		@Override
        public void inputChanged(ItemInputEvent event) 
		{
        	// The combo text is replaced by the item's input only when the two differ ignoring
        	// case.
        	String itemValue = scifUI.getCmbBitrate().getText();
			if (!itemValue.equalsIgnoreCase(scifUI.getItemBitrate().getInput())) {
				scifUI.getCmbBitrate().setText(scifUI.getItemBitrate().getInput());
			}
			refreshBitrateActualValue();
        }      
    }
        
	/**
	 * Validates the combo text first; only a NOERROR result leads to a calculation, any other
	 * result shows the invalid text in red and sends the range message.
	 */
	private void refreshBitrateActualValue() {
		if (refreshBitrateValue(scifUI.getCmbBitrate(), scifUI.getBitrateErr()) == TextErrorType.NOERROR) {

			calculateValuesForBitRate(inputBitrateValue, bitrateInfo);
			
			// E.g. requested 9600 with an achieved 9615.385 gives 15.385*100/9600, about 0.16
			// percent; a result below the request gives a negative percentage.
			double errPercentage = (bitrateInfo.getFreqency() - inputBitrateValue) * 100.0 / inputBitrateValue;
			// Locale.ENGLISH keeps '.' as the decimal point, and "#.###" drops trailing zeros, so
			// 9600.0 prints as "9600".
			DecimalFormat df = new DecimalFormat("#.###",  new DecimalFormatSymbols(Locale.ENGLISH));
			
			//set actual value from calculated bitRate and percentage of error value
			scifUI.getLblActualValue().setText(actualValueStr.replace("xx", df.format(bitrateInfo.getFreqency())));
			// The second replace works on the label text after "xx" was filled, so the two
			// placeholders must be replaced in this order.
			scifUI.getLblActualValue().setText(scifUI.getLblActualValue().getText().replace("yy", df.format(errPercentage)));
			
			// A GC measures the new text so the label width fits it while its height is kept; the
			// GC holds a native resource and is disposed right away.
			GC gc = new GC(scifUI);
			scifUI.getLblActualValue().setSize(gc.textExtent(scifUI.getLblActualValue().getText()).x, scifUI.getLblActualValue().getSize().y);
			gc.dispose();
			
			scifUI.getLblActualValue().setForeground(SWTResourceManager.getColor(36));
		} else {
			// Both NOTVALID and NOTINRANGE land here, so the range message is sent even when the
			// text was not a number.
			scifUI.getLblActualValue().setText(Messages.SCI_INVALIDSTR);
			scifUI.getLblActualValue().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			outputBitrateRangeMessage();
		}
	}

	/**
	 * Cuts the range text after its first ':' and splits on " ~"; e.g. "...: 915.527 ~
	 * 15000000.000" yields "915.527" and " 15000000.000" (leading space kept) as the two message
	 * parameters.
	 */
	public void outputBitrateRangeMessage()
    {
        String msgInfo = getBitrateRange();
        int idx = msgInfo.indexOf(':');
        msgInfo = msgInfo.substring(idx + 1).trim();
        String[] parameters = msgInfo.split(" ~");
        scifUI.getMessageSevice().sendMessage(
 				scifUI.getMessageSevice().getErrorMessage("textE_OutOfRange", parameters));  
    }
   
	/**
	 * The static minimum error in BitrateCalculation is reset to Double.MAX_VALUE before each
	 * calculation. The duty path is chosen by the duty button being selected and enabled, whereas
	 * calculateBitrateRange checks the duty option.
	 */
	public void calculateValuesForBitRate(Double bitrateValue, BitrateInfo bitrateInfo)
	{
		BitrateCalculation.initMinError(Double.MAX_VALUE);
		if (scifUI.getBtnMdlDuty().getSelection() && scifUI.getBtnMdlDuty().getEnabled()) {
			BitrateCalculation.calculateValueWithDuty(bitrateValue, bitrateInfo, scifUI.getPCLKAValue());
        } else {
        	BitrateCalculation.calculateWithoutDuty(bitrateValue, bitrateInfo, scifUI.getPCLKAValue());
        }
	}
    
	
    private class OptTransFIFODataListener implements IOptionSelectionListener
	{
		@Override
        public void selectionChanged(OptionSelectionEvent event) 
        {
        	IItem val = scifUI.getOptTransFIFOData().getSelection();
        	// Transmit ids map straight to combo indexes (Num0 is index 0); an id with other text
        	// than "Num" plus digits makes parseInt throw NumberFormatException.
        	int index = Integer.parseInt(val.getId().replace("Num", ""));
			scifUI.getCmbTransFIFOData().select(index);
        }      
    }

    private class OptRecvFIFODataListener implements IOptionSelectionListener
	{
		@Override
        public void selectionChanged(OptionSelectionEvent event) 
        {
        	IItem val = scifUI.getOptRecvFIFOData().getSelection();
        	int index = Integer.parseInt(val.getId().replace("Num", ""));
			// Receive ids start at Num1, so Num1 selects combo index 0.
			scifUI.getCmbRecvFIFOData().select(index - 1);
        }      
    }
	
	private class OptRSTTriggerNoListener implements IOptionSelectionListener
	{
		@Override
        public void selectionChanged(OptionSelectionEvent event) 
        {
        	IItem val = scifUI.getOptRSTTriggerNo().getSelection();
        	int index = Integer.parseInt(val.getId().replace("Num", ""));
			scifUI.getCmbRSTTriggerNo().select(index - 1);  //first item is Num1, need decrease 1 when set selection  
        }      
    }
	

	private class OptHWFlowCtrlListener implements IOptionSelectionListener
	{
    	@Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            // The option mirrors into the three radio buttons. None and CTS always disable the
            // trigger combo; RTSX enables it only when the FIFO button is selected and enabled,
            // otherwise its state is left unchanged.
            if (scifUI.getOptHWFlow().isActive("None")) {
                scifUI.getBtnHWNone().setSelection(true);
                scifUI.getBtnHWCts().setSelection(false);
                scifUI.getBtnHWRtsx().setSelection(false);  
                
                //when select None, disable FIFO Trigger select
                scifUI.getCmbRSTTriggerNo().setEnabled(false);                    
                scifUI.getLblRSTTriggerNo().setEnabled(false);
            }
            else if (scifUI.getOptHWFlow().isActive("CTS")) {
                scifUI.getBtnHWNone().setSelection(false);
                scifUI.getBtnHWCts().setSelection(true);
                scifUI.getBtnHWRtsx().setSelection(false);
                
                //when select CTS, disable FIFO Trigger select
                scifUI.getCmbRSTTriggerNo().setEnabled(false);                    
                scifUI.getLblRSTTriggerNo().setEnabled(false);
            }
            else {//RTSX
                scifUI.getBtnHWNone().setSelection(false);
                scifUI.getBtnHWCts().setSelection(false);
                scifUI.getBtnHWRtsx().setSelection(true);
                
                //when select RTSX, FIFO select && FIFO enable, can use FIFO Trigger select
                if (scifUI.getBtnFIFOMode().getSelection() && scifUI.getBtnFIFOMode().getEnabled()) {
                    scifUI.getCmbRSTTriggerNo().setEnabled(true);                    
                    scifUI.getLblRSTTriggerNo().setEnabled(true);
                }
            }
        }        
    }

	private class OptBitrateListener implements IOptionSelectionListener
	{
		@Override
        public void selectionChanged(OptionSelectionEvent event) 
        {
        	IItem val = scifUI.getOptBitrate().getSelection();
			// The index is only used for fixed ids; an id missing from the combo gives -1, which
			// SWT Combo.select ignores.
			int index = scifUI.getCmbBitrate().indexOf(val.getId());
        	
			// A free value carries its text in the dynamic item's input, which is copied into the
			// combo only when it differs.
			if (val.getId().equalsIgnoreCase("FreeValue")) {
				if (val instanceof IDynamicItem) {
                    String value = ((IDynamicItem)val).getInput();
					if (!value.equals(scifUI.getCmbBitrate().getText())) {
						scifUI.getCmbBitrate().setText(value);
    				}
				}
        	} else {
       			scifUI.getCmbBitrate().select(index);
        	}
			
			refreshBitrateActualValue();
		}		
	}

    private class BtnFIFOModeListener extends SelectionAdapter
	{
    	@Override
        public void widgetSelected(SelectionEvent e)
        {
            // The button state is written back into the option as "FIFO" or "NonFIFO".
            if (scifUI.getBtnFIFOMode().getSelection()) {
                scifUI.getOptFIFOMode().setSelection("FIFO");
            } else {
                scifUI.getOptFIFOMode().setSelection("NonFIFO");
            }
        }        
    }    

	private class CmbTransFIFODataListener extends SelectionAdapter  
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// Index 0 becomes "Num0"; with no selection the index is -1, giving "Num-1".
			int index = scifUI.getCmbTransFIFOData().getSelectionIndex();
        	String itemID = "Num" + index;
      		scifUI.getOptTransFIFOData().setSelection(itemID);
		}
	}

	private class CmbRecvFIFODataListener extends SelectionAdapter  
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
        	int index = scifUI.getCmbRecvFIFOData().getSelectionIndex();
        	// Index 0 becomes "Num1", the inverse of the mapping in OptRecvFIFODataListener.
        	String itemID = "Num" + (index + 1);  //+1 because from Num1
        	scifUI.getOptRecvFIFOData().setSelection(itemID);
		}
	}
	
	private class CmbRSTTriggerNoListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			int index = scifUI.getCmbRSTTriggerNo().getSelectionIndex();
        	String itemID = "Num" + (index + 1); //+1 because from Num1
        	scifUI.getOptRSTTriggerNo().setSelection(itemID);
		}
	}

	/**
	 * Hex text with a 0x/0X prefix goes through Long.decode (e.g. "0x2580" is 9600), other text
	 * through Double.parseDouble (e.g. "9.6e3"). Empty or malformed text throws
	 * NumberFormatException and gives NOTVALID. Both bounds are inclusive.
	 */
	public TextErrorType refreshBitrateValue(Combo cmb, MyControlDecoration errLabel)
	{
		TextErrorType result;
		try {
			String strValue = cmb.getText().trim();
            if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
            	inputBitrateValue = Long.decode(strValue);
			} else {
            	inputBitrateValue = Double.parseDouble(strValue);
			}
			
			if ((scifUI.getBitrateMin() <= inputBitrateValue) && (inputBitrateValue <= scifUI.getBitrateMax())) {
				errLabel.hide();
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				result = TextErrorType.NOERROR;
			} else {
				errLabel.show();
				errLabel.setDescriptionText(getBitrateRange());
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				result = TextErrorType.NOTINRANGE; 
			} 
		} catch (NumberFormatException e) {
		// For a disabled combo the decoration is hidden and the text colour is left unchanged.
		if (cmb.getEnabled() == false) {
				errLabel.hide();
			} else {
				errLabel.show();
				errLabel.setDescriptionText(Messages.SCI_DECHEXSTR);
				cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			result = TextErrorType.NOTVALID;
		}

		//update error value display, need decide whether the bit rate combo is enable
		if (cmb.getEnabled() == false) {
			// Applies to every outcome, including the out-of-range branch that just showed the
			// decoration, so a disabled combo never shows an error.
			errLabel.hide();
		}
		return result;
	}
	
	private String getBitrateRange()
	{
		// The fixed English locale and three decimals match the rounded bounds;
		// outputBitrateRangeMessage relies on the ':' and " ~" in this text.
		String bitRateMin = String.format(Locale.ENGLISH, "%.3f", scifUI.getBitrateMin());
		String bitRateMax = String.format(Locale.ENGLISH, "%.3f", scifUI.getBitrateMax());  
		return "Information of valid input value range: " + bitRateMin + " ~ " + bitRateMax; 
	}
	
	/**
	 * Each getter returns the single instance built in the constructor, so the same object can be
	 * both added and later removed by a caller.
	 */
	public IInputSocketInputListener getInputSocketClockAInputListener() {
		return inputSocketClockAInputListener;
	}
	
	public IInputSocketValueListener getInputSocketClockAValueListener() {
		return inputSocketClockAValueListener;
	}

	public IOptionSelectionListener getOptFIFOModeListener() {
		return optFIFOModeListener;
	}

	public IOptionSelectionListener getOptRSTTriggerNoListener() {
		return optRSTTriggerNoListener;
	}	

	public SelectionAdapter getBtnFIFOModeListener() {
		return btnFIFOModeListener;
	}	

	public IOptionSelectionListener getOptTransFIFODataListener() {
		return optTransFIFODataListener;
	}

	public IOptionSelectionListener getOptRecvFIFODataListener() {
		return optRecvFIFODataListener;
	}

	public IOptionSelectionListener getOptHWCtrlListener() {
		return optHWFlowCtrlListener;
	}
	
	public IOptionSelectionListener getOptDutyCorrectionListener() {
		return optDutyCorrectionListener;
	}	

	public IOptionSelectionListener getOptBitrateListener() {
		return optBitrateListener;
	}

	public SelectionAdapter getCmbTransFIFODataListener() {
		return cmbTransFIFODataListener;
	}

	public SelectionAdapter getCmbRecvFIFODataListener() {
		return cmbRecvFIFODataListener;
	}

	public SelectionAdapter getCmbRSTTriggerNoListener() {
		return cmbRSTTriggerNoListener;
	}

	public IItemInputListener getBitrateItemInputListener() {  
    	return bitrateItemInputListener;
    }
}
