/*
 * Base model element that ties a drag-and-drop element description to a configuration and reports
 * changes to listeners. It builds a group source once, on first request, by copying setting
 * groups, options, tag calculators, sockets and interrupt requests from dndElement. attachTo and
 * dettachFrom pass the configuration to every member of that group source. Bean property listeners
 * and element display listeners are kept separately, and display listeners are called in the order
 * they were added.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.element.ISMSElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.interrupt.IInterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

public abstract class AbstractBaseElement implements IBaseElement
{
    /**
     * Set by attachTo; dettachFrom does not clear it, so getConfiguration keeps returning the last
     * attached configuration.
     */
    protected IConfiguration      configuration;
    /**
     * Source of the templates and the group source contents; while it is null, both templates and
     * the group source are null.
     */
    protected ISMSElement         dndElement;
    protected Collection<Element> configDataElements;
    /**
     * Cache for the group source; it is filled on the first getAdapter request that finds a
     * non-null dndElement.
     */
    private IElementGroupSource   groupSource;
    /**
     * True only while notifyElementDisplayChanged is calling listeners, so subclasses can tell
     * that a change is happening inside a notification.
     */
    protected boolean             inNotifyDisplayChanged;
    /**
     * Created on the first add, so it stays null for elements that never get a display listener.
     */
    private Set<IElementDisplayChangeListener> displayChangeListeners;

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport( this );

    public void addPropertyChangeListener( PropertyChangeListener listener )
    {
        propertyChange.addPropertyChangeListener( listener );
    }

    public void removePropertyChangeListener( PropertyChangeListener listener )
    {
        propertyChange.removePropertyChangeListener( listener );
    }

    /**
     * PropertyChangeSupport sends no event when the old and new values are equal and not null, so
     * callers that must always notify pass null as the old value.
     */
    public void firePropertyChange( final String propertyName, final Object oldValue, final Object newValue )
    {
        propertyChange.firePropertyChange( propertyName, oldValue, newValue );
    }

    @Override
    public void attachTo( final IConfiguration configuration )
    {
        // A null configuration leaves both the stored configuration and the group members
        // unchanged.
        if( configuration == null )
        {
            return;
        }
        this.configuration = configuration;

        // Going through getAdapter builds the group source if needed; when dndElement is null
        // there is nothing to attach beyond storing the configuration.
        IElementGroupSource groupSource = this.getAdapter( IElementGroupSource.class );
        if( groupSource != null )
        {
            // Setting groups are attached first, then input sockets, output sockets, interrupt
            // requests, tag calculators, trigger requesters and message infos.
            for( ISettingGroup settingGrp : groupSource.getSettingGrps() )
            {
                settingGrp.attachTo( configuration );
            }

            Collection<IInputSocket> inputSockets = groupSource.getInputSockets();
            for( IInputSocket inputSocket : inputSockets )
            {
                inputSocket.attachTo( configuration );
            }

            Collection<IOutputSocket> outputSockets = groupSource.getOutputSockets();
            for( IOutputSocket outputSocket : outputSockets )
            {
                outputSocket.attachTo( configuration );
            }

            Collection<IInterruptRequest> interruptRequests = groupSource.getInterruptRequests();
            for( IInterruptRequest request : interruptRequests )
            {
                request.attachTo( configuration );
            }

            Collection<ITagCalculator> tagCalculators = groupSource.getTagCalculators();
            for( ITagCalculator tagCalculator : tagCalculators )
            {
                tagCalculator.attachTo( configuration );
            }

            Collection<ITriggerRequester> triggerRequesters = groupSource.getTriggerRequesters();
            for( ITriggerRequester triggerRequester : triggerRequesters )
            {
                triggerRequester.attachTo( configuration );
            }

            Collection<IMessageInfo> messageInfos = groupSource.getMessageInfos();
            for( IMessageInfo messageInfo : messageInfos )
            {
                messageInfo.attachTo( configuration );
            }
        }
    }

    @Override
    public void dettachFrom( final IConfiguration configuration )
    {
        // A null configuration is ignored here too.
        if( configuration == null )
        {
            return;
        }

        IElementGroupSource groupSource = this.getAdapter( IElementGroupSource.class );

        if( groupSource != null )
        {
            // The first five kinds are detached in the reverse of their attach order, from tag
            // calculators back to setting groups; trigger requesters and message infos come last
            // in both methods.
            Collection<ITagCalculator> tagCalculators = groupSource.getTagCalculators();
            for( ITagCalculator tagCalculator : tagCalculators )
            {
                tagCalculator.dettachFrom( configuration );
            }

            Collection<IInterruptRequest> interruptRequests = groupSource.getInterruptRequests();
            for( IInterruptRequest request : interruptRequests )
            {
                request.dettachFrom( configuration );
            }

            Collection<IOutputSocket> outputSockets = groupSource.getOutputSockets();
            for( IOutputSocket outputSocket : outputSockets )
            {
                outputSocket.dettachFrom( configuration );
            }

            Collection<IInputSocket> inputSockets = groupSource.getInputSockets();
            for( IInputSocket inputSocket : inputSockets )
            {
                inputSocket.dettachFrom( configuration );
            }

            Collection<ISettingGroup> settingGroups = groupSource.getSettingGrps();
            for( ISettingGroup settingGroup : settingGroups )
            {
                settingGroup.dettachFrom( configuration );
            }

            Collection<ITriggerRequester> triggerRequesters = groupSource.getTriggerRequesters();
            for( ITriggerRequester triggerRequester : triggerRequesters )
            {
                triggerRequester.dettachFrom( configuration );
            }

            Collection<IMessageInfo> messageInfos = groupSource.getMessageInfos();
            for( IMessageInfo messageInfo : messageInfos )
            {
                messageInfo.dettachFrom( configuration );
            }
        }
    }

    @Override
    public IConfiguration getConfiguration()
    {
        return configuration;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter( final Class<T> adapter )
    {
        // The element adapts to IElementConnectable by returning itself.
        if( adapter == IElementConnectable.class )
        {
            return (T)this;
        }

        if( adapter == IElementGroupSource.class )
        {
            // If initializeGrpSources returns null, the cache stays null and the next call tries
            // again, so the source can appear once dndElement is set.
            if( groupSource == null )
            {
                groupSource = initializeGrpSources();
            }
            return (T)groupSource;
        }
        // Any adapter class other than these two gives null.
        return null;
    }

    /**
     * Copies setting groups, general options, tag calculators, input sockets, output sockets and
     * interrupt requests from dndElement into a new ElementGroupSource owned by this element; no
     * trigger requesters or message infos are added here.
     */
    protected IElementGroupSource initializeGrpSources()
    {
        // Without a dndElement there is nothing to copy, so no group source is created.
        if( dndElement == null )
        {
            return null;
        }

        ElementGroupSource groupSource = new ElementGroupSource( this );

        Collection<ISettingGroup> settingGrps = dndElement.getSettingGroups();

        for( ISettingGroup settingGrp : settingGrps )
        {
            groupSource.addSettingGrp( settingGrp );
        }

        Collection<IOption> generalOpts = dndElement.getGeneralOptions();
        for( IOption option : generalOpts )
        {
            groupSource.addGeneralOption( option );
        }

        Collection<ITagCalculator> tagCalculators = dndElement.getTagCalculators();
        for( ITagCalculator tagCalculator : tagCalculators )
        {
            groupSource.addTagCalculator( tagCalculator );
        }

        Collection<IInputSocket> inputSockets = dndElement.getInputSockets();
        for( IInputSocket inputSocket : inputSockets )
        {
            groupSource.addInputSocket( inputSocket );
        }

        Collection<IOutputSocket> outputSockets = dndElement.getOutputSockets();
        for( IOutputSocket outputSocket : outputSockets )
        {
            groupSource.addOutputSocket( outputSocket );
        }

        Collection<IInterruptRequest> interruptRequests = dndElement.getInterruptRequests();

        for( IInterruptRequest request : interruptRequests )
        {
            groupSource.addInterruptRequest( request );
        }

        return groupSource;
    }

    @Override
    public String getTemplate()
    {
        if( dndElement == null )
        {
            return null;
        }

        // The raw template from dndElement goes through handleTemplate before it is returned.
        return handleTemplate( dndElement.getTemplate() );
    }

    @Override
    public String getIntMaskTemplate()
    {
        if( dndElement == null )
        {
            return null;
        }

        return handleTemplate( dndElement.getIntMaskTemplate() );
    }

    // Turns square brackets into angle brackets and strips tabs
    protected String handleTemplate( final String template )
    {
        // For example "[a]\tb" becomes "<a>b"; a null template stays null.
        if( template == null )
        {
            return null;
        }
        String templateBuf = template;
        templateBuf = templateBuf.replace( "[", "<" );
        templateBuf = templateBuf.replace( "]", ">" );
        templateBuf = templateBuf.replace( "\t", "" );

        return templateBuf;
    }

    protected void notifyElementDisplayChanged()
    {
        // When no listener was ever added, nothing happens and the flag is not touched.
        if( displayChangeListeners != null )
        {
            try
            {
                // The flag is set before the first listener runs and cleared in finally, so it is
                // reset even if dispatching fails.
                inNotifyDisplayChanged = true;
                // One event object is shared by all listeners.
                ElementEvent event = new ElementEvent( this );
                for( IElementDisplayChangeListener listener : displayChangeListeners )
                {
                    try
                    {
                        listener.displayChanged( event );
                    }
                    catch( Exception e )
                    {
                        // A listener's exception is logged and the loop goes on, so one failing
                        // listener does not keep the rest from being told.
                        SMSPlugin.logException( e );
                    }
                }
            }
            finally
            {
                inNotifyDisplayChanged = false;
            }
        }
    }

    @Override
    public void addElementDisplayListener( final IElementDisplayChangeListener listener )
    {
        if( displayChangeListeners == null )
        {
            displayChangeListeners = new LinkedHashSet<IElementDisplayChangeListener>();
        }

        // The set ignores a listener that is already registered, so adding it twice still gives
        // one call per change.
        displayChangeListeners.add( listener );
    }

    @Override
    public void removeElementDisplayListener( final IElementDisplayChangeListener listener )
    {
        if( displayChangeListeners == null )
        {
            // Removing before any add is a no-op.
            return;
        }

        displayChangeListeners.remove( listener );
    }

}
