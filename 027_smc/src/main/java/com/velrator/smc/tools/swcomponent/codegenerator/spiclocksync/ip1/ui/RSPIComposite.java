/*
 * Binds the options of one allocated SPI channel to the SWT widgets of its settings page and keeps
 * both sides in step. initializeOption reads the options, fills the combos and adjusts the page
 * for the selected mode. It then registers option-to-widget listeners, each first run with a null
 * event so the widgets show the current option state. initializeUI separately registers
 * widget-to-option listeners. The PCLK input socket sets pclk, which bounds the bitrate field and
 * drives the regSPBR value, the actual bitrate and its error. The flags isSlave, isTx, hasPriEx
 * and hasPriRx and widget disposal decide which listeners exist, and the deinitialize methods test
 * the same conditions so they remove exactly those listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.OPChkOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.OPCmbOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.UIChkSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.UITxtModifyListener;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.ServiceReference;

/**
 * The widgets (combos, check boxes, txtBitrate, lblActual and the error markers) and the fields
 * isTx, isSlave, hasPriEx, hasPriRx, chanNo and optMode are inherited from AbstractRSPILayout;
 * this class wires them to the channel's options.
 */
public class RSPIComposite extends AbstractRSPILayout
{
    /**
     * Taken from the plugin's OSGi bundle context in initializeOption and used to post the
     * out-of-range bitrate message.
     */
    protected IMessageService messageService;
    /**
     * Clock used in every bitrate formula; it stays 6000 until the PCLK socket gives a nonzero
     * value, which is stored divided by 1000, e.g. 60000000 becomes 60000.
     */
    protected double pclk = 6000D;
    /**
     * Allowed bitrate bounds, pclk/512 and pclk/2 rounded through Constants.getBitrateDisplay;
     * with the default pclk of 6000 they come from 11.71875 and 3000 before that rounding.
     */
    protected double txtMin;
    protected double txtMax;
    /**
     * Results of the last calculateBitrate call: the achievable bitrate after display rounding,
     * and its signed deviation from the requested bitrate in percent.
     */
    protected double actualBR;
    protected double errorBR;
    /**
     * Divider value derived from pclk and the requested bitrate; it is written to valSPBR only
     * when the request lies within txtMin..txtMax.
     */
    protected int regSPBR = 0;

    protected IOption optBufWid;
    protected IOption optSwap;
    protected IOption optParity;
    protected IOption optCKdelay;
    protected IOption optSLNdelay;
    protected IOption optNAdelay;
    protected IOption optAutoStp;
    protected IOption optMosiIdle;
    protected IOption optOutMode;
    protected IOption optLoop;
    protected IOption optDataFx;
    protected IOption optConfigFx;
    protected IOption optPriTx;
    protected IOption optPriRx;
    protected IOption optEriSpi;
    protected IOption optPriExSpi;
    protected IOption optCbTx;
    protected IOption optCbRx;
    protected IOption optCbErSpi;
    protected IOption optCmdNum;

    /**
     * Fetched only when the mode is not a slave mode, so they stay null in slave layouts; their
     * listeners are added and removed only under !isSlave.
     */
    protected IDynamicItem valBitrate;
    protected IDynamicItem valSPBR;
    /**
     * Source of the PCLK frequency; its value and input-source listeners are kept in fields so
     * deinitializeOption can remove the same instances.
     */
    protected IInputSocket inputPclk;

    protected SelectionAdapter chkAutoStpSelectionListener;
    protected SelectionAdapter chkEriSelectionListener;
    protected SelectionAdapter chkCbTxSelectionListener;
    protected SelectionAdapter chkCbRxSelectionListener;
    protected SelectionAdapter chkCbErSelectionListener;

