/*
 * After the base deserializer restores the options, this adjusts the compare-match interrupt
 * settings when IntOCISpecSCv22 exists and is set to Disable. In that case the first and second
 * interrupt options are forced to Disable wherever their output pin option is Disable. The second
 * interrupt is also disabled when no second pin option exists. IntOCISpecSCv22 is then set to
 * Enable, so a later pass over the same options skips this correction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 针对不同IP版本管理自动分配文件的反序列化工具。
 */
public class CMTWAllocatableDeserializer extends AbstractAllocatableDeserializer {

    /** 反序列化对象 */
    private Allocatable allocatable;

    /**
     * 构造函数
     * 
     * @param allocatable Allocatable
     */
    public CMTWAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
        this.allocatable = allocatable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
        super.deserialize(allocatableTracker);

        // Options are read through the allocatable's IAllocatableOptionSource adapter. The flag
        // and the second-channel options are null-checked below, while the first-channel ones are
        // used directly.
        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        IOption optIntOCISpecSCv22 = optionSource.getOption("IntOCISpecSCv22");
        IOption optOCPin1stEnable = optionSource.getOption("OCPin1stEnable");
        IOption optIntOCI1stEnable = optionSource.getOption("IntOCI1stEnable");
        IOption optOCPin2ndEnable = optionSource.getOption("OCPin2ndEnable");
        IOption optIntOCI2ndEnable = optionSource.getOption("IntOCI2ndEnable");

        // IntOCISpecSCv22为Disable时，按输出比较引脚的设定修正中断选项值
        if (null != optIntOCISpecSCv22 && optIntOCISpecSCv22.getSelection().getId().equals("Disable")) {
            if (optOCPin1stEnable.getSelection().getId().equals("Disable")) {
                optIntOCI1stEnable.setSelection("Disable");
            }

            if (optOCPin2ndEnable != null) {
                if (optOCPin2ndEnable.getSelection().getId().equals("Disable")) {
                    optIntOCI2ndEnable.setSelection("Disable");
                }
            } else {
                if (optIntOCI2ndEnable != null) {
                    optIntOCI2ndEnable.setSelection("Disable");
                }
            }

            // Setting the flag marks the correction as applied. Interrupts on an enabled pin are
            // left as they were.
            optIntOCISpecSCv22.setSelection("Enable");
        }

    }
}
