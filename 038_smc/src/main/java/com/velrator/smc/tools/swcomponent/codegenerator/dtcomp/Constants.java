/*
 * Holds the string identifiers for options, option values and tags that the MTU components and
 * generators compare against, plus two static lookups through ServiceReader. getPinCount resolves
 * the project's platform and returns its pin count; getPinInfoEntry returns the pin information
 * entry that callers query for pin functions, as RX671MTU does for MTIOC1A. Option ids come in U,
 * V, W triples whose last letter picks the channel; values are shared across channels. The class
 * can't be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 全てのコンポーネント間で共有する定数を定義する。 各定数は、機能区分ごとに"//"でコメント行を挟んで分類する。
 */
public class Constants {

    /** プラグインID。 */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";

    /** エラーアイコンのパス。 */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    // ---- カウンタ ----

    /** タイマーの最小カウント値。 */
    public final static int IMIN = 2;
    /** タイマーの最大カウント値。 */
    public final static int IMAX = 65535;
    /** タイマーの最小カウント値(文字列)。 */
    public final static String SMIN = Integer.toString(IMIN);
    /** タイマーの最大カウント値(文字列)。 */
    public final static String SMAX = Integer.toString(IMAX);

    // ---- OPT_VAL ----

    /** Pclkタグ。 */
    public static final String MTU_PCLK = "MTU_PCLK";
    /** カウンタ選択オプションID。 */
    public static final String OPT_CNTU = "TmrCntU";
    /**
     * Channel V and W forms of OPT_CNTU; the final letter alone selects the channel.
     */
    public static final String OPT_CNTV = "TmrCntV";
    public static final String OPT_CNTW = "TmrCntW";
    /** カウンタクリアオプションID。 */
    public static final String OPT_CLRU = "ClrSrcU";
    /**
     * Counter clear source ids for channels V and W; their values are the shared VAL_DIS and
     * VAL_TGR* strings.
     */
    public static final String OPT_CLRV = "ClrSrcV";
    public static final String OPT_CLRW = "ClrSrcW";
    /** "カウンタ禁止"の値。 */
    public static final String VAL_DIS = "Disabled";
    /** "TGRU比較一致でクリア"の値。 */
    public static final String VAL_TGRU = "TGRU";
    /** "TGRV比較一致でクリア"の値。 */
    public static final String VAL_TGRV = "TGRV";
    /** "TGRW比較一致でクリア"の値。 */
    public static final String VAL_TGRW = "TGRW";
    /** 内部・外部カウンタ入力クロックオプションID。 */
    public static final String OPT_CLKU = "CntClkU";
    /**
     * V and W counter clock ids; RX671MTU masks VAL_PIN1A out of each of these when MTIOC1A is not
     * present.
     */
    public static final String OPT_CLKV = "CntClkV";
    public static final String OPT_CLKW = "CntClkW";
    /** "PCLKを1分周したクロック"の値。 */
    public static final String VAL_DIV1 = "Div1";
    /** "PCLKを2分周したクロック"の値。 */
    public static final String VAL_DIV2 = "Div2";
    /** "PCLKを4分周したクロック"の値。 */
    public static final String VAL_DIV4 = "Div4";
    /** "PCLKを8分周したクロック"の値。 */
    public static final String VAL_DIV8 = "Div8";
    /** "PCLKを16分周したクロック"の値。 */
    public static final String VAL_DIV16 = "Div16";
    /** "PCLKを32分周したクロック"の値。 */
    public static final String VAL_DIV32 = "Div32";
    /** "PCLKを64分周したクロック"の値。 */
    public static final String VAL_DIV64 = "Div64";
    /** "PCLKを256分周したクロック"の値。 */
    public static final String VAL_DIV256 = "Div256";
    /** "PCLKを1024分周したクロック"の値。 */
    public static final String VAL_DIV1024 = "Div1024";
    /** "端子入力"の値。 */
    public static final String VAL_PIN1A = "Pin1A";
    /** 外部クロック検出エッジオプションID。 */
    public static final String OPT_EDGU = "ClkEdgU";
    /**
     * V and W edge option ids; RX671MTU masks all three edge options together rather than one
     * channel at a time.
     */
    public static final String OPT_EDGV = "ClkEdgV";
    public static final String OPT_EDGW = "ClkEdgW";
    /** "立ち上がりエッジ"の値。 */
    public static final String VAL_RISE = "Rise";
    /** "立ち下がりエッジ"の値。 */
    public static final String VAL_FALL = "Fall";
    /** "両エッジ"の値。 */
    public static final String VAL_BOTH = "Both";
    /** PWM周期オプションID。 */
    public static final String PERIOD_U = "PeriodU";
    /**
     * V and W period ids; RX671MTU looks each up both as an option and as a tag and overwrites the
     * tag value with the option value in four-digit hex.
     */
    public static final String PERIOD_V = "PeriodV";
    public static final String PERIOD_W = "PeriodW";
    /** 外部パルス単位オプションID。 */
    public static final String OPT_UNITU = "UnitU";
    /**
     * External pulse unit ids for channels V and W, taking the VAL_MS, VAL_US, VAL_NS or VAL_CNT
     * values.
     */
    public static final String OPT_UNITV = "UnitV";
    public static final String OPT_UNITW = "UnitW";
    /** "ミリ秒"の値。 */
    public static final String VAL_MS = "ms";
    /** "マイクロ秒"の値。 */
    public static final String VAL_US = "us";
    /** "ナノ秒"の値。 */
    public static final String VAL_NS = "ns";
    /** "カウンタ値"の値。 */
    public static final String VAL_CNT = "cnt";

