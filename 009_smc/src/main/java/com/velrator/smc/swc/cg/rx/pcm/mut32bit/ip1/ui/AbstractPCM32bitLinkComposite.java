package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.MtuSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Holds one link row's three combos and the data behind them. CComboBindingToOption copies these
 * field references in its constructor, so they must be set before it is built.
 */
public abstract class AbstractPCM32bitLinkComposite extends AbstractComposite {
	/**
	 * This needs the language to be exactly "ja", while CComboBindingToOption accepts any language
	 * containing "ja".
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/* Data for Table combo */
	protected CCombo cmbSrcCfg, cmbSrcRes, cmbTmrCnt;
	protected IOption optSrcCfg, optSrcRes, optTmrCnt;
	protected List<String> valsSrcCfg = new ArrayList<String>();

	/* Internal data */
	protected SortedMap<String, List<MtuSrcInfo>> srcInfo;
	protected List<String> itemsTmrCnt = new ArrayList<String>();
	protected List<String> valsTmrCnt = new ArrayList<String>();
	protected List<String> allMtuSources = new ArrayList<String>();
	protected IComponentServiceEntry serviceEntry;
	protected Allocatable pcm32Alloc;
	protected IOption optStartStopSml;

	/**
	 * constructor of AbstractPCM32bitLinkComposite class
	 *
	 * @param parent
	 * @param style
	 */
	public AbstractPCM32bitLinkComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
	}

	/**
	 * Adds the combo editors of one link row to the table
	 *
	 * @param table
	 * @param item
	 */
	public void addOneLink(Table table, TableItem item) {
		// The editors fill columns 1 to 3 in this order.
		int col = 1;
		addSrcConfig(table, item, col++);
		addSrcResource(table, item, col++);
		addSrcEvent(table, item, col++);
	}

	/*
	 * Clean up controls for each row
	 */
	protected void deleteOneLink() {
		// These fields hold only the last row added, so this disposes that row's combos.
		// addOneLink must have run first.
		cmbSrcCfg.dispose();
		cmbSrcRes.dispose();
		cmbTmrCnt.dispose();
	}

	/**
	 * add source config for MTU
	 * @param table
	 * @param item
	 * @param column
	 */
	protected void addSrcConfig(Table table, TableItem item, int column) {
		// Create a TableEditor on the table
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// create combo field for Source Config column
		cmbSrcCfg = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);
		// The editor itself is not kept; it is disposed with the combo, whose lifetime is managed through deleteOneLink,
		// unless the row is already disposed: the table is then being released, and the editor goes with it.
		editor.setEditor(cmbSrcCfg, item, column);
		cmbSrcCfg.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				if (!editor.getItem().isDisposed())
					editor.dispose();
			}
		});
	}

	/**
	 * add source resource for MTU
	 * @param table
	 * @param item
	 * @param column
	 */
	protected void addSrcResource(Table table, TableItem item, int column) {
		// Create a TableEditor on the table
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// create combo field for Source Resource column
		cmbSrcRes = new CCombo(table, SWT.BORDER);
		// Starts disabled; its text is filled from the chosen configuration's resource.
		cmbSrcRes.setEnabled(false);
		editor.setEditor(cmbSrcRes, item, column);
		cmbSrcRes.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				if (!editor.getItem().isDisposed())
					editor.dispose();
			}
		});
	}

	/**
	 * add source counter selection
	 * @param table
	 * @param item
	 * @param column
	 */
	protected void addSrcEvent(Table table, TableItem item, int column) {
		// Create a TableEditor on the table
		final TableEditor editor = new TableEditor(table);
		editor.grabHorizontal = true;

		// create combo field for Timer Counter column
		cmbTmrCnt = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);
		editor.setEditor(cmbTmrCnt, item, column);
		cmbTmrCnt.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				if (!editor.getItem().isDisposed())
					editor.dispose();
			}
		});
	}
}
