package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Label;

/**
 * Keeps a label showing the computed RAM end address for the channel, prefixed with the unit
 * string. The label turns the error color when the start is misaligned or the end overflows.
 * Unlike the caution label, unusable input counts as an error here.
 */
public class LabelTextBingToActualRAMEndAddress {
    // Current binding label
    protected Label label;

    protected String unitStr;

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
    protected int RAMAddreOffsetInit;

    protected int RAMEndAddreOffset;

    protected boolean hasError = false;

    /**
     * Listeners are held in fields so that unstallListeners removes the same instances it added.
     */
    protected IOptionSelectionListener optionSelectionListener = (e) -> {
        synRefreshLabelText();
    };

    protected IItemInputListener itmIItemInputListener = (e) -> {
        synRefreshLabelText();
    };

    /**
     * Disposing the label detaches every listener, so no later change touches the disposed widget.
     */
    protected DisposeListener disposeListener = (e) -> {
        disconnect();
    };

    /**
     * If any argument is null, nothing is bound, refreshed or listened to, and disconnect's
     * matching guard does nothing.
     */
    public LabelTextBingToActualRAMEndAddress(Label label, IOption optChannelMode, IOption optStageSize, IOption optStartAddress,
            IOption optFrameLength, IOption optFrameCount, IOption optTRMode, int RAMAddreOffsetInit, int RAMEndAddreOffset) {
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
        // unitStr is the Level0 channel of the start address option's Allocatable adapter. It
        // fills the first placeholder of RAMAddressInfo.
        this.unitStr = optStartAddress.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        // Init RAMAddreOffset and RAM end address offset
        this.RAMAddreOffsetInit = RAMAddreOffsetInit;
        this.RAMEndAddreOffset = RAMEndAddreOffset;
        // init end address text
        synRefreshLabelText();
        // init listeners
        installListeners();
    }

    private void synRefreshLabelText() {
        this.label.getDisplay().syncExec(new Runnable() {
            public void run() {
                // Calculate actual end address
                String actualRAMEndAddress = calculateActualEndAddress();
                // Only the direct mode "not used" text is shown bare. Every other result,
                // including the empty string for unusable input, is wrapped with the unit string.
                final String actualRAMStartAddreInfo = actualRAMEndAddress.equals(Messages.MspiSlaveLayout_RAMNotUsed)//
                        ? actualRAMEndAddress//
                        : NLS.bind(Messages.MspiSlaveLayout_RAMAddressInfo, unitStr, actualRAMEndAddress);
                label.setText(NLS.bind(Messages.MspiSlaveLayout_RAMActualEndAddressInfo, actualRAMStartAddreInfo));
                // calculateActualEndAddress has already set hasError, which picks the color here.
                Color color = label.getDisplay().getSystemColor(hasError ? 3 : 36);
                LabelTextBingToActualRAMEndAddress.this.label.setForeground(color);
            }
        });
    }

    protected String calculateActualEndAddress() {

        // If channel mode is Direct mode, RAM inof is not applicable.
        if (this.optChannelMode.isActive("directmode")) {
            hasError = false;
            return Messages.MspiSlaveLayout_RAMNotUsed;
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
            // Has error when start address/Frame length/Frame count is invalid
            if (sizeStartAddre == -1 || frameLength == -1
                    || frameCount == -1) {
                // Unusable input gives an empty address in the error color rather than a caution
                // text.
                hasError = true;
                return "";
            }
            // Get one sided transmission/reception buffer SIZE
            int oneSideRAMSize = (frameLength / 8 + (frameLength % 8 == 0 ? 0 : 1)) * frameCount;
            // Get actual end address offset
            int endAddreActualOffset = this.RAMAddreOffsetInit + sizeStartAddre//
                    + (this.optTRMode.isActive("both")//
                    ? oneSideRAMSize * 2 + (4 - oneSideRAMSize % 4) % 4/* Skip an address to ensure word alignment. */ //
                    : oneSideRAMSize//
                    )
                    - 1/* End address = Base address + size - 1 */;
            // Judge whether end address legal
            hasError = /* The RAM start address must be long-word aligned */sizeStartAddre % 4 != 0//
                    || endAddreActualOffset > this.RAMEndAddreOffset;

            // The start is also checked for 4-byte alignment, so STA 18 is an error even if the
            // end fits. Example: init 0, STA 16, FL 12, FC 3 and "both" give an end of 29, shown
            // as 0x001D because %04X pads to four hex digits.
            return "0x" + String.format(Locale.ENGLISH, "%04X", endAddreActualOffset);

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
            // Has error when start address/Frame length/stage size is invalid
            if (sizeStartAddre == -1 //
                    || frameLength == -1//
                    || stageSizeInit == -1) {
                hasError = true;
                return "";
            }
            // Get one sided transmission/reception buffer SIZE
            int oneSideRAMSize = (frameLength / 8 + (frameLength % 8 == 0 ? 0 : 1)) * stageSizeInit;
            // Get actual end address offset
            int endAddreActualOffset = this.RAMAddreOffsetInit + sizeStartAddre//
                    + (this.optTRMode.isActive("both")//
                    ? oneSideRAMSize * 2 //
                    : oneSideRAMSize//
                    )
                    - 1/* End address = Base address + size - 1 */;
            // Judge whether end address legal
            hasError = /* The RAM start address must be long-word aligned */sizeStartAddre % 4 != 0//
                    || endAddreActualOffset > this.RAMEndAddreOffset;

            // FIFO example: init 0, STA 16, FL 16 and size8 give 16 bytes per side. With "both"
            // the end is 16 + 32 - 1 = 47, shown as 0x002F.
            return "0x" + String.format(Locale.ENGLISH, "%04X", endAddreActualOffset);
        } else {
            // An unknown channel mode is an error with an empty address, unlike the caution label,
            // which shows plain info.
            hasError = true;
            return "";
        }
    }

    /**
     * A missing option or any id other than size8, size16 or size32 gives -1, which callers treat
     * as unusable.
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
     * After the first call label is null, so later calls return at once. The two offsets and
     * unitStr are kept.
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
