package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import net.sf.json.JSONObject;

/**
 * This is class to AdvertisingEventsDataStatus
 *
 */
public class AdvertisingEventsDataStatus implements IBleAdvertiseDataItem {

    // ---------------------------------------------------------------------------------
    // Attribute
    // ---------------------------------------------------------------------------------
    /** The CheckEnableFast */
    private boolean checkEnableFast = false;
    /** The CheckSetAdvertisePeriod */
    private boolean checkSetAdvertisePeriod = false;
    /** The FastInterval */
    private double fastInterval = 30;
    /** The FastPeriod */
    private int fastPeriod = 30000;
    /** The ReduceInterval */
    private double reduceInterval = 1000;
    /** The ReducePeriod */
    private int reducePeriod = 0;
    /** The CheckChannel37 */
    private boolean checkChannel37 = true;
    /** The CheckChannel38 */
    private boolean checkChannel38 = true;
    /** The CheckChannel39 */
    private boolean checkChannel39 = true;
    /** The PublicAddress */
    private boolean publicAddress = false;
    /** The RandomAddress */
    private boolean randomAddress = true;
    /** The CheckImage */
    private boolean checkImage = true;

    /** The validate error */
    private boolean hasError = false;

    // ---------------------------------------------------------------------------------
    // Getter/Setter
    // ---------------------------------------------------------------------------------
    /**
     * Gets the CheckImage
     * 
     * @return the CheckImage
     */
    public boolean isCheckImage() {
        return checkImage;
    }

    /**
     * Sets the CheckImage
     * 
     * @param checkImage the CheckImage to set
     */
    public void setCheckImage(boolean checkImage) {
        this.checkImage = checkImage;
    }

    /**
     * Gets the CheckEnableFast
     * 
     * @return the CheckEnableFast
     */
    public boolean isCheckEnableFast() {
        return checkEnableFast;
    }

    /**
     * Sets the CheckEnableFast
     * 
     * @param checkEnableFast the CheckEnableFast to set
     */
    public void setCheckEnableFast(boolean checkEnableFast) {
        this.checkEnableFast = checkEnableFast;
    }

    /**
     * Gets the CheckSetAdvertisePeriod
     * 
     * @return the CheckSetAdvertisePeriod
     */
    public boolean isCheckSetAdvertisePeriod() {
        return checkSetAdvertisePeriod;
    }

    /**
     * Sets the CheckSetAdvertisePeriod
     * 
     * @param checkSetAdvertisePeriod the CheckSetAdvertisePeriod to set
     */
    public void setCheckSetAdvertisePeriod(boolean checkSetAdvertisePeriod) {
        this.checkSetAdvertisePeriod = checkSetAdvertisePeriod;
    }

    /**
     * Gets the FastInterval
     * 
     * @return the FastInterval
     */
    public double getFastInterval() {
        return fastInterval;
    }

    /**
     * Sets the FastInterval
     * 
     * @param fastInterval the FastInterval to set
     */
    public void setFastInterval(double fastInterval) {
        this.fastInterval = fastInterval;
    }

    /**
     * Gets the FastPeriod
     * 
     * @return the FastPeriod
     */
    public int getFastPeriod() {
        return fastPeriod;
    }

    /**
     * Sets the FastPeriod
     * 
     * @param fastPeriod the FastPeriod to set
     */
    public void setFastPeriod(int fastPeriod) {
        this.fastPeriod = fastPeriod;
    }

    /**
     * Gets the ReduceInterval
     * 
     * @return the ReduceInterval
     */
    public double getReduceInterval() {
        return reduceInterval;
    }

    /**
     * Sets the ReduceInterval
     * 
     * @param reduceInterval the ReduceInterval to set
     */
    public void setReduceInterval(double reduceInterval) {
        this.reduceInterval = reduceInterval;
    }

    /**
     * Gets the ReducePeriod
     * 
     * @return the ReducePeriod
     */
    public int getReducePeriod() {
        return reducePeriod;
    }

