package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.RX64MSPIMode;

import org.eclipse.swt.widgets.Composite;

public class RX64MSPIModeComposite extends SPIModeComposite {

    public RX64MSPIModeComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void addChildCMD(String cmdNo) {
        // Commands added from the UI go through addChildRX64M, like loaded and relocated ones.
        RX64MSPIMode.addChildRX64M(getAllocatable(), cmdNo);
    }

    @Override
    protected void updateLayoutbyMode() {
        super.updateLayoutbyMode();
        // Runs on every layout update. SWT dispose returns at once on an already disposed widget,
        // so repeat calls do nothing.
        removeByteSwap();
    }

    /**
     * <p>
     * Description: remove combox setting item ByteSwap
     * </p>
     */
    protected void removeByteSwap() {
        lblSwap.dispose();
        rdoSwDis.dispose();
        rdoSwEn.dispose();
    }

    /**
     * <p>
     * Description: Overwrites super.loadOptSwapOption(),do not do anything;
     * RX64M do not support byteswap function.
     * </p>
     */
    protected void loadOptSwapOption() {
    }

    /**
     * Swap load, unload and listener hooks stay empty because Swap is masked and its widgets are
     * disposed.
     */
    protected void unLoadOptSwapOption() {

    }

    protected void iniSwapUIListener() {

    }

    protected void deiniSwapUIListener() {

    }

    protected void updateSwap() {
        // nothing to do, override for RX64M
    }

    /**
     * Parity updates are also suppressed for RX64M.
     */
    protected void updateParity() {
    }
}
