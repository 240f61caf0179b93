/*
 * Turns a condition string into a tree of And, Or, Not and leaf conditions. Brackets are first
 * checked for balance. Then each innermost bracket group is replaced by a key such as PART0, and
 * its contents are kept in a static map. The remaining flat string is split recursively, with '|'
 * checked before '$' and '!', so Or binds loosest and Not tightest. The bracket stack and the map
 * are static and reset at the start of each parse, so one parse must finish before another starts.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * <p>
 * 范例：(_msc.kind(stopPD1.*.useStop|useCG)) $!deviceSeries.RL78 | !_msc.CPUClock.154Mhz
 * <p>
 * 提取条件参数中的 '|' '!' '$' 及成对的括号，通过组合存在，最后解析成一颗条件树
 * <p>
 * 关键词解析结果为：参数key.子参数key 或者 参数key.子参数值
 * <ol>
 * <li>作用于设置项时：key为设置项id，非item键值</li>
 * <li>作用于引脚分配时：key为参数前缀@+设置项id，value为功能名</li>
 * <li>作用于Socket时：key为参数前缀_+Socketid，value为Socket有效值</li>
 * </ol>
 */
public final class ConditionParser {

    // 括号内容替换后的键前缀
    private static final String PART = "PART";
    // Or字符串
    private static final String OR = "|";
    /**
     * These are the regex forms of the operators, escaped because String.split takes a regular
     * expression.
     */
    private static final String OR_T = "\\|";
    // And字符串
    private static final String AND = "$";
    private static final String ANT_T = "\\$";
    // 非字符串
    private static final String NOT = "!";
    // 点字符串
    private static final String POINT_T = "\\.";
    // socket 前缀
    private static final String SOCKET_KEY_START = "_";
    // 引脚分配前缀
    private static final String ALLOCATE_KEY_START = "@";

    // 括号
    private static Stack<Integer> leftBracketIndexs = new Stack<Integer>(); // 左括号索引Stack
    /**
     * Maps each generated key, such as PART0, to the text that was inside its brackets, without
     * the brackets themselves.
     */
    private static Map<String, String> paraParts = new HashMap<String, String>(); // 分割的条件储存

    /**
     * 将整个参数内容解析成一颗条件树
     * 
     * @param parameters 参数内容
     * @return 条件树
     */
    public static IBaseCondition parseCondition(String parameters) {
        if (!checkParameters(parameters)) {
            // Null, empty or unbalanced input yields null instead of a tree.
            return null;
        }

        String conditionStr = parameters.trim();

        // 以括号为标记，进行参数的分割，跟key相关联
        conditionStr = paramSplit(conditionStr);

        // Example: "(x.y|z.w) $ a.b" becomes "PART0 $ a.b" with PART0 = "x.y|z.w". This parses to
        // an And whose children are an Or of x.y and z.w, plus a leaf for a.b.
        return getCondition(conditionStr);
    }

    /**
     * 内部接口:获取当前条件类型
     * 
     * @param conditionStr 当前条件的字符串
     * @return 条件
     */
    private static IBaseCondition getCondition(String conditionStr) {
        if (conditionStr.isEmpty()) {
            return null;
        }

        // The order of these checks sets precedence. Example: "a.b $ c.d | e.f" contains '|', so
        // it first splits into "a.b $ c.d" and "e.f", giving Or(And(a.b, c.d), e.f).
        IBaseCondition condition = null;
        // 判断条件类型
        if (conditionStr.contains(OR)) {
            // 存在或条件
            condition = getOrCondition(conditionStr);
        } else if (conditionStr.contains(AND)) {
            // 存在与条件
            condition = getAndCondition(conditionStr);
        } else if (conditionStr.startsWith(NOT)) {
            // 非条件起始字符
            condition = getNotCondition(conditionStr);
        } else {
            // 获取简单条件
            condition = getSimpleCondition(conditionStr);
        }

        return condition;
    }

    /**
     * 内部接口:获取Or条件对象和子条件
     * 
     * @param conOrStr 或连接的条件
     * @return 当前条件
     */
    private static IBaseCondition getOrCondition(String conOrStr) {
        // Or条件的子表达式必然存在，需要分拆子表达式
        IBaseCondition condition = new OrCondition();

        // 分拆Or条件的子表达式
        String[] subCons = conOrStr.split(OR_T);
        // 处理所有子表达式
        for (String subCon : subCons) {
            subCon = subCon.trim();
            IBaseCondition subCondition = getCondition(subCon);
            if (subCondition != null) {
                // Parts that parse to null are dropped, so the Or can end up with fewer children,
                // or even none.
                condition.addChild(subCondition);
            }
        }
        return condition;
    }

    /**
     * 内部接口:获取与条件对象和子条件
     * 
     * @param conAndStr 与连接的条件
     * @return 当前条件
     */
    private static IBaseCondition getAndCondition(String conAndStr) {
        // 与条件的子表达式必然存在，需要分拆子表达式
        IBaseCondition condition = new AndCondition();

        // 分拆与条件的子表达式
        String[] subCons = conAndStr.split(ANT_T);
        // 处理所有子表达式
        for (String subCon : subCons) {
            subCon = subCon.trim();
            IBaseCondition subCondition = getCondition(subCon);
            if (subCondition != null) {
                condition.addChild(subCondition);
            }
        }
        return condition;
    }

