/*
 * Channel-level SPI mode settings for this device, built on the RX231 variant. It sets the
 * template directory, masks options the device or package lacks, and creates RX23T panels and
 * command children. The pin count decides which SSL2/SSL3 entries are removed. initializeOptions,
 * initializeTag and initializePin apply the same lists, so a masked option gets neither a tag nor
 * a pin binding.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23t;

import com.velrator.smc.swc.cg.rx.spimode.rx23t.ui.RX23TSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TSPIMode extends RX231SPIMode {
    //RX23Tピンカウントにより
    protected String[] maskListRX23Tpin52 = {"ChkSSL2", "SSL2Pol"};
    /**
     * A 48-pin package loses the check and polarity entries for both SSL2 and SSL3; the 52-pin
     * list above drops only SSL2.
     */
    protected String[] maskListRX23Tpin48 = {"ChkSSL2", "SSL2Pol", "ChkSSL3", "SSL3Pol"};

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // Assigned after super.initialize, so this directory overrides any value set during the
        // base initialization.
        tempDir = "resource/template/RX23T";
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Built from initializeOptionsAbstract instead of the RX231 override, so the RX231 mask
        // list and the parity-bit condition are applied here explicitly, in this order.
        AllocatableOptionSource optSrc = initializeOptionsAbstract();
        // RX231と同じ項目をマスクする
        maskOptions(optSrc, maskListRX231);
        // RX23Tにパッケージなどにより
        maskOptPinPkg(optSrc);
        // RX23T/RX231のオプションより、それここではマスクする
        maskOptItems(optSrc);
        setOptPrtyBitItemCond(optSrc);

        return optSrc;
    }

    /**
     * Pin counts other than "48" and "52" add no extra masks.
     */
    protected void maskOptPinPkg(AllocatableOptionSource optSrc) {
        if ("48".equals(pinCount)) {
            maskOptions(optSrc, maskListRX23Tpin48);
        } else if ("52".equals(pinCount)) {
            maskOptions(optSrc, maskListRX23Tpin52);
        }
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23TSPIModeCompositeSource(this);
    }

    /**
     * Child インスタンスの生成.
     *
     * @param parentAllocatable 親Allocatable
     * @param childChannel チャネル
     */
    @Override
    public void addChildCMD(Allocatable parentAllocatable, String childChannel) {

        // Each child channel gets an RX23T command object, so the child uses the RX23T pin-count
        // rule for SSL assert items.
        RX23TSPICMD cmd = new RX23TSPICMD();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
    }

    /**
     * RX231にはないところをマスクする
     *
     */
    protected void maskOptItems(AllocatableOptionSource optSrc) {

        // マスクByte
        Item itemByte = optSrc.getOption("BufWid").getItem("Byte");
        // Only the Byte buffer width is masked here, and the other widths stay available; Swap is
        // masked as a whole option.
        itemByte.setMasked(true);

        // マスクSwap
        optSrc.getOption("Swap").setMasked(true);

        // マスクDataDma
        Item itemDMAC = optSrc.getOption("DataFx").getItem("DataDma");
        itemDMAC.setMasked(true);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // When cutTag matches a listed name, the method returns early and initializeTagAbstract is
        // never reached. For example, at 48 pins a tag bound to SSL3Pol passes the RX231 check but
        // is cut by the 48-pin check.
        if (cutTag(binding, maskListRX231)) {
            return;
        }

        if ("52".equals(pinCount)) {
            if (cutTag(binding, maskListRX23Tpin52)) {
                return;
            }
        }

        if ("48".equals(pinCount)) {
            if (cutTag(binding, maskListRX23Tpin48)) {
                return;
            }
        }

        initializeTagAbstract(tagSource, binding);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // Mirrors maskOptPinPkg: at 48 pins the SSL2 and SSL3 bindings are skipped, and at 52 pins
        // only SSL2 is skipped, so no pin is allocated for a masked assert line.
        if ("48".equals(pinCount)) {
            if ("SSL2".equals(binding.getId()) || "SSL3".equals(binding.getId())) {
                return;
            }
        }
        if ("52".equals(pinCount)) {
            if ("SSL2".equals(binding.getId())) {
                return;
            }
        }

        initializePinAbstract(pinSource, binding);
    }

}
