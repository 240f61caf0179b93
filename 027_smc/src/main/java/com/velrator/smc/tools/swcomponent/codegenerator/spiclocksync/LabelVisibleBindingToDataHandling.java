package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * The Class LabelVisibleBindingToDataHandling.
 * this class is used to enable or disable hotrack config link
 * depended on Data handling type: DMA/DTC
 */
public class LabelVisibleBindingToDataHandling {

    /** label. */
    protected Label label;

    /** Data handling type option. */
    protected IOption option;

    /**
     * constructor of class.
     * @param lbl the label to bind
     * @param opt data handling option
     */
    public LabelVisibleBindingToDataHandling(Label lbl, IOption opt) {
        this.label = lbl;
        this.option = opt;

        // The label is brought in line with the current selection before listening, so it is right
        // even if the option never changes.
        refreshVisible();
        installListeners();
    }

    /**
     * Refresh visible.
     */
    protected void refreshVisible() {
        // get the selected data handling type
        String itemId = option.getSelection().getId();

        // set visible for link
        label.setVisible(itemId.equals(Constants.VAL_DMA) || itemId.equals(Constants.VAL_DTC));

        // set text for link
        if (itemId.equals(Constants.VAL_DMA)) {
            // The link shows only for DMA or DTC transfer. For any other selection it is hidden
            // and its last text is kept.
            label.setText(Messages.hotrackConfig.replace("xxx", "DMAC"));
        } else if (itemId.equals(Constants.VAL_DTC)) {
            label.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
        }
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        // Called on label disposal. The listeners are removed before the fields are nulled,
        // because unstallListeners still dereferences both.
        unstallListeners();

        label = null;

        option = null;

    }

    /**
     * Installs listeners on the option and the label.
     */
    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);

        label.addDisposeListener(disposeListener);

    }

    /**
     * Unstalls listeners on the option and the label.
     */
    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);

        label.removeDisposeListener(disposeListener);
    }

    /**
     * On label disposal the binding detaches itself from the option, so later selection changes no
     * longer reach the disposed label.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    /**
     * Handle the change in option of a plain option.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };

    /**
     * refresh visible of link.
     */
    private void synRefreshSelection() {
        // syncExec runs the refresh on the label's UI thread, whichever thread fired the selection
        // change. The caller blocks until the refresh is done.
        label.getDisplay().syncExec(new Runnable() {

            /**
             * Call refreshVisible method.
             */
            public void run() {
                refreshVisible();
            }
        });
    }
}
