/*
 * Channel element whose display text is the name of the item selected in a named option, followed
 * by the element name. While attached it listens to that option, so a new selection updates the
 * channel name and the display. Attaching first attaches the base groups and then hooks the
 * option; detaching unhooks the option first and then detaches the groups. Channel changes are
 * published as "CHANNEL" property events.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;

public abstract class AbstractChannelElement extends AbstractConnectableElement
{
    private String channelName;
    /**
     * Kept in a field so that the same listener instance can be removed again in
     * dissociateNameOpt.
     */
    private IOptionSelectionListener optChannelSelectionListener = ( event ) -> refreshElementDisplay( event );

    private void refreshElementDisplay( final OptionSelectionEvent event )
    {
        this.setChannelName( event.getOption().getSelection().getName() );
        this.setElementDisplay( analysisElementDisplay() );
    }

    @Override
    public void attachTo( final IConfiguration configuration )
    {
        // The base groups are attached before the option is read and listened to.
        super.attachTo( configuration );

        associateNameToOpt();

    }

    @Override
    public void dettachFrom( final IConfiguration configuration )
    {
        dissociateNameOpt();

        super.dettachFrom( configuration );
    }

    @Override
    protected String analysisElementDisplay()
    {
        return getElementInfo();
    }

    private String getElementInfo()
    {
        StringBuilder nameBuilder = new StringBuilder();
        if( this.getChannelName() != null )
        {
            nameBuilder.append( this.getChannelName() );
            // The space is added only when a name follows, so channel "CH1" and name "ADC" give
            // "CH1 ADC", only "ADC" gives "ADC", and neither gives an empty string.
            nameBuilder.append( this.getName() != null ? " " : "" );
        }
        if( this.getName() != null )
        {
            nameBuilder.append( this.getName() );
        }

        return nameBuilder.toString();
    }

    private void associateNameToOpt()
    {
        IOption option = getNameOpt();
        if( option == null )
        {
            // Without a name option the display shows just the element name.
            setElementDisplay( analysisElementDisplay() );
            return;
        }

        IItem selectItem = option.getSelection();
        // With nothing selected the channel name keeps its value, but the listener is still added
        // so a later selection fills it.
        if( selectItem != null )
        {
            setChannelName( selectItem.getName() );
            setElementDisplay( analysisElementDisplay() );
        }

        option.addSelectionListener( optChannelSelectionListener );
    }

    private void dissociateNameOpt()
    {
        IOption option = getNameOpt();
        if( option == null )
        {
            return;
        }

        // Set directly because setChannelName ignores null; the null-to-null event still reaches
        // listeners, since PropertyChangeSupport only suppresses equal values that are not null.
        this.channelName = null;
        firePropertyChange( "CHANNEL", null, null );
        setElementDisplay( analysisElementDisplay() );
        option.removeSelectionListener( optChannelSelectionListener );
    }

    private IOption getNameOpt()
    {
        if( dndElement == null )
        {
            return null;
        }

        String nameOptId = dndElement.getNameOptId();
        // A missing or empty option id means the element has no name option.
        if( ( nameOptId == null ) || nameOptId.isEmpty() )
        {
            return null;
        }

        return dndElement.getOption( nameOptId );
    }

    public String getChannelName()
    {
        return this.channelName;
    }

    public void setChannelName( final String channelName )
    {
        // Null is ignored, so the only way the name gets cleared is dissociateNameOpt.
        if( channelName == null )
        {
            return;
        }
        this.channelName = channelName;

        // Null is passed as the old value, so an event is sent even when the name does not change.
        firePropertyChange( "CHANNEL", null, channelName );
    }
}