    // ---- OPT_IO ----

    /** TGR機能ID。 */
    public static final String OPT_TGRU = "TgrU";
    /**
     * TGR function ids for channels V and W, taking the VAL_OUT and VAL_IN* values below.
     */
    public static final String OPT_TGRV = "TgrV";
    public static final String OPT_TGRW = "TgrW";
    /** "出力"の値。 */
    public static final String VAL_OUT = "Out";
    /** "入力キャプチャ(立ち上がり)"の値。 */
    public static final String VAL_INRISE = "InRise";
    /** "入力キャプチャ(立ち下がり)"の値。 */
    public static final String VAL_INFALL = "InFall";
    /** "入力キャプチャ(両エッジ)"の値。 */
    public static final String VAL_INBOTH = "InBoth";
    /** "TGRC8で入力キャプチャ"の値。 */
    public static final String VAL_INTGRC8 = "InTGRC8";
    /** "MTIOC0A入力キャプチャ(谷)"の値。 */
    public static final String VAL_IN0T = "In0Trough";
    /** "MTIOC0A入力キャプチャ(山)"の値。 */
    public static final String VAL_IN0C = "In0Crest";
    /** "MTIOC0A入力キャプチャ(両エッジ)"の値。 */
    public static final String VAL_IN0B = "In0Both";
    /** "MTIOC1A入力キャプチャ(谷)"の値。 */
    public static final String VAL_IN1T = "In1Trough";
    /** "MTIOC1A入力キャプチャ(山)"の値。 */
    public static final String VAL_IN1C = "In1Crest";
    /** "MTIOC1A入力キャプチャ(両エッジ)"の値。 */
    public static final String VAL_IN1B = "In1Both";
    public static final String VAL_IN0 = "In0";
    public static final String VAL_IN1 = "In1";
    /** ノイズフィルタオプションID。 */
    public static final String OPT_NFU = "NFPinU";
    /**
     * Noise-filter ids for channels V and W, set to VAL_ENABLE or VAL_DISABLE.
     */
    public static final String OPT_NFV = "NFPinV";
    public static final String OPT_NFW = "NFPinW";
    /** "有効"の値。 */
    public static final String VAL_ENABLE = "Enable";
    /** "無効"の値。 */
    public static final String VAL_DISABLE = "Disable";
    /** ノイズフィルタクロックオプションID。 */
    public static final String OPT_NFCS = "NFClk";
    /** "カウンタクロックソース"の値。 */
    public static final String VAL_CLKEX = "CntSrc";

    // ---- INT ----

