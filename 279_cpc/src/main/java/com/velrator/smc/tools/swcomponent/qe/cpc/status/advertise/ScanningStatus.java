/*
 * Holds the scan panel settings as plain values and converts them into integer counts. Each
 * conversion divides the value by its coefficient, rounds, and clamps the result to the min and
 * max limits. Each period count is 0 while its enable flag is off. The fifteen panel fields
 * round-trip through JSON under the name "Scan", while checkImage and hasError are kept only in
 * memory. As an IBleAdvertiseDataItem it has no parent, never reports overflow, and reports the
 * error flag directly with no check-flag gate.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import net.sf.json.JSONObject;

/**
 *
 * Provide data model for scan panel.
 *
 */
public class ScanningStatus implements IBleAdvertiseDataItem
{
    /**
     * The two flags gate the period outputs: checkEnableFast for getFastScanPeriodValue and
     * checkSetAdvertisePeriod for getSlowScanPeriodValue.
     */
    private boolean checkEnableFast;
    private boolean checkSetAdvertisePeriod;
    private double fastWindow;
    private double fastInterval;
    private int fastPeriod;
    private double reduceWindow;
    private double reduceInterval;
    private int reducePeriod;
    /**
     * Passive/active, allowAll/allowOnlyWhitelist and filterDisabled/filterEnabled are stored as
     * separate flags, and this class does not keep either member of a pair the opposite of the
     * other.
     */
    private boolean passiveScanning;
    private boolean activeScanning;
    private boolean allowAll;
    private boolean allowOnlyWhitelist;
    private boolean filterDisabled;
    private boolean filterEnabled;
    private boolean checkFilterReset;
    /**
     * Not written by getSerializeData, so it returns to true whenever a new object is built and
     * loaded.
     */
    private boolean checkImage;
    private boolean hasError;

    /**
     * A stored value is divided by its coefficient to get a count: a window of 30.0 gives 30.0 /
     * 0.625 = 48.
     */
    public static final double COEFFICIENT_WINDOW   = 0.625;
    public static final double COEFFICIENT_INTERVAL = 0.625;
    public static final double COEFFICIENT_PERIOD   = 10.0;
    public static final long MIN_WINDOW_VALUE   = 4;
    public static final long MAX_WINDOW_VALUE   = 65535;
    public static final long MIN_INTERVAL_VALUE = 4;
    public static final long MAX_INTERVAL_VALUE = 65535;
    public static final long MIN_PERIOD_VALUE   = 1;
    public static final long MAX_PERIOD_VALUE   = 65535;

    /**
     * With these defaults the counts are: fast window 48, fast interval 96, slow window 18, slow
     * interval 2048, fast period 3000 once enabled, and slow period 1 once enabled, because 0 is
     * raised to the minimum.
     */
    public ScanningStatus()
    {
        this.checkEnableFast = false;
        this.checkSetAdvertisePeriod = false;
        this.fastWindow = 30.0;
        this.fastInterval = 60.0;
        this.fastPeriod = 30000;
        this.reduceWindow = 11.25;
        this.reduceInterval = 1280.0;
        this.reducePeriod = 0;
        this.passiveScanning = true;
        this.activeScanning = false;
        this.allowAll = true;
        this.allowOnlyWhitelist = false;
        this.filterDisabled = false;
        this.filterEnabled = true;
        this.checkFilterReset = false;
        this.checkImage = true;
        this.hasError = false;
    }

    public boolean isCheckImage()
    {
        return checkImage;
    }

    public void setCheckImage(boolean checkImage)
    {
        this.checkImage = checkImage;
    }

    public boolean isCheckEnableFast()
    {
        return checkEnableFast;
    }

    public void setCheckEnableFast(boolean checkEnableFast)
    {
        this.checkEnableFast = checkEnableFast;
    }

    public boolean isCheckSetAdvertisePeriod()
    {
        return checkSetAdvertisePeriod;
    }

    public void setCheckSetAdvertisePeriod(boolean checkSetAdvertisePeriod)
    {
        this.checkSetAdvertisePeriod = checkSetAdvertisePeriod;
    }

    public double getFastWindow()
    {
        return fastWindow;
    }

    public void setFastWindow(double fastWindow)
    {
        this.fastWindow = fastWindow;
    }

    public double getFastInterval()
    {
        return fastInterval;
    }

