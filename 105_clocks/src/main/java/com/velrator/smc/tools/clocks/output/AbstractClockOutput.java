/*
 * Base for a computed clock output that keeps an enable flag and a numeric value, recalculates
 * both when something it depends on changes, and writes the result into its option item.
 * Subclasses register trigger option items, text items or other clock outputs in initialize. Each
 * trigger calls refresh(true), which runs calculateClockEnable, then calculateClockValue, then
 * rewrites the option item. Changes to the flag or the value fire events to this output's own
 * listeners, so outputs registered on each other form a chain of recalculation. The constructor
 * stores fields, looks up the option, calls initialize, then does the first refresh.
 */
package com.velrator.smc.tools.clocks.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractClockOutput implements IClockOutput {
    /**
     * 输出信息
     */
    protected IClockOutputInfo outputInfo;

    /**
     * @see {@link OptionService}
     */
    protected OptionService optionService;

    /**
     * @see {@link OptionItem}
     */
    protected OptionItem optClockOutput;

    /**
     * Capabilities by capability id
     */
    protected Map<String, ICapability> capabilityMap;

    /**
     * 时钟数值
     */
    private double clockValue;
    /**
     * 时钟使能
     */
    private boolean enable;
    /**
     * 配置项触发器
     */
    private Set<OptionItem> triggerOptions = new LinkedHashSet<OptionItem>();
    /**
     * 文本框触发器
     */
    private Set<DynamicItem> triggerItems = new LinkedHashSet<DynamicItem>();
    /**
     * 时钟触发器
     */
    private Set<IClockOutput> triggerClocks = new LinkedHashSet<IClockOutput>();

    /**
     * 正在通知数值改变
     */
    private boolean inNotifyValueChanged;

    /**
     * 正在通知改变
     */
    private boolean inNotifyEnableChanged;

    /**
     * ClockOutput Value Listeners
     */
    private Set<IClockOutputValueListener> valueListeners;
    /**
     * ClockOutput Enable Listeners
     */
    private Set<IClockOutputEnableListener> enableListeners;

    /**
     * Prefix joined with the capability id to form the namespace of each binding created in
     * getCapabilityBinding.
     */
    private static final String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

    /**
     * 配置项选择改变
     */
    private IOptionSelectionListener optSelectionListener = (e) -> {
        // Every trigger kind ends in a full recalculation. These listeners are built by field
        // initializers, which run before the constructor body, so they already exist when
        // initialize registers them.
        refresh(true);
    };

    /**
     * 配置项使能改变
     */
    private IOptionEnableListener optEnableListener = (e) -> {
        refresh(true);
    };
    /**
     * 数值输入改变
     */
    private IItemInputListener dyItemInputListener = (e) -> {
        refresh(true);
    };
    /**
     * 时钟数值改变
     */
    private IClockOutputValueListener clockOutputValueListener = (e) -> {
        refresh(true);
    };

    /**
     * 时钟使能改变
     */
    private IClockOutputEnableListener clockOutputEnableListener = (e) -> {
        refresh(true);
    };

    /**
     * 
     * @param outputInfo
     *            output info
     * @param optionService
     *            OptionService instance
     * @param capabilityMap
     *            Clock Output Capabilities
     */
    public AbstractClockOutput(IClockOutputInfo outputInfo,
            OptionService optionService,
            Map<String, ICapability> capabilityMap) {
        // These must be set before initialize runs, because subclasses can read outputInfo,
        // optionService and capabilityMap there.
        this.outputInfo = outputInfo;
        this.optionService = optionService;
        this.capabilityMap = capabilityMap;

        optClockOutput = optionService.getOptionItem(outputInfo.getOptionId());
        // This call runs inside the superclass constructor, before the subclass's own field
        // initializers. Subclass fields assigned at declaration still hold their default values
        // inside initialize.
        initialize();
        // This first refresh computes the enable flag and the value and fills the option item;
        // nothing is calculated before this point.
        refresh(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutput#getOutputInfo()
     */
    @Override
    public IClockOutputInfo getOutputInfo() {
        return outputInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutput#getClockEnable()
     */
    @Override
    public boolean getClockEnable() {
        return enable;
    }

    /**
     * 设置时钟使能
     * 
     * @param enable
     *            时钟使能
     */
    protected void setClockEnable(boolean enable) {
        // While enable listeners are being notified, further enable changes on this output are
        // ignored. A listener that sets this flag again, directly or through a cycle of outputs,
        // cannot recurse; its change is dropped, not queued.
        if (inNotifyEnableChanged) {
            return;
        }

        // No event fires when the flag is unchanged, which stops outputs that trigger each other
        // from looping forever.
        if (this.enable == enable) {
            return;
        }

        this.enable = enable;
        notifyEnableChanged();
    }

    /**
     * notify the enable has changed
     */
    private void notifyEnableChanged() {
        // The listener set is created lazily, so before any registration there is nothing to
        // notify.
        if (enableListeners != null) {
            try {
                inNotifyEnableChanged = true;
                ClockOutputEnableEvent event = new ClockOutputEnableEvent(this);
                for (IClockOutputEnableListener listener : enableListeners) {
                    try {
                        // A listener that throws is logged and the remaining listeners still run;
                        // the finally block clears the guard in every case.
                        listener.enableChanged(event);
                    } catch (Exception e) {
                        ClockPlugin.logException(e);
                    }
                }
            } finally {
                inNotifyEnableChanged = false;
            }
        }
    }

    /**
     * 获得时钟单位缩放值
     * 
     * @param sourceScale
     *            源时钟单位
     * @return
     */
    protected double getClockUnitValue(ClockScale sourceScale) {
        // Factor that converts a value in sourceScale into this output's current unit. For
        // example, source MHz (1,000,000) with output KHz (1000) gives 1000.0, so 2 MHz becomes
        // 2000 KHz.
        return ((double) sourceScale.getScaleValue())
                / getOutputInfo().getScale().getScaleValue();
    }

    /**
     * 时钟值
     * 
     * @return
     */
    @Override
    public long getClockValueHz() {
        // The stored value is in the output's unit, and multiplying by the unit's scale gives Hz:
        // 12.5 in MHz gives 12,500,000. The cast drops any fractional Hz.
        return (long) (this.getClockValue() * getOutputInfo().getScale()
                .getScaleValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutput#getClockValue()
     */
    @Override
    public double getClockValue() {
        return clockValue;
    }

    /**
     * 设置时钟数值
     */
    protected void setClockValue(double clockValue) {
        // Same re-entrancy guard as setClockEnable: value changes made while value listeners run
        // are dropped.
        if (inNotifyValueChanged) {
            return;
        }

        // Exact double comparison, so even a tiny numeric difference counts as a change and fires
        // an event.
        if (this.clockValue == clockValue) {
            return;
        }
        this.clockValue = clockValue;
        notifyValueChanged();
    }

    /**
     * notify the value has been changed
     */
    private void notifyValueChanged() {
        if (valueListeners != null) {
            try {
                inNotifyValueChanged = true;
                ClockOutputValueEvent event = new ClockOutputValueEvent(this);
                for (IClockOutputValueListener listener : valueListeners) {
                    try {
                        listener.valueChanged(event);
                    } catch (Exception e) {
                        ClockPlugin.logException(e);
                    }
                }
            } finally {
                inNotifyValueChanged = false;
            }
        }
    }

    /**
     * @param clockValue
     *            clock value deciding between KHz and MHz
     */
    protected void resetClockUnit(double clockValue) {
        // The threshold is 1,000,000: 999,999 selects KHz, and 1,000,000 or more selects MHz. Hz
        // is never chosen here. The new scale is set on the output info, so getClockValueHz and
        // getClockUnitValue use it from then on.
        getOutputInfo().setScale(
                clockValue < ClockScale.MHz.getScaleValue() ? ClockScale.KHz
                        : ClockScale.MHz);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutput#refresh(boolean)
     */
    @Override
    public void refresh(boolean calculate) {
        // Enable is computed before value, so calculateClockValue sees the current flag. With
        // calculate false, only the option item is rewritten from the stored state.
        if (calculate) {
            calculateClockEnable();
            calculateClockValue();
        }

        refreshClockOptions();
    }

    protected void refreshClockOptions() {
        // Null when the option id matched no item, and after dispose; in both cases there is
        // nothing to write back.
        if (optClockOutput == null) {
            return;
        }

        optClockOutput.setEnabled(getClockEnable());
        Options.Option.Item selectedItem = optClockOutput
                .getItem(optClockOutput.getSelection());
        // Only a selected dynamic (text) item receives the value; a static selection keeps its own
        // text. Double.toString gives "12.5" for 12.5 or "48.0" for 48, and the same string is
        // written as both input and value.
        if (selectedItem != null && selectedItem instanceof DynamicItem) {
            DynamicItem clockOutputItem = (DynamicItem) selectedItem;
            String valueStr = Double.toString(getClockValue());
            clockOutputItem.setInput(valueStr);
            clockOutputItem.setValue(valueStr);
        }
    }

    /**
     * 设置属性依赖
     */
    protected void refreshClockOutput() {
        // Publishes the value in Hz under the output key: 8.0 with an MHz scale is sent as
        // 8,000,000.0.
        refreshCapabilityValue(outputInfo.getOutputKey(),
                outputInfo.getName(), getClockValue()
                        * outputInfo.getScale().getScaleValue());
    }

    /**
     * 注册配置项触发器
     * 
     * @param optionItem
     */
    protected void registerTriggers(OptionItem optionItem) {
        if (optionItem == null) {
            return;
        }

        // The set keeps each item registered once, so repeated calls do not attach the same
        // listeners twice.
        if (!triggerOptions.contains(optionItem)) {
            optionItem.addSelectionListener(optSelectionListener);
            optionItem.addEnableListener(optEnableListener);
            triggerOptions.add(optionItem);
        }
    }

    /**
     * 注销配置项触发器
     * 
     * @param optionItem
     */
    protected void unregisterTriggers(OptionItem optionItem) {
        if (optionItem == null) {
            return;
        }

        // Listeners are detached only from items that registerTriggers recorded.
        if (triggerOptions.contains(optionItem)) {
            optionItem.removeSelectionListener(optSelectionListener);
            optionItem.removeEnabledListener(optEnableListener);
        }
    }

    /**
     * 注册文本项触发器
     * 
     * @param dynamicItem
     */
    protected void registerTriggers(DynamicItem dynamicItem) {
        if (dynamicItem == null) {
            return;
        }

        if (!triggerItems.contains(dynamicItem)) {
            dynamicItem.addInputListener(dyItemInputListener);
            triggerItems.add(dynamicItem);
        }
    }

    /**
     * 注销文本项触发器
     * 
     * @param dynamicItem
     */
    protected void unregisterTriggers(DynamicItem dynamicItem) {
        if (dynamicItem == null) {
            return;
        }

        if (triggerItems.contains(dynamicItem)) {
            dynamicItem.removeInputListener(dyItemInputListener);
        }
    }

    /**
     * 注册时钟触发器
     * 
     * @param clockOutput
     */
    protected void registerTriggers(IClockOutput clockOutput) {
        if (clockOutput == null) {
            return;
        }

        // Registering another clock output makes this one recalculate whenever that output's value
        // or enable flag changes.
        if (!triggerClocks.contains(clockOutput)) {
            clockOutput.addClockValueListener(clockOutputValueListener);
            clockOutput.addClockEnableListener(clockOutputEnableListener);
            triggerClocks.add(clockOutput);
        }
    }

    /**
     * 注销时钟触发器
     * 
     * @param clockOutput
     */
    protected void unregisterTriggers(IClockOutput clockOutput) {
        if (clockOutput == null) {
            return;
        }

        if (triggerClocks.contains(clockOutput)) {
            clockOutput.removeClockValueListener(clockOutputValueListener);
            clockOutput.removeClockEnableListener(clockOutputEnableListener);
        }
    }

    protected void refreshCapabilityValue(String outputId, String name,
            double value) {
        CapabilityBinding capabilityBinding = getCapabilityBinding(outputId);

        // Each call overwrites the name and value attributes on the same binding and marks it
        // effective.
        capabilityBinding.setAttribute("name", name);
        capabilityBinding.setAttribute("outputValue", value);
        capabilityBinding.setEffective(true);
    }

    /**
     * Gets the capability binding, creating and registering it if absent
     * 
     * @param id
     *            Capability id
     * @return
     */
    private CapabilityBinding getCapabilityBinding(String id) {
        // A binding is created and registered with the project's dependence service only the first
        // time an id is seen; later calls reuse the map entry. Any entry put into the map
        // elsewhere must also be a CapabilityBinding, or the cast below throws.
        if (!capabilityMap.containsKey(id)) {

            CapabilityBinding capabilityBinding = new CapabilityBinding();

            capabilityBinding.setNamespace(NameSpace + id);
            capabilityBinding.setId(id);

            capabilityMap.put(id, capabilityBinding);

            ClockPlugin
                    .getDependenceServiceEntry(optionService.getProject())
                    .addCapability(capabilityBinding);
        }

        return (CapabilityBinding) capabilityMap.get(id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutput#addClockValueListener(com.velrator.
     * smc.tools.clocks.output.IClockOutputValueListener)
     */
    @Override
    public void addClockValueListener(IClockOutputValueListener listener) {
        // LinkedHashSet notifies listeners in registration order and ignores a listener that is
        // already present.
        if (valueListeners == null) {
            valueListeners = new LinkedHashSet<IClockOutputValueListener>();
        }

        valueListeners.add(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.clocks.output.IClockOutput#removeClockValueListener(com.velrator.
     * smc.tools.clocks.output.IClockOutputValueListener)
     */
    @Override
    public void removeClockValueListener(IClockOutputValueListener listener) {
        if (valueListeners == null) {
            return;
        }

        valueListeners.remove(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.clocks.output.IClockOutput#addClockEnableListener(com.velrator.smc.
     * tools.clocks.output.IClockOutputEnableListener)
     */
    @Override
    public void addClockEnableListener(IClockOutputEnableListener listener) {
        if (enableListeners == null) {
            enableListeners = new LinkedHashSet<IClockOutputEnableListener>();
        }

        enableListeners.add(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.clocks.output.IClockOutput#removeClockEnableListener(com.velrator
     * .smc.tools.clocks.output.IClockOutputEnableListener)
     */
    @Override
    public void removeClockEnableListener(IClockOutputEnableListener listener) {
        if (enableListeners == null) {
            return;
        }

        enableListeners.remove(listener);
    }

    @Override
    public void dispose() {
        // Listeners are detached from every recorded trigger before the sets are cleared. Once
        // optClockOutput is null, later refreshes no longer touch the option item.
        for (OptionItem optionItem : triggerOptions) {
            unregisterTriggers(optionItem);
        }

        for (DynamicItem dyItem : triggerItems) {
            unregisterTriggers(dyItem);
        }

        for (IClockOutput clockOutput : triggerClocks) {
            unregisterTriggers(clockOutput);
        }

        triggerOptions.clear();
        triggerItems.clear();
        triggerClocks.clear();

        optClockOutput = null;
    }

    /**
     * 获得文本项数值
     * 
     * @param optSource
     *            配置项
     * @return
     */
    protected double getTextValue(OptionItem optSource) {
        return getTextValue(optSource, null);
    }

    /**
     * 获得文本项数据
     * 
     * @param optSource
     * @param valueProvider
     * @return
     */
    protected double getTextValue(OptionItem optSource,
            IResourceValueProvider valueProvider) {
        // Returns 0 for a null option, no selection, a static item without a provider, or any
        // other item kind.
        if (optSource == null) {
            return 0;
        }

        Options.Option.Item item = optSource.getItem(optSource.getSelection());
        if (item != null) {
            if (item instanceof DynamicItem) {
                DynamicItem dynamicItem = (DynamicItem) item;
                // The text of the selected dynamic item is converted by ClockUtility, with 0
                // passed as the second argument.
                return ClockUtility.convertToDouble(
                        dynamicItem.getInputVaule(), 0);
            } else if (item instanceof StaticItem && valueProvider != null) {
                // For a static selection, the provider supplies the number, looked up by the
                // item's id.
                return valueProvider.getResourceValue(item.getId());
            }
        }

        return 0;
    }

    /**
     * 初始化操作
     */
    protected abstract void initialize();

    /**
     * 计算时钟数值
     */
    protected abstract void calculateClockValue();

    /**
     * 计算时钟状态
     */
    protected abstract void calculateClockEnable();
}
