package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

/**
 * ADコンティニュアスキャンモードIP1共通情報
 */
public class IP1Constants {
    /**
     * 内部IP設定
     */
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1";

    /**
     * ADタイプ
     */
    public static final String TYPE_S12AD = "S12AD";

    /**
     * 入力ソケット名 ADCLK
     */
    public static final String INPUT_SOCKET_ADCLK = "adclk";

    /**
     * 入力ソケット名 fCLK
     */
    public static final String INPUT_SOCKET_FCLK = "fCLK";

    /**
     * 入力ソケット名 fMP/fCLK
     */
    public static final String INPUT_SOCKET_FMP_FCLK = "fMP_fCLK";

    /**
     * 入力ソケット名 vddRange
     */
    public static final String INPUT_SOCKET_VDD = "vddRange";

    /**
     * オプションID ANI0
     */
    public static final String OPT_ANI0 = "ANI0";
    /**
     * オプションID ANI1
     */
    public static final String OPT_ANI1 = "ANI1";
    /**
     * オプションID ANI2
     */
    public static final String OPT_ANI2 = "ANI2";
    /**
     * オプションID ANI3
     */
    public static final String OPT_ANI3 = "ANI3";
    /**
     * オプションID ANI4
     */
    public static final String OPT_ANI4 = "ANI4";
    /**
     * オプションID ANI5
     */
    public static final String OPT_ANI5 = "ANI5";
    /**
     * オプションID ANI6
     */
    public static final String OPT_ANI6 = "ANI6";
    /**
     * オプションID ANI7
     */
    public static final String OPT_ANI7 = "ANI7";
    /**
     * オプションID ANI8
     */
    public static final String OPT_ANI8 = "ANI8";
    /**
     * オプションID ANI9
     */
    public static final String OPT_ANI9 = "ANI9";
    /**
     * オプションID ANI10
     */
    public static final String OPT_ANI10 = "ANI10";
    /**
     * オプションID ANI11
     */
    public static final String OPT_ANI11 = "ANI11";
    /**
     * オプションID ANI12
     */
    public static final String OPT_ANI12 = "ANI12";
    /**
     * オプションID ANI13
     */
    public static final String OPT_ANI13 = "ANI13";
    /**
     * オプションID ANI14
     */
    public static final String OPT_ANI14 = "ANI14";
    /**
     * オプションID ANI15
     */
    public static final String OPT_ANI15 = "ANI15";
    /**
     * オプションID ANI16
     */
    public static final String OPT_ANI16 = "ANI16";
    /**
     * オプションID ANI17
     */
    public static final String OPT_ANI17 = "ANI17";
    /**
     * オプションID ANI18
     */
    public static final String OPT_ANI18 = "ANI18";
    /**
     * オプションID ANI19
     */
    public static final String OPT_ANI19 = "ANI19";
    /**
     * オプションID ANI20
     */
    public static final String OPT_ANI20 = "ANI20";
    /**
     * オプションID ANI21
     */
    public static final String OPT_ANI21 = "ANI21";
    /**
     * オプションID ANI22
     */
    public static final String OPT_ANI22 = "ANI22";
    /**
     * オプションID ANI23
     */
    public static final String OPT_ANI23 = "ANI23";
    /**
     * オプションID ANI24
     */
    public static final String OPT_ANI24 = "ANI24";
    /**
     * オプションID ANI25
     */
    public static final String OPT_ANI25 = "ANI25";
    /**
     * オプションID ANI26
     */
    public static final String OPT_ANI26 = "ANI26";
    /**
     * オプションID ANI27
     */
    public static final String OPT_ANI27 = "ANI27";
    /**
     * オプションID ANI28
     */
    public static final String OPT_ANI28 = "ANI28";
    /**
     * オプションID ANI29
     */
    public static final String OPT_ANI29 = "ANI29";
    /**
     * オプションID ANI30
     */
    public static final String OPT_ANI30 = "ANI30";
    /**
     * オプションID AD変換開始トリガ選択(ADST)
     */
    public static final String OPT_START_TRIGGER_SOURCE = "startTriggerSource";
    /**
     * 選択肢ID AD変換開始トリガ選択(ADST) ソフトウェアトリガ
     */
    public static final String ITM_START_TRIGGER_SOFTWARE = "softwareTrigger";
    /**
     * 選択肢ID AD変換開始トリガ選択(ADST) ELCトリガ
     */
    public static final String ITM_START_TRIGGER_ELCTRG0 = "ELCTRG0";
    /**
     * オプションID 変換完了割込みを使用する
     */
    public static final String OPT_ENABLE_INTAD = "enableINTAD";
    /**
     * オプションID AD変換終了割込み優先順位
     */
    public static final String OPT_PRIORITY_INTAD = "priorityINTAD";
    /**
     * オプションID ANI1サンプルホールドビットSHANI1
     */
    public static final String OPT_SAMPLE_HOLD_ANI1 = "sampleHoldANI1";
    /**
     * オプションID ANI2サンプルホールドビットSHANI2
     */
    public static final String OPT_SAMPLE_HOLD_ANI2 = "sampleHoldANI2";