    public void setFastInterval(double fastInterval)
    {
        this.fastInterval = fastInterval;
    }

    public int getFastPeriod()
    {
        return fastPeriod;
    }

    public void setFastPeriod(int fastPeriod)
    {
        this.fastPeriod = fastPeriod;
    }

    public double getReduceWindow()
    {
        return reduceWindow;
    }

    public void setReduceWindow(double reduceWindow)
    {
        this.reduceWindow = reduceWindow;
    }

    public double getReduceInterval()
    {
        return reduceInterval;
    }

    public void setReduceInterval(double reduceInterval)
    {
        this.reduceInterval = reduceInterval;
    }

    public int getReducePeriod()
    {
        return reducePeriod;
    }

    public void setReducePeriod(int reducePeriod)
    {
        this.reducePeriod = reducePeriod;
    }

    public boolean isPassiveScanning()
    {
        return passiveScanning;
    }

    public void setPassiveScanning(boolean passiveScanning)
    {
        this.passiveScanning = passiveScanning;
    }

    public boolean isActiveScanning()
    {
        return activeScanning;
    }

    public void setActiveScanning(boolean activeScanning)
    {
        this.activeScanning = activeScanning;
    }

    public boolean isAllowAll()
    {
        return allowAll;
    }

    public void setAllowAll(boolean allowAll)
    {
        this.allowAll = allowAll;
    }

    public boolean isAllowOnlyWhitelist()
    {
        return allowOnlyWhitelist;
    }

    public void setAllowOnlyWhitelist(boolean allowOnlyWhitelist)
    {
        this.allowOnlyWhitelist = allowOnlyWhitelist;
    }

    public boolean isFilterDisabled()
    {
        return filterDisabled;
    }

    public void setFilterDisabled(boolean filterDisabled)
    {
        this.filterDisabled = filterDisabled;
    }

    public boolean isFilterEnabled()
    {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled)
    {
        this.filterEnabled = filterEnabled;
    }

    public boolean isCheckFilterReset()
    {
        return checkFilterReset;
    }

    public void setCheckFilterReset(boolean checkFilterReset)
    {
        this.checkFilterReset = checkFilterReset;
    }

    /**
     * Get fast window value converted by its coefficient and clamped to the allowed range
     */
    public long getFastScanWindowValue()
    {
        double win = getFastWindow();
        // Math.round rounds halves up, and clamping follows: 2.0 / 0.625 = 3.2 rounds to 3 and is
        // raised to 4, while 50000.0 / 0.625 = 80000 is lowered to 65535.
        long v = Math.round(win / COEFFICIENT_WINDOW);
        v = Math.max(v, MIN_WINDOW_VALUE);
        v = Math.min(v, MAX_WINDOW_VALUE);
        return v;
    }

    /**
     * Get fast interval value converted by its coefficient and clamped to the allowed range
     */
    public long getFastScanIntvValue()
    {
        double intv = getFastInterval();
        long v = Math.round(intv / COEFFICIENT_INTERVAL);
        v = Math.max(v, MIN_INTERVAL_VALUE);
        v = Math.min(v, MAX_INTERVAL_VALUE);
        return v;
    }

    /**
     * Get fast period value converted by its coefficient and clamped to the allowed range
     */
    public long getFastScanPeriodValue()
    {
        // Returning 0 when disabled gives a value below MIN_PERIOD_VALUE, so 0 can only mean the
        // fast period is off.
        if (!isCheckEnableFast())
        {
            return 0;
        }

        /* Get period setting */
        double period = getFastPeriod();

        // The default 30000 gives 30000 / 10.0 = 3000, which lies inside the 1 to 65535 range.
        long v = Math.round(period / COEFFICIENT_PERIOD);
        v = Math.max(v, MIN_PERIOD_VALUE);
        v = Math.min(v, MAX_PERIOD_VALUE);
        return v;
    }

    /**
     * Get slow window value converted by its coefficient and clamped to the allowed range
     */
    public long getSlowScanWindowValue()
    {
        double win = getReduceWindow();
        // The default 11.25 gives 11.25 / 0.625 = 18 exactly, so no rounding or clamping applies.
        long v = Math.round(win / COEFFICIENT_WINDOW);
        v = Math.max(v, MIN_WINDOW_VALUE);
        v = Math.min(v, MAX_WINDOW_VALUE);
        return v;
    }

