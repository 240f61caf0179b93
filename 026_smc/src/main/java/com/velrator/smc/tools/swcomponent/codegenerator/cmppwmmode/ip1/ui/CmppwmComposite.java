/*
 * Binds the compare-PWM mode options of one allocatable channel to the SWT widgets of this
 * settings page and keeps the two in step. initializeOption reads the channel and mode, disposes
 * widgets that do not apply to that mode or channel, fills channel numbers into label texts,
 * fetches the options into fields, and then loadOptionAndMutexAction and its load helpers attach
 * the listeners. Each listener is first called once with a null event so the widgets match the
 * stored option values, and only then registered, so later changes flow from the option model to
 * the widgets and to the enable states that depend on them. deinitializeOption removes the same
 * listeners behind the same disposal checks, so the disposals made during initialization decide
 * which listeners exist on both paths.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.ServiceReference;

public class CmppwmComposite extends AbstractCmppwmComposite {
    /**
     * Pin count of the device, set from getDevicePinCount at the start of initializeOption; it
     * stays zero until then.
     */
    protected int pinCount;
    /**
     * The listeners in this block are created with the object, so they exist before
     * initializeOption runs. The listener fields declared without an initializer further down are
     * built in the load helpers and stay null when their widget group was disposed.
     */
    protected IOptionSelectionListener optAdvanceSettingChanged = new AdvanceSettingSelection();
    protected IOptionSelectionListener optSyncSelectionChanged = new SyncOptionSelection();
    protected IOptionSelectionListener optCmpDCSelectionChanged = new CmpDCOptionSelection();
    protected IOptionSelectionListener optClrSrcSelectionChanged = new ClrSrcOptionSelection();
    protected IOptionSelectionListener optCntClkSelectionChanged = new CntClkOptionSelection();
    protected IOptionSelectionListener optClkEdgSelectionChanged = new ClkEdgOptionSelection();
    protected IOptionSelectionListener optDCoutctlSelectionChanged = new DCoutCtlOptionSelection();
    protected IOptionSelectionListener optDCoutctlPSelectionChanged = new DCoutCtlPOptionSelection();
    protected IOptionSelectionListener optDCoutctlNSelectionChanged = new DCoutCtlNOptionSelection();
    protected IOptionSelectionListener optSyClerSelectionChanged = new SyClerOptionSelection();
    protected IOptionSelectionListener optWfOtSelectionChanged = new WfOtOptionSelection();
    protected IOptionSelectionListener optDbBfSelectionChanged = new DbBfOptionSelection();
    protected IOptionSelectionListener optDtrfTmSelectionChanged = new DtrfTmOptionSelection();
    protected IOptionSelectionListener optBufTrSelectionChanged = new BufTrOptionSelection();
    protected IOptionSelectionListener optIntSkpMSelectionChanged = new IntSkpMOptionSelection();
    protected IOptionSelectionListener optIntSkpSelectionChanged = new IntSkpOptionSelection();
    protected IOptionSelectionListener optIntSkp3SelectionChanged = new IntSkp3OptionSelection();
    protected IOptionSelectionListener optIntSkp4SelectionChanged = new IntSkp4OptionSelection();
    protected IOptionSelectionListener optDdTmSelectionChanged = new DdTmOptionSelection();
    protected IOptionSelectionListener opt3AtogSelectionChanged = new Pin3AtogOptionSelection();
    /**
     * Set only by loadOptExtClk while grpExtClk is still alive; otherwise these stay null, which
     * is why deinitializeOption checks grpExtClk before removing them.
     */
    protected IOptionSelectionListener optExtNoiseASelectionChanged;
    protected IOptionSelectionListener optExtNoiseBSelectionChanged;
    protected IOptionSelectionListener optExtNoiseCSelectionChanged;
    protected IOptionSelectionListener optExtNoiseDSelectionChanged;
    protected IOptionSelectionListener optExtNoiseClkSelectionChanged;
    /**
     * The synchronous-clear listeners are built by loadOptSynClr only while grpSynClr exists, and
     * initializeOption disposes that group for channel 3.
     */
    protected IOptionSelectionListener optSyn0ASelectionChanged;
    protected IOptionSelectionListener optSyn0BSelectionChanged;
    protected IOptionSelectionListener optSyn0CSelectionChanged;
    protected IOptionSelectionListener optSyn0DSelectionChanged;
    protected IOptionSelectionListener optSyn1ASelectionChanged;
    protected IOptionSelectionListener optSyn1BSelectionChanged;
    protected IOptionSelectionListener optSyn2ASelectionChanged;
    protected IOptionSelectionListener optSyn2BSelectionChanged;
    //tgr
    protected IOptionSelectionListener optTgrcSelectionChanged;
    protected IOptionSelectionListener optTgrdSelectionChanged;
    protected IOptionSelectionListener optTgrfSelectionChanged;
    protected IOptionSelectionListener optBufASelectionChanged;
    protected IOptionSelectionListener optBufBSelectionChanged;
    protected IOptionSelectionListener optBufESelectionChanged;
    //IO
    protected IOptionSelectionListener optIOASelectionChanged;
    protected IOptionSelectionListener optIOBSelectionChanged;
    protected IOptionSelectionListener optIOCSelectionChanged;
    protected IOptionSelectionListener optIODSelectionChanged;
    protected IOptionSelectionListener optUnitSelectionChanged;
    protected IOptionSelectionListener optUnit1SelectionChanged;
    //LowerDuty Set
    protected IOptionSelectionListener optAD4NSelectionChanged;
    protected IOptionSelectionListener optADANSelectionChanged;
    protected IOptionSelectionListener optADBNSelectionChanged;
    protected IOptionSelectionListener optADAVaSelectionChanged;
    protected IOptionSelectionListener optAD3skiSelectionChanged;
    protected IOptionSelectionListener optAD4skiSelectionChanged;
    protected IOptionSelectionListener optCmp3skiSelectionChanged;
    protected IOptionSelectionListener optCmp4skiSelectionChanged;
    protected IOptionSelectionListener optADBVaSelectionChanged;
    protected IOptionSelectionListener optTrDatSelectionChanged;
    //Trig Set
    protected IOptionSelectionListener optTRG0NSelectionChanged;
    protected IOptionSelectionListener optTRG4ABNSelectionChanged;
    protected IOptionSelectionListener optTRG4ANSelectionChanged;
    protected IOptionSelectionListener optTRG4BNSelectionChanged;
    protected IOptionSelectionListener optADtfSelectionChanged;
    //trig Interrupt,  unit
    protected IOptionSelectionListener optTgiaSelectionChanged;
    protected IOptionSelectionListener optTgibSelectionChanged;
    protected IOptionSelectionListener optTgia4SelectionChanged;
    protected IOptionSelectionListener optTgib4SelectionChanged;
    protected IOptionSelectionListener optTgiv4SelectionChanged;
    protected IOptionSelectionListener optTgifSelectionChanged;
    protected IOptionSelectionListener optTcivSelectionChanged;
    /**
     * optPrioBSelectionChanged and optPrioB4SelectionChanged stay null when the matching option is
     * null, because loadOptInt only builds them behind that check.
     */
    protected IOptionSelectionListener optPrioASelectionChanged;
    protected IOptionSelectionListener optPrioBSelectionChanged;
    protected IOptionSelectionListener optPrioA4SelectionChanged;
    protected IOptionSelectionListener optPrioB4SelectionChanged;
    protected IOptionSelectionListener optPrioESelectionChanged;
    protected IOptionSelectionListener optPrioFSelectionChanged;
    protected IOptionSelectionListener optPrioV4SelectionChanged;

    //interrupt,  trig takes AD converter
    protected IOptionSelectionListener optADtriASelectionChanged;
    protected IOptionSelectionListener optADtriBSelectionChanged;
    //CMP trigger data
    protected IOptionSelectionListener optCmpTrDatSelectionChanged;

    //PeriodValue
    protected IItemInputListener valPeriodInputChanged;
    protected IItemInputListener valDTPeriodInputChanged;
    /**
     * valTgraInputChanged is attached to valTgra4 in loadOptTgr and removed from valTgra4 in
     * unloadOptTgr, so any change to one side has to be matched on the other.
     */
    protected IItemInputListener valTgraInputChanged;
    protected IItemInputListener valTgrbInputChanged;
    protected IItemInputListener valTgrb4InputChanged;
    protected IItemInputListener valTgrdInputChanged;
    protected IItemInputListener valTgreInputChanged;
    protected IItemInputListener valTgrfInputChanged;

    //AD
    protected IItemInputListener valCycAInputChanged;
    protected IItemInputListener valCycAbInputChanged;
    protected IItemInputListener valCycBInputChanged;
    protected IItemInputListener valCycBbInputChanged;

    /**
     * PCLK socket listeners, created in initializeOption right after the socket is fetched and the
     * first ones removed in deinitializeOption.
     */
    protected IInputSocketValueListener inputPclkValueChanged;
    protected IInputSocketInputListener inputPclkInputChanged;

    /**
     * Expands the advanced-settings section when the option reads opened and collapses it when it
     * reads closed; any other value leaves the section as it is. The event is not read, so a null
     * event behaves the same.
     */
    protected class AdvanceSettingSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (optAdvanceSetting.isActive("opened")) {
                advancesectionSummary.setExpanded(true);
            } else if (optAdvanceSetting.isActive("closed")) {
                advancesectionSummary.setExpanded(false);
            }
        }
    }

    /**
     * Turns the PCLK socket value into pclk by dividing it by 1000, so a value of 48000.0 gives
     * 48.0. A null or zero value leaves pclk at its previous value, but setCntRange runs in every
     * case so the count range is refreshed even then. The event is not read, which is what lets
     * initializeOption call it with null.
     */
    protected class PclkInputSocketValue implements IInputSocketValueListener {
          @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputPclk.getValue() != null) {
                // The cast assumes the socket delivers a Double; any other value type raises
                // ClassCastException here.
                Double frequency = (Double) inputPclk.getValue();
                // Double.compare tells 0.0 and -0.0 apart, so only positive zero is skipped; -0.0
                // would still be divided and stored.
                if (Double.compare(frequency, 0.0) != 0) {
                  pclk = frequency / 1000.0;
                }
            }
            setCntRange();
        }
    }

    /**
     * Follows a change of the input bound to the PCLK socket by selecting that input's id on the
     * socket; a null event changes nothing.
     */
    protected class PclkInputSocketInput implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                inputPclk.setSelection(event.getInput().getId());
            }
        }
    }

    /**
     * Sync enable changes which clear sources are allowed, so besides syncing the check box and
     * showing lblSync only for Enable, it rebuilds the clear-source combo and its error label
     * through updateClearSource.
     */
    protected class SyncOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optSync, chkSync);
            lblSync.setVisible(optSync.isActive("Enable"));
            updateClearSource();
        }
    }

    /**
     * Enables the dead-time text, scale combo and value label only while the option is Enable,
     * then runs refreshTgraVal and updateDTPeriod after those enable states are in place.
     */
    protected class DdTmOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optDdTm, chkDdTm);
            txtDeadTime.setEnabled(optDdTm.isActive("Enable"));
            txtDeadTime.setEnabled(optDdTm.isActive("Enable"));
            cmbScale1.setEnabled(optDdTm.isActive("Enable"));
            lblDeadTimeValue.setEnabled(optDdTm.isActive("Enable"));
            refreshTgraVal();
            updateDTPeriod();
        }
    }

    /**
     * Only mirrors the option onto chkCmp3Atog; no other widget depends on it here.
     */
    protected class Pin3AtogOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(opt3Atog, chkCmp3Atog);
        }
    }
    /**
     * Enables the three output-control labels and the three output-control combos together, all
     * only while the option is Enable. loadOptionAndMutexAction calls this only when grpDCMset
     * survives, which it does not for channel 6.
     */
    protected class CmpDCOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optCmpDC, chkCmpDC);
            lblCmpCtrlO.setEnabled(optCmpDC.isActive("Enable"));
            lblCmpPOt.setEnabled(optCmpDC.isActive("Enable"));
            lblCmpNOt.setEnabled(optCmpDC.isActive("Enable"));
            cmbCmpDCoutctl.setEnabled(optCmpDC.isActive("Enable"));
            cmbCmpDCoutctlP.setEnabled(optCmpDC.isActive("Enable"));
            cmbCmpDCoutctlN.setEnabled(optCmpDC.isActive("Enable"));
        }
    }
    /**
     * The clear-source combo depends on both this option and the sync option, so both listeners
     * end in the same updateClearSource call.
     */
    protected class ClrSrcOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            updateClearSource();
        }
    }

    /**
     * Reacts to a count clock change, and the selected id decides three things. updateExtClk
     * enables the external noise boxes only for ExtA or ExtB; the clock-edge combo is disabled for
     * Div1 and for any id containing Cas; and when the id contains Ext, Pin or Cas, both unit
     * combos are cut down to the single cnt entry and both unit options are forced to cnt. For
     * example ExtA keeps clock edge enabled but forces cnt units, while Div1 keeps the full unit
     * lists and disables clock edge.
     */
    protected class CntClkOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optCntClk, cmbCntClk);
            String itemId = optCntClk.getSelection().getId();
            updateExtClk(itemId);
            cmbClkEdg.setEnabled(!itemId.equals("Div1") && !itemId.contains("Cas"));
            if (!itemId.contains("Ext") && !itemId.contains("Pin") && !itemId.contains("Cas")) {
                // The item lists are set before each option's selection is reapplied, so the
                // selection is looked up in the new list.
                cmbUnit.setItems(itemsUnit.toArray(new String[0]));
                IP1UIConstants.changeCmbOptionSelection(optUnit, cmbUnit);
                cmbScale1.setItems(itemsUnit1.toArray(new String[0]));
                IP1UIConstants.changeCmbOptionSelection(optDTUnit, cmbScale1);
            } else {
                // Only the name of the cnt item is offered; selecting index 0 and setting the
                // option to cnt keeps the combo and the option agreeing.
                cmbUnit.setItems(new String[] {optUnit.getItem("cnt").getName()});
                cmbUnit.select(0);
                optUnit.setSelection("cnt");
                cmbScale1.setItems(new String[] {optDTUnit.getItem("cnt").getName()});
                cmbScale1.select(0);
                optDTUnit.setSelection("cnt");
            }
            // Skipped on the initial null-event call; initializeOption has already run setCntRange
            // through the PCLK value listener just before the options are loaded.
            if (event != null) {
                setCntRange();
            }
        }
    }

    /**
     * Mirrors the edge option into cmbClkEdg and, for real changes only, recomputes the count
     * range, following the same null-event rule as the count clock listener.
     */
    protected class ClkEdgOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optClkEdg, cmbClkEdg);
            if (event != null) {
                setCntRange();
            }
        }
    }

    /**
     * The three output-control listeners only copy their option into the matching combo; their
     * enable state is set by CmpDCOptionSelection.
     */
    protected class DCoutCtlOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optDCoutctl, cmbCmpDCoutctl);
        }
    }
    protected class DCoutCtlPOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optDCoutctlP, cmbCmpDCoutctlP);
        }
    }
    protected class DCoutCtlNOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optDCoutctlN, cmbCmpDCoutctlN);
        }
    }
    /**
     * Registered only when chkSyCler survives initialization, which is the case only in mode
     * Cmppwm1.
     */
    protected class SyClerOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optSyCler, chkSyCler);
        }
    }
    /**
     * Registered for every mode and channel, so deinitializeOption removes it without a guard.
     */
    protected class WfOtOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optWfOt, chkWfOt);
        }
    }
    /**
     * Sets the lower bound iMin to 1 when the option is Enable and to 0 for any other value, then
     * rechecks the TGRB text and both channel-plus-one register texts against the new bound.
     * Registered only in mode Cmppwm3, where chkDbBf is kept.
     */
    protected class DbBfOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeChkOptionSelection(optDbBf, chkDbBf);
            if (optDbBf.isActive("Enable")) {
                iMin = 1;
            } else {
                iMin = 0;
            }
            updateIntText(txtTgrb, elblTgrb, valTgrb);
            updateIntText(txtCmpRegU4A, elblTgra4, valTgra4);
            updateIntText(txtCmpRegU4B, elblTgrb4, valTgrb4);
        }
    }

    /**
     * Copies the transfer timing option into cmbDtrfTm; whether that combo is enabled is decided
     * by enableDtrfTm, which the skip listeners call.
     */
    protected class DtrfTmOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optDtrfTm, cmbDtrfTm);
        }
    }
    protected class BufTrOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optBufTr, cmbCmpBufTr);
        }
    }
    /**
     * Fun2 enables the shared skip combo and label and disables the per-channel skip widgets; any
     * other value does the reverse. The per-channel widgets are only touched when their interrupt
     * check box is selected, so an unchecked interrupt keeps whatever enable state it had. The AD
     * and transfer-timing enable checks run last, after every enable state above is settled. Bound
     * only while cmbIntSkpM is not disposed.
     */
    protected class IntSkpMOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optIntSkpM, cmbIntSkpM);
            String itemId = optIntSkpM.getSelection().getId();
            cmbCmpIntSkp.setEnabled(itemId.equals("Fun2"));
            lblCmpIntSkp.setEnabled(itemId.equals("Fun2"));
            // Example: mode Fun2 with chkCmpIntA3 checked disables lblCmpIntSkp3 and
            // cmbCmpIntSkp3; with that box unchecked both keep their previous state.
            if (chkCmpIntA3.getSelection()) {
                lblCmpIntSkp3.setEnabled(!itemId.equals("Fun2"));
                cmbCmpIntSkp3.setEnabled(!itemId.equals("Fun2"));
            }
            if (chkCmpIntV4.getSelection()) {
                lblCmpIntSkp4.setEnabled(!itemId.equals("Fun2"));
                cmbCmpIntSkp4.setEnabled(!itemId.equals("Fun2"));
            }
            enableAD4AN();
            enableAD4BN();
            enableDtrfTm();
        }
    }

    /**
     * Only the transfer-timing enable depends on this skip value, while the per-channel skip
     * listeners below also rerun the two AD enable checks.
     */
    protected class IntSkpOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optIntSkp, cmbCmpIntSkp);
            enableDtrfTm();
        }
    }

    /**
     * Per-channel skip counts feed the AD and transfer-timing enables, so all three checks rerun
     * after the combo is synced.
     */
    protected class IntSkp3OptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optIntSkp3, cmbCmpIntSkp3);
            enableAD4AN();
            enableAD4BN();
            enableDtrfTm();
        }
    }

    protected class IntSkp4OptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            IP1UIConstants.changeCmbOptionSelection(optIntSkp4, cmbCmpIntSkp4);
            enableAD4AN();
            enableAD4BN();
            enableDtrfTm();
        }
    }
    /**
     * Passes parent and style to the superclass; no option is read here, that waits for
     * initializeOption.
     */
    public CmppwmComposite(Composite parent, int style) {
        super(parent, style);
    }

    protected void initializeOption() {
        // Every later option and input socket lookup in this method and in getOptions goes through
        // this option source.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        Allocatable cmppwmAllocatable = getAllocatable();
        // channel is a digit string; later steps compare it with 3 and 6 and parse it as an int,
        // so a non-numeric channel makes Integer.parseInt throw NumberFormatException.
        channel = cmppwmAllocatable.getChannel(ChannelLevel.Level0);

        pinCount = getDevicePinCount();
        messageService =
                Activator.getInstance().getService(IMessageService.class);

        //Mode
        optMode = options.getOption("Mode");
        // The mode option is set to the filter mode before anything reads it, since the disposals
        // below depend on the active mode.
        optMode.setSelection(getFilterMode());

        isCmppwm1 = optMode.isActive("Cmppwm1");

        // Widgets are disposed here, before getOptions and the load methods run, because those
        // test isDisposed to decide which options to fetch and which listeners to register;
        // deinitializeOption repeats the same tests.
        if (!optMode.isActive("Cmppwm1")) {
            chkSyCler.dispose();
        } else {
            chkSyCler.setText(chkSyCler.getText().replace("#n", channel));
        }

        if (!optMode.isActive("Cmppwm3")) {
            chkDbBf.dispose();
        }

        // Channel 3 has no synchronous-clear group, so loadOptSynClr and unloadOptSynClr skip
        // their work for it.
        if ("3".equals(channel)) {
            grpSynClr.dispose();
        }

        // Disposes grpDCMset for channel 6 before the DCM listeners are considered in
        // loadOptionAndMutexAction.
        updateExtClk();
        getOptions(options);

        getAllocatable().getAdapter(IAllocatableTagSource.class);
        getComboItems();
        // #n is replaced by the channel and #m by the channel plus one, so for channel 3 a text
        // holding #m reads 4.
        grpCter.setText(grpCter.getText().replace("#n", channel));
        lblTgraReg.setText(lblTgraReg.getText().replace("#n", channel));
        lblTgrbReg.setText(lblTgrbReg.getText().replace("#n", channel));

        lblTGRAValue4.setText(lblTGRAValue4.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        lblTGRBValue4.setText(lblTGRBValue4.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));

        chkCmp3Atog.setText(chkCmp3Atog.getText().replace("#n", channel));
        chkCmpADAN.setText(chkCmpADAN.getText().replace("#n", channel));
        chkCmpAD4N.setText(chkCmpAD4N.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        chkCmpADBN.setText(chkCmpADBN.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        chkCmpAD3ski.setText(chkCmpAD3ski.getText().replace("#n", channel));
        chkCmpAD4ski.setText(chkCmpAD4ski.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        chkCmp3ski.setText(chkCmp3ski.getText().replace("#n", channel));
        chkCmp4ski.setText(chkCmp4ski.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));

        chkCmpIntA3.setText(chkCmpIntA3.getText().replace("#n", channel));
        chkCmpIntB3.setText(chkCmpIntB3.getText().replace("#n", channel));
        chkCmpIntA4.setText(chkCmpIntA4.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        chkCmpIntB4.setText(chkCmpIntB4.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));
        chkCmpIntV4.setText(chkCmpIntV4.getText().replace("#m",
                String.valueOf(Integer.parseInt(channel) + 1)));

        // Applies the same two placeholders to the multi-interrupt check boxes before the combo
        // items are set.
        updateMultiIntChanNo();
        setComboItems();

        //nonexist pin set
        ISMCProject smcProject = getAllocatable().getAllocator().getContext()
                .getProject();
        ServiceReference<IPlatformService> refService = CmppwmmodePlugin.getContext()
                .getServiceReference(IPlatformService.class);
        IPlatformService platformService = CmppwmmodePlugin.getContext().getService(refService);
        IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
        setNonexistPin(platform);
        CmppwmmodePlugin.getContext().ungetService(refService);

        // The PCLK value listener is called with null before it is registered, so pclk and the
        // count range are set from the socket's current value even if that value never changes.
        inputPclk = options.getInputSocket("MTU_PCLK");
        inputPclkValueChanged = new PclkInputSocketValue();
        inputPclkValueChanged.valueChanged(null);
        inputPclk.addValueListener(inputPclkValueChanged);
        inputPclkInputChanged = new PclkInputSocketInput();
        inputPclk.addInputListener(inputPclkInputChanged);

        // Runs last because its listeners touch the combos, texts, options and pclk prepared
        // above.
        loadOptionAndMutexAction();
    }
    
    /**
     * noIOC and noIOD are both true only for channel 6 on a platform whose PinCount property is
     * the string 100; any other channel or pin count makes both false. This reads the property as
     * text, unlike getDevicePinCount, which reads an int.
     */
    protected void setNonexistPin(IPlatform platform) {
        noIOC = noIOD = "6".equals(channel) && "100".equals(platform.getProperty("PinCount"));
    }
    
    /**
     * Channel 6 has no DCM settings group; once it is disposed, loadOptionAndMutexAction and
     * deinitializeOption skip the four DCM listeners by checking grpDCMset.isDisposed.
     */
    protected void updateExtClk() {
        if ("6".equals(channel)) {
            grpDCMset.dispose();
        }
    }
    
    /**
     * Fills #n with the channel and #m with the channel plus one in the five multi-interrupt check
     * boxes, so channel 0 shows 0 and 1.
     */
    protected void updateMultiIntChanNo() {
        chkMultiIntTgia.setText(chkMultiIntTgia.getText().replace("#n", channel));
        chkMultiIntTgib.setText(chkMultiIntTgib.getText().replace("#n", channel));
        chkMultiIntTgia4.setText(chkMultiIntTgia4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
        chkMultiIntTgib4.setText(chkMultiIntTgib4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
        chkMultiIntTciv4.setText(chkMultiIntTciv4.getText().replace("#m", String.valueOf(Integer.parseInt(channel) + 1)));
    }

    /**
     * Removes listeners in roughly the order they were added. Each guard mirrors the one in the
     * matching load step, so a listener is only removed from an option whose widget survived
     * initialization; the group-level removals are left to the four unload helpers at the end.
     */
    protected void deinitializeOption() {
        inputPclk.removeValueListener(inputPclkValueChanged);
        inputPclk.removeInputListener(inputPclkInputChanged);
        optSync.removeSelectionListener(optSyncSelectionChanged);
        optDdTm.removeSelectionListener(optDdTmSelectionChanged);
        opt3Atog.removeSelectionListener(opt3AtogSelectionChanged);
        optClrSrc.removeSelectionListener(optClrSrcSelectionChanged);
        optCntClk.removeSelectionListener(optCntClkSelectionChanged);
        optClkEdg.removeSelectionListener(optClkEdgSelectionChanged);
        // For channel 6 grpDCMset is disposed and the four DCM listeners were never added.
        if (!grpDCMset.isDisposed()) {
            optCmpDC.removeSelectionListener(optCmpDCSelectionChanged);
            optDCoutctl.removeSelectionListener(optDCoutctlSelectionChanged);
            optDCoutctlP.removeSelectionListener(optDCoutctlPSelectionChanged);
            optDCoutctlN.removeSelectionListener(optDCoutctlNSelectionChanged);
        }
        if (!chkSyCler.isDisposed()) {
            optSyCler.removeSelectionListener(optSyClerSelectionChanged);
        }
        optWfOt.removeSelectionListener(optWfOtSelectionChanged);
        if (!chkDbBf.isDisposed()) {
            optDbBf.removeSelectionListener(optDbBfSelectionChanged);
        }
        optDtrfTm.removeSelectionListener(optDtrfTmSelectionChanged);
        optBufTr.removeSelectionListener(optBufTrSelectionChanged);
        if (!cmbIntSkpM.isDisposed()) {
            optIntSkpM.removeSelectionListener(optIntSkpMSelectionChanged);
        }
        if (!cmbCmpIntSkp.isDisposed()) {
            optIntSkp.removeSelectionListener(optIntSkpSelectionChanged);
        }
        optIntSkp3.removeSelectionListener(optIntSkp3SelectionChanged);
        optIntSkp4.removeSelectionListener(optIntSkp4SelectionChanged);
        // When grpExtClk is disposed the noise listener fields are still null, so they are not
        // removed.
        if (!grpExtClk.isDisposed()) {
            optExtNoiseA.removeSelectionListener(optExtNoiseASelectionChanged);
            optExtNoiseB.removeSelectionListener(optExtNoiseBSelectionChanged);
            optExtNoiseClk.removeSelectionListener(optExtNoiseClkSelectionChanged);
        }
        
        unloadOptSynClr();
        unloadOptTgr();
        unloadOptInt();
        unloadOptADset();
    }

    /**
     * Fetches each option and value item by key into the fields that the listeners and load
     * helpers read. It must run after the widget disposals in initializeOption, since optSyCler is
     * only fetched while chkSyCler exists and otherwise keeps its earlier value.
     */
    protected void getOptions(IAllocatableOptionSource options) {
        optSync = options.getOption("Synch");
        optCmpDC = options.getOption("CmpDC");
        opt3Atog = options.getOption("Pin3Atog");
        optDCoutctl = options.getOption("DCoutctl");
        optDCoutctlP = options.getOption("DCoutctlP");
        optDCoutctlN = options.getOption("DCoutctlN");
        optClrSrc = options.getOption("ClrSrc");
        optCntClk = options.getOption("CntClk");
        optClkEdg = options.getOption("ClkEdg");
        if (!chkSyCler.isDisposed()) {
            optSyCler = options.getOption("SyCler");
        }
        optWfOt = options.getOption("WfOt");
        optDbBf = options.getOption("DbBf");
        optDtrfTm = options.getOption("DtrfTm");
        optBufTr = options.getOption("BufTr");

        //U3B
        optEnU3B = options.getOption("EnU3B");
        optU3B = options.getOption("U3B");
        optEnU3D = options.getOption("EnU3D");
        optU3D = options.getOption("U3D");

        //AP
        optEn4AP = options.getOption("En4AP");
        opt4AP = options.getOption("4AP");
        optEn4CN = options.getOption("En4CN");
        opt4CN = options.getOption("4CN");
        optEnW4B = options.getOption("EnW4B");
        optW4B = options.getOption("W4B");
        optEnW4D = options.getOption("EnW4D");
        optW4D = options.getOption("W4D");

        optIntSkpM = options.getOption("IntSkpM");
        optIntSkp = options.getOption("IntSkp");
        optIntSkp3 = options.getOption("IntSkp3");
        optIntSkp4 = options.getOption("IntSkp4");

        getExtClkOptions(options);
        optDdTm = options.getOption("DdTm");
        optUnit = options.getOption("Unit");
        optDTUnit = options.getOption("Unit1");

        // Value options carry the entered value as an IDynamicItem selection; the cast throws
        // ClassCastException if the selection is of another type.
        valPeriod = (IDynamicItem) options.getOption("PeriodValue")
                .getSelection();
        valDTPeriod = (IDynamicItem) options.getOption(
                "DdTmValue").getSelection();

        //TGR
        valTgra = (IDynamicItem) options.getOption("TGRAValue")
                .getSelection();
        valTgrb = (IDynamicItem) options.getOption("TGRBValue")
                .getSelection();
        valTgra4 = (IDynamicItem) options.getOption("TGRA4Value")
                .getSelection();
        valTgrb4 = (IDynamicItem) options.getOption("TGRB4Value")
                .getSelection();

        //Lower_Duty_Set
        valCycA = (IDynamicItem) options.getOption("CycAValue")
                .getSelection();
        valCycAb = (IDynamicItem) options.getOption("CycAbValue")
                .getSelection();
        valCycB = (IDynamicItem) options.getOption("CycBValue")
                .getSelection();
        valCycBb = (IDynamicItem) options.getOption("CycBbValue")
                .getSelection();

        // optTgiv4 is filled from the key Tciv4, and that field is the one loadOptInt and
        // unloadOptInt bind.
        optTgia = options.getOption("Tgia");
        optTgib = options.getOption("Tgib");
        optTgia4 = options.getOption("Tgia4");
        optTgib4 = options.getOption("Tgib4");
        optTgiv4 = options.getOption("Tciv4");

        // PrioB and PrioB4 may come back null; loadOptInt and unloadOptInt test exactly these two
        // before use.
        optPrioA = options.getOption("PrioA");
        optPrioB = options.getOption("PrioB");
        optPrioA4 = options.getOption("PrioA4");
        optPrioB4 = options.getOption("PrioB4");
        optPrioV4 = options.getOption("PrioV4");

        getMultiIntOptions(options);
        
        optAD4N = options.getOption("AD4N");
        optADAN = options.getOption("ADAN");
        optADBN = options.getOption("ADBN");
        optADAVa = options.getOption("ADAVa");
        optADtriA = options.getOption("ADtriA");
        optADtriB = options.getOption("ADtriB");

        optAD3ski = options.getOption("AD3ski");
        optAD4ski = options.getOption("AD4ski");
        optCmp3ski = options.getOption("Cmp3ski");
        optCmp4ski = options.getOption("Cmp4ski");
        optADBVa = options.getOption("ADBVa");

        optTrDat = options.getOption("TrDat");
        optCmpTrDat = options.getOption("CmpTrDat");

    }
  
    /**
     * Fetches the external noise options and the eight synchronous-clear options. It runs even for
     * channel 3, where grpSynClr is disposed, so those options are read but loadOptSynClr never
     * binds them.
     */
    protected void getExtClkOptions(IAllocatableOptionSource options) {
        optExtNoiseA  = options.getOption("ExtNoiseA");
        optExtNoiseB  = options.getOption("ExtNoiseB");
        optExtNoiseClk = options.getOption("ExtNoiseClk");
      
        optSyn0A =  options.getOption("SynClr0A");
        optSyn0B =  options.getOption("SynClr0B");
        optSyn0C =  options.getOption("SynClr0C");
        optSyn0D =  options.getOption("SynClr0D");
        optSyn1A =  options.getOption("SynClr1A");
        optSyn1B =  options.getOption("SynClr1B");
        optSyn2A =  options.getOption("SynClr2A");
        optSyn2B =  options.getOption("SynClr2B");
    }
    
    /**
     * Fetches the five multi-interrupt enable options used by the multi-interrupt check boxes.
     */
    protected void getMultiIntOptions(IAllocatableOptionSource options) {
        optMultiIntTgiaEnable = options.getOption("MultiIntTgiaEnable");
        optMultiIntTgibEnable = options.getOption("MultiIntTgibEnable");
        optMultiIntTgia4Enable = options.getOption("MultiIntTgia4Enable");
        optMultiIntTgib4Enable = options.getOption("MultiIntTgib4Enable");
        optMultiIntTciv4Enable = options.getOption("MultiIntTciv4Enable");
    }

    /**
     * Every listener here follows the same two steps: call it once with a null event so the
     * widgets reflect the stored option, then add it to its option. Guards skip options whose
     * widgets were disposed in initializeOption, and deinitializeOption repeats them. The group
     * helpers for synchronous clear, external clock, timer registers, interrupts and AD settings
     * run at the end.
     */
    protected void loadOptionAndMutexAction() {
        optSyncSelectionChanged.selectionChanged(null);
        optSync.addSelectionListener(optSyncSelectionChanged);

        optDdTmSelectionChanged.selectionChanged(null);
        optDdTm.addSelectionListener(optDdTmSelectionChanged);

        opt3AtogSelectionChanged.selectionChanged(null);
        opt3Atog.addSelectionListener(opt3AtogSelectionChanged);

        if (!grpDCMset.isDisposed()) {
            optCmpDCSelectionChanged.selectionChanged(null);
            optCmpDC.addSelectionListener(optCmpDCSelectionChanged);
            optDCoutctlSelectionChanged.selectionChanged(null);
            optDCoutctl.addSelectionListener(optDCoutctlSelectionChanged);
            optDCoutctlPSelectionChanged.selectionChanged(null);
            optDCoutctlP.addSelectionListener(optDCoutctlPSelectionChanged);
            optDCoutctlNSelectionChanged.selectionChanged(null);
            optDCoutctlN.addSelectionListener(optDCoutctlNSelectionChanged);
        }

        optClrSrcSelectionChanged.selectionChanged(null);
        optClrSrc.addSelectionListener(optClrSrcSelectionChanged);

        // Runs updateExtClk and enableExtNoiseClk, which read optExtNoiseA, optExtNoiseB and
        // optExtNoiseClk; getOptions has already fetched them, before loadOptExtClk creates the
        // noise listeners.
        optCntClkSelectionChanged.selectionChanged(null);
        optCntClk.addSelectionListener(optCntClkSelectionChanged);

        optClkEdgSelectionChanged.selectionChanged(null);
        optClkEdg.addSelectionListener(optClkEdgSelectionChanged);

        if (!chkSyCler.isDisposed()) {
            optSyClerSelectionChanged.selectionChanged(null);
            optSyCler.addSelectionListener(optSyClerSelectionChanged);
        }

        optWfOtSelectionChanged.selectionChanged(null);
        optWfOt.addSelectionListener(optWfOtSelectionChanged);

        if (!chkDbBf.isDisposed()) {
            optDbBfSelectionChanged.selectionChanged(null);
            optDbBf.addSelectionListener(optDbBfSelectionChanged);
        }

        optDtrfTmSelectionChanged.selectionChanged(null);
        optDtrfTm.addSelectionListener(optDtrfTmSelectionChanged);

        optBufTrSelectionChanged.selectionChanged(null);
        optBufTr.addSelectionListener(optBufTrSelectionChanged);

        // Guarded by the combo's disposal state; deinitializeOption uses the same test, so adding
        // and removing stay paired.
        if (!cmbIntSkpM.isDisposed()) {
            optIntSkpMSelectionChanged.selectionChanged(null);
            optIntSkpM.addSelectionListener(optIntSkpMSelectionChanged);
        }

        if (!cmbCmpIntSkp.isDisposed()) {
            optIntSkpSelectionChanged.selectionChanged(null);
            optIntSkp.addSelectionListener(optIntSkpSelectionChanged);
        }

        optIntSkp3SelectionChanged.selectionChanged(null);
        optIntSkp3.addSelectionListener(optIntSkp3SelectionChanged);

        optIntSkp4SelectionChanged.selectionChanged(null);
        optIntSkp4.addSelectionListener(optIntSkp4SelectionChanged);

        loadOptSynClr();
        loadOptExtClk();
        loadOptTgr();
        loadOptInt();
        loadOptADset();
    }
    /**
     * Both unit options use separate OPTgrOptionSelection instances, and the five value items each
     * get their own OPTxtTgrValueInput, each first called with null before it is added. The
     * instances are kept in fields because unloadOptTgr removes those exact objects.
     */
    protected void loadOptTgr() {
        optUnitSelectionChanged = new OPTgrOptionSelection(this);
        optUnitSelectionChanged.selectionChanged(null);
        optUnit.addSelectionListener(optUnitSelectionChanged);

        optUnit1SelectionChanged = new OPTgrOptionSelection(this);
        optUnit1SelectionChanged.selectionChanged(null);
        optDTUnit.addSelectionListener(optUnit1SelectionChanged);

        valPeriodInputChanged = new OPTxtTgrValueInput(this);
        valDTPeriodInputChanged = new OPTxtTgrValueInput(this);
        valTgrbInputChanged = new OPTxtTgrValueInput(this);
        valTgraInputChanged = new OPTxtTgrValueInput(this);
        valTgrb4InputChanged = new OPTxtTgrValueInput(this);

        valPeriodInputChanged.inputChanged(null);
        valPeriod.addInputListener(valPeriodInputChanged);

        valDTPeriodInputChanged.inputChanged(null);
        valDTPeriod.addInputListener(valDTPeriodInputChanged);

        valTgrbInputChanged.inputChanged(null);
        valTgrb.addInputListener(valTgrbInputChanged);

        // valTgra itself gets no listener here; this one goes to valTgra4, matching unloadOptTgr.
        valTgraInputChanged.inputChanged(null);
        valTgra4.addInputListener(valTgraInputChanged);

        valTgrb4InputChanged.inputChanged(null);
        valTgrb4.addInputListener(valTgrb4InputChanged);

    }

    /**
     * Interrupt enable options get OPIntOptionSelection instances built on the whole composite,
     * while the priority options get OPCmbOptionSelection bound to one option and one combo.
     */
    protected void loadOptInt() {
        optTgiaSelectionChanged = new OPIntOptionSelection(this);
        optTgibSelectionChanged = new OPIntOptionSelection(this);
        optTgia4SelectionChanged = new OPIntOptionSelection(this);
        optTgib4SelectionChanged = new OPIntOptionSelection(this);
        optTgiv4SelectionChanged = new OPIntOptionSelection(this);

        optTgiaSelectionChanged.selectionChanged(null);
        optTgia.addSelectionListener(optTgiaSelectionChanged);

        optTgibSelectionChanged.selectionChanged(null);
        optTgib.addSelectionListener(optTgibSelectionChanged);

        optTgia4SelectionChanged.selectionChanged(null);
        optTgia4.addSelectionListener(optTgia4SelectionChanged);

        optTgib4SelectionChanged.selectionChanged(null);
        optTgib4.addSelectionListener(optTgib4SelectionChanged);

        optTgiv4SelectionChanged.selectionChanged(null);
        optTgiv4.addSelectionListener(optTgiv4SelectionChanged);

        optPrioASelectionChanged = new OPCmbOptionSelection(optPrioA,
                cmbPrioA);
        optPrioASelectionChanged.selectionChanged(null);
        optPrioA.addSelectionListener(optPrioASelectionChanged);

        // Only the B and B4 priorities are null-checked; unloadOptInt uses the same two checks so
        // a listener is never removed from an absent option.
        if (optPrioB != null) {
            optPrioBSelectionChanged = new OPCmbOptionSelection(optPrioB,
                    cmbPrioB);
            optPrioBSelectionChanged.selectionChanged(null);
            optPrioB.addSelectionListener(optPrioBSelectionChanged);
        }

        optPrioA4SelectionChanged = new OPCmbOptionSelection(optPrioA4,
                cmbCmpPri4);
        optPrioA4SelectionChanged.selectionChanged(null);
        optPrioA4.addSelectionListener(optPrioA4SelectionChanged);

        if (optPrioB4 != null) {
            optPrioB4SelectionChanged = new OPCmbOptionSelection(optPrioB4,
                    cmbCmpIntB4);
            optPrioB4SelectionChanged.selectionChanged(null);
            optPrioB4.addSelectionListener(optPrioB4SelectionChanged);
        }

        optPrioV4SelectionChanged = new OPCmbOptionSelection(optPrioV4,
                cmbPrioV);
        optPrioV4SelectionChanged.selectionChanged(null);
        optPrioV4.addSelectionListener(optPrioV4SelectionChanged);

    }

    /**
     * Options that affect several AD widgets use OPADsetOptionSelection on the whole composite;
     * the trigger selections and the compare transfer data map one option to one combo through
     * OPCmbOptionSelection, and the four skip options map one option to one check box through
     * OPChkOptionSelection. The four cycle value items get OPTxtADValueInput listeners.
     */
    protected void loadOptADset() {
        optAD4NSelectionChanged = new OPADsetOptionSelection(this);
        optAD4NSelectionChanged.selectionChanged(null);
        optAD4N.addSelectionListener(optAD4NSelectionChanged);

        optADANSelectionChanged = new OPADsetOptionSelection(this);
        optADANSelectionChanged.selectionChanged(null);
        optADAN.addSelectionListener(optADANSelectionChanged);

        optADBNSelectionChanged = new OPADsetOptionSelection(this);
        optADBNSelectionChanged.selectionChanged(null);
        optADBN.addSelectionListener(optADBNSelectionChanged);

        optADAVaSelectionChanged = new OPADsetOptionSelection(this);
        optADAVaSelectionChanged.selectionChanged(null);
        optADAVa.addSelectionListener(optADAVaSelectionChanged);

        optADtriASelectionChanged = new OPCmbOptionSelection(optADtriA,
                cmbCmpADtriA);
        optADtriASelectionChanged.selectionChanged(null);
        optADtriA.addSelectionListener(optADtriASelectionChanged);

        optADtriBSelectionChanged = new OPCmbOptionSelection(optADtriB,
                cmbCmpADtriB);
        optADtriBSelectionChanged.selectionChanged(null);
        optADtriB.addSelectionListener(optADtriBSelectionChanged);

        optAD3skiSelectionChanged = new OPChkOptionSelection(
                optAD3ski, chkCmpAD3ski);
        optAD3skiSelectionChanged.selectionChanged(null);
        optAD3ski.addSelectionListener(optAD3skiSelectionChanged);   

        optAD4skiSelectionChanged = new OPChkOptionSelection(
                optAD4ski, chkCmpAD4ski);
        optAD4skiSelectionChanged.selectionChanged(null);
        optAD4ski.addSelectionListener(optAD4skiSelectionChanged);   

        optCmp3skiSelectionChanged = new OPChkOptionSelection(
                optCmp3ski, chkCmp3ski);
        optCmp3skiSelectionChanged.selectionChanged(null);
        optCmp3ski.addSelectionListener(optCmp3skiSelectionChanged);   

        optCmp4skiSelectionChanged = new OPChkOptionSelection(
                optCmp4ski, chkCmp4ski);
        optCmp4skiSelectionChanged.selectionChanged(null);
        optCmp4ski.addSelectionListener(optCmp4skiSelectionChanged);   

        optADBVaSelectionChanged = new OPADsetOptionSelection(this);
        optADBVaSelectionChanged.selectionChanged(null);
        optADBVa.addSelectionListener(optADBVaSelectionChanged);

        optTrDatSelectionChanged = new OPADsetOptionSelection(this);
        optTrDatSelectionChanged.selectionChanged(null);
        optTrDat.addSelectionListener(optTrDatSelectionChanged);  

        optCmpTrDatSelectionChanged = new OPCmbOptionSelection(optCmpTrDat,
                cmbCmpTrDat);
        optCmpTrDatSelectionChanged.selectionChanged(null);
        optCmpTrDat.addSelectionListener(optCmpTrDatSelectionChanged);

        valCycAInputChanged = new OPTxtADValueInput(this);
        valCycAbInputChanged = new OPTxtADValueInput(this);
        valCycBInputChanged = new OPTxtADValueInput(this);
        valCycBbInputChanged = new OPTxtADValueInput(this);

        valCycAInputChanged.inputChanged(null);
        valCycA.addInputListener(valCycAInputChanged);

        valCycAbInputChanged.inputChanged(null);
        valCycAb.addInputListener(valCycAbInputChanged);

        valCycBInputChanged.inputChanged(null);
        valCycB.addInputListener(valCycBInputChanged);

        valCycBbInputChanged.inputChanged(null);
        valCycBb.addInputListener(valCycBbInputChanged);

    }
    /**
     * Binds the external noise options only while grpExtClk exists. The A and B listeners are both
     * synced before either is registered, then the noise clock combo listener is built, synced and
     * registered.
     */
    protected void loadOptExtClk() {
        if (!grpExtClk.isDisposed()) {
            optExtNoiseASelectionChanged = new OPExtClkOptionSelection(this);
            optExtNoiseBSelectionChanged = new OPExtClkOptionSelection(this);
            optExtNoiseASelectionChanged.selectionChanged(null);
            optExtNoiseBSelectionChanged.selectionChanged(null);
            
            optExtNoiseA.addSelectionListener(optExtNoiseASelectionChanged);
            optExtNoiseB.addSelectionListener(optExtNoiseBSelectionChanged);
            optExtNoiseClkSelectionChanged = new OPCmbOptionSelection(
                    optExtNoiseClk, cmbExtNoiseClk);
            optExtNoiseClkSelectionChanged.selectionChanged(null);
            optExtNoiseClk.addSelectionListener(optExtNoiseClkSelectionChanged);
        }
    }
    /**
     * Binds each synchronous-clear option to its check box with OPChkOptionSelection. For channel
     * 3 grpSynClr is disposed and every listener field stays null, which unloadOptSynClr handles
     * with the same check.
     */
    protected void loadOptSynClr() {
        if (!grpSynClr.isDisposed()) {
            optSyn0ASelectionChanged = new OPChkOptionSelection(
                    optSyn0A, chkSyn0A);
            optSyn0BSelectionChanged = new OPChkOptionSelection(
                    optSyn0B, chkSyn0B);
            optSyn0CSelectionChanged = new OPChkOptionSelection(
                    optSyn0C, chkSyn0C);
            optSyn0DSelectionChanged = new OPChkOptionSelection(
                    optSyn0D, chkSyn0D);
            optSyn1ASelectionChanged = new OPChkOptionSelection(
                    optSyn1A, chkSyn1A);
            optSyn1BSelectionChanged = new OPChkOptionSelection(
                    optSyn1B, chkSyn1B);
            optSyn2ASelectionChanged = new OPChkOptionSelection(
                    optSyn2A, chkSyn2A);
            optSyn2BSelectionChanged = new OPChkOptionSelection(
                    optSyn2B, chkSyn2B);

            optSyn0ASelectionChanged.selectionChanged(null);
            optSyn0A.addSelectionListener(optSyn0ASelectionChanged);

            optSyn0BSelectionChanged.selectionChanged(null);
            optSyn0B.addSelectionListener(optSyn0BSelectionChanged);

            optSyn0CSelectionChanged.selectionChanged(null);
            optSyn0C.addSelectionListener(optSyn0CSelectionChanged);

            optSyn0DSelectionChanged.selectionChanged(null);
            optSyn0D.addSelectionListener(optSyn0DSelectionChanged);

            optSyn1ASelectionChanged.selectionChanged(null);
            optSyn1A.addSelectionListener(optSyn1ASelectionChanged);

            optSyn1BSelectionChanged.selectionChanged(null);
            optSyn1B.addSelectionListener(optSyn1BSelectionChanged);

            optSyn2ASelectionChanged.selectionChanged(null);
            optSyn2A.addSelectionListener(optSyn2ASelectionChanged);

            optSyn2BSelectionChanged.selectionChanged(null);
            optSyn2B.addSelectionListener(optSyn2BSelectionChanged);

        }
    }

    /**
     * grpSynClr is only disposed during initializeOption, so this check gives the same answer as
     * it did in loadOptSynClr.
     */
    protected void unloadOptSynClr() {
        if (!grpSynClr.isDisposed()) {
            optSyn0A.removeSelectionListener(optSyn0ASelectionChanged);
            optSyn0B.removeSelectionListener(optSyn0BSelectionChanged);
            optSyn0C.removeSelectionListener(optSyn0CSelectionChanged);
            optSyn0D.removeSelectionListener(optSyn0DSelectionChanged);
            optSyn1A.removeSelectionListener(optSyn1ASelectionChanged);
            optSyn1B.removeSelectionListener(optSyn1BSelectionChanged);
            optSyn2A.removeSelectionListener(optSyn2ASelectionChanged);
            optSyn2B.removeSelectionListener(optSyn2BSelectionChanged);
        }
    }
    
    /**
     * Removes exactly the instances stored by loadOptTgr, including valTgraInputChanged from
     * valTgra4.
     */
    protected void unloadOptTgr() {
        optUnit.removeSelectionListener(optUnitSelectionChanged);
        optDTUnit.removeSelectionListener(optUnit1SelectionChanged);
        valPeriod.removeInputListener(valPeriodInputChanged);
        valDTPeriod.removeInputListener(valDTPeriodInputChanged);
        valTgrb.removeInputListener(valTgrbInputChanged);
        valTgra4.removeInputListener(valTgraInputChanged);
        valTgrb4.removeInputListener(valTgrb4InputChanged);
    }
    
    /**
     * Mirrors loadOptInt, including its null checks on optPrioB and optPrioB4.
     */
    protected void unloadOptInt() {
        optTgia.removeSelectionListener(optTgiaSelectionChanged);
        optTgib.removeSelectionListener(optTgibSelectionChanged);
        optTgia4.removeSelectionListener(optTgia4SelectionChanged);
        optTgib4.removeSelectionListener(optTgib4SelectionChanged);
        optTgiv4.removeSelectionListener(optTgiv4SelectionChanged);
        
        optPrioA.removeSelectionListener(optPrioASelectionChanged);
        if (optPrioB != null) {
            optPrioB.removeSelectionListener(optPrioBSelectionChanged);
        }
        optPrioA4.removeSelectionListener(optPrioA4SelectionChanged);
        if (optPrioB4 != null) {
            optPrioB4.removeSelectionListener(optPrioB4SelectionChanged);
        }
        optPrioV4.removeSelectionListener(optPrioV4SelectionChanged);
    }    
    
    /**
     * Mirrors loadOptADset one for one, covering all thirteen option listeners and the four cycle
     * value listeners.
     */
    protected void unloadOptADset() {
        optAD4N.removeSelectionListener(optAD4NSelectionChanged);
        optADAN.removeSelectionListener(optADANSelectionChanged);
        optADBN.removeSelectionListener(optADBNSelectionChanged);
        optADAVa.removeSelectionListener(optADAVaSelectionChanged);
        optADtriA.removeSelectionListener(optADtriASelectionChanged);
        optADtriB.removeSelectionListener(optADtriBSelectionChanged);
        optAD3ski.removeSelectionListener(optAD3skiSelectionChanged);
        optAD4ski.removeSelectionListener(optAD4skiSelectionChanged);
        optCmp3ski.removeSelectionListener(optCmp3skiSelectionChanged);
        optCmp4ski.removeSelectionListener(optCmp4skiSelectionChanged);
        optADBVa.removeSelectionListener(optADBVaSelectionChanged);
        optTrDat.removeSelectionListener(optTrDatSelectionChanged);
        optCmpTrDat.removeSelectionListener(optCmpTrDatSelectionChanged);
        
        valCycA.removeInputListener(valCycAInputChanged);
        valCycAb.removeInputListener(valCycAbInputChanged);
        valCycB.removeInputListener(valCycBInputChanged);
        valCycBb.removeInputListener(valCycBbInputChanged);
    }    
    
    /**
     * Rebuilds the clear-source combo from the value set that matches sync: VALS_CLRSYN while sync
     * is Enable, VALS_CLRDIS otherwise. If the current selection conflicts with that set, Disabled
     * under sync or sync without it, its name is put first in the list so the combo can still show
     * it, and elblClrSrc is shown; otherwise the label is hidden.
     */
    protected void updateClearSource() {
        // The name is taken before the list is rebuilt, since the rebuilt combo is then searched
        // for it.
        String item = optClrSrc.getSelection().getName();
        boolean error = false;
        if (optSync.isActive("Enable")) {
            IP1UIConstants.getOptComboItems(optClrSrc, itemsClrSrc, IP1UIConstants.VALS_CLRSYN);
            if (optClrSrc.isActive("Disabled")) {
                itemsClrSrc.add(0, item);
                error = true;
            }
        } else {
            IP1UIConstants.getOptComboItems(optClrSrc, itemsClrSrc, IP1UIConstants.VALS_CLRDIS);
            // Example: turning sync off while ClrSrc is sync puts the sync name in front of the
            // VALS_CLRDIS entries and shows the error label.
            if (optClrSrc.isActive("sync")) {
                itemsClrSrc.add(0, item);
                error = true;
            }
        }
        cmbClrSrc.setItems(itemsClrSrc.toArray(new String[0]));
        // If the name is not in the rebuilt list, indexOf gives -1, and SWT ignores select with an
        // out-of-range index.
        int index = cmbClrSrc.indexOf(item);
        cmbClrSrc.select(index);
        if (error) {
            elblClrSrc.show();
        } else {
            elblClrSrc.hide();
        }
    }
    
    /**
     * Only ExtA enables the noise A box and only ExtB the noise B box; every other clock id
     * disables both. Does nothing once grpExtClk is disposed.
     */
    protected void updateExtClk(String itemId) {
        if (grpExtClk.isDisposed()) return;
        chkExtNoiseA.setEnabled(itemId.equals("ExtA"));
        chkExtNoiseB.setEnabled(itemId.equals("ExtB"));
        enableExtNoiseClk();
    }
    
    /**
     * The noise clock combo, its label and its option are enabled when at least one of the A and B
     * boxes is both enabled and checked; enC and enD are fixed at false, so they never change the
     * result. For example, count clock ExtA with the A box checked enables them, and switching to
     * Div1 disables them. The A and B options follow only the enabled state of their boxes, not
     * whether they are checked.
     */
    protected void enableExtNoiseClk() {
        if (grpExtClk.isDisposed()) return;
        boolean enA = chkExtNoiseA.getEnabled() && chkExtNoiseA.getSelection();
        boolean enB = chkExtNoiseB.getEnabled() && chkExtNoiseB.getSelection();
        boolean enC = false;
        boolean enD = false;
        
        boolean enable = enA || enB|| enC || enD;
        lblExtNoiseClk.setEnabled(enable);
        cmbExtNoiseClk.setEnabled(enable);
        optExtNoiseClk.setEnabled(enable);
        
        optExtNoiseA.setEnabled(chkExtNoiseA.getEnabled());
        optExtNoiseB.setEnabled(chkExtNoiseB.getEnabled());
    }
    
    /**
     * Looks up the platform service entry for the current project through a ServiceReader whose
     * operation returns that entry, then reads the pin count from its platform as an int.
     */
    protected int getDevicePinCount() {
        ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = 
            new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
                @Override
                protected IPlatformServiceEntry operation(IPlatformService service) {
                    return service.getServiceEntry(smcProject);
                }
        };
        return getPlatforService.run().getPlatform().getPinCount();
    }
}
