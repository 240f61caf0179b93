/*
 * Static helpers for the SMS editor. They check and parse numbers and names that users type, and
 * format doubles to a scale picked from a unit factor. They also choose connection types and
 * layout constraints for GEF edit parts from their model and parent, and resolve install and
 * download directories. Platform, dependence and message data are read through ServiceReader and
 * ServiceWriter wrappers. The class keeps no mutable state: its fields are constant patterns and
 * path names, and the private constructor stops instances. Every formatting and range method
 * computes the same unit-based scale: 6 for a factor of 1000, 3 for 1000000, and 0 otherwise.
 */
package com.velrator.smc.tools.swcomponent.sms;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ConditionConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.EndConditionConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.LoopConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.NormalConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.AbstractBaseEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ConditionEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.DiagramEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.EndConditionEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.IAnchorAngle;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.LoopEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConditionHeader;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.LoopCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.SynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editparts.SimpleRootEditPart;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.Version;

public class SMSUtility {

	/**
	 * Only unsigned decimal digits match, so "-3" or "+3" is rejected.
	 */
	private static final String INT_PATTERN = "^\\d+$"; //$NON-NLS-1$
	/**
	 * A fraction needs digits on both sides of the point: "12.5" matches, but "12." and ".5" do
	 * not.
	 */
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$
	/**
	 * The prefix is either lowercase "0x" or a bare uppercase "X", so "0x1F" and "X1F" match but
	 * "0X1F" does not. Group 2 holds only the hex digits.
	 */
	private static final String HEX_PATTERN = "^(0x|X)([0-9a-fA-F]+)$"; //$NON-NLS-1$

	/**
	 * A name must begin with one or more letters, followed by letters, digits or underscores.
	 * "a_1" matches, while "_a" and "1a" do not.
	 */
	private static final String DATA_NAME_PARTTEN = "^[a-zA-Z]+[0-9a-zA-Z\\_]*$"; //$NON-NLS-1$

	/**
	 *data initial value address pattern
	 *ref - & <variable name> + <number of bytes>
	 **/
	private static final String DATA_INIT_VALUE_ADDR_PATTERN = "^\\& *([a-zA-Z]+[0-9a-zA-Z\\_]*) *(\\+ *\\d+)?$"; //$NON-NLS-1$

	/**
	 * The dynamic variable resolved in getSupportAreaPath.
	 */
	private static final String VARIABLE_SUPPORT_AREA_LOC = "support_area_loc"; //$NON-NLS-1$

	/**
	 * Group 1 is everything before the last "_digits" suffix, because the leading group is greedy:
	 * "a_b_12" gives "a_b".
	 */
	private static final Pattern SUPPORT_AREA_PATH_PATTERN = Pattern.compile("^(.+)_\\d+$"); //$NON-NLS-1$

	private static final String DOWNLOAD_AREA_PATH_SUFFIX = "_download"; //$NON-NLS-1$

	/**
	 * The download area name used when the support area's last segment has no numeric suffix.
	 */
	private static final String DOWNLOAD_AREA_DEFAULT_ID = "com.velrator.tools"; //$NON-NLS-1$

	private static final int HEX_RADIX = 16;

	private SMSUtility() {

	}

	/**
	 * After trimming, the input is accepted if it is hex, integer or decimal. "0x1F" and "12.5"
	 * pass, while null, blank and "1e3" fail.
	 */
	public static boolean checkNumValid(String value) {
		if (value == null) {
			return false;
		}
		String valueTemp = value.trim();
		if (valueTemp.isEmpty()) {
			return false;
		}

		// The INT check is already covered by DOUBLE_PATTERN, which makes its fraction optional.
		if ((Pattern.matches(HEX_PATTERN, valueTemp))
				|| (Pattern.matches(INT_PATTERN, valueTemp))
				|| (Pattern.matches(DOUBLE_PATTERN, valueTemp))) {
			return true;
		}
		return false;
	}

	public static boolean checkDataNameValid(String value) {
		if (value == null) {
			return false;
		}
		String valueTemp = value.trim();
		if (valueTemp.isEmpty()) {
			return false;
		}
		return Pattern.matches(DATA_NAME_PARTTEN, valueTemp);
	}

