/*
 * Adapts the CAC settings panel to RX130. The constructor relabels the three priority labels and
 * sets cacmclk, cachclk, caclclk and iwdtClk. checkClkSrc runs the reference check and then the
 * target check. Each check reports an error when the clock item selected on its option is active
 * while the matching enable flag is false, then either shows that decoration with the selected
 * item's name or hides it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui.CACComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX130CACComposite extends CACComposite {

	/**
	 * Returns true only when the item is active and its clock is disabled; for example, an active
	 * "SubClk" with cacsclkEn false gives true, while cacsclkEn true gives false.
	 */
	private boolean isErrorVisible(IOption opt, boolean clkEnable, String itemID) {
		if (opt.isActive(itemID) && !clkEnable) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void checkClkSrc() {
		checkRefClkSrcStatus();
		checkTargetClkSrcStatus();

	}

	protected boolean isRefClkSrcError() {

		// Six clock items are checked against their enable flags; any single hit makes the result
		// true, and the || chains stop at the first hit.
		boolean visibleMSH = isErrorVisible(this.optRefClkSel, this.cacmclkEn, "MainClk")
				|| isErrorVisible(this.optRefClkSel, this.cacsclkEn, "SubClk")
				|| isErrorVisible(this.optRefClkSel, this.cachclkEn, "HOCOClk");

		boolean visibleLPI = isErrorVisible(this.optRefClkSel, this.caclclkEn, "LOCOClk")
				|| isErrorVisible(this.optRefClkSel, this.cacpclkEn, "PCLKB")
				|| isErrorVisible(this.optRefClkSel, this.cacilclkEn, "IWDTCLKClk");

		if (visibleMSH || visibleLPI) {
			return true;
		}
		return false;
	}

	protected boolean isTargetClkSrcError() {
		// Same six checks as isRefClkSrcError, applied to the target clock option instead.
		boolean visibleMSH = isErrorVisible(this.optTargetClkSel, this.cacmclkEn, "MainClk")
				|| isErrorVisible(this.optTargetClkSel, this.cacsclkEn, "SubClk")
				|| isErrorVisible(this.optTargetClkSel, this.cachclkEn, "HOCOClk");

		boolean visibleLPI = isErrorVisible(this.optTargetClkSel, this.caclclkEn, "LOCOClk")
				|| isErrorVisible(this.optTargetClkSel, this.cacpclkEn, "PCLKB")
				|| isErrorVisible(this.optTargetClkSel, this.cacilclkEn, "IWDTCLKClk");

		if (visibleMSH || visibleLPI) {
			return true;
		}
		return false;
	}

	@Override
	protected void checkRefClkSrcStatus() {
		boolean visible = isRefClkSrcError();
		if (visible) {
			// The "xxx" placeholder in the message is replaced by the name of the selected clock
			// item, so the option must have a selection here.
			this.refClkSrcErr.setDescriptionText(Messages.clkSrcErrTip.replace("xxx", optRefClkSel.getSelection().getName()));
			this.refClkSrcErr.show();
		} else {
			this.refClkSrcErr.hide();
		}
	}

	@Override
	protected void checkTargetClkSrcStatus() {
		boolean visible = isTargetClkSrcError();

		if (visible) {
			this.targetClkSrcErr.setDescriptionText(Messages.clkSrcErrTip.replace("xxx", optTargetClkSel.getSelection().getName()));
			this.targetClkSrcErr.show();
		} else {
			this.targetClkSrcErr.hide();
		}
	}

	public RX130CACComposite(Composite parent, int style) {
		super(parent, style);
		lblFERRFInterrupt.setText(Messages.lblPrioritytext);
		lblMENDFInterrupt.setText(Messages.lblPrioritytext);
		lblOVFFInterrupt.setText(Messages.lblPrioritytext);
		// These assignments replace the inherited values after the parent constructor has run.
		cacmclk = 16;
		cachclk = 32;
		caclclk = 4;
		iwdtClk = 0.015;
	}
}
