/*
 * Builds the SWT panel for one port channel: a group of "apply to all" widgets on top, followed by
 * one child composite per pin of the channel. The constructor creates only the group.
 * initializeOption then reads the pin list from the allocatable. initializeUI merges the pins'
 * features to hide, trim or dispose group widgets, creates the child composites and attaches
 * listeners last. While the apply-all box is checked, each change in the group pushes its values
 * as option strings to every PortItemComposite child, and the enable state, listener setup and
 * preferences all treat the combos as present only while cmbResistorAll is not disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.Messages;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PortChanComposite extends AbstractComposite {
    
    /**
     * Value a pin attribute holds when the pin lacks that feature; attributes are tested with
     * FALSE.equals, so null or any other text counts as supported.
     */
    private static final String FALSE = "false"; //$NON-NLS-1$
    
    /**
     * Preference key for the use status; getPreference writes it only when In or Out is selected.
     */
    private static final String USESTATUS = "usestatus"; //$NON-NLS-1$

    /** This group contains the "apply to all" widgets of the port. */
    protected Group groupAll;
    
    /**
     * Master switch: while unchecked, every other widget in the group is disabled and group
     * changes are not pushed to the pin items.
     */
    protected Button chkApplyall;

    /**
     * Starts selected, so a channel whose preference holds no use status stays on Unused.
     */
    protected Button rdoUnusedAll;

    /** Input mode. */
    protected Button rdoInAll;
    /** Ouput mode. */
    protected Button rdoOutAll;

    /** Bidirectional mode toggle button. */
    protected Button chkBidirectionalAll;
    /** Output 1 toggle button. */
    protected Button chkOut1All;
    /** Open drain toggle button. */
    protected Button chkOpendrainAll;
    /** Pull-up/pull-down resistor specification combo-box. */
    protected Combo cmbResistorAll;

    /** Input buffer level specification combo-box. */
    protected Combo cmbInputbufferAll;
    /**
     * Caption of the electrical row; it is disposed together with the three combos, and
     * refleshUIenable checks its disposed state for all four.
     */
    protected Label lblConfigurationOfElectrical;

    /** Port Information. */
    protected ArrayList<PortPin> portninfor;
    /**
     * Temporary Port Information as we use the Port Information loaded to update
     * the GUI.
     */
    protected PortPin tempportPin;

    /** port has pullup function flag. */
    protected boolean hasPullupfunc = true;
    /** drive strength specification combo-box. */
    protected Combo cmbdriveStrengthAll;
    
    
    /** The primary listener used by most widgets. */
    protected SelectionAdapter uiControlSelectionListener = new Selectionlistener() {
    };
    
    /**
     * Registered on chkApplyall ahead of uiControlSelectionListener, so the enable state is set
     * from the box's own selection first; the second listener then also pushes the group values if
     * the box became checked.
     */
    protected SelectionAdapter applyallSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            
            boolean selected = ((Button) e.getSource()).getSelection();

            refleshUIenable(selected);
        }
    };
    
    /** Applies the "apply to all" settings to every port item. */
    protected class Selectionlistener extends SelectionAdapter {

        /**
         * {@inheritDoc}
         */
        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);

            // Every group change recomputes the enable state, because choosing Out or not flips
            // which checkboxes and combos apply.
            refleshUIenable(chkApplyall.getSelection());
           
            // Values reach the pins only while apply-all is on; otherwise a group change stays
            // local to the group.
            if (chkApplyall.getSelection()) {
                groupAllitemsRefresh();
            }
        }

        /**
         * Walks the direct children of this composite; the apply-all group sits inside its own
         * Composite, so only the per-pin composites created by addChildGui pass the instanceof
         * test.
         */
        protected void groupAllitemsRefresh() {
            Control[] controls = PortChanComposite.this.getChildren();
            for (Control control : controls) {
                if (control instanceof PortItemComposite) {
                    PortItemComposite tempitem = (PortItemComposite) control;
                    // The three radios are exclusive, so when neither Unused nor In is selected
                    // the use status falls through to Out.
                    if (rdoUnusedAll.getSelection()) {
                        tempitem.setoptUseStatus("Unuse"); //$NON-NLS-1$
                    } else if (rdoInAll.getSelection()) {
                        tempitem.setoptUseStatus("In"); //$NON-NLS-1$
                    } else {
                        tempitem.setoptUseStatus("Out"); //$NON-NLS-1$
                    }
                    // Checkbox values are pushed to every item even when the checkbox is hidden
                    // for this channel.
                    setChkSelection(tempitem);
                    // setDisposedcontrol disposes the three combos together, so checking one
                    // covers all of them.
                    if (!cmbResistorAll.isDisposed()) {
                        setCmbSelection(tempitem);
                    }
                }
            }
        }
        
        /**
         * Maps each checked box to its Use option string and each unchecked box to its Unuse
         * string on the item.
         */
        protected void setChkSelection(PortItemComposite tempitem) {
            if (chkBidirectionalAll.getSelection()) {
                tempitem.setoptbidirectional("bidirectionalUse"); //$NON-NLS-1$
            } else {
                tempitem.setoptbidirectional("bidirectionalUnuse"); //$NON-NLS-1$
            }

            if (chkOut1All.getSelection()) {
                tempitem.setoptOutput1("Output1Use"); //$NON-NLS-1$
            } else {
                tempitem.setoptOutput1("Output1Unuse"); //$NON-NLS-1$
            }
            
            if (chkOpendrainAll.getSelection()) {
                tempitem.setOpendrain("opendrainUse"); //$NON-NLS-1$
            } else {
                tempitem.setOpendrain("opendrainUnuse"); //$NON-NLS-1$
            }
        }

        /**
         * Only visible combos are pushed, so a feature hidden for the channel leaves each item's
         * own setting untouched.
         */
        protected void setCmbSelection(PortItemComposite tempitem) {
            if (cmbResistorAll.getVisible()) {
                if (cmbResistorAll.getSelectionIndex() == 0) {
                    tempitem.setoptResistor("resistorUnuse"); //$NON-NLS-1$
                } else if ((1 == cmbResistorAll.getSelectionIndex()) && hasPullupfunc) {
                    tempitem.setoptResistor("resistorPullup"); //$NON-NLS-1$
                } else {
                    tempitem.setoptResistor("resistorPulldown"); //$NON-NLS-1$
                }
            }
            if (cmbInputbufferAll.getVisible()) {
                if (cmbInputbufferAll.getSelectionIndex() == 0) {
                    tempitem.setoptInputbuffere("shmt1Item"); //$NON-NLS-1$
                } else if (1 == cmbInputbufferAll.getSelectionIndex()) {
                    tempitem.setoptInputbuffere("shmt4Item"); //$NON-NLS-1$
                } else {
                    tempitem.setoptInputbuffere("ttlItem"); //$NON-NLS-1$
                }
            }
            if (cmbdriveStrengthAll.getVisible()) {
                // Index 0 maps to the lower strength and any other index to the higher one.
                if (cmbdriveStrengthAll.getSelectionIndex() == 0) {
                    tempitem.setoptDrivestrength("lowerItem"); //$NON-NLS-1$
                } else {
                    tempitem.setoptDrivestrength("highItem"); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Constructor with the given parent and style.
     * 
     * @param parent
     *            The parent of this composite.
     * @param style
     *            The composite style
     */
    public PortChanComposite(Composite parent, int style) {
        super(parent, style);
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.horizontalSpacing = 20;
        setLayout(gridLayout);
        GridData gdPortChan = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        this.setLayoutData(gdPortChan);
        // Only the apply-all group is created here; pin composites are appended below it by
        // addChildGui during initializeUI.
        createGroupAll(this);
    }

    
    /**
     * Every widget except apply-all starts disabled until refleshUIenable runs. The six-column
     * grid gives three rows: apply-all spanning 6; then three radios and three checkboxes; then
     * label (2), resistor (2), input buffer (1) and drive strength (1).
     */
    protected void createGroupAll(Composite composite) {
        Composite compositegroupAll = new Composite(composite, SWT.NONE);
        GridLayout glcompositegroupAll = new GridLayout(1, false);
        glcompositegroupAll.marginHeight = 3;
        compositegroupAll.setLayout(glcompositegroupAll);
        compositegroupAll.setLayoutData(new GridData(GridData.FILL, SWT.TOP, false, false, 1, 1));
        groupAll = new Group(compositegroupAll, SWT.TOP);

        GridData gdgroupAll = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        groupAll.setLayoutData(gdgroupAll);

        GridLayout glgroupAll = new GridLayout(6, false);
        groupAll.setLayout(glgroupAll);

        chkApplyall = new Button(groupAll, SWT.CHECK);
        chkApplyall.setLayoutData(new GridData(GridData.FILL, SWT.FILL, false, true, 6, 1));
        chkApplyall.setSelection(false);
        chkApplyall.setText(Messages.portChanComposite_ApplyAll);

        rdoUnusedAll = new Button(groupAll, SWT.RADIO);
        rdoUnusedAll.setEnabled(false);
        rdoUnusedAll.setSelection(true);
        rdoUnusedAll.setText(Messages.port_Unuse);
        GridData gdrdoUnusedAll = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The In and Unused radios take their width hint from the Unused radio so they line up,
        // and Out gets 20 pixels more.
        gdrdoUnusedAll.widthHint = rdoUnusedAll.computeSize(-1, -1).x;
        rdoUnusedAll.setLayoutData(gdrdoUnusedAll);

        rdoInAll = new Button(groupAll, SWT.RADIO);
        rdoInAll.setEnabled(false);
        GridData gdrdoInAll = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoInAll.widthHint = rdoUnusedAll.computeSize(-1, -1).x;
        rdoInAll.setLayoutData(gdrdoInAll);

        rdoInAll.setText(Messages.port_In);

        rdoOutAll = new Button(groupAll, SWT.RADIO);
        rdoOutAll.setEnabled(false);
        GridData gdrdoOutAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdrdoOutAll.widthHint = rdoUnusedAll.computeSize(-1, -1).x + 20;
        rdoOutAll.setLayoutData(gdrdoOutAll);
        rdoOutAll.setText(Messages.port_Out);

        chkBidirectionalAll = new Button(groupAll, SWT.CHECK);
        chkBidirectionalAll.setEnabled(false);
        chkBidirectionalAll.setText(Messages.portItemComposite_btnBidirectionalMode_text);
        chkBidirectionalAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        chkOut1All = new Button(groupAll, SWT.CHECK);
        chkOut1All.setEnabled(false);
        GridData gdchkOut1All = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchkOut1All.widthHint = 95;
        chkOut1All.setLayoutData(gdchkOut1All);

        chkOut1All.setText(Messages.port_Out1);

        chkOpendrainAll = new Button(groupAll, SWT.CHECK);
        chkOpendrainAll.setEnabled(false);
        chkOpendrainAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        chkOpendrainAll.setText(Messages.port_Opendrain);

        lblConfigurationOfElectrical = new Label(groupAll, SWT.NONE);
        lblConfigurationOfElectrical.setEnabled(false);
        lblConfigurationOfElectrical.setText(Messages.portChanComposite_lblConfigurationOfElectrical_text);
        lblConfigurationOfElectrical.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        
        cmbResistorAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbResistorAll.setEnabled(false);
        
        // setCmbSelection reads these positions as 0 no resistor, 1 pull-up and 2 pull-down, and
        // initializeAllgroup removes entries by the same indexes.
        cmbResistorAll.setItems(new String[]{Messages.portChanComposite_0, Messages.portChanComposite_1, Messages.portChanComposite_2}); //$NON-NLS-1$
        
        GridData gdcmbResistorAll = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);

        cmbResistorAll.setLayoutData(gdcmbResistorAll);
        cmbResistorAll.select(0);

        cmbInputbufferAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbInputbufferAll.setEnabled(false);
        GridData gdcmbInputbufferAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbInputbufferAll.widthHint = 65;
        cmbInputbufferAll.setLayoutData(gdcmbInputbufferAll);

        cmbInputbufferAll.setItems(new String[]{"SHMT1", "SHMT4", "TTL"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // SHMT4 at index 1 is preselected.
        cmbInputbufferAll.select(1);

        cmbdriveStrengthAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbdriveStrengthAll.setItems(new String[]{Messages.portChanComposite_6, Messages.portChanComposite_7}); //$NON-NLS-1$
        cmbdriveStrengthAll.setEnabled(false);
        GridData gdcmbdriveStrengthAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbdriveStrengthAll.widthHint = cmbdriveStrengthAll.computeSize(-1, -1).x;
        cmbdriveStrengthAll.setLayoutData(gdcmbdriveStrengthAll);
        cmbdriveStrengthAll.select(0);
        
    }

    /**
     * Reads the pin list only when the allocatable is an AbstractPortChan; otherwise portninfor is
     * left as it was.
     */
    @Override
    protected void initializeOption() {
        Allocatable portchanAllocatable = getAllocatable();
        if (portchanAllocatable instanceof AbstractPortChan) {
            AbstractPortChan tmp = (AbstractPortChan) portchanAllocatable;
            portninfor = (ArrayList<PortPin>) tmp.getPortnInfo();
        }
    }

    /**
     * Picks the pin that drives the group: the single pin as it is, or for several pins the merged
     * pin from checkPortstatus. Listeners are attached only after visibility, item removal and
     * child creation are done.
     */
    @Override
    protected void initializeUI() {
        if (1 == portninfor.size()) {
            tempportPin = portninfor.get(0);
        } else if (portninfor.size() > 1) {
            checkPortstatus();
        }
        initializeAllgroup(tempportPin);
        addChildGui();
        addAllListener();
    }

    /**
     * Must stay in step with removeAllListener; the combos get the listener only while they are
     * not disposed.
     */
    protected void addAllListener() {
        chkApplyall.addSelectionListener(applyallSelectionListener);
        chkApplyall.addSelectionListener(uiControlSelectionListener);
        rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
        rdoInAll.addSelectionListener(uiControlSelectionListener);
        rdoOutAll.addSelectionListener(uiControlSelectionListener);
        chkBidirectionalAll.addSelectionListener(uiControlSelectionListener);
        chkOut1All.addSelectionListener(uiControlSelectionListener);
        chkOpendrainAll.addSelectionListener(uiControlSelectionListener);
        if (!cmbResistorAll.isDisposed()) {
            cmbResistorAll.addSelectionListener(uiControlSelectionListener);
            cmbInputbufferAll.addSelectionListener(uiControlSelectionListener);
            cmbdriveStrengthAll.addSelectionListener(uiControlSelectionListener);
        }
    }

    protected void removeAllListener() {
        chkApplyall.removeSelectionListener(applyallSelectionListener);
        chkApplyall.removeSelectionListener(uiControlSelectionListener);
        rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
        rdoInAll.removeSelectionListener(uiControlSelectionListener);
        rdoOutAll.removeSelectionListener(uiControlSelectionListener);
        chkBidirectionalAll.removeSelectionListener(uiControlSelectionListener);
        chkOut1All.removeSelectionListener(uiControlSelectionListener);
        chkOpendrainAll.removeSelectionListener(uiControlSelectionListener);
        if (!cmbResistorAll.isDisposed()) {
            cmbResistorAll.removeSelectionListener(uiControlSelectionListener);
            cmbInputbufferAll.removeSelectionListener(uiControlSelectionListener);
            cmbdriveStrengthAll.removeSelectionListener(uiControlSelectionListener);
        }
    }
    
    /*
     * Check the port pin status if pullup,pulldown,shmt4,OD, Bidirectional status
     * combine
     */
    protected void checkPortstatus() {
        // Starts from a new PortPin and copies false for each feature that any pin reports as
        // false. Example: pins A and B where only B has open drain false give a merged pin with
        // open drain false, so initializeAllgroup hides the open-drain box for the channel.
        tempportPin = new PortPin();
        for (int i = 0; i < portninfor.size(); i++) {
            setTempportInputOutput(portninfor.get(i));
            if (FALSE.equals(portninfor.get(i).getBidirectionRegister())) { //$NON-NLS-1$
                tempportPin.setBidirectionRegister(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getOpenDrain())) { //$NON-NLS-1$
                tempportPin.setOpenDrain(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getPullupRegister())) { //$NON-NLS-1$
                tempportPin.setPullupRegister(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getPulldownRegister())) { //$NON-NLS-1$
                tempportPin.setPulldownRegister(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getInputbuffer())) { //$NON-NLS-1$
                tempportPin.setInputbuffer(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getInputBufferttl())) { //$NON-NLS-1$
                tempportPin.setInputBufferttl(FALSE);
            }
            if (FALSE.equals(portninfor.get(i).getDrivestrength())) {
                tempportPin.setDrivestrength(FALSE);
            }
        }
    }

    private void setTempportInputOutput(PortPin port) {
        if ("I".equals(port.getPinInputOutput())) { //$NON-NLS-1$
            tempportPin.setPinInputOutput("I"); //$NON-NLS-1$
        } else if ("O".equals(port.getPinInputOutput())) { //$NON-NLS-1$
            tempportPin.setPinInputOutput("O"); //$NON-NLS-1$
        }
        if (FALSE.equals(port.getPinregister())) { //$NON-NLS-1$
            tempportPin.setPinregister(FALSE);
        }
    }
    
    /**
     * Hides, trims or keeps each group widget according to the given pin. Combo entries are
     * removed by index, and the index mapping in setCmbSelection depends on which entries remain.
     */
    protected void initializeAllgroup(PortPin portn) {
        /* Set output radio invisible when input only port pin */
        if ("I".equals(portn.getPinInputOutput())) { //$NON-NLS-1$
            rdoOutAll.setVisible(false);
            chkOut1All.setVisible(false);

        } else if ("O".equals(portn.getPinInputOutput())) { //$NON-NLS-1$
            rdoInAll.setVisible(false);
        }

        chkOut1All.setVisible(!FALSE.equals(portn.getPinregister())); //$NON-NLS-1$
        chkBidirectionalAll.setVisible(!FALSE.equals(portn.getBidirectionRegister())); //$NON-NLS-1$
        chkOpendrainAll.setVisible(!FALSE.equals(portn.getOpenDrain())); //$NON-NLS-1$
        cmbdriveStrengthAll.setVisible(!FALSE.equals(portn.getDrivestrength()));
        // With both resistors missing, the label and the resistor combo are hidden. With one
        // missing, only its entry is removed: entry 1 for pull-up, with hasPullupfunc recording
        // the shift, or entry 2 for pull-down.
        if (FALSE.equals(portn.getPullupRegister()) && FALSE.equals(portn.getPulldownRegister())) {
            cmbResistorAll.setVisible(false);
            lblConfigurationOfElectrical.setVisible(false);
        } else if (FALSE.equals(portn.getPullupRegister())) {
            cmbResistorAll.remove(1);
            hasPullupfunc = false;
        } else if (FALSE.equals(portn.getPulldownRegister())) {
            cmbResistorAll.remove(2);
        }
        // A pin without an input buffer hides the combo; a pin without TTL loses only entry 2.
        if (FALSE.equals(portn.getInputbuffer())) {
            cmbInputbufferAll.setVisible(false);
        } else if (FALSE.equals(portn.getInputBufferttl())) {
            cmbInputbufferAll.remove(2);
        }
        // Runs last, so the remove calls above act on combos that still exist.
        setDisposedcontrol(portn);
    }

    /** Disposes the electrical configuration widgets when the pin supports none of them. */
    protected void setDisposedcontrol(PortPin pin) {
        // All four features must be false; the label and the three combos are then disposed
        // together, which later code detects through isDisposed on one of them.
        if ((FALSE.equals(pin.getPullupRegister())) && (FALSE.equals(pin.getPulldownRegister()))
                && (FALSE.equals(pin.getInputbuffer())) && FALSE.equals(pin.getDrivestrength())) {
            lblConfigurationOfElectrical.dispose();
            cmbResistorAll.dispose();
            cmbInputbufferAll.dispose();
            cmbdriveStrengthAll.dispose();
        }
    }
    
    /**
     * For each pin, builds a child item name and, when the allocatable has a child of that name,
     * gives that child the pin and lets its composite source create the item composite inside this
     * panel. Example: P0_3 gives PORTx3_Item; AP0_2 gives prefix A and APORTx2_Item.
     */
    protected void addChildGui() {
        String prefix = ""; //$NON-NLS-1$
        for (int i = 0; i < portninfor.size(); i++) {
            PortPin tempmap = portninfor.get(i);
            // A prefix is set only by names not starting with P, and it is kept for the following
            // pins in the loop.
            if (!tempmap.getpinname().startsWith("P")) { //$NON-NLS-1$
                prefix = tempmap.getpinname().substring(0, 1);
            }
            // 95 is the underscore character. The text after the first underscore is used, or the
            // whole name when there is none, because indexOf then returns -1 and adding 1 gives 0.
            String portitem = prefix + "PORTx" + tempmap.getpinname().substring(tempmap.getpinname().indexOf(95)+1) + "_Item"; //$NON-NLS-1$
            
            // check Allocatable has child port group which contains of this
            // port pin information
            if (getAllocatable().containsChild(portitem)) {

                Allocatable child = getAllocatable().getChild(portitem);
                if (child instanceof AbstractPortItem) {
                    AbstractPortItem tmpitem = (AbstractPortItem) child;
                    // The item model receives its pin before its composite is created.
                    tmpitem.setPinInfo(tempmap);
                    ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
                    guiSource.createComposite(this, SWT.NONE);
                }
            }
        }
    }

    
    /**
     * Unchecks apply-all from code; setSelection raises no selection event, so the enable state is
     * refreshed directly.
     */
    public void updateApplyall() {
        chkApplyall.setSelection(false);
        refleshUIenable(false);
    }

    /**
     * The radios follow status alone. The output checkboxes and the drive strength combo also need
     * Out selected, while the resistor and input buffer combos need Out not selected. Example:
     * status true with In selected enables the radios, resistor and input buffer, and leaves the
     * checkboxes and drive strength disabled.
     */
    protected void refleshUIenable(boolean status) {
        rdoUnusedAll.setEnabled(status);
        rdoOutAll.setEnabled(status);
        rdoInAll.setEnabled(status);
        chkBidirectionalAll.setEnabled(status && (rdoOutAll.getSelection()));
        chkOut1All.setEnabled(status && (rdoOutAll.getSelection()));
        chkOpendrainAll.setEnabled(status && (rdoOutAll.getSelection()));

        if (!lblConfigurationOfElectrical.isDisposed()) {
            lblConfigurationOfElectrical.setEnabled(status && !(rdoOutAll.getSelection()));
            cmbResistorAll.setEnabled(status && !(rdoOutAll.getSelection()));
            cmbInputbufferAll.setEnabled(status && !(rdoOutAll.getSelection()));
            cmbdriveStrengthAll.setEnabled(status && (rdoOutAll.getSelection()));
        }
            
    }

    /**
     * Detaches the listeners that initializeUI attached.
     */
    @Override
    protected void deinitializeUI() {
        removeAllListener();
    }
    
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Stores raw combo indexes, which refer to the lists as left after initializeAllgroup removed
     * entries; when Unused is selected no use status is written.
     */
    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        
        // 1. Handle Apply to All
        preference.putBoolean("ApplytoAll", chkApplyall.getSelection()); //$NON-NLS-1$
        
        // 2. Handle Use Status
        if (rdoInAll.getSelection()) {
            preference.putString(USESTATUS, "In"); //$NON-NLS-1$
        } else if (rdoOutAll.getSelection()) {
            preference.putString(USESTATUS, "Out"); //$NON-NLS-1$
        }

        // 3. Handle Opendrain, Output1, Bidirectional
        preference.putBoolean("opendrain", chkOpendrainAll.getSelection()); //$NON-NLS-1$
        preference.putBoolean("output1", chkOut1All.getSelection()); //$NON-NLS-1$
        preference.putBoolean("bidirectional", chkBidirectionalAll.getSelection()); //$NON-NLS-1$
        
        // 4. Handle Resistor, Inputbuffer, Driver Strength
        if (!cmbResistorAll.isDisposed()) {
            preference.putInteger("Resistor", cmbResistorAll.getSelectionIndex()); //$NON-NLS-1$
            preference.putInteger("Inputbuffer", cmbInputbufferAll.getSelectionIndex()); //$NON-NLS-1$
            preference.putInteger("driverstrength", cmbdriveStrengthAll.getSelectionIndex()); //$NON-NLS-1$
            
        }
        
        return preference;
    }

    /**
     * Selections set here raise no events, so the final refleshUIenable brings the enable state in
     * line, and nothing is pushed to the items. An absent or unknown use status leaves the radios
     * as they are.
     */
    @Override
    public void setPreference(CompositePreference preference) {
        
        // 1. Handle Apply to All
        chkApplyall.setSelection(preference.getBoolean("ApplytoAll")); //$NON-NLS-1$

        // 2. Handle Use Status
        if ("In".equalsIgnoreCase(preference.getString(USESTATUS))) { //$NON-NLS-1$
            rdoUnusedAll.setSelection(false);
            rdoInAll.setSelection(true);

        } else if ("Out".equalsIgnoreCase(preference.getString(USESTATUS))) { //$NON-NLS-1$
            rdoOutAll.setSelection(true);
            rdoUnusedAll.setSelection(false);
        }
        
        // 3. Handle OpenDrain, Output, Bidirectional
        chkOpendrainAll.setSelection(preference.getBoolean("opendrain")); //$NON-NLS-1$
        chkOut1All.setSelection(preference.getBoolean("output1")); //$NON-NLS-1$
        chkBidirectionalAll.setSelection(preference.getBoolean("bidirectional")); //$NON-NLS-1$
        
        // 4. Handle Resistor, Inputbuffer, Driver Strength
        if (!cmbResistorAll.isDisposed()) {

            cmbResistorAll.select(preference.getInteger("Resistor")); //$NON-NLS-1$
            cmbInputbufferAll.select(preference.getInteger("Inputbuffer")); //$NON-NLS-1$
            cmbdriveStrengthAll.select(preference.getInteger("driverstrength")); //$NON-NLS-1$
        
        }
        
        refleshUIenable(chkApplyall.getSelection());
    }

}
