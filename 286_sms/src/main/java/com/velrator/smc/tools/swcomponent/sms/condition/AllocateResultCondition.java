/*
 * Leaf condition that compares the port name assigned to a pin function with the current selection
 * of an option. calculateMasked looks up both the option and the pin function and caches them. The
 * node is masked when either is missing, so calculateEffective and trigger registration only run
 * with both present. After attachment, each selection change of the option recomputes the result
 * through the selection listener.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;

/**
 * 分配结果值条件，可根据所属的scc和功能名获取相应引脚分配字符串
 * <p>
 * 参数格式：@optionId.functionId
 * <p>
 * optionId:设置项的id标识(去掉前缀@)
 * <p>
 * functionId:要获取的引脚功能名称
 * <p>
 * 操作方法：
 * <p>
 * 监听设置项的选择值
 * <p>
 * 根据设置项类型，将引脚分配的端口名与选定值进行比较
 */
public final class AllocateResultCondition extends AbstractBaseCondition {

    // 对应的设置项Id
    private String optionId;
    // 对应的功能名
    private String functionId;
    // 对应的设置项
    private IOption option;
    // 对应的引脚功能
    private IPinFunction pinFunction;
    // 设置项选择监听者
    private IOptionSelectionListener optionSelectionListener = (e) -> setEffective(calculateEffective());

    /**
     * constructor
     * 
     * @param optionId 设置项的id标识(去掉前缀@)
     * @param functionId 要获得的功能名称
     */
    public AllocateResultCondition(String optionId, String functionId) {
        // 保存所需参数
        this.optionId = optionId;
        this.functionId = functionId;
    }

    @Override
    protected boolean calculateEffective() {
        // 获取目标设置项类型
        DeviceInfoType type = this.option.getDeviceInfoType();

        // 目标设置项类型为未定义，始终无效
        if (type == null) {
            // An option without a device info type can never match, whatever the pin assignment.
            return false;
        }

        // 获取目标端口名
        String portName = getPortName();

        // 选定的端口名(去掉"_")
        String portNameSelected = this.option.getSelection().getId().replace("_", "");

        // Underscores are stripped from the selected id first. Example: a selection id "P_1"
        // becomes "P1". A port named "P10" then matches the page cases (prefix but not equal),
        // while a port named "P1" matches only the channel cases.
        switch (type) {
            // 端口页：端口名以选定值开头且不相等时有效
            case PORT_PAGE_IO:
            case PORT_PAGE_I:
            case PORT_PAGE_O:
                // For page types the port name must extend the selection, so an exact match is
                // false.
                return portName != null && !portName.equals(portNameSelected) && portName.startsWith(portNameSelected);
            // 端口通道：端口名与选定值相等时有效
            case PORT_CHANNEL_IO:
            case PORT_CHANNEL_I:
            case PORT_CHANNEL_O:
                // For channel types only an exact match counts.
                return portName != null && portName.equals(portNameSelected);
            // 其他，无效
            default:
                // Any other device info type is always false.
                return false;
        }
    }

    @Override
    protected boolean calculateMasked() {
        // 获取设置项，pinFunction，为空则掩蔽
        this.pinFunction = getPinFunction();
        // Both lookups are cached in fields because calculateEffective, getPortName and
        // registerConditionTriggers read them instead of looking them up again.
        this.option = getOption();

        return this.option == null || this.pinFunction == null;
    }

    /**
     * 内部接口:获取引脚功能
     * 
     * @return 要获取的引脚功能
     */
    private IPinFunction getPinFunction() {
        // 功能名为空返回null
        if (functionId == null || functionId.isEmpty()) {
            // A missing function name gives no pin function, which masks this condition.
            return null;
        }

        // 获取基类BaseElement，为空返回null
        IBaseElement element = getAdapter(IBaseElement.class);
        if (element != null) {
            // 从配置中获取引脚服务
            IPinInformationService service = SMSPlugin.getService(IPinInformationService.class);
            // The pin service entry is chosen by the project of the element's configuration, and
            // the function is then found there by name.
            IPinInformationServiceEntry entry = service.getServiceEntry(element.getConfiguration().getProject());

            // 获取功能
            return entry.getFun(functionId);
        }

        return null;
    }

    /**
     * 内部接口:获取设置项
     * 
     * @return 设置项
     */
    private IOption getOption() {
        // 设置项Id为空返回null
        if (optionId == null || optionId.isEmpty()) {
            return null;
        }

        // 获取基类BaseElement，为空返回null
        IBaseElement element = getAdapter(IBaseElement.class);
        if (element != null) {
            // 获取设置项
            IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
            // The option comes from the element's own group source, looked up by id.
            return groupSource.getOption(optionId);
        }

        return null;
    }

    /**
     * 内部接口:获取端口名
     * 
     * @return 端口名
     */
    private String getPortName() {
        if (this.pinFunction == null) {
            return null;
        }

        // 从分配中获取端口字符串
        IPinInformation allocatePin = this.pinFunction.getAllocate();

        // 存在分配情况，返回该分配的端口名
        if (allocatePin != null) {
            // An explicit allocation wins, and its port function name is used.
            return allocatePin.getPortFunction().getName();
        }

        // 不存在分配，返回第一个引脚对应的端口名
        for (IPinInformation pinInformation : this.pinFunction.getPins()) {
            // Without an allocation, the loop returns on its first element, which is the port name
            // of the first listed pin. No pins gives null.
            return pinInformation.getPortFunction().getName();
        }

        // 引脚不存在，返回null
        return null;
    }

    @Override
    protected void registerConditionTriggers() {
        // 设置项选定值改变的监听器
        if (this.option != null) {
            // The listener re-evaluates on every selection change but notifies only if the result
            // flips.
            this.option.addSelectionListener(this.optionSelectionListener);
        }
    }

}
