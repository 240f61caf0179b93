/*
 * Shows a caution message on an SWT label and turns it red when the transmit/receive RAM area set
 * up for an MSPI master channel would run past a given end offset. The constructor captures the
 * options and the input items behind them, draws the label once, then installs listeners. From
 * then on, every change to a watched option or input recomputes the text on the UI thread.
 * getRAMCautionInfo both picks the message and sets the shared hasError flag, which the refresh
 * then reads to choose the colour. Disposing the label calls disconnect, which removes the
 * listeners and drops every reference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/*
 * This class used to register event to refresh the Label(RAM Caution)
 */
public class LabelTextBdingToRAMCaution{
    
	protected Label label;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IOption optStartAddress;
	/**
	 * The three item fields are the options' selections, cast to IDynamicItem once in the
	 * constructor. The input listeners are attached to these same item objects, and the inputs are
	 * read from them.
	 */
	protected IDynamicItem itmStartAddress;	
	protected IOption optFrameLength;
	protected IDynamicItem itmFrameLength;
	protected IOption optFrameCount;
	protected IDynamicItem itmFramCount;
	protected IOption optTRMode;
	
    /**
     * The start address input is added to RAMEndAddreOffsetInit to place the area.
     * RAMEndAddreOffset is the largest end offset allowed: a result equal to it is not an error.
     */
    protected int RAMEndAddreOffsetInit; 
	protected int RAMEndAddreOffset; 
	
	/**
	 * Rewritten on every pass of getRAMCautionInfo and read right after it, so its value only
	 * reflects the most recent calculation.
	 */
	protected boolean hasError = false;
    
	/**
	 * Each listener is held in a field as a single instance, so unstallListeners removes the same
	 * objects that installListeners added.
	 */
	protected IOptionSelectionListener optionSelectionListener = e -> synRefreshLabelText(); 
	protected IItemInputListener itmIItemInputListener = e -> synRefreshLabelText(); 
	protected DisposeListener disposeListener = e -> disconnect();
	
	/**
	 * Description: 构造函数
	 * @param label
	 * @param optChannelMode
	 * @param optStageSize
	 * @param optStartAddress
	 * @param optFrameLength
	 * @param optFrameCount
	 * @param optTRMode
	 * @param RAMEndAddreOffsetInit
	 * @param RAMEndAddreOffset
	 */
	public LabelTextBdingToRAMCaution(Label label, IOption optChannelMode, IOption optStageSize, 
			IOption optStartAddress, IOption optFrameLength, IOption optFrameCount, 
			IOption optTRMode, int RAMEndAddreOffsetInit, int RAMEndAddreOffset) {
		
		// If any argument is null, the constructor returns with all fields null and no listeners
		// installed; disconnect then returns at once for such an object.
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
		this.RAMEndAddreOffsetInit = RAMEndAddreOffsetInit;
		this.RAMEndAddreOffset = RAMEndAddreOffset;
		
        // The label is drawn before the listeners go in, so it shows the current settings without
        // waiting for a change.
        synRefreshLabelText();
		
		// install listeners/////////////////////////////////////////////////////
		installListeners();
	}
            