    /**
     * 内部接口:获取非条件对象和子条件
     * 
     * @param conNotStr 非条件
     * @return 当前条件
     */
    private static IBaseCondition getNotCondition(String conNotStr) {
        // 非条件的子表达式必然存在，需要分拆子表达式
        IBaseCondition condition = new NotCondition();

        // 分拆非条件的子表达式
        String subCon = conNotStr.substring(NOT.length()).trim();
        // Only the leading '!' is removed. Because '|' and '$' are checked earlier, this applies
        // only to a part such as "!a.b" or "!PART0".
        IBaseCondition subCondition = getCondition(subCon);
        if (subCondition != null) {
            condition.addChild(subCondition);
        }

        return condition;
    }

    /**
     * 内部接口:获取简单条件对象
     * 
     * @param conSimpleStr 简单条件字符串
     * @return 简单条件对象
     */
    private static IBaseCondition getSimpleCondition(String conSimpleStr) {
        String conSimpleStrTemp = conSimpleStr;

        // 判断该条件字符串是否需要从map中取出索引对应字符串
        if (conSimpleStr.startsWith(PART)) {
            // 含有part，map中存在则取出，不存在按照原样处理
            if (paraParts.containsKey(conSimpleStr)) {
                // A known PART key is replaced by its bracket content and parsed as a full
                // expression. An unknown key falls through as plain text.
                conSimpleStrTemp = paraParts.get(conSimpleStr).trim();
                return getCondition(conSimpleStrTemp);
            }
        }

        // 简单条件不含有关键词，key和value都是存在的
        String[] settingIds = conSimpleStrTemp.split(POINT_T);
        // A leaf needs exactly one '.': "opt.item" splits into a key and a value. Text with no
        // dot, or with several, returns null and is dropped by the caller.
        if (settingIds.length == 2) {
            String key = settingIds[0].trim();
            // The key prefix picks the leaf type. '_' strips one leading character for a socket
            // key, '@' has every '@' removed to give an option id, and anything else becomes an
            // option selection.
            String value = settingIds[1].trim();

            // 通过前缀判断是设置项条件还是引脚条件
            if (key.startsWith(SOCKET_KEY_START)) {
                // Socket值条件
                return new SocketValueCondition(key.substring(SOCKET_KEY_START.length()), value);
            } else if (key.startsWith(ALLOCATE_KEY_START)) {
                // 引脚分配结果条件
                return new AllocateResultCondition(key.replace("@", ""), value);
            } else {
                // 局部条件，作用于设置项
                return new OptionSelectCondition(key, value);
            }
        }

        return null;
    }

    /**
     * 内部接口:参数分割
     * 
     * @param parameters 参数内容
     * @return 替换内容的参数
     */
    private static String paramSplit(String parameters) {
        String paraTemp = parameters;

        // 定义索引
        int partIndex = 0;
        int index = 0;

        leftBracketIndexs.clear();
        paraParts.clear();

        // 通过位数进行循环比对，处理存在多个小括号的情况
        char[] charCodes = paraTemp.toCharArray();
        while (index < charCodes.length) {

            char charCode = charCodes[index];
            if (charCode == '(') {
                // 左括号,入栈
                leftBracketIndexs.push(index++);
            } else if (charCode == ')') {
                // 左括号出栈，获取索引范围
                int startIndex = leftBracketIndexs.pop() + 1;
                // The most recently pushed '(' pairs with this ')', so the first group closed is
                // always an innermost one with no brackets inside.
                int endIndex = index;

                // 对应括号处理，进行替换
                String partKey = PART + partIndex++;
                // String.replace swaps every occurrence of this exact bracketed text, so identical
                // groups share one key.
                String partValue = paraTemp.substring(startIndex, endIndex);

                // 暂时存储括号内容
                paraParts.put(partKey, partValue);
                // 参数字符串进行更新
                paraTemp = paraTemp.replace("(" + partValue + ")", partKey);
                // 字符数组和索引也进行更新
                charCodes = paraTemp.toCharArray();
                // The replacement shortens the string, so old positions are invalid. The stack is
                // emptied and the scan restarts at 0. Example: "((a.b))" gives PART0 = "a.b" and
                // leaves "(PART0)", then gives PART1 = "PART0" and leaves "PART1".
                leftBracketIndexs.clear();
                index = 0;
            } else {
                index++;// 索引加1
            }
        }

        return paraTemp;
    }

    /**
     * 内部接口:检查参数内容
     * 
     * @param parameters 参数内容
     * @return true参数内容正确 false参数内容不正确
     */
    private static boolean checkParameters(String parameters) {
        // 参数内容为空
        if (parameters == null || parameters.isEmpty()) {
            return false;
        }

        // 括号数相同
        leftBracketIndexs.clear();
        // 进行循环比对
        int index = 0;

        for (char charCode : parameters.toCharArray()) {
            if (charCode == '(') {
                // 左括号
                leftBracketIndexs.push(index);
            } else if (charCode == ')') {
                // 右括号
                try {
                    leftBracketIndexs.pop();
                } catch (EmptyStackException e) {
                    // 右括号在左括号弹出结束后出现
                    SMSPlugin.logException(e);
                    // A ')' with no open '(' to match makes the check fail after logging.
                    return false;
                }
            }
            index++;
        }

        // Leftover '(' entries mean some bracket was never closed.
        return leftBracketIndexs.empty();
    }

}
