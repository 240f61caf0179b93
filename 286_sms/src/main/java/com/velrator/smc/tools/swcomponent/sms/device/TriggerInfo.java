package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

/**
 * 外部トリガ情報を表わすクラス
 *    
 */
public final class TriggerInfo extends BaseResource implements ITriggerInfo {

    /** 外部トリガ情報ID */
    private String id;
    /** 外部トリガ情報名前（EN） */
    private String enName;
    /** 外部トリガ情報名前（JP） */
    private String jpName;

    /**
     * 外部トリガ情報IDを設定する。
     *
     * @param id         外部トリガ情報ID
     */
    void setId(String id) {
        this.id = id;
    }

    /**
     * 外部トリガ情報英語名を設定する。
     *
     * @param enName   外部トリガ情報英語名
     */
    void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * 外部トリガ情報日本語名を設定する。
     *
     * @param jpName   外部トリガ情報日本語名
     */
    void setJpName(String jpName) {
        this.jpName = jpName;
    }

    /* (非 Javadoc)
     * @see com.velrator.smc.tools.swcomponent.sms.device.ITriggerInfo#getId()
     */
    @Override
    public String getId() {
        return id;
    }

    /* (非 Javadoc)
     * @see com.velrator.smc.tools.swcomponent.sms.device.ITriggerInfo#getName()
     */
    @Override
    public String getName() {
        // Japanese locale uses the Japanese name, which itself falls back to English. Any other
        // locale uses the English name only.
        return SMSUtility.isJpLocale() ? getJpName() : getEnName();
    }

    /* (非 Javadoc)
     * @see com.velrator.smc.tools.swcomponent.sms.device.ITriggerInfo#getEnName()
     */
    @Override
    public String getEnName() {
        return enName;
    }

    /* (非 Javadoc)
     * @see com.velrator.smc.tools.swcomponent.sms.device.ITriggerInfo#getJpName()
     */
    @Override
    public String getJpName() {
        // An empty Japanese name counts as absent, so an empty jpName yields enName. The result is
        // null only when both names are null.
        return jpName != null && !jpName.isEmpty() ? jpName : enName;
    }
}
