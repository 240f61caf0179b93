/*
 * Builds an "apply to all" control group that sits above a set of per-pin child composites. When
 * its checkbox is ticked, the group copies its use-status, pull-up, output-1, Nch, output-current,
 * trimming and event-link selections onto every PortItemComposite child. initializeUI drives
 * setup: checkPortstatus scans the child allocatables to learn which capabilities exist,
 * initializeAllgroup hides the group controls no child can use, addChildGui creates one child
 * composite per allocatable, and listeners are attached last. A single shared selection listener
 * recomputes enablement on every change and performs the push to the children. getPreference and
 * setPreference save and restore the group's own state under fixed string keys.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.IP1PortConstants;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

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

/**
 * The Class PortChanComposite.
 *
 */

public class PortChanComposite extends AbstractComposite {

	/** The Constant TRUE. */
    protected static final String TRUE = "1"; //$NON-NLS-1$

	/** The Constant FALSE. */
    protected static final String FALSE = "0"; //$NON-NLS-1$

	/** The Constant NUM_0. */
	private static final int NUM_0 = 0;

	/** The Constant NUM_20. */
	protected static final int NUM_20 = 20;

	/** The Constant NUM_25. */
	protected static final int NUM_25 = 25;

	/** The Constant NUM_42. */
	protected static final int NUM_42 = 42;

	/** The group all. */
	protected Group groupAll;

	/** The chk applyall. */
	protected Button chkApplyall;

	/** The rdo unused all. */
	protected Button rdoUnusedAll;

	/** The rdo in all. */
	protected Button rdoInAll;

	/** The rdo out all. */
	protected Button rdoOutAll;

	/** The chk pull up all. */
	protected Button chkPullUpAll;

	/** The chk out 1 all. */
	protected Button chkOut1All;

	/** The rdo output current all. */
	protected Button rdoOutputCurrentAll;

	/** The lb output current all. */
	protected Label lbOutputCurrentAll;

	/** The cmb output current set all. */
	protected Combo cmbOutputCurrentSetAll;

	/** The lb output current trim all. */
	protected Label lbOutputCurrentTrimAll;

	/** The cmb output current trim all. */
	protected Combo cmbOutputCurrentTrimAll;

	/** The temp port pin. */
	protected PortPin tempportPin;

	/**
	 * Capability flags filled by checkPortstatus: hasInAll becomes true when at least one child
	 * can be an input, and hasOutAll when at least one can be an output. The shown code only ever
	 * sets them to true, so a repeated scan can widen them but never narrow them.
	 */
	protected boolean hasInAll = false;
    protected boolean hasOutAll = false;

	/** The nchcombo. */
	protected Combo nchcomboAll;

	/** The Event Output label. */
	protected Label lblElcOutputAll;

	/** The Event Output combo. */
	protected Combo cmbElcOutputAll;

	/** The Event Edge Detection label. */
	protected Label lblEdgeDetectAll;

	/** The Event Edge Detection. */
	protected Combo cmbEdgeDetectAll;

    /**
     * One shared listener instance serves every group control; removeAllListener depends on
     * passing this same object, because SWT removes a listener only when it is the instance that
     * was added.
     */
    private SelectionAdapter uiControlSelectionListener=new Selectionlistener();

    /**
     * Selection listener for the apply-all controls. Refreshes the enable
     * state and, when apply-all is checked, pushes the settings to all
     * child items.
     *
     * @see SelectionEvent
     */

    protected class Selectionlistener extends SelectionAdapter {
        /**
         * Runs for any listened control, including the apply-all checkbox itself. Enablement is
         * recomputed every time, so unchecking apply-all disables the group at once without
         * touching the children. Only while apply-all is checked is every group setting (not just
         * the one that changed) copied to each child, overwriting its individual per-pin choices.
         */
        @Override
        public void widgetSelected(SelectionEvent e) {

            super.widgetSelected(e);
            refleshUIenable(chkApplyall.getSelection());
            if (chkApplyall.getSelection()) {

                // Update All children
                groupAllitemsRefresh();

            }
        }

