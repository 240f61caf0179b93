package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Label;

/**
 * Keeps a label's text and color in step with a channel's RAM settings, and shows a caution when
 * the computed buffer end passes RAMEndAddreOffset. Input that cannot be used never raises the
 * error here.
 */
public class LabelTextBdingToRAMCaution {
    // Current binding label
    protected Label label;
    // Channel mode option (direct, buffer or FIFO mode)
    protected IOption optChannelMode;
    // Stage size option, used for calculate actual end address
    protected IOption optStageSize;
    // start Address Input
    protected IOption optStartAddress;
    protected IDynamicItem itmStartAddress;
    // Frame Length Input
    protected IOption optFrameLength;
    protected IDynamicItem itmFrameLength;
    // Frame count Input
    protected IOption optFrameCount;
    protected IDynamicItem itmFramCount;
    // Transmission / Reception mode option, used for calculate actual end address
    protected IOption optTRMode;
    // Preset RAM Address Offset
    protected int RAMEndAddreOffsetInit;

    protected int RAMEndAddreOffset;

    protected boolean hasError = false;

    /**
     * Listeners are held in fields so that unstallListeners removes the same instances it added. A
     * fresh lambda would not match.
     */
    protected IOptionSelectionListener optionSelectionListener = (e) -> {
        synRefreshLabelText();
    };

    protected IItemInputListener itmIItemInputListener = (e) -> {
        synRefreshLabelText();
    };

    /**
     * Disposing the label detaches every listener, so no later option or input change touches the
     * disposed widget.
     */
    protected DisposeListener disposeListener = (e) -> {
        disconnect();
    };

    public LabelTextBdingToRAMCaution(Label label, IOption optChannelMode, IOption optStageSize, IOption optStartAddress,
            IOption optFrameLength, IOption optFrameCount, IOption optTRMode, int RAMEndAddreOffsetInit, int RAMEndAddreOffset) {
        // If any argument is null, the object stays unbound: no fields are set, nothing is
        // refreshed and no listeners are added. The matching guard in disconnect then does
        // nothing.
        if (label == null || optChannelMode == null || optStageSize == null || optStartAddress == null || optFrameLength == null
                || optFrameCount == null || optTRMode == null) {
            return;
        }
        this.label = label;
        this.optChannelMode = optChannelMode;
        // Init stage size
        this.optStageSize = optStageSize;
        // Init STA
        this.optStartAddress = optStartAddress;
        // Items are taken once, from the options' current selections. Input listeners stay on
        // these instances.
        this.itmStartAddress = (IDynamicItem) optStartAddress.getSelection();
        // Init FL
        this.optFrameLength = optFrameLength;
        this.itmFrameLength = (IDynamicItem) optFrameLength.getSelection();
        // Init FC
        this.optFrameCount = optFrameCount;
        this.itmFramCount = (IDynamicItem) optFrameCount.getSelection();
        // Init TR Mode
        this.optTRMode = optTRMode;
        // Init two RAM Address Offset
        this.RAMEndAddreOffsetInit = RAMEndAddreOffsetInit;
        this.RAMEndAddreOffset = RAMEndAddreOffset;
        // init caution text
        synRefreshLabelText();
        // init listeners
        installListeners();
    }

    private void synRefreshLabelText() {
        // syncExec blocks the caller until the UI thread has updated the label, so a listener
        // returns only after the new text is set.
        this.label.getDisplay().syncExec(new Runnable() {
            public void run() {
                label.setText(getRAMCautionInfo());
                // getRAMCautionInfo runs on the line above because it sets hasError, which picks
                // the color here.
                Color color = label.getDisplay().getSystemColor(hasError ? 3 : 36);
                LabelTextBdingToRAMCaution.this.label.setForeground(color);
            }
        });
    }

