/*
 * OSGi plugin class that publishes its instance and BundleContext through static fields from start
 * until stop. The static helpers build on that context: getEntry resolves bundle resources such as
 * the templates RX671MTU loads, getInputStream opens them buffered, logException writes to the
 * plugin log, and getService looks up OSGi services. Each helper must be called between start and
 * stop, since the static fields are null otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * プラグインクラス。 プラグインのライフサイクルや、複数のウィザードやコードジェネレータから呼ばれるメソッドを定義する。
 */
public class DTCOMPlugin extends Plugin {

    /** 唯一のインスタンス。 */
    private static DTCOMPlugin plugin;
    /** 各ウィザードやコードジェネレータ等で使用するbundleContext。 */
    private static BundleContext context;

    /**
     * 唯一のインスタンスを返す。
     *
     * @return プラグインのインスタンス
     */
    public static DTCOMPlugin getDefault() {
        // Null before start and again after stop, since both bounds write this field.
        return plugin;
    }

    /**
     * コンストラクタ。
     */
    public DTCOMPlugin() {
    }

    /**
     * インスタンスを設定する。
     *
     * @param plugin インスタンス
     */
    private static void setPlugin(final DTCOMPlugin plugin) {
        DTCOMPlugin.plugin = plugin;
    }

    /**
     * コンテキストを設定する。
     *
     * @param context BundleContext
     */
    private static void setContext(final BundleContext context) {
        DTCOMPlugin.context = context;
    }

    /**
     * プラグインのコンテキストを返す。
     *
     * @return コンテキスト
     */
    public static BundleContext getContext() {
        return context;
    }

    @Override
    public void start(final BundleContext bundleContext) throws Exception {
        // Instance and context are published together, so every static helper works once start has
        // returned.
        setPlugin(this);
        setContext(bundleContext);
    }

    @Override
    public void stop(final BundleContext bundleContext) throws Exception {
        // Both fields are cleared so no reference to the stopped bundle remains.
        setPlugin(null);
        setContext(null);
    }

    /**
     * ファイルパスを使ってエントリオブジェクトを返す。
     *
     * @param path ファイルパス
     * @return エントリ
     */
    public static URL getEntry(final String path) {
        // Bundle.getEntry returns null when the path is not in the bundle, so a wrong template
        // path surfaces as a null URL.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * ファイルのストリームを返す。 呼び出し元では呼び出し後に必ずストリームを閉じなければならない。
     *
     * @param path ファイルパス
     * @return ストリーム
     */
    public static InputStream getInputStream(final String path) {
        InputStream stream = null;
        try {
            // An IOException while opening is logged and null is returned; a null URL from
            // getEntry is not caught here.
            stream = new BufferedInputStream(DTCOMPlugin.getEntry(path).openStream());
        } catch (IOException e) {
            // The stream stays null after logging, so callers must check the result.
            logException(e);
        }
        return stream;
    }

    /**
     * 例外をエラーログに出力する。
     *
     * @param e 例外オブジェクト
     */
    public static void logException(final Exception e) {
        // Logs at ERROR under PLUGIN_ID with the exception's message and stack trace; it depends
        // on getDefault being set by start.
        DTCOMPlugin.getDefault().getLog()
                .log(new Status(IStatus.ERROR, Constants.PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * サービスを取得する。
     *
     * @param <T> サービス・インターフェースの種類
     * @param classId サービス・インターフェースの型のオブジェクト
     * @return サービス
     */
    public <T> T getService(Class<T> classId) {
        // Uses the static context, so the service lookup only works while the plugin is started.
        final ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }
}
