/*
 * Adapts the RX64MLPC generator to the RX71M device by giving it its own setting and binding ids,
 * its own composite source and two masked options. Code initialization runs the parent's steps
 * first. For the RX72M, RX72N and RX66N platform groups it then rewrites the ICLK, BCLK and 3 µs
 * wait tags from the clock option sockets. Both tag updates read the "CountingClockIclk" socket,
 * which must hold a Double in hertz.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.RX64MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX71MLPC extends RX64MLPC {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1b.rx71m";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1bind.rx71m";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MLPCCompositeSource(this);
	}
	
	/**
	 * Masks the "RemcEnable" and "VbatEnable" options through the inherited maskOptions helper.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, 
		        "RemcEnable", 
				"VbatEnable");
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The parent runs first, so the tag values written below come after its own and are not
		// replaced by it.
		super.initializeCode(codeSource);
		
		ISMCProject smcProject = getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        // The group match ignores case; any other group keeps the tag values the parent produced.
        if ( "RX72M".equalsIgnoreCase(platform.getGroup()) 
                || "RX72N".equalsIgnoreCase(platform.getGroup())
                || "RX66N".equalsIgnoreCase(platform.getGroup()) ) {
            IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
			updateClockTag(tagSource);
			refresh3usTimeTagValue(tagSource, 3.0D);
        }
		
	}

    /**
     * Turns each clock socket's value from hertz into whole megahertz, truncating any fraction,
     * and writes it as uppercase hex of at least two digits. For example, 120000000 Hz gives
     * 120.0, then 120, then "78". Values of 256 MHz or more give three digits.
     */
    private void updateClockTag(IAllocatableTagSource tags) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputSocketICLK = options.getInputSocket("CountingClockIclk");
        // The unboxing cast throws ClassCastException if the socket holds anything but a Double.
        double valueICLK = (Double) inputSocketICLK.getValue() / 1000000.0D;
        String iclkRegValue = String.format(Locale.ENGLISH, "%02X", (int)valueICLK);
        
        TagBinding iclkTag = (TagBinding) (Object) tags.getTag("tagICLKValue");
        iclkTag.setValue(iclkRegValue);
        
        IInputSocket inputSocketBCLK = options.getInputSocket("CountingClockBck");
        double valueBCLK = (Double) inputSocketBCLK.getValue() / 1000000.0D;
        String bclkRegValue = String.format(Locale.ENGLISH, "%02X", (int)valueBCLK);
        
        TagBinding bclkTag = (TagBinding) (Object) tags.getTag("tagBCLKValue");
        bclkTag.setValue(bclkRegValue);
    }

    /**
     * Computes ceil((time × ICLK_MHz / 4 + 1) / 5) and stores it as uppercase hex in
     * "WAIT_TIME_3US". For example, with ICLK 240 MHz and time 3.0, a quarter is 60, (180 + 1) / 5
     * = 36.2, which rounds up to 37 and gives "25".
     */
    protected void refresh3usTimeTagValue(IAllocatableTagSource tags, double time) {
    	IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclkSocket = options.getInputSocket("CountingClockIclk");
        double iclk = (Double) iclkSocket.getValue();
        double oneQuaterOfICLK = iclk / 1000000.0D / 4.0D;
        // A zero or negative clock leaves the tag untouched instead of writing a meaningless
        // count.
        if (0 < iclk) {
            int stableWaitValue = Double.valueOf(Math.ceil((time * oneQuaterOfICLK + 1.0D) / 5.0D)).intValue();
            TagBinding tagStableWait = (TagBinding) (Object) tags.getTag("WAIT_TIME_3US");
            tagStableWait.setValue(String.format("%02X", stableWaitValue));
        }
    }
}