    protected String getRAMCautionInfo() {

        // If channel mode is Direct mode, RAM inof is not applicable.
        if (this.optChannelMode.isActive("directmode")) {
            hasError = false;
            return Messages.MspiSlaveLayout_RAMCautionNotUsed;
        }
        // Caculate Buffer mode RAM capacity
        else if (this.optChannelMode.isActive("buffermode")) {

            // Current STA value calculation based on user input
            String sizeStartAddreStr = itmStartAddress.getInput().trim();
            // -1 is the fallback given to convertToInt and is checked below, so an input that
            // itself converts to -1 also counts as unusable.
            int sizeStartAddre = MSPISlaveUtility.convertToInt(sizeStartAddreStr, -1);
            // Current FL value calculation based on user input
            String frameLengthStr = itmFrameLength.getInput().trim();
            int frameLength = MSPISlaveUtility.convertToInt(frameLengthStr, -1);
            // Current FC value calculation based on user input
            String frameCountStr = itmFramCount.getInput().trim();
            int frameCount = MSPISlaveUtility.convertToInt(frameCountStr, -1);
            // No caution error when start address/Frame length/Frame count is invalid
            if (sizeStartAddre == -1 || frameLength == -1
                    || frameCount == -1) {
                hasError = false;
                return Messages.MspiSlaveLayout_RAMCautionInfo;
            }

            // Get one sided transmission/reception buffer SIZE
            int oneSideRAMSize = (frameLength / 8 + (frameLength % 8 == 0 ? 0 : 1)) * frameCount;
            // Get actual end address offset
            int endAddreActualOffset = this.RAMEndAddreOffsetInit + sizeStartAddre//
                    + (this.optTRMode.isActive("both")//
                    ? oneSideRAMSize * 2 + (4 - oneSideRAMSize % 4) % 4/* Skip an address to ensure word alignment. */ //
                    : oneSideRAMSize//
                    )
                    - 1/* End address = Base address + size - 1 */;
            // Judge whether end address legal
            hasError = endAddreActualOffset > this.RAMEndAddreOffset;
            return hasError
                    ? Messages.MspiSlaveLayout_RAMCautionBufferError
                            : Messages.MspiSlaveLayout_RAMCautionInfo;
        } // Caculate FIFO mode RAM capacity
        else if (this.optChannelMode.isActive("fifomode")) {

            // Current STA value calculation based on user input
            String sizeStartAddreStr = itmStartAddress.getInput().trim();
            int sizeStartAddre = MSPISlaveUtility.convertToInt(sizeStartAddreStr, -1);
            // Current FL value calculation based on user input
            String frameLengthStr = itmFrameLength.getInput().trim();
            int frameLength = MSPISlaveUtility.convertToInt(frameLengthStr, -1);
            // Current stage size based on user input
            int stageSizeInit = getStageSize();
            // No caution error when start address/Frame length/stage size is invalid
            if (sizeStartAddre == -1 //
                    || frameLength == -1//
                    || stageSizeInit == -1) {
                hasError = false;
                return Messages.MspiSlaveLayout_RAMCautionInfo;
            }
            // Get one sided transmission/reception buffer SIZE
            int oneSideRAMSize = (frameLength / 8 + (frameLength % 8 == 0 ? 0 : 1)) * stageSizeInit;
            // Get actual end address offset
            int endAddreActualOffset = this.RAMEndAddreOffsetInit + sizeStartAddre//
                    + (this.optTRMode.isActive("both")//
                    ? oneSideRAMSize * 2 //
                    : oneSideRAMSize//
                    )
                    - 1/* End address = Base address + size - 1 */;
            // Judge whether end address legal
            hasError = endAddreActualOffset > this.RAMEndAddreOffset;

            return hasError
                    ? Messages.MspiSlaveLayout_RAMCautionFIFOError
                            : Messages.MspiSlaveLayout_RAMCautionInfo;
        } else {
            // A channel mode other than the three known ones shows the plain info text with no
            // error.
            hasError = false;
            return Messages.MspiSlaveLayout_RAMCautionInfo;
        }
    }

    /**
     * Maps the stage size option id to a stage count. A missing option or any id other than size8,
     * size16 or size32 gives -1, which callers treat as unusable.
     */
    private int getStageSize() {
        if (this.optStageSize == null) {
            return -1;
        }
        int stageSizeInit;
        switch (optStageSize.getSelection().getId()) {
        case "size8":
            stageSizeInit = 8;
            break;
        case "size16":
            stageSizeInit = 16;
            break;
        case "size32":
            stageSizeInit = 32;
            break;
        default:
            stageSizeInit = -1;
            break;
        }
        return stageSizeInit;
    }

    /**
     * Must run after all fields are set, since every option, item and the label are dereferenced
     * here.
     */
    protected void installListeners() {

        this.optTRMode.addSelectionListener(this.optionSelectionListener);
        this.optChannelMode.addSelectionListener(this.optionSelectionListener);
        this.optStageSize.addSelectionListener(this.optionSelectionListener);

        this.itmStartAddress.addInputListener(this.itmIItemInputListener);
        this.itmFrameLength.addInputListener(this.itmIItemInputListener);
        this.itmFramCount.addInputListener(this.itmIItemInputListener);

        this.label.addDisposeListener(disposeListener);
    }

    protected void unstallListeners() {

        this.optTRMode.removeSelectionListener(this.optionSelectionListener);
        this.optChannelMode.removeSelectionListener(this.optionSelectionListener);
        this.optStageSize.removeSelectionListener(this.optionSelectionListener);

        this.itmStartAddress.removeInputListener(this.itmIItemInputListener);
        this.itmFrameLength.removeInputListener(this.itmIItemInputListener);
        this.itmFramCount.removeInputListener(this.itmIItemInputListener);

        this.label.removeDisposeListener(disposeListener);
    }

    /**
     * After the first call label is null, so later calls, including the one from the dispose
     * listener, return at once. The two offsets are kept.
     */
    public void disconnect() {
        if (label == null || optChannelMode == null || optStageSize == null || optStartAddress == null || optFrameLength == null
                || optFrameCount == null || optTRMode == null) {
            return;
        }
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
