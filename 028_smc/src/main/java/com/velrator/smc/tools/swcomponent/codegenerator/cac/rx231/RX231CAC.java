/*
 * Supplies the RX231 variant of the CAC component by reusing RX130CAC and replacing two hooks: the
 * composite source that builds the settings panel, and the set of generated code files. Each code
 * object is paired with its template from the RX231 resource folder and then registered with the
 * code source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.RX130CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.ui.RX231CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX231CAC extends RX130CAC {

    /**
     * Returns the RX231 composite source, so the settings panel built for this component is an
     * RX231CACComposite instead of the RX130 one.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231CACCompositeSource(this);
    }
    
    /**
     * Registers three code objects in order (header, body, user source), each bound to its RX231
     * template before it is added; the single variable is reassigned only after each object has
     * been registered.
     */
    protected void initializeCode( AllocatableCodeSource codeSource ) {
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( CACPlugin.getEntry( "resource/template/RX231/cac.h" ) );  
        codeSource.addCode( code );
        
        code = new ConfigurationCBodyCode( this );
        code.setTempleate( CACPlugin.getEntry( "resource/template/RX231/cac.c" ) );  
        codeSource.addCode( code );
        
        code = new ConfigurationCUserCode( this );
        code.setTempleate( CACPlugin.getEntry( "resource/template/RX231/cac_user.c" ) );  
        codeSource.addCode( code );
    }
}