        /**
         * Refresh all items
         */
        protected void groupAllitemsRefresh() {
            // Walks this composite's direct children and acts only on PortItemComposite instances,
            // so the wrapper composite that holds the group, and any other child type, are
            // skipped.
            Control[] controls = getChildren();
            for (Control control : controls) {
                if (control instanceof PortItemComposite) {
                    PortItemComposite tempitem;

                    // The order of the tests decides the status: Unused, then In, then
                    // OutputCurrent (read only when that radio is not disposed), and anything else
                    // falls to "Out". For example, with rdoOutAll selected the first three tests
                    // fail and the child receives "Out"; the same fallback applies if no radio is
                    // selected at all.
                    tempitem = (PortItemComposite) control;
                    //UseStatus
                    if (rdoUnusedAll.getSelection()) {
                        tempitem.setOptUseStatus("Unuse"); //$NON-NLS-1$
                    } else if (rdoInAll.getSelection()) {
                        tempitem.setOptUseStatus("In"); //$NON-NLS-1$
                    } else if (!rdoOutputCurrentAll.isDisposed() && rdoOutputCurrentAll.getSelection())  {
                        tempitem.setOptUseStatus("OutputCurrent"); //$NON-NLS-1$
                    } else {
                        tempitem.setOptUseStatus("Out"); //$NON-NLS-1$
                    }

                    //Pullup/output1
                    this.setCheckSelection(tempitem);

                    // Combo selections
                    this.setCmbSelection(tempitem);
                }
            }
        }

        /**
         * Refresh checkbox selections
         *
         * @param tempitem
         *            child item composite
         */
        private void setCheckSelection(final PortItemComposite tempitem) {

            // Both options are always written, either the Use or the Unuse value, so a child's
            // pull-up and output-1 settings mirror the group checkboxes even when those checkboxes
            // are hidden or disabled.
            if (chkPullUpAll.getSelection()) {
                tempitem.setOptPullup("PullupUse"); //$NON-NLS-1$
            } else {
                tempitem.setOptPullup("PullupUnuse"); //$NON-NLS-1$
            }

            // OUtput 1
            if (chkOut1All.getSelection()) {
                tempitem.setOptOutput1("Output1Use"); //$NON-NLS-1$
            } else {
                tempitem.setOptOutput1("Output1Unuse"); //$NON-NLS-1$
            }
        }

