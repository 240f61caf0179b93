package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import java.util.Map;
import java.util.SortedMap;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;

/**
 *   This class is used to calculate AD convert time by DD, GROUPACTION and different periods of td
 */
public class CalculateADConverTimeRX64M {
    // The stable of signal input
    double tSPLn;

    /**
     * Get td value
     * @param cmbTrigger
     * @param cmbSFDvoltage
     * @param cmbGRPAction
     * @param pclkb
     * @param adclk
     * @return
     */
    protected double gettDValue(Combo cmbTrigger, Combo cmbSFDvoltage, Combo cmbGRPAction, double pclkb, double adclk) {
        // Self-diagnosis is checked first, so it wins over group priority when both combos are
        // enabled. The trigger text then picks the clock counts.
        double tD = 0;
        String trigger = cmbTrigger.getText();
       
        if (cmbSFDvoltage.getEnabled()) {
            // Self diagnosis
            tD = gettDSelf(trigger, pclkb, adclk);
        } else if (cmbGRPAction.getEnabled()) {
            // Scan group B
            tD = gettDgroupPriority(trigger, cmbGRPAction, pclkb, adclk);
        } else {
            // Other condition
            tD = gettDOthers(trigger, pclkb, adclk);
        }

        return tD;
    }

    /**
     * 
     * @param sampletimeInputs
     * @param adclk
     * @return tSPLSH
     */
    protected double gettSPLSHValue(SortedMap<String, InputSamletimeInfo> sampletimeInputs, double adclk) {
        // This is only counted when the DSH_Sampling entry exists and is enabled. Then tSPLSH =
        // (ADSSTR + 12) / ADCLK, e.g. ADSSTR 20 at ADCLK 60 gives 32 / 60 ≈ 0.533.
        double tSH = 0.0, tW = 0.0;
        // (ADSSTR + 12) / ADCLK
        if ((sampletimeInputs.get("DSH_Sampling") != null)
                && sampletimeInputs.get("DSH_Sampling").getActualTime().getEnabled()) {
            tSH = sampletimeInputs.get("DSH_Sampling").getAdsstr() / adclk;
            tW = 12 / adclk;
        }

        double tSPLH = tSH + tW;
        return tSPLH;
    }

    /**
     *  Calculate tDIS value. If disable DD mode, tDIS = 0
     * @param cmbDDperiod
     * @param adclk
     * @return tDIS
     */
    protected double gettDISValue(Combo cmbDDperiod, double adclk) {
        double tDIS = 0.0;
        if (cmbDDperiod.getEnabled()) {
            int index = cmbDDperiod.getSelectionIndex();
            // Selection index 0 means 2 ADCLK cycles, so index 1 at ADCLK 60 gives 3 / 60 = 0.05.
            tDIS = (index+2) / adclk;
        }
        return tDIS;
    }

    /**
     *    tDIAG = tSPL +  tSAM
     * @param sampletimeInputs
     * @param cmbSFDvoltage
     * @param cmbDataAccuary
     * @param adclk
     * @return tDIAG
     */
    protected double gettDIAGValue(SortedMap<String, InputSamletimeInfo> sampletimeInputs, Combo cmbSFDvoltage,
            Combo cmbDataAccuary, double adclk) {
        double tSPL = 0, tSAM = 0;

        if ((sampletimeInputs.get("ANx00_Sampling") != null) && cmbSFDvoltage.getEnabled()) {
            // Get stable of signal
            tSPL = sampletimeInputs.get("ANx00_Sampling").getAdsstr() /adclk;
            int index = cmbDataAccuary.getSelectionIndex();
            // Each data accuracy index step removes 2 cycles: index 0 is 15 cycles, 1 is 13, 2 is
            // 11.
            tSAM = (15 - 2 * index) / adclk;
        }

        double tDIAG = tSPL + tSAM;
        return tDIAG;
    }

