/*
 * Leaf that is effective while a given item of an option is active. calculateMasked finds the
 * option through the element's group source and masks the node if the option or the item is
 * missing. Otherwise the cached option is watched, and each selection change re-runs isActive.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;

/**
 * 设置项选择值参数的条件，可根据所属的scc和设置id获取设置项选择值
 * <p>
 * 参数格式：optionId.itemId
 * <p>
 * optionId:设置项的id标识
 * <p>
 * itemId:设置项选择项的id标识
 * <p>
 * 操作方法：
 * <p>
 * 根据optionId获取设置项
 * <p>
 * 判断设置项中是否包含itemId
 * <p>
 * 判断设置项的选定值itemId
 */
public final class OptionSelectCondition extends AbstractBaseCondition {

    // 对应的设置项Id
    private String optionId;
    // 对应的设置项选择项Id
    private String itemId;
    // 对应的设置项
    private IOption option;

    // 设置项选择监听者
    private IOptionSelectionListener optionSelectionListener = (e) -> setEffective(calculateEffective());

    /**
     * constructor
     * 
     * @param optionId 设置项id
     * @param itemId 设置项选择项id
     */
    public OptionSelectCondition(String optionId, String itemId) {
        // 设置注入的参数
        this.optionId = optionId;
        this.itemId = itemId;
    }

    /**
     * This runs only after calculateMasked found the option and left the node unmasked, so the
     * cached field is set.
     */
    @Override
    protected boolean calculateEffective() {
        // 判断设置项选择项是否被激活
        return this.option.isActive(this.itemId);
    }

    @Override
    protected boolean calculateMasked() {
        // 获取基类BaseElement
        IBaseElement element = getAdapter(IBaseElement.class);
        if (element != null) {
            // 获取设置项
            IElementGroupSource optionSource = element.getAdapter(IElementGroupSource.class);
            // The lookup result is cached in the field, which calculateEffective and
            // registerConditionTriggers read later.
            this.option = optionSource.getOption(this.optionId);

            // 设置项及设置项选择项必须存在才进行监听等操作
            return this.option == null || this.option.getItem(this.itemId) == null;
        }

        // 基类元素不存在时掩蔽
        return true;
    }

    @Override
    protected void registerConditionTriggers() {
        // 设置项选定值改变的监听器
        if (this.option != null) {
            this.option.addSelectionListener(this.optionSelectionListener);
        }
    }

}
