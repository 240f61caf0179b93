/*
 * Asks every registered update provider whether a newer version of the SMS components applies, and
 * reloads the tool's state when one does. Each provider gets the project's platform family, the
 * device id and the model's package version. After an update, the block file manager is cleared,
 * the palette is refreshed, and the diagram is serialized and rebuilt from its own memento. With
 * no update, an information dialog says so.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.IUpdateSMSComponent;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.composite.ICompositeRefresh;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This class handle SMS measure update action.
 */
public class SMSUpdateAction extends Action {

    private Shell parent;
    private SMSConfiguration configuration;
    private ICompositeRefresh refreshHandler;
    /**
     * Set during run and reset after a reported update, so each run starts false.
     */
    private boolean needUpdate = false;
    private String newVersion;

    public SMSUpdateAction(Shell parent, SMSConfiguration configuration, ICompositeRefresh refreshHandler) {
        this.parent = parent;
        this.configuration = configuration;
        this.refreshHandler = refreshHandler;
        setId("com.velrator.smc.tools.swcomponent.sms.update_open"); //$NON-NLS-1$
        setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_Update.gif")); //$NON-NLS-1$
        setToolTipText(Messages.SMSPage_UpdateTooltip);
        setText(Messages.SMSPage_UpdateTooltip);
    }

    public void run() {
        List<IUpdateSMSComponent> providers = ReadUpdateRegistryService.getRegisteredExtension();
        // With no registered providers, run shows nothing and changes nothing.
        if (null != providers && !providers.isEmpty()) {
            Iterator<IUpdateSMSComponent> iterator = providers.iterator();
            // Every provider is asked in turn. needUpdate is set when any provider applies an
            // update, and newVersion holds the version from the last provider that did.
            while (providers != null && iterator.hasNext()) {
                IUpdateSMSComponent provider = iterator.next();
                //get deviceName and version;
                IPlatformService platformService = SMCPlugin
                        .getService(SMCPlugin.getServiceReference(IPlatformService.class));
                // The platform entry, device id and package version are looked up anew for each
                // provider, although none of them depends on the provider.
                IPlatformServiceEntry platformEntry = platformService.getServiceEntry(configuration.getProject());

                IPlatform platform = platformEntry.getPlatform();
                String device = platform.getId();

                String version = configuration.getDiagram().getModel().getPackageVersion();

                // Example: if the first of two providers returns true with version 2.1 and the
                // second returns false, needUpdate is true and the result dialog reports 2.1.
                if (provider.updateSMS(platform.getFamily(), device, version)) {
                    needUpdate = true;
                    newVersion = provider.getNewVersion();
                }
            }

            // A "no update" notice appears when no provider reports an update.
            if (!needUpdate) {
                Dialog dialog = new MessageDialog(parent, Messages.SMSUpdateAction_Result, null,
                        Messages.SMSUpdateAction_NoExist, MessageDialog.INFORMATION, 0,
                        new String[] {Messages.SMSUpdateAction_OK});
                dialog.open();
                return;
            }
            needUpdate = false;
            Dialog dialog = new MessageDialog(parent, Messages.SMSUpdateAction_Result, null,
                    Messages.bind(Messages.SMSUpdateAction_UpdateResult, newVersion), MessageDialog.INFORMATION, 0,
                    new String[] {Messages.SMSUpdateAction_OK});
            dialog.open();
            // Reached only after an update was reported; the palette is refreshed only after the
            // block file manager is cleared.
            configuration.getDiagram().getModel().clearBlockFileManager();
            // refresh palette composite
            refreshHandler.refreshPaletteComposite();
            // refresh diagram;
            IBlockSerializer serializer = configuration.getDiagram().getAdapter(IBlockSerializer.class);
            // Without a serializer adapter, the palette is still refreshed but the diagram is not
            // rebuilt.
            if (serializer == null) {
                return;
            }
            // The current diagram is serialized and fed back into refreshDiagram, which rebuilds
            // it from its own state after the block data was cleared; the sequence view is then
            // redrawn.
            Memento memento = serializer.serialize();
            configuration.refreshDiagram(memento);
            refreshHandler.refreshSequenceComposite();
        }
    }
}
