/*
 * Generates CRC configuration code for the RX651 and serves as the base for other devices.
 * initializeCode gets the option and tag sources through adapters and writes the initial-value
 * register tag via setRegValue. It then calls generateCode, which adds a header code object and a
 * body code object built from the RX651 templates. Subclasses change the templates, options or
 * tags by overriding these protected hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.CRCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.AbstractCRC;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.CRCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.ui.RX651CRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651CRC extends AbstractCRC {
    
    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651CRCCompositeSource(this);
	}
    
    protected String getBindingId() {
        return RX651CRCConstants.BINDING_CRC;
    }
    
	protected void initializeCode( AllocatableCodeSource codeSource ) {
        IAllocatableOptionSource options = this.getAdapter( IAllocatableOptionSource.class );
        IAllocatableTagSource tagSource = this.getAdapter( IAllocatableTagSource.class );

        // This runs before generateCode, so the regDOR tag already holds its formatted value when
        // the code objects are created.
        setRegValue( options, tagSource, "regDOR" );

		generateCode( codeSource );
	}
    
    
    /*
     * Writes the initial value as a hex literal sized to the selected polynomial's bit width.
     */
    protected void setRegValue( IAllocatableOptionSource options, IAllocatableTagSource tagSource, String id ) {
        IDynamicItem optValue = getCRCDOROptValue( options );
        // The tag is cast to TagBinding, so a tag of any other type throws ClassCastException.
        TagBinding tag = (TagBinding) tagSource.getTag( id );
        IOption optPoly = options.getOption( "Poly" );
        // The width defaults to 8 and stays 8 when none of the listed polynomials is active. For
        // example, with CRC_CCITT active, crcBit becomes 16 and the selected InitVal value is
        // formatted for 16 bits.
        int crcBit = 8;
        if ( optPoly.isActive( "CRC_8" ) )
            crcBit = 8;
        else if ( optPoly.isActive( "CRC_16" ) || optPoly.isActive( "CRC_CCITT" ) )
            crcBit = 16;
        else if ( optPoly.isActive( "CRC_32" ) || optPoly.isActive( "CRC_32C" ) )
            crcBit = 32;
        String tagValue = Constants.formatHexValue( crcBit, optValue.getValue() );
        tag.setValue( tagValue );
    }
    
    /**
     * Gets the cRCDOR opt value.
     *
     * @param options the options
     * @return the cRCDOR opt value
     */
    protected IDynamicItem getCRCDOROptValue( IAllocatableOptionSource options ) {
        // The selection of the InitVal option is cast to IDynamicItem, so a selection of another
        // type throws ClassCastException.
        return (IDynamicItem)options.getOption( "InitVal").getSelection();
    }

	/**
	 * Adds the header first, then the body; subclasses override this method to pick their own
	 * template paths.
	 */
	protected void generateCode( AllocatableCodeSource codeSource ) {
		ICode code = new ConfigurationCHeadCode( this );
		code.setTempleate( CRCPlugin.getEntry( "resource/template/RX651/crc.h" ) );
		codeSource.addCode( code );

		code = new CRCConfigCBodyCode( this );
		code.setTempleate( CRCPlugin.getEntry( "resource/template/RX651/crc.c" ) );
		codeSource.addCode( code );
	}
}