	/**
	 * Accepts a reference such as "&buf + 4" or "& buf", with optional spaces around the name and
	 * the plus sign.
	 */
	public static boolean checkDataInitValueAddrValid(String value) {
		if (value == null) {
			return false;
		}
		String valueTemp = value.trim();
		if (valueTemp.isEmpty()) {
			return false;
		}
		return Pattern.matches(DATA_INIT_VALUE_ADDR_PATTERN, valueTemp);
	}

	/**
	 * Returns defaultValue for null or for a string that is neither hex nor plain digits. For
	 * example, convertToInt("abc", 7) gives 7.
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		int value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// replaceFirst with "$2" strips the prefix, so "0x1F" becomes "1F" and parses to
				// 31.
				value = Integer.parseInt(valueTemp.replaceFirst(HEX_PATTERN, "$2"),
						HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				// Digits beyond int range, such as "99999999999", still match the pattern. They
				// throw here, get logged, and leave defaultValue.
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			SMSPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Same rules as convertToInt but with long range, so "99999999999" parses.
	 */
	public static long convertToLong(String strValue, long defaultValue) {
		long value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp.replaceFirst(HEX_PATTERN, "$2"),
						HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp);
			}
		} catch (NumberFormatException e) {
			SMSPlugin.logException(e);
		}
		return value;
	}

	public static double convertToDouble(String strValue, double defaultValue) {
		double value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			// Hex text is parsed through int range and then widened to double.
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp.replaceFirst(HEX_PATTERN, "$2"),
						HEX_RADIX);
			} else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			SMSPlugin.logException(e);
		}
		return value;
	}

	/**
	 * The value is truncated toward zero at the unit's scale. maxToString(1.2345678, 1000.0) gives
	 * "1.234567".
	 */
	public static String maxToString(Double maxValue, Double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}
		return doubleToString(maxValue, scale, RoundingMode.DOWN);
	}

	/**
	 * The value is rounded away from zero at the unit's scale. minToString(1.2345671, 1000.0)
	 * gives "1.234568".
	 */
	public static String minToString(Double minValue, Double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}
		return doubleToString(minValue, scale, RoundingMode.UP);
	}

	/**
	 * Half-up rounding at the unit's scale. With unit 1000000 (scale 3), 2.0005 is rounded half-up
	 * at 3 decimals, and the exact binary value of the double decides the last digit.
	 */
	public static String actualInputToString(Double actualInput, Double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}
		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}

	/**
	 * scale is the maximum number of fraction digits. Trailing zeros are dropped, so 2.50 at scale
	 * 3 prints "2.5".
	 */
	public static String doubleToString(Double value, int scale,
			RoundingMode roundingMode) {
		// Locale.ENGLISH fixes '.' as the decimal separator whatever the default locale is.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		// With grouping off, 12345 prints as "12345" and not "12,345".
		format.setGroupingUsed(false);
		return format.format(value);
	}

	/**
	 * Rounds up at the unit's scale, giving the same digits minToString shows.
	 */
	public static double getMinRangeDouble(double value, double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}
		// BigDecimal(double) keeps the exact binary value. At scale 0, 0.1 is slightly above 0.1,
		// so it rounds UP to 1.0.
		BigDecimal bd = new BigDecimal(value);
		return bd.setScale(scale, RoundingMode.UP).doubleValue();
	}

	/**
	 * Truncates at the unit's scale to match maxToString. getMaxRangeDouble(3.9, 1) gives 3.0.
	 */
	public static double getMaxRangeDouble(double value, double unit) {
		int scale = 0;
		if (unit == 1000) {
			scale = 6;
		} else if (unit == 1000000) {
			scale = 3;
		}
		BigDecimal bd = new BigDecimal(value);
		return bd.setScale(scale, RoundingMode.DOWN).doubleValue();
	}

	/**
	 * Returns null if either argument is null. Only condition headers and loop conditions have
	 * yes/no outputs; every other model gets OUTPUT_NORMAL.
	 */
	public static ConnectionType getSourceType(Point mouseLocation,
			AbstractBaseEditPart sourceEditPart) {
		if ((mouseLocation == null) || (sourceEditPart == null)) {
			return null;
		}
		Object element = sourceEditPart.getModel();

		if ((element instanceof ConditionHeader)
				|| (element instanceof LoopCondition)) {
			Point refLocation = sourceEditPart.getFigure().getBounds()
					.getCenter();
			// Draw2d y grows downward, so a point above the figure's centre picks YES and a point
			// at or below it picks NO.
			return mouseLocation.y < refLocation.y ? ConnectionType.OUTPUT_RESULT_YES
					: ConnectionType.OUTPUT_RESULT_NO;
		}
		return ConnectionType.OUTPUT_NORMAL;
	}

	/**
	 * Same above/below rule as getSourceType, but only ConditionHeader targets get yes/no inputs.
	 */
	public static ConnectionType getTargetType(Point mouseLocation,
			AbstractBaseEditPart targetEditPart) {
		if ((mouseLocation == null) || (targetEditPart == null)) {
			return null;
		}
		Object element = targetEditPart.getModel();

		if (element instanceof ConditionHeader) {
			Point refLocation = targetEditPart.getFigure().getBounds()
					.getCenter();
			return mouseLocation.y < refLocation.y ? ConnectionType.INPUT_RESULT_YES
					: ConnectionType.INPUT_RESULT_NO;
		}
		return ConnectionType.INPUT_NORMAL;
	}

	/**
	 * Gives the zero-based position of the first element equal to element.
	 */
	public static int getIndex(List<IElementConnectable> elements,
			IElementConnectable element) {
		int index = -1;
		for (IElementConnectable subElement : elements) {
			index++;
			if (subElement.equals(element)) {
				break;
			}
		}
		return index;

	}

	/**
	 * The model must implement IElementConnectable and the parent's model must implement
	 * IParentElement. The constraint subtype follows the parent edit part's class, and each
	 * subtype carries the element's location and its index among its siblings. The result is null
	 * when the index is -1, when no location is stored, or when the parent is none of the four
	 * known edit part types.
	 */
	public static ILayoutConstraint getConstraint(
			AbstractGraphicalEditPart editPart) {
		// find the model object
		IParentElement parentElement = (IParentElement) editPart.getParent()
				.getModel();
		IElementConnectable element = (IElementConnectable) editPart.getModel();
		int index = getIndex(parentElement.getChildren(), element);
		if (index == -1) {
			return null;
		}
		ILayoutConstraint constraint = null;
		if (parentElement instanceof IParentElement) {
			ElementLocation location = parentElement
					.getElementLocation(element);
			if (location == null) {
				return null;
			}
			EditPart parentEditPart = editPart.getParent();
			if (parentEditPart instanceof DiagramEditPart) {
				constraint = new NormalConstraint(location, index);
			} else if (parentEditPart instanceof ConditionEditPart) {
				constraint = new ConditionConstraint(location, index);
			} else if (parentEditPart instanceof LoopEditPart) {
				constraint = new LoopConstraint(location, index);
			} else if (parentEditPart instanceof EndConditionEditPart) {
				constraint = new EndConditionConstraint(location, index);
			}
			// Edit parts implementing IAnchorAngle also become the constraint's angle handler.
			if (constraint != null && editPart instanceof IAnchorAngle) {
				constraint.setAngleHandler((IAnchorAngle) editPart);
			}
		}
		return constraint;
	}

	/**
	 * Recomputes each child's constraint from the current model and installs it on the child's
	 * figure. A null constraint is passed through as-is.
	 */
	public static void refreshChildrenConstraint(
			AbstractGraphicalEditPart editPart) {
		for (Object object : editPart.getChildren()) {
			AbstractGraphicalEditPart subEditPart = (AbstractGraphicalEditPart) object;
			ILayoutConstraint constraint = getConstraint(subEditPart);
			editPart.setLayoutConstraint(subEditPart, subEditPart.getFigure(),
					constraint);
		}
	}

	/**
	 * Returns the scroll offset of the root viewport. The root must be a SimpleRootEditPart whose
	 * figure is a Viewport.
	 */
	public static Point getViewLocation(EditPart editPart) {
		SimpleRootEditPart aa = (SimpleRootEditPart) editPart.getRoot();
		Point offset = ((Viewport) aa.getFigure()).getViewLocation();
		return offset;
	}

	/**
	 * Walks up the parent chain until it reaches a DiagramEditPart, returning editPart itself if
	 * it already is one.
	 */
	public static EditPart getDiagramEditPart(EditPart editPart) {
		EditPart tempEditPart = editPart;
		while (!(tempEditPart instanceof DiagramEditPart)) {
			tempEditPart = tempEditPart.getParent();
		}
		return tempEditPart;
	}

	/**
	 * The edit part's model must be an AbstractBaseElement. When it has a configuration, the dirty
	 * flag is set first so that both events carry the new state. A synchronous event is sent, then
	 * an asynchronous one is posted, both for the configuration's project.
	 */
	public static void refreshDirty(EditPart editPart, boolean dirty) {
		AbstractBaseElement element = (AbstractBaseElement) editPart.getModel();
		IConfiguration configuration = element.getConfiguration();
		if (configuration != null) {
			configuration.setDirty(dirty);
			// force send modification of configuration
			SynConfigurationSettingChangedEvent.sendEvent(
					configuration.getProject(), configuration);
			AsynConfigurationSettingChangedEvent.postEvent(
					configuration.getProject(), configuration);
		}
	}

	/**
	 * Appends "RL78_Modules/SMS_Modules" to the download area and returns it with forward slashes.
	 * Returns null when no download area can be found.
	 */
	public static String getSMSModuleDownloadPath() {
		IPath path = SMSUtility.getDownloadAreaPath();
		if (path == null) {
			return null;
		}
		return path.append("RL78_Modules").append("SMS_Modules").toPortableString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static IPath getPlatformPath() {
		URL platformInstallationURL = Platform.getInstallLocation().getURL();
		String platformInstallationPath = platformInstallationURL.getPath();
		IPath newInstallationPath = new Path(platformInstallationPath);
		return newInstallationPath;
	}

	/**
	 * Uses the parent directory of the platform install location.
	 */
	private static IPath getInstallationPath() {
		IPath newInstallationPath = getPlatformPath();
		IPath installationDirectory = newInstallationPath.removeLastSegments(1);
		return installationDirectory;
	}

	/**
	 * Returns null when the variable cannot be resolved, and the CoreException is logged.
	 */
	private static IPath getSupportAreaPath() {
		try {
			String location = VariablesPlugin.getDefault()
					.getStringVariableManager()
					.getDynamicVariable(VARIABLE_SUPPORT_AREA_LOC)
					.getValue(null);
			return new Path(location);
		} catch (CoreException e) {
			SMSPlugin.logException("Error getting support area location", e); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * Has three outcomes. If the support area lies inside the installation directory, that
	 * directory is returned as-is. Otherwise the result is a sibling of the support area named
	 * after its last segment without the numeric suffix, plus "_download". For example, /d/tool_3
	 * gives /d/tool_download, and /d/other gives /d/com.velrator.tools_download.
	 */
	public static IPath getDownloadAreaPath() {
		IPath supportAreaPath = SMSUtility.getSupportAreaPath();
		// sometimes null is returned on failure
		if (supportAreaPath != null) {
			IPath installationPath = SMSUtility.getInstallationPath();
			if (installationPath.isPrefixOf(supportAreaPath)) {
				return installationPath;
			}
			Matcher supportAreaPathMatcher = SUPPORT_AREA_PATH_PATTERN
					.matcher(supportAreaPath.lastSegment());
			String downloadAreaId = supportAreaPathMatcher.matches() ? supportAreaPathMatcher
					.group(1) : DOWNLOAD_AREA_DEFAULT_ID;
			return supportAreaPath.removeLastSegments(1).append(
					downloadAreaId + DOWNLOAD_AREA_PATH_SUFFIX);
		}
		return null;
	}

	/**
	 * Returns null for a null project; otherwise the result of the platform service lookup is
	 * returned.
	 */
	public static IPlatform getPlatform(final ISMCProject smcProject) {
		if (smcProject == null) {
			return null;
		}
		ServiceReader<IPlatformService, IPlatform> platformReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platformReader.run();
	}

	public static String getGroupName(ISMCProject project) {
		IPlatform platform = getPlatform(project);
		if (platform == null) {
			return null;
		}
		return platform.getGroup();
	}

	public static ImageDescriptor getImageDescriptor(URL url) {
		return ImageDescriptor.createFromURL(url);
	}

	/**
	 * Returns null if either part is null or empty; otherwise the parts are joined with "/" and
	 * loaded as a file path.
	 */
	public static ImageDescriptor getImageDescriptor(String parentPath,
			String relativePath) {
		if ((parentPath == null) || (parentPath.isEmpty())
				|| (relativePath == null) || (relativePath.isEmpty())) {
			return null;
		}
		return getImageDescriptor(parentPath + "/" + relativePath); //$NON-NLS-1$
	}

	/**
	 * Loads the image through SWTResourceManager by path and wraps it in a descriptor. Null or
	 * empty input gives null.
	 */
	public static ImageDescriptor getImageDescriptor(String absultePath) {
		if ((absultePath == null) || (absultePath.isEmpty())) {
			return null;
		}

		Image image = SWTResourceManager.getImage(absultePath);

		return ImageDescriptor.createFromImage(image);
	}

	/**
	 * Divides exact BigDecimal copies of both doubles to scale decimals with half-up rounding.
	 * accurateDivision(1, 3, 2) gives 0.33, and a zero divisor makes BigDecimal.divide throw
	 * ArithmeticException.
	 */
	public static double accurateDivision(double dividend, double divisor,
			int scale) {
		BigDecimal dividendBig = new BigDecimal(dividend);
		BigDecimal divisorBig = new BigDecimal(divisor);
		BigDecimal resultBig = dividendBig.divide(divisorBig, scale,
				RoundingMode.HALF_UP);
		return resultBig.doubleValue();
	}

	/**
	 * Wraps text by pixel width measured with the default display's font. Null or empty input is
	 * returned unchanged.
	 */
	public static String handleString(String originalStr) {

		if (originalStr == null || originalStr.isEmpty()) {
			return originalStr;
		}

		// Words are split on single spaces and rejoined with one space each, so the result always
		// ends in a space. Spaces are not counted toward the width.
		String[] words = originalStr.split(" "); //$NON-NLS-1$

		words[0].toCharArray();

		int expectedLength = 68;

		StringBuilder strBuilder = new StringBuilder();
		// The GC is created on the default Display, so this must run on SWT's UI thread; it is
		// disposed before returning.
		GC gc = new GC(Display.getDefault());
		int length = 0;
		for (String word : words) {
			for (char charWord : word.toCharArray()) {
				int charWordLength = gc.textExtent(String.valueOf(charWord)).x;
				// wrap once the measured line width would exceed the limit
				if (length + charWordLength > expectedLength) {
					// A hyphen marks the break only under an English default locale.
					strBuilder.append(isEnLocale() ? "-" : ""); //$NON-NLS-1$ //$NON-NLS-2$
					strBuilder.append("\r\n"); //$NON-NLS-1$
					length = charWordLength;
				} else {
					length += charWordLength;
				}
				strBuilder.append(charWord);

			}
			strBuilder.append(" "); //$NON-NLS-1$
		}

		gc.dispose();

		return strBuilder.toString();
	}

	public static IDependenceServiceEntry getDependenceServiceEntry(
			final ISMCProject project) {
		ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {

			@Override
			protected IDependenceServiceEntry operation(
					IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();
	}

	/**
	 * Keeps only major.minor.micro of the bundle version, so a qualifier is dropped:
	 * 1.2.3.qualifier gives "1.2.3".
	 */
	public static String getVersion() {
		Version bundleVersion = Platform.getBundle(
				"com.velrator.smc.tools.swcomponent.sms").getVersion(); //$NON-NLS-1$
		int major = bundleVersion.getMajor();
		int minor = bundleVersion.getMinor();
		int micro = bundleVersion.getMicro();
		return String.format("%d.%d.%d", major, minor, micro); //$NON-NLS-1$
	}

	/**
	 * Compares only the language code of the JVM default locale, so any English region counts.
	 */
	public static boolean isEnLocale() {
		return "en".equals(Locale.getDefault().getLanguage()); //$NON-NLS-1$
	}

	public static boolean isJpLocale() {
		return "ja".equals(Locale.getDefault().getLanguage()); //$NON-NLS-1$
	}

	/**
	 * Builds the text with getMessage, then hands it to the message service through a
	 * ServiceWriter.
	 */
	public static void sendMessage(final String messageKey,
			final String[] replace) {
		ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(
				IMessageService.class) {

			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(SMSUtility.getMessage(messageKey, replace));
			}
		};
		outputErrorMessage.run();
	}

	/**
	 * Uses getErrorMessage, with replace supplying the substitution values for the keyed message.
	 */
	public static String getMessage(final String messageKey,
			final String[] replace) {
		ServiceReader<IMessageService, String> messageReader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorMessage(messageKey, replace);
			}
		};
		return messageReader.run();
	}

	/**
	 * Same lookup as getMessage but through getErrorBody.
	 */
	public static String getMessageBody(final String messageKey,
			final String[] replace) {
		ServiceReader<IMessageService, String> messageReader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(messageKey, replace);
			}
		};
		return messageReader.run();
	}

}
