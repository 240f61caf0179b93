package com.velrator.smc.tools.pins.ui.viewmodel;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.DeviceInfo;
import com.velrator.smc.tools.pins.model.info.MarkLocation;
import com.velrator.smc.tools.pins.model.info.PinIdOrderingStyle;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * Class of the package view model
 * 
 */
public class PackageViewModel
{

    /**
     * the project of the pin allocator
     */
    private ISMCProject project;
    /**
     * the instance of the pin allocator
     */
    protected IPinAllocator allocator;
    /**
     * the instance of the device of the package
     */
    private DeviceInfo deviceInfo;
    /**
     * the property of the deviceNumberColor
     */
    private SimpleObjectProperty<Paint>   deviceNumberColor;
    /**
     * the property of the partNumberColor
     */
    private SimpleObjectProperty<Paint>   partNumberColor;
    /**
     * the hash map of package of the each pin model
     */
    protected HashMap<String, PackagePinModel> pkgPinModels;

    /**
     * constructor for PackageViewModel
     * @param allocator - the instance of IPinAllocator
     */
    public PackageViewModel(IPinAllocator allocator)
    {
        // The allocator must be non-null; the project is read once here and never refreshed.
        this.allocator = allocator;
        deviceNumberColor = new SimpleObjectProperty<>();
        partNumberColor = new SimpleObjectProperty<>();
        this.pkgPinModels = new HashMap<>();
        this.project = allocator.getProject();
    }
    

    /**
     * the property of the deviceNumerColor
     * @return the property of the deviceNumberColor
     */
    public SimpleObjectProperty<Paint> deviceNumberColorProperty()
    {
        return deviceNumberColor;
    }

    /**
     * the property of the partNumberColor
     * @return the property of the partnumberColor
     */
    public SimpleObjectProperty<Paint> partNumberColorProperty()
    {
        return partNumberColor;
    }

    /**
     * update the partNumber color of the artifact
     */
    public void updatePartNumberColor()
    {
        partNumberColor.set(Color.GAINSBORO);
    }

    /**
     *  update the deviceNumber color of the artifact
     */
    public void updateDeviceNumberColor()
    {
        deviceNumberColor.set(Color.GAINSBORO);
    }
    /**
     * the function get the device info
     * @return the device info of the package
     */
    public DeviceInfo getDeviceInfo()
    {
        // The device info is fetched lazily and cached once non-null, and a null result is retried
        // on the next call. getMarkerLayout and getPinIdOrdering dereference it without a check.
        deviceInfo = (deviceInfo == null ? allocator.getModelInfo().getDeviceInfo() : deviceInfo);
        return deviceInfo;
    }
    /**
     * the function get the marker layout
     * @return the marker of the layout
     */
    public MarkLocation getMarkerLayout()
    {
        return getDeviceInfo().getMarkLocate();
    }
    /**
     * the function get the pin id order style
     * @return the order style of the pin id
     */
    public PinIdOrderingStyle getPinIdOrdering()
    {
        return getDeviceInfo().getPinIdOrdering();
    }

    /**
     *  the function get the Pin Model by the pin number 
     * @param pinNum - the number of the pin
     * @return the pin Model reference by the pin number
     */
    public PackagePinModel getPinModel(String pinNum)
    {
        // Returns null for both a null id and an unknown id.
        if ((pinNum != null) && (pkgPinModels.containsKey(pinNum)))   {
            return pkgPinModels.get(pinNum);
        }
        return null;
    }

    /**
     * 
     * get the hash map of the pin model of the pkgPinmodels
     * @return the hash map of the pin model
     */
    public HashMap<String, PackagePinModel> getPinModelMap()
    {
        // Returns the live map, so changes made by callers alter this model.
        return pkgPinModels;
    }
    /**
    *update the whole Package model
    */
   public void updatePackage()
    {
       updatePartNumberColor();
       updateDeviceNumberColor();
    }
    /**
    * update a given pin model and show the change in the package view
    * @param pinNum the specific pin number
    * @return the pin model was updated successful or not
    */
    public boolean update(String pinNum)
    {
        if ((pinNum != null) && (pkgPinModels.containsKey(pinNum)))
        {
            // Returns false without side effects for an unknown id.
            pkgPinModels.get(pinNum).updateAll();
            return true;
        }
        return false;
    }
    /**
    * highlight the pins whose function names or symbolic names match the given pattern
    * @param funName the search pattern, '*' and '?' are wildcards
    */
    public void searchtoHighlightPins(String funName)
    {
        // A null pattern does nothing and leaves current highlights in place.
        if (funName != null)
        {
            // The wildcard pattern becomes a case-insensitive regex; for example "P1*" gives
            // "P1.*", and "P?0" gives "P[\d\D]0.*". A trailing ".*" makes it a prefix match, and
            // other regex characters are escaped so they match literally.
            String searchingPattern = funName.toUpperCase().replaceAll("[\\\\.\\[\\]{}()+^$|]", "\\\\$0");
            if (searchingPattern.contains("*"))
            {
                searchingPattern = searchingPattern.replace("*", ".*");
            }
            if (searchingPattern.contains("?"))
            {
                searchingPattern = searchingPattern.replace("?", "[\\d\\D]");
            }
            if (!searchingPattern.endsWith("*"))
            {
                searchingPattern += ".*";
            }
            List<String> filterPinID = new ArrayList<>();
            for (PinInfoBase pinInfo : allocator.getModelInfo().getPinInfoNameMap().values())
            {
                for (String funNameLbl : pinInfo.getPinFuns())
                {
                    if (funNameLbl.toUpperCase().matches(searchingPattern))
                    {
                        // A pin matching several functions is added once per match; only the
                        // symbolic-name pass below skips ids already present.
                        filterPinID.add(pinInfo.getPinNum());
                    }

                }
            }
            for (PinSettingBase pinSet : allocator.getModelSetting().getPinSettingMap().values())
            {
                // Each pin setting must have a non-null symbolic name.
                if (pinSet.getSymbolicName().toUpperCase().matches(searchingPattern))
                {
                    if (!filterPinID.contains(pinSet.getPinNum()))
                    {
                        filterPinID.add(pinSet.getPinNum());
                    }
                }
            }
            // Highlight filtered pins
            allocator.highlightPins(filterPinID);
        }
    }
    /**
    * convenience method to get the project
    * @return Project
    * */
    public ISMCProject getProject()
    {
        return this.project;
    }

}
