/*
 * Adapts editor-page objects to ISMCEditorNotifyer, wrapping the page in a new SMCEditorNotifyer
 * on each request; any other object or adapter type yields null.
 */
package com.velrator.smc.ui.pgsupport.adapter;

import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.page.ISMCEditorNotifyer;

import org.eclipse.core.runtime.IAdapterFactory;

public class SMCEditorAdapterFactory implements IAdapterFactory {
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        if ((adaptableObject instanceof IEditorPageSupport) && adapterType.equals(ISMCEditorNotifyer.class)) {
            return (T) new SMCEditorNotifyer((IEditorPageSupport) adaptableObject);
        }
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        // Declares ISMCEditorNotifyer as the single type this factory can produce.
        return new Class[] { ISMCEditorNotifyer.class };
    }
}