    /**
     * Sets the ReducePeriod
     * 
     * @param reducePeriod the ReducePeriod to set
     */
    public void setReducePeriod(int reducePeriod) {
        this.reducePeriod = reducePeriod;
    }

    /**
     * Gets the CheckChannel37
     * 
     * @return the CheckChannel37
     */
    public boolean isCheckChannel37() {
        return checkChannel37;
    }

    /**
     * Sets the CheckChannel37
     * 
     * @param checkChannel37 the CheckChannel37 to set
     */
    public void setCheckChannel37(boolean checkChannel37) {
        this.checkChannel37 = checkChannel37;
    }

    /**
     * Gets the CheckChannel38
     * 
     * @return the CheckChannel38
     */
    public boolean isCheckChannel38() {
        return checkChannel38;
    }

    /**
     * Sets the CheckChannel38
     * 
     * @param checkChannel38 the CheckChannel38 to set
     */
    public void setCheckChannel38(boolean checkChannel38) {
        this.checkChannel38 = checkChannel38;
    }

    /**
     * Gets the CheckChannel39
     * 
     * @return the CheckChannel39
     */
    public boolean isCheckChannel39() {
        return checkChannel39;
    }

    /**
     * Sets the CheckChannel39
     * 
     * @param checkChannel39 the CheckChannel39 to set
     */
    public void setCheckChannel39(boolean checkChannel39) {
        this.checkChannel39 = checkChannel39;
    }

    /**
     * Gets the PublicAddress
     * 
     * @return the PublicAddress
     */
    public boolean isPublicAddress() {
        return publicAddress;
    }

    /**
     * Sets the PublicAddress
     * 
     * @param publicAddress the PublicAddress to set
     */
    public void setPublicAddress(boolean publicAddress) {
        this.publicAddress = publicAddress;
    }

    /**
     * Gets the RandomAddress
     * 
     * @return the RandomAddress
     */
    public boolean isRandomAddress() {
        return randomAddress;
    }

    /**
     * Sets the RandomAddress
     * 
     * @param randomAddress the RandomAddress to set
     */
    public void setRandomAddress(boolean randomAddress) {
        this.randomAddress = randomAddress;
    }

    /**
     * Intervals are divided by 0.625 and periods by 10 to give the integer counts returned below.
     * Defaults: fast interval 30 gives 48, reduce interval 1000 gives 1600, fast period 30000
     * gives 3000.
     */
    public static final double COEFFICIENT_INTERVAL = 0.625;
    public static final double COEFFICIENT_PERIOD = 10;
    /**
     * The interval count is clamped to 32..16777215, which tops out at the largest 24-bit unsigned
     * value.
     */
    public static final long MIN_INTERVAL_VALUE = 32;
    public static final long MAX_INTERVAL_VALUE = 16777215;
    /**
     * The period count is clamped to 1..65535, the largest 16-bit unsigned value.
     */
    public static final long MIN_PERIOD_VALUE = 1;
    public static final long MAX_PERIOD_VALUE = 65535;

    /**
     * Math.round rounds halves up. A small or negative interval is raised to 32: for example 10 /
     * 0.625 = 16 becomes 32. NaN rounds to 0 and also becomes 32.
     */
    public long getFastAdvIntvValue() {
        double intv = getFastInterval();
        long v = Math.round(intv / COEFFICIENT_INTERVAL);
        v = Math.max(v, MIN_INTERVAL_VALUE);
        v = Math.min(v, MAX_INTERVAL_VALUE);
        return v;
    }

    /**
     * Returns 0 when fast advertising is off. The clamp never applies then, so 0 means "off",
     * while any enabled period yields at least 1.
     */
    public long getFastPeriodValue() {
        if (!isCheckEnableFast()) {
            return 0;
        }
        double period = getFastPeriod();
        long v = Math.round(period / COEFFICIENT_PERIOD);
        v = Math.max(v, MIN_PERIOD_VALUE);
        v = Math.min(v, MAX_PERIOD_VALUE);
        return v;
    }

