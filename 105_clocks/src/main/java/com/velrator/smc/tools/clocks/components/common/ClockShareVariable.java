/*
 * Holds state shared across the clock tool: loading flags, a dirty flag, a property table used for
 * text lookup, pin bindings, the device type, the locale and FXML paths. setIsDirty notifies a
 * page-support callback only when the flag goes from false to true. updatePinBinding brings each
 * pin binding's activation in line with its computed status and then asks the problem service, if
 * one is set, to run its check. clearItself resets the loading state so the object can be reused.
 */
package com.velrator.smc.tools.clocks.components.common;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class ClockShareVariable {

    private Locale locale;

    private String fxmlRootPath;

    private boolean loadSettingFromFxml = false;

    private List<String> externalFxmlList = null;

    /**
     * Held as a JavaFX BooleanProperty. setIsDirty writes to it only when the value actually
     * changes.
     */
    private BooleanProperty isDirty = new SimpleBooleanProperty(false);

    /**
     * Boxed flags that start at false. The setters store whatever they are given, and clearItself
     * puts all three back to false.
     */
    private Boolean isLoadingFinished = false;
    private Boolean isLoadingDefaultFinished = false;

    private Boolean isLoadingCurrent = false;

    /**
     * Lookup table for getStringFromPropterty. After reFormatPropterty, every key in it begins
     * with "#".
     */
    private Properties properties = new Properties();

    /**
     * updatePinBinding casts each value to PinBinding, so storing another IPinBinding
     * implementation here would raise a ClassCastException there.
     */
    private Map<String, IPinBinding> pinBindingsMap = new HashMap<String, IPinBinding>();

    /**
     * Optional. When it is unset, updatePinBinding skips the autoCheck call.
     */
    private IProblemServiceEntry iproblemServiceEntry;

    public void setIproblemServiceEntry(IProblemServiceEntry iproblemService) {
        iproblemServiceEntry = iproblemService;
    }

    private DeviceType currentDeviceType;

    public DeviceType getCurrentDeviceType() {
        return currentDeviceType;
    }

    public void setCurrentDeviceType(DeviceType currentDeviceType) {
        this.currentDeviceType = currentDeviceType;
    }

    /**
     * @return the isLoadingCurrent
     */
    public Boolean getIsLoadingCurrent() {
        return isLoadingCurrent;
    }

    /**
     * @return the properties
     */
    public Properties getProperties() {
        return properties;
    }

    /*
     * prefix every property key with "#"
     */
    public void reFormatPropterty() {
        // Builds a new table rather than renaming keys in place, because adding keys while
        // iterating entrySet would make the fail-fast iterator throw. Example: "a" mapped to "b"
        // becomes "#a" mapped to "b", and a second call turns it into "##a".
        Properties newProperties = new Properties();
        for (Map.Entry<Object, Object> p : properties.entrySet()) {
            newProperties.put("#" + p.getKey(), p.getValue());
        }
        properties = null;
        properties = newProperties;
    }

    public String getStringFromPropterty(String key) {
        // Falls back to the key itself, so a missing entry "#title" yields "#title". The cast
        // throws if a non-String value was stored under the key.
        String outStr = (String) properties.get(key);
        if (outStr != null) {
            return outStr;
        }
        return key;
    }

    /**
     * @param isLoadingCurrent the isLoadingCurrent to set
     */
    public void setIsLoadingCurrent(Boolean isLoadingCurrent) {
        this.isLoadingCurrent = isLoadingCurrent;
    }

    /**
     * @return the isLoadingDefaultFinished
     */
    public Boolean getIsLoadingDefaultFinished() {
        return isLoadingDefaultFinished;
    }

    /**
     * @param isLoadingDefaultFinished the isLoadingDefaultFinished to set
     */
    public void setIsLoadingDefaultFinished(Boolean isLoadingDefaultFinished) {
        this.isLoadingDefaultFinished = isLoadingDefaultFinished;
    }

    /**
     * Must be set through setDirtyCallBack before the flag first turns true, because setIsDirty
     * calls it without a null check.
     */
    private IEditorPageSupport dirtyCallback = null;

    /**
     * @return the isLoadingFinished
     */
    public Boolean getIsLoadingFinished() {
        return isLoadingFinished;
    }

    /**
     * @param isLoadingFinished the isLoadingFinished to set
     */
    public void setIsLoadingFinished(Boolean isLoadingFinished) {
        this.isLoadingFinished = isLoadingFinished;
    }

    /**
     * Leaves the pin bindings, device type, locale, external FXML list and both callbacks
     * unchanged.
     */
    public void clearItself() {
        isDirty.set(false);
        isLoadingFinished = false;
        isLoadingDefaultFinished = false;
        isLoadingCurrent = false;
        properties.clear();
        fxmlRootPath = null;
        loadSettingFromFxml = false;
    }

    public void setDirtyCallBack(IEditorPageSupport callback) {
        this.dirtyCallback = callback;
    }

    public void updatePinBinding() {
        for (Map.Entry<String, IPinBinding> entry : pinBindingsMap.entrySet()) {
            PinBinding pinBinding = (PinBinding) entry.getValue();
            // Only bindings whose computed status differs from their effective state are switched,
            // so unchanged pins get no activePin call.
            if (pinBinding.isEffectiveStautus() != pinBinding.getEffective()) {
                pinBinding.activePin(pinBinding.isEffectiveStautus());
            }
        }
        if (iproblemServiceEntry != null) {

            iproblemServiceEntry.autoCheck();
        }
    }

    public void setIsDirty(boolean isDirty) {
        // Clearing the flag, or setting it to the value it already has, never notifies. Only a
        // change from false to true calls the callback.
        if (this.isDirty.get() != isDirty) {
            this.isDirty.set(isDirty);
            if (isDirty) {
                dirtyCallback.notifyDirtyChanged();
            }
        }
    }

    public boolean getIsDirty() {
        return this.isDirty.get();
    }

    /*
     * get the detailed FXML root path
     */
    public String getFxmlRootPath() {
        return this.fxmlRootPath;
    }

    /*
     * set the detailed FXML root path
     */
    public void setFxmlRootPath(String fxmlRootPath) {
        this.fxmlRootPath = fxmlRootPath;
    }

    /*
     * Is load the setting from FXML
     */
    public boolean isLoadSettingFromFxml() {
        return this.loadSettingFromFxml;
    }

    /*
     * set true if load the setting from FXML
     */
    public void setLoadSettingFromFxml(boolean status) {
        this.loadSettingFromFxml = status;
    }

    /*
     * get external fxml list
     */
    public List<String> getExternalFxmlList() {
        return this.externalFxmlList;
    }

    /*
     * set external fxml list
     */
    public void setExternalFxmlList(List<String> pExternalFxmlList) {
        this.externalFxmlList = pExternalFxmlList;
    }

    /**
     * Get the current Locale
     * @return Locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Set the current Locale
     * @param locale - the current Locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
