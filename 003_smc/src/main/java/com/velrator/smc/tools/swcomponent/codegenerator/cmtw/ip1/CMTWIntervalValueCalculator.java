/*
 * Extends the CMT interval calculation with a selectable counter width, taking the maximum count
 * from the CounterSize option and otherwise repeating the parent's range computation. CounterSize
 * is registered as an extra recalculation trigger, so changing the width refreshes the range. The
 * inherited register and actual-value calculations reuse the dividerValue and unitScale set here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * CMTW的OC事件的期望设定值计算。
 */
public class CMTWIntervalValueCalculator extends CMTIntervalValueCalculator {

    /** 指向可变选项CounterSize */
    protected IOption optCounterSize;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // Looked up among the same peer options as the parent's fields, after the parent has
        // registered its own triggers.
        optCounterSize = optionSource.getOption("CounterSize");
        registerCalculateTrigger(optCounterSize);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateIntervalRange(IOption option) {
        double interMax;
        DecimalFormat df;

        // Any selection other than 16Bits is treated as a 32-bit counter, giving a Count range of
        // 1 to 4294967296.
        if (optCounterSize.getSelection().getId().equals("16Bits")) {
            interMax = 65535.0;
        } else {
            interMax = 4294967295.0;
        }

        // 从PCLK硬件对象读取PCLK值
        double pclkValue = (Double) countClock.getValue();
        // 除以1000换算单位
        pclkValue = pclkValue / 1000.0;

        updateDividerValue();
        String optID = option.getSelection().getId();
        switch (optID) {
        case "ns":
            unitScale = 1E09;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            // With a 32-bit counter the maximum grows to 4294967296 steps. At pclk 32, divider 8
            // and unit us, each step is 250, so the maximum is 1073741824000.
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        case "us":
            unitScale = 1E06;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        case "ms":
            unitScale = 1000.0;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        case "Count":
            intervalMin = 1;
            intervalMax = (interMax + 1);
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        default:
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        }

        // 保留指定小数位数，最小值向上取整，最大值向下截断
        try {
            // Same rounding as the parent: the minimum is rounded up and the maximum down, to the
            // unit's fraction digits.
            df.setRoundingMode(RoundingMode.CEILING);
            intervalMin = Double.valueOf(df.format(intervalMin));
            df.setRoundingMode(RoundingMode.DOWN);
            intervalMax = Double.valueOf(df.format(intervalMax));
        } catch (NumberFormatException e) {
            e.fillInStackTrace();
        }
    }

}