    /**
     * Same conversion as the fast interval. For example 100 / 0.625 = 160.
     */
    public long getSlowAdvIntvValue() {
        double intv = getReduceInterval();
        long v = Math.round(intv / COEFFICIENT_INTERVAL);
        v = Math.max(v, MIN_INTERVAL_VALUE);
        v = Math.min(v, MAX_INTERVAL_VALUE);
        return v;
    }

    /**
     * Returns 0 when the period is not set. When it is set, the default reducePeriod of 0 is
     * clamped up to 1, not 0.
     */
    public long getSlowPeriodValue() {
        if (!isCheckSetAdvertisePeriod()) {
            return 0;
        }
        double period = getReducePeriod();
        long v = Math.round(period / COEFFICIENT_PERIOD);
        v = Math.max(v, MIN_PERIOD_VALUE);
        v = Math.min(v, MAX_PERIOD_VALUE);
        return v;
    }

    // ---------------------------------------------------------------------------------
    // Serialize
    // ---------------------------------------------------------------------------------
    /**
     * Gets the seralize data.
     * 
     * @return the seralize data
     */
    public JSONObject getSerializeData() {
        // Keys here must match those read in setSerializeData. "Name" is written but never read
        // back, and hasError is not stored.
        JSONObject data = new JSONObject();
        // GeneralAdvertisingEventsData
        data.put("Name", "AdvertisingEventsData");
        data.put("CheckEnableFast", checkEnableFast);
        data.put("CheckSetAdvertisePeriod", checkSetAdvertisePeriod);
        data.put("FastInterval", fastInterval);
        data.put("FastPeriod", fastPeriod);
        data.put("ReduceInterval", reduceInterval);
        data.put("ReducePeriod", reducePeriod);
        data.put("CheckChannel37", checkChannel37);
        data.put("CheckChannel38", checkChannel38);
        data.put("CheckChannel39", checkChannel39);
        data.put("PublicAddress", publicAddress);
        data.put("RandomAddress", randomAddress);
        data.put("CheckImage", checkImage);

        return data;
    }

    /**
     * Apply serialize data.
     * 
     * @param objAE the object ae
     */
    public void setSerializeData(JSONObject objAE) {
        // json-lib getters throw JSONException on a missing or mistyped key. Setters that ran
        // before the failure stay applied, so the object can be left partly updated.
        setCheckEnableFast(objAE.getBoolean("CheckEnableFast"));
        setCheckSetAdvertisePeriod(objAE.getBoolean("CheckSetAdvertisePeriod"));
        setFastInterval(objAE.getDouble("FastInterval"));
        setFastPeriod(objAE.getInt("FastPeriod"));
        setReduceInterval(objAE.getDouble("ReduceInterval"));
        setReducePeriod(objAE.getInt("ReducePeriod"));
        setCheckChannel37(objAE.getBoolean("CheckChannel37"));
        setCheckChannel38(objAE.getBoolean("CheckChannel38"));
        setCheckChannel39(objAE.getBoolean("CheckChannel39"));
        setPublicAddress(objAE.getBoolean("PublicAddress"));
        setRandomAddress(objAE.getBoolean("RandomAddress"));
        setCheckImage(objAE.getBoolean("CheckImage"));
    }

    /**
     * This item has no size limit of its own, so it never reports an overflow and has no parent.
     */
    @Override
    public boolean isAllDataOver31() {
        return false;
    }

    @Override
    public String getAllDataOver31Message() {
        return "";
    }

    @Override
    public IParentBleAdvertiseDataItem getParent() {
        return null;
    }

    /**
     * hasError changes only through this call. Neither the setters nor setSerializeData recompute
     * it.
     */
    public void updateError(boolean hasError) {
        this.hasError = hasError;
    }

    @Override
    public boolean hasError() {
        return hasError;
    }
}