    /**
     * オプションID サンプルホールド時間
     */
    public static final String OPT_SAMPLE_HOLD_TIME = "sampleHoldSampleTime";
    /**
     * オプションID サンプルホールド時間
     */
    public static final String ITM_SAMPLE_HOLD_TIME_VALUE = "sampleHoldSampleTimeValue";


    /**
     * オプションID 加算ANI0
     */
    public static final String OPT_ADDITION_AVERAGE_ANI0 = "addAverageANI0";
    /**
     * オプションID 加算ANI1
     */
    public static final String OPT_ADDITION_AVERAGE_ANI1 = "addAverageANI1";
    /**
     * オプションID 加算ANI2
     */
    public static final String OPT_ADDITION_AVERAGE_ANI2 = "addAverageANI2";
    /**
     * オプションID 加算ANI3
     */
    public static final String OPT_ADDITION_AVERAGE_ANI3 = "addAverageANI3";
    /**
     * オプションID 加算ANI4
     */
    public static final String OPT_ADDITION_AVERAGE_ANI4 = "addAverageANI4";
    /**
     * オプションID 加算ANI5
     */
    public static final String OPT_ADDITION_AVERAGE_ANI5 = "addAverageANI5";
    /**
     * オプションID 加算ANI6
     */
    public static final String OPT_ADDITION_AVERAGE_ANI6 = "addAverageANI6";
    /**
     * オプションID 加算ANI7
     */
    public static final String OPT_ADDITION_AVERAGE_ANI7 = "addAverageANI7";
    /**
     * オプションID 加算ANI8
     */
    public static final String OPT_ADDITION_AVERAGE_ANI8 = "addAverageANI8";
    /**
     * オプションID 加算ANI9
     */
    public static final String OPT_ADDITION_AVERAGE_ANI9 = "addAverageANI9";
    /**
     * オプションID 加算ANI10
     */
    public static final String OPT_ADDITION_AVERAGE_ANI10 = "addAverageANI10";
    /**
     * オプションID 加算ANI11
     */
    public static final String OPT_ADDITION_AVERAGE_ANI11 = "addAverageANI11";
    /**
     * オプションID 加算ANI12
     */
    public static final String OPT_ADDITION_AVERAGE_ANI12 = "addAverageANI12";
    /**
     * オプションID 加算ANI13
     */
    public static final String OPT_ADDITION_AVERAGE_ANI13 = "addAverageANI13";
    /**
     * オプションID 加算ANI14
     */
    public static final String OPT_ADDITION_AVERAGE_ANI14 = "addAverageANI14";
    /**
     * オプションID 加算ANI15
     */
    public static final String OPT_ADDITION_AVERAGE_ANI15 = "addAverageANI15";
    /**
     * オプションID 加算ANI16
     */
    public static final String OPT_ADDITION_AVERAGE_ANI16 = "addAverageANI16";
    /**
     * オプションID 加算ANI17
     */
    public static final String OPT_ADDITION_AVERAGE_ANI17 = "addAverageANI17";
    /**
     * オプションID 加算ANI18
     */
    public static final String OPT_ADDITION_AVERAGE_ANI18 = "addAverageANI18";
    /**
     * オプションID 加算ANI19
     */
    public static final String OPT_ADDITION_AVERAGE_ANI19 = "addAverageANI19";
    /**
     * オプションID 加算ANI20
     */
    public static final String OPT_ADDITION_AVERAGE_ANI20 = "addAverageANI20";
    /**
     * オプションID 加算ANI21
     */
    public static final String OPT_ADDITION_AVERAGE_ANI21 = "addAverageANI21";
    /**
     * オプションID 加算ANI22
     */
    public static final String OPT_ADDITION_AVERAGE_ANI22 = "addAverageANI22";
    /**
     * オプションID 加算ANI23
     */
    public static final String OPT_ADDITION_AVERAGE_ANI23 = "addAverageANI23";
    /**
     * オプションID 加算ANI24
     */
    public static final String OPT_ADDITION_AVERAGE_ANI24 = "addAverageANI24";
    /**
     * オプションID 加算ANI25
     */
    public static final String OPT_ADDITION_AVERAGE_ANI25 = "addAverageANI25";
    /**
     * オプションID 加算ANI26
     */
    public static final String OPT_ADDITION_AVERAGE_ANI26 = "addAverageANI26";
    /**
     * オプションID 加算ANI27
     */
    public static final String OPT_ADDITION_AVERAGE_ANI27 = "addAverageANI27";
    /**
     * オプションID 加算ANI28
     */
    public static final String OPT_ADDITION_AVERAGE_ANI28 = "addAverageANI28";
    /**
     * オプションID 加算ANI29
     */
    public static final String OPT_ADDITION_AVERAGE_ANI29 = "addAverageANI29";
    /**
     * オプションID 加算ANI30
     */
    public static final String OPT_ADDITION_AVERAGE_ANI30 = "addAverageANI30";


