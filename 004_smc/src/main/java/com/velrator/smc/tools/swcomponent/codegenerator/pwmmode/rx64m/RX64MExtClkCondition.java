/*
 * Decides whether external-clock noise settings apply. The condition holds only when the inherited
 * base condition holds and the count-clock option selects one of ExtA to ExtD whose matching noise
 * option exists on this channel and is active with "Enable". attachTo must run before
 * getEffective, because it stores the allocatable, reads the channel and looks up the options. It
 * adds an in-use listener to the allocatable and selection listeners to the count clock and to
 * each noise option it finds. Parent conditions are ignored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

/**
 * RX64M 细化外部时钟的控制条件
 *
 */
public class RX64MExtClkCondition extends AbstractPWMCondition {

    protected IOption optClk;
    protected IOption optExtA;
    protected IOption optExtB;
    protected IOption optExtC;
    protected IOption optExtD;

    protected String chanNo;

    private IAllocatableOptionSource optionSource;

    /**
     * Lists the channel numbers on which each noise option exists. For channel "2", only A, B and
     * C are attached and optExtD stays null.
     */
    protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();

    public RX64MExtClkCondition() {
        extNoiseChans.put("ExtNoiseA", new String[] {"0", "1", "2", "3", "4"});
        extNoiseChans.put("ExtNoiseB", new String[] {"0", "1", "2", "3", "4"});
        extNoiseChans.put("ExtNoiseC", new String[] {"0", "2"});
        extNoiseChans.put("ExtNoiseD", new String[] {"0"});
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());

        optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

        optClk = optionSource.getOption("CntClk");
        optClk.addSelectionListener(new CondOptionSelection());

        // Read before attachExtOption, which matches each list against chanNo.
        chanNo = this.allocatable.getChannel(ChannelLevel.Level0);

        optExtA = attachExtOption("ExtNoiseA");
        optExtB = attachExtOption("ExtNoiseB");
        optExtC = attachExtOption("ExtNoiseC");
        optExtD = attachExtOption("ExtNoiseD");
    }

    protected IOption attachExtOption(String optId) {
        // Returns the option only when chanNo appears in the list. Otherwise it returns null,
        // which getExtEnabled treats as disabled.
        for (String chan: extNoiseChans.get(optId)) {
            if (!chan.equals(chanNo)) {
                continue;
            }

            IOption optExt = optionSource.getOption(optId);
            optExt.addSelectionListener(new CondOptionSelection());
            return optExt;
        }
        return null;
    }

    @Override
    public boolean getEffective() {
        if (!super.getEffective()) {
            return false;
        }

        // 只要有1个（A~D）细化外部时钟的使能，说明该条件就有效，否则无效
        if (!getExtEnabled(optExtA, "ExtA")
            && !getExtEnabled(optExtB, "ExtB")
            && !getExtEnabled(optExtC, "ExtC")
            && !getExtEnabled(optExtD, "ExtD")) {
            return false;
        }

        return true;
    }

    protected boolean getExtEnabled(IOption optExt, String clkExt) {
        if (optExt == null) {
            return false;
        }

        // For example, CntClk set to "ExtC" with ExtNoiseC set to "Enable" gives true; the clock
        // choice alone is not enough.
        if (optClk.isActive(clkExt) && optExt.isActive("Enable")) {
            return true;
        }
        return false;
    }

    public void setParent(ICondition parent) {
        // 不关心父条件
    }

}
