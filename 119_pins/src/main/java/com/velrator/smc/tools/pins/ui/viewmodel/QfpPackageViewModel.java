package com.velrator.smc.tools.pins.ui.viewmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rh850.RH850QfpPinModel;
import com.velrator.smc.tools.pins.model.info.QfpDeviceInfo;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.pinmodel.QfpPinModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

/**
 * Class to create the view model for QFP package.
 */
public class QfpPackageViewModel extends PackageViewModel {

    /**
     * The cell width equals the row height, so grid cells are square.
     */
    public static final int COLUMN_WIDTH = 26;
    public static final int ROW_HEIGHT = 26;
    private int rows = 0;
    private int columns = 0;

    private int leftPinCnt;
    private int rightPinCnt;
    private int topPinCnt;
    private int bottomPinCnt;

    /**
     * Constructor
     * @param allocator - allocator instance
     */
    public QfpPackageViewModel(IPinAllocator allocator) {
        super(allocator);
        // Pin models are created before updatePackage() is called.
        createViewModel();
        updatePackage();
    }

    /**
     * Create view model
     */
    public void createViewModel() {
        QfpDeviceInfo dvcInfo = (QfpDeviceInfo) getDeviceInfo();
        // With no device info, all counts stay 0 and no pin models are added.
        if (dvcInfo == null) {
            return;
        }
        leftPinCnt = dvcInfo.getPinCntLeft();
        rightPinCnt = dvcInfo.getPinCntRight();
        topPinCnt = dvcInfo.getPinCntTop();
        bottomPinCnt = dvcInfo.getPinCntBottom();
        // Rows is the larger of the left and right counts. For example, left 25 and right 24 gives
        // 25 rows.
        rows = (leftPinCnt > rightPinCnt) ? leftPinCnt : rightPinCnt;
        columns = (topPinCnt > bottomPinCnt) ? topPinCnt : bottomPinCnt;
        // If either side pair has no pins, columns copies rows. Left 20 with top and bottom 0
        // gives a 20x20 grid, and rows 0 with top 16 gives 0 columns.
        if (columns == 0 || rows == 0) {
            columns = rows;
        }
        // Pins are numbered 1 to getPinCount() and keyed as "1", "2", and so on. A count of 0 adds
        // nothing.
        for (Integer cnt = 1; cnt <= dvcInfo.getPinCount(); cnt++) {
            String pinNum = cnt.toString();
            PackagePinModel pinModel;
            if (PlatformInfoUtil.isDeviceForRH850(allocator.getProject())) {
                // The pin number is passed as both string arguments.
                pinModel = new RH850QfpPinModel(allocator, pinNum, pinNum);
            } else {
                pinModel = new QfpPinModel(allocator, pinNum, pinNum);
            }
            pkgPinModels.put(pinNum, pinModel);
        }
    }

    /**
     * Get left pin count.
     * @return left pin count
     */
    public int getLeftPinCnt() {
        return leftPinCnt;
    }

    /**
     * Get right pin count.
     * @return right pin count
     */
    public int getRightPinCnt() {
        return rightPinCnt;
    }

    /**
     * Get top pin count.
     * @return top pin count
     */
    public int getTopPinCnt() {
        return topPinCnt;
    }

    /**
     * Get bottom pin count.
     * @return bottom pin count
     */
    public int getBottomPinCnt() {
        return bottomPinCnt;
    }

    /**
     * Get rows count.
     * @return rows count.
     */
    public int getRows() {
        return rows;
    }

    /**
     * Get columns count
     * @return columns count.
     */
    public int getColumns() {
        return columns;
    }
}
