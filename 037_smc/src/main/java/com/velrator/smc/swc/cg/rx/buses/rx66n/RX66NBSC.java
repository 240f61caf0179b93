/*
 * Adapts the RX72M bus controller for the RX66N, trimming its child channels, options, pins and
 * tags by package pin count. At 100 pins the RX66NSDCS child is not created and the usesdcs option
 * is masked. At 100, 144 and 145 pins the listed pins and the DH32E and WR32BC32E tags are
 * dropped. Other pin counts keep everything.
 */
package com.velrator.smc.swc.cg.rx.buses.rx66n;

import com.velrator.smc.swc.cg.rx.buses.rx66n.ui.RX66NBSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX66NBSC extends RX72MBSC {
    // Pins left out on 100, 144 and 145 pin packages
    protected String[] cut145pin100pin = {"WR2#", "BC2#", "WR3#", "BC3#", "D16", "D17", "D18", "D19", "D20", "D21",
            "D22", "D23", "D24", "D25", "D26", "D27", "D28", "D29", "D30", "D31", "DQM2", "DQM3"};
    // Pins additionally left out on 100 pin packages
    protected String[] cut100pin = {"DQM0", "DQM1", "CKE", "SDCS#", "RAS#", "CAS#", "WE#"};

    @Override
    protected ICompositeSource initializeComposite() {
        return new RX66NBSCCompositeSource(this);
    }

    @Override
    protected void addBusChildren() {
        // Channels 0 to 7 become RX66NCSn children. The RX66NSDCS child takes channel 8, after
        // them, and is left out at 100 pins.
        for (int i = 0; i < 8; i++) {
            addCSChild(Integer.toString(i));
        }

        if (pinCount != 100) {
            this.addSDCSChild("8");
        }
    }

    @Override
    protected void addCSChild(String childChannel) {
        RX66NCSn cs = new RX66NCSn();
        cs.setChannel(ChannelLevel.Level1, childChannel);
        addChild(cs);
    }

    @Override
    protected void addSDCSChild(String childChannel) {
        RX66NSDCS sdcs = new RX66NSDCS();
        sdcs.setChannel(ChannelLevel.Level1, childChannel);
        addChild(sdcs);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // At 100 pins usesdcs is masked, in step with addBusChildren creating no channel-8 child
        // at that count.
        if (pinCount == 100) {
            optionSource.getOption("usesdcs").setMasked(true);
        }

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        boolean cut = false;
        // Example: at 144 pins D16 is dropped but DQM0 is kept; at 100 pins both are dropped. Any
        // other pin count adds every binding.
        if (pinCount == 100 || pinCount == 144 || pinCount == 145) {
            cut = Arrays.asList(cut145pin100pin).contains(binding.getId());
            if (pinCount == 100) {
                cut = cut || Arrays.asList(cut100pin).contains(binding.getId());
            }
        }
        if (cut) {
            return;
        }
        // Only kept bindings reach pinSource, so dropped pins are never registered.
        pinSource.addBinding(binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        boolean cut = false;
        if (pinCount == 100 || pinCount == 144 || pinCount == 145) {
            // Same rule as initializePin: DH32E and WR32BC32E go at 100, 144 and 145 pins, and
            // MDSDE and DQM1E also go at 100.
            cut = "DH32E".equals(binding.getId()) || "WR32BC32E".equals(binding.getId());
            if (pinCount == 100) {
                cut = cut || "MDSDE".equals(binding.getId()) || "DQM1E".equals(binding.getId());
            }
        }
        if (cut) {
            return;
        }

        tagSource.addBinding(binding);
    }

}