    private void synRefreshLabelText(){

        // syncExec runs the update on the display's UI thread and blocks until it finishes, so
        // listener callbacks from any thread can refresh the label.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                // getRAMCautionInfo must run before setForeground, because it is the call that
                // sets hasError for this pass.
                label.setText(getRAMCautionInfo());
                label.setForeground(label.getDisplay()
                        .getSystemColor(hasError? SWT.COLOR_RED : 36));
            }
        });
    }
	
	/**
	 * 
	 * @return	the caution text for the current channel mode
	 */	
	protected String getRAMCautionInfo(){
		// In direct mode no RAM area is used, so there is never an error.
		if (optChannelMode.isActive("directmode")) {
		    hasError = false;
		    return Messages.MspiMasterLayout_RAMCautionNotUsed;
		}
		
		if (optChannelMode.isActive("buffermode")) {
		    String startAddreInput = itmStartAddress.getInput().trim();
		    // -1 is passed as the fallback value, and any input that comes back as -1 is treated
		    // as unusable below.
		    int startAddreValue = MSPIMasterUtility.convertToInt(startAddreInput, -1);
		    String frameLengthInput = itmFrameLength.getInput().trim();                     
		    int frameLengthValue = MSPIMasterUtility.convertToInt(frameLengthInput, -1);
		    String frameCountInput = itmFramCount.getInput().trim();
		    int frameCountValue = MSPIMasterUtility.convertToInt(frameCountInput, -1);
            
		    // Unusable input produces no caution error here; the normal info message is shown
		    // instead.
		    if(startAddreValue == -1 || frameLengthValue == -1 || frameCountValue == -1){
		        hasError = false;
		    }else{          
		        // Bits per frame are rounded up to whole bytes, then multiplied by the frame
		        // count. For example, 12 bits gives 1 + 1 = 2 bytes, and 3 frames give 6 bytes per
		        // side.
		        int oneSideRAMSize = (frameLengthValue / 8 + ((frameLengthValue%8) != 0 ? 1 : 0)) * frameCountValue;
		        // With "both", this adds 4 minus size%4 to the doubled size, e.g. 6 gives 12 + 4 -
		        // 2 = 14; a size that is a multiple of 4 gets no extra bytes. The -1 makes this the
		        // last byte's offset.
		        int endAddreActualOffset = RAMEndAddreOffsetInit + startAddreValue
		                + (optTRMode.isActive("both") ? (oneSideRAMSize * 2 + (4 - oneSideRAMSize%4) % 4) : oneSideRAMSize)
		                                            - 1;
		        // Worked example: init 0x100, start 8, one side 6 bytes, TR mode not "both": 0x100
		        // + 8 + 6 - 1 = 0x10D. That is an error only if RAMEndAddreOffset is below 0x10D.
		        hasError = (endAddreActualOffset > RAMEndAddreOffset); 
		    }
		    
		    return hasError? Messages.MspiMasterLayout_RAMCautionBufferError : Messages.MspiMasterLayout_RAMCautionInfo;
		} 
		
		if (optChannelMode.isActive("fifomode")) {
		    String startAddreInput = itmStartAddress.getInput().trim();
		    int startAddreValue = MSPIMasterUtility.convertToInt(startAddreInput, -1);
		    String frameLengthInput = itmFrameLength.getInput().trim();                     
		    int frameLengthValue = MSPIMasterUtility.convertToInt(frameLengthInput, -1); 
		    // In FIFO mode the stage count takes the place of the frame count.
		    int stageSizeValue = getStageSize();
            
            if(startAddreValue == -1 || frameLengthValue == -1 || stageSizeValue == -1){
                hasError = false;
            }else{           
                // For example, 16-bit frames with "size8" give 2 × 8 = 16 bytes per side. With
                // "both" this simply doubles to 32; this branch adds no padding to a multiple of
                // 4.
                int oneSideRAMSize = (frameLengthValue / 8 + ((frameLengthValue%8) != 0 ? 1 : 0)) * stageSizeValue; 
                int endAddreActualOffset = RAMEndAddreOffsetInit + startAddreValue
                        + (optTRMode.isActive("both") ? (oneSideRAMSize * 2) : oneSideRAMSize) 
                        - 1;
                hasError = (endAddreActualOffset > RAMEndAddreOffset);  
            }        
            return hasError? Messages.MspiMasterLayout_RAMCautionFIFOError : Messages.MspiMasterLayout_RAMCautionInfo;
		}

		// Any other channel mode falls through to the plain info message with no error.
		hasError = false;   
		return Messages.MspiMasterLayout_RAMCautionInfo;
	}
	
    /**
     * Maps the selected stage-size id to a count (8, 16 or 32). An unknown id, or a missing
     * option, gives -1, which the FIFO branch treats as unusable.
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
		// Channel mode, TR mode and stage size each change which formula applies or its result, so
		// a selection change on any of them triggers a refresh.
		optTRMode.addSelectionListener(optionSelectionListener);
		optChannelMode.addSelectionListener(optionSelectionListener);
		optStageSize.addSelectionListener(optionSelectionListener);

		itmStartAddress.addInputListener(itmIItemInputListener);
		itmFrameLength.addInputListener(itmIItemInputListener);
		itmFramCount.addInputListener(itmIItemInputListener);
		
		// Tying disconnect to the label's disposal removes the listeners together with the widget.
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
	 * After a successful run every guarded field is null, so later calls, including a second
	 * dispose event, return without doing anything.
	 */
	public void disconnect() {
	
		if (label == null || optChannelMode == null
		    || optStageSize == null || optStartAddress == null
		    || optFrameLength == null || optFrameCount == null 
		    || optTRMode == null) {
			return;
		}

		// The listeners are removed first because unstallListeners reads the fields that are
		// cleared next.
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
