/*
 * Holds the localized texts for the continuous scan AD settings: group labels, conversion-time and
 * clock texts, and error messages such as the ADCLK error that SampleHoldTimeCalculator attaches
 * to its clock range issue. Each public static String field acts as a key, and callers read the
 * fields directly. The class cannot be instantiated. The values come from the properties bundle
 * named by BUNDLE_NAME.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * メッセージ
 */
public class Messages extends NLS {
    /**
     * バンドル名
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.messages"; //$NON-NLS-1$

    /**
     * ADコンティニュアスキャンモード クロック設定
     */
    public static String ContinuousScanAD_ClockSetting;
    /**
     * ADコンティニュアスキャンモード 加算平均入力チャネル設定
     */
    public static String ContinuousScanAD_AddAverageInputChannel;
    /**
     * ADコンティニュアスキャンモード 詳細設定
     */
    public static String ContinuousScanAD_AdvancedSetting;
    /**
     * ADコンティニュアスキャンモード アナログ入力チャネル設定
     */
    public static String ContinuousScanAD_AnalogInputChannelSetting;
    /**
     * ADコンティニュアスキャンモード 基本設定
     */
    public static String ContinuousScanAD_BasicSetting;
    /**
     * ADコンティニュアスキャンモード 変換開始トリガ設定
     */
    public static String ContinuousScanAD_ConversionStartTrigger;
    /**
     * ADコンティニュアスキャンモード  AD変換開始トリガ情報
     */
    public static String ContinuousScanAD_StartTriggerInfo;
    /**
     * ADコンティニュアスキャンモード データレジスタ設定
     */
    public static String ContinuousScanAD_DataRegisterSetting;
    /**
     * ADコンティニュアスキャンモード 断線検出アシスト設定
     */
    public static String ContinuousScanAD_DisconnectionDetectAssist;
    /**
     * ADコンティニュアスキャンモード アナログ回路ブロックスタンバイ状態設定
     */
    public static String ContinuousScanAD_AnalogBlockStandyState;
    /**
     * ADコンティニュアスキャンモード 上位側基準電圧選択設定
     */
    public static String ContinuousScanAD_HighPotentialRefVoltage;
    /**
     * ADコンティニュアスキャンモード 入力サンプリング時間設定
     */
    public static String ContinuousScanAD_InputSamplingTime;
    /**
     * ADコンティニュアスキャンモード 割込み設定
     */
    public static String ContinuousScanAD_InterruptSetting;
    /**
     * ADコンティニュアスキャンモード lengthStr
     */
    public static String ContinuousScanAD_lengthStr;
    /**
     * ADコンティニュアスキャンモード 下位側基準電圧選択設定
     */
    public static String ContinuousScanAD_LowPotentialRefVoltage;
    /**
     * ADコンティニュアスキャンモード サンプル＆ホールド回路設定
     */
    public static String ContinuousScanAD_SampleHoldCircuitSetting;
    /**
     * ADコンティニュアスキャンモード 自己診断設定
     */
    public static String ContinuousScanAD_SelfDiagnosis;
    /**
     * ADコンティニュアスキャンモード 初回変換時間
     */
    public static String ContinuousScanAD_FirstCycleConversionTime;
    /**
     * ADコンティニュアスキャンモード 2回目以降変換時間
     */
    public static String ContinuousScanAD_SubsequentCycleConversionTime;
    /**
     * ADコンティニュアスキャンモード マイクロ秒単位
     */
    public static String ContinuousScanAD_us;
    /**
     * ADコンティニュアスキャンモード 実測値
     */
    public static String ContinuousScanAD_ActualValue;
    /**
     * ADコンティニュアスキャンモード ADCLKメッセージ
     */
    public static String ContinuousScanAD_ADCLKErrMessage;
    /**
     * ADコンティニュアスキャンモード ADCLK 実測値
     */
    public static String ContinuousScanAD_ClockActualInfo;
    /**
     * ADコンティニュアスキャンモード クロックエラー
     */
    public static String textFSLError;
    /**
     * AVREFPのメッセージ
     */
    public static String AVREFP;
    /**
     * AVREFMのメッセージ
     */
    public static String AVREFM;
    /**
     * ANI29_VTSCAPのメッセージ
     */
    public static String ANI29_VTSCAP;
    /**
     * サンプル＆ホールド時間エラーメッセージ
     */
    public static String SamplingAndHoldErrMessage;
    /**
     * ADCLKの実測値の最大範囲メッセージ。
     */
    public static String ContinuousScanAD_ADCLKMaxValueErrMessage;

    static {
        // Runs once, when the class is first loaded, so the fields are filled before any caller
        // can read them. NLS matches each public static String field to the bundle key with the
        // same name, so renaming a field without renaming its key breaks the lookup for that text.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * コンストラクター
     */
    private Messages() {

    }
}
