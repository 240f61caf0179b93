/*
 * Checks one option item against a conflicting option. It is effective unless the conflicting
 * option is enabled and has that item id selected. The parameter holds three ids separated by
 * "##": the option, the conflicting option and the item. attachTo listens for selection and enable
 * changes on the conflicting option and recomputes the result on each change. When the result
 * flips, an InvalidSelectionIssue is set on the item in the first option, or cleared from it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * 扫描组TH绑定条件
 *
 */
public class THScanGrpSelectCondition extends AbstractComplexCondition {
    
    /**key和value之间的分割符号*/
    private static final String KEY_VALUE_SPLIT = "##";
    
    /**参数长度*/
    private static final int PARAMETER_LENGTH = 3;
    
    /**第一个参数index*/
    private static final int OPT_ID_INDEX = 0;
    
    /**第二个参数index*/
    private static final int CONFLICT_OPT_ID_INDEX = 1;
    
    /**第三个参数index*/
    private static final int ITM_ID = 2;
    
    /**上一次ｅｆｆｅｃｔｉｖｅ*/
    private boolean effectiveBack = true;
    
    /**Option Id*/
    private String optId;
    
    /**冲突opt Id*/
    private String conflictOptId;
    
    /**冲突opt Itm Id*/
    private String itmId;
    
    /**冲突option*/
    private IOption option;
    
    /**Option Source*/
    private IAllocatableOptionSource optSource;
    
    /**
     * 获取流程参数
     * @param parameter 初始化参数
     */
    @Override
    protected void parseParameter(String parameter) {
        // For example, "optA##optB##item1" gives optId "optA", conflictOptId "optB" and itmId
        // "item1"; any other number of parts leaves all three fields unset.
        String[] attributes = parameter.trim().split(KEY_VALUE_SPLIT);
        
        if (attributes.length != PARAMETER_LENGTH) {
            return;
        }
        
        this.optId = attributes[OPT_ID_INDEX];
        this.conflictOptId = attributes[CONFLICT_OPT_ID_INDEX];
        this.itmId = attributes[ITM_ID];
    }
    
    
    /**
     * 绑定条件到组件，监听冲突选项的变化
     * @param allocatable 要绑定的组件
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        // Without a parsed conflicting option id, nothing is attached, not even the superclass
        // binding.
        if (conflictOptId == null) {
            return;
        }
        
        // The option source is fetched on the first attach and reused after that.
        if (optSource == null) {
            optSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        }
        option = optSource.getOption(conflictOptId);
        
        // Both listeners pass a freshly computed result to setEffective, so the issue marker
        // follows the conflicting option's state.
        option.addSelectionListener(new IOptionSelectionListener() {

            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                setEffective(calculateEffective());
            }
        });
        
        option.addEnableListener(new IOptionEnableListener() {

            public void enableChanged(OptionEnableEvent event) {
                setEffective(calculateEffective());
            }
        });
        
        super.attachTo(allocatable);

    }
    
    
    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        
        // If the parameter was not parsed into three parts, the result is false.
        if (optId == null || itmId == null) {
            return false;
        }
        
        // The result is true when the conflicting option is disabled or does not have itmId
        // active; an enabled option with itmId active gives false.
        boolean effective = !option.getEnabled() || !option.isActive(itmId);
        
        // effectiveBack starts as true, so the issue checker is touched only when the result
        // changes. The first false result sets the issue, and a later true result clears it.
        if (effective  == effectiveBack) {
            return effective;
        }

        effectiveBack = effective;
        
        // A null issue clears any invalid-selection marker on the item.
        IIssue issue = effective ? null : new InvalidSelectionIssue();
        IItem item = optSource.getOption(optId).getItem(itmId);
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
        // If the item has no IItemIssueChecker adapter, no issue is recorded, but the result is
        // still returned.
        if (checker != null) {
            checker.setIssue(issue);
        }
        
        return effective;
    }
    

}
