/*
 * Per-channel DTC allocatable for U2A. Its id and name come from the level-1 channel number. When
 * options are initialised, it fills the "transferRequestgroup" choices from the project's trigger
 * sources for that channel. A group whose trigger info contains "Reserved" is masked, and any
 * other non-null info is written into the group's label. Both the default and the current
 * selection are set to the lowest-numbered group with usable info.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.DTCTriggerSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.TriggerSourceProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui.U2ADTCnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ADTCn extends AbstractDTCn
{
    protected String getBindingId()
    {
        return U2ADTCConstants.U2A_DTC_BINDING_CHAN_ID;
    }

    @Override
    public String getId()
    {
        // For example, level-1 channel "5" gives the id "DTC channel5"; getName gives "DTS5".
        return "DTC channel[#n1]".replace( "[#n1]", getChannel( ChannelLevel.Level1 ) );
    }

    public String getName()
    {
        return "DTS[#n1]".replace( "[#n1]", getChannel( ChannelLevel.Level1 ) );
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2ADTCnCompositeSource( this );
    }

    @Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        // The parent must run first, since it is expected to have created the
        // "transferRequestgroup" option that is read next.
        super.initializeOptionSource( optionSource );

        IOption groupSelect = optionSource.getOption( "transferRequestgroup" );

        // The channel must be a decimal string, otherwise parseInt throws. It is used as a list
        // index into the trigger sources, so it must be within the list's range.
        int channel = Integer.parseInt( getChannel( ChannelLevel.Level1 ) );
        DTCTriggerSource dtcTriggerSource = TriggerSourceProvider.getTriggerSource( getProject() );
        DTCTriggerSource.TriggerSource triggerSource = dtcTriggerSource
                .getTriggerSource().get( channel );

        String triggerInfo = null;
        Item item = null;
        // Stays "groupx" if no group has usable trigger info, that is, if each is null or contains
        // "Reserved".
        String defaultGroup = "groupx";

        triggerInfo = triggerSource.getGroup0TriggerInfo();
        item = (Item) groupSelect.getItem( "group0" );
        // With null trigger info the item is neither masked nor renamed, and it cannot become the
        // default.
        if ( triggerInfo != null )
        {
            if ( triggerInfo.contains( "Reserved" ) )
            {
                item.setMasked( true );
            }
            else
            {
                // Replaces the "xxx" placeholder in the item's label with the trigger info text.
                item.setName( item.getName().replace( "xxx", triggerInfo ) );
                defaultGroup = "group0";
            }
        }

        triggerInfo = triggerSource.getGroup1TriggerInfo();
        item = (Item) groupSelect.getItem( "group1" );
        if ( triggerInfo != null )
        {
            if ( triggerInfo.contains( "Reserved" ) )
            {
                item.setMasked( true );
            }
            else
            {
                item.setName( item.getName().replace( "xxx", triggerInfo ) );

                // A lower-numbered usable group keeps priority. For example, if group0 is Reserved
                // and groups 1 and 2 both have info, the default becomes group1.
                if ( !defaultGroup.equals( "group0" ) )
                {
                    defaultGroup = "group1";
                }
            }
        }

        triggerInfo = triggerSource.getGroup2TriggerInfo();
        item = (Item) groupSelect.getItem( "group2" );
        if ( triggerInfo != null )
        {
            if ( triggerInfo.contains( "Reserved" ) )
            {
                item.setMasked( true );
            }
            else
            {
                item.setName( item.getName().replace( "xxx", triggerInfo ) );

                if ( !defaultGroup.equals( "group0" ) && !defaultGroup.equals( "group1" ) )
                {
                    defaultGroup = "group2";
                }
            }
        }

        triggerInfo = triggerSource.getGroup3TriggerInfo();
        item = (Item) groupSelect.getItem( "group3" );
        if ( triggerInfo != null )
        {
            if ( triggerInfo.contains( "Reserved" ) )
            {
                item.setMasked( true );
            }
            else
            {
                item.setName( item.getName().replace( "xxx", triggerInfo ) );

                // Group3 becomes the default only when none of groups 0 to 2 had usable info.
                if ( !defaultGroup.equals( "group0" ) && !defaultGroup.equals( "group1" ) && !defaultGroup.equals( "group2" ) )
                {
                    defaultGroup= "group3";
                }
            }
        }

        ( (Option) groupSelect ).setDefaultSelection( defaultGroup );

        ( (Option) groupSelect ).setSelection( defaultGroup );
    }
}
