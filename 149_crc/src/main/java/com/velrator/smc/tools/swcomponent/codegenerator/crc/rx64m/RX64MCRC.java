/*
 * Adapts the RX651 CRC generator to this device. It supplies its own settings panel source, hides
 * the two 32-bit polynomial choices and sets its own MSB-first bit-order tag value. It then emits
 * header and body code from the RX64M templates. The inherited initializeCode still formats the
 * regDOR tag before it calls the generateCode override here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.CRCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.CRCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui.RX64MCRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.RX651CRC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MCRC extends RX651CRC {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MCRCCompositeSource(this);
    }

    /*
     * The 32-bit polynomials are not available on this device.
     */
    protected void initializeOption( Option option ) {
        // Only the option with id Poly is changed; every other option passes through untouched.
        if ( option.getId().equals( "Poly" ) ) {
            option.getItem( "CRC_32" ).setMasked( true );
            option.getItem( "CRC_32C" ).setMasked( true );
        }
    }

    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding ) {
        // The value is assigned before delegating, so the superclass handling of the same binding
        // runs after it.
        if ( binding.getId().equals( "BitOrd_MSB" ) )
            binding.setValue( "_04_CRC_MSB_FIRST" );
        super.initializeTag( tagSource, binding );
    }

    @Override
    protected void generateCode( AllocatableCodeSource codeSource ) {

        // The header code is added before the body, in the same order as the RX651 version.
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( CRCPlugin.getEntry( "resource/template/RX64M/crc.h" ) );
        codeSource.addCode( code );

        code = new CRCConfigCBodyCode( this );
        code.setTempleate( CRCPlugin.getEntry( "resource/template/RX64M/crc.c" ) );
        codeSource.addCode( code );
    }
}
