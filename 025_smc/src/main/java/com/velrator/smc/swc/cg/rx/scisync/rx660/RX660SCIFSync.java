/*
 * Customises the RX671 SCIF generator for RX660 in three ways. It supplies the RX660 composite
 * source and generates code from the RX660 sci.h, sci.c and sci_user.c templates, with the generic
 * SCI body class. It also masks flow control when the channel has no CTS pin function. Unlike the
 * RSCI variant, the pin name here uses chanNo without padding, so channel "10" looks up "CTS10#".
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660;

import com.velrator.smc.swc.cg.rx.scisync.rx660.ui.RX660SCIFSyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCIFSync;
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

public class RX660SCIFSync extends RX671SCIFSync {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660SCIFSyncCompositeSource(this);
    }

    /**
     * Tag values are refreshed first; then the header, body and user code units are added in that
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

    /*
     * Mask Option
     */
    @Override
    protected void modifyOptionSource(AllocatableOptionSource options) {

        // The interrupt group label is renamed from BL0 to AL0.
        Option optGrpPriority = options.getOption("IntERIPriority");
        optGrpPriority.setName(optGrpPriority.getName().replace("BL0", "AL0"));
        /* 
         - mask flow control when the CTS pin is not allocated
         */
        if (!isSupportHWFlowControl()) {
            // Without a CTS pin, both the FlowControl option and the output active number are
            // masked.
            options.getAnyOption("FlowControl").setMasked(true);
            //output active number
            options.getAnyOption("OutActiveNum").setMasked(true);
        }
    }
    
    @Override
    protected boolean isSupportHWFlowControl() {
        
        // Only CTS decides support here; an RTS pin alone does not enable hardware flow control.
        return IP1Constants.getPinInfoEntry(getProject())
              .getFun("CTS" + chanNo + "#") != null;
    }


}