    /**
     * Get slow interval value converted by its coefficient and clamped to the allowed range
     */
    public long getSlowScanIntvValue()
    {
        double intv = getReduceInterval();
        // The default 1280.0 gives 1280.0 / 0.625 = 2048.
        long v = Math.round(intv / COEFFICIENT_INTERVAL);
        v = Math.max(v, MIN_INTERVAL_VALUE);
        v = Math.min(v, MAX_INTERVAL_VALUE);
        return v;
    }

    /**
     * Get slow period value converted by its coefficient and clamped to the allowed range
     */
    public long getSlowScanPeriodValue()
    {
        // Gated by checkSetAdvertisePeriod rather than a flag of its own; when that flag is off
        // the result is 0.
        if (!isCheckSetAdvertisePeriod())
        {
            return 0;
        }

        /* Get period setting */
        double period = getReducePeriod();

        // The default reducePeriod of 0 rounds to 0 and is raised to 1, so an enabled slow period
        // is never 0.
        long v = Math.round(period / COEFFICIENT_PERIOD);
        v = Math.max(v, MIN_PERIOD_VALUE);
        v = Math.min(v, MAX_PERIOD_VALUE);
        return v;
    }

    @SuppressWarnings("unchecked")
    public JSONObject getSerializeData()
    {
        // The keys must match those read in setSerializeData; checkImage and hasError are not
        // stored.
        JSONObject data = new JSONObject();
        data.put("Name", "Scan");
        data.put("CheckEnableFast", this.checkEnableFast);
        data.put("CheckSetAdvertisePeriod", this.checkSetAdvertisePeriod);
        data.put("FastWindow", this.fastWindow);
        data.put("FastInterval", this.fastInterval);
        data.put("FastPeriod", this.fastPeriod);
        data.put("ReduceWindow", this.reduceWindow);
        data.put("ReduceInterval", this.reduceInterval);
        data.put("ReducePeriod", this.reducePeriod);
        data.put("PassiveScanning", this.passiveScanning);
        data.put("ActiveScanning", this.activeScanning);
        data.put("AllowAll", this.allowAll);
        data.put("AllowOnlyWhitelist", this.allowOnlyWhitelist);
        data.put("FilterDisabled", this.filterDisabled);
        data.put("FilterEnabled", this.filterEnabled);
        data.put("CheckFilterReset", this.checkFilterReset);

        return data;
    }

    public void setSerializeData(JSONObject objSD)
    {
        // The json-lib getters throw JSONException on a missing key, so all fifteen keys must be
        // present; checkImage and hasError keep their current values.
        this.setCheckEnableFast(objSD.getBoolean("CheckEnableFast"));
        this.setCheckSetAdvertisePeriod(objSD.getBoolean("CheckSetAdvertisePeriod"));
        this.setFastWindow(objSD.getDouble("FastWindow"));
        this.setFastInterval(objSD.getDouble("FastInterval"));
        this.setFastPeriod(objSD.getInt("FastPeriod"));
        this.setReduceWindow(objSD.getDouble("ReduceWindow"));
        this.setReduceInterval(objSD.getDouble("ReduceInterval"));
        this.setReducePeriod(objSD.getInt("ReducePeriod"));
        this.setPassiveScanning(objSD.getBoolean("PassiveScanning"));
        this.setActiveScanning(objSD.getBoolean("ActiveScanning"));
        this.setAllowAll(objSD.getBoolean("AllowAll"));
        this.setAllowOnlyWhitelist(objSD.getBoolean("AllowOnlyWhitelist"));
        this.setFilterDisabled(objSD.getBoolean("FilterDisabled"));
        this.setFilterEnabled(objSD.getBoolean("FilterEnabled"));
        this.setCheckFilterReset(objSD.getBoolean("CheckFilterReset"));
    }

    @Override
    public boolean isAllDataOver31()
    {
        // Scan settings do not count toward the 31-byte data size, so the check always passes.
        return false;
    }

    @Override
    public String getAllDataOver31Message()
    {
        return "";
    }

    @Override
    public IParentBleAdvertiseDataItem getParent()
    {
        // There is no parent, so callers of getParent on this item must handle null.
        return null;
    }

    public void updateError(boolean hasError)
    {
        this.hasError = hasError;
    }

    @Override
    public boolean hasError()
    {
        // Starts false and, unlike the address entries, is returned directly whatever the other
        // flags are.
        return hasError;
    }
}
