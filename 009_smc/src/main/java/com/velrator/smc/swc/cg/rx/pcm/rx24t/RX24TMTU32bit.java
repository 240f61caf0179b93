/*
 * 32-bit MTU channel model for RX24T, built on AbstractMTU32bit, with its own panel source,
 * binding id and PCMDeserializer. Option setup extends the inherited pass: it masks TRG4AorBN in
 * AdSrc0, the B and U priorities and Input_TGRC8 in TIOCBpin, and ties the A and V priorities to
 * either of two enables. Package handling also masks the six # external-clock items when the pin
 * table lacks MTCLKA#. The TGIB and TCIU bindings reuse the A and V priority options, only those
 * two priority tags are added, and four ADSM tags are kept out of the tag source.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx24t;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractMTU32bit;
import com.velrator.smc.swc.cg.rx.pcm.rx24t.ui.RX24TMTU32bitCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.PCMDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.List;

public class RX24TMTU32bit extends AbstractMTU32bit
{
    @Override
    protected AbstractCompositeSource initializeComposite( )
    {
        return new RX24TMTU32bitCompositeSource( this );
    }

    protected String getBindingId( )
    {
        return "com.velrator.smc.swc.cg.pcm.mtu32bit.mtu3cd";
    }

    @Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        super.initializeOptionSource( optionSource );

        maskTRG4AorBN( optionSource );
        maskOptions( optionSource, "IntBPriority", "IntUPriority" );
        maskItems( optionSource, "TIOCBpin", "Input_TGRC8" );

        Option optPriA = optionSource.getAnyOption( "IntAPriority" );
        optPriA.setCondition( new OrCondition( "EnableTGIA", "Enable", "EnableTGIB", "Enable" ) );

        Option optPriV = optionSource.getAnyOption( "IntVPriority" );
        optPriV.setCondition( new OrCondition( "EnableTCIV", "Enable", "EnableTCIU", "Enable" ) );
    }

    protected void maskTRG4AorBN( AllocatableOptionSource optionSource )
    {
        maskItems( optionSource, "AdSrc0", "TRG4AorBN" );
    }

    @Override
    protected void maskPackageDiffereces( AllocatableOptionSource optionSource )
    {
        super.maskPackageDiffereces( optionSource );

        if ( !isSupportInvertPin( ) )
        {
            maskItems( optionSource, "Externalclock", "ExtA#B", "ExtAB#", "ExtA#B#", "ExtC#D", "ExtCD#", "ExtC#D#" );
        }
    }

    /**
     * TGIB and TCIU take their priority from IntAPriority and IntVPriority, which matches the
     * masked IntBPriority and IntUPriority options.
     */
    protected void initializeIntSource( AllocatableInterruptSource interruptSource )
    {
        InterruptBinding intTGIB = interruptSource.getBinding( "TGIB" );
        intTGIB.setInterruptPriority( new InterruptPriority( "IntAPriority" ) );

        InterruptBinding intTCIU = interruptSource.getBinding( "TCIU" );
        intTCIU.setInterruptPriority( new InterruptPriority( "IntVPriority" ) );
    }

    protected boolean isSupportInvertPin( )
    {
        // A non-null MTCLKA# function in the project's pin table means the # clock pins count as
        // present. When it is null, maskPackageDiffereces masks all six # items.
        return Constants.getPinInfoEntry( getProject( ) ).getFun( "MTCLKA#" ) != null;
    }

    @Override
    protected void addIntPriTags( )
    {
        addPriTags( "TGIA_PRIORITY", "IntAPriority" );
        addPriTags( "TCIV_PRIORITY", "IntVPriority" );
    }

    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
    {
        // Every binding passed in is added unless its id is one of the four ADSM tags. For
        // example, ADSM1_Enable is dropped and TGIA_PRIORITY is kept.
        if ( !isCutTag( binding ) )
        {
            tagSource.addBinding( binding );
        }
    }

    protected boolean isCutTag( TagBinding binding )
    {
        // The list is rebuilt on each call, and ids are matched as exact strings.
        String[] arrayCutTag = { "ADSM0_Enable", "ADSM0_Disable", "ADSM1_Enable", "ADSM1_Disable" };
        List<String> listCutTag = Arrays.asList( arrayCutTag );

        return listCutTag.contains( binding.getId( ) );
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer( )
    {
        return new PCMDeserializer( this );
    }

}
