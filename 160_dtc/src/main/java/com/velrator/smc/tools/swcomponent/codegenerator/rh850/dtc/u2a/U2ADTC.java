/*
 * Common (non-channel) DTC allocatable for U2A. It registers header, body and user C code
 * generators, each with a template from the DTC bundle. It answers the peripheral query adapter
 * with a U2A-specific query, and supplies a fixed id, name and composite UI source. Before the
 * parent handles each interrupt binding, it assigns the ISR name whose handler string
 * DTCConfigCBodyCode later reads to build function names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui.U2ADTCCompositeSource;

public class U2ADTC extends AbstractDTC
{
    @Override
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // The parent's code goes in first. The header, body and user code are then added in that
        // order.
        super.initializeCode( codeSource );

        ICode code = new DTCConfigCHeadCode( this );
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2A/dts.h"));
        codeSource.addCode( code );

        code = new DTCConfigCBodyCode( this );
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2A/dts.c"));
        codeSource.addCode( code );

        code = new ConfigurationCUserCode( this );
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2A/dts_user.c"));
        codeSource.addCode( code );

    }

    @Override
    public < T > T getAdapter( Class< T > adapterType )
    {
        if ( adapterType == IResourcePeripheralQuery.class )
        {
            // A new query object, bound to this allocatable, is created on each request; other
            // adapter types go to the parent.
            return (T) new U2AResourcePeripheralQuery( this );
        }

        return super.getAdapter( adapterType );
    }

    @Override
    public String getId()
    {
        return "DTC_Common";
    }

    protected String getBindingId()
    {
        // Same value as U2ADTCConstants.U2A_DTC_BINDING_ID.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.u2a.bindings";
    }

    public String getName()
    {
        return "DTC_Common";
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2ADTCCompositeSource( this );
    }

    @Override
    protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding )
    {
        // Each known id gets its own fixed ISR name, and at most one of these equality tests can
        // match. Ids not listed here keep whatever handler the binding already had.
        String id = binding.getId();

        if ( "INTDTS31TO0".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts31to0_transfer_end_interrupt" ) );
        }

        if ( "INTDTS63TO32".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts63to32_transfer_end_interrupt" ) );
        }

        if ( "INTDTS95TO64".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts95to64_transfer_end_interrupt" ) );
        }

        if ( "INTDTS127TO96".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts127to96_transfer_end_interrupt" ) );
        }

        if ( "INTDTSCT31TO0".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts31to0_transfer_count_match_interrupt" ) );
        }

        if ( "INTDTSCT63TO32".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts63to32_transfer_count_match_interrupt" ) );
        }

        if ( "INTDTSCT95TO64".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts95to64_transfer_count_match_interrupt" ) );
        }

        if ( "INTDTSCT127TO96".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts127to96_transfer_count_match_interrupt" ) );
        }

        if ( "INTDTSERR".equals( id ) )
        {
            binding.setInterruptHanlder( new DTCInterruptHandler( "r_dts_transfer_error_interrupt" ) );
        }

        // Called after the handler is set, so the parent sees the binding with its handler in
        // place.
        super.initializeInt( interruptSource, binding );

    }

}
