/*
 * Models an MTU channel for RX64M code generation. It drops pins, interrupts, tags, options and
 * sync bindings that the current channel lacks, and fills channel-dependent tag values. It then
 * emits header, body and user C files from RX64M templates. Cutting relies on the inherited
 * is2Pin, noIOC, noIOD and chanNo fields. Each initialize override returns before its super call
 * when a binding is cut, so only kept bindings reach the superclass. Channel-keyed tables for
 * clock items, pin-input items, noise channels, interrupt source numbers and priority options are
 * filled by the overridden init hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1.AbstractMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui.RX64MNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MMTU extends AbstractMTU {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MNMCompositeSource(this);
    }

    protected String getBindingId() {
        return RX64MMTUConstants.RX64MMTU_BINDING;
    }

    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
        // A cut binding is never passed to super. For example, IOC on a 2-pin channel or on one
        // flagged noIOC is dropped.
        boolean cut = false;

        switch (binding.getId()) {
            case "IOC":
                cut = is2Pin || noIOC;
                break;
            case "IOD":
                cut = is2Pin || noIOD;
                break;
            case "PinMTCLKA":
                // Each MTCLK pin is dropped when getClkItemMasked reports true for its matching
                // external clock item.
                cut = getClkItemMasked("ExtA");
                break;
            case "PinMTCLKB":
                cut = getClkItemMasked("ExtB");
                break;
            case "PinMTCLKC":
                cut = getClkItemMasked("ExtC");
                break;
            case "PinMTCLKD":
                cut = getClkItemMasked("ExtD");
                break;

            default:
                break;
        }

        if (!cut) {
            super.initializePin(pinSource, binding);
        }
    }

    @Override
    protected void initializeInt(final AllocatableInterruptSource interruptSource, final InterruptBinding binding) {
        boolean cut = false;

        switch (binding.getId()) {
            case "Tgic":
            case "Tgid":
                cut = is2Pin;
                break;
            // TGIE and TGIF interrupts are kept only when chanNo is exactly "0". For example,
            // channel 3 cuts both.
            case "Tgie":
            case "Tgif":
                cut = !"0".equals(chanNo);
                break;
            default:
                break;
        }

        if (!cut) {
            super.initializeInt(interruptSource, binding);
        }
    }

    /**
     * Sets the vector-number tags for dynamic interrupts, then generates code. Index i pairs
     * vecNoTags[i] with the interrupt binding intTags[i]. The loop runs over intTags.length, so
     * vecNoTags must be at least that long.
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // 处理动态中断向量Tag赋值
        final IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
        final IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

        // 设置向量号
        for (int i = 0; i < intTags.length; i++) {
            TagBinding tag = (TagBinding) tagSource.getTag(vecNoTags[i]);
            // A missing tag is skipped, so its interrupt binding is not looked up.
            if (tag != null) {
                String intFunId = intSource.getBinding(intTags[i]).getFunctionId();
                String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
                tag.setValue(vecNo);
            }
        }

        // Runs only after every vector-number tag has its value set.
        generateCode(codeSource);
    }

    /**
     * Adds three code objects in order: header, body, then user file. Each uses its own RX64M
     * template entry from NMPlugin.
     */
    protected void generateCode(final AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/mtu.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/mtu.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(NMPlugin.getEntry("resource/template/RX64M/mtu_user.c"));
        codeSource.addCode(code);
    }

    /**
     * The cut check comes first and returns without calling super, so a dropped tag gets no values
     * and is not passed on. The setters then run in order. setCntClkTagValue replaces the whole
     * value for its ids, while setIOtag edits text inside the value.
     */
    @Override
    protected void initializeTag(final AllocatableTagSource tagSource, final TagBinding binding) {
        // 去掉不使用的Tag
        if (this.cutUnusedTags(binding)) {
            return;
        }

        // 初始化中断编号Tag
        this.setIntSrcNo(binding);

        // 时钟Tag值设置
        this.setCntClkTagValue(binding);

        // IO使能Tag值
        this.setIOtag(binding);

        // 更新动态Tag的相关赋值
        this.updateDynamicValueTag(binding);

        super.initializeTag(tagSource, binding);
    }

    /**
     * The checks are joined with short-circuit OR, so the first match decides and later checks are
     * not evaluated. cutIOtag also covers the TOER tags through cutTOERtag.
     */
    protected boolean cutUnusedTags(final TagBinding binding) {
        final String id = binding.getId();

        boolean cut = cutCntClkTag(id) || cutClrSrcTag(id);
        cut = cut || cutTgrTag(id) || cutTgrValueTag(id) || cutADTag(id);
        cut = cut || cutIOtag(id) || cutIntTag(id) || cutPriTag(id);
        cut = cut || cutADValueTag(id) || cutExtClkTag(id) || cutSynClrTag(id);

        return cut;
    }

    /**
     * On channels 3 and 6, TOER_OEnB changes "_C4" to "_C1" and TOER_OEnD changes "_E0" to "_C8".
     * Then every "#n" becomes chanNo, so on channel 3 "#n" turns into "3". replaceAll treats the
     * channel as a regex replacement, which digit-only channel strings pass through unchanged.
     */
    private void setIOtag(final TagBinding binding) {
        // TOER_OEnA / TOER_OEnB / TOER_OEnC / TOER_OEnD *MTU3/4 / MTU6/7 设置#n值
        if (binding.getId().equals("TOER_OEnA") || binding.getId().equals("TOER_OEnB") || binding.getId().equals("TOER_OEnC") || binding.getId().equals("TOER_OEnD")) {
            // MTU3 / MTU6 设置独自值
            if ("3".equals(chanNo) || "6".equals(chanNo)) {
                if (binding.getId().equals("TOER_OEnB")) {
                    binding.setValue(binding.getValue().replace("_C4", "_C1"));
                }
                if (binding.getId().equals("TOER_OEnD")) {
                    binding.setValue(binding.getValue().replace("_E0", "_C8"));
                }
            }

            // 设置#n
            binding.setValue(binding.getValue().replaceAll("#n", chanNo));
        }
    }

    /**
     * Any id starting with SynClr is kept only on channels 6 and 7.
     */
    protected boolean cutSynClrTag(final String id) {
        if (id.startsWith("SynClr")) {
            // 只有MTU6 / MTU7保留SynClr Tag
            return !"6".equals(chanNo) && !"7".equals(chanNo) ? true : false;
        }

        return false;
    }

    /**
     * Maps a noise tag id to the id used for the mask check. "ExtNoiseA_Enable" or
     * "ExtNoiseA_Disable" becomes "ExtNoiseA". Any ExtNoiseClk or ExtNoiseOpt_ id is checked as
     * "ExtNoiseClk". Ids outside the ExtNoise prefix are never cut here.
     */
    protected boolean cutExtClkTag(final String id) {
        // tag不是外部包含Tag情况
        if (!id.startsWith("ExtNoise")) {
            return false;
        }

        String checkId;

        // ExtNoiseClk / ExtNoiseOpt_*统一使用ExtNoiseClk
        if (!id.startsWith("ExtNoiseClk") && !id.startsWith("ExtNoiseOpt_")) {
            // 去除Option _Enable / _Disable
            checkId = id.replace("_Enable", "").replace("_Disable", "");
        } else {
            checkId = "ExtNoiseClk";
        }

        // 按外部时钟设置判断是否去掉
        return this.maskExtClkSetting(checkId);
    }

    /**
     * Whether a CntClk tag is cut is left entirely to getClkTagCutted.
     */
    protected boolean cutCntClkTag(final String id) {
        if (id.startsWith("CntClk")) {
            return getClkTagCutted(id);
        }

        return false;
    }

    /**
     * TRGAN tags are cut only on channel 8.
     */
    protected boolean cutADTag(final String id) {
        if (id.startsWith("TRGAN")) {
            return "8".equals(chanNo);
        }

        return false;
    }

    /**
     * ClrSrc tags naming TGRC or TGRD are cut on 2-pin channels. Other ClrSrc tags are kept.
     */
    protected boolean cutClrSrcTag(final String id) {
        if (id.startsWith("ClrSrc")) {
            if (id.contains("TGRC") || id.contains("TGRD")) {
                return is2Pin;
            }
        }

        return false;
    }

    /**
     * C and D priorities are cut on 2-pin channels, and E and F priorities are cut everywhere
     * except channel 0. This follows the same rule as cutIntTag and cutTgrTag.
     */
    protected boolean cutPriTag(final String id) {
        if (id.startsWith("PrioC") || id.startsWith("PrioD")) {
            return is2Pin;
        } else if (id.startsWith("PrioE") || id.startsWith("PrioF")) {
            return !"0".equals(chanNo);
        }

        return false;
    }

    protected boolean cutIntTag(final String id) {
        if (id.startsWith("Tgic") || id.startsWith("Tgid")) {
            return is2Pin;
        } else if (id.startsWith("Tgie") || id.startsWith("Tgif")) {
            return !"0".equals(chanNo);
        }

        return false;
    }

    /**
     * IOC and IOD tags are cut when the channel is 2-pin or lacks that pin. Any other id falls
     * through to the TOER check.
     */
    protected boolean cutIOtag(final String id) {
        // IOC / IOD的Tag
        if (id.startsWith("IOC")) {
            return is2Pin || noIOC ? true : false;
        } else if (id.startsWith("IOD")) {
            return is2Pin || noIOD ? true : false;
        }

        return cutTOERtag(id);
    }

    /**
     * On channel 3, OEnA and OEnC are cut, and OEnD is kept unless noIOD is set. OEnB and any
     * other id are never cut here. On channels 4 and 7, OEnC is cut only by noIOC.
     */
    protected boolean cutTOERtag(final String id) {
        // MTU3/4 / MTU6/7时外部输出使能不一样
        final boolean cut = !"4".equals(chanNo) && !"7".equals(chanNo);

        if (id.equals("TOER_OEnA")) {
            // 去掉MTU4/MTU7以外的A
            return cut;
        } else if (id.equals("TOER_OEnC")) {
            // 去掉MTU4/7以外或无IOC时的C
            return cut || noIOC ? true : false;
        } else if (id.equals("TOER_OEnD")) {
            return noIOD;
        }

        return false;
    }

    /**
     * Tgrc, Tgrd, BufA and BufB tags need a 4-pin channel. Tgrf and BufE tags need channel 0.
     */
    protected boolean cutTgrTag(final String id) {
        // TGR / 缓冲Tag
        if (id.startsWith("Tgrc") || id.startsWith("Tgrd") || id.startsWith("BufA") || id.startsWith("BufB")) {
            return is2Pin ? true : false;
        } else if (id.startsWith("Tgrf") || id.startsWith("BufE")) {
            return !"0".equals(chanNo);
        }

        return false;
    }

    protected boolean cutTgrValueTag(final String id) {
        switch (id) {
            case "TGRCValue":
            case "TGRDValue":
                return is2Pin ? true : false;
            case "TGREValue":
            case "TGRFValue":
                return !"0".equals(chanNo);
            default:
                break;
        }

        return false;
    }

    /**
     * Only the four cycle-value ids reach the channel test, and all other ids return false. For
     * example, CycAValue on channel 3 is cut, and on channel 4 it is kept.
     */
    protected boolean cutADValueTag(final String id) {
        switch (id) {
            case "CycAValue":
            case "CycBValue":
            case "CycAbValue":
            case "CycBbValue":
                break;
            default:
                return false;
        }

        // AD同步周期值 只有MTU4/7有
        return !"4".equals(chanNo) && !"7".equals(chanNo) ? true : false;
    }

    /**
     * The internal-clock lookup is tried first and the external one is the fallback. An empty
     * string means neither matched, and the tag keeps its existing value. For example,
     * CntClk_Div256 on channel 1 becomes "_06_MTU_PCLK_256".
     */
    protected void setCntClkTagValue(final TagBinding tag) {
        final String id = tag.getId();

        // Int Tag值
        String tagValue = this.getCntClkIntTagValue(id);

        if (tagValue.isEmpty()) {
            // Ext Tag值
            tagValue = this.getCntClkExtTagValue(id);
        }

        // Tag值设置
        if (!tagValue.isEmpty()) {
            tag.setValue(tagValue);
        }
    }

    /**
     * The value prefix depends on the channel. Div256 gets _06 on channel 1 and _04 elsewhere, and
     * Div1024 gets _07 on channel 2 and _05 elsewhere. Other ids return "".
     */
    protected String getCntClkIntTagValue(final String id) {
        String value = "";

        if (id.equals("CntClk_Div256")) {
            // MTU1为_06, 其他为_04
            if ("1".equals(chanNo)) {
                value = "_06_MTU_PCLK_256";
            } else {
                value = "_04_MTU_PCLK_256";
            }
        } else if (id.equals("CntClk_Div1024")) {
            if ("2".equals(chanNo)) {
                value = "_07_MTU_PCLK_1024";
            } else {
                value = "_05_MTU_PCLK_1024";
            }
        }

        return value;
    }

    /**
     * Channels 0 to 2 get _04 and _05 for MTCLKA and MTCLKB. Every other channel gets _06 and _07,
     * so channel 3 with CntClk_ExtA yields "_06_MTU_MTCLKA".
     */
    protected String getCntClkExtTagValue(final String id) {
        String value = "";

        if (id.equals("CntClk_ExtA")) {
            if ("0".equals(chanNo) || "1".equals(chanNo) || "2".equals(chanNo)) {
                value = "_04_MTU_MTCLKA";
            } else {
                value = "_06_MTU_MTCLKA";
            }
        } else if (id.equals("CntClk_ExtB")) {
            if ("0".equals(chanNo) || "1".equals(chanNo) || "2".equals(chanNo)) {
                value = "_05_MTU_MTCLKB";
            } else {
                value = "_07_MTU_MTCLKB";
            }
        }

        return value;
    }

    /**
     * Each clock item maps to the channels listed for it. Div4096, CasTpu2 and CasTpu5 list no
     * channel, and ExtC lists channels 0 and 2.
     */
    @Override
    protected void initClkItemChans() {
        clkItemChans.put("Div4096", new String[] {});
        clkItemChans.put("ExtC", new String[] { "0", "2" });
        clkItemChans.put("ExtD", new String[] { "0" });
        clkItemChans.put("Pin1A", new String[] { "0" });
        clkItemChans.put("CasMtu2", new String[] { "1" });
        clkItemChans.put("CasTpu2", new String[] {});
        clkItemChans.put("CasTpu5", new String[] {});
    }

    /**
     * Starts from the options the superclass builds, then masks both interrupt priorities and
     * filters the input items of all four IO options. Sync is masked by comparing the resource
     * name with "MTU8", not by chanNo.
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();

        // 优先级
        maskPri(options);

        // Pin Io Mask
        maskPinInItems(options.getOption("IOA"));
        maskPinInItems(options.getOption("IOB"));
        maskPinInItems(options.getOption("IOC"));
        maskPinInItems(options.getOption("IOD"));

        // MTU8无同步功能
        if ("MTU8".equals(resource)) {
            options.getAnyOption("Sync").setMasked(true);
        }

        return options;
    }

    /**
     * Each input item of pin A maps to the channels listed for it. InTINA1RA and InTINA4RA list
     * none, and InDis lists channels 0, 3 and 4.
     */
    @Override
    protected void initPinInAItemChans() {
        pinInAItemChans.put("InMTU1", new String[] { "0" });
        pinInAItemChans.put("InMTU0", new String[] { "1" });
        pinInAItemChans.put("InMTU8", new String[] { "0" });
        pinInAItemChans.put("InDis", new String[] { "0", "3", "4" });
        pinInAItemChans.put("InTINA1RA", new String[] {});
        pinInAItemChans.put("InTINA4RA", new String[] {});
    }

    /**
     * Same layout for pin B. The four items InAR, InAF, InAB and InTINB1RC list no channel.
     */
    @Override
    protected void initPinInBItemChans() {
        pinInBItemChans.put("InAR", new String[] {});
        pinInBItemChans.put("InAF", new String[] {});
        pinInBItemChans.put("InAB", new String[] {});
        pinInBItemChans.put("InMTU1", new String[] { "0", "8" });
        pinInBItemChans.put("InMINB1RC", new String[] { "1" });
        pinInBItemChans.put("InMTU8", new String[] { "1" });
        pinInBItemChans.put("InTINB1RC", new String[] {});
        pinInBItemChans.put("InTINB4RC", new String[] {});
    }

    @Override
    protected void initPinInCItemChans() {
        pinInCItemChans.put("InMTU1", new String[] { "0" });
    }

    @Override
    protected void initPinInDItemChans() {
        pinInDItemChans.put("InCR", new String[] {});
        pinInDItemChans.put("InCF", new String[] {});
        pinInDItemChans.put("InCB", new String[] {});
        pinInDItemChans.put("InMTU1", new String[] { "0" });
    }

    /**
     * PrioInt1 and PrioInt2 are masked on every channel, unconditionally.
     */
    protected void maskPri(final AllocatableOptionSource options) {
        options.getOption("PrioInt1").setMasked(true);
        options.getOption("PrioInt2").setMasked(true);
    }

    /**
     * Holds the same channel lists as RX64MExtClkCondition's table. The two copies must be changed
     * together.
     */
    @Override
    protected void initExtNoiseChans() {
        // 初始化
        extNoiseChans.put("ExtNoiseClk", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseA", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseB", new String[] { "0", "1", "2", "3", "4", "6", "7", "8" });
        extNoiseChans.put("ExtNoiseC", new String[] { "0", "2" });
        extNoiseChans.put("ExtNoiseD", new String[] { "0" });
    }

    /**
     * Five tables map a channel to a two-character source-number string for the TGIA, TGIB, TGIC,
     * TGID and TCIV interrupts. Channels 1 and 2 are absent from the TGIC and TGID tables, and
     * channel 5 has no entry in any table.
     */
    @Override
    protected void initIntSrcNo() {
        tgiaSrcNo.put("0", "01");
        tgiaSrcNo.put("1", "08");
        tgiaSrcNo.put("2", "0C");
        tgiaSrcNo.put("3", "10");
        tgiaSrcNo.put("4", "15");
        tgiaSrcNo.put("6", "1E");
        tgiaSrcNo.put("7", "23");
        tgiaSrcNo.put("8", "29");

        tgibSrcNo.put("0", "02");
        tgibSrcNo.put("1", "09");
        tgibSrcNo.put("2", "0D");
        tgibSrcNo.put("3", "11");
        tgibSrcNo.put("4", "16");
        tgibSrcNo.put("6", "1F");
        tgibSrcNo.put("7", "24");
        tgibSrcNo.put("8", "2A");

        tgicSrcNo.put("0", "03");
        tgicSrcNo.put("3", "12");
        tgicSrcNo.put("4", "17");
        tgicSrcNo.put("6", "20");
        tgicSrcNo.put("7", "25");
        tgicSrcNo.put("8", "2B");

        tgidSrcNo.put("0", "04");
        tgidSrcNo.put("3", "13");
        tgidSrcNo.put("4", "18");
        tgidSrcNo.put("6", "21");
        tgidSrcNo.put("7", "26");
        tgidSrcNo.put("8", "2C");

        tcivSrcNo.put("0", "05");
        tcivSrcNo.put("1", "0A");
        tcivSrcNo.put("2", "0E");
        tcivSrcNo.put("3", "14");
        tcivSrcNo.put("4", "19");
        tcivSrcNo.put("6", "22");
        tcivSrcNo.put("7", "27");
        tcivSrcNo.put("8", "2D");

    }

    /**
     * A, B and V are always added. C and D need a non-2-pin channel, and E and F need channel 0.
     * So channel 0 with four pins gets seven options, and a 2-pin channel 1 gets three. is2Pin and
     * chanNo must already be set when this runs.
     */
    @Override
    protected void initPriOpts() {
        // 所有通道都有A/B/V
        optsPri.add("PrioA");
        optsPri.add("PrioB");
        optsPri.add("PrioV");

        // 2pin
        if (!is2Pin) {
            optsPri.add("PrioC");
            optsPri.add("PrioD");
        }

        // MTU0
        if ("0".equals(chanNo)) {
            optsPri.add("PrioE");
            optsPri.add("PrioF");
        }
    }

    /**
     * Removing every "syn" from the binding id gives the option id used below.
     */
    @Override
    protected void initializeSyn(final AllocatableSynSource synSource, final SynBinding synBinding) {
        final String id = synBinding.getId().replace("syn", "");

        // 更新通道
        chanNo = getChannel(ChannelLevel.Level0);

        // 外部时钟源设置
        if (this.maskExtClkSetting(id)) {
            return;
        }

        // MTU6/MTU7以外的通道不使用SynClr设置
        if (!"6".equals(chanNo) && !"7".equals(chanNo)) {
            // Outside channels 6 and 7, any id listed in optSynClr returns before super, so that
            // sync binding is not set up.
            for (final String synClrId : optSynClr) {
                if (synClrId.equals(id)) {
                    return;
                }
            }
        }

        super.initializeSyn(synSource, synBinding);
    }
}
