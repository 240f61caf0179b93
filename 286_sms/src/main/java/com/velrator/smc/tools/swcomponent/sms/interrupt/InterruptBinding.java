/*
 * Binds one SMS configuration's interrupt function to the interrupt service. It collects the
 * interrupt requests in the configuration's diagram whose function id matches this binding and
 * derives the binding's effective flag from them. initialize sets the source, walks the diagram
 * tree collecting requests and watching each container's children, computes the flag, subscribes
 * to configuration events and attaches the optional handler and priority; deinitialize reverses
 * these steps. The binding is effective only while the configuration is in use and at least one
 * collected request reports TRUE. Child changes update the collection incrementally, while a
 * diagram change clears it and rebuilds it from the diagram.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationDiagramChangedEvent;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationDiagramChangedListener;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class InterruptBinding extends AbstractInterruptBinding
{

    private String name;

    private String id;

    private boolean share;

    private SMSConfiguration configuration;

    private AbstractInterruptHandler interruptHandler;

    private AbstractInterruptPriority interruptPriority;

    /**
     * Holds only requests whose function id equals this binding's; it is keyed by request id, so a
     * later request with the same id replaces the earlier one.
     */
    private Map<String, IInterruptRequest> intRequestsMap = new HashMap<String, IInterruptRequest>();

    public InterruptBinding(SMSConfiguration configuration)
    {
        this.configuration = configuration;
    }

    @Override
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean getShare()
    {
        return share;
    }

    void setShare(boolean share)
    {
        this.share = share;
    }

    /**
     * Any change in the configuration's in-use state recomputes the effective flag.
     */
    private IConfigurationInuseListener configInuseListener = new IConfigurationInuseListener()
    {

        @Override
        public void inuseChanged(ConfigurationInuseEvent event)
        {
            refreshEffective();
        }
    };

    /**
     * A diagram change triggers a full rebuild instead of an incremental update.
     */
    private IConfigurationDiagramChangedListener diagramChangedListener = new IConfigurationDiagramChangedListener()
    {

        @Override
        public void diagramChanged(ConfigurationDiagramChangedEvent event)
        {
            reloadIntRequestsMap();
        }
    };

    private IInterruptRequestEffectiveListener intRequestEffectiveListener = new IInterruptRequestEffectiveListener()
    {

        @Override
        public void effectiveChanged(InterruptRequestEffectiveEvent event)
        {
            refreshEffective();
        }
    };

    /**
     * Registered on every parent element visited during the walk, so children added or removed
     * later update the request map.
     */
    private PropertyChangeListener childrenChangedListener = new PropertyChangeListener()
    {

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            refreshIntRequestsMap(evt);
        }
    };

    /**
     * Children are handled before the listener is added to this parent. Every parent element must
     * be an AbstractBaseElement, or the cast throws ClassCastException.
     */
    private void addInterruptRequests(IParentElement parentElement)
    {
        if(parentElement == null)
        {
            return;
        }

        for(IElementConnectable subElement : parentElement.getChildren())
        {
            addInterruptRequests(subElement);
        }

        ((AbstractBaseElement)parentElement).addPropertyChangeListener(childrenChangedListener);
    }

    /**
     * The element must not be null. Its requests come from its IElementGroupSource adapter if it
     * has one, and if it is also a parent, the walk continues into its children.
     */
    private void addInterruptRequests(IBaseElement element)
    {
        IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);

        if(groupSource != null)
        {
            addInterruptRequests(groupSource.getInterruptRequests());
        }

        if(element instanceof IParentElement)
        {
            IParentElement subParentElement = (IParentElement)element;
            addInterruptRequests(subParentElement);
        }
    }

    private void addInterruptRequests(Collection<IInterruptRequest> requests)
    {
        if(requests == null)
        {
            return;
        }

        for(IInterruptRequest request : requests)
        {
            addInterruptRequest(request);
        }
    }

    private void addInterruptRequest(IInterruptRequest request)
    {
        if(request == null || request.getFunctionId() == null)
        {
            return;
        }

        // Requests for other function ids are ignored; for example, a request with function id F1
        // is skipped by a binding whose function id is F2.
        if(request.getFunctionId().equals(getFunctionId()))
        {
            String tempId = request.getId();
            // A null request id is stored under the null key, which HashMap permits.
            intRequestsMap.put(tempId, request);
            // From here on, a change in this request's effective state recomputes the binding's
            // flag.
            request.addEffectiveListener(intRequestEffectiveListener);
        }
    }

    private void removeInterruptRequests(IParentElement parentElement)
    {
        if(parentElement == null)
        {
            return;
        }

        for(IElementConnectable subElement : parentElement.getChildren())
        {
            removeInterruptRequests(subElement);
        }

        ((AbstractBaseElement)parentElement).removePropertyChangeListener(childrenChangedListener);
    }

    /**
     * Mirrors the add walk: it drops the matching requests and unhooks the children listener from
     * each nested parent.
     */
    private void removeInterruptRequests(IBaseElement element)
    {
        IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);

        if(groupSource != null)
        {
            removeInterruptRequests(groupSource.getInterruptRequests());
        }

        if(element instanceof IParentElement)
        {
            IParentElement subParentElement = (IParentElement)element;
            removeInterruptRequests(subParentElement);
        }
    }

    private void removeInterruptRequests(Collection<IInterruptRequest> requests)
    {
        if(requests == null)
        {
            return;
        }

        for(IInterruptRequest request : requests)
        {
            removeInterruptRequest(request);
        }
    }

    private void removeInterruptRequest(IInterruptRequest request)
    {
        if(request == null || request.getFunctionId() == null)
        {
            return;
        }

        if(request.getFunctionId().equals(getFunctionId()))
        {
            String tempId = request.getId();
            // Removal goes by id, so it drops whatever request currently sits under that id.
            intRequestsMap.remove(tempId);
            request.removeEffectiveListener(intRequestEffectiveListener);
        }
    }

    public void setInterruptHanlder(
        AbstractInterruptHandler interruptHandler)
    {
        this.interruptHandler = interruptHandler;
    }

    public void setInterruptPriority(
       AbstractInterruptPriority interruptPriority)
    {
        this.interruptPriority = interruptPriority;
    }

    public void interruptServiceEvent(InterruptServiceEvent event)
    {
    }

    /**
     * Exposes the configuration, handler and priority to collaborators; the handler and priority
     * are null until their setters are called, and any other type gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        if(adapter == IConfiguration.class)
        {
            return (T)configuration;
        }
        else if(adapter == IInterruptHandler.class)
        {
            return (T)interruptHandler;
        }
        else if(adapter == IInterruptPriority.class)
        {
            return (T)interruptPriority;
        }

        return null;
    }

    @Override
    public void initialize(IInterruptServiceEntry serviceEntry)
    {
        super.initialize(serviceEntry);
        // The source must be set before the handler attaches, because InterruptHandler builds its
        // name from the source's display name.
        setSource(configuration.getAdapter(IConfigurationInterruptSource.class));
        // Requests are collected before refreshEffective runs, so the first effective value
        // already reflects them.
        addInterruptRequests(configuration.getDiagram());
        refreshEffective();
        // Listeners are added only after the first computation; each later in-use or diagram
        // change recomputes the flag.
        configuration.addInuseListener(configInuseListener);
        configuration.addDiagramChangedListener(diagramChangedListener);
        // The handler and priority are attached last, once the source is in place;
        // InterruptPriority reads the configuration through getAdapter.
        if (interruptHandler != null)
        {
            interruptHandler.attachTo(this);
        }
        if (interruptPriority != null)
        {
            interruptPriority.attachTo(this);
        }
    }

    private void reloadIntRequestsMap()
    {
        // The map is emptied and refilled from the current diagram, then the flag is recomputed
        // from the new contents.
        intRequestsMap.clear();
        addInterruptRequests(configuration.getDiagram());
        refreshEffective();
    }

    private void refreshIntRequestsMap(PropertyChangeEvent evt)
    {
        if(evt != null)
        {
            // Only "CHILDREN" events matter: the old value's requests are removed and the new
            // value's added, so an event with no old value and a new element is a pure addition.
            if(evt.getPropertyName().equals("CHILDREN"))
            {
                Object oldElement = evt.getOldValue();
                if(oldElement != null && oldElement instanceof IBaseElement)
                {
                    IBaseElement element = (IBaseElement)oldElement;
                    removeInterruptRequests(element);
                }

                Object newElement = evt.getNewValue();
                if(newElement != null && newElement instanceof IBaseElement)
                {
                    IBaseElement element = (IBaseElement)newElement;
                    addInterruptRequests(element);
                }

                refreshEffective();
            }
        }
    }

    /**
     * The flag needs both an in-use configuration and one TRUE request. For example, with the
     * configuration in use and requests A=FALSE, B=null, C=TRUE, the result is true; if the
     * configuration is not in use, it is false whatever the requests say.
     */
    private void refreshEffective()
    {
        // Check config
        if(!configuration.getInuse())
        {
            setEffective(false);
            return;
        }

        // Check int requests
        boolean effective = false;

        for(IInterruptRequest request: intRequestsMap.values())
        {
            if(Boolean.TRUE.equals(request.getEffective()))
            {
                effective = true;
                break;
            }
        }

        setEffective(effective);
    }

    @Override
    public void deinitialize(IInterruptServiceEntry serviceEntry)
    {
        // Teardown runs the base step first, then detaches the handler and priority, stops
        // configuration listening, and last removes requests and children listeners from the
        // diagram tree.
        super.deinitialize(serviceEntry);
        if (interruptHandler != null)
        {
            interruptHandler.detachFrom(this);
        }
        if (interruptPriority != null)
        {
            interruptPriority.detachFrom(this);
        }
        configuration.removeInuseListener(configInuseListener);
        configuration.removeDiagramChangedListener(diagramChangedListener);
        removeInterruptRequests(configuration.getDiagram());
    }
}
