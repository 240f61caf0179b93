package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.CACComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX64MCACComposite extends CACComposite {
	public RX64MCACComposite(Composite parent, int style) {
		super(parent, style);
		// Only the flag name inside the shared message text is swapped. For example, a label
		// containing FERRF becomes one containing FERRI, and the rest of the text is kept.
		chkFERRFInterrupt.setText(Messages.btnCheckButtontext.replace("FERRF","FERRI"));
		chkMENDFInterrupt.setText(Messages.btnEnableMeasurementEndtext.replace("MENDF","MENDI"));
		chkOVFFInterrupt.setText(Messages.btnEnableOverflowInterrupttext.replace("OVFF","OVFI"));
	}
	@Override
    protected void checkClkSrc(){
    	checkRefClkSrcStatus();
    	checkTargetClkSrcStatus();
    }
	@Override
    protected void checkRefClkSrcStatus(){
    	boolean visible = isRefClkSrcErr();
        if(visible){
        	// The tip's xxx placeholder is replaced by the name of the current selection, so the
        	// message names the clock the user picked.
        	refClkSrcErr.setDescriptionText(Messages.clkSrcErrTip.replace(
        			"xxx",optRefClkSel.getSelection().getName()));
        	refClkSrcErr.show();
        } else {
        	refClkSrcErr.hide();
        }
    }
    protected boolean isRefClkSrcErr(){
    	// Six clock items are checked against their enable flags, and one active item with a false
    	// flag is enough. For example, SubClk active with cacsclkEn false gives true.
    	boolean visibleMSH = isErrorVisible(optRefClkSel, cacmclkEn, "MainClk")
    		|| isErrorVisible(optRefClkSel, cacsclkEn, "SubClk")
    		|| isErrorVisible(optRefClkSel, cachclkEn, "HOCOClk");
    	boolean visibleLPI = isErrorVisible(optRefClkSel, caclclkEn, "LOCOClk")
    			|| isErrorVisible(optRefClkSel, cacpclkEn, "PCLKB")
    			|| isErrorVisible(optRefClkSel, cacilclkEn, "IWDTCLKClk");
    	if(visibleMSH || visibleLPI){
        	return true;
        }
   
    	return false;
    }
    @Override
    protected void checkTargetClkSrcStatus() {
        boolean visible = isTargetClkSrcErr();
        if (visible) {
        	targetClkSrcErr.setDescriptionText(Messages.clkSrcErrTip.replace(
        			"xxx", optTargetClkSel.getSelection().getName()));
            targetClkSrcErr.show();
        } else {
        	targetClkSrcErr.hide();
        }
    }
    
    protected boolean isTargetClkSrcErr() {
    	boolean visibleMSH = isErrorVisible(optTargetClkSel, cacmclkEn, "MainClk")
    		|| isErrorVisible(optTargetClkSel, cacsclkEn, "SubClk")
    		|| isErrorVisible(optTargetClkSel, cachclkEn, "HOCOClk");
    	boolean visibleLPI = isErrorVisible(optTargetClkSel, caclclkEn, "LOCOClk")
    			|| isErrorVisible(optTargetClkSel, cacpclkEn, "PCLKB")
    			|| isErrorVisible(optTargetClkSel, cacilclkEn, "IWDTCLKClk");
    	if(visibleMSH || visibleLPI){
        	return true;
        }
   
    	return false;
    }

    /**
     * True only when option reports itemID active and clkEnable is false, so an enabled clock
     * never raises the error.
     */
    private boolean isErrorVisible(IOption option, boolean clkEnable, String itemID) {
        if (option.isActive(itemID) && !clkEnable) {
            return true;
        }
        return false;
    }
}
