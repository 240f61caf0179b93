/*
 * Adapts the RX66T SCI smart card setup to the RX72M, where channels 7 to 11 form one set that
 * uses group AL0 and the PCLKA clock. useGroupAL0PCLKA is the single test behind the priority
 * label, the clock dependency and getGroupName. initEriGrpNo supplies a per-channel table of group
 * numbers, and C body generation uses RX72MSCIConfigCBodyCode.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.RX66TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Inherit class of RX66T part with override
 *
 */
public class RX72MSCI extends RX66TSCI
{

    /**
     * Left empty so that none of the RX66T-specific options are set up for this part.
     */
    @Override
    protected void initializeOptionsRX66T( AllocatableOptionSource optionSource )
    {
        // disable options that available in RX66T
    }

    @Override
    protected void changeGroupName( String chanNo, Option option )
    {
        // The label template gets "#n" replaced by the channel and "xxx" by the group; for
        // example, channel "9" yields a label naming AL0.
        String newLable = Messages.textlblPriEx.replace( "#n", chanNo );

        if( useGroupAL0PCLKA() )
        {
            newLable = newLable.replaceAll( "xxx", "AL0" );
        }
        else
        {
            newLable = newLable.replaceAll( "xxx", "BL0" );
        }

        option.setName( newLable );
    }

    @Override
    protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
    {

        // Only a PCLKB requirement on channels 7 to 11 is redirected to key "pclka"; every other
        // binding, and PCLKB on channels 0 to 6 or 12, is added unchanged.
        if( binding.getId().equals( "PCLKB" ) && useGroupAL0PCLKA() )
        {
            binding.setDependenceKey( "pclka" );
        }

        dependenceSource.addRequirement( binding );
    }

    private boolean useGroupAL0PCLKA()
    {
        boolean isAL0PCLKA = false;
        // Only channels "7" to "11" return true; every other value falls out of the switch with
        // false.
        switch( chanNo )
        {
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
                isAL0PCLKA = true;
                break;
        }
        return isAL0PCLKA;
    }

    @Override
    protected String getGroupName()
    {
        String grpPri = "BL0";

        if( useGroupAL0PCLKA() )
        {
            grpPri = "AL0";
        }

        return grpPri;
    }

    @Override
    protected void initEriGrpNo()
    {
        // Maps each channel 0 to 12 to a group number string; channels 8 to 11 reuse the values
        // given to channels 0, 2, 4 and 6.
        eriGrpNo.put( "0", "1" );
        eriGrpNo.put( "1", "3" );
        eriGrpNo.put( "2", "5" );
        eriGrpNo.put( "3", "7" );
        eriGrpNo.put( "4", "9" );
        eriGrpNo.put( "5", "11" );
        eriGrpNo.put( "6", "13" );
        eriGrpNo.put( "7", "23" );
        eriGrpNo.put( "8", "1" );
        eriGrpNo.put( "9", "5" );
        eriGrpNo.put( "10", "9" );
        eriGrpNo.put( "11", "13" );
        eriGrpNo.put( "12", "17" );
    }

    @Override
    protected ICode createCBodyCode()
    {
        return new RX72MSCIConfigCBodyCode( this );
    }
}
