package com.velrator.smc.tools.pins.ui.viewmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rh850.RH850BgaPinModel;
import com.velrator.smc.tools.pins.model.info.BgaDeviceInfo;
import com.velrator.smc.tools.pins.model.info.MarkLocation;
import com.velrator.smc.tools.pins.model.info.pin.BgaPinInfo;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.ui.pinmodel.BgaPinModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class of BGA Pin Package Data
 * 
 */
public class BgaPackageViewModel extends PackageViewModel
{
    
    /**
     * the array of pins column count
     */
    private int pinColumnCount;

    /**
     * the array of pins row count
     */
    private int pinRowCount;

    /**
     * the width of each cell
     */
    public static final int COLUMN_WIDTH = 63;
    /**
     * the height of each cell
     */
    public static final int ROW_HEIGHT = 63;
    
    /**
     * a list of letters in display pin number
     */
    private List<String> dispLetters;
    /**
     * a list of digits in display pin number
     */
    private List<String> dispNumbers;
    
    /**
     * a list of display pin number
     */
    private List<String> displayPinNumber = new ArrayList<>();
    
    /**
     * log for bga package view model
     */
    private static Logger log = Logger.getLogger(BgaPackageViewModel.class.getName());
    
    /**
     * 
     * Construction Method for BgaPackageViewModel
     * @param allocator - the instance of IPinAllocator
     */
    public BgaPackageViewModel(IPinAllocator allocator)
    {
        // The order matters: createViewModel fills the map the superclass constructor created, and
        // updatePackage only sets colours.
        super(allocator);
        createViewModel();
        updatePackage();
    }

    /**
     * 
     * this function is created the model of BGA Package View 
     * 
     */
    private void createViewModel()
    {
        // The device info must be a BgaDeviceInfo. When it is missing, no pin models are made and
        // dispLetters and dispNumbers stay null.
        BgaDeviceInfo dvcInfo = (BgaDeviceInfo) getDeviceInfo();
        if (dvcInfo == null)
        {
            log.log(Level.SEVERE, "BGA: The device information is missing! ");
            return;
        }
        // Column count comes from pins per row, and row count from pins per column.
        pinColumnCount = dvcInfo.getPinCntPerRow();
        pinRowCount = dvcInfo.getPinCntPerColumn();

        for (PinInfoBase pInfoBase : allocator.getModelInfo().getPinInfoIdMap().values())
        {
            // Every pin info must be a BgaPinInfo; null entries are skipped.
            BgaPinInfo pinInfo = (BgaPinInfo) pInfoBase;
            if (pinInfo == null)
                continue;
            String pinNum = pinInfo.getId();
            String disPinNumber = pinInfo.getDisplayPinNumber();
            if ((disPinNumber != null) && (!disPinNumber.isEmpty()))
            {
                // Only pins with a display number feed the label lists, yet every pin still gets a
                // model, possibly with a null or empty display number.
                this.displayPinNumber.add(pinInfo.getDisplayPinNumber().trim());
            } else
            {
                log.log(Level.SEVERE, "The pin " + pinNum + " missing display pin number");
            }
            PackagePinModel pinModel;
            // Models are keyed by pin id, so a repeated id replaces the earlier model.
            if (PlatformInfoUtil.isDeviceForRH850(allocator.getProject()))
            {
                pinModel = new RH850BgaPinModel(allocator, pinNum, disPinNumber);
            } else
            {
                pinModel = new BgaPinModel(allocator, pinNum, disPinNumber);
            }
            this.pkgPinModels.put(pinNum, pinModel);
        }
        dispLetters = new ArrayList<>();
        dispNumbers = new ArrayList<>();
        for (int i = 0; i < displayPinNumber.size(); i++)
        {
            String disPinNum = displayPinNumber.get(i).trim();
            // A display number is split into its letters and digits; for example "AB12" gives "AB"
            // and "12", and "A01" gives "A" and "01". Distinct values are kept in first-seen
            // order, so "01" and "1" both stay.
            String letter = disPinNum.replaceAll("[^a-zA-Z]", "");
            String number = disPinNum.replaceAll("[^0-9]", "");

            if (!letter.equals("") && !dispLetters.contains(letter))
            {
                dispLetters.add(letter);
            }
            if (!number.equals("") && !dispNumbers.contains(number))
            {
                dispNumbers.add(number);
            }
        }
        // If the distinct letters do not match the column count, or the numbers the row count, the
        // lists stay in the order the pins were read.
        if (dispLetters.size() != pinColumnCount || dispNumbers.size() != pinRowCount)
        {
            return;
        }

        // Now sort the dispLetters and dispNumbers
        sortDispLettersAndNums(getMarkerLayout());
    }

