/*
 * Supplies message composites for one diagram and carries the composite's preference from one
 * composite to the next. When a composite is disposed, its preference is stored in this source,
 * and the next createComposite call restores it after initialization.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class MessageCompositeSource implements IMessageCompositeSource
{
    private Diagram diagram;

    private CompositePreference preference;

    public MessageCompositeSource(Diagram diagram)
    {
        this.diagram = diagram;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.sms.composite.IMessageCompositeSource
     * #createComposite
     * (org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    public MessagePartComposite createComposite(
            Composite parent, int style)
    {
        final MessagePartComposite messageComposite = new MessagePartComposite(
                parent, style);

        // The listener captures the final local, so it saves the preference of the exact composite
        // it was attached to and tears down that same composite.
        messageComposite.addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent event)
            {
                // Save preferemce.
                preference = messageComposite.getPreference();

                messageComposite.deinitialize();
            }
        });

        // The saved preference is applied only after initialize. On the first call nothing has
        // been saved yet, so the composite keeps its initial state.
        messageComposite.initialize(this.diagram);

        // Restore preference
        if (this.preference != null)
        {
            messageComposite.setPreference(this.preference);
        }

        return messageComposite;

    }
}
