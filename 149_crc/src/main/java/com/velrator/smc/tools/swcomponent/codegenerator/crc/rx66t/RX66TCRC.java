/*
 * Configures CRC code generation for the RX66T on top of RX71MCRC. It supplies its own panel
 * source, leaves the polynomial option unmasked and forces its own MSB-first bit-order tag value.
 * It emits code from the RX651 templates rather than from device-specific ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.CRCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.CRCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx66t.ui.RX66TCRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx71m.RX71MCRC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TCRC extends RX71MCRC {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TCRCCompositeSource(this);
    }

    /*
     * No polynomial is masked on this device.
     */
    @Override
    protected void initializeOption( Option option ) {
    	// This override does not call super, so RX71MCRC's own option handling does not run for
    	// any option.
    	if ( option.getId().equals( "Poly" ) ) {
    	}
    }

    @Override
	protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding ) {
    	// Super runs first, so the value set below replaces whatever the superclass assigned to
    	// BitOrd_MSB.
    	super.initializeTag( tagSource, binding );
    	if ( binding.getId().equals( "BitOrd_MSB" ) )
    		binding.setValue( "_40_CRC_MSB_FIRST" );
	}
    
    @Override
    protected void generateCode( AllocatableCodeSource codeSource ) {

        // Adds the header, then the body, both from the RX651 template folder.
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( CRCPlugin.getEntry( "resource/template/RX651/crc.h" ) );
        codeSource.addCode( code );

        code = new CRCConfigCBodyCode( this );
        code.setTempleate( CRCPlugin.getEntry( "resource/template/RX651/crc.c" ) );
        codeSource.addCode( code );
    }
}