    /**
     * 
     * get column count of the package view
     * @return the columnCount of the package view
     */
    public int getPinColumnCount()
    {
        return pinColumnCount;
    }

    /**
     * 
     * get row count of the package view
     * @return the rowCount of the package view
     */
    public int getPinRowCount()
    {
        return pinRowCount;
    }

    /**
     * 
     * get the list of display letters
     * @return the list of display letters
     */
    public List<String> getDispLetters()
    {
        return dispLetters;
    }
    /**
     * 
     * get the list of display numbers
     * @return the list of display numbers
     */
    public List<String> getDispNumbers()
    {
        return dispNumbers;
    }
    /**
     * 
     * get the list of display pin numbers
     * @return - the list of display pin numbers
     */
    public List<String> getDisplayPinNumbers()
    {
        return displayPinNumber;
    }

    /**
     * @param markerLayout - the marker layout like TopLeft, BottomLeft, BottomRight, TopRight, etc.
     */
    private void sortDispLettersAndNums(MarkLocation markerLayout)
    {
        // The display pin numbers containing letters for the device packages
        // are listed as follows:
        // 1. A1, A2, ..., B1, B2, etc
        // 2. AA1, AA2, ..., AB1, AB2,... etc
        // 3. A01, A02, ..., B01, B02, etc
        // 4. AA01, AA02, ..., AB01, AB02, etc
        // Therefore, when we sort we have to first consider the length of the
        // letters
        // and then compare them if their lengths are equal

        switch (markerLayout)
        {
        // The marker corner sets direction: letters ascend when the marker is on the left, and
        // numbers ascend when it is on top. Any other location sorts like TOP_RIGHT.
        case TOP_LEFT:
            sortDispLetters();
            sortDispNums();
            break;
        case TOP_RIGHT:
            sortDispLettersReverseOrder();
            sortDispNums();
            break;
        case BOTTOM_RIGHT:
            sortDispLettersReverseOrder();
            sortDispNumsReverseOrder();
            break;
        case BOTTOM_LEFT:
            sortDispLetters();
            sortDispNumsReverseOrder();
            break;
        default:
            sortDispLettersReverseOrder();
            sortDispNums();
        }
    }

    private void sortDispLetters()
    {
        Collections.sort(dispLetters, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2)
            {
                // Shorter strings come first, then lexicographic order, so "Z" precedes "AA".
                if (o1.length() == o2.length())
                {
                    return o1.compareTo(o2);
                } else
                {
                    if (o1.length() > o2.length())
                        return 1;
                    else
                        return -1;
                }
            }
        });
    }
    private void sortDispLettersReverseOrder()
    {
        Collections.sort(dispLetters, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2)
            {
                if (o1.length() == o2.length())
                {
                    // This is the exact reverse: longer strings first, then descending, so "AB",
                    // "AA", "Z".
                    return o2.compareTo(o1);
                } else
                {
                    if (o1.length() > o2.length())
                        return -1;
                    else
                        return 1;
                }
            }
        });
    }
    private void sortDispNums()
    {
        Collections.sort(dispNumbers, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2)
            {
                // The comparison is numeric, so "10" follows "9" and "01" equals "1". A digit run
                // beyond int range throws NumberFormatException.
                Integer i1 = Integer.valueOf(o1);
                Integer i2 = Integer.valueOf(o2);
                return i1.compareTo(i2);
            }
        });
    }
    private void sortDispNumsReverseOrder()
    {
        Collections.sort(dispNumbers, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2)
            {
                Integer i1 = Integer.valueOf(o1);
                Integer i2 = Integer.valueOf(o2);
                return i2.compareTo(i1);
            }
        });
    }

}
