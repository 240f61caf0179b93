package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Composite;

/**
 * ELCComposite
 */
public class ELCComposite extends AbstractELCComposite {
	// Interrupt for Port
	/** Option source for Priority Int1 on ELC tab */
	protected IOption optPri1;
	/** Option source for Priority Int2 on ELC tab */
	protected IOption optPri2;
	/** Option id for Priority Int2 */
	protected String optPri2Id = "PriInt2";
	/** Option id for Int2 */
	protected String optInt2Id = "ELSR19";

	/** Selection change listener for Pri1 */
	protected IOptionSelectionListener optPri1SelectionChanged;
	/** Selection change listener for Pri2 */
	protected IOptionSelectionListener optPri2SelectionChanged;

	// ----------------------------------------------------------
	// PriInt1
	// ----------------------------------------------------------
	/**
	 * Listener when PriInt1 changes
	 */
	protected class Pri1OptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(final OptionSelectionEvent event) {
			// Copies the new PriInt1 level to every link whose destination resource has interrupt
			// ELSR18 active.
			ELCComposite.this.updateChildPriority(ELCComposite.this.optPri1.getSelection().getId(), "ELSR18");
		}
	}

	// ----------------------------------------------------------
	// PriInt2
	// ----------------------------------------------------------
	/**
	 * Listener when PriInt2 changes
	 */
	protected class Pri2OptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(final OptionSelectionEvent event) {
			// Same as for PriInt1, but the interrupt id is read from optInt2Id instead of being a
			// fixed string.
			ELCComposite.this.updateChildPriority(ELCComposite.this.optPri2.getSelection().getId(), ELCComposite.this.optInt2Id);
		}
	}

	/**
	 * Constructor
	 *
	 * @param parent
	 *        composite parent
	 * @param style
	 *        style
	 */
	public ELCComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * Initialize option source (Shall be override)
	 */
	@Override
	protected void initializeOption() {

		// Kept for updateChildPriority, which walks this allocatable's children.
		this.elcAlloc = this.getAllocatable();

		// Get options
		final IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Get ELCLINK & number of links
		this.elcLink = (IDynamicItem) options.getOption("ELCLINK").getSelection();
		this.linkNum = (IDynamicItem) options.getOption("LINKNUM").getSelection();

		// Get priority options
		this.getIntOptions(options);

		// Needs optPri1 and optPri2, so getIntOptions must run first. The same listener instances
		// are removed in deinitializeOption.
		this.optPri1SelectionChanged = new Pri1OptionSelection();
		this.optPri1.addSelectionListener(this.optPri1SelectionChanged);
		this.optPri2SelectionChanged = new Pri2OptionSelection();
		this.optPri2.addSelectionListener(this.optPri2SelectionChanged);

		// Column for ELCTab
		this.createElcColumn();

		// Column for PortTab
		this.createPortColumn();

		// Create Link tables
		this.initAllLinks();
	}

	/**
	 * Get priority options
	 *
	 * @param options
	 *        options
	 */
	protected void getIntOptions(final IAllocatableOptionSource options) {
		// Priority options
		this.optPri1 = options.getOption("PriInt1");
		// The id comes from optPri2Id, which is "PriInt2" unless changed.
		this.optPri2 = options.getOption(this.optPri2Id);
	}

	/**
	 * Deinitialize option source (Shall be override)
	 */
	@Override
	protected void deinitializeOption() {
		// Removes exactly the listener instances registered in initializeOption.
		this.optPri1.removeSelectionListener(this.optPri1SelectionChanged);
		this.optPri2.removeSelectionListener(this.optPri2SelectionChanged);
	}

	/**
	 * Initialize UI
	 */
	@Override
	protected void initializeUI() {

	}

	/**
	 * Deinitialize UI
	 */
	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Update priority of child
	 *
	 * @param valPri
	 *        value of priority
	 * @param intNo
	 *        no of interrupt
	 */
	protected void updateChildPriority(final String valPri, final String intNo) {

		IAllocatableOptionSource childOpts;
		for (final Allocatable child : this.elcAlloc.getChildren()) {
			// Every child is cast to RX651ELCLink, so a child of any other type throws
			// ClassCastException.
			final RX651ELCLink link = (RX651ELCLink) child;
			childOpts = link.getAdapter(IAllocatableOptionSource.class);
			final IOption optDesRes = childOpts.getOption("DesRes");
			final IOption optPri = childOpts.getOption("Priority");
			// Only links routed to intNo take the new priority; all other links keep their own.
			if (optDesRes.isActive(intNo)) {
				optPri.setSelection(valPri);
			}
		}
	}

	/**
	 * Save status of Composite
	 */
	@Override
	public CompositePreference getPreference() {
		// Create preference
		final CompositePreference preference = new CompositePreference();

		// Size of all columns on ELC tab
		for (int i = 0; i < IP1Constants.VALS_ELCTITLE.length; i++) {
			// Index i of lensTitleElc must match key i of VALS_ELCTITLE. The list needs at least 7
			// entries, or get throws.
			preference.putInteger(IP1Constants.VALS_ELCTITLE[i], this.lensTitleElc.get(i));
		}

		// Size of all columns on Port tab
		for (int i = 0; i < IP1Constants.VALS_PORTTITLE.length; i++) {
			// The same rule holds for lensTitlePort and the 7 keys of VALS_PORTTITLE.
			preference.putInteger(IP1Constants.VALS_PORTTITLE[i], this.lensTitlePort.get(i));
		}

		// Save current tab selected
		preference.putInteger("TabSet", this.tabFolder.getSelectionIndex());

		// Return preference
		return preference;
	}

	/**
	 * Set status of Composite
	 */
	@Override
	public void setPreference(final CompositePreference preference) {
		// Size of all columns on ELC tab
		for (int i = 0; i < IP1Constants.VALS_ELCTITLE.length; i++) {
			// set replaces entries, so lensTitleElc must already hold 7 entries before the
			// preference is applied.
			this.lensTitleElc.set(i, preference.getInteger(IP1Constants.VALS_ELCTITLE[i]));
		}

		// Size of all columns on Port tab
		for (int i = 0; i < IP1Constants.VALS_PORTTITLE.length; i++) {
			// The same rule holds for lensTitlePort and the Port tab keys.
			this.lensTitlePort.set(i, preference.getInteger(IP1Constants.VALS_PORTTITLE[i]));
		}

		// Load save TabSet
		this.tabFolder.setSelection(preference.getInteger("TabSet"));
	}

}
