/*
 * Shows the names of a diagram element's valid messages in a read-only, wrapped, scrollable text
 * inside a collapsible titled form section. The widgets are built in the constructor. initializeUI
 * then looks up an IMessageInfoManager adapter on the element, registers a change listener and
 * fills the text, and each later change event refills it. deinitializeUI removes that same
 * listener. When the element offers no such adapter, both methods return without doing anything
 * and the text stays empty.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfoManager;
import com.velrator.smc.tools.swcomponent.sms.message.IOutputMessageChangedListener;
import com.velrator.smc.tools.swcomponent.sms.message.OutputMessageChangedEvent;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class MessagePartComposite extends AbstractElementComposite
{
    protected FormToolkit toolKit;

    protected ScrolledForm form;

    protected Section section;

    protected Composite composite;

    protected Text txtMessage;
    
    private static final String DEFAULT_HEIGHT_TXT_MESSAGE="AAAAAAAA";

    private GC gc;
    
    /**
     * Static, so every instance shares one value: each constructor call overwrites it, and that
     * instance reads it when it builds its text field.
     */
    private static int txtMessageDefaultHeight;
    
    /**
     * Kept as one field so that the object passed to removeOutputMessageChangedListener is the
     * same one that was added.
     */
    private IOutputMessageChangedListener outputMessageChangedListener =
            (OutputMessageChangedEvent event) -> refreshOutputMessage(event.getManager());

    public MessagePartComposite(Composite parent, int style)
    {
        super(parent, style);
        // Set layout
        GridLayout gridLayout = new GridLayout(1, false);
        this.setLayout(gridLayout);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        this.setLayoutData(gridData);
        
        // The GC measures the sample string in the parent's font and is disposed at once because
        // it holds a native graphics resource.
        gc = new GC(parent);
        txtMessageDefaultHeight = gc.textExtent(DEFAULT_HEIGHT_TXT_MESSAGE).x;
        gc.dispose();

        toolKit = new FormToolkit(this.getDisplay());

        // The section starts expanded and can be collapsed with its twistie.
        createSingleSection(this, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);

    }

    private void createSingleSection(Composite parent, int style)
    {
        section = toolKit.createSection(parent, style);
        {
            GridLayout layout1 = new GridLayout(1, false);
            section.setLayout(layout1);
            section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        }
        section.setText(Messages.MessagePartComposite_SMSConsole);

        {
            composite = toolKit.createComposite(section);
            {
                GridLayout layout = new GridLayout(1, false);
                composite.setLayout(layout);

                GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
                composite.setLayoutData(gridData);
            }

            {
                txtMessage = toolKit.createText(composite, "", SWT.MULTI
                        | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
                txtMessage.setEditable(false);
                GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
                // The hint comes from the measurement taken in the constructor, so
                // createSingleSection must run after that measurement.
                gridData.heightHint = txtMessageDefaultHeight;
                txtMessage.setLayoutData(gridData);
            }
        }

        // Setting the composite as the section client lets the section show and hide it on expand
        // and collapse.
        section.setClient(composite);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.sms.composite.AbstractElementComposite
     * #initializeUI()
     */
    @Override
    protected void initializeUI()
    {
        IMessageInfoManager diagramManager = getElement().getAdapter(
                IMessageInfoManager.class);
        if (diagramManager == null)
        {
            return;
        }

        diagramManager.addOutputMessageChangedListener(outputMessageChangedListener);

        refreshOutputMessage(diagramManager);
    }

    private void refreshOutputMessage(IMessageInfoManager diagramManager)
    {
        StringBuilder messages = new StringBuilder();
        Collection<IMessageInfo> messageInfos = diagramManager.getValidMessageInfos();
        for (IMessageInfo messageMessageInfo : messageInfos)
        {
            // The delimiter goes before every name but the first. Names A and B give A, delimiter,
            // B, and an empty collection gives an empty text.
            messages.append(messages.length() != 0 ? Text.DELIMITER : "");
            messages.append(messageMessageInfo.getName());
        }

        // Replaces the whole text on every refresh rather than appending to it.
        txtMessage.setText(messages.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.sms.composite.AbstractElementComposite
     * #deinitializeUI()
     */
    @Override
    protected void deinitializeUI()
    {
        IMessageInfoManager diagramManager = getElement().getAdapter(
                IMessageInfoManager.class);
        if (diagramManager == null)
        {
            return;
        }
        diagramManager.removeOutputMessageChangedListener(outputMessageChangedListener);
    }
}
