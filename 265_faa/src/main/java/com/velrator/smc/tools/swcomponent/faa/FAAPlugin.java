/*
 * Static helpers that tie the FAA component to the Eclipse and OSGi runtime: they resolve bundle
 * entries and icons, write to the platform log, reach OSGi services directly or through
 * ServiceReader and ServiceWriter wrappers, and start problem and issue checks for FAA
 * configurations. A second group reads the support_area_loc dynamic variable and the install
 * location to find the download area, then builds the FAA module folder and the newest "cpu
 * common_" folder beneath it. The folder lookups return null when the support area cannot be read
 * or the module folder is not a directory, and callers must handle that null.
 */
package com.velrator.smc.tools.swcomponent.faa;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Binding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IBindingRefresh;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

public class FAAPlugin   {
    
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.faa"; //$NON-NLS-1$
	
	/**
	 * Name of the Eclipse dynamic string variable whose value getSupportAreaPath reads as the
	 * support area folder.
	 */
	private static final String VARIABLE_SUPPORT_AREA_LOC = "support_area_loc"; //$NON-NLS-1$
	
	/**
	 * The greedy group keeps everything before the last "_digits" suffix. For example,
	 * "com.velrator.tools_3" gives "com.velrator.tools", and "a_1_2" gives "a_1".
	 */
	private static final Pattern SUPPORT_AREA_PATH_PATTERN = Pattern.compile( "^(.+)_\\d+$" ); //$NON-NLS-1$
	
	private static final String DOWNLOAD_AREA_PATH_SUFFIX = "_download"; //$NON-NLS-1$
	
	private static final String DOWNLOAD_AREA_DEFAULT_ID = "com.velrator.tools"; //$NON-NLS-1$
	
	private FAAPlugin(){}

	/**
	 * Resolves against this component's own bundle through the two-argument form.
	 */
	public static URL getEntry(String path){
		return getEntry(PLUGIN_ID, path);
	}
	
    public static void refreshResourceStatus(ModuleInfo moduleInfo){
    	// A binding with no refresh handler is skipped entirely, including its constraint.
    	for(Binding binding: moduleInfo.getResourceBinding().getBindings()){
    		IBindingRefresh bindingRefresh = binding.getBindingRefresh();
    		if ( bindingRefresh == null ) {
    			continue;
    		}
    		// A binding with a constraint first has its effective flag set from the constraint's
    		// validity and then its priority refreshed; a binding without a constraint only has
    		// its priority refreshed.
    		if(binding.getConstraint() != null){
    			bindingRefresh.updateBindingEffectvie(binding.getConstraint().isValid());
    		}
    		bindingRefresh.refreshPriority();
    	}
    	// Called once after the loop, so the module gets one settings-change notice however many
    	// bindings were refreshed, and also when there are none.
    	moduleInfo.configurationSettingChanged();
    }
	
	/**
	 * Returns null for a null id or path. Otherwise it asks the named bundle for the entry, which
	 * is a bundle URL rather than a file path.
	 */
	public static URL getEntry(String plguinId,String path){
		if(plguinId ==null || path==null)
			return null;
		Bundle bundle =Platform.getBundle(plguinId);
		return bundle.getEntry(path);
	}

    public static BundleContext getContext(){
		return Platform.getBundle(PLUGIN_ID).getBundleContext();
	}
    
    public static String getResourceAbsolutePath(String relativePath) {
    	if ( relativePath == null ) {
    		return null;
    	}

		String filesPath = null;
		try {			
			// toFileURL turns the bundle URL into a file: URL, extracting the entry to disk when
			// the bundle is packed, so getPath yields a filesystem path. On IOException the
			// failure is logged and null is returned.
			filesPath = FileLocator.toFileURL(getEntry(relativePath)).getPath();
		} catch (IOException e) {
			logException("get resouce folder failed", e); //$NON-NLS-1$
		}  
		return filesPath;    	
    }
    
	public static void log(Status status) {
		// Logs through the log of the bundle named by PLUGIN_ID. logException below obtains its
		// log from this class instead.
		ILog log = Platform.getLog(Platform.getBundle(PLUGIN_ID));
		if(log != null)
			log.log(status);		
	}
	
	public static void log(String msg){
		log(new Status(IStatus.INFO,PLUGIN_ID,msg));
	}
	
	public static void logException(String detailMessage,Exception e){
		ILog log = Platform.getLog(FAAPlugin.class);
		if(log != null)
			log.log(new Status(IStatus.ERROR,PLUGIN_ID,detailMessage,e));
	}
	
