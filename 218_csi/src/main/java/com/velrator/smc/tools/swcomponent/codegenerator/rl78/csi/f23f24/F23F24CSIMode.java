/*
 * Configures one CSI channel of the RL78 F23/F24 serial unit for the code generator, building on
 * the shared IP2 CSI mode. The id and name both come from the level-2 channel string.
 * initializeCode adds three template-backed code units after the superclass setup, and
 * initializeOptionSource masks options that are excluded by the selected mode, the package pin
 * count or the channel. initializePin applies the same SSI rule to pin bindings. The UI source and
 * the conflict checker are built by factory methods, and each is given this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24.ui.F23F24CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.AbstractIP2CSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/**
 * <p>
 * F23F24 CSIModeのクラス
 * </p>
 *
 *
 */
public class F23F24CSIMode extends AbstractIP2CSIMode {

    /**
     * バインドIDを取得
     * 
     * @return バインドIDの戻り値
     */
    protected String getBindingId() {
        return F23F24CSIModeConstants.BINDINGID;
    }

    /**
     * Idを取得
     * 
     * @return Idの戻り値
     */
    public String getId() {
        // The id is "CSI" followed by the level-2 channel, so channel "10" gives "CSI10"; getName
        // returns the same string.
        return "CSI" + getChannel(ChannelLevel.Level2);
    }

    /**
     * nameを取得
     * 
     * @return name
     */
    public String getName() {
        return "CSI" + getChannel(ChannelLevel.Level2);
    }

    /**
     * 初期化composite
     * 
     * @return AbstractCompositeSource
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F23F24CSIModeCompositeSource(this);
    }

    /**
     * コードが初期化されるメソッド
     * 
     * @param codeSource
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The superclass registers its code before the three F23F24 templates below are added to
        // the same codeSource.
        super.initializeCode(codeSource);

        // The header, body and user-code units each load their template from the RL78F23F24 folder
        // of the CSIUtility bundle.
        ICode csiHeadCodec = new F23F24CSIConfigCHeadCode(this);
        csiHeadCodec.setTempleate(CSIUtility.getBundle().getEntry(
            "resource/template/RL78F23F24/csi.h"));
        codeSource.addCode(csiHeadCodec);

        ICode csiBodyCode = new F23F24CSIConfigCBodyCode(this);
        csiBodyCode.setTempleate(CSIUtility.getBundle().getEntry(
            "resource/template/RL78F23F24/csi.c"));
        codeSource.addCode(csiBodyCode);

        ICode csiUserCode = new ConfigurationCUserCode(this);
        csiUserCode.setTempleate(CSIUtility.getBundle().getEntry(
            "resource/template/RL78F23F24/csi_user.c"));
        codeSource.addCode(csiUserCode);
    }


    /**
     * オプションが初期化されるメソッド
     * 
     * @param optionSource
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // Runs the shared option setup before the device-specific masking below.
        super.initializeOptionSource(optionSource);

        int pinCount = IP2Constants.getPinCounts(getProject());
        String channel = this.getChannel(ChannelLevel.Level2);

        Collection<FilterOption> filterOptionList =
            optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();

        // Only the filter option with id "ModeSetting" takes effect here. The match is a substring
        // test on the selected item id: "Trans" masks the receive-end option, and "Recv" masks the
        // transmit-end and SlowMode_SO options.
        for (FilterOption filterOption : filterOptionList) {
            if ("ModeSetting".equals(filterOption.getId())
                && filterOption.getSelection().getId().contains(F23F24CSIModeConstants.TRANSMODE)) {
                optionSource.getAnyOption("RecvEnd").setMasked(true);
            }
            if ("ModeSetting".equals(filterOption.getId())
                && filterOption.getSelection().getId().contains(F23F24CSIModeConstants.RECVMODE)) {
                optionSource.getAnyOption("TransEnd").setMasked(true);
                optionSource.getAnyOption("SlowMode_SO").setMasked(true);
            }
        }

        Option baudOption = optionSource.getOption("Bitrate");
        // Every StaticItem of the Bitrate option gets a F23F24CSIBaudItemCondition keyed by its
        // own id; items of other kinds keep whatever condition they already had.
        for (Item item : baudOption.getAnyItems()) {
            if ((Object) item instanceof StaticItem) {
                item.setCondition(new F23F24CSIBaudItemCondition(item.getId()));
            }
        }

        // 32/48 pin: CSI10 does not support SSI
        if ((48 == pinCount || 32 == pinCount) && channel.equals("10")) {
            optionSource.getAnyOption("SSIPin").setMasked(true);
        }

        // Only CSI01 and CSI10 support slow mode
        if (!channel.equals("01") && !channel.equals("10")) {
            optionSource.getAnyOption("SlowMode_SCK").setMasked(true);
            optionSource.getAnyOption("SlowMode_SO").setMasked(true);
        }
    }

    /**
     * 端子配置
     * 
     * @param pinSource
     * @param binding
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Uses the same pin-count and channel test as the SSIPin masking, so the option and its
        // pin disappear together.
        int pinCount = IP2Constants.getPinCounts(getProject());
        String channel = this.getChannel(ChannelLevel.Level2);

        // 32/48 pin: CSI10 does not support SSI
        boolean cond = (48 == pinCount || 32 == pinCount)
            && (channel.equals("10") && binding.getId().equals("SSImn"));
        // The binding is added in every case except SSImn on channel "10" of a 32- or 48-pin
        // package.
        if (!cond) {
            pinSource.addBinding(binding);
        }

    }

    /**
     * 問題をチェク
     * 
     * @return AbstractAllocatableProblemChecker
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // The checker receives this instance as the allocatable whose synchronized options it
        // compares.
        return new F23F24CSIProblemChecker(this);
    }

}
