package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * CMT和CMTW共用函数。
 */
public class CMTUtil {

    /** 常量1000 */
    private static final int UINT_1000 = 1000;
    /** 常量1000000 */
    private static final int UNIT_1000000 = 1000000;
    /** 精度保留3位小数 */
    private static final int SCALE_3 = 3;
    /** 精度保留6位小数 */
    private static final int SCALE_6 = 6;

    /**
     * 工具类不需要构造函数。
     */
    private CMTUtil() {
    }

    /**
     * 功能描述：把周期变量的最大值转换成浮点数字符串类型，例如436906.666667。
     * 
     * @param max 周期变量的最大值
     * @param unit 周期单位缩放比例
     */
    public static String maxToString(Double max, Double unit) {
        // The Double unit is unboxed and compared by value: 1000 (ms) gives 6 decimals, 1E6 (us)
        // gives 3, and anything else, ns included, gives 0. A null unit throws
        // NullPointerException.
        int scale = 0;
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }
        // Rounding down, like the stored maximum, so the shown upper bound never exceeds the
        // accepted one.
        return doubleToString(max, scale, RoundingMode.DOWN);
    }

    /**
     * 功能描述：把周期变量的最小值转换成浮点数字符串类型，例如436906.666667。
     * 
     * @param min 周期变量的最小值
     * @param unit 周期单位缩放比例
     */
    public static String minToString(Double min, Double unit) {
        int scale = 0;
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }
        // Rounding up, like the stored minimum, so the shown lower bound is never below the
        // accepted one.
        return doubleToString(min, scale, RoundingMode.UP);
    }

    /**
     * 功能描述：把实际设定周期变量的值转换成浮点数字符串类型，例如436906.666667。
     * 
     * @param actualInput 实际设定周期
     * @param unit 周期单位缩放比例
     */
    public static String actualInputToString(Double actualInput, Double unit) {
        int scale = 0;
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }
        return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
    }

    /**
     * The method <code>doubleToString</code>
     * 
     * @param value Double
     * @param scale int
     * @param roundingMode RoundingMode
     * @return String
     */
    public static String doubleToString(Double value, int scale, RoundingMode roundingMode) {
        // This uses the default locale, so the decimal separator follows the platform. Example:
        // 8738.1333 with scale 3 and DOWN gives "8738.133".
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(roundingMode);// 设置舍入模式
        // 保留小数位分为下面两句设置
        format.setMaximumFractionDigits(scale);// 最大可设置的小数位为scale，若不足则以实际位数为准，不补零
        // 设置为false则可防止当数字较大时被格式化诸如：456,789,122.123456的格式
        format.setGroupingUsed(false);// 设置返回的字符串没有逗号
        return format.format(value);
    }

}
