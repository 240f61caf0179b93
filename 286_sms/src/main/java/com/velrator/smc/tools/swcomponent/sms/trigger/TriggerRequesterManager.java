/*
 * Keeps the trigger requesters of the diagram elements it is given. From the enabled ones it
 * derives two things: whether a trigger id meets every request, and a text listing the requests
 * that the current start-trigger option breaks. updateTriggerRequester swaps the requesters of an
 * old element for those of a new one, walks parent elements down to their leaves and subscribes to
 * each requester's enable and info changes. Every such change and every update is passed on as one
 * event to the registered listeners, guarded against reentry.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class TriggerRequesterManager implements ITriggerRequesterManager
{
    private Diagram diagram;

    /**
     * The list allows duplicates: adding the same element twice lists its requesters twice, and
     * each remove takes out one occurrence.
     */
    private Collection<ITriggerRequester> triggers = new LinkedList<ITriggerRequester>();

    /**
     * True while listeners run; nested notifications, such as a listener flipping a requester, are
     * dropped.
     */
    private boolean inNotifyRequestTriggerIdChanged;

    /**
     * An enable flip of any tracked requester is reported as a change of the request set.
     */
    private ITriggerRequesterEnableListener enableListener = new ITriggerRequesterEnableListener()
    {
        @Override
        public void enableChanged(TriggerRequesterEvent event)
        {
            notifyRequestTriggerIdChanged();
        }
    };

    /**
     * Display changes matter because the messages show element names.
     */
    private ITriggerRequesterInfoListener infoListener = new ITriggerRequesterInfoListener()
    {
        @Override
        public void infoChanged(TriggerRequesterEvent event)
        {
            notifyRequestTriggerIdChanged();
        }
    };

    /**
     * Created on first add; while it is null, notifications are skipped.
     */
    private Set<IRequestTriggersChangedListener> changedListeners;

    public TriggerRequesterManager(Diagram diagram)
    {
        this.diagram = diagram;
    }

    /**
     * One try wraps the whole loop, so an exception from one listener is logged and the remaining
     * listeners are not called.
     */
    private void notifyRequestTriggerIdChanged()
    {
        if (this.inNotifyRequestTriggerIdChanged || this.changedListeners == null)
            return;

        try
        {
            this.inNotifyRequestTriggerIdChanged = true;
            RequestTriggerIdChangedEvent event = new RequestTriggerIdChangedEvent(this);
            for (IRequestTriggersChangedListener listener : this.changedListeners)
            {
                listener.requestTriggerIdChanged(event);
            }
        }
        catch (Exception ex)
        {
            SMSPlugin.logException(ex);
        }
        finally
        {
            this.inNotifyRequestTriggerIdChanged = false;
        }
    }

    @Override
    public void updateTriggerRequester(IElementConnectable oldElement, IElementConnectable newElement)
    {
        // Old requesters go first, so when both calls see the same requesters, replacing an
        // element with itself unsubscribes and resubscribes without duplicate entries. Listeners
        // are told once at the end, even when nothing changed.
        removeTriggerRequesters(oldElement);
        addTriggerRequesters(newElement);
        notifyRequestTriggerIdChanged();
    }

    /**
     * A parent element is not scanned itself: only leaves, reached by recursing into its children,
     * contribute requesters.
     */
    private void addTriggerRequesters(IElementConnectable newElement)
    {
        if (newElement == null)
            return;

        if (newElement instanceof IParentElement)
        {
            IParentElement parentElement = (IParentElement) newElement;
            for (IElementConnectable subElement : parentElement.getChildren())
            {
                addTriggerRequesters(subElement);
            }
            return;
        }

        // Elements without an element group source adapter have no requesters and are skipped.
        IElementGroupSource groupSource = newElement.getAdapter(IElementGroupSource.class);
        if (groupSource == null)
            return;

        // Subscribing to a requester twice does no harm with TriggerRequester, which keeps
        // listeners in a set.
        for (ITriggerRequester triggerRequester : groupSource.getTriggerRequesters())
        {
            triggerRequester.addEnableListener(this.enableListener);
            triggerRequester.addInfoListener(this.infoListener);
            this.triggers.add(triggerRequester);
        }
    }

    /**
     * Mirrors addTriggerRequesters with the same recursion and adapter lookup, undoing the
     * subscriptions and the tracking.
     */
    private void removeTriggerRequesters(IElementConnectable oldElement)
    {
        if (oldElement == null)
            return;

        if (oldElement instanceof IParentElement)
        {
            IParentElement parentElement = (IParentElement) oldElement;
            for (IElementConnectable subElement : parentElement.getChildren())
            {
                removeTriggerRequesters(subElement);
            }
            return;
        }

        IElementGroupSource groupSource = oldElement.getAdapter(IElementGroupSource.class);
        if (groupSource == null)
            return;

        for (ITriggerRequester triggerRequester : groupSource.getTriggerRequesters())
        {
            triggerRequester.removeInfoListener(this.infoListener);
            triggerRequester.removeEnableListener(this.enableListener);
            this.triggers.remove(triggerRequester);
        }
    }

    /**
     * The id is valid only if every enabled requester agrees: an include needs this exact id, an
     * exclude needs a different one. Example: enabled include for A and exclude for B; A passes,
     * while both B and C fail the include. With no enabled requesters, any non-null id is valid.
     */
    @Override
    public boolean getSelectedTriggerValid(String triggerId)
    {
        // Null is never valid, even when there are no requesters.
        if (triggerId == null)
            return false;

        for (ITriggerRequester trigger : this.triggers)
        {
            // Disabled requesters play no part in the check.
            if (!trigger.getEnable())
                continue;

            // Ids are compared with equals, so they must match exactly, including case.
            boolean result = trigger.getType().equals(TriggerRequesterType.INCLUDE) ? triggerId.equals(trigger
                    .getTriggerId()) : !triggerId.equals(trigger.getTriggerId());

            // Stops at the first requester the id fails.
            if (!result)
                return false;
        }

        return true;
    }

    /**
     * Builds one line per requesting element whose request the option's current state breaks. It
     * returns null when the option is null or has no items or when no requester is enabled, and an
     * empty string when every request is met.
     */
    @Override
    public String getRequestInfoMessage(IOption optStartTrigger)
    {
        if (optStartTrigger == null || optStartTrigger.getItems().isEmpty())
            return null;

        Map<String, ITriggerRequestInfos> requestInfosMap = getTriggerRequestInfos();
        if (requestInfosMap.isEmpty())
            return null;

        StringBuilder requestInfoBuilder = new StringBuilder();

        for (Map.Entry<String, ITriggerRequestInfos> entry : requestInfosMap.entrySet())
        {
            // Requests for trigger ids that the option does not offer are skipped.
            if (!optStartTrigger.containsItem(entry.getKey()))
                continue;

            String triggerName = optStartTrigger.getItem(entry.getKey()).getName();
            ITriggerRequestInfos triggerRequestInfos = entry.getValue();

            for (Map.Entry<TriggerRequesterType, Set<String>> infosEntry : triggerRequestInfos.getRequestInfos().entrySet())
            {
                TriggerRequesterType type = infosEntry.getKey();

                // A request already met is skipped: an include whose trigger is active, or an
                // exclude whose trigger is inactive. Example: an include on T with T inactive
                // yields an include message, and an exclude on T with T active yields an exclude
                // message.
                if (type.equals(TriggerRequesterType.INCLUDE) && optStartTrigger.isActive(entry.getKey())
                        || type.equals(TriggerRequesterType.EXCLUDE) && !optStartTrigger.isActive(entry.getKey()))
                    continue;

                String message = type.equals(TriggerRequesterType.INCLUDE) ? Messages.blockTriggerIncludeMessage
                        : Messages.blockTriggerExcludeMessage;

                for (String info : infosEntry.getValue())
                {
                    // The message pattern gets the element display text as first argument and the
                    // trigger name as second.
                    String messageInfo = Messages.bind(message, new String[] { info, triggerName });
                    // CRLF goes before every line but the first, so two messages m1 and m2 join as
                    // m1, CRLF, m2 with no trailing separator.
                    requestInfoBuilder.append(requestInfoBuilder.length() != 0 ? "\r\n" : "");
                    requestInfoBuilder.append(messageInfo);
                }

            }
        }

        return requestInfoBuilder.toString();
    }

    /**
     * Groups the enabled requesters by trigger id, in the order the ids are first met; each group
     * collects element names per type.
     */
    private Map<String, ITriggerRequestInfos> getTriggerRequestInfos()
    {
        Map<String, ITriggerRequestInfos> requestInfosMap = new LinkedHashMap<String, ITriggerRequestInfos>();

        for (ITriggerRequester requester : this.triggers)
        {
            if (!requester.getEnable())
                continue;

            String triggerId = requester.getTriggerId();
            ITriggerRequestInfos requestInfos = requestInfosMap.get(triggerId);
            // Each value is created here as TriggerRequestInfos with the same id as its key, so
            // the cast below holds and addRequestInfos never rejects a requester for a mismatched
            // id.
            if (requestInfos == null)
            {
                requestInfos = new TriggerRequestInfos(triggerId);
                requestInfosMap.put(triggerId, requestInfos);
            }

            ((TriggerRequestInfos) requestInfos).addRequestInfos(requester);
        }

        return requestInfosMap;
    }

    @Override
    public void addRequestTriggersChangedListener(IRequestTriggersChangedListener listener)
    {
        // LinkedHashSet keeps add order and ignores a listener added twice.
        if (this.changedListeners == null)
        {
            this.changedListeners = new LinkedHashSet<IRequestTriggersChangedListener>();
        }
        this.changedListeners.add(listener);
    }

    @Override
    public void removeRequestTriggersChangedListener(IRequestTriggersChangedListener listener)
    {
        if (this.changedListeners == null)
        {
            return;
        }
        this.changedListeners.remove(listener);
    }

    @Override
    public Diagram getDiagram()
    {
        return this.diagram;
    }
}