    /** 割り込み許可オプションID。 */
    public static final String OPT_TGIU = "TgiU";
    /**
     * Interrupt enable ids for channels V and W.
     */
    public static final String OPT_TGIV = "TgiV";
    public static final String OPT_TGIW = "TgiW";
    /** 割り込み優先レベルオプションID。 */
    public static final String OPT_PRIU = "PriU";
    /**
     * These strings match the priId arguments RX671MTU passes to addPriTags, and the VAL_LVL0 to
     * VAL_LVL15 values match its VALS_PRI entries, so a change here must be mirrored there.
     */
    public static final String OPT_PRIV = "PriV";
    public static final String OPT_PRIW = "PriW";
    /** レベル0の値。 */
    public static final String VAL_LVL0 = "Level0";
    /** レベル1の値。 */
    public static final String VAL_LVL1 = "Level1";
    /** レベル2の値。 */
    public static final String VAL_LVL2 = "Level2";
    /** レベル3の値。 */
    public static final String VAL_LVL3 = "Level3";
    /** レベル4の値。 */
    public static final String VAL_LVL4 = "Level4";
    /** レベル5の値。 */
    public static final String VAL_LVL5 = "Level5";
    /** レベル6の値。 */
    public static final String VAL_LVL6 = "Level6";
    /** レベル7の値。 */
    public static final String VAL_LVL7 = "Level7";
    /** レベル8の値。 */
    public static final String VAL_LVL8 = "Level8";
    /** レベル9の値。 */
    public static final String VAL_LVL9 = "Level9";
    /** レベル10の値。 */
    public static final String VAL_LVL10 = "Level10";
    /** レベル11の値。 */
    public static final String VAL_LVL11 = "Level11";
    /** レベル12の値。 */
    public static final String VAL_LVL12 = "Level12";
    /** レベル13の値。 */
    public static final String VAL_LVL13 = "Level13";
    /** レベル14の値。 */
    public static final String VAL_LVL14 = "Level14";
    /** レベル15の値。 */
    public static final String VAL_LVL15 = "Level15";

    // ---- 多重割り込み ----
    public static final String OPT_MULTI_INT_TGIU = "MultiIntTgiuEnable";
    /**
     * Multiple-interrupt enable ids, one per channel, in the same U, V, W order as the other
     * option triples.
     */
    public static final String OPT_MULTI_INT_TGIV = "MultiIntTgivEnable";
    public static final String OPT_MULTI_INT_TGIW = "MultiIntTgiwEnable";

    /** "チェック"の値。 */
    public static final String ITM_CHECK = "Check";
    /**
     * Vector tag names for the three channels.
     */
    public static final String TGIU_VECT = "TGIU_VECT";
    public static final String TGIV_VECT = "TGIV_VECT";
    public static final String TGIW_VECT = "TGIW_VECT";
    /**
     * Per-channel interrupt ids; only the case differs from the vector names' channel letter.
     */
    public static final String INT_TGIU = "Tgiu";
    public static final String INT_TGIV = "Tgiv";
    public static final String INT_TGIW = "Tgiw";

    /**
     * コンストラクター。<br/>
     * 定数クラスのため、インスタンス化を禁止する。
     */
    private Constants() {
        // The private constructor blocks ordinary construction, and the throw also stops
        // reflective instantiation.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * @param project プロジェクト
     * @return ピン数
     *
     */
    public static int getPinCount(final ISMCProject project) {
        // An anonymous ServiceReader whose operation asks the platform service for this project's
        // entry; by its type parameters run() yields an IPlatform.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // project is captured from the final parameter of the enclosing method.
                return service.getServiceEntry(project).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // The result is the platform's own pin count; nothing else is derived here.
        return platform.getPinCount();
    }

    /**
     * @param project プロジェクト
     * @return IPinInformationServiceEntry
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // Same pattern as getPinCount, but the service entry itself is returned instead of a value
        // read from it.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                // The entry is returned as-is; callers query it, e.g. getFun("MTIOC1A") in
                // RX671MTU.
                return service.getServiceEntry(project);
            }
        };
        // Returns whatever run() yields for this project's pin information entry.
        return getPinInfoService.run();
    }
}
