/*
 * Customises the RX671 SCI generator for RX660. It supplies the RX660 composite source and adjusts
 * options per channel: the priority label on channels 8 and 9, flow control when no CTS pin
 * function exists, and the signal options on channel 12. The inherited FIFO-related options are
 * masked in every case. Code generation uses the RX660 sci.h, sci.c and sci_user.c templates, the
 * same set as the SCIF variant.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660;

import com.velrator.smc.swc.cg.rx.scisync.rx660.ui.RX660SCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX660SCISync extends RX671SCISync {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660SCISyncCompositeSource(this);
    }

    @Override
    protected void modifyOptionSource(AllocatableOptionSource options) {
        Option optGrpPriority = options.getOption("IntERIPriority");

        // chanNo is compared as a string, so only exact "8" or "9" rename the priority group from
        // BL0 to BL1.
        if ("8".equals(this.chanNo) || "9".equals(this.chanNo)) {
            optGrpPriority.setName(optGrpPriority.getName().replace("BL0", "BL1"));
        }

        // mask flow control when no CTS pin is allocated
        if (IP1Constants.getPinInfoEntry(getProject())
              .getFun("CTS" + chanNo + "#") == null) {
            // The pin name uses chanNo without padding, for example "CTS5#". A missing function
            // masks the whole FlowControl option.
            options.getOption("FlowControl").setMasked(true);
        }

        // channel 12: mask transmit/receive signal options
        if ("12".equals(this.chanNo)) {
            // Channel 12 is the only channel whose transmit and receive signal options are masked.
            options.getAnyOption("TransSignal").setMasked(true);
            options.getAnyOption("RecvSignal").setMasked(true);

        }

        // The inherited list of FIFO options is masked on every channel, because this class
        // derives from the non-FIFO SCI generator.
        maskingOptions(options, fifoMaskOptList);
    }

    /**
     * Tag values are refreshed before the header, body and user code units are added, in that
     * order.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        //Refresh tag value
        super.refreshTagValues();

        //sci.h
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/sci.h"));
        codeSource.addCode(code);

        //sci.c
        code = new SCIConfigurationCBodyCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/sci.c"));
        codeSource.addCode(code);

        //sci_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX660/sci_user.c"));
        codeSource.addCode(code);
    }

}
