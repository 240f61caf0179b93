/*
 * Shows the computed last RAM offset of an MSPI master channel's buffer or FIFO area on an SWT
 * label, prefixed with the channel's unit name, and turns the label red on an error. The
 * constructor captures the options, the items behind them and the unit name, draws the label once,
 * then installs listeners. Each selection or input change recomputes the text on the UI thread.
 * calculateActualEndAddress returns the address text and sets the shared hasError flag, which the
 * refresh reads right afterwards to pick the colour. Disposing the label runs disconnect, which
 * removes the listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/*
 * This class used to register event to refresh the Label(Actual RAM End Address)
 */
public class LabelTextBingToActualRAMEndAddress{
    
	protected Label label;
	/**
	 * The unit name, taken from the start-address option's Allocatable adapter at channel level 0.
	 * It becomes the first argument of the RAMAddressInfo message.
	 */
	protected String unitStr;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IOption optStartAddress;
	protected IDynamicItem itmStartAddress;
	protected IOption optFrameLength;
	protected IDynamicItem itmFrameLength;
	protected IOption optFrameCount;
	protected IDynamicItem itmFramCount;
	protected IOption optTRMode;
	
	/**
	 * RAMEndAddreOffsetInit is added to the start address input. RAMEndAddreOffset is the largest
	 * end offset accepted without an error.
	 */
	protected int RAMEndAddreOffsetInit;
	protected int RAMEndAddreOffset;	
	
	/**
	 * Set by each call of calculateActualEndAddress and read in the same UI-thread pass to choose
	 * the colour.
	 */
	protected boolean hasError = false;
    
	/**
	 * Each listener is held as one instance so the same object can later be removed in
	 * unstallListeners.
	 */
	protected IOptionSelectionListener optionSelectionListener = e -> synRefreshLabelText(); 
	protected IItemInputListener itmIItemInputListener = e -> synRefreshLabelText(); 
	protected DisposeListener disposeListener = e -> disconnect();

	/**
	 * @param label
	 *			  the Label(Actual RAM End Address) to be registered
	 * @param optChannelMode
	 *			  the IOption of the channel mode
	 * @param optStageSize
	 *			  the IOption of the stage size
	 * @param optStartAddress
	 *			  the IOption of the buffer start address	
	 * @param optFrameLength
	 *			  the IOption of the frame length	
	 * @param optFrameCount
	 *			  the IOption of the frame count	
	 * @param optTRMode
	 *			  the IOption of the TR mode	
	 */
	public LabelTextBingToActualRAMEndAddress(Label label, IOption optChannelMode, IOption optStageSize, 
			IOption optStartAddress, IOption optFrameLength, IOption optFrameCount, 
			IOption optTRMode, int RAMEndAddreOffsetInit, int RAMEndAddreOffset) {
		
		// If any argument is null, the object stays empty and unconnected, and disconnect returns
		// at once for it.
		if (label == null || optChannelMode == null ||
			    optStageSize == null || optStartAddress == null ||
			    optFrameLength == null || optFrameCount == null || 
			    optTRMode == null)	{
			return;
		}
		
		this.label = label;
		this.optChannelMode = optChannelMode;
		this.optStageSize = optStageSize;
		this.optStartAddress = optStartAddress;
		this.itmStartAddress = (IDynamicItem) optStartAddress.getSelection();
		this.optFrameLength = optFrameLength;
		this.itmFrameLength = (IDynamicItem) optFrameLength.getSelection();
		this.optFrameCount = optFrameCount;
		this.itmFramCount = (IDynamicItem) optFrameCount.getSelection();
		this.optTRMode = optTRMode;
		// The unit name is read once here; later channel changes on the option do not update it.
		this.unitStr = optStartAddress.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		this.RAMEndAddreOffsetInit = RAMEndAddreOffsetInit;
		this.RAMEndAddreOffset = RAMEndAddreOffset;	
		
		// The first draw happens before any listener exists, so the label starts with the current
		// values.
		synRefreshLabelText();	
		// install listeners/////////////////////////////////////////////////////
		installListeners();
	}

