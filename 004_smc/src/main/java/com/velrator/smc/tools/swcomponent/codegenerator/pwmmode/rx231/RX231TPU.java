/*
 * Drives RX231 TPU PWM-mode code generation on top of the IP3 TPU base. While each option
 * initialises, it records the channel, masks IO_A and IO_C pin items and the PWM mode 1 TGRB/TGRD
 * options that the pin count and channel cannot use, masks priority options B to D, and gives
 * priority A its own condition. Tag setup adds priority bindings and drops count-clock tags that
 * do not belong to the channel. Code setup updates the mode tags, adjusts the period registers,
 * and adds header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.AbstractIP3TPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui.RX231PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * RX231 TPU的PWM模式代码生成
 *
 */
public class RX231TPU extends AbstractIP3TPU {

    /**
     * Shared by addPriTags and updateModeTagValues. It is set in initializeTags and set again from
     * the adapter in initializeCode, so those helpers depend on one of these having run first.
     */
    protected AllocatableTagSource tagSource;

    /**
     * Maps a count-clock tag id to the channel numbers that may keep that tag. Tags that are
     * absent from the map are not filtered. initClkTagChans fills it.
     */
    protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();

    /** 需要屏蔽的优先级设定选项 */
    protected String[] disOpts = {"PrioB", "PrioC", "PrioD"};

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.tpu.rx231";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231PWMCompositeSource(this);
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);

        // Stored before the masking helpers below because they compare against it; initializeTag
        // reads the same field.
        chanNo = getChannel(ChannelLevel.Level0);

        // IO_A引脚配置
        maskIOApin(option);

        // IO_C引脚配置
        maskIOCpin(option);

        // 屏蔽优先级设定B~D选项
        if (Arrays.asList(disOpts).contains(option.getId())) {
            maskOption(option, true);
        }

        // RX231 TPU的优先级设定A选项含有特殊设定
        if (option.getId().equals("PrioA")) {
            option.setCondition(new RX231PriACondition());
        }
    }

    protected void maskIOApin(Option option) {
        // 对于RX231 48pin，除了TPU1、TPU2、TPU3通道外，其他通道的IO_A引脚设定无效
        // 对于RX231 64pin，TPU4通道的IO_A引脚设定无效
        boolean noIOA = "48".equals(pinCount) && ("0".equals(chanNo) || "4".equals(chanNo) || "5".equals(chanNo));
        // && binds tighter than ||, so this adds the 64-pin channel 4 case and keeps the 48-pin
        // result intact.
        noIOA = noIOA || "64".equals(pinCount) && "4".equals(chanNo);

        if (option.getId().equals("IOA") && noIOA) {
            for (IItem item : option.getItems()) {
                // Every item except "OutDis" is masked, which leaves output-disabled as the only
                // usable choice; items that are not Item instances are left alone.
                if (!item.getId().equals("OutDis") && item instanceof Item) {
                    maskOptionItem((Item) item, true);
                }
            }
        }

        // PWM模式1下TGRB无效
        if (isPwm1 && option.getId().equals("IOBtgrb") && noIOA) {
            maskOption(option, true);
        }
    }

    protected void maskIOCpin(Option option) {
        // 对于RX231 48pin和64pin，TPU0、TPU3通道的IO_C引脚设定无效
        boolean noIOC = ("48".equals(pinCount) || "64".equals(pinCount)) && ("0".equals(chanNo) || "3".equals(chanNo));

        if (option.getId().equals("IOC") && noIOC) {
            for (IItem item : option.getItems()) {
                if (!item.getId().equals("OutDis") && item instanceof Item) {
                    maskOptionItem((Item) item, true);
                }
            }
        }

        // PWM模式1下TGRD无效
        if (isPwm1 && option.getId().equals("IODtgrd") && noIOC) {
            maskOption(option, true);
        }
    }

    @Override
    protected AllocatableTagSource initializeTags() {
        // Filled before the superclass builds the tags, so initializeTag sees the full channel
        // filter if that build calls it.
        initClkTagChans();

        tagSource = super.initializeTags();
        // Priority tags are added only after the superclass result is stored in tagSource, because
        // addPriTags writes into that field.
        addPriTags("PRIOA", "PrioA");
        addPriTags("PRIOV", "PrioV");

        return tagSource;
    }

    protected void addPriTags(String tagKey, String priId) {
        // Adds one binding per entry of the inherited VALS_PRIO array; all share the key and
        // differ in id, value and condition.
        for (int i = 0; i < VALS_PRIO.length; i++) {
            TagBinding tag = new TagBinding();
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // The index is written in hex with at least one digit: i = 3 gives
            // "_03_TPU_PRIORITY_LEVEL3" and i = 10 gives "_0A_TPU_PRIORITY_LEVEL10".
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_TPU_PRIORITY_LEVEL" + i;
            tag.setValue(value);

            // The binding is tied to option priId holding the value VALS_PRIO[i], so each priority
            // level gets its own tag value.
            SelectionCondition cond = new SelectionCondition(priId, VALS_PRIO[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
    }

    protected void initClkTagChans() {
        clkTagChans.put("CntClk_Div1024_07", new String[] {"2"});
        clkTagChans.put("CntClk_Div1024_05", new String[] {"3"});
        clkTagChans.put("CntClk_Div1024_06", new String[] {"4"});
        clkTagChans.put("CntClk_ExtC_06", new String[] {"0", "2"});
        clkTagChans.put("CntClk_ExtC_05", new String[] {"4", "5"});
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        String tagId = binding.getId();
        // A filtered tag whose channel list lacks chanNo returns early and never reaches the
        // superclass. For example, "CntClk_ExtC_06" is initialised only on channels 0 and 2.
        if (clkTagChans.keySet().contains(tagId)) {
            String[] chanList = clkTagChans.get(tagId);
            if (!Arrays.asList(chanList).contains(chanNo)) {
                return;
            }
        }

        super.initializeTag(tagSource, binding);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Re-read through the adapter so that the helpers below work on the tag source the adapter
        // returns.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

        // 模式类型
        updateModeTagValues();
        // 根据周期调整周期寄存器的值
        setPeriodRegValues();

        // 代码头文件
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/tpu.h"));
        codeSource.addCode(code);

        // 代码文件
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/tpu.c"));
        codeSource.addCode(code);

        // 代码用户文件
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RX231/tpu_user.c"));
        codeSource.addCode(code);
    }

    protected void updateModeTagValues() {
        TagBinding tagModeName = tagSource.getTag("ModeName");
        TagBinding tagModeBit = tagSource.getTag("ModeBit");

        // Only PWM mode 2 rewrites these tags; in any other mode they keep the values they already
        // hold.
        if (isPwm2) {
            tagModeName.setValue("PWM mode 2");
            tagModeBit.setValue("_03_TPU_PWM2");
        }
    }
}