	/**
	 * Both senders run a ServiceWriter against IMessageService. They differ only in whether the
	 * text for the key and replacement values comes from getErrorBody or from getErrorMessage.
	 */
	public static void sendMessageWithoutNumber(final String key,final String... replace){
		final ServiceWriter<IMessageService> getService=new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(service.getErrorBody(key, replace));
			}
		};
		getService.run();
	}
	
	public static void sendMessage(final String key,final String... replace){
		ServiceWriter<IMessageService> getService=new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(service.getErrorMessage(key,replace));
			}
		};
		getService.run();
	}
	
	/**
	 * These four helpers go straight to the bundle context. OSGi counts each getService call
	 * against the reference, and ungetServiceReference releases one such use through ungetService.
	 */
	public static <T> ServiceReference<T> getServiceReference(Class<T> classId){
		return getContext().getServiceReference(classId);
	}
	
	public static <T> void ungetServiceReference(ServiceReference<T> reference){
		getContext().ungetService(reference);
	}
	public static <T> T getService(ServiceReference<T> reference){
		return getContext().getService(reference);
	}
	/**
	 * Looks up the reference and the service in one step, and the reference itself is not
	 * returned.
	 */
	public static <T > T getService(Class<T> classId){
		return getService(getContext().getServiceReference(classId));
	}
    
    public static String getCpuCommonFolderPath() {
    	// The result has the form download area/RL78_Modules/FAA_Modules/cpu common_version, where
    	// version is the highest among the matching subfolders.
    	String parentFolderPath = getFAAModuleDownloadPath();
    	if ( parentFolderPath == null ) {
    		return null;
    	}
    	File file = new File( parentFolderPath );
    	File[] files;
    	if ( file.isDirectory() && file.exists() ) {
    		files = file.listFiles(new FilenameFilter() {
				
				@Override
				public boolean accept(File dir, String name) {
					// Keeps any entry whose name contains "cpu common_" anywhere. Plain files are
					// dropped later by the isDirectory test.
					if(!name.contains("cpu common_")) {
						return false;
					}
					return true;
				}
			});
    	}
    	else {
    		return null;
    	}
    	
    	// This is both the starting value and the fallback: when no folder beats it, the returned
    	// path ends in "cpu common_0.00" whether or not that folder exists.
    	String version = "0.00";
    	for ( File subFile : files ){
    		if ( subFile.isDirectory() ) {
    			// The version is the text between the first and second underscore. Comparison goes
    			// character by character and ignores case, so "cpu common_1.02" wins over "cpu
    			// common_1.01".
    			String checkVersion = subFile.getName().split("_")[1].trim();
    			if ( checkVersion.compareToIgnoreCase(version) > 0 ) {
    				version = checkVersion;
    			}
        	}
    	}
    	return parentFolderPath + Constants.PATH_SEPARATOR + "cpu common_" + version;
    }
    
    public static String getFAAModuleDownloadPath() {
    	IPath path = getDownloadAreaPath();
    	if ( path == null ) {
    		return null;
    	}
    	
    	// toPortableString uses '/' separators, which match Constants.PATH_SEPARATOR when callers
    	// extend this string.
    	return path.append( Constants.RL_MODULES_FOLDER_NAME ).append( Constants.FAA_MODULES_FOLDER_NAME ).toPortableString();
    }
    
    private static IPath getPlatformPath() {
    	// Only the path part of the install location URL is kept, so a URL such as file:/a/b/
    	// becomes the path /a/b.
    	URL platformInstallationURL = Platform.getInstallLocation().getURL();
    	String platformInstallationPath = platformInstallationURL.getPath();
    	IPath newInstallationPath = new Path( platformInstallationPath );
    	return newInstallationPath;
    }
    
    private static IPath getInstallationPath() {
    	IPath newInstallationPath = getPlatformPath();
    	// Drops one segment, so the installation directory is the parent of the platform install
    	// location; for example, /a/b gives /a.
    	IPath installationDirectory = newInstallationPath.removeLastSegments( 1 );
    	return installationDirectory;
    }
    
    private static IPath getSupportAreaPath() {
		try {
			// getValue(null) passes no argument to the variable. A CoreException is logged and
			// yields null, which getDownloadAreaPath treats as having no download area.
			IDynamicVariable variable = VariablesPlugin.getDefault().getStringVariableManager().getDynamicVariable( VARIABLE_SUPPORT_AREA_LOC );
			String location = variable.getValue( null );
			return new Path( location );
		} catch (CoreException e) {
			logException( "Error getting support area location", e ); //$NON-NLS-1$
		}
		return null;
    }
    
    /**
     * If the support area lies inside the installation directory, the installation directory
     * itself is the download area. Otherwise the download area is a sibling folder
     * "<id>_download". For example, ".../ws/com.velrator.tools_12" gives
     * ".../ws/com.velrator.tools_download". A last segment without a digit suffix falls back to
     * DOWNLOAD_AREA_DEFAULT_ID. The method returns null only when the support area cannot be read.
     */
    public static IPath getDownloadAreaPath() {
    	IPath supportAreaPath = getSupportAreaPath();
    	if ( supportAreaPath != null ) {
    		IPath installationPath = getInstallationPath();
    		// isPrefixOf compares whole segments, so /a/b is a prefix of /a/b/c but not of /a/bc.
    		if ( installationPath.isPrefixOf( supportAreaPath ) ) {
    			return installationPath;
    		} else {
    			Matcher supportAreaPathMatcher = SUPPORT_AREA_PATH_PATTERN.matcher( supportAreaPath.lastSegment() );
    			// matches() must cover the whole last segment, so a name such as "tools_12x" does
    			// not match and takes the default id.
    			String downloadAreaId = ( supportAreaPathMatcher.matches() ? supportAreaPathMatcher.group( 1 ) : DOWNLOAD_AREA_DEFAULT_ID );
    			return supportAreaPath.removeLastSegments( 1 ).append( downloadAreaId + DOWNLOAD_AREA_PATH_SUFFIX );
    		}
    	}
    	return null;
    }

	
	public static IPlatform getPlatform(final ISMCProject smcProject){
		// A null project gives null. Otherwise the platform service's entry for the project
		// supplies the platform.
		if(smcProject==null)
			return null;
		ServiceReader<IPlatformService,IPlatform> platformReader =
				new ServiceReader<IPlatformService,IPlatform>(IPlatformService.class){	
			@Override
			protected IPlatform operation(
					IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();					
			}
		};
		return platformReader.run();
	}
   
    public static String getGroupName(ISMCProject project){
		IPlatform platform =getPlatform(project);
		// Null whenever no platform is resolved for the project.
		if (platform==null) return null;
		return platform.getGroup();
	}

	public static ImageDescriptor getImageDescriptor(final URL url){
		return ImageDescriptor.createFromURL(url);
	}
	
	public static ImageDescriptor getImageDescriptor(final String parentPath,final String relativePath){
		// Null or empty parts give null. The parts are joined with '/' and resolved as an entry of
		// this bundle, so parentPath is bundle-relative; for example, "resources/icons" and
		// "remove.gif" give "resources/icons/remove.gif".
		if (parentPath==null||parentPath.isEmpty()||relativePath==null||relativePath.isEmpty()) return null;
		return getImageDescriptor(parentPath+"/"+relativePath);
	}
	
	public static ImageDescriptor getImageDescriptor(final String relativePath){
		if(relativePath==null) return null;
		return ImageDescriptor.createFromURL(getEntry(PLUGIN_ID,relativePath));
	}
	
	public static double accurateDivision(double dividend,double divisor,int scale){
		// new BigDecimal(double) keeps the exact binary value of each argument. The quotient is
		// rounded half-up to scale decimal places, so 2/3 with scale 2 gives 0.67 and 10/4 with
		// scale 0 gives 3. A zero divisor makes divide throw ArithmeticException.
		BigDecimal dividendBig=new BigDecimal(dividend);
		BigDecimal divisorBig=new BigDecimal(divisor);
		BigDecimal resultBig=dividendBig.divide(divisorBig,scale,RoundingMode.HALF_UP);
		return resultBig.doubleValue();
		
	}
	
	
	/**
	 * Both entry getters return, through a ServiceReader, whatever the matching service hands back
	 * for the project.
	 */
	public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project){
		ServiceReader<IDependenceService,IDependenceServiceEntry> getService=
				new ServiceReader<IDependenceService,IDependenceServiceEntry>(IDependenceService.class){

			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();
		
	}
	public static IComponentServiceEntry getComponentServiceEntry(final ISMCProject project){
		ServiceReader<IComponentService,IComponentServiceEntry> getService=
				new ServiceReader<IComponentService,IComponentServiceEntry>(IComponentService.class){

					@Override			
					protected IComponentServiceEntry operation(IComponentService service) {
						return service.getServiceEntry(project);
					}
				};
				return getService.run();
	
	}
	
	public static void handleProblem(final IConfiguration configuration){
		// Only an in-use FAAConfiguration that has a project starts the project's automatic
		// problem check.
		if (!(configuration instanceof FAAConfiguration)||configuration.getProject()==null) return;
		//判断模块是否被使用，如果未被使用则退出。
		if (!configuration.getInuse()) return;
		ServiceWriter<IProblemService> checkProblem=new ServiceWriter<IProblemService>(IProblemService.class){

			@Override
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service.getServiceEntry(configuration.getProject());
				//获取的条目有效性判断
				//problemServiceEntry 出现空指针，不跳出程序的有效性，后续处理会出现异常。
				if(problemServiceEntry == null){
					return;
				}
				problemServiceEntry.autoCheck();
			}
		};
		checkProblem.run();
	}
	
	public static void handleIssues(final IConfiguration configuration){
		// Unlike handleProblem, this does not require the configuration to be in use. It runs the
		// issue checker only when the configuration adapts to one.
		if (!(configuration instanceof FAAConfiguration)||configuration.getProject()==null) return;
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if ( issueChecker != null ) issueChecker.check();
	}
	
	public static String getVersion() {
		// Looks the bundle up by Constants.COMPONENT_ID and keeps only the major, minor and micro
		// parts, so a version 1.2.0.qualifier gives "1.2.0".
		Bundle bundle = Platform.getBundle(Constants.COMPONENT_ID);
		  Version version = bundle.getVersion();
		  int major = version.getMajor();
		  int minor = version.getMinor();
		  int micro = version.getMicro();
		  // 根据需要格式化版本号
		  return String.format("%d.%d.%d", major, minor, micro);
	}
	
	public static boolean isEnLocale(){
		// Compares language codes only, so a default locale of en_US or en_GB counts as English.
		// Building a Locale normalizes the code the same way getLanguage reports it.
		return Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage());
	}

	public static boolean isJpLocale(){
		return Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
	}
}