	// Refresh the text and color of the label/////////////////////
	private void synRefreshLabelText(){
		
		// syncExec runs the update on the UI thread and waits for it, which lets listener
		// callbacks from any thread update the widget.
		label.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				// The "not used" text is shown as it is. Any other result, including an empty
				// string, is wrapped with the unit name by RAMAddressInfo.
				String actualRAMStartAddress = calculateActualEndAddress();
				String actualRAMStartAddreInfo = 
						actualRAMStartAddress.equals(Messages.MspiMasterLayout_RAMNotUsed) ? 
								actualRAMStartAddress :
						    NLS.bind(Messages.MspiMasterLayout_RAMAddressInfo, unitStr, 
								actualRAMStartAddress);
				
				// Setting the text first matters, because calculateActualEndAddress is what sets
				// hasError for the colour on the next line.
				label.setText(NLS.bind(Messages.MspiMasterLayout_RAMActualEndAddressInfo, actualRAMStartAddreInfo));
				label.setForeground(label.getDisplay()
		                .getSystemColor(hasError? SWT.COLOR_RED : 36));
				
			}
			
		});

	}
	
	/**
	 * 
	 * @return	the actual RAM end address as hex text, or an empty or "not used" text
	 */	
	protected String calculateActualEndAddress(){

		// Direct mode uses no RAM area, so the label shows "not used" with no error.
		if (optChannelMode.isActive("directmode")) {
			hasError = false;
			return Messages.MspiMasterLayout_RAMNotUsed;
		}
		
		if (optChannelMode.isActive("buffermode")) {
		    String startAddreInput = itmStartAddress.getInput().trim();
		    int startAddreValue = MSPIMasterUtility.convertToInt(startAddreInput, -1);           // 获取起始位置
		    String frameLengthInput = itmFrameLength.getInput().trim();                          // 获取帧长度 
		    int frameLengthValue = MSPIMasterUtility.convertToInt(frameLengthInput, -1);
		    String frameCountInput = itmFramCount.getInput().trim();
		    int frameCountValue = MSPIMasterUtility.convertToInt(frameCountInput, -1);
            
		    // Unlike the caution label, unusable input here marks the label as an error and
		    // produces an empty address.
		    if(startAddreValue == -1 || frameLengthValue == -1 || frameCountValue == -1){
		        hasError = true;
		    }else{          
		        int oneSideRAMSize = (frameLengthValue / 8 + ((frameLengthValue%8) != 0 ? 1 : 0)) * frameCountValue; // 1byte = 8bit -> 向上取整计算长度
		        // With "both", this pads the doubled size to the next multiple of 4, e.g. 6 bytes per side
		        // gives 14; the -1 makes it the last byte. With init 0 and start 0 that prints
		        // 0x000D.
		        int endAddreActualOffset = RAMEndAddreOffsetInit + startAddreValue
		                + (optTRMode.isActive("both") ? (oneSideRAMSize * 2 + (4 - oneSideRAMSize%4) % 4) : oneSideRAMSize)
		                                            - 1;
		        // The alignment check uses the raw start input, not the offset that includes
		        // RAMEndAddreOffsetInit. For example, start 6 is an error because 6 % 4 = 2, even
		        // when the end offset fits.
		        hasError = ((startAddreValue%4) != 0 || endAddreActualOffset > RAMEndAddreOffset); // 起始地址必须4的倍数，结束地址超出范围为错
		        // %04X gives at least four upper-case hex digits, so an offset of 0x10D prints as
		        // "0x010D". Longer values print more digits.
		        return "0x" + String.format(Locale.ENGLISH, "%04X", endAddreActualOffset);
		    }
		    
		    // Reached only when some input was unusable; hasError is already true at this point.
		    return "";
		} 
		
		if (optChannelMode.isActive("fifomode")) {
		    String startAddreInput = itmStartAddress.getInput().trim();
		    int startAddreValue = MSPIMasterUtility.convertToInt(startAddreInput, -1);           // 获取起始位置
		    String frameLengthInput = itmFrameLength.getInput().trim();                          // 获取帧长度 
		    int frameLengthValue = MSPIMasterUtility.convertToInt(frameLengthInput, -1);
		    int stageSizeValue = getStageSize();
            
            if(startAddreValue == -1 || frameLengthValue == -1 || stageSizeValue == -1){
                hasError = true;
            }else{           
                // For example, 16-bit frames give 2 bytes each, and "size16" stages give 2 × 16 =
                // 32 bytes per side.
                int oneSideRAMSize = (frameLengthValue / 8 + ((frameLengthValue%8) != 0 ? 1 : 0)) * stageSizeValue;  // 1byte = 8bit -> 向上取整计算长度
                // Worked example: init 0x200, start 4, 32 bytes on one side with "both": 0x200 + 4
                // + 64 - 1 = 0x243. This branch adds no padding to a multiple of 4.
                int endAddreActualOffset = RAMEndAddreOffsetInit + startAddreValue
                        + (optTRMode.isActive("both") ? (oneSideRAMSize * 2) : oneSideRAMSize) 
                        - 1;
                hasError = ((startAddreValue%4) != 0 || endAddreActualOffset > RAMEndAddreOffset);  // 起始地址必须4的倍数，结束地址超出范围为错
                return "0x" + String.format(Locale.ENGLISH, "%04X", endAddreActualOffset);
            }
		}

		// A channel mode other than the three handled ones is shown as an error with an empty
		// address.
		hasError = true;   
		return "";
	}
	
    /**
     * Converts the selected stage-size id to 8, 16 or 32. Any other id, or a missing option, gives
     * -1, which the FIFO branch reports as an error.
     */
    private int getStageSize() {

        if (optStageSize == null) {
            return -1;
        }
        
        int stageSize = -1;
        switch (optStageSize.getSelection().getId()) {
        case "size8":
            stageSize = 8;
            break;
        case "size16":  
            stageSize = 16;
            break;
        case "size32":
            stageSize = 32;
            break;
        }

        return stageSize;
    }
    
	// 安装listener/////////////////////////////////////////////////////////////////////////////
	protected void installListeners() {
		// All three options can change the result, so a selection change on any of them triggers a
		// refresh.
		optTRMode.addSelectionListener(optionSelectionListener);
		optChannelMode.addSelectionListener(optionSelectionListener);
		optStageSize.addSelectionListener(optionSelectionListener);

		itmStartAddress.addInputListener(itmIItemInputListener);
		itmFrameLength.addInputListener(itmIItemInputListener);
		itmFramCount.addInputListener(itmIItemInputListener);
		label.addDisposeListener(disposeListener);
	}		
	
	// remove listener//////////////////////////////////////////////////////////////////////////
	protected void unstallListeners(){
		optTRMode.removeSelectionListener(optionSelectionListener);
		optChannelMode.removeSelectionListener(optionSelectionListener);
		optStageSize.removeSelectionListener(optionSelectionListener);
		
		itmStartAddress.removeInputListener(itmIItemInputListener);
		itmFrameLength.removeInputListener(itmIItemInputListener);
		itmFramCount.removeInputListener(itmIItemInputListener);
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * The null guard turns repeated calls into no-ops once the fields have been cleared, for
	 * example when the dispose event follows an explicit disconnect.
	 */
	public void disconnect() {
	
		if (label == null || optChannelMode == null
		    || optStageSize == null || optStartAddress == null
		    || optFrameLength == null || optFrameCount == null 
		    || optTRMode == null) {
			return;
		}

		// The listeners must be removed before the fields are nulled, because removal goes through
		// those fields.
		unstallListeners();
		
		label = null;
		optChannelMode = null;
		optStageSize = null;
		optStartAddress = null;
		itmStartAddress = null;
		optFrameLength = null;
		itmFrameLength = null;
		optFrameCount = null;
		itmFramCount = null;		
		optTRMode = null;
	}

}