    /**
     * Get conversion time - TCONV = [Conversion time of S12 AD module A/D channel X(TSCANm)]
     * Formula: TCONV = TSPLn + TSAm
     * @param angroup
     * @param cmbDataAccuary
     * @param sampletimeInputs
     * @param adclk
     * @return
     */
    protected double gettCONV(SortedMap<String, Button> angroup, Combo cmbDataAccuary, SortedMap<String, InputSamletimeInfo> sampletimeInputs, double adclk) {
        // tSPLn is a field that calculateEachANchan adds to, so it must be reset here, because the
        // same instance serves group A and then group B.
        tSPLn = 0.0;

        // Get conversion time for each control in the datagroup 
        int index = cmbDataAccuary.getSelectionIndex();
        double tSAM = (15 - 2 * index) / adclk;

        for (Map.Entry<String, InputSamletimeInfo> inputsampling : sampletimeInputs.entrySet()) {
            if (inputsampling.getValue().getActualTime().getEnabled() && !inputsampling.getKey().equals("DSH_Sampling")) {
                // This is an assignment, not an addition: the callee returns the running field
                // total, so after the loop tSPLn sums every enabled input except DSH_Sampling.
                tSPLn = calculateEachANchan(angroup, inputsampling, adclk);
            }
        }

        double tCONV = tSAM + tSPLn;

        return tCONV;
    }

    protected double gettED(double pclkb, double adclk) {
        // One PCLKB cycle plus 3 ADCLK cycles, e.g. 1/60 + 3/60 ≈ 0.0667 when both clocks are 60.
        double tED = 1.0 / pclkb + 3.0 / adclk;
        return tED;
    }

    // Calculate td value depending on the group priority action
    protected double gettDgroupPriority(String trigger, Combo cmbGRPAction, double pclkb, double adclk) {
        double tD;
        if (cmbGRPAction.getSelectionIndex() > 0) {
            tD = tDvaluewithGrppriority(trigger, pclkb, adclk);
        } else {
            tD = tDvaluewithoutGrppriority(trigger, pclkb, adclk);
        }
        return tD;
    }

    // Calculate td value group priority is enable
    protected double tDvaluewithGrppriority(String trigger, double pclkb, double adclk) {
        double tD = 0.0;
        // The ADTRG match is exact and is tested before the substring matches. A trigger matching
        // none of them leaves tD at 0.
        if (trigger.equals(Messages.itemADTRG)) {
            tD = 5.0 / pclkb + 6.0 / adclk;
        } else if (trigger.contains("MTU") || trigger.contains("GPT")) {
            tD = 4.0 / pclkb + 6.0 / adclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
            tD = 3.0 / pclkb + 6.0 / adclk;
        }
        return tD;
    }

    // Calculate td value group priority is disable
    protected double tDvaluewithoutGrppriority(String trigger, double pclkb, double adclk) {
        double tD = 0.0;
        if (trigger.equals(Messages.itemADTRG)) {
            tD = 4.0 / pclkb + 4.0 / adclk;
        } else if (trigger.contains("MTU") || trigger.contains("GPT")) {
            tD = 3.0 / pclkb + 4.0 / adclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
            tD = 2.0 / pclkb + 4.0 / adclk;
        }
        return tD;
    }

    // Calculate td value for self diagnosis
    protected double gettDSelf(String trigger, double pclkb, double adclk) {
        double tD;
        if (trigger.contains("MTU") || trigger.contains("GPT")) {
            tD = 3.0 / pclkb + 6.0 / adclk + 2.0 / adclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
            tD = 2.0 / pclkb + 6.0 / adclk + 2.0 / adclk;
        } else {
            // Every trigger outside MTU, GPT, TMR, TPU and ELC, including ADTRG, gets only the 2
            // self-diagnosis ADCLK cycles.
            tD = 2.0 / adclk;
        }
        return tD;
    }

    // Calculate td value with other conditions
    protected double gettDOthers(String trigger, double pclkb, double adclk) {
        double tD;
        if (trigger.contains("MTU") || trigger.contains("GPT")) {
            tD = 3.0 / pclkb + 4.0 / adclk;
        } else if (trigger.contains("TMR") || trigger.contains("TPU") || trigger.contains("ELC")) {
            tD = 2.0 / pclkb + 4.0 / adclk;
        } else {
            tD = 0.0;
        }
        return tD;
    }
    
    protected  double calculateEachANchan(SortedMap<String, Button> angroup,
            Map.Entry<String, InputSamletimeInfo> inputsampling, double adclk) {
        // Adds ADSSTR / ADCLK once per channel of this input that is selected in angroup. Channels
        // absent from angroup are skipped.
        for (String anchan : inputsampling.getValue().getChannels()) {
            int regvalue = inputsampling.getValue().getAdsstr();
            if ((angroup.get(anchan) != null) && angroup.get(anchan).getSelection()) {
                tSPLn += regvalue / adclk;
            }
        }

        return tSPLn;
    }
}
