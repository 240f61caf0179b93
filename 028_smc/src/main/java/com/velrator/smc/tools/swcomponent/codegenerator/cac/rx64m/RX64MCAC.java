/*
 * Defines the RX64M CAC component on top of AbstractCAC. It supplies the settings composite, type
 * and name, hides the reference-frequency text option, and registers header, body and user code
 * from RX64M templates. It renames the three flag interrupts and fills three tag bindings with hex
 * register values. The body code is a CACConfigurationCBodyCode, which adds interrupt handler
 * globals, and it is also kept in cacBodyCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.AbstractCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.ui.RX64MCACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Define allocatable component CAC class for target RX64M
 * 
 */

public class RX64MCAC extends AbstractCAC {
    
 // configuration code C source code
    protected CACConfigurationCBodyCode cacBodyCode;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MCACCompositeSource( this );
    }

    /**
     * The binding id is the plug-in id prefix defined in RX64MCACConstants.
     */
    protected String getBindingId() {
        return RX64MCACConstants.BINID_CAC;
    }
    
    public String getType() {
        return "CAC";
    }
       
    public String getName() {
        return "CAC";
    }
               
    /**
     * The RefFreqValue tag below still reads the TxtRefFreq selection even though this option is
     * hidden.
     */
    protected void initializeOptionSource( AllocatableOptionSource optionSource ) {
    	//Hide the reference frequency option
    	IP1Constants.hideOption( optionSource, "TxtRefFreq" );
    }
    
    protected void initializeCode( AllocatableCodeSource codeSource ) {
        //cac header code
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( CACPlugin.getEntry( "resource/template/RX64M/cac.h" ) );  
        codeSource.addCode( code );
        
        // The body code is held in the cacBodyCode field as well as being registered, and it uses
        // the RX64M cac.c template.
        cacBodyCode = new CACConfigurationCBodyCode( this );
        cacBodyCode.setTempleate( CACPlugin.getEntry( "resource/template/RX64M/cac.c" ) );
        codeSource.addCode( (ConfigurationCode) cacBodyCode );
        
        code = new ConfigurationCUserCode( this );
        code.setTempleate( CACPlugin.getEntry( "resource/template/RX64M/cac_user.c" ) );  
        codeSource.addCode( code );
    }
    
    /**
     * Only bindings whose id is FERRF, MENDF or OVFF are renamed to the matching I-suffixed
     * interrupt name, given a CAC_ function id and added to interruptSource. A binding with any
     * other id is never added here.
     */
    protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding ) {
        if( "FERRF".equals( binding.getId() ) ) {
            binding.setName( "FERRI" );
            binding.setFunctionId( "CAC_FERRI" );
            interruptSource.addBinding( binding );
        }
        if( "MENDF".equals( binding.getId() ) ) {
            binding.setName( "MENDI" );
            binding.setFunctionId( "CAC_MENDI" );
            interruptSource.addBinding( binding );
        }
        if( "OVFF".equals( binding.getId() ) ) {
            binding.setName( "OVFI" );
            binding.setFunctionId( "CAC_OVFI" );
            interruptSource.addBinding( binding );
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // For RefFreqValue, MaxPosValue and MaxNegValue, the binding value becomes the selected
        // dynamic item's value written as uppercase hex, zero-padded to at least four digits.
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        
        // <<----------- Refernece frequency----------->>
        if( binding.getId().equals( "RefFreqValue" ) ) {
            // The cast requires the option's selection to be an IDynamicItem; any other selection
            // type throws ClassCastException.
            IDynamicItem item = (IDynamicItem) options.getOption( "TxtRefFreq" ).getSelection();
            long value = item.getValue();
            // Example: a value of 300 becomes 012C. Values above FFFF print more digits, because
            // %04X only pads and never truncates. Locale.ENGLISH keeps the hex digits ASCII.
            String regValue = String.format( Locale.ENGLISH, "%04X", value );
            binding.setValue( regValue );
        }
        // <<-------------Maximum frequency---------->>
        if( binding.getId().equals( "MaxPosValue" ) ) {
            IDynamicItem item = (IDynamicItem) options.getOption( "TxtMaxPos" ).getSelection();
            long value = item.getValue();
            String regValue = String.format( Locale.ENGLISH, "%04X", value );
            binding.setValue( regValue );
        }
        // <<-------Minimum frequency-------->> 
        if( binding.getId().equals( "MaxNegValue" ) ) {
            IDynamicItem item = (IDynamicItem) options.getOption( "TxtMaxNeg" ).getSelection();
            long value = item.getValue();
            String regValue = String.format( Locale.ENGLISH, "%04X", value );
            binding.setValue( regValue );
        }
        // This runs after the three checks for every binding, so the parent still processes the
        // ids already set above.
        super.initializeTag(tagSource, binding);
    }
}
