/*
 * Keeps an SWT label showing the effective RAM start address of an MSPI slave channel, computed
 * from a start-address option, its input item and two offsets supplied by the caller. The
 * constructor reads the initial state, fills the label and registers listeners. Enable and input
 * changes re-run refreshLabelText, which computes the address, sets hasError and then colours the
 * label from it. Disposing the label calls disconnect, which removes all three listeners and drops
 * the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.MSPISlaveUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBingToActualRAMStartAddress
{
	
    protected Label label = null;
    protected String unitStr;
	protected IOption optStartAddress = null;
	protected IDynamicItem itmStartAddress = null;
	protected int RAMAddreOffsetInit;
	protected int RAMEndAddressOffset;
	
	public LabelTextBingToActualRAMStartAddress(Label label, IOption optStartAddress,
			int RAMAddreOffsetInit, int RAMEndAddressOffset)
	{
        if (label != null && optStartAddress != null){
            this.label = label;
            this.optStartAddress = optStartAddress;
            this.itmStartAddress = (IDynamicItem)optStartAddress.getSelection();
            // Level-0 channel of the option's allocatable, passed as the first argument to the
            // address message.
            this.unitStr = optStartAddress.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
            this.RAMAddreOffsetInit = RAMAddreOffsetInit;
            this.RAMEndAddressOffset = RAMEndAddressOffset;
            // The text is set before listeners are added, so the label is filled even if no event
            // ever fires.
            refreshLabelText();
            installListeners();
        }
	}

	protected boolean hasError = false;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * installListeners registers them.
     */
    protected IOptionEnableListener optionEnableListener = e -> refreshLabelText();
    protected IItemInputListener itemInputListener = e -> refreshLabelText();
    protected DisposeListener disposeListener = e -> disconnect();

	@SuppressWarnings("restriction")
	private void refreshLabelText()
	{
		// syncExec runs the update on the label's display thread and blocks the caller until it
		// finishes.
		label.getDisplay().syncExec(
				new Runnable()
				{
					@Override
					public void run()
					{
                        String s = calculateActualStartAddress();
						String channelLevel0Str0 = s.equals(Messages.MspiSlaveLayout_RAMNotUsed)
								? s
								: NLS.bind(Messages.MspiSlaveLayout_RAMAddressInfo, unitStr, s);
						String channelLevel0Str1 = NLS.bind(Messages.MspiSlaveLayout_RAMActualStartAddressInfo, channelLevel0Str0);
						label.setText(channelLevel0Str1);
						// hasError is read here, after calculateActualStartAddress has set it in
						// the same run; reordering these lines would colour the label from the
						// previous result.
						label.setForeground(label.getDisplay().getSystemColor(
								hasError ? SWT.COLOR_RED : 36));
					}
				});
	}
	
	/**
	 * Returns the not-used message when the option is disabled, the hex offset otherwise, or an
	 * empty string with hasError set when the input does not convert. For example, an initial
	 * offset of 0x100 and an input of 0x20 give 0x120, which is 4-aligned and is shown as "0x0120"
	 * with no error unless it exceeds RAMEndAddressOffset.
	 */
	protected String calculateActualStartAddress(){
		if (! optStartAddress.getEnabled()){
			hasError = false;
			return Messages.MspiSlaveLayout_RAMNotUsed;
		}
        String startAddreInput = itmStartAddress.getInput().trim();
        // -1 is the fallback handed to the converter, so an input that converts to -1 is handled
        // the same as one that cannot be converted.
        int startAddreValue = MSPISlaveUtility.convertToInt(startAddreInput, -1);
		if (startAddreValue != -1) {
			int startAddreActualOffset = RAMAddreOffsetInit + startAddreValue;
			// Error when past the RAM end or not 4-byte aligned
			hasError = startAddreActualOffset > RAMEndAddressOffset
					|| startAddreActualOffset % 4 != 0;
            // %04X pads to at least four upper-case hex digits; larger offsets print in full.
            return "0x" + String.format(Locale.ENGLISH, "%04X", startAddreActualOffset);
		}
		hasError = true;
		return "";
	}
	
	protected void installListeners(){
		optStartAddress.addEnableListener(optionEnableListener);
		itmStartAddress.addInputListener(itemInputListener);
        label.addDisposeListener(disposeListener);
	}
	
	protected void unstallListeners(){
		optStartAddress.removeEnableListener(optionEnableListener);
		itmStartAddress.removeInputListener(itemInputListener);
        label.removeDisposeListener(disposeListener);
	}

	/**
	 * The null checks make a second call do nothing, as well as a call on an instance whose
	 * constructor received a null argument.
	 */
	public void disconnect() {
        if (label != null && optStartAddress != null) {
            unstallListeners();
            label = null;
            optStartAddress = null;
            itmStartAddress = null;
        }
	}
	
}