    /**
     * 選択肢ID アナログ回路ブロックスタンバイ状態
     */
    public static final String OPT_ANALOG_BLOCK_STANDBY_STATE = "analogBlockStandbyState";
    /**
     * 選択肢値 通常動作
     */
    public static final String ITM_NORMAL_OPERATION = "normalOperation";
    /**
     * 選択肢値 アナログ回路ブロックスタンバイ
     */
    public static final String ITM_STANDBY_STATE = "analogBlockStandby";

    /**
     * 選択肢ID 上位側基準電圧選択
     */
    public static final String OPT_HIGH_POTENTIAL_REF_VOLTAGE = "highPotentialRefVoltage";
    /**
     * 選択肢値 VDD
     */
    public static final String ITM_REF_VDD = "refVoltageVDD";
    /**
     * 選択肢値 AVREFP
     */
    public static final String ITM_REF_AVREFP = "refVoltageAVREFP";
    /**
     * 選択肢ID 下位側基準電圧選択
     */
    public static final String OPT_LOW_POTENTIAL_REF_VOLTAGE = "lowPotentialRefVoltage";
    /**
     * 選択肢値 VSS
     */
    public static final String ITM_REF_VSS = "refVoltageVSS";
    /**
     * 選択肢値 AVREFM
     */
    public static final String ITM_REF_AVREFM = "refVoltageAVREFM";
    /**
     * 選択肢ID 自己診断モード選択
     */
    public static final String OPT_SELF_DIAGNOSIS_MODE = "selfDiagnosisMode";
    /**
     * 選択肢値 自己診断を行わない
     */
    public static final String ITM_SELF_DIAGNOSIS_UNUSED = "unused";
    /**
     * 選択肢値 固定モードに移行
     */
    public static final String ITM_SELF_DIAGNOSIS_FIXED_MODE = "fixedMode";
    /**
     * オプションID 自己診断電圧設定(AD1EXC)
     */
    public static final String OPT_SELF_DIAGNOSIS_VOLTAGE = "selfDiagnosisVoltage";
    /**
     * オプションID 断線検出アシストを使用する
     */
    public static final String OPT_ENABLE_DISCONNECTION_ASSIST = "enableDisconnectionAssist";
    /**
     * オプションID チャージ設定を使用する
     */
    public static final String OPT_CHARGE_SETTING = "chargeSetting";
    /**
     * オプションID チャージ期間を設定する
     */
    public static final String OPT_CHARGE_PERIOD = "chargePeriod";
    /**
     * オプションID データレジスタのデータフォーマットを設定する
     */
    public static final String OPT_DATA_REGISTER_FORMAT = "dateRegisterFormat";
    /**
     * オプションID データ自動クリア機能を使用する
     */
    public static final String OPT_AUTOMATIC_CLEARING = "automaticClearing";
    /**
     * オプションID 加算平均モード設定
     */
    public static final String OPT_ADDITION_AVERAGE_MODE = "addAverageMode";
    /**
     * オプションID 加算回数設定
     */
    public static final String OPT_ADDITION_COUNT = "additionCount";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI0 = "sampleTimeANI0";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI0_VALUE = "sampleTimeANI0Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI1 = "sampleTimeANI1";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI1_VALUE = "sampleTimeANI1Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI2 = "sampleTimeANI2";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI2_VALUE = "sampleTimeANI2Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI3 = "sampleTimeANI3";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI3_VALUE = "sampleTimeANI3Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI4 = "sampleTimeANI4";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI4_VALUE = "sampleTimeANI4Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI5 = "sampleTimeANI5";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI5_VALUE = "sampleTimeANI5Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI6 = "sampleTimeANI6";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI6_VALUE = "sampleTimeANI6Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI7 = "sampleTimeANI7";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI7_VALUE = "sampleTimeANI7Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI8 = "sampleTimeANI8";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI8_VALUE = "sampleTimeANI8Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI9 = "sampleTimeANI9";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI9_VALUE = "sampleTimeANI9Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI10 = "sampleTimeANI10";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI10_VALUE = "sampleTimeANI10Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI11 = "sampleTimeANI11";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI11_VALUE = "sampleTimeANI11Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI12 = "sampleTimeANI12";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI12_VALUE = "sampleTimeANI12Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI13 = "sampleTimeANI13";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI13_VALUE = "sampleTimeANI13Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI14 = "sampleTimeANI14";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI14_VALUE = "sampleTimeANI14Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI15 = "sampleTimeANI15";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI15_VALUE = "sampleTimeANI15Value";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String OPT_SAMPLE_TIME_ANI16TO30 = "sampleTimeANI16To30";
    /**
     * オプションID サンプリング時間設定
     */
    public static final String ITM_SAMPLE_TIME_ANI16TO30_VALUE = "sampleTimeANI16To30Value";
    /**
     * 選択肢値 ＿unchecked
     */
    public static final String ITM_UNCHECKED = "unchecked";
    /**
     * 選択肢値 ＿checked
     */
    public static final String ITM_CHECKED = "checked";
    /**
     * 選択肢ID ADCLK エイリアス
     */
    public static final String OPT_CLOCK_SOURCE = "clkSource";
    /**
     * 選択肢値 fCLK
     */
    public static final String ITM_FCLK = "fclk";
    /**
     * 選択肢値 fCLK/2
     */
    public static final String ITM_FCLK2 = "fclk2";
    /**
     * 選択肢値 fCLK/4
     */
    public static final String ITM_FCLK4 = "fclk4";
    /**
     * 選択肢値 fCLK/8
     */
    public static final String ITM_FCLK8 = "fclk8";


    /**
     * コンストラクター
     */
    private IP1Constants() {

    }
}
