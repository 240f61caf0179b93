/*
 * Decides whether scan group hardware pins must be bound, using five child conditions, one for
 * each scan group channel "0" to "4". Each child reports whether its scan group is used with a
 * hardware trigger. The constructor builds the children, and parseParameter stores a selector
 * string. registerConditionTriggers listens to the trigger input signal option of each "Scan
 * group" child of the allocatable. calculateEffective returns false for Level0 channel "2";
 * otherwise it returns true once any hardware-triggered scan group has its input signal option
 * active for the stored selector.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 扫描组所使用的引脚，能绑定的资源设置条件
 *
 */
public class ScanGrpHWPinSelectBdingCondition extends AbstractComplexCondition {
    
    /**优先级参数*/
    private String parameter;
    
    
    /**
     * Constructor
     */
    public ScanGrpHWPinSelectBdingCondition() {
        // The children are added during construction, so getScanGrpHWTriggerCondition can find
        // them before any evaluation runs.
        initCondition();
    }
    
    
    @Override
    protected void parseParameter(String parameter) {
        // The parameter is kept as given; calculateEffective later passes it to isActive on each
        // scan group's trigger input signal option.
        this.parameter = parameter;
    }
    
    
    /**
     * 获取优先级参数
     * @return String
     */
    private String getParameter() {
        return this.parameter;
    }
    

    
    /**
     * 注册条件监听器
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        // Only children typed "Scan group" are watched, so a change to their input signal option
        // re-evaluates this condition; a group that lacks the option is not watched.
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("Scan group")) { //$NON-NLS-1$
                continue;
            }
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1"); //$NON-NLS-1$
            if (optTriggerInputSignal != null) {
                this.registerConditionTrigger(optTriggerInputSignal);
            }
        }
    }
    
    
    /**
     * 初始化条件
     */
    private void initCondition() {
        /*添加扫描组0～4的硬件触发条件*/

        this.addChild(new ScanGrpHWTriggerBdingCondition("0"));  //$NON-NLS-1$
        // The channel ids here must equal the Level1 channel strings of the scan group children,
        // because getScanGrpHWTriggerCondition matches them with equals.
        this.addChild(new ScanGrpHWTriggerBdingCondition("1"));  //$NON-NLS-1$
        this.addChild(new ScanGrpHWTriggerBdingCondition("2"));  //$NON-NLS-1$
        this.addChild(new ScanGrpHWTriggerBdingCondition("3"));  //$NON-NLS-1$
        this.addChild(new ScanGrpHWTriggerBdingCondition("4"));  //$NON-NLS-1$
        
    }
    
    
    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level0);
        // A Level0 channel of "2" makes the condition false whatever the scan group settings are.
        if (channel.equals("2")) {
            return false;
        }
        
        /*
         * 针对使用硬件触发的扫描组，判断其输入信号是否选择了该优先级参数的选项，判断是否需要绑定引脚
         */
        
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            if (!child.getType().equals("Scan group")) { //$NON-NLS-1$
                continue;
            }
            // The scan group's Level1 channel picks its child condition; for example, channel "3"
            // finds the child built with "3".
            String scanGrpChan = child.getChannel(ChannelLevel.Level1);
            ICondition scanGrpHWTriggerCondition = getScanGrpHWTriggerCondition(scanGrpChan);
            // Groups are skipped when their channel has no matching child, such as a null channel
            // or one outside "0" to "4", or when the matching child is not effective.
            if (scanGrpHWTriggerCondition == null || !scanGrpHWTriggerCondition.getEffective()) {
                continue;
            }
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1"); //$NON-NLS-1$
            // The first qualifying group whose input signal option is active for the selector ends
            // the search with true.
            if (optTriggerInputSignal != null && optTriggerInputSignal.isActive(this.getParameter())) {
                return true;
            }
        }
        
        return false;
    }


    /**
     * Searches the children in order and returns the first whose channel id equals scanGrpChan, or
     * null for a null id or no match. The cast expects every child to be a
     * ScanGrpHWTriggerBdingCondition, as the ones added in initCondition are.
     */
    private ICondition getScanGrpHWTriggerCondition(String scanGrpChan) {
        if (scanGrpChan == null) {
            return null;
        }
        for (ICondition child : this.getChildren()) {
            ScanGrpHWTriggerBdingCondition condition = (ScanGrpHWTriggerBdingCondition) child;
            if (condition != null && condition.getScanGrpChan().equals(scanGrpChan)) {
                return child;
            }
        }
        return null;
    }
}
