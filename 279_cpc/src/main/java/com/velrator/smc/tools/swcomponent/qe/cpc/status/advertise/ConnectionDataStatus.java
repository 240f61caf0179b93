/*
 * Stores the connection parameters: interval, latency, supervision timeout and connection timeout,
 * with defaults 50, 0, 5120 and 5. The two getters ending in Value divide the interval and the
 * supervision timeout by fixed coefficients, then round and clamp the result to an integer count.
 * Unlike the AD-type entries it has no parent and never reports the over-31 condition, and its
 * error flag does not depend on a check status.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import net.sf.json.JSONObject;

/**
 * Connection Data
 * 
 */
public class ConnectionDataStatus implements IBleAdvertiseDataItem {
    private double interval = 50;
    private int latency = 0;
    private double supervisionTiomeOut = 5120;
    private int connectionTiomeOut = 5;
    private boolean hasError = false;
    
    /**
     * These are the divisors for getIntervalValue and getSupervisionTimeOutValue; the MIN and MAX
     * constants bound the quotients, and 0x0C80 is 3200.
     */
    public static final double COEFFICIENT_INTERVAL = 1.25;
    public static final double COEFFICIENT_SUPERVISION_TIMEOUT = 10.0d;
    public static final long MIN_INTERVAL_VALUE = 0x0006;
    public static final long MAX_INTERVAL_VALUE = 0x0C80;
    public static final long MIN_SUPERVISION_TIMEOUT_VALUE = 0x000A;
    public static final long MAX_SUPERVISION_TIMEOUT_VALUE = 0x0C80;
    
    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public int getLatency() {
        return latency;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }
    
    public double getSupervisionTiomeOut() {
        return supervisionTiomeOut;
    }

    public void setSupervisionTiomeOut(double supervisionTiomeOut) {
        this.supervisionTiomeOut = supervisionTiomeOut;
    }

    public int getConnectionTiomeOut() {
        return connectionTiomeOut;
    }

    public void setConnectionTiomeOut(int connectionTiomeOut) {
        this.connectionTiomeOut = connectionTiomeOut;
    }
    
    /**
     * The quotient is rounded half-up and then clamped to 6..3200: the default 50 gives 40, 51
     * gives 40.8 and rounds to 41, and 5 gives 4, which is raised to 6.
     */
    public long getIntervalValue() {
        double intv = getInterval();
        long v = Math.round(intv / COEFFICIENT_INTERVAL);
        v = Math.max(v, MIN_INTERVAL_VALUE);
        v = Math.min(v, MAX_INTERVAL_VALUE);
        return v;
    }

    /**
     * This uses the same scheme with divisor 10 and bounds 10..3200: the default 5120 gives 512,
     * while 50 gives 5, which is raised to 10.
     */
    public long getSupervisionTimeOutValue() {
        double to = getSupervisionTiomeOut();
        long v = Math.round(to / COEFFICIENT_SUPERVISION_TIMEOUT);
        v = Math.max(v, MIN_SUPERVISION_TIMEOUT_VALUE);
        v = Math.min(v, MAX_SUPERVISION_TIMEOUT_VALUE);
        return v;
    }
    
    /**
     * The key spellings, including the lower-case connectionTiomeOut, must match the strings that
     * setSerializeData reads.
     */
    public JSONObject getSerializeData() {
        
        JSONObject data = new JSONObject();
        data.put("Name", "Connection");
        data.put("Interval", interval);
        data.put("Latency", latency);
        data.put("SupervisionTiomeOut", supervisionTiomeOut);
        data.put("connectionTiomeOut", connectionTiomeOut);
        
        return data;
    }
    
    /**
     * Values pass through the plain setters, so nothing is clamped here, and an absent key makes
     * the json-lib getter fail.
     */
    public void setSerializeData(JSONObject objCD) {
        this.setInterval(objCD.getDouble("Interval"));
        this.setLatency(objCD.getInt("Latency"));
        this.setSupervisionTiomeOut(objCD.getDouble("SupervisionTiomeOut"));
        this.setConnectionTiomeOut(objCD.getInt("connectionTiomeOut"));
    }
    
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
        // connection data has no parent
        return null;
    }

    public void updateError(boolean hasError) {
        this.hasError = hasError;
    }
    
    @Override
    public boolean hasError() {
        return hasError;
    }
    
}
