/*
 * Configures one RX64M TPU channel for PWM code generation by filtering and filling the pins,
 * interrupts and tags handled by AbstractTPU. A pin, interrupt or tag is dropped when is2Pin is
 * set, when chanNo rules it out, or when a clock item is masked; the rest go on to the superclass.
 * Count clock values, interrupt source numbers and dynamic values are set on each kept tag before
 * the superclass sees it. initializeCode then writes vector numbers and register groups into tags
 * and adds header, body and user code built from the RX64M templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip2.AbstractTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.ui.RX64MPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MTPU extends AbstractTPU
{

    /**
     * Register-group tags filled by initializeCode; entry i is paired by index with vecNoTags[i]
     * and intTags[i], and the loop length comes from this array alone, so the three must line up.
     */
    private String[] regINTBTags =
    {
        "TgiaSLIBR",
        "TgibSLIBR",
        "TgicSLIBR",
        "TgidSLIBR",
        "TcivSLIBR"
    };

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Gives the settings UI the RX64M-specific composite source, which in turn creates the
        // RX64M composite.
        return new RX64MPWMCompositeSource( this );
    }

    protected String getBindingId()
    {
        return RX64MTPUConstants.RX64MTPU_BINDING;
    }

    @Override
    protected void initializePin( AllocatablePinSource pinSource, PinBinding binding )
    {
        boolean cut = false;

        cut = isSupportPin( binding );

        // A pin reported as cut is skipped rather than initialized; e.g. PinTCLKB is dropped when
        // the ExtB clock item is masked, and IOC or IOD whenever is2Pin holds.
        if ( !cut )
        {
            super.initializePin( pinSource, binding );
        }
    }

    /**
     * Tells whether the pin is left out for the current channel settings.
     * 
     * @param binding pin binding
     * @return true if the pin is cut
     */
    protected boolean isSupportPin( PinBinding binding )
    {

        boolean cut = false;

        // Pin IDs not listed here, PinTCLKA included, are never cut.
        switch ( binding.getId() )
        {
            case RX64MTPUConstants.PIN_CLKB:
                cut = getClkItemMasked( "ExtB" );
                break;
            case RX64MTPUConstants.PIN_CLKC:
                cut = getClkItemMasked( "ExtC" );
                break;
            case RX64MTPUConstants.PIN_CLKD:
                cut = getClkItemMasked( "ExtD" );
                break;
            case "IOC":
            case "IOD":
                cut = is2Pin;
                break;
        }

        return cut;

    }

    @Override
    protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding )
    {
        boolean cut = false;

        // Only the Tgic and Tgid interrupts can be cut, both when is2Pin holds; every other
        // interrupt goes to the superclass.
        switch ( binding.getId() )
        {
            case "Tgic":
                cut = is2Pin;
                break;
            case "Tgid":
                cut = is2Pin;
                break;
        }

        if ( !cut )
        {
            super.initializeInt( interruptSource, binding );
        }
    }

    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        IAllocatableInterruptSource intSource = this.getAdapter( IAllocatableInterruptSource.class );
        IAllocatableTagSource tagSource = this.getAdapter( IAllocatableTagSource.class );

        for ( int i = 0; i < regINTBTags.length; i++ )
        {
            TagBinding tag = (TagBinding) tagSource.getTag( vecNoTags[i] );
            // A missing vector-number tag skips that slot, so neither its vector number nor its
            // register group is written.
            if ( tag != null )
            {
                String intFunId = intSource.getBinding( intTags[i] ).getFunctionId();
                // The vector number comes from the function ID bound to the interrupt at the same
                // index.
                String vecNo = getVectNumberOfDynamicInterrupt( intFunId );
                tag.setValue( vecNo );

                // register group depends on the vector number
                TagBinding tagReg = (TagBinding) tagSource.getTag( regINTBTags[i] );
                // E.g. vector "150" gives SLIBR and "208" gives SLIBXR, as decided in getRegINTB.
                tagReg.setValue( getRegINTB( vecNo ) );
            }
        }

        // Code objects are added only after every tag slot has been processed.
        generateCode( codeSource );
    }

    protected void generateCode( AllocatableCodeSource codeSource )
    {
        // Three code objects are added in order (header, body, then user source), each with its
        // template loaded from the plugin's RX64M resources.
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( PWMPlugin.getEntry( "resource/template/RX64M/tpu.h" ) );
        codeSource.addCode( code );

        code = new ConfigurationCBodyCode( this );
        code.setTempleate( PWMPlugin.getEntry( "resource/template/RX64M/tpu.c" ) );
        codeSource.addCode( code );

        code = new ConfigurationCUserCode( this );
        code.setTempleate( PWMPlugin.getEntry( "resource/template/RX64M/tpu_user.c" ) );
        codeSource.addCode( code );
    }

    /**
     * Returns the register group for a vector number.
     * 
     * @param sVectNo vector number
     * @return SLIBR for vectors 144 to 207, otherwise SLIBXR
     */
    protected String getRegINTB( String sVectNo )
    {
        String reg = "SLIBXR";

        try
        {

            // A null or non-numeric string throws NumberFormatException and keeps SLIBXR; "144"
            // and "207" both give SLIBR, while "143" gives SLIBXR.
            int vectNo = Integer.parseInt( sVectNo );

            if ( 144 <= vectNo && vectNo <= 207 )
            {
                reg = "SLIBR";
            }

        }
        catch ( NumberFormatException e )
        {
        // keep the default register
        }

        return reg;
    }

    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
    {
        String id = binding.getId();

        // The checks short-circuit, so once one returns true the rest are not called, and a cut
        // tag is neither given a value nor passed to the superclass.
        boolean cut = cutCntClkTag( id ) || cutClrSrcTag( id );
        cut = cut || cutTgrTag( id ) || cutADTag( id );
        cut = cut || cutIOtag( id ) || cutIntTag( id );
        cut = cut || cutMultiIntTag( id );

        if ( cut )
        {
            return;
        }

        // All three value steps run before the binding is handed to the superclass.
        setIntSrcNo( binding );

        setCntClkTagValue( binding );
        updateDynamicValueTag( binding );

        super.initializeTag( tagSource, binding );
    }

    protected boolean cutADTag( String id )
    {
        // Every TRGAN-prefixed tag is cut on channel "5" and kept on all other channels.
        if ( id.startsWith( "TRGAN" ) )
        {
            return "5".equals( chanNo );
        }
        return false;
    }

    /**
     * Tells whether a count clock tag is cut.
     * 
     * @param id tag ID
     * @return true if the tag is cut
     */
    protected boolean cutCntClkTag( String id )
    {
        if ( id.startsWith( "CntClk" ) )
        {
            // Whether a CntClk tag is cut is left to getClkTagCutted.
            return getClkTagCutted( id );
        }
        return false;
    }

    /**
     * Tells whether a counter clear source tag is cut.
     * 
     * @param id tag ID
     * @return true if the tag is cut
     */
    protected boolean cutClrSrcTag( String id )
    {
        if ( id.startsWith( "ClrSrc" ) )
        {
            // Only clear-source tags naming TGRC or TGRD are affected, and only when is2Pin holds.
            if ( id.contains( "TGRC" ) || id.contains( "TGRD" ) )
            {
                return is2Pin;
            }
        }
        return false;
    }

    /**
     * Tells whether an interrupt tag is cut.
     * 
     * @param id tag ID
     * @return true if the tag is cut
     */
    protected boolean cutIntTag( String id )
    {
        if ( id.startsWith( "Tgic" ) || id.startsWith( "Tgid" ) )
        {
            return is2Pin;
        }

        if ( id.startsWith( "PrioC" ) || id.startsWith( "PrioD" ) )
        {
            return is2Pin;
        }

        // Priority tags for E and F are cut on every channel, while PrioA, PrioB and PrioV always
        // pass through.
        if ( id.startsWith( "PrioE" ) || id.startsWith( "PrioF" ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Tells whether a multiple interrupt tag is cut.
     *
     * @param id tag ID
     * @return true if the tag is cut
     */
    protected boolean cutMultiIntTag( String id )
    {
        // Only exact IDs match here: the Tgic and Tgid tags are cut when is2Pin holds, and the
        // Tgie and Tgif tags are cut always.
        if ( "MultiIntTgic".equals( id ) || "MultiIntTgid".equals( id ) )
        {
            return is2Pin;
        }

        if ( "MultiIntTgie".equals( id ) || "MultiIntTgif".equals( id ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Tells whether an IO tag is cut.
     * 
     * @param id tag ID
     * @return true if the tag is cut
     */
    protected boolean cutIOtag( String id )
    {
        if ( id.startsWith( "IOC" ) || id.startsWith( "IOD" ) )
        {
            return is2Pin;
        }
        return false;
    }

    /**
     * Tells whether a TGRC or TGRD tag is cut.
     * 
     * @param id tag ID
     * @return true if the tag is cut, otherwise false
     */
    protected boolean cutTgrTag( String id )
    {
        // Matches the Tgrc and Tgrd prefixes and also the exact upper-case TGRCValue and TGRDValue
        // IDs, since startsWith is case-sensitive.
        if ( id.startsWith( "Tgrc" ) || id.startsWith( "Tgrd" )
            || id.equals( "TGRCValue" ) || id.equals( "TGRDValue" ) )
        {
            return is2Pin;
        }

        return false;
    }

    /**
     * Sets the value of a count clock tag.
     * 
     * @param tag tag
     */
    protected void setCntClkTagValue( TagBinding tag )
    {
        String id = tag.getId();

        // Only the five CntClk IDs below receive a value here; any other tag is left as it is.
        if ( id.equals( "CntClk_Div256" ) )
        {
            tag.setValue( "_06_TPU_PCLK_256" );
        }
        else if ( id.equals( "CntClk_Div1024" ) )
        {
            // Div1024 depends on the channel; any channel other than "2" or "3", "4" included,
            // gets the TPU4 value.
            if ( "2".equals( chanNo ) )
            {
                tag.setValue( "_07_TPU2_PCLK_1024" );
            }
            else if ( "3".equals( chanNo ) )
            {
                tag.setValue( "_05_TPU3_PCLK_1024" );
            }
            else
            {
                tag.setValue( "_06_TPU4_PCLK_1024" );
            }
        }
        else if ( id.equals( "CntClk_ExtA" ) )
        {
            tag.setValue( "_04_TPU_TCLKA" );
        }
        else if ( id.equals( "CntClk_ExtB" ) )
        {
            tag.setValue( "_05_TPU_TCLKB" );
        }
        else if ( id.equals( "CntClk_ExtC" ) )
        {
            // ExtC has one value for channels "0" and "2" and another for every other channel.
            if ( "0".equals( chanNo ) || "2".equals( chanNo ) )
            {
                tag.setValue( "_06_TPU_TCLKC" );
            }
            else
            {
                tag.setValue( "_05_TPU_TCLKC" );
            }
        }

    }

    @Override
    protected void initIntSrcNo()
    {
        // Each map goes from channel number to a source number string; tgicSrcNo and tgidSrcNo
        // have entries only for channels "0" and "3", so other channels find no entry in them.
        tgiaSrcNo.put( "0", "0F" );
        tgiaSrcNo.put( "1", "14" );
        tgiaSrcNo.put( "2", "18" );
        tgiaSrcNo.put( "3", "1C" );
        tgiaSrcNo.put( "4", "21" );
        tgiaSrcNo.put( "5", "25" );

        tgibSrcNo.put( "0", "10" );
        tgibSrcNo.put( "1", "15" );
        tgibSrcNo.put( "2", "19" );
        tgibSrcNo.put( "3", "1D" );
        tgibSrcNo.put( "4", "22" );
        tgibSrcNo.put( "5", "26" );

        tgicSrcNo.put( "0", "11" );
        tgicSrcNo.put( "3", "1E" );

        tgidSrcNo.put( "0", "12" );
        tgidSrcNo.put( "3", "1F" );

        tcivSrcNo.put( "0", "13" );
        tcivSrcNo.put( "1", "16" );
        tcivSrcNo.put( "2", "1A" );
        tcivSrcNo.put( "3", "20" );
        tcivSrcNo.put( "4", "23" );
        tcivSrcNo.put( "5", "27" );

    }

    @Override
    protected void initClkItemChans()
    {
        // Each clock item maps to the channel numbers listed for it; Div2, Div8, Div32, Pin1A and
        // CasMtu2 map to empty arrays, while Div4096 lists only channel "3".
        clkItemChans.put( "Div2", new String[0] );
        clkItemChans.put( "Div8", new String[0] );
        clkItemChans.put( "Div32", new String[0] );

        clkItemChans.put( "Div256", new String[]{
            "1", "3", "5"
        } );

        clkItemChans.put( "Div1024", new String[]{
            "2", "3", "4"
        } );

        clkItemChans.put( "Div4096", new String[]{
            "3"
        } );

        clkItemChans.put( "ExtB", new String[]{
            "0", "1", "2"
        } );

        clkItemChans.put( "ExtC", new String[]{
            "0", "2", "4", "5"
        } );

        clkItemChans.put( "ExtD", new String[]{
            "0", "5"
        } );

        clkItemChans.put( "Pin1A", new String[0] );
        clkItemChans.put( "CasMtu2", new String[0] );
        clkItemChans.put( "CasTpu2", new String[]{
            "1"
        } );
        clkItemChans.put( "CasTpu5", new String[]{
            "4"
        } );
    }

    @Override
    protected void initPriOpts()
    {
        optsPri.add( "PrioA" );
        optsPri.add( "PrioB" );
        optsPri.add( "PrioV" );
        // PrioC and PrioD are offered only when is2Pin is false, matching cutIntTag, which cuts
        // those tags when it is true.
        if ( !is2Pin )
        {
            optsPri.add( "PrioC" );
            optsPri.add( "PrioD" );
        }
    }
}
