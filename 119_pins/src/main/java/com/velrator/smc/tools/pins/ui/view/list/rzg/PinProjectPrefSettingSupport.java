/*
 * Adds and removes two kinds of toolbar items on both the function list and the number list
 * toolbars: a push button that opens the BSP output format dialog and a check button that turns
 * pin grouping on or off. refreshToolPrefItems is the entry point; it asks PlatformInfoUtil
 * whether the current project's device supports each setting, removes any existing pair of items
 * and recreates it only when supported. The last BSP format and grouping choices are kept in
 * fields and pushed into the allocator whenever items are recreated, so a device change keeps the
 * user's choices.
 */
package com.velrator.smc.tools.pins.ui.view.list.rzg;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.view.list.FunctionListViewWrapper;
import com.velrator.smc.tools.pins.ui.view.list.NumberListViewWrapper;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PinProjectPrefSettingSupport {

	private RZPinAllocator rzAllocator;
	private ToolItem tltmPinProjectPrefFun;
	private ToolItem tltmPinProjectPrefNum;
	private ToolItem tltmGroupingFun;
	private ToolItem tltmGroupingNum;
	private NumberListViewWrapper numberList;
	private FunctionListViewWrapper functionList;

	/**
	 * Last BSP format and grouping choices; seeded from the allocator in the constructor and
	 * updated after each dialog close or check toggle.
	 */
	private boolean bspDefaultSelection;
	private boolean groupingDefaultSelection;

	/**
	 * Constructor of PinProjectPrefSettingSupport
	 * 
	 * @param allocator pin allocator
	 * @param list      FunctionListView
	 * @param numList   NumberListView
	 */
	public PinProjectPrefSettingSupport(IPinAllocator allocator, FunctionListViewWrapper list, NumberListViewWrapper numList) {
		// For any other allocator type nothing is stored and no toolbar items are created.
		if (allocator instanceof RZPinAllocator) {
			this.numberList = numList;
			this.functionList = list;
			rzAllocator = (RZPinAllocator) allocator;
			this.bspDefaultSelection = rzAllocator.getBSPFormatSelection();
			this.groupingDefaultSelection = rzAllocator.isGrouping();
			refreshToolPrefItems(allocator);
		}
	}

	/**
	 * Create item in FunctionList ToolBar
	 * 
	 * @param toolBar FunctionList ToolBar
	 */
	private void createPinProjectPrefFun(ToolBar toolBar) {

		// The item goes to index 0 and its separator to index 1, so the separator sits directly
		// after the item; refreshPinProjectPref relies on this to find and dispose it.
		tltmPinProjectPrefFun = new ToolItem(toolBar, SWT.PUSH, 0);

		// set image
		Image image = Activator.getImageDescriptor("res/Icon_PinProjecPref.png").createImage();
		tltmPinProjectPrefFun.setImage(image);
		// Each item creates its own image and releases it when the item is disposed, so removing
		// items on a device change does not leave images behind.
		tltmPinProjectPrefFun.addListener(SWT.Dispose, e -> image.dispose());
		tltmPinProjectPrefFun.setToolTipText(Messages.PinProjectPref_bspOutputFormat);

		new ToolItem(toolBar, SWT.SEPARATOR, 1);
		toolBar.requestLayout();

		// add listener
		tltmPinProjectPrefFun.addListener(SWT.Selection, event -> {
			PinProjectPrefDialog bsp = new PinProjectPrefDialog(toolBar.getParent().getShell(), rzAllocator);
			// JFace dialogs block on open by default, so the next statement runs only once the
			// dialog is closed; after Cancel the value read back is unchanged.
			bsp.open();

			// After the setting dialog is closed, read back the value applied by the OK button.
			bspDefaultSelection = rzAllocator.getBSPFormatSelection();
		});

	}

	/**
	 * Create item in NumberList ToolBar
	 * 
	 * @param toolBar NumberList ToolBar
	 */
	private void createPinProjectPrefNum(ToolBar toolBar) {

		// Same layout as the function list item, an item at index 0 followed by its separator at
		// index 1.
		tltmPinProjectPrefNum = new ToolItem(toolBar, SWT.PUSH, 0);

		// set image
		Image image = Activator.getImageDescriptor("res/Icon_PinProjecPref.png").createImage();
		tltmPinProjectPrefNum.setImage(image);
		tltmPinProjectPrefNum.addListener(SWT.Dispose, e -> image.dispose());
		tltmPinProjectPrefNum.setToolTipText(Messages.PinProjectPref_bspOutputFormat);

		new ToolItem(toolBar, SWT.SEPARATOR, 1);
		toolBar.requestLayout();

		// add listener
		tltmPinProjectPrefNum.addListener(SWT.Selection, event -> {
			PinProjectPrefDialog bsp = new PinProjectPrefDialog(toolBar.getParent().getShell(), rzAllocator);
			bsp.open();
			
			// After the setting dialog is closed, read back the value applied by the OK button.
			bspDefaultSelection = rzAllocator.getBSPFormatSelection();
		});

	}

	/**
	 * Create a group selection item in FunctionList ToolBar.
	 * 
	 * @param toolBar FunctionList ToolBar.
	 */
	private void createGroupingSelectFun(ToolBar toolBar) {

		tltmGroupingFun = new ToolItem(toolBar, SWT.CHECK, 0);

		// set image
		Image image = Activator.getImageDescriptor("res/grouping.png").createImage();
		tltmGroupingFun.setImage(image);
		tltmGroupingFun.addListener(SWT.Dispose, e -> image.dispose());
		// The tooltip names what a click would do: with grouping on it offers to disable it, and
		// with grouping off to enable it.
		tltmGroupingFun.setToolTipText(groupingDefaultSelection ? Messages.Pins_DisableGroupingTooltip : Messages.Pins_EnableGroupingTooltip);
		tltmGroupingFun.setText(Messages.Pins_GroupingSelectLabel);
		tltmGroupingFun.setSelection(groupingDefaultSelection);

		new ToolItem(toolBar, SWT.SEPARATOR, 1);
		toolBar.requestLayout();

		// add listener
		tltmGroupingFun.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				boolean selection = tltmGroupingFun.getSelection();
				// Copies the state onto the number list's check item so both toolbars agree;
				// setting a ToolItem's selection in code sends no Selection event, so the two
				// handlers do not call each other.
				tltmGroupingNum.setSelection(selection);
				rzAllocator.setGrouping(selection);
				updateGroupingSelectTooltip(selection);
				// Remembered so that recreating the items after a device change restores this
				// state and reapplies it to the allocator.
				groupingDefaultSelection = selection;
			}
		});

	}

	/**
	 * Create a group selection item in NumberList ToolBar.
	 * 
	 * @param toolBar NumberList ToolBar.
	 */
	private void createGroupingSelectNum(ToolBar toolBar) {

		tltmGroupingNum = new ToolItem(toolBar, SWT.CHECK, 0);

		// set image
		Image image = Activator.getImageDescriptor("res/grouping.png").createImage();
		tltmGroupingNum.setImage(image);
		tltmGroupingNum.addListener(SWT.Dispose, e -> image.dispose());
		tltmGroupingNum.setToolTipText(groupingDefaultSelection ? Messages.Pins_DisableGroupingTooltip : Messages.Pins_EnableGroupingTooltip);
		tltmGroupingNum.setText(Messages.Pins_GroupingSelectLabel);
		tltmGroupingNum.setSelection(groupingDefaultSelection);

		new ToolItem(toolBar, SWT.SEPARATOR, 1);
		toolBar.requestLayout();

		// add listener
		tltmGroupingNum.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				boolean selection = tltmGroupingNum.getSelection();
				// Same mirroring as the function list handler, in the other direction.
				tltmGroupingFun.setSelection(selection);
				rzAllocator.setGrouping(selection);
				updateGroupingSelectTooltip(selection);
				groupingDefaultSelection = selection;
			}
		});

	}

	/**
	 * Refresh toolBar item
	 * 
	 * @param allocator pin allocator
	 */
	public void refreshToolPrefItems(IPinAllocator allocator) {
		if (allocator instanceof RZPinAllocator) {
			rzAllocator = (RZPinAllocator) allocator;
			// The BSP items are rebuilt before the grouping items; since each inserts at index 0,
			// when both are supported the toolbar ends up as grouping item, separator, BSP item,
			// separator. Example: a device that supports the format choice but not flexible
			// grouping gets the BSP pair back and loses the grouping pair.
			boolean isSupportBSPSelection = PlatformInfoUtil.isSelectableBSPFormatDevice(allocator.getProject());
			refreshPinProjectPref(isSupportBSPSelection);
			boolean isSupportGroupingSelect = PlatformInfoUtil.isFlexibleGrouingDevice(allocator.getProject());
			refreshGroupingSetting(isSupportGroupingSelect);
		}
	}

	/**
	 * create BSP or remove BSP items to support changing device.
	 * 
	 * @param isSupported create or remove
	 */
	private void refreshPinProjectPref(boolean isSupported) {
		// Null means the items were never created; a non-null item that is already disposed skips
		// the removal step and is only recreated when supported.
		if (this.tltmPinProjectPrefFun == null) {
			if (isSupported) {
				createPinProjectPrefFun(functionList.getToolbar());
				createPinProjectPrefNum(numberList.getToolbar());
				// Writes the remembered format into the allocator, which may be a new one after a
				// device change, so the setting carries over.
				rzAllocator.updateBSPFormatSelection(bspDefaultSelection);
			}

		} else {
			if (!tltmPinProjectPrefFun.isDisposed()) {
				ToolBar toolBarFun = functionList.getToolbar();
				// The separator is disposed first, while the item is still on the toolbar so
				// indexOf can find it; the item at index + 1 is the separator created with it.
				toolBarFun.getItem(toolBarFun.indexOf(tltmPinProjectPrefFun) + 1).dispose();
				tltmPinProjectPrefFun.dispose();
				toolBarFun.requestLayout();

				ToolBar toolBarNum = numberList.getToolbar();
				toolBarNum.getItem(toolBarNum.indexOf(tltmPinProjectPrefNum) + 1).dispose();
				tltmPinProjectPrefNum.dispose();
				toolBarNum.requestLayout();
			}

			if (isSupported) {
				createPinProjectPrefFun(functionList.getToolbar());
				createPinProjectPrefNum(numberList.getToolbar());
				rzAllocator.updateBSPFormatSelection(bspDefaultSelection);
			}
		}
	}

	/**
	 * create group selection item or remove item to support changing device.
	 * 
	 * @param isSupportGroupingSelect create or remove
	 */
	private void refreshGroupingSetting(boolean isSupportGroupingSelect) {
		// Follows the same create, remove and recreate steps as refreshPinProjectPref, using the
		// grouping check items and the remembered grouping state.
		if (this.tltmGroupingFun == null) {
			if (isSupportGroupingSelect) {
				createGroupingSelectFun(functionList.getToolbar());
				createGroupingSelectNum(numberList.getToolbar());
				rzAllocator.setGrouping(groupingDefaultSelection);
			}

		} else {
			if (!tltmGroupingFun.isDisposed()) {
				ToolBar toolBarFun = functionList.getToolbar();
				toolBarFun.getItem(toolBarFun.indexOf(tltmGroupingFun) + 1).dispose();
				tltmGroupingFun.dispose();
				toolBarFun.requestLayout();

				ToolBar toolBarNum = numberList.getToolbar();
				toolBarNum.getItem(toolBarNum.indexOf(tltmGroupingNum) + 1).dispose();
				tltmGroupingNum.dispose();
				toolBarNum.requestLayout();
			}

			if (isSupportGroupingSelect) {
				createGroupingSelectFun(functionList.getToolbar());
				createGroupingSelectNum(numberList.getToolbar());
				rzAllocator.setGrouping(groupingDefaultSelection);
			}
		}
	}

	/**
	 * update tool tip of grouping selection.
	 * 
	 * @param select true or false of the selection
	 */
	private void updateGroupingSelectTooltip(boolean select) {
		// Both items always get the same tooltip, matching their mirrored check state.
		if (select) {
			this.tltmGroupingFun.setToolTipText(Messages.Pins_DisableGroupingTooltip);
			this.tltmGroupingNum.setToolTipText(Messages.Pins_DisableGroupingTooltip);

		} else {
			this.tltmGroupingFun.setToolTipText(Messages.Pins_EnableGroupingTooltip);
			this.tltmGroupingNum.setToolTipText(Messages.Pins_EnableGroupingTooltip);
		}
	}
}
