/*
 * Builds the template globals for the watchdog, including an "OFS0" option-byte value computed
 * from six option selections. getGlobal() collects the globals of every registered code object and
 * then appends the option-byte entry. The value starts again from 0xFFFD on each call, and each
 * option's selection ANDs in a mask, so bits can only be cleared. Selections that do not match a
 * known id leave the value unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

public class SAP5IWDTAllocatableCodeSource extends AllocatableCodeSource {
    /**
     * Working option-byte value; updateOptionByte() resets it on every getGlobal() call, and each
     * update method can only clear bits in it.
     */
    private int regIWDTOFS0Val = 0xFFFD;
    private IOption optClkDiv;
    private IOption optTimeoutCycle;
    private IOption optStartPos;
    private IOption optEndPos;
    private IOption optResetInterruptRequest;
    private IOption optSleepModeCountStop;
    /**
     * Scratch holder for the current selection id, overwritten by several update methods in turn.
     */
    String getIDSelect;

    public SAP5IWDTAllocatableCodeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        for (ICode code : this.codes) {
            globles.addAll(code.getGlobal());
        }
        // The option-byte entry is appended after every code's globals, so it comes last in the
        // returned collection.
        setOBWDTResg(globles);
        return globles;
    }

    protected void setOBWDTResg(Collection<Global> globles) {
        this.updateOptionByte();
        String namespace;
        String key = "";
        String value = "";

        namespace = "OFS0";
        key = "IWDT_NMIUNDF_OFS0";
        // Always printed as four uppercase hex digits; for example 0xA925 becomes "A925".
        value = String.format(Locale.ENGLISH, "%04X", regIWDTOFS0Val);
        globles.add(new Global(namespace, key, value));

    }

    /**
     * Update Option Byte
     */
    private void updateOptionByte() {
        // start again from the reset value so earlier selections do not stay masked in
        this.regIWDTOFS0Val = 0xFFFD;
        IAllocatableOptionSource optSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        this.optClkDiv = optSource.getOption("ClockDivision");
        this.optTimeoutCycle = optSource.getOption("TimeoutCycle");
        this.optStartPos = optSource.getOption("StartPosition");
        this.optEndPos = optSource.getOption("EndPosition");
        this.optResetInterruptRequest = optSource.getOption("ResetIntRequest");
        this.optSleepModeCountStop = optSource.getOption("CountStopControl");
        
        // Order does not change the result, because AND is order-independent. For example,
        // dividing by 16 gives 0xFF2D, a timeout of 512 gives 0xFF25, a start of 75 gives 0xFB25
        // and an end of 50 gives 0xF925. NmiRequest then gives 0xE925 and CountStopDisable gives
        // 0xA925.
        this.updateClkDivOpt();
        this.updateTimeoutCycleOpt();
        this.updateStartPosOpt();
        this.updateEndPosOpt();
        this.updateResetInterruptRequest();
        this.updateSleepModeCountStop();
    }

    /**
     * Update CLK Division option
     */
    private void updateClkDivOpt() {
        getIDSelect = this.optClkDiv.getSelection().getId();
        if ("1".equals(getIDSelect)) {
            // The clock division masks affect only bits 4 to 7; "128" uses 0xFFFF and so keeps the
            // reset value there.
            this.regIWDTOFS0Val &= 0xFF0F;
        } else if ("16".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFF2F;
        } else if ("32".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFF3F;
        } else if ("64".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFF4F;
        } else if ("128".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFF;
        } else if ("256".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFF5F;
        } 
    }

    /**
     * Update Timeout Cycle option
     */
    private void updateTimeoutCycleOpt() {
        getIDSelect = this.optTimeoutCycle.getSelection().getId();
        if ("128".equals(getIDSelect)) {
            // The timeout masks affect only bits 1 to 3 of the low digit; "2048" matches the reset
            // value.
            this.regIWDTOFS0Val &= 0xFFF1;
        } else if ("512".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFF5;
        } else if ("1024".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFF9;
        } else if ("2048".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFD;
        } 
    }

    /**
     * Update Start Position of window open option
     */
    private void updateStartPosOpt() {
        String startIDSelect = this.optStartPos.getSelection().getId();
        if ("100".equals(startIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFF;
        } else if ("75".equals(startIDSelect)) {
            this.regIWDTOFS0Val &= 0xFBFF;
        } else if ("50".equals(startIDSelect)) {
            this.regIWDTOFS0Val &= 0xF7FF;
        } else if ("25".equals(startIDSelect)) {
            this.regIWDTOFS0Val &= 0xF3FF;
        } 
    }

    /**
     * Update End Position of Window open option
     */
    private void updateEndPosOpt() {
        String endIDSelect = this.optEndPos.getSelection().getId();
        if ("75".equals(endIDSelect)) {
            this.regIWDTOFS0Val &= 0xFCFF;
        } else if ("50".equals(endIDSelect)) {
            this.regIWDTOFS0Val &= 0xFDFF;
        } else if ("25".equals(endIDSelect)) {
            this.regIWDTOFS0Val &= 0xFEFF;
        } else if ("0".equals(endIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFF;
        } 
    }

    /**
     * Update Reset Interrupt Request option
     */
    private void updateResetInterruptRequest() {
        getIDSelect = this.optResetInterruptRequest.getSelection().getId();
        if ("NmiRequest".equals(getIDSelect)) {
            // NmiRequest and IntRequest apply the same mask, so the option byte alone does not
            // tell them apart; the NMI-specific output comes from the body and header code
            // objects.
            this.regIWDTOFS0Val &= 0xEFFF;
        } else if ("IntRequest".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xEFFF;
        } else if ("ResetOuput".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFF;
        } 
    }

    /**
     * Update Sleep mode count stop control option
     */
    private void updateSleepModeCountStop() {
        getIDSelect = this.optSleepModeCountStop.getSelection().getId();
        if ("CountStopEnable".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xFFFF;
        } else if ("CountStopDisable".equals(getIDSelect)) {
            this.regIWDTOFS0Val &= 0xBFFF;
        } 
    }

}