    /**
     * Widget-to-option listeners like this one run on user selection. This one passes the option,
     * the combo and the id table VALS_BUFWID to Constants.changeComboSelection; getComboItems
     * builds the combo items from the same table.
     */
    protected SelectionAdapter cmbBufWidSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optBufWid, cmbBufWid, IP1Constants.VALS_BUFWID);
        }
    };

    /**
     * Both swap radio buttons share this listener. It reads only rdoSwEn, so a click on either
     * button writes Enable or Disable from a single source.
     */
    protected SelectionAdapter rdoSwapSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            if (rdoSwEn.getSelection())
            {
                optSwap.setSelection("Enable");
            }
            else
            {
                optSwap.setSelection("Disable");
            }
        }
    };

    /**
     * Matches the combo text against itemsParity, not against the combo's own list, because
     * updateParity can shrink the combo to fewer entries. Index i in itemsParity corresponds to id
     * VALS_PARITY[i]. Text that matches no entry leaves the option unchanged.
     */
    protected SelectionAdapter cmbParitySelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            for (int i = 0; i < IP1Constants.VALS_PARITY.length; i++)
            {
                String item = itemsParity.get(i);

                if (cmbParity.getText().equals(item))
                {
                    optParity.setSelection(IP1Constants.VALS_PARITY[i]);

                    break;
                }
            }
        }
    };

    protected SelectionAdapter cmbCKdelaySelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optCKdelay, cmbCKdelay, IP1Constants.VALS_CKDLY);
        }
    };

    protected SelectionAdapter cmbSLNdelaySelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optSLNdelay, cmbSLNdelay, IP1Constants.VALS_SLNDLY);
        }
    };

    protected SelectionAdapter cmbNAdelaySelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optNAdelay, cmbNAdelay, IP1Constants.VALS_NADLY);
        }
    };

    protected SelectionAdapter cmbMosiIdleSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optMosiIdle, cmbMosiIdle, IP1Constants.VALS_IDLE);
        }
    };

    protected SelectionAdapter cmbOutModeSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optOutMode, cmbOutMode, IP1Constants.VALS_OUT);
        }
    };

    protected SelectionAdapter cmbLoopSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optLoop, cmbLoop, IP1Constants.VALS_LOOP);
        }
    };

    protected SelectionAdapter cmbDataFxSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optDataFx, cmbDataFx, IP1Constants.VALS_DATAFX);
        }
    };

    /**
     * Configuration items are names of DMAC or DTC configurations rather than entries of a fixed
     * id table, so a separate helper handles this combo.
     */
    protected SelectionAdapter cmbConfigFxSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeConfigSelection(optConfigFx, cmbConfigFx);
        }
    };

    /**
     * The transmit, receive and exception priority combos all map through the same VALS_PRIO table
     * and share the item list itemsPri.
     */
    protected SelectionAdapter cmbPriTxSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optPriTx, cmbPriTx, IP1Constants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPriRxSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optPriRx, cmbPriRx, IP1Constants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbPriExSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optPriExSpi, cmbPriEx, IP1Constants.VALS_PRIO);
        }
    };

    protected SelectionAdapter cmbCmdNumSelectionListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Constants.changeComboSelection(optCmdNum, cmbCmdNum, IP1Constants.VALS_CMDNUM);
        }
    };

    protected ModifyListener valBitrateModify;

    /**
     * A double-click on the bitrate text posts the out-of-range message again with the current
     * txtMin and txtMax, whatever the field holds.
     */
    protected MouseAdapter textMouseListener = new MouseAdapter()
    {

        @Override
        public void mouseDoubleClick(MouseEvent e)
        {
            messageService.sendMessage(messageService.getErrorMessage(
                    "textE_OutOfRange", Constants.getBitrateRange(txtMin,
                            txtMax)));
        }
    };

    /**
     * Option-to-widget listeners, kept in fields so deinitializeOption removes exactly the
     * instances loadOptionAndMutexAction added. A field stays null when its guard in
     * loadOptionAndMutexAction was false.
     */
    protected IOptionSelectionListener optBufWidSelectionChanged;
    protected IOptionSelectionListener optSwapSelectionChanged;
    protected IOptionSelectionListener optParitySelectionChanged;
    protected IOptionSelectionListener optCKdelaySelectionChanged;
    protected IOptionSelectionListener optSLNdelaySelectionChanged;
    protected IOptionSelectionListener optNAdelaySelectionChanged;
    protected IOptionSelectionListener optAutoStpSelectionChanged;
    protected IOptionSelectionListener optMosiIdleSelectionChanged;
    protected IOptionSelectionListener optOutModeSelectionChanged;
    protected IOptionSelectionListener optLoopSelectionChanged;
    protected IOptionSelectionListener optDataFxSelectionChanged;
    protected IOptionSelectionListener optConfigFxSelectionChanged;
    protected IOptionSelectionListener optPriTxSelectionChanged;
    protected IOptionSelectionListener optPriRxSelectionChanged;
    protected IOptionSelectionListener optEriSpiSelectionChanged;
    protected IOptionSelectionListener optPriExSpiSelectionChanged;
    protected IOptionSelectionListener optCbTxSelectionChanged;
    protected IOptionSelectionListener optCbRxSelectionChanged;
    protected IOptionSelectionListener optCbErSpiSelectionChanged;
    protected IOptionSelectionListener optTabCmdSelectionChanged;
    protected IItemInputListener valBitrateInputChanged;
    protected IInputSocketValueListener inputPclkValueChanged;
    protected IInputSocketInputListener inputPclkInputChanged;
    protected IOptionSelectionListener optCmdNumSelectionChanged;

    /**
     * for option buf_wid, sync the combo and update the swap information.
     */
    protected class BufWidOptionSelection implements IOptionSelectionListener
    {
        /**
         * The event is never read, so loadOptionAndMutexAction can call this with null to sync the
         * widgets once.
         */
        public void selectionChanged(OptionSelectionEvent event)
        {
            Constants.changeCmbOptionSelection(optBufWid, cmbBufWid);
            // The swap warning depends on both buffer width and swap, so a width change must
            // refresh it too.
            updateSwap();
        }
    }

    /**
     * for option swap, update the radio buttons and the parity combo items.
     */
    protected class SwapOptionSelection implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // The two radios are set to opposite states from the one option value, so exactly one
            // of them is selected.
            boolean enable = optSwap.isActive("Enable");
            rdoSwDis.setSelection(!enable);
            rdoSwEn.setSelection(enable);
            // Swap affects both the swap warning and which parity items are allowed, so both are
            // refreshed.
            updateSwap();
            updateParity();
        }
    }

    protected class ParityOptionSelection implements IOptionSelectionListener
    {

        public void selectionChanged(OptionSelectionEvent event)
        {
            // Translates the parity id into its display text through getParityItem; text that is
            // not in the combo gives index -1, which SWT's Combo.select ignores.
            String item = getParityItem();
            cmbParity.select(cmbParity.indexOf(item));
            // Rebuilds the parity list, so a parity other than ParityDis is flagged while swap is
            // enabled.
            updateParity();
        }
    }

    protected class BitrateOptionValueInput implements IItemInputListener
    {
        public void inputChanged(ItemInputEvent event)
        {
            // Copies the stored bitrate input into the text field, then validates it against the
            // current range.
            txtBitrate.setText(valBitrate.getInput());
            updateBitrateText();
        }
    }

    /**
     * for option cmd_num, sync the combo and the command tabs.
     */
    protected class CmdNumOptionSelection implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            Constants.changeCmbOptionSelection(optCmdNum, cmbCmdNum);

            // update tab command based on option changes
            for (int i = 0; i < IP1Constants.VALS_CMDNUM.length; i++)
            {
                if (optCmdNum.isActive(IP1Constants.VALS_CMDNUM[i]))
                {
                    updateCmdNum(IP1Constants.CMDNUM[i]);

                    break;
                }
            }
        }
    }

    /**
     * for option eri_spi, sync the check box and enable the error callback.
     */
    protected class EriOptionSelection implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            Constants.changeChkOptionSelection(optEriSpi, chkEri);
            // The error callback check box is enabled only while the error interrupt option is
            // Enable.
            chkCbEr.setEnabled(optEriSpi.isActive("Enable"));
        }
    }

    /**
     * for option data_fx, sync the combo and the configuration link.
     */
    protected class DataFxOptionSelection implements IOptionSelectionListener
    {

        public void selectionChanged(OptionSelectionEvent event)
        {
            Constants.changeCmbOptionSelection(optDataFx, cmbDataFx);
            // Changing the data handling also changes which configuration link is shown.
            refreshHotrackFx();
        }

        /**
         * show the configuration link for DMAC or DTC based on DataFx value.
         */
        protected void refreshHotrackFx()
        {
            // Messages.hotrackConfig holds an xxx placeholder for the peripheral name: DataDma
            // shows DMAC, DataDtc shows DTC, and any other value hides the link.
            if (optDataFx.isActive("DataDma"))
            {
                htkConfigFx.setText(Messages.hotrackConfig.replace("xxx",
                        "DMAC"));
                htkConfigFx.setVisible(true);
            }
            else if (optDataFx.isActive("DataDtc"))
            {
                htkConfigFx.setText(Messages.hotrackConfig.replace("xxx", "DTC"));
                htkConfigFx.setVisible(true);
            }
            else
            {
                htkConfigFx.setVisible(false);
            }
        }

        /**
         * refresh config_fx combo items based on data_fx.
         */
        protected void refreshConfigFx()
        {
            boolean enabled = (!optDataFx.isActive("DataIsr"));
            lblConfigFx.setEnabled(enabled);
            cmbConfigFx.setEnabled(enabled);
            updateConfigFx();
            Constants.updateErrDmaConfig(cmbConfigFx, eConfigFx, optDataFx);
        }
    }

    /**
     * for option config_fx, select the configuration in the combo.
     */
    protected class ConfigFxOptionSelection implements IOptionSelectionListener
    {
        public void selectionChanged(OptionSelectionEvent event)
        {
            // Config0 is the fallback that updateConfigFx sets when no configuration applies, so
            // it is not looked up among the combo's names.
            if (optConfigFx.isActive("Config0"))
            {
                cmbConfigFx.select(-1);
            }
            else
            {
                // Items added by getConfigurations have the same id and name, so the name serves
                // as the combo text; a name not in the combo gives -1, which Combo.select ignores.
                String item = optConfigFx.getSelection().getName();
                cmbConfigFx.select(cmbConfigFx.indexOf(item));
            }
            // Refreshes the configuration error marker eConfigFx after every change of
            // configuration.
            Constants.updateErrDmaConfig(cmbConfigFx, eConfigFx, optDataFx);
        }
    }

    /**
     * for input socket pclk, update the PCLK frequency and the bitrate range.
     */
    protected class PclkInputSocketValue implements IInputSocketValueListener
    {

        public void valueChanged(InputSockectValueEvent event)
        {
            // A null value or exactly 0 leaves pclk at its previous value, so the bounds never
            // collapse to zero, and the range is recomputed either way. The event is unused, which
            // lets initializeOption call this with null.
            if (inputPclk.getValue() != null)
            {
                Double frequency = (Double) inputPclk.getValue();

                if (Double.compare(frequency, 0D) != 0)
                {
                    pclk = frequency / 1000;
                }
            }
            setBitrateRange();
        }
    }

    /**
     * for input socket pclk, follow the selected input source.
     */
    protected class PclkInputSocketInput implements IInputSocketInputListener
    {

        public void inputChanged(InputSockectInputEvent event)
        {
            // A null event is ignored; otherwise the socket selects the newly offered input by its
            // id.
            if (event != null)
            {
                inputPclk.setSelection(event.getInput().getId());
            }
        }

    }

    public RSPIComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    /**
     * Order matters here. isSlave and isTx must be set before getOptions and setComboItems, which
     * skip master-only or receive-only widgets based on them. Combo items are gathered before the
     * layout is adjusted and the combos are filled. pclk and the bitrate range are set before
     * loadOptionAndMutexAction validates the bitrate text again.
     */
    protected void initializeOption()
    {
        // the priority combos may not exist in every layout
        hasPriEx = (cmbPriEx != null);
        hasPriRx = (cmbPriRx != null);

        // The message service must be resolved before the first range check, because an invalid
        // bitrate posts a message through it.
        ServiceReference<IMessageService> reference = SpiClockSyncPlugin
                .getContext().getServiceReference(IMessageService.class);
        messageService = SpiClockSyncPlugin.getContext()
                .getService(reference);

        // channel number is taken from the display name
        chanNo = getAllocatable().getAllocator().getDisplay()
                .replaceAll("\\D+", "");

        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // The mode option is forced to the value chosen in the component filter, so the page
        // layout always follows that filter.
        optMode = options.getOption("Mode");
        optMode.setSelection(getFilterMode());

        // Transmit-only modes drop the receive widgets and slave modes drop the master-only timing
        // widgets; e.g. SlaveTx sets both flags, MasterTx sets only isTx and SlaveFull sets only
        // isSlave.
        isTx = optMode.isActive("MasterTx") || optMode.isActive("SlaveTx");
        isSlave = optMode.isActive("SlaveFull") || optMode.isActive("SlaveTx");
        getOptions(options);
        getComboItems();

        updateLayoutbyMode();
        setComboItems();
        updateLayoutbyChan(this);

        // RSPI_PCLK is the id of the peripheral clock socket on the allocatable.
        inputPclk = options.getInputSocket("RSPI_PCLK");
        inputPclkValueChanged = new PclkInputSocketValue();
        // initialize the bitrate range on open.
        inputPclkValueChanged.valueChanged(null);
        // Registered after the explicit first call, so later clock changes reach setBitrateRange
        // through this listener.
        inputPclk.addValueListener(inputPclkValueChanged);
        inputPclkInputChanged = new PclkInputSocketInput();
        inputPclk.addInputListener(inputPclkInputChanged);

        // Runs last because its listeners read the widgets and combo items prepared above.
        loadOptionAndMutexAction();
    }

    /**
     * Reads the Mode option from the filter of the allocator's context; when that filter has no
     * Mode option, the page falls back to SlaveFull.
     */
    protected String getFilterMode()
    {
        RX651ClockSyncFilter fTemp = (RX651ClockSyncFilter) (Object) getAllocatable()
                .getAllocator().getContext().getFilter();
        for (Object element : fTemp.getOptions())
        {
            FilterOption opt = (FilterOption) element;
            if (opt.getId().equals("Mode"))
            {
                return opt.getSelection().getId();
            }
        }

        return "SlaveFull";
    }

    /**
     * Looks up each option by its fixed id. The Bitrate and regSPBR dynamic items exist only for
     * master modes, so slave modes leave valBitrate and valSPBR null and txtBitrate untouched.
     */
    protected void getOptions(IAllocatableOptionSource options)
    {
        optBufWid = options.getOption("BufWid");
        optSwap = options.getOption("Swap");
        optParity = options.getOption("Parity");
        optCKdelay = options.getOption("CKdelay");
        optSLNdelay = options.getOption("SLNdelay");
        optNAdelay = options.getOption("NAdelay");
        optAutoStp = options.getOption("AutoStp");
        optMosiIdle = options.getOption("MosiIdle");
        optOutMode = options.getOption("OutMode");
        optLoop = options.getOption("Loop");
        optDataFx = options.getOption("DataFx");
        optConfigFx = options.getOption("ConfigFx");
        optPriTx = options.getOption("PriTx");
        optPriRx = options.getOption("PriRx");
        optEriSpi = options.getOption("EriSpi");
        optPriExSpi = options.getOption("PriExSpi");
        optCbTx = options.getOption("CbTx");
        optCbRx = options.getOption("CbRx");
        optCbErSpi = options.getOption("CbErSpi");
        optCmdNum = options.getOption("CmdNum");

        if (!isSlave)
        {
            valBitrate = (IDynamicItem) options.getOption("Bitrate")
                    .getSelection();
            txtBitrate.setText(valBitrate.getInput());
            valSPBR = (IDynamicItem) options.getOption("regSPBR")
                    .getSelection();
        }
    }

    /**
     * Each call fills a display-text list from an option and its id table; the parity code relies
     * on index i of itemsParity matching VALS_PARITY[i]. The priority list itemsPri is built from
     * PriTx alone and reused for PriRx and PriExSpi. The configuration list uses its own helper
     * because it has no id table.
     */
    protected void getComboItems()
    {
        Constants.getOptComboItems(optBufWid, itemsBufWid, IP1Constants.VALS_BUFWID);
        Constants.getOptComboItems(optParity, itemsParity, IP1Constants.VALS_PARITY);
        Constants.getOptComboItems(optCKdelay, itemsCKdelay, IP1Constants.VALS_CKDLY);
        Constants.getOptComboItems(optSLNdelay, itemsSLNdelay, IP1Constants.VALS_SLNDLY);
        Constants.getOptComboItems(optNAdelay, itemsNAdelay, IP1Constants.VALS_NADLY);
        Constants.getOptComboItems(optMosiIdle, itemsMosiIdle, IP1Constants.VALS_IDLE);
        Constants.getOptComboItems(optOutMode, itemsOutMode, IP1Constants.VALS_OUT);
        Constants.getOptComboItems(optLoop, itemsLoop, IP1Constants.VALS_LOOP);
        Constants.getOptComboItems(optDataFx, itemsDataHdl, IP1Constants.VALS_DATAFX);
        Constants.getOptComboItems(optPriTx, itemsPri, IP1Constants.VALS_PRIO);
        Constants.getOptComboItems(optCmdNum, itemsCmdNum, IP1Constants.VALS_CMDNUM);
        Constants.getOptConfigItems(optConfigFx, itemsConfigFx);
    }

    /**
     * Fills only the combos present in the current layout: master-only combos under !isSlave, the
     * receive priority under hasPriRx and !isTx, and the exception priority only when present and
     * not disposed. The configuration combo is filled later by updateConfigFx.
     */
    protected void setComboItems()
    {
        cmbBufWid.setItems(itemsBufWid.toArray(new String[0]));
        cmbParity.setItems(itemsParity.toArray(new String[0]));
        cmbOutMode.setItems(itemsOutMode.toArray(new String[0]));
        cmbDataFx.setItems(itemsDataHdl.toArray(new String[0]));
        cmbPriTx.setItems(itemsPri.toArray(new String[0]));
        if (hasPriEx && !cmbPriEx.isDisposed())
        {
            cmbPriEx.setItems(itemsPri.toArray(new String[0]));
        }
        cmbCmdNum.setItems(itemsCmdNum.toArray(new String[0]));
        if (!isSlave)
        {
            cmbCKdelay.setItems(itemsCKdelay.toArray(new String[0]));
            cmbSLNdelay.setItems(itemsSLNdelay.toArray(new String[0]));
            cmbNAdelay.setItems(itemsNAdelay.toArray(new String[0]));
            cmbMosiIdle.setItems(itemsMosiIdle.toArray(new String[0]));
            cmbLoop.setItems(itemsLoop.toArray(new String[0]));
        }
        if (hasPriRx && !isTx)
        {
            cmbPriRx.setItems(itemsPri.toArray(new String[0]));
        }
    }

    /**
     * Creates each option-to-widget listener, calls it once with null so the widget reflects the
     * current option, then registers it. The guards here are mirrored in deinitializeOption, so
     * that every registered listener is removed again.
     */
    protected void loadOptionAndMutexAction()
    {
        optBufWidSelectionChanged = new BufWidOptionSelection();
        // update layout
        optBufWidSelectionChanged.selectionChanged(null);
        optBufWid.addSelectionListener(optBufWidSelectionChanged);
        // A disposed lblSwap marks a layout without the swap radios, so swap syncing is skipped
        // entirely.
        if (!lblSwap.isDisposed())
        {
            optSwapSelectionChanged = new SwapOptionSelection();
            optSwapSelectionChanged.selectionChanged(null);
            optSwap.addSelectionListener(optSwapSelectionChanged);
        }

        optParitySelectionChanged = new ParityOptionSelection();
        optParitySelectionChanged.selectionChanged(null);
        optParity.addSelectionListener(optParitySelectionChanged);

        optOutModeSelectionChanged = new OPCmbOptionSelection(optOutMode,
                cmbOutMode);
        optOutModeSelectionChanged.selectionChanged(null);
        optOutMode.addSelectionListener(optOutModeSelectionChanged);

        // The first DataFx sync also shows or hides the DMAC/DTC configuration link.
        optDataFxSelectionChanged = new DataFxOptionSelection();
        optDataFxSelectionChanged.selectionChanged(null);
        optDataFx.addSelectionListener(optDataFxSelectionChanged);

        optPriTxSelectionChanged = new OPCmbOptionSelection(optPriTx, cmbPriTx);
        optPriTxSelectionChanged.selectionChanged(null);
        optPriTx.addSelectionListener(optPriTxSelectionChanged);

        if (hasPriEx && !cmbPriEx.isDisposed())
        {
            optPriExSpiSelectionChanged = new OPCmbOptionSelection(optPriExSpi,
                    cmbPriEx);
            optPriExSpiSelectionChanged.selectionChanged(null);
            optPriExSpi.addSelectionListener(optPriExSpiSelectionChanged);
        }

        optCbTxSelectionChanged = new OPChkOptionSelection(optCbTx, chkCbTx);
        optCbTxSelectionChanged.selectionChanged(null);
        optCbTx.addSelectionListener(optCbTxSelectionChanged);

        // Syncing the command count also updates the command tabs through updateCmdNum.
        optCmdNumSelectionChanged = new CmdNumOptionSelection();
        optCmdNumSelectionChanged.selectionChanged(null);
        optCmdNum.addSelectionListener(optCmdNumSelectionChanged);

        if (!isSlave)
        {
            // The bitrate text and timing options exist only in master modes; the first
            // inputChanged call copies the stored bitrate into the field and validates it.
            valBitrateInputChanged = new BitrateOptionValueInput();
            valBitrateInputChanged.inputChanged(null);
            valBitrate.addInputListener(valBitrateInputChanged);
            optCKdelaySelectionChanged = new OPCmbOptionSelection(optCKdelay,
                    cmbCKdelay);
            optCKdelaySelectionChanged.selectionChanged(null);
            optCKdelay.addSelectionListener(optCKdelaySelectionChanged);

            optSLNdelaySelectionChanged = new OPCmbOptionSelection(optSLNdelay,
                    cmbSLNdelay);
            optSLNdelaySelectionChanged.selectionChanged(null);
            optSLNdelay.addSelectionListener(optSLNdelaySelectionChanged);

            optNAdelaySelectionChanged = new OPCmbOptionSelection(optNAdelay,
                    cmbNAdelay);
            optNAdelaySelectionChanged.selectionChanged(null);
            optNAdelay.addSelectionListener(optNAdelaySelectionChanged);

            optAutoStpSelectionChanged = new OPChkOptionSelection(optAutoStp,
                    chkAutoStp);
            optAutoStpSelectionChanged.selectionChanged(null);
            optAutoStp.addSelectionListener(optAutoStpSelectionChanged);

            optMosiIdleSelectionChanged = new OPCmbOptionSelection(optMosiIdle,
                    cmbMosiIdle);
            optMosiIdleSelectionChanged.selectionChanged(null);
            optMosiIdle.addSelectionListener(optMosiIdleSelectionChanged);

            optLoopSelectionChanged = new OPCmbOptionSelection(optLoop, cmbLoop);
            optLoopSelectionChanged.selectionChanged(null);
            optLoop.addSelectionListener(optLoopSelectionChanged);
        }

        // Receive priority and receive callback exist only when the mode receives.
        if (!isTx)
        {
            if (hasPriRx)
            {
                optPriRxSelectionChanged = new OPCmbOptionSelection(optPriRx,
                        cmbPriRx);
                optPriRxSelectionChanged.selectionChanged(null);
                optPriRx.addSelectionListener(optPriRxSelectionChanged);
            }

            optCbRxSelectionChanged = new OPChkOptionSelection(optCbRx, chkCbRx);
            optCbRxSelectionChanged.selectionChanged(null);
            optCbRx.addSelectionListener(optCbRxSelectionChanged);
        }

        // the error widgets may be disposed in some layouts
        if (!chkCbEr.isDisposed())
        {
            optCbErSpiSelectionChanged = new OPChkOptionSelection(optCbErSpi,
                    chkCbEr);
            optCbErSpiSelectionChanged.selectionChanged(null);
            optCbErSpi.addSelectionListener(optCbErSpiSelectionChanged);
        }

        // Syncing the error interrupt also sets whether the error callback box is enabled.
        if (!chkEri.isDisposed())
        {
            optEriSpiSelectionChanged = new EriOptionSelection();
            optEriSpiSelectionChanged.selectionChanged(null);
            optEriSpi.addSelectionListener(optEriSpiSelectionChanged);
        }
    }

    /**
     * Removes the listeners added by initializeOption and loadOptionAndMutexAction under the same
     * guards. The disposal checks are made again at this point, so the disposed state of lblSwap,
     * cmbPriEx, chkEri and chkCbEr must not change between setup and teardown for each add to meet
     * its remove.
     */
    protected void deinitializeOption()
    {
        inputPclk.removeValueListener(inputPclkValueChanged);
        inputPclk.removeInputListener(inputPclkInputChanged);

        optBufWid.removeSelectionListener(optBufWidSelectionChanged);

        if (!lblSwap.isDisposed())
        {
            optSwap.removeSelectionListener(optSwapSelectionChanged);
        }

        optParity.removeSelectionListener(optParitySelectionChanged);
        optOutMode.removeSelectionListener(optOutModeSelectionChanged);
        optDataFx.removeSelectionListener(optDataFxSelectionChanged);
        optPriTx.removeSelectionListener(optPriTxSelectionChanged);

        if (hasPriEx && !cmbPriEx.isDisposed())
        {
            optPriExSpi.removeSelectionListener(optPriExSpiSelectionChanged);
        }

        optCbTx.removeSelectionListener(optCbTxSelectionChanged);
        optCmdNum.removeSelectionListener(optCmdNumSelectionChanged);

        if (!isSlave)
        {
            valBitrate.removeInputListener(valBitrateInputChanged);
            optCKdelay.removeSelectionListener(optCKdelaySelectionChanged);
            optSLNdelay.removeSelectionListener(optSLNdelaySelectionChanged);
            optNAdelay.removeSelectionListener(optNAdelaySelectionChanged);
            optAutoStp.removeSelectionListener(optAutoStpSelectionChanged);
            optMosiIdle.removeSelectionListener(optMosiIdleSelectionChanged);
            optLoop.removeSelectionListener(optLoopSelectionChanged);
        }

        if (!isTx)
        {
            if (hasPriRx)
            {
                optPriRx.removeSelectionListener(optPriRxSelectionChanged);
            }
            optCbRx.removeSelectionListener(optCbRxSelectionChanged);
        }

        if (!chkEri.isDisposed())
        {
            optEriSpi.removeSelectionListener(optEriSpiSelectionChanged);
        }

        if (!chkCbEr.isDisposed())
        {
            optCbErSpi.removeSelectionListener(optCbErSpiSelectionChanged);
        }
    }

    /**
     * Adds widget-to-option listeners under the same guards as loadOptionAndMutexAction. Check
     * boxes use UIChkSelectionListener bound to their option, the bitrate text uses
     * UITxtModifyListener bound to valBitrate, and combos and radios use the adapters declared
     * above.
     */
    protected void initializeUI()
    {
        chkCbTxSelectionListener = new UIChkSelectionListener(optCbTx);
        chkCbTx.addSelectionListener(chkCbTxSelectionListener);
        if (!lblSwap.isDisposed())
        {
            rdoSwDis.addSelectionListener(rdoSwapSelectionListener);
            rdoSwEn.addSelectionListener(rdoSwapSelectionListener);
        }
        cmbBufWid.addSelectionListener(cmbBufWidSelectionListener);

        cmbParity.addSelectionListener(cmbParitySelectionListener);

        cmbOutMode.addSelectionListener(cmbOutModeSelectionListener);

        cmbDataFx.addSelectionListener(cmbDataFxSelectionListener);

        cmbPriTx.addSelectionListener(cmbPriTxSelectionListener);
        if (hasPriEx && !cmbPriEx.isDisposed())
        {
            cmbPriEx.addSelectionListener(cmbPriExSelectionListener);
        }

        cmbCmdNum.addSelectionListener(cmbCmdNumSelectionListener);

        if (!isSlave)
        {
            // Created here rather than at field declaration because valBitrate is only known after
            // getOptions has run.
            valBitrateModify = new UITxtModifyListener(valBitrate);
            txtBitrate.addModifyListener(valBitrateModify);
            txtBitrate.addMouseListener(textMouseListener);

            chkAutoStpSelectionListener = new UIChkSelectionListener(optAutoStp);
            chkAutoStp.addSelectionListener(chkAutoStpSelectionListener);

            cmbCKdelay.addSelectionListener(cmbCKdelaySelectionListener);

            cmbSLNdelay.addSelectionListener(cmbSLNdelaySelectionListener);

            cmbNAdelay.addSelectionListener(cmbNAdelaySelectionListener);

            cmbMosiIdle.addSelectionListener(cmbMosiIdleSelectionListener);

            cmbLoop.addSelectionListener(cmbLoopSelectionListener);
        }

        if (!isTx)
        {
            if (hasPriRx)
            {
                cmbPriRx.addSelectionListener(cmbPriRxSelectionListener);
            }
            chkCbRxSelectionListener = new UIChkSelectionListener(optCbRx);
            chkCbRx.addSelectionListener(chkCbRxSelectionListener);
        }

        if (!chkEri.isDisposed())
        {
            chkEriSelectionListener = new UIChkSelectionListener(optEriSpi);
            chkEri.addSelectionListener(chkEriSelectionListener);
        }
        if (!chkCbEr.isDisposed())
        {
            chkCbErSelectionListener = new UIChkSelectionListener(optCbErSpi);
            chkCbEr.addSelectionListener(chkCbErSelectionListener);
        }
    }

    /**
     * Mirrors initializeUI: each listener is removed under the guard it was added with.
     */
    protected void deinitializeUI()
    {
        // remove listener
        chkCbTx.removeSelectionListener(chkCbTxSelectionListener);
        if (!lblSwap.isDisposed())
        {
            rdoSwDis.removeSelectionListener(rdoSwapSelectionListener);
            rdoSwEn.removeSelectionListener(rdoSwapSelectionListener);
        }
        cmbBufWid.removeSelectionListener(cmbBufWidSelectionListener);
        cmbParity.removeSelectionListener(cmbParitySelectionListener);
        cmbOutMode.removeSelectionListener(cmbOutModeSelectionListener);
        cmbDataFx.removeSelectionListener(cmbDataFxSelectionListener);
        cmbPriTx.removeSelectionListener(cmbPriTxSelectionListener);
        if (hasPriEx && !cmbPriEx.isDisposed())
        {
            cmbPriEx.removeSelectionListener(cmbPriExSelectionListener);
        }
        cmbCmdNum.removeSelectionListener(cmbCmdNumSelectionListener);

        if (!isSlave)
        {
            txtBitrate.removeModifyListener(valBitrateModify);
            txtBitrate.removeMouseListener(textMouseListener);
            chkAutoStp.removeSelectionListener(chkAutoStpSelectionListener);
            cmbCKdelay.removeSelectionListener(cmbCKdelaySelectionListener);
            cmbSLNdelay.removeSelectionListener(cmbSLNdelaySelectionListener);
            cmbNAdelay.removeSelectionListener(cmbNAdelaySelectionListener);
            cmbMosiIdle.removeSelectionListener(cmbMosiIdleSelectionListener);
            cmbLoop.removeSelectionListener(cmbLoopSelectionListener);
        }

        if (!isTx)
        {
            chkCbRx.removeSelectionListener(chkCbRxSelectionListener);
            if (hasPriRx)
            {
                cmbPriRx.removeSelectionListener(cmbPriRxSelectionListener);
            }
        }

        if (!chkEri.isDisposed())
        {
            chkEri.removeSelectionListener(chkEriSelectionListener);
        }
        if (!chkCbEr.isDisposed())
        {
            chkCbEr.removeSelectionListener(chkCbErSelectionListener);
        }
    }

    /**
     * update the min/max values of Bitrate UI, based on the given PCLK
     * frequency.
     */
    protected void setBitrateRange()
    {
        txtMin = pclk / 512;
        txtMax = pclk / 2;
        // Rounding the bounds to display form means that a value typed exactly as displayed is
        // accepted at either end.
        txtMin = Double.parseDouble(Constants.getBitrateDisplay(txtMin));
        txtMax = Double.parseDouble(Constants.getBitrateDisplay(txtMax));
        updateBitrateText();
    }

    /**
     * update actual bitrate/error info when Bitrate UI is changed.
     */
    protected void updateBitrateText()
    {
        // Returns early once the field is disposed, since every later step reads or writes it.
        if (txtBitrate.isDisposed())
        {
            return;
        }

        try
        {
            String strInput = txtBitrate.getText().trim();
            double input;
            if (strInput.startsWith("0x") || strInput.startsWith("0X"))
            {
                // The hex path uses Long.parseLong, so a fractional hex value or nothing after the
                // prefix raises NumberFormatException and lands in the catch block.
                input = Long.parseLong(strInput.substring(2), 16);
            }
            else
            {
                input = Double.parseDouble(strInput);
            }
            if (txtMin <= input && input <= txtMax)
            {
                calculateBitrate(input);

                valSPBR.setValue(regSPBR);

                lblActual.setForeground(SWTResourceManager.getColor(36));
                eBitrate.hide();
                txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
            }
            else
            {
                lblActual.setText(Messages.errInputInvalid);
                lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

                // errOutOfRange holds {0} and {1} placeholders, filled with the displayed minimum
                // and maximum.
                String eOutRange = Messages.errOutOfRange.replace("{0}",
                        Constants.getBitrateDisplay(txtMin));
                eBitrate.setDescriptionText(eOutRange.replace("{1}",
                        Constants.getBitrateDisplay(txtMax)));
                eBitrate.show();
                // Error message
                messageService.sendMessage(messageService.getErrorMessage(
                        "textE_OutOfRange", Constants.getBitrateRange(txtMin,
                                txtMax)));

                txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
            }
        }
        catch (NumberFormatException e)
        {
            // Text that cannot be parsed, including empty text, takes this path; valSPBR keeps its
            // previous value.
            lblActual.setText(Messages.errInputInvalid);

            lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

            eBitrate.setDescriptionText(Messages.errInputNotDouble);
            eBitrate.show();
            // Error message
            messageService
                    .sendMessage(messageService.getErrorMessage(
                            "textE_OutOfRange", Constants.getBitrateRange(
                                    txtMin, txtMax)));

            txtBitrate.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
        }
    }

    /**
     * calculate SPBR and actual bitrate and error based on PCLK and required
     * bitrate.
     * 
     * @param input required bitrate
     */
    protected void calculateBitrate(double input)
    {
        regSPBR = (int) Math.round((pclk / (2 * input))) - 1;

        actualBR = pclk / (2 * (regSPBR + 1));

        // round the actual bitrate to its display form
        String strActual = Constants.getBitrateDisplay(actualBR);
        actualBR = Double.parseDouble(strActual);

        // The error uses the display-rounded actual value, so the shown bitrate and the shown
        // error agree.
        errorBR = (actualBR - input) * 100 / input;
        String strError = Constants.getErrorDisplay(errorBR);
        // textlblActual holds xxx and yyy placeholders for the actual bitrate and the error.
        lblActual.setText(Messages.textlblActual.replace("xxx", strActual)
                .replace("yyy", strError));
    }

    /**
     * update swap disable information.
     */
    protected void updateSwap()
    {
        // The warning eSwEn appears only for swap Enable together with Byte buffer width; every
        // other pair hides it.
        if (optSwap.isActive("Enable") && optBufWid.isActive("Byte"))
        {
            eSwEn.show();
        }
        else
        {
            eSwEn.hide();
        }
    }

    /**
     * update parity combo items; with swap enabled only parity disable is
     * offered, and another selection is shown as an error.
     */
    protected void updateParity()
    {
        // Example: with swap enabled and a parity other than ParityDis selected, the list becomes
        // [current text, ParityDis name], the current text stays selected and eParity is shown.
        // With ParityDis selected, the list holds just that name and no error is shown. With swap
        // disabled, the full itemsParity list returns.
        String item = getParityItem();

        boolean error = false;
        List<String> itemsParityNew;

        if (optSwap.isActive("Enable"))
        {
            itemsParityNew = new ArrayList<String>();
            itemsParityNew.add(optParity.getItem("ParityDis").getName());
            if (!optParity.isActive("ParityDis"))
            {
                // Keeping the invalid current choice at the front lets the combo still show it
                // while the error is flagged.
                itemsParityNew.add(0, item);
                error = true;
            }
        }
        else
        {
            itemsParityNew = new ArrayList<String>(itemsParity);
        }

        cmbParity.setItems(itemsParityNew.toArray(new String[0]));
        int index = cmbParity.indexOf(item);
        cmbParity.select(index);

        if (error)
        {
            eParity.show();
        }
        else
        {
            eParity.hide();
        }
    }

    protected String getParityItem()
    {
        // Maps the current parity id to its display text through its index in VALS_PARITY, and
        // returns an empty string when no id matches.
        String item = "";
        for (int i = 0; i < IP1Constants.VALS_PARITY.length; i++)
        {
            if (optParity.getSelection().getId().equals(IP1Constants.VALS_PARITY[i]))
            {
                item = itemsParity.get(i);

                break;
            }
        }

        return item;
    }

    /**
     * update config_fx combo items, based on data_fx selection.
     */
    protected void updateConfigFx()
    {
        // DataIsr, or an empty configuration list, empties the combo and falls back to Config0.
        // Otherwise the combo lists the configurations and keeps the previous choice if it is
        // among them; if not, the option resets to Config0.
        if (optDataFx.isActive("DataIsr"))
        {
            cmbConfigFx.removeAll();
            optConfigFx.setSelection("Config0");
        }
        else
        {
            List<String> itemsConfig = getConfigurations(optDataFx, optConfigFx);

            if (itemsConfig.isEmpty())
            {
                cmbConfigFx.removeAll();
                optConfigFx.setSelection("Config0");
            }
            else
            {
                cmbConfigFx.setItems(itemsConfig.toArray(new String[0]));
                String oldItem = optConfigFx.getSelection().getId();
                // Items created in getConfigurations have the same id and name, so the stored id
                // can be found among the combo's names.
                int index = cmbConfigFx.indexOf(oldItem);
                cmbConfigFx.select(index);
                if (index < 0)
                {
                    optConfigFx.setSelection("Config0");
                }
            }
        }
    }

    /**
     * get config_fx combo items from DMA/DTC component for combo box selection.
     * 
     * @param optData data handling option
     * @param optConfig configuration option, extended with missing items
     * @return configuration names
     */
    protected List<String> getConfigurations(IOption optData, IOption optConfig)
    {
        // Configurations come from the project's component service entry, looked up by the DTC
        // code generator id when DataDtc is active and by the DMAC id otherwise. Each name missing
        // from optConfig is added as a new enabled StaticItem whose id and name are both the
        // configuration name, so later selections by that name resolve; names already present are
        // left unchanged.
        IComponentService cmpSevice = SpiClockSyncPlugin.getDefault()
                .getService(IComponentService.class);
        IComponentServiceEntry serviceEntry = cmpSevice
                .getServiceEntry(getAllocatable().getProject());

        Collection<IConfiguration> configList;
        if (optData.isActive("DataDtc"))
        {
            configList = serviceEntry
                    .getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dtc");
        }
        else
        {
            configList = serviceEntry
                    .getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.dmac");
        }

        List<String> itemsConfig = new ArrayList<String>();
        for (IConfiguration cfg : configList)
        {
            String cfgName = cfg.getName();
            itemsConfig.add(cfgName);

            if (!optConfig.containsItem(cfgName))
            {
                StaticItem optItem = new StaticItem();
                optItem.setEnabled(true);
                optItem.setId(cfgName);
                optItem.setName(cfgName);
                ((Option) optConfig).addValue(optItem);
            }
        }

        return itemsConfig;
    }

    public CompositePreference getPreference()
    {
        // Saves which command tab is open under the key TabCMD; setPreference reads the same key
        // to restore it.
        CompositePreference preference = new CompositePreference();
        preference.putInteger("TabCMD", tabFolder.getSelectionIndex());

        return preference;
    }

    public void setPreference(CompositePreference preference)
    {
        tabFolder.setSelection(preference.getInteger("TabCMD"));
    }
}
