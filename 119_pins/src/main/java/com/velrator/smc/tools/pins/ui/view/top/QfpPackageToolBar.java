/*
 * Sets up the category menu button for this package toolbar after the base setup has run. The
 * button gets an icon and tooltip, then four radio items: pin status, pin function, IO direction
 * and IO direction in outer pad. All four share one ToggleGroup, so picking one clears the others.
 * The button's caption comes from the default category view rather than from whichever item starts
 * selected. Model monitoring is started only once the items exist.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.tools.pins.ui.PinViewConst;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinLabelView;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;

import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class QfpPackageToolBar extends PackageToolBar
{
  @Override
  public void initializeTopMenu(PackageViewModel packagemodel) {
	super.initializeTopMenu(packagemodel);
	  
    this.btnCategory.setGraphic(new ImageView(PinViewConst.CATEGORY_MENU_IMAGE));
    this.btnCategory.setTooltip(new Tooltip(Messages.Top_Category_ToolTip));

    // One group for all four items makes them mutually exclusive. Pin status starts selected and
    // the other three start cleared.
    ToggleGroup categoryRadioGroup = new ToggleGroup();
    this.pinStatusItem = new RadioMenuItem(PinLabelView.PIN_STATUS.getDisplay());
    this.pinStatusItem.setToggleGroup(categoryRadioGroup);
    this.pinStatusItem.setSelected(true);

    this.pinFuncItem = new RadioMenuItem(PinLabelView.PIN_FUNCTION.getDisplay());
    this.pinFuncItem.setToggleGroup(categoryRadioGroup);
    this.pinFuncItem.setSelected(false);

    this.iODirectionItem = new RadioMenuItem(PinLabelView.IO_DIRECTION.getDisplay());
    this.iODirectionItem.setToggleGroup(categoryRadioGroup);
    this.iODirectionItem.setSelected(false);

    this.iODirInOuterPadItem = new RadioMenuItem(PinLabelView.IO_DIRECTION_IN_OUTER_PAD.getDisplay());
    this.iODirInOuterPadItem.setToggleGroup(categoryRadioGroup);
    this.iODirInOuterPadItem.setSelected(false);

    this.btnCategory.getItems().add(this.pinStatusItem);
    this.btnCategory.getItems().add(this.pinFuncItem);
    this.btnCategory.getItems().add(this.iODirectionItem);
    this.btnCategory.getItems().add(this.iODirInOuterPadItem);
    this.btnCategory.setText(PinLabelView.getDefaultCategoryView().getDisplay());
    
    // Called last, after the four item fields are assigned and added to the button.
    super.startMonitorModel();
  }
}
