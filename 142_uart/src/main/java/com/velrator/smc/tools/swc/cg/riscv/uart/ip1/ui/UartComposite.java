/*
 * Shows a UART module's settings as tabs. The constructor lays out an empty tab folder, and
 * initializeOption reads the module's "Mode" option. initializeUI then adds a transmit tab, a
 * receive tab or both, and fills each with the composite of the first child function whose mode
 * matches. initializeUI reads the mode that initializeOption sets, so initializeOption must run
 * first. The selected tab index is saved and restored through the "TabSelect" preference.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.AbstractFunction;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class UartComposite extends AbstractComposite {
    protected Composite compTransmit;

    protected Composite compReceive;

    protected TabFolder tabFolder;

    protected TabItem tbtmTransmit;

    protected TabItem tbtmReceive;

    /**
     * The module's "Mode" option; the id of its selected item decides which tabs initializeUI
     * creates.
     */
    private IOption mode;

    public UartComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new GridLayout(1, false));

        tabFolder = new TabFolder(this, SWT.NONE);
        GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        tabFolder.setLayoutData(gdtabFolder);
    }

    /**
     * tbtmTransmit must already exist, because this method ends by making compTransmit that tab's
     * control. Every child is cast to AbstractFunction. Only the first child whose mode is
     * "transmit" gets a composite, and if none matches, the tab shows an empty panel.
     */
    protected void createTransmitSettingGrp() {
        compTransmit = new Composite(tabFolder, SWT.FILL);
        compTransmit.setLayout(new GridLayout(1, false));
        AbstractFunction subchild;
        Allocatable allocatable = getAllocatable();
        for (Allocatable child : allocatable.getChildren()) {
            subchild = (AbstractFunction) child;
            if (!"transmit".equals(subchild.getMode())) {
                continue;
            }
            ICompositeSource guiSource = subchild.getAdapter(ICompositeSource.class);
            Composite chipchannel = guiSource.createComposite(compTransmit, SWT.NULL);
            GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
            chipchannel.setLayoutData(gdChipchannel);
            break;
        }

        tbtmTransmit.setControl(compTransmit);
    }

    /**
     * Works like createTransmitSettingGrp for children whose mode is "receive", and needs
     * tbtmReceive to exist first.
     */
    protected void createReceiveSettingGrp() {
        compReceive = new Composite(tabFolder, SWT.FILL);
        compReceive.setLayout(new GridLayout(1, false));

        AbstractFunction subchild;
        Allocatable allocatable = getAllocatable();
        for (Allocatable child : allocatable.getChildren()) {
            subchild = (AbstractFunction) child;
            if (!"receive".equals(subchild.getMode())) {
                continue;
            }
            ICompositeSource guiSource = subchild.getAdapter(ICompositeSource.class);
            Composite chipchannel = guiSource.createComposite(compReceive, SWT.NULL);
            GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
            chipchannel.setLayoutData(gdChipchannel);
            break;
        }

        tbtmReceive.setControl(compReceive);
    }

    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        mode = options.getOption("Mode");
    }

    @Override
    protected void initializeUI() {
        // A mode id other than "transmit" or "receive", such as "both", passes both tests and
        // creates both tabs. "receive" skips this block and "transmit" skips the next one.
        if (!"receive".equals(mode.getSelection().getId())) {
            tbtmTransmit = new TabItem(tabFolder, SWT.NONE);
            tbtmTransmit.setText(Messages.filterItem1Name);
            createTransmitSettingGrp();
        }

        if (!"transmit".equals(mode.getSelection().getId())) {
            tbtmReceive = new TabItem(tabFolder, SWT.NONE);
            tbtmReceive.setText(Messages.filterItem2Name);
            createReceiveSettingGrp();
        }
    }

    @Override
    protected void deinitializeOption() {

    }

    @Override
    protected void deinitializeUI() {
    }

    /**
     * Saves the index of the selected tab; SWT gives -1 when no tab is selected.
     */
    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        preference.putInteger("TabSelect", tabFolder.getSelectionIndex());
        return preference;
    }
    
    /**
     * Restores the selected tab from the preference.
     */
    @Override
    public void setPreference(CompositePreference preference) {
        super.setPreference(preference);
        // Indexes follow the tabs that exist. With both tabs, index 1 is receive, but with only
        // the receive tab, index 0 is receive, so a saved index names a position rather than a
        // tab.
        tabFolder.setSelection(preference.getInteger("TabSelect"));
    }
    
}
