/*
 * Decides whether a normal-mode channel's external-clock condition holds. attachTo binds it to an
 * allocatable, reads the channel's level-0 number and subscribes to the CntClk option. It also
 * subscribes to each external clock option that the extNoiseChans table lists for that channel.
 * getEffective first requires the superclass result, then requires at least one input A to D to be
 * chosen as the count clock with its own Enable item active. attachTo must run before
 * getEffective, because optClk and the external options are only set there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public class RX64MExtClkCondition extends AbstractNMCondition {

    protected IOption optClk;
    protected IOption optExtA;
    protected IOption optExtB;
    protected IOption optExtC;
    protected IOption optExtD;
    protected String chanNo;

    // 通道号 / 是否有外部时钟功能
    protected Map<String, String[]> extNoiseChans = new HashMap<>();

    private IAllocatableOptionSource optionSource;

    /**
     * Each key is an option id and its array lists the channel numbers that have that option. For
     * example, ExtNoiseC exists only on channels 0 and 2, and ExtNoiseD only on channel 0.
     */
    public RX64MExtClkCondition() {
        // 初始化
        extNoiseChans.put("ExtNoiseClk", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseA", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseB", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseC", new String[] { "0", "2" });
        extNoiseChans.put("ExtNoiseD", new String[] { "0" });
    }

    @Override
    public void attachTo(final Allocatable allocatable) {
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        // optionSource must be set before the attachExtOption calls below, which read options from
        // it.
        optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

        optClk = optionSource.getOption("CntClk");
        optClk.addSelectionListener(new CondOptionSelection());

        // chanNo must be known before attachExtOption, which compares it against the channel
        // lists.
        chanNo = this.allocatable.getChannel(ChannelLevel.Level0);
        // 获取相应的选项选项和注册监听
        optExtA = attachExtOption("ExtNoiseA");
        optExtB = attachExtOption("ExtNoiseB");
        optExtC = attachExtOption("ExtNoiseC");
        optExtD = attachExtOption("ExtNoiseD");
    }

    /**
     * Returns the option with a listener added, or null when chanNo is not listed. For example,
     * channel 1 with ExtNoiseC ({"0","2"}) yields null. optId must be a key of extNoiseChans, or
     * the loop fails on a null array.
     */
    protected IOption attachExtOption(final String optId) {
        // 确认通道是否有外部时钟噪音
        for (final String chan : extNoiseChans.get(optId)) {
            if (chan.equals(chanNo)) {
                IOption optExt = optionSource.getOption(optId);
                optExt.addSelectionListener(new CondOptionSelection());
                return optExt;
            }
        }

        return null;
    }

    @Override
    public boolean getEffective() {
        if (!super.getEffective()) {
            return false;
        }

        // 检查选项条件
        if (!getExtEnabled(optExtA, "ExtA") && !getExtEnabled(optExtB, "ExtB") && !getExtEnabled(optExtC, "ExtC") && !getExtEnabled(optExtD, "ExtD")) {
            return false;
        }

        return true;
    }

    /**
     * True only for a non-null option where optClk has clkExt active and optExt has Enable active.
     * An option left null by attachExtOption therefore counts as disabled.
     */
    protected boolean getExtEnabled(final IOption optExt, final String clkExt) {
        if (optExt == null) {
            return false;
        }

        // 选中该外部时钟且Enable选中
        return !optClk.isActive(clkExt) || !optExt.isActive("Enable") ? false : true;
    }

    public void setParent(final ICondition parent) {
        // not used by this condition
    }
}
