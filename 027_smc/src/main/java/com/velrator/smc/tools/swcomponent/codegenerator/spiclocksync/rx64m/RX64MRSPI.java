/*
 * Adapts the RX651 RSPI model for RX64M. getAdapter returns an RX64M deserializer and relocater,
 * and both rebuild channel children through addChildRX64M. Option setup hides the Byte buffer
 * width item, the Swap option and, in SlaveTx mode, the error interrupt options. Tag setup skips
 * Swap tags, and the interrupt tag and binding filters cut entries according to isSlave and isTx.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui.RX64MRSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651RSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX64MRSPI extends RX651RSPI
{

    @SuppressWarnings( "unchecked" )
    @Override
    public <T> T getAdapter( Class<T> adapter )
    {
        // The requested type is matched by Class identity; any other type falls through to RX651.
        if ( adapter == IAllocatableDeserializer.class )
            return (T) new RX64MRSPIDeserializer( this );
        if ( adapter == IAllocatableRelocater.class )
            return (T) new RX64MRSPIAllocatableTransfer( this );
        return super.getAdapter( adapter );
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX64MRSPICompositeSource( this );
    }

    /**
     * Creates an RX64M command child, sets its level-one channel to ch and attaches it to
     * allocatable.
     */
    public static void addChildRX64M( Allocatable allocatable, String ch )
    {
        RX64MRSPICMD cmd = new RX64MRSPICMD();
        cmd.setChannel( ChannelLevel.Level1, ch );
        allocatable.addChild( cmd );
    }

    @Override
    protected void initializeOption( Option option )
    {
        super.initializeOption( option );
        // Runs per option after the RX651 setup; each mask checks the option id and leaves other
        // options alone.
        maskItemByte( option );
        maskOptSwap( option );
        if ( mode.equals( "SlaveTx" ) )
            maskOptionSlaveTx( option );
    }

    protected void maskItemByte( Option option )
    {
        if ( option.getId().equals( "BufWid" ) )
            option.getItem( "Byte" ).setMasked( true );
    }

    protected void maskOptSwap( Option option )
    {
        if ( option.getId().equals( "Swap" ) )
        {
            maskOption( option );
        }
    }

    protected void maskOptionSlaveTx( Option option )
    {
        String id = option.getId();
        // For example, PriExSpi in SlaveTx mode is masked, which agrees with addOptErrPrior
        // leaving that priority out of optsPri.
        boolean maskedOpt = ( id.equals( "EriSpi" ) || id.equals( "PriExSpi" ) || id
                .equals( "CbErSpi" ) );
        if ( maskedOpt )
            maskOption( option );
    }

    @Override
    protected void initPriOpts()
    {
        optsPriAll.add( "PriTx" );
        optsPriAll.add( "PriRx" );
        // optsPriAll always lists all three priorities, while optsPri gets only those the mode
        // uses.
        optsPriAll.add( "PriExSpi" );        // option only for MASTER & FULL
        optsPri.add( "PriTx" );
        addOptErrPrior();
        // For example, a master transmit setup gets PriTx and PriExSpi.
        if ( !isTx )
            optsPri.add( "PriRx" );
    }

    protected void addOptErrPrior()
    {
        if ( !mode.equals( "SlaveTx" ) )
            optsPri.add( "PriExSpi" );    // option only for MASTER & FULL mode           
    }

    @Override
    protected void initializeTag( AllocatableTagSource tag,
            TagBinding tagbinding )
    {
        if ( isCutSwapTag( tagbinding ) )
            return;
        super.initializeTag( tag, tagbinding );
    }

    protected boolean isCutSwapTag( TagBinding tagbinding )
    {
        String id = tagbinding.getId();
        return id.startsWith( "Swap" );
    }

    @Override
    protected boolean cutIntTag( String id )
    {
        // The RX651 rule is replaced rather than extended; rx651CutIntTag keeps it reachable. The
        // slave check assigns first and the transmit checks OR onto it, so a slave transmit setup
        // cuts SPIIGrpNo and CbRx.
        boolean cut = false;
        if ( isSlave )
            cut = id.equals( "SPIIGrpNo" );
        if ( isTx )
        {
            cut = cut || id.equals( "SPEIGrpNo" );
            cut = cut || id.equals( "CbRx" );
            cut = cut || id.equals( "CbErSpi" );
        }
        return cut;
    }

    protected boolean rx651CutIntTag( String id )
    {
        return super.cutIntTag( id );
    }

    @Override
    protected boolean cutIntBinding( String id )
    {
        // This follows the same pattern as cutIntTag: in a slave transmit setup, SPII, SPEI and
        // SPRI are all cut.
        boolean cut = false;
        if ( isSlave )
            cut = id.equals( "SPII" );
        if ( isTx )
        {
            cut = cut || id.equals( "SPEI" );
            cut = cut || id.equals( "SPRI" );
        }
        return cut;
    }

    protected boolean rx651CutIntBinding( String id )
    {
        return super.cutIntBinding( id );
    }

}
