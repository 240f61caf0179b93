/*
 * Holds one parsed trigger request: its id, its include or exclude type and an optional enable
 * condition, plus whether it is currently enabled. The parser fills the fields, addTo binds it to
 * an element group source, and attachTo then connects it. From then on the condition's effective
 * state drives setEnable and the element's display changes are forwarded. Enable and info changes
 * are relayed to listeners, which the manager uses to refresh its answers and messages.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.condition.IBaseCondition;
import com.velrator.smc.tools.swcomponent.sms.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ElementEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementDisplayChangeListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;

import java.util.LinkedHashSet;
import java.util.Set;

public class TriggerRequester implements ITriggerRequester
{
    private String triggerId;

    private TriggerRequesterType type;

    /**
     * Starts true; attachTo only changes it when an unmasked condition exists.
     */
    private boolean enable = true;

    /**
     * attachTo treats null as no condition, which leaves the requester enabled.
     */
    private IBaseCondition condition;

    /**
     * Set by addTo. attachTo and getAdapter read the element from it, so addTo must come before
     * attachTo.
     */
    private IElementGroupSource elementGroupSource;

    /**
     * True while enable listeners run; setEnable calls made during that time are dropped, so a
     * listener cannot flip the state again and recurse.
     */
    private boolean inNotifyEnableChanged;

    /**
     * Both listener sets are created on first add; null means no listener of that kind was ever
     * added.
     */
    private Set<ITriggerRequesterEnableListener> enableListeners;

    private Set<ITriggerRequesterInfoListener> infoListeners;

    /**
     * Re-reads the condition's effective state on each change; setEnable ignores the call when the
     * value is the same.
     */
    private IConditionEffectiveListener conditionEffectiveListener = new IConditionEffectiveListener()
    {
        public void effectiveChanged(ConditionEffectiveEvent event)
        {
            setEnable(TriggerRequester.this.condition.getEffective());
        }
    };

    void setTriggerId(String triggerId)
    {
        this.triggerId = triggerId;
    }

    void setType(TriggerRequesterType type)
    {
        this.type = type;
    }

    void setCondition(IBaseCondition condition)
    {
        this.condition = condition;
    }

    /**
     * Notifies only on a real flip. Example: enable is true and the condition turns not effective,
     * so false is stored and listeners are told once; a second call with false does nothing.
     */
    void setEnable(boolean enable)
    {
        // Calls made during notification are dropped, not deferred, so a value set by a listener
        // is lost.
        if (this.inNotifyEnableChanged || this.enable == enable)
            return;

        this.enable = enable;
        notifyEnableChanged();
    }

    /**
     * Forwards every display change of the attached element as an info change.
     */
    private IElementDisplayChangeListener infoChangeListener = new IElementDisplayChangeListener()
    {
        @Override
        public void displayChanged(ElementEvent event)
        {
            notifyInfoChanged();
        }
    };

    /**
     * Each listener runs in its own try, so a failing listener is logged and the rest still run.
     */
    private void notifyEnableChanged()
    {
        if (this.enableListeners == null)
            return;

        try
        {
            // Set before the loop and cleared in finally, so the guard is reset even if the loop
            // throws.
            this.inNotifyEnableChanged = true;

            TriggerRequesterEvent event = new TriggerRequesterEvent(this);

            for (ITriggerRequesterEnableListener listener : this.enableListeners)
            {
                try
                {
                    listener.enableChanged(event);
                }
                catch (Exception ex)
                {
                    SMSPlugin.logException(ex);
                }
            }
        }
        finally
        {
            this.inNotifyEnableChanged = false;
        }
    }

    /**
     * Unlike enable changes, info changes have no reentry guard; each listener failure is logged
     * and the loop goes on.
     */
    private void notifyInfoChanged()
    {
        if (this.infoListeners == null)
            return;

        TriggerRequesterEvent event = new TriggerRequesterEvent(this);

        for (ITriggerRequesterInfoListener listener : this.infoListeners)
        {
            try
            {
                listener.infoChanged(event);
            }
            catch (Exception ex)
            {
                SMSPlugin.logException(ex);
            }
        }
    }

    @Override
    public String getTriggerId()
    {
        return this.triggerId;
    }

    @Override
    public TriggerRequesterType getType()
    {
        return this.type;
    }

    @Override
    public boolean getEnable()
    {
        return this.enable;
    }

    /**
     * The configuration argument is not used; the element comes from the element group source set
     * by addTo.
     */
    @Override
    public void attachTo(IConfiguration configuration)
    {
        if (this.condition != null)
        {
            // The condition is bound to the element before its state is read.
            this.condition.attachTo(this.elementGroupSource.getElement());

            // A masked condition is attached but neither read nor listened to, so enable keeps its
            // current value.
            if (!this.condition.getMasked())
            {
                // Sync the state first, then listen, so later flips of the condition reach
                // setEnable.
                setEnable(this.condition.getEffective());
                this.condition.addEffectiveListener(this.conditionEffectiveListener);
            }
        }

        // Registered whether or not a condition exists, so name changes are always reported.
        this.elementGroupSource.getElement().addElementDisplayListener(infoChangeListener);
    }

    @Override
    public void dettachFrom(IConfiguration configuration)
    {
    }

    /**
     * Returns the element group source, its element or the condition; any other class, or a
     * missing source, gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        T result = null;
        if (IElementGroupSource.class == adapter)
        {
            result = this.elementGroupSource == null ? null : (T) this.elementGroupSource;
        }
        else if (IBaseElement.class == adapter)
        {
            result = this.elementGroupSource == null ? null : (T) this.elementGroupSource.getElement();
        }
        else if (IBaseCondition.class == adapter)
        {
            result = (T) this.condition;
        }
        return result;
    }

    /**
     * Binds the requester to its element group source and replaces any earlier one.
     */
    public void addTo(IElementGroupSource elementGroupSource)
    {
        this.elementGroupSource = elementGroupSource;
    }

    @Override
    public void addEnableListener(ITriggerRequesterEnableListener listener)
    {
        // LinkedHashSet keeps add order for notification and ignores a listener added twice.
        if (this.enableListeners == null)
            this.enableListeners = new LinkedHashSet<ITriggerRequesterEnableListener>();

        this.enableListeners.add(listener);
    }

    @Override
    public void removeEnableListener(ITriggerRequesterEnableListener listener)
    {
        if (this.enableListeners == null)
            return;

        this.enableListeners.remove(listener);
    }

    @Override
    public void addInfoListener(ITriggerRequesterInfoListener listener)
    {
        if (this.infoListeners == null)
            this.infoListeners = new LinkedHashSet<ITriggerRequesterInfoListener>();

        this.infoListeners.add(listener);
    }

    @Override
    public void removeInfoListener(ITriggerRequesterInfoListener listener)
    {
        if (this.infoListeners == null)
            return;

        this.infoListeners.remove(listener);
    }
}