        /**
         * Refresh Combo selections
         *
         * @param tempitem the tempitem
         */
        protected void setCmbSelection(final PortItemComposite tempitem) {
            //Output current
            if (!cmbOutputCurrentSetAll.isDisposed()) {
                // Combo indexes map to fixed option strings in the order the items were added in
                // createGroupAll: 0 to "2mA", 1 to "5mA", 2 to "10mA". An index of -1 (no
                // selection) or any other value matches no branch and leaves the child's setting
                // as it was; the same holds for every combo below.
                if (cmbOutputCurrentSetAll.getSelectionIndex() == 0) {
                    tempitem.setOptOutputCurrentSet("2mA"); //$NON-NLS-1$
                } else if (1 == cmbOutputCurrentSetAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentSet("5mA"); //$NON-NLS-1$
                } else if (2 == cmbOutputCurrentSetAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentSet("10mA"); //$NON-NLS-1$
                }
            }
            // Output current trimming
            if (!cmbOutputCurrentTrimAll.isDisposed()) {
                // The trimming combo lists its labels from level15 down to level0, and index i is
                // passed on as CURRENT_TRIMINGS[i]. So the first label shown, level15, sends
                // element 0, and the last, level0, sends element 15. Reordering either the items
                // or the array changes which value each label sends.
                if (cmbOutputCurrentTrimAll.getSelectionIndex() == 0) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[0]);
                } else if (1 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[1]);
                } else if (2 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[2]);
                } else if (3 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[3]);
                } else if (4 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[4]);
                } else if (5 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[5]);
                } else if (6 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[6]);
                } else if (7 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[7]);
                } else if (8 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[8]);
                } else if (9 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[9]);
                } else if (10 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[10]);
                } else if (11 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[11]);
                } else if (12 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[12]);
                } else if (13 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[13]);
                } else if (14 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[14]);
                } else if (15 == cmbOutputCurrentTrimAll.getSelectionIndex()) {
                    tempitem.setOptOutputCurrentTrim(IP1PortConstants.CURRENT_TRIMINGS[15]);
                }
            }
            //Nch
            if (nchcomboAll.getSelectionIndex()==0){
            	// Index 0 is the CMOS item and 1 the N-channel item, matching the setItems order
            	// used for nchcomboAll.
            	tempitem.setOptNch("CMOSOutput"); //$NON-NLS-1$
            }
            else if(1==nchcomboAll.getSelectionIndex()){
            	tempitem.setOptNch("NMOSOutput"); //$NON-NLS-1$
            }
            //Combo of Event Output
            if (cmbElcOutputAll.getSelectionIndex()==0){
            	// Event-output indexes follow the item order NoEffect, HighOut, LowOut set in
            	// createGroupAll.
            	tempitem.setELCOutput("noeffect"); //$NON-NLS-1$
            }
            else if(1==cmbElcOutputAll.getSelectionIndex()){
            	tempitem.setELCOutput("highout"); //$NON-NLS-1$
            }
            else if(2==cmbElcOutputAll.getSelectionIndex()){
            	tempitem.setELCOutput("lowout"); //$NON-NLS-1$
            }
            //Combo of Elc Edge Detection
            if (cmbEdgeDetectAll.getSelectionIndex()==0){
            	// Edge-detect indexes follow the item order noCare, rasingEdgeDetect,
            	// fallingEdgeDetect, bothEdgeDetect set in createGroupAll.
            	tempitem.setELCEdgeDetect("donotcare"); //$NON-NLS-1$
            }
            else if(1==cmbEdgeDetectAll.getSelectionIndex()){
            	tempitem.setELCEdgeDetect("rasingEdgeDetect"); //$NON-NLS-1$
            }
            else if(2==cmbEdgeDetectAll.getSelectionIndex()){
            	tempitem.setELCEdgeDetect("fallingEdgeDetect"); //$NON-NLS-1$
            }
            else if(3==cmbEdgeDetectAll.getSelectionIndex()){
            	tempitem.setELCEdgeDetect("bothEdgeDetect"); //$NON-NLS-1$
            }

        }
    }

    /**
     * Instantiates a new port channel composite.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public PortChanComposite(final Composite parent, final int style) {
        // Lays the composite out as a single column that fills horizontally but not vertically,
        // then builds the apply-all group inside it.
        super(parent, NUM_0);
        setLayout(new GridLayout(1, false));

        // Layout data
        GridData gdPortChan = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        setLayoutData(gdPortChan);
    	createGroupAll(this);
    }

    /**
     * Builds the group inside its own wrapper composite with an 11-column grid. The apply-all
     * checkbox spans all 11 columns, so it sits alone on the first row. The next eleven controls
     * fill row two exactly: four radios, two checkboxes, the Nch combo, and the output-current
     * label, combo, trim label and trim combo. Row three starts with an empty spacer label, then
     * the event-output label spanning columns 2 to 4, its combo in column 5, and the edge-detect
     * label and combo in columns 6 and 7. Adding or removing a control shifts every later one.
     */
    private void createGroupAll(Composite composite)
    {
    	Composite compositegroupAll = new Composite(composite, SWT.NONE);
        GridLayout glcompositegroupAll = new GridLayout(1, false);
        compositegroupAll.setLayout(glcompositegroupAll);
        GridData gd_compositegroupAll = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        gd_compositegroupAll.widthHint = 1311;
        compositegroupAll.setLayoutData(gd_compositegroupAll);

        groupAll = new Group(compositegroupAll, SWT.NONE);
        GridData gd_groupAll = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_groupAll.heightHint = 109;
        gd_groupAll.widthHint = 1483;
        groupAll.setLayoutData(gd_groupAll);

        GridLayout glgroupAll = new GridLayout(11, false);
        glgroupAll.horizontalSpacing = NUM_25;
        groupAll.setLayout(glgroupAll);

        chkApplyall = new Button(groupAll, SWT.CHECK);
        chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
        chkApplyall.setSelection(false);
        chkApplyall.setText(Messages.PortChanComposite_ApplyAll);

        // The radios share one parent, so SWT lets the user select only one of them; Unused starts
        // selected.
        rdoUnusedAll = new Button(groupAll, SWT.RADIO);
        rdoUnusedAll.setSelection(true);
        rdoUnusedAll.setText(Messages.Port_Unuse);

        rdoInAll = new Button(groupAll, SWT.RADIO);
        rdoInAll.setText(Messages.Port_In);

        rdoOutAll = new Button(groupAll, SWT.RADIO);
        rdoOutAll.setText(Messages.Port_Out);

        rdoOutputCurrentAll = new Button(groupAll, SWT.RADIO);
        rdoOutputCurrentAll.setText(Messages.Port_OutputCurrent);

        chkPullUpAll = new Button(groupAll, SWT.CHECK);
        chkPullUpAll.setText(Messages.Port_Pullup);
        GridData gd_chkPullUpAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_chkPullUpAll.widthHint = 113;
        chkPullUpAll.setLayoutData(gd_chkPullUpAll);

        chkOut1All = new Button(groupAll, SWT.CHECK);
        chkOut1All.setText(Messages.Port_Out1);

        // NCH OutPut
        nchcomboAll = new Combo(groupAll, SWT.READ_ONLY);
        nchcomboAll.setItems(new String[] {Messages.CMOS_OUTPUT, Messages.NCMOS_OUTPUT});
        nchcomboAll.select(0);

        lbOutputCurrentAll = new Label(groupAll, SWT.READ_ONLY);
        lbOutputCurrentAll.setText(Messages.Port_OutputCurrent);

        cmbOutputCurrentSetAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbOutputCurrentSetAll.setItems(new String[] {Messages.Port_OutputCurrent_2mA,
                Messages.Port_OutputCurrent_5mA, Messages.Port_OutputCurrent_10mA});
        cmbOutputCurrentSetAll.select(0);

        lbOutputCurrentTrimAll = new Label(groupAll, SWT.NONE);
        lbOutputCurrentTrimAll.setText(Messages.Port_OutputCurrentTrim);


        cmbOutputCurrentTrimAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbOutputCurrentTrimAll.setItems(new String[] {Messages.CurrentTrim_level15,
                Messages.CurrentTrim_level14, Messages.CurrentTrim_level13, Messages.CurrentTrim_level12,
                Messages.CurrentTrim_level11, Messages.CurrentTrim_level10, Messages.CurrentTrim_level9,
                Messages.CurrentTrim_level8, Messages.CurrentTrim_level7, Messages.CurrentTrim_level6,
                Messages.CurrentTrim_level5, Messages.CurrentTrim_level4, Messages.CurrentTrim_level3,
                Messages.CurrentTrim_level2, Messages.CurrentTrim_level1, Messages.CurrentTrim_level0});
        cmbOutputCurrentTrimAll.select(0);

        // Spacer that fills column 1 of the third row so the event-output label begins in column
        // 2.
        new Label(groupAll, SWT.NONE);

        // Event Output
        lblElcOutputAll = new Label(groupAll, SWT.NONE);
        GridData gd_lblElcOutputAll = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 3, 1);
        lblElcOutputAll.setLayoutData(gd_lblElcOutputAll);
        lblElcOutputAll.setText(Messages.Port_txtEventOutput);

        cmbElcOutputAll = new Combo(groupAll, SWT.READ_ONLY);
        GridData gd_cmbElcOutputAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cmbElcOutputAll.widthHint = 113;
        cmbElcOutputAll.setLayoutData(gd_cmbElcOutputAll);
        cmbElcOutputAll.setItems(new String[] {Messages.NoEffect, Messages.HighOut, Messages.LowOut});
        cmbElcOutputAll.select(0);

        lblEdgeDetectAll = new Label(groupAll, SWT.NONE);
        lblEdgeDetectAll.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblEdgeDetectAll.setText(Messages.Port_txtELCEdgeDetect);

        cmbEdgeDetectAll = new Combo(groupAll, SWT.READ_ONLY);
        cmbEdgeDetectAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbEdgeDetectAll.setItems(new String[] {Messages.noCare, Messages.rasingEdgeDetect,
                Messages.fallingEdgeDetect, Messages.bothEdgeDetect});
        cmbEdgeDetectAll.select(0);

    }

    /**
     * Order matters here. checkPortstatus must run before initializeAllgroup, which reads
     * hasInAll, hasOutAll and tempportPin, and tempportPin stays null until the scan creates it.
     * Controls start disabled because apply-all starts unchecked, and listeners are attached only
     * once setup is done.
     */
    @Override
    protected void initializeUI() {
        checkPortstatus();
        // Group ui
        this.initializeAllgroup();
        // Pin Settings
        addChildGui();

        // UI GUI Enable settings
        refleshUIenable(false);

        // Add listeners
        addAllListener();

    }

    /**
     * Adds the all listener.
     */
    protected void addAllListener() {

        // Attaches the shared listener to every control it handles. The output-current controls
        // are guarded by the disposal of their radio and the event-link combos by their own
        // disposal, the same checks removeAllListener uses, so the two lists stay symmetric.
        chkApplyall.addSelectionListener(uiControlSelectionListener);

        rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
        rdoInAll.addSelectionListener(uiControlSelectionListener);
        rdoOutAll.addSelectionListener(uiControlSelectionListener);

        chkPullUpAll.addSelectionListener(uiControlSelectionListener);

        chkOut1All.addSelectionListener(uiControlSelectionListener);

        nchcomboAll.addSelectionListener(uiControlSelectionListener);


        if (!rdoOutputCurrentAll.isDisposed()) {
            rdoOutputCurrentAll.addSelectionListener(uiControlSelectionListener);
            cmbOutputCurrentSetAll.addSelectionListener(uiControlSelectionListener);
            cmbOutputCurrentTrimAll.addSelectionListener(uiControlSelectionListener);
        }

        if(!cmbElcOutputAll.isDisposed()){
        	cmbElcOutputAll.addSelectionListener(uiControlSelectionListener);
        }

        if(!cmbEdgeDetectAll.isDisposed()){
        	cmbEdgeDetectAll.addSelectionListener(uiControlSelectionListener);
        }

    }

    /**
     * Removes the all listener.
     */
    protected void removeAllListener() {

        // Mirrors addAllListener control for control; a control attached there but missing here
        // would keep invoking the listener after deinitializeUI.
        chkApplyall.removeSelectionListener(uiControlSelectionListener);
        rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
        rdoInAll.removeSelectionListener(uiControlSelectionListener);
        rdoOutAll.removeSelectionListener(uiControlSelectionListener);

        chkPullUpAll.removeSelectionListener(uiControlSelectionListener);

        chkOut1All.removeSelectionListener(uiControlSelectionListener);

        nchcomboAll.removeSelectionListener(uiControlSelectionListener);

        if (!rdoOutputCurrentAll.isDisposed()) {
            rdoOutputCurrentAll.removeSelectionListener(uiControlSelectionListener);
            cmbOutputCurrentSetAll.removeSelectionListener(uiControlSelectionListener);
            cmbOutputCurrentTrimAll.removeSelectionListener(uiControlSelectionListener);
        }
        if(!cmbElcOutputAll.isDisposed()){
        	cmbElcOutputAll.removeSelectionListener(uiControlSelectionListener);
        }
        if(!cmbEdgeDetectAll.isDisposed()){
        	cmbEdgeDetectAll.removeSelectionListener(uiControlSelectionListener);
        }

    }

    /**
     * Check portstatus.
     */
    protected void checkPortstatus() {
        // Creates a fresh PortPin on each call and folds every child allocatable into it: a
        // capability is set to TRUE if any child offers it, and nothing here resets it to FALSE.
        // For use status, a child whose UseStatus option lacks an "Out" item counts as input-only,
        // one lacking "In" counts as output-only, and one with both sets both flags. For example,
        // one child offering only In and another offering In and Out give hasInAll true and
        // hasOutAll true. Each child must expose an IAllocatableOptionSource with a UseStatus
        // option, since both are dereferenced without a null check.
        tempportPin = new PortPin();
        // Search allocatable
        IAllocatableOptionSource optionSource;
        for (Allocatable allocatable : getAllocatable().getChildren()) {
            optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
            if(optionSource.getOption("UseStatus").getItem("Out")==null){ //$NON-NLS-1$ //$NON-NLS-2$
                hasInAll = true;
            } else if (optionSource.getOption("UseStatus").getItem("In") == null) { //$NON-NLS-1$ //$NON-NLS-2$
                hasOutAll = true;
            } else {
                hasInAll = true;
                hasOutAll = true;
            }
            // Pullup, Nch, ELCOutput and ELCEdgeDetect are detected only by whether the option
            // exists, while output current is detected as an item of the UseStatus option rather
            // than as a separate option.
            if (optionSource.getOption("Pullup") != null) { //$NON-NLS-1$
                tempportPin.setPullup(TRUE);
            }

            // Nch
            if (optionSource.getOption("Nch") != null) { //$NON-NLS-1$
            	tempportPin.setNchOpenDrain(TRUE);
            }

            // Outputcurrent
            if (optionSource.getOption("UseStatus").getItem("OutputCurrent") != null) { //$NON-NLS-1$ //$NON-NLS-2$
                tempportPin.setOutputCurrent(TRUE);

            }
            // Event Link Output
            if (optionSource.getOption("ELCOutput") != null) { //$NON-NLS-1$
            	tempportPin.setElcOutput(TRUE);
            }
            // Event Link Edge detection
            if (optionSource.getOption("ELCEdgeDetect") != null) { //$NON-NLS-1$
            	tempportPin.setElcEdgeDetect(TRUE);
            }
        }
    }

    /**
     * Removes the all listener.
     */
    protected void deinitializeUI() {
        // Only the listeners are detached; the controls and the child composites are left in
        // place.
        removeAllListener();
    }

    protected void deinitializeOption() {

    }

    /**
     * Initialize the visibility of the apply-all group.
     */
    protected void initializeAllgroup() {

        // Visibility is set once from the scan: the In and Out radios, output-1 and pull-up appear
        // only for capabilities some child has, while Unused always stays visible. The event-link
        // controls are only ever hidden here, never shown, so they rely on starting visible.
        // Hidden controls still take their grid cell because GridData.exclude is not set, so the
        // remaining controls do not shift.
        rdoInAll.setVisible(hasInAll);
        rdoOutputCurrentAll.setVisible(TRUE.equals(tempportPin.getOutputCurrent()));
        rdoOutAll.setVisible(hasOutAll);
        chkOut1All.setVisible(hasOutAll);
        chkPullUpAll.setVisible(TRUE.equals(tempportPin.getPullup()));
        if (!TRUE.equals(tempportPin.getElcEdgeDetect())) {
            cmbEdgeDetectAll.setVisible(false);
            lblEdgeDetectAll.setVisible(false);
        }
        if (!TRUE.equals(tempportPin.getElcOutput())) {
        	cmbElcOutputAll.setVisible(false);
        	lblElcOutputAll.setVisible(false);
        }
        // Nch
        nchcomboAll.setVisible("1".equals(tempportPin.getNchOpenDrain()));
        // All four output-current controls share one condition, namely that some child's UseStatus
        // offers an OutputCurrent item.
        lbOutputCurrentAll.setVisible(TRUE.equals(tempportPin.getOutputCurrent()));
        cmbOutputCurrentSetAll.setVisible(TRUE.equals(tempportPin.getOutputCurrent()));

        lbOutputCurrentTrimAll.setVisible(TRUE.equals(tempportPin.getOutputCurrent()));
        cmbOutputCurrentTrimAll.setVisible(TRUE.equals(tempportPin.getOutputCurrent()));
    }

    /**
     * Adds the child gui.
     */
    private void addChildGui() {
        // Each child allocatable supplies its own composite through ICompositeSource and is passed
        // this as the parent, so that groupAllitemsRefresh can find it among this composite's
        // children when it is a PortItemComposite.
        for (Allocatable allocatable : getAllocatable().getChildren()) {
            ICompositeSource compositeSource = allocatable
                    .getAdapter(ICompositeSource.class);
            compositeSource.createComposite(this, NUM_0);
        }
    }

    /**
     * Update applyall.
     */
    public void updateApplyall() {
        // Public entry point that unchecks apply-all and disables the group without touching any
        // child. In SWT, setSelection fires no selection event, so the listener does not run and
        // enablement has to be reset directly here.
        chkApplyall.setSelection(false);
        refleshUIenable(false);
    }

    /**
     * Reflesh uienable.
     *
     * @param status
     *            the status
     */
    protected void refleshUIenable(final boolean status) {

        // The radios follow status alone; the other controls also depend on the chosen use status.
        // Pull-up is enabled for In or Unused, Nch for Out or Unused, output-1 for Out, the
        // output-current combos and labels for OutputCurrent, event output for Out, and edge
        // detection for In. For example, with status true and Out selected, Nch, output-1 and
        // event output are enabled while pull-up and edge detection are disabled. With status
        // false every control is disabled whatever is selected.
        rdoUnusedAll.setEnabled(status);
        rdoInAll.setEnabled(status);
        rdoOutAll.setEnabled(status);

        chkPullUpAll.setEnabled(status && (rdoInAll.getSelection() || rdoUnusedAll.getSelection()));
        nchcomboAll.setEnabled(status && (rdoOutAll.getSelection() || rdoUnusedAll.getSelection()));

        // When the output-current radio is disposed, output-1 depends on Out alone and the
        // output-current controls are left untouched.
        if (!rdoOutputCurrentAll.isDisposed()) {
            chkOut1All.setEnabled(status && rdoOutAll.getSelection() && !rdoOutputCurrentAll.getSelection());
            rdoOutputCurrentAll.setEnabled(status);
            cmbOutputCurrentSetAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
            cmbOutputCurrentTrimAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
            lbOutputCurrentAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
            lbOutputCurrentTrimAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
        } else {
            chkOut1All.setEnabled(status && rdoOutAll.getSelection());
        }
        if(!cmbElcOutputAll.isDisposed()){
            lblElcOutputAll.setEnabled(status && rdoOutAll.getSelection());
        	cmbElcOutputAll.setEnabled(status && rdoOutAll.getSelection());
        }
        if(!cmbEdgeDetectAll.isDisposed()){
            lblEdgeDetectAll.setEnabled(status && rdoInAll.getSelection());
        	cmbEdgeDetectAll.setEnabled(status && rdoInAll.getSelection());
        }
    }

	/**
	 * Records the group state under the fixed keys that setPreference reads back. UseStatus is
	 * written only for In, Out or OutputCurrent, so with Unused selected the key is left out.
	 * Combo positions are stored as indexes, which means -1 is stored when nothing is selected.
	 * The output-current, trimming and event-link indexes are written only for controls that are
	 * not disposed.
	 */
	@Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();

        preference.putBoolean("ApplytoAll", chkApplyall.getSelection()); //$NON-NLS-1$
        if (rdoInAll.getSelection()) {
            preference.putString("UseStatus", "In"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (rdoOutAll.getSelection()) {
            preference.putString("UseStatus", "Out"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (!rdoOutputCurrentAll.isDisposed() && rdoOutputCurrentAll.getSelection()) {
            preference.putString("UseStatus", "OutputCurrent"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        preference.putBoolean("Pullup", chkPullUpAll.getSelection()); //$NON-NLS-1$

        preference.putBoolean("Output1", chkOut1All.getSelection()); //$NON-NLS-1$

        //nchcombo
        preference.putInteger("Nch", nchcomboAll.getSelectionIndex()); //$NON-NLS-1$

        if (!cmbOutputCurrentSetAll.isDisposed()) {
            preference.putInteger("optOutputCurrentSetAll", cmbOutputCurrentSetAll.getSelectionIndex()); //$NON-NLS-1$
        }
        if (!cmbOutputCurrentTrimAll.isDisposed()) {
            preference.putInteger("optOutputCurrentTrimAll", cmbOutputCurrentTrimAll.getSelectionIndex()); //$NON-NLS-1$
        }
        //Event Output
        if (!cmbElcOutputAll.isDisposed()) {
            preference.putInteger("ELCOutput", cmbElcOutputAll.getSelectionIndex()); //$NON-NLS-1$
        }
        //Event Edge Detect
        if (!cmbEdgeDetectAll.isDisposed()) {
            preference.putInteger("ELCEdgeDetect", cmbEdgeDetectAll.getSelectionIndex()); //$NON-NLS-1$
        }
        return preference;
    }

    /**
     * Restores a state saved by getPreference. A UseStatus that is missing or is not In, Out or
     * OutputCurrent (compared ignoring case) leaves the radios as they are, which keeps the
     * default Unused on a fresh group. Combo indexes are applied with select, and SWT ignores an
     * index that is out of range.
     */
    public void setPreference(final CompositePreference preference) {
    	chkApplyall.setSelection(preference.getBoolean("ApplytoAll")); //$NON-NLS-1$
        if ("In".equalsIgnoreCase(preference.getString("UseStatus"))) { //$NON-NLS-1$ //$NON-NLS-2$
            // Selecting a radio from code does not clear its siblings in SWT, so Unused is cleared
            // explicitly here and in the branches below.
            rdoUnusedAll.setSelection(false);
            rdoInAll.setSelection(true);
        } else if ("Out".equalsIgnoreCase(preference.getString("UseStatus"))) { //$NON-NLS-1$ //$NON-NLS-2$
            rdoOutAll.setSelection(true);
            rdoUnusedAll.setSelection(false);
        } else if ("OutputCurrent".equalsIgnoreCase(preference.getString("UseStatus"))) { //$NON-NLS-1$ //$NON-NLS-2$
            if (!rdoOutputCurrentAll.isDisposed()) {
                rdoOutputCurrentAll.setSelection(true);
            }
            rdoUnusedAll.setSelection(false);
        }
        chkPullUpAll.setSelection(preference.getBoolean("Pullup")); //$NON-NLS-1$
        chkOut1All.setSelection(preference.getBoolean("Output1")); //$NON-NLS-1$

        //nchcombo
        nchcomboAll.select(preference.getInteger("Nch")); //$NON-NLS-1$
        //output current
        if (!cmbOutputCurrentSetAll.isDisposed()) {
            cmbOutputCurrentSetAll.select(preference.getInteger("optOutputCurrentSetAll")); //$NON-NLS-1$
        }
        if (!cmbOutputCurrentTrimAll.isDisposed()) {
            cmbOutputCurrentTrimAll.select(preference.getInteger("optOutputCurrentTrimAll")); //$NON-NLS-1$
        }
        //Output(Combo)
        if (!cmbElcOutputAll.isDisposed()) {
        	cmbElcOutputAll.select(preference.getInteger("ELCOutput")); //$NON-NLS-1$
        }
        //EDGE
        if (!cmbEdgeDetectAll.isDisposed()) {
        	cmbEdgeDetectAll.select(preference.getInteger("ELCEdgeDetect")); //$NON-NLS-1$
        }

        // Only enablement is recomputed, because programmatic selection fires no events. Children
        // are not updated, so restoring a state with apply-all checked pushes nothing until the
        // user next changes a group control.
        refleshUIenable(chkApplyall.getSelection());
    }

    @Override
	protected void initializeOption() {
	}

}
