/*
 * Channel-level SPI mode for this device, extending the RX231 variant. It removes the SSL2 assert
 * line everywhere, whatever the pin count: the check and polarity options are masked, their tags
 * are cut and the SSL2 pin binding is skipped. It also supplies its own panel source and creates
 * RX23W command children.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23w;

import com.velrator.smc.swc.cg.rx.spimode.rx23w.ui.RX23WSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23WSPIMode extends RX231SPIMode {
    // RX23Wピンカウントにより
    protected String[] maskListRX23W = {"ChkSSL2", "SSL2Pol"};

    /**
     * 各設定項目の初期化を行います.<br>
     * 
     * @return 全ての設定項目が格納されたパッケージItem
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {

        // 設定項目の初期化
        AllocatableOptionSource optSrc = super.initializeOptions();

        // RX231にはないところをマスクする
        maskOptions(optSrc, maskListRX23W);

        return optSrc;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23WSPIModeCompositeSource(this);
    }

    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
        // Children use the RX23W command class, so SSL2 is also masked in their assert items when
        // in master mode.
        RX23WSPICMD cmd = new RX23WSPICMD();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Tags for the SSL2 entries are dropped before the RX231 filtering runs; every other tag
        // still goes through the parent, which may cut more.
        if (cutTag(binding, maskListRX23W)) {
            return;
        }

        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The SSL2 binding is skipped outright, and every other pin goes straight to
        // initializePinAbstract rather than through the RX231 override.
        if ("SSL2".equals(binding.getId())) {
            return;
        }
        initializePinAbstract(pinSource, binding);
    }

}
