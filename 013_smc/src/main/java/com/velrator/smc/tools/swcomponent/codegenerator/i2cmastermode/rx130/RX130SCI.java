/*
 * Adapts the RX23T SCI component for RX130. It reports its own binding id and panel, and it
 * renames the TEI priority option so the label also lists the TXI and RXI interrupts of the
 * allocated channel. It hides the separate RXI and TXI priority options, fills the TEIPriority tag
 * from the renamed option, and registers the RX130 sci templates. Tag source initialisation is
 * overridden to do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130SCI extends RX23TSCI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130SCICompositeSource(this);
    }

    /**
     * Supplies the SCI binding id held in RX130Constants.
     */
    protected String getBindingId() {
        return RX130Constants.SCIBINDINGID;
    }

    protected AllocatableOptionSource initializeOptions() {

        // The parent builds the full option set first. The rename has to come after that, because
        // IntTEIPriority must already exist in the set.
        AllocatableOptionSource options = super.initializeOptions();

        // "TEIPriority"用のoptionを変更する。
        renameTEIoption(options);

        return options;
    }

    // "TEIPriority"との対応付けをしているoption(IntTEIPriority)の名前を変更する。
    protected void renameTEIoption(AllocatableOptionSource options) {

        // IntTEIPriorityのoptionを取得
        IOption optTEIPriority = options.getOption("IntTEIPriority");

        // チャネル番号を取得する。
        String channelNo = this.getChannel(ChannelLevel.Level0);

        // 現在の設定値を保持
        String lblText = optTEIPriority.getName();

        // '('以降を削除
        int index = lblText.indexOf('(');
        // The name is cut at its first '(', so a name with no '(' is kept whole before the prefix
        // is added.
        if (index != -1) {
            lblText = lblText.substring(0, index);
        }

        // 変更後の文字列を作成
        String tmpStr = "TXI" + channelNo + ", " + "RXI" + channelNo;
        // Example: channel "1" and name "Priority (x)" give "TXI1, RXI1, Priority ". The channel
        // number comes from ChannelLevel.Level0 of this component's allocation.
        lblText = tmpStr + ", " + lblText;

        // nameの再設定
        optTEIPriority.setName(lblText);
    }

    protected void maskUnsupportSettings(AllocatableOptionSource options) {
        // データ送信／受信禁止
        maskDataHandlingItems(options);

        // 通信モード（Duplex/Simplex)
        setMaskDutyOpt(options);

        // RXI and TXI priority options are masked after the data and mode items. This leaves the
        // renamed IntTEIPriority option as the visible priority setting, and its label names all
        // three interrupts.
        options.getOption("IntRXIPriority").setMasked(true);
        options.getOption("IntTXIPriority").setMasked(true);

    }

    protected void refreshPriorityTag(IAllocatableTagSource tags) {

        // TEIPriorityのタグ値をIntTEIPriorityのoptionから設定する
        TagBinding priorityTag = (TagBinding) tags.getTag("TEIPriority");
        // Only the TEIPriority tag is refreshed here, taking its value from the IntTEIPriority
        // option.
        setPriorityTagValue(priorityTag, "TEIPriority", "IntTEIPriority");
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // コードに出力するタグを更新する。
        refreshTagValues();

        // 4. コードテンプレート
        ICode code = new ConfigurationCHeadCode(this);
        // Head, body and user templates are added in that order, all from the RX130 folder and all
        // bound to this component.
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/sci.h"));
        codeSource.addCode(code);

        // 4. コードテンプレート
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/sci.c"));
        codeSource.addCode(code);

        // 3. ユーザコードテンプレート
        code = new ConfigurationCUserCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/sci_user.c"));
        codeSource.addCode(code);
    }

    /**
     * タグソースを初期化します。
     * 
     * @param tagSource
     *            タグソースの初期化に使う割り付け子。
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {

        // RX130SCIではタグソースの初期化は行わない

    }
}
