/*
 * Shows the start RAM offset of an MSPI master channel on an SWT label, prefixed with the unit
 * name, and colours it red when the offset is misaligned or past the end limit. The constructor
 * reads the start-address option's selected item and unit name, draws the label, then listens for
 * the option being enabled or disabled and for edits to the item's input.
 * calculateActualStartAddress sets hasError as it builds the text, and the refresh reads that flag
 * for the colour. The label's dispose event calls disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/*
 * This class used to register event to refresh the Label(Actual RAM Start Address)
 */
public class LabelTextBingToActualRAMStartAddress{
    
	protected Label lblActualRAMStartAddress;
	protected String unitStr;
	protected IOption optStartAddress;
	protected IDynamicItem itmStartAddress;
	/**
	 * RAMStartAddressOffsetInit is added to the start input to form the shown offset.
	 * RAMEndAddressOffset is the highest offset that offset may reach.
	 */
	protected int RAMStartAddressOffsetInit;
	protected int RAMEndAddressOffset;
	
	protected boolean hasError = false;
    
    /**
     * The option's enabled state, not its selection, is watched, because that state decides
     * whether the label reads "not used".
     */
    protected IOptionEnableListener optionEnableListener = e -> refreshLabelText ();
	protected IItemInputListener itemInputListener= e -> refreshLabelText ();
	protected DisposeListener disposeListener = e -> disconnect();
	
	/**
	 * @param lblActualRAMStartAddress
	 *			  the Label(Actual RAM Start Address) to be registered
	 * @param optStartAddress
	 *			  the IOption of the buffer start address	
	 */
	public LabelTextBingToActualRAMStartAddress(Label lblActualRAMStartAddress, IOption optStartAddress, 
	        int RAMStartAddressOffsetInit, int RAMEndAddressOffset) {
		
		// With a null argument nothing is stored or installed, and disconnect later returns
		// immediately.
		if (lblActualRAMStartAddress == null || optStartAddress == null) {
			return;
		}

		this.lblActualRAMStartAddress = lblActualRAMStartAddress;
		this.optStartAddress = optStartAddress;
		this.itmStartAddress = (IDynamicItem) optStartAddress.getSelection();
		this.unitStr = optStartAddress.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		this.RAMStartAddressOffsetInit = RAMStartAddressOffsetInit;
		this.RAMEndAddressOffset = RAMEndAddressOffset;
		
		// Refresh label text
	    refreshLabelText();
        
		// install listeners/////////////////////////////////////////////////////
		installListeners();
	}
	
    private void refreshLabelText(){

        // syncExec runs the update on the UI thread and blocks until it is done, so callbacks from
        // other threads can refresh the label.
        lblActualRAMStartAddress.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				String actualRAMStartAddress = calculateActualStartAddress();
				String actualRAMStartAddreInfo = 
						actualRAMStartAddress.equals(Messages.MspiMasterLayout_RAMNotUsed) ?
								actualRAMStartAddress :
						            NLS.bind(Messages.MspiMasterLayout_RAMAddressInfo, unitStr, 
								actualRAMStartAddress);
				
				// The text is built first because calculateActualStartAddress sets hasError, which
				// the next line uses.
				lblActualRAMStartAddress.setText(
						NLS.bind(Messages.MspiMasterLayout_RAMActualStartAddressInfo, actualRAMStartAddreInfo));
                lblActualRAMStartAddress.setForeground(lblActualRAMStartAddress.getDisplay()
                        .getSystemColor(hasError? SWT.COLOR_RED : 36));
				
			}

		});
    }
	
	/**
	 * 
	 * @return	the actual RAM start address as hex text, or an empty or "not used" text
	 */
	protected String calculateActualStartAddress(){
		
		// A disabled start-address option means the area is not used, so there is no error.
		if (!optStartAddress.getEnabled()) {
			hasError = false;
			return Messages.MspiMasterLayout_RAMNotUsed;
		}		

		String startAddreInput = itmStartAddress.getInput().trim();                        
		int startAddreValue = MSPIMasterUtility.convertToInt(startAddreInput, -1);          // 获取起始位置
		
        // A -1 result, the fallback passed to convertToInt, is treated as unusable. The empty text
        // is still wrapped with the unit name by the refresh.
        if (startAddreValue == -1) {
            hasError = true;
            return "";
        }

		// Here alignment is checked on the full offset. For example, init 0x200 plus start 6 gives
		// 0x206, and 0x206 % 4 = 2, so it is an error.
		int startAddreActualOffset = RAMStartAddressOffsetInit + startAddreValue;
		hasError = (startAddreActualOffset > RAMEndAddressOffset  
		            || ((startAddreActualOffset) % 4) != 0); // 起始地址必须4的倍数，且不能超出结束地址
				
		// The address is formatted with at least four upper-case hex digits: 0x206 is shown as
		// "0x0206".
		return "0x" + String.format(Locale.ENGLISH, "%04X", startAddreActualOffset);  
	}
	
	// 安装listener/////////////////////////////////////////////////////////////////////////////
	protected void installListeners() {
		
		optStartAddress.addEnableListener(optionEnableListener);
		itmStartAddress.addInputListener(itemInputListener);
		lblActualRAMStartAddress.addDisposeListener(disposeListener);		
	}		
	
	// remove listener//////////////////////////////////////////////////////////////////////////
	protected void unstallListeners(){
		
		optStartAddress.removeEnableListener(optionEnableListener);
		itmStartAddress.removeInputListener(itemInputListener);
		lblActualRAMStartAddress.removeDisposeListener(disposeListener);
	}

	/**
	 * Once the fields are cleared, the guard makes any further call, such as a later dispose
	 * event, a no-op.
	 */
	public void disconnect() {
	
		if (lblActualRAMStartAddress == null || optStartAddress == null) {
			return;
		}

		unstallListeners();

		lblActualRAMStartAddress = null;
		optStartAddress = null;
		itmStartAddress = null;
	}

}
