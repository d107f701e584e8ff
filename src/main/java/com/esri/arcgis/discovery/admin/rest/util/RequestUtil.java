package com.esri.arcgis.discovery.admin.rest.util;

import com.esri.arcgis.discovery.admin.AdminException;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.client.AdminClient;
import com.esri.arcgis.discovery.admin.client.AdminClientException;
import com.esri.arcgis.discovery.admin.cluster.Cluster;
import com.esri.arcgis.discovery.admin.machine.ServerMachine;
import com.esri.arcgis.discovery.admin.metric.Metric;
import com.esri.arcgis.discovery.admin.rest.AdminRequest;
import com.esri.arcgis.discovery.admin.rest.AdminRestLogCode;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.security.SecurityConfig;
import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.admin.services.Service;
import com.esri.arcgis.discovery.admin.system.SystemProperties;
import com.esri.arcgis.discovery.admin.webhooks.Webhook;
import com.esri.arcgis.discovery.logging.LogCode;
import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.impl.LogMessage;
import com.esri.arcgis.discovery.util.FileUtil;
import com.esri.arcgis.discovery.util.HTMLInputFilter;
import com.esri.arcgis.discovery.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class RequestUtil {

	public static final String TOMCAT_DEFAULT_ENCODING = "";
	private static final String hiddenLabel;

public static String encodeUrl(String url) {
try{
return URLEncoder.encode(url, decodeString(-4100, -15727));
}catch(Exception ex){
	return url;
}
}

public static String encodeUrl(String url, boolean applyRFC3986){
try{
String s =  URLEncoder.encode(url, decodeString(-4109, -17107));
if(s!=null){
s = s.replaceAll(decodeString(-4111, -28479), decodeString(-4152, 1036));
}
return s;
}catch(Exception ex){
	return url;
}
}

public static String encodeUrlIgnoreSlashes(String url) {
if(url == null){
	return url;
}
try{
List<String> urlParts = new ArrayList<String>();
	for (String part : url.split("/")) {
		urlParts.add(URLEncoder.encode(part, decodeString(-4100, -15727)).replaceAll(decodeString(-4151, 27579), decodeString(-4127, 2642)));
	}
	return join(urlParts, "/");
}catch(Exception ex){
	return url;
}
}

public static String join(Collection<? extends String> strings, String delimiter, String ifNullOrEmpty) {
	String joined = join(strings, delimiter);
	if (isEmpty(joined)) {
		return ifNullOrEmpty;
	}
	return joined;
}

public static boolean isEmpty(String s) {
	return s == null || s.trim().length() <= 0;
}

public static String join(String[] strings, String delimiter) {
	if (strings == null) {
		return null;
	}
	if (strings.length == 0) {
		return ""; //$NON-NLS-1$
	}
	if (strings.length == 1) {
		return strings[0];
	}
	StringBuilder sb = new StringBuilder();
	for (String string : strings) {
		sb.append(string + delimiter);
	}
	return sb.substring(0, sb.length() - delimiter.length());
}

public static String join(Collection<? extends String> strings, String delimiter) {
	if (strings == null) {
		return null;
	}
	return join(strings.toArray(new String[0]), delimiter);
}

public static String getHeaderIgnoreCase(String headerName, HttpServletRequest req) {
	Enumeration<String> headerNames = req.getHeaderNames();
	while (headerNames.hasMoreElements()) {
		String nextHeaderName = headerNames.nextElement();
		String headerValue = req.getHeader(nextHeaderName);
		if (nextHeaderName.equalsIgnoreCase(headerName) && !headerValue.equals("")) {
			return headerValue.trim();
		}
		if ((headerName.equalsIgnoreCase(decodeString(-4108, -20420)) || headerName.equalsIgnoreCase(decodeString(-4142, 31406)))
				&& (nextHeaderName.equalsIgnoreCase(decodeString(-4101, 1846)) || nextHeaderName.equalsIgnoreCase(decodeString(-4133, -17573)))) {
			return headerValue.trim();
		}
	}
	return null;
}

public static String[] getParameterValuesIgnoreCase(String name, ServletRequest req) {
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	String[] paramValue = null;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name)) {
			paramValue = req.getParameterValues(parameterName);
			if (paramValue.length == 1 && paramValue[0].equals("")) {
				paramValue = null;
			}
			break;
		}
	}
	if (paramValue != null && paramValue.length > 0 && paramValue.length == 1 && paramValue[0].contains(",")) {
		paramValue = paramValue[0].split(",");
	}
	else if(paramValue == null || paramValue.length <= 0){
		return null;
	}
	for (int i=0;i<paramValue.length;i++) {
		paramValue[i] = paramValue[i].trim();
	}
	return paramValue;
}

public static String getParameterIgnoreCase(String name, ServletRequest req, boolean... applyXSSEncoding) {
	try {
		req.setCharacterEncoding(decodeString(-4100, -15727));
	} catch (UnsupportedEncodingException e) {
	} //$NON-NLS-1$

	boolean enableXSSEncoding = true;
	try{
		enableXSSEncoding = applyXSSEncoding[0];
	}catch(Exception ex){
	}
	
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name) && !req.getParameter(parameterName).equals("")) {
			if(enableXSSEncoding && !parameterName.equalsIgnoreCase(decodeString(-4135, -17896))){
			return new HTMLInputFilter().filter(req.getParameter(parameterName).trim());
			}else{
				return req.getParameter(parameterName).trim();
			}
				
		}
	}
	return null;
}

public static String getParameterIgnoreCaseAllowEmptyString(String name, ServletRequest req, boolean... applyXSSEncoding) {
	try {
		req.setCharacterEncoding(decodeString(-4100, -15727));
	} catch (UnsupportedEncodingException e) {
	} //$NON-NLS-1$

	boolean enableXSSEncoding = true;
	try{
		enableXSSEncoding = applyXSSEncoding[0];
	}catch(Exception ex){
	}
	
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name)) {
			if(enableXSSEncoding){
			return new HTMLInputFilter().filter(req.getParameter(parameterName).trim());
			}else{
				return req.getParameter(parameterName).trim();
			}
			
		}
	}
	return null;
}

public static Long getLongParameterIgnoreCase(String name, HttpServletRequest req) {
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name) && !req.getParameter(parameterName).equals("")) {
			Long result = null;
			try {
				result = Long.parseLong(req.getParameter(parameterName).trim());
			} catch (NumberFormatException e) {
				try {
					RequestUtil.getAdminRequest(req).addMessage(name + decodeString(-4114, -1697)); //$NON-NLS-1$
				} catch (Exception e1) {
				}
			}
			return result;
		}
	}
	return null;
}

public static Integer getIntegerParameterIgnoreCase(String name, HttpServletRequest req) {
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name) && !req.getParameter(parameterName).equals("")) {
			Integer result = null;
			try {
				result = Integer.parseInt(req.getParameter(parameterName).trim());
			} catch (NumberFormatException e) {
				try {
					RequestUtil.getAdminRequest(req).addMessage(name + decodeString(-4148, 32666)); //$NON-NLS-1$
				} catch (Exception e1) {
				}
			}
			return result;
		}
	}
	return null;
}

public static Long getTimeParameterIgnoreCase(String name, HttpServletRequest req) {
	String timeStr = RequestUtil.getParameterIgnoreCase(name, req);
	if (timeStr == null) {
		return null;
	} else if (timeStr.contains("-")) { //We've been given a string to parse
		long jCalTime = LogMessage.timeFromFormattedString(timeStr);
		if (jCalTime != 0) {
			return jCalTime;
		} else {
			try {
				RequestUtil.getAdminRequest(req).addMessage(name + decodeString(-4132, -30384)); //$NON-NLS-1$
				return null;
			} catch (Exception e) {
			}
			return jCalTime;
		}
	} else {
		try {
			return Long.parseLong(timeStr);
		} catch (NumberFormatException e) {
			try {
				RequestUtil.getAdminRequest(req).addMessage(name + decodeString(-4158, -13984)); //$NON-NLS-1$
			} catch (Exception e1) {
			}
			return null;
		}
	}
}

public static String getRequiredParameterIgnoreCase(String name, HttpServletRequest req, boolean... applyXSSEncoding) throws Exception {
	boolean enableXSSEncoding = true;
	try{
		enableXSSEncoding = applyXSSEncoding[0];
	}catch(Exception ex){
	}
	
	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name) && !req.getParameter(parameterName).equals("")) {
			if(enableXSSEncoding && !parameterName.equalsIgnoreCase(decodeString(-4105, 563))){
				return new HTMLInputFilter().filter(req.getParameter(parameterName).trim());
				}else{
					return req.getParameter(parameterName).trim();
				}		}
	}
	RequestUtil.getAdminRequest(req).addMessage(decodeString(-4123, 27884) + name + decodeString(-4130, 29470));
	return null;
}

public static String getOptionalParameterIgnoreCase(String name, HttpServletRequest req, boolean... applyXSSEncoding) throws Exception {
	boolean enableXSSEncoding = true;
	try{
		enableXSSEncoding = applyXSSEncoding[0];
	}catch(Exception ex){
	}	Enumeration<String> parameterNames = req.getParameterNames();
	String parameterName;
	while (parameterNames.hasMoreElements()) {
		parameterName = parameterNames.nextElement();
		// If parameter found
		if (parameterName.equalsIgnoreCase(name) && !req.getParameter(parameterName).equals("")) {
			if(enableXSSEncoding && !parameterName.equalsIgnoreCase(decodeString(-4105, 563))){
				return new HTMLInputFilter().filter(req.getParameter(parameterName).trim());
				}else{
					return req.getParameter(parameterName).trim();
				}		}
	}
	return null;
}

public static String decode(String toDecode) {
try{
return URLDecoder.decode(toDecode, decodeString(-4100, -15727));
}catch(Exception ex){
	return toDecode;
}
}

public static AdminRequest getAdminRequest(HttpServletRequest req) throws Exception {
	AdminRequest result = (AdminRequest) req.getAttribute(RequestScopeAttributes.ADMIN_REQUEST_OBJ);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4117, 7132)).message());
	}
}

public static ServerMachine getServerMachine(HttpServletRequest req) throws Exception {
	ServerMachine result = (ServerMachine) req.getAttribute(RequestScopeAttributes.MACHINE);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4110, -8579)).message());
	}
}

public static Webhook getWebhook(HttpServletRequest req) throws Exception {
	Webhook result = (Webhook) req.getAttribute(RequestScopeAttributes.WEBHOOK);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4140, -27647)).message());
	}
}

public static Metric getMetric(HttpServletRequest req) throws Exception {
	Metric result = (Metric) req.getAttribute(RequestScopeAttributes.METRIC);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4097, -907)).message());
	}
}

public static Cluster getCluster(HttpServletRequest req) throws Exception {
	Cluster result = (Cluster) req.getAttribute(RequestScopeAttributes.CLUSTER);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4112, 12415)).message());
	}
}

public static Service getService(HttpServletRequest req) throws Exception {
	Service result = (Service) req.getAttribute(RequestScopeAttributes.SERVICE);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4136, -31679)).message());
	}
}

public static Folder getFolder(HttpServletRequest req) throws Exception {
	Folder result = (Folder) req.getAttribute(RequestScopeAttributes.FOLDER_INFO);
	if (result != null) {
		return result;
	} else {
		throw new Exception(AdminRestLogCode.OBJECT_NOT_SET.params(decodeString(-4124, -17942)).message());
	}
}

/**
 * Gets a list of servlet file upload FileItems from an incoming servlet request, or adds an error message to the admin request if this is not a multi-part form upload.
 * 
 * @return The list of FileItem objects, or null if this is not a multipart content upload request.
 */
public static List<FileItem> getFilesFromRequest(HttpServletRequest req) throws Exception {
	if (ServletFileUpload.isMultipartContent(req)) {
		DiskFileItemFactory factory = new DiskFileItemFactory();
		ServletFileUpload upload = new ServletFileUpload(factory);
		return upload.parseRequest(req);
	} else {
		RequestUtil.getAdminRequest(req).addMessage(decodeString(-4131, 26119));
		return null;
	}
}

public static String toFormattedTimeString(long time) {
	return LogMessage.DATE_FORMATTER.format(time);
}

// Returns a list of key value pairs (value[0]=key, value[1]=value)
public static List<String[]> getHeaders(HttpServletRequest req) {
	Enumeration<String> headerNames = req.getHeaderNames();
	List<String[]> result = new ArrayList<>();
	String header;
	while (headerNames.hasMoreElements()) {
		header = headerNames.nextElement();

		// one header is left out of the list
		if (header.equalsIgnoreCase(decodeString(-4107, -28095))) {
			continue;
		}
		String value = req.getHeader(header);
		result.add(new String[] { header, value });
	}
	return result;
}

public static LogCode getIPInformationForLogging(ServletRequest req) {
	SystemProperties props = null;
	try {
		props = SiteManager.getInstance().getSystemManager().getProperties();
	} catch (AdminException e) {
	}
	if (props != null && props.has(decodeString(-4115, 32594)) && props.getBoolean(decodeString(-4145, 29018))) {
		return AdminRestLogCode.NO_IP_INFO;
	} else {
		String reqIP = req.getRemoteAddr();
		StringBuilder sb = new StringBuilder();
		for (String[] header : getHeaders((HttpServletRequest) req)) {
			if (header[0].startsWith(decodeString(-4120, -5483))) {
				sb.append("\n" + header[0] + ": " + header[1] + ",");
			}
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return AdminRestLogCode.IP_INFO.params(reqIP, sb.toString());
	}
}

public static String getContentType(String filename, ServletRequest req) {
	try {
		String mimeType = getParameterIgnoreCase(decodeString(-4157, -8353), req);

		if (mimeType == null) {
			mimeType = URLConnection.guessContentTypeFromName(filename);
		}

		String extension = FileUtil.getFileExtension(filename);

		if (extension.toLowerCase().equals(decodeString(-4143, -10181))) {
			mimeType = decodeString(-4129, 30000);
		} else if (extension.toLowerCase().equals(decodeString(-4153, 11422))) {
			mimeType = decodeString(-4150, 16939);
		} else if (extension.toLowerCase().equals(decodeString(-4118, 3227))) {
			mimeType = decodeString(-4138, 19879);
		}
		return mimeType;
	} catch (Exception e) {
		return null;
	}
}

public static boolean getBooleanFromCheckboxParameter(String parameterName, HttpServletRequest req) {
	String val = getParameterIgnoreCase(parameterName, req);
	if (val == null || val.isEmpty()) {
		return false;
	} else if (val.equalsIgnoreCase(decodeString(-4134, 30208))) {
		return true;
	} else if (val.equalsIgnoreCase(decodeString(-4147, -29833))) {
		return true;
	} else if (val.equalsIgnoreCase(decodeString(-4103, -28438))) {
		return true;
	} else {
		return false;
	}
}

/** 
 * Re-reads the value's bytes in the request's character encoding when the
 * request has an encoding and uses one particular HTTP method; otherwise the
 * value is returned unchanged.
 */
public static String convertFromTomcatDefaultToUTF8(HttpServletRequest req, String string) {
	try {
		String encoding = req.getCharacterEncoding();
		String method = req.getMethod();
		if (encoding != null && decodeString(-4144, 10517).equalsIgnoreCase(method)) {
			return new String(string.getBytes(decodeString(-4119, -27861)), encoding);
		}
	} catch (Exception e) {
		// fall back to the unchanged value
	}
	return string;
}

/** This method checks all the necessary headers for Cross Origin Sharing. */
public static void processOriginHeader(HttpServletRequest req, HttpServletResponse res) {
	res.setHeader(decodeString(-4116, -20016), decodeString(-4159, 21881));
	if (decodeString(-4106, -15559).matches(decodeString(-4146, -1646) + req.getMethod())) {
		res.setHeader(decodeString(-4155, 3545), decodeString(-4113, -7706));
		res.setHeader(decodeString(-4160, 10621), decodeString(-4154, 22086));
	}

	String final_origin = req.getHeader(decodeString(-4156, 18514));
	if (final_origin == null) {
		return;
	}
	String[] allowedOrigins = null;
	if (AdminClient.isSiteConfigured()) {
		try {
			String rawControlString = (String) AdminClient.getServicesDirectoryProperties().get(decodeString(-4139, -31231));
			if (!StringUtil.isEmpty(rawControlString)) {
				rawControlString = rawControlString.trim();
				if (rawControlString.length() > 0) {
					allowedOrigins = rawControlString.split(decodeString(-4102, 27735));
				}
			}
		} catch (AdminClientException e) {
			throw new RuntimeException(e);
		}
	}
	if (!com.esri.arcgis.discovery.util.RequestUtil.isOriginAllowed(allowedOrigins, final_origin)) {
		return;
	}
	res.setHeader(decodeString(-4099, -13127), final_origin);
	res.setHeader(decodeString(-4098, -21797), decodeString(-4121, -25489));
	if (!req.getMethod().equalsIgnoreCase(decodeString(-4122, -31345))) {
		return;
	}
	// get the config from the security manager
	boolean allowInternetCORS = true;
	try {
		SecurityConfig securityConfig = SiteManager.getInstance().getSecurityManager().getSecurityConfig();
		if (null != securityConfig) {
			allowInternetCORS = securityConfig.isAllowInternetCORS();
		}
		res.setHeader(decodeString(-4141, -18587), String.valueOf(allowInternetCORS));
	} catch (Exception ex) {
		// fixed fallback value in case of error
		res.setHeader(decodeString(-4149, 31102), decodeString(-4134, 30208));
	}
}

	public static void setRequestIdOnLogger(HttpServletRequest req) {
		String requestID = req.getHeader(decodeString(-4104, 14885));
		if (requestID != null) {
			try {
				UUID uuid = UUID.fromString(requestID);
				Logger.setRequestID(String.valueOf(uuid));
			}
			catch (IllegalArgumentException ex) {
				Logger.setRequestID(UUID.randomUUID().toString());
			}
		}
		else {
			Logger.setRequestID(UUID.randomUUID().toString());
		}
	}
	private static String storedValue;
	static {
		RequestUtil.setStoredValue(TOMCAT_DEFAULT_ENCODING);
	}

	public static void setStoredValue(String storedValue) {
		RequestUtil.storedValue = storedValue;
	}

	public static String getStoredValue() {
		return storedValue;
	}
	private static final String[] decodedStrings;
	private static final String[] encodedStrings;
static {
String[] strings = new String[61];
int count = 0;
String packed = "6\u0087\u0006b\u00e9\u0092\u00be\u000eK?#\u0087Y\u0019\u00e8\u00b7\u00b0\u00f8T\u00c5\u001bQ\u00e6\u00a6\u00fe\u00fe\u00b5i\u0096o\u00c7\u00f9C\u00f4e\u001f\u00ba\u009f\u00a9\u00b9U\nC\u0082\u00fc\u00fd\u008a\u00e9\u00f3'\u009a\u008ft\u0094E\u000b\u00cb\u00b4O\u00a0Y\u00ee\u00c1\u00ae\u00ce\u00fb\u009e\u0010\u00de\u00adO\u0089\u00ed\u00c5\u00a6\u00a2\u00ffh\u00fb\u00b3\u00c0\u00f11B\ru\u00aa\u00ad,\u00c2\u0083+\u00a2]\u0089\u00f6\u0001%\u0008\u0004T$\u009a\u00fdWjm\u0007O\u001b\u000b\u00f2'\u00f3\u00fb\u0008g\u00d7;x\u00ac\u00c2\u00f2w\u0004\u00e8C;\u001f\u000eQ\u00f0\u00a2\u00be\u00d1F\u00f9/\u00aa\u0083 N\u0097\u00c0\u0007\u0013\u0093\u0014\u00fd\u00d0\u00c3\u00cd\u000b\u009en\u0013_K5\u00ea\u008f\u00dc\u00ce#\u0008[\u008b@\u00e2C\u00a8\u00f1o\u0004@\u0099\u00e9n\u0003\u00e7\u00de\u00aa$\u00a5v\u0017\u008a\u008d\u009d\u00bf\u008c\u001f};m\u0084\u00c3^\u00d7\u0086\u00d1M\u00da8\u00f3\u00f2\u00e4:\u00aa\u00fdC\u0009\u00e0e\u00c1\u0001\u00db\u00f5\u00f3\u0008\u0088\u00ec\u00c6\u001f\u0013.\u0005\u00ea\u0002\u0092@\u0018\u001eW=\u00a0\u00c7)\u0011\u00e6\u00b6q\u00c3x\u00da\u0015\u00bf\u00c9\u00df]\u00d8\u001b\u00b8\u00ae\u00e1\u009b\u0012\u00ea\u00d5\u00f5\u00b5\u0006e\u00bcI\u00b2=\u0092\u001e\r\u00c9\u00ec\u00fa\u0096\u0080\u0004\u001e\u0087./\u0002\u0091q\u0003\u00c3\u00cb`$\u0082\u00fc\u00f3\u00db\u0011\u00b7,\u00c9m\u00d5uxMag\u0083\u00a1[\u00a9\u008b\u00a4\u00d9a\u00a1H\u0002\u00b3V\u00c0B\\\u0095&Q\u0011\u00a2\u0008\u0019\u00c4\u0008\u000bJ\u008e\u00ce\u00c9\u001c\u00eb\u00a2\u00de\u0010\u00b4\u00ce\u0098\u00e6\u00fb0\u00a7\u00c4\u0017\u00f6,q\u00c8\u0005\u0084@\u0001\u00bd\u00c2\u008e\u00d7W\u008d%\u0006\u00a3\u00b3\u0012\u0003|\u00f3\u0003\u00a6\u0003\u0004-H*\u00a1\u0086N\u001a\u00cd\u008a\u000b\u0080\u00d1\u00e7\u00f3#\u00d6G\u00a5\u0083MM\u00d2>\u0093\u00fa\u00e1\u00c2\u00e4\u0097S\u00ce\u0091\u001e\u00c9\u00e4\u001aN\u00d9w\u00fe\u00bb\u008c\u0008\u00d4\u009b\u0019\u0006tJ\u00e8<#\u0014\u001c$M'\u00ed\u008bq\u007f\u0011\u0007\u00ce8\u001b\u00e4\rR\u000e\u0007\u00ea}\u00bd>\u0007%i'\u0016\u0008F\u000b\u001f\u00b4+N\u00b0+\u0095\u00f3>y\u00da\u0015\u008b\\\u008f\u00c1\u0091\u0005\u00dbc\u00ef\u00c1\u00e8n\u00bf\u00d7\u0013\u0091WQn}\u001d\u001b\u001e(`Ac\u00e4b\u00a3\u00a4\u0098L\u00d1jT\u0083%=\u008f:\u0011\u00d6\u0095/\u00d4\u0090\u00a4\u0081\u0005$\u00d3\u0094\u00a77\u0006\u0092:O\u00d2is \u000f[B/')\u00ea\u001a\u00b5\u00afn7.\u0088\u000b\u00be,\u00fc\u0018\u007f\u0092T\u00a7m\u0082\u0012\u00a0\u00c1\u00bf\u00acv\u0085\u0007\u000b\u00bd\u0086\u009fa\u00efp\u000c\u000ce)o_'\u00ef-O<tX\u0007\u00ca\u00d5\u00aa8\u009e\u00dd\u00a3\u0001G\u0006\u00bb\u007f\u00be(/\u0010\u0007\u00f8d\u00c8\u000e\u00d2\u001b*\u0008\u00d14\u009e\u0096\u00aa\u00d6\u0080]\u0007\u0013U=\u0093!.\u00eb\u0002\u007f\u00f8\u0007\u00c2{\u00af\u00d3It\u009f\u0005'q\u00f4\u00f3;\u0007\u000e\u00e4\u00ef\u0097\u0088\u008f\u000e\u0012\u0014\u00e1*3\u00fd\u00b5\u00c3S]~ov\u00b2\u00c4\u001b[h\u00b4\u0004X\u00abLo\u0012\u000b#3\u008b\u008b\u00fe$\u00b7yJ\u00ff\u00bc\u00fd[\u00cd\u00f5>e\u001dKO\u0097\u00a3\u0092I\u00bb\u00ea\u00e3\u00f0iH\u008f\u0013\u0015\u0009\u008fDm\u001b\u0010\u00e0G\u0085\u0000>\u00da\u0000\u00dd\n\u00aa?\u00d3\u00dd\u00f7}\u00ca\u00c8\u00e8\u009f\u000bvsr\u00a7\u00a1wWd\u00cc|;\rF\u001bA\u00cc\u0095\u008b]Q\u00e9?)\\\u00ee\u0003\u0000\u00bd\u00b2\u0014\u000f\u009f!a\u0001\u00f3?G\u0001\u00d9K$3\u00eb/\u00c6\u00e0~\u00e6\u00a2\u0006\u0010\u000fm):\u00c9\u0004\u009fK\u00d5\u001e";
int packedLength = "6\u0087\u0006b\u00e9\u0092\u00be\u000eK?#\u0087Y\u0019\u00e8\u00b7\u00b0\u00f8T\u00c5\u001bQ\u00e6\u00a6\u00fe\u00fe\u00b5i\u0096o\u00c7\u00f9C\u00f4e\u001f\u00ba\u009f\u00a9\u00b9U\nC\u0082\u00fc\u00fd\u008a\u00e9\u00f3'\u009a\u008ft\u0094E\u000b\u00cb\u00b4O\u00a0Y\u00ee\u00c1\u00ae\u00ce\u00fb\u009e\u0010\u00de\u00adO\u0089\u00ed\u00c5\u00a6\u00a2\u00ffh\u00fb\u00b3\u00c0\u00f11B\ru\u00aa\u00ad,\u00c2\u0083+\u00a2]\u0089\u00f6\u0001%\u0008\u0004T$\u009a\u00fdWjm\u0007O\u001b\u000b\u00f2'\u00f3\u00fb\u0008g\u00d7;x\u00ac\u00c2\u00f2w\u0004\u00e8C;\u001f\u000eQ\u00f0\u00a2\u00be\u00d1F\u00f9/\u00aa\u0083 N\u0097\u00c0\u0007\u0013\u0093\u0014\u00fd\u00d0\u00c3\u00cd\u000b\u009en\u0013_K5\u00ea\u008f\u00dc\u00ce#\u0008[\u008b@\u00e2C\u00a8\u00f1o\u0004@\u0099\u00e9n\u0003\u00e7\u00de\u00aa$\u00a5v\u0017\u008a\u008d\u009d\u00bf\u008c\u001f};m\u0084\u00c3^\u00d7\u0086\u00d1M\u00da8\u00f3\u00f2\u00e4:\u00aa\u00fdC\u0009\u00e0e\u00c1\u0001\u00db\u00f5\u00f3\u0008\u0088\u00ec\u00c6\u001f\u0013.\u0005\u00ea\u0002\u0092@\u0018\u001eW=\u00a0\u00c7)\u0011\u00e6\u00b6q\u00c3x\u00da\u0015\u00bf\u00c9\u00df]\u00d8\u001b\u00b8\u00ae\u00e1\u009b\u0012\u00ea\u00d5\u00f5\u00b5\u0006e\u00bcI\u00b2=\u0092\u001e\r\u00c9\u00ec\u00fa\u0096\u0080\u0004\u001e\u0087./\u0002\u0091q\u0003\u00c3\u00cb`$\u0082\u00fc\u00f3\u00db\u0011\u00b7,\u00c9m\u00d5uxMag\u0083\u00a1[\u00a9\u008b\u00a4\u00d9a\u00a1H\u0002\u00b3V\u00c0B\\\u0095&Q\u0011\u00a2\u0008\u0019\u00c4\u0008\u000bJ\u008e\u00ce\u00c9\u001c\u00eb\u00a2\u00de\u0010\u00b4\u00ce\u0098\u00e6\u00fb0\u00a7\u00c4\u0017\u00f6,q\u00c8\u0005\u0084@\u0001\u00bd\u00c2\u008e\u00d7W\u008d%\u0006\u00a3\u00b3\u0012\u0003|\u00f3\u0003\u00a6\u0003\u0004-H*\u00a1\u0086N\u001a\u00cd\u008a\u000b\u0080\u00d1\u00e7\u00f3#\u00d6G\u00a5\u0083MM\u00d2>\u0093\u00fa\u00e1\u00c2\u00e4\u0097S\u00ce\u0091\u001e\u00c9\u00e4\u001aN\u00d9w\u00fe\u00bb\u008c\u0008\u00d4\u009b\u0019\u0006tJ\u00e8<#\u0014\u001c$M'\u00ed\u008bq\u007f\u0011\u0007\u00ce8\u001b\u00e4\rR\u000e\u0007\u00ea}\u00bd>\u0007%i'\u0016\u0008F\u000b\u001f\u00b4+N\u00b0+\u0095\u00f3>y\u00da\u0015\u008b\\\u008f\u00c1\u0091\u0005\u00dbc\u00ef\u00c1\u00e8n\u00bf\u00d7\u0013\u0091WQn}\u001d\u001b\u001e(`Ac\u00e4b\u00a3\u00a4\u0098L\u00d1jT\u0083%=\u008f:\u0011\u00d6\u0095/\u00d4\u0090\u00a4\u0081\u0005$\u00d3\u0094\u00a77\u0006\u0092:O\u00d2is \u000f[B/')\u00ea\u001a\u00b5\u00afn7.\u0088\u000b\u00be,\u00fc\u0018\u007f\u0092T\u00a7m\u0082\u0012\u00a0\u00c1\u00bf\u00acv\u0085\u0007\u000b\u00bd\u0086\u009fa\u00efp\u000c\u000ce)o_'\u00ef-O<tX\u0007\u00ca\u00d5\u00aa8\u009e\u00dd\u00a3\u0001G\u0006\u00bb\u007f\u00be(/\u0010\u0007\u00f8d\u00c8\u000e\u00d2\u001b*\u0008\u00d14\u009e\u0096\u00aa\u00d6\u0080]\u0007\u0013U=\u0093!.\u00eb\u0002\u007f\u00f8\u0007\u00c2{\u00af\u00d3It\u009f\u0005'q\u00f4\u00f3;\u0007\u000e\u00e4\u00ef\u0097\u0088\u008f\u000e\u0012\u0014\u00e1*3\u00fd\u00b5\u00c3S]~ov\u00b2\u00c4\u001b[h\u00b4\u0004X\u00abLo\u0012\u000b#3\u008b\u008b\u00fe$\u00b7yJ\u00ff\u00bc\u00fd[\u00cd\u00f5>e\u001dKO\u0097\u00a3\u0092I\u00bb\u00ea\u00e3\u00f0iH\u008f\u0013\u0015\u0009\u008fDm\u001b\u0010\u00e0G\u0085\u0000>\u00da\u0000\u00dd\n\u00aa?\u00d3\u00dd\u00f7}\u00ca\u00c8\u00e8\u009f\u000bvsr\u00a7\u00a1wWd\u00cc|;\rF\u001bA\u00cc\u0095\u008b]Q\u00e9?)\\\u00ee\u0003\u0000\u00bd\u00b2\u0014\u000f\u009f!a\u0001\u00f3?G\u0001\u00d9K$3\u00eb/\u00c6\u00e0~\u00e6\u00a2\u0006\u0010\u000fm):\u00c9\u0004\u009fK\u00d5\u001e".length();
int chunkLength = '#';
int offset = -1;
int partKey = 111;
boolean lastPart = false;
while (true) {
offset++;
char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
int pos = 0;
// every chunk holds at least one character
do {
int mask;
switch(pos % 7) {
case 0: // '\0'
mask = 104;
break;

case 1: // '\001'
mask = 79;
break;

case 2: // '\002'
mask = 38;
break;

case 3: // '\003'
mask = 69;
break;

case 4: // '\004'
mask = 85;
break;

case 5: // '\005'
mask = 92;
break;

default:
mask = 22;
break;
}
chars[pos] = (char) (chars[pos] ^ (partKey ^ mask));
pos++;
} while (pos < chars.length);
strings[count++] = (new String(chars)).intern();
if ((offset += chunkLength) < packedLength) {
chunkLength = packed.charAt(offset);
continue;
}
if (lastPart) {
break;
}
// the second packed part uses another key
packed = "\u00e0\u00d2\u00ff\u00df\u00c5\u001b\u00cb\u0003\u00c91\u0099";
packedLength = "\u00e0\u00d2\u00ff\u00df\u00c5\u001b\u00cb\u0003\u00c91\u0099".length();
chunkLength = '\u0007';
offset = -1;
partKey = 25;
lastPart = true;
}

encodedStrings = strings;
decodedStrings = new String[61];
hiddenLabel = decodeString(-4137, -16288);
}

// Decodes one of the packed strings and caches the result.
private static String decodeString(int id, int seed) {
id = (id ^ 0xFFFFEFDD) & 0xFFFF;
if(decodedStrings[id] != null){
return decodedStrings[id];
}
char[] cs = encodedStrings[id].toCharArray();
int shift;
switch(cs[0] & 0xFF) {
case 0: // '\0'
shift = 55;
break;

case 1: // '\001'
shift = 76;
break;

case 2: // '\002'
shift = 233;
break;

case 3: // '\003'
shift = 165;
break;

case 4: // '\004'
shift = 211;
break;

case 5: // '\005'
shift = 92;
break;

case 6: // '\006'
shift = 105;
break;

case 7: // '\007'
shift = 28;
break;

case 8: // '\b'
shift = 146;
break;

case 9: // '\t'
shift = 57;
break;

case 10: // '\n'
shift = 1;
break;

case 11: // '\013'
shift = 210;
break;

case 12: // '\f'
shift = 155;
break;

case 13: // '\r'
shift = 138;
break;

case 14: // '\016'
shift = 89;
break;

case 15: // '\017'
shift = 106;
break;

case 16: // '\020'
shift = 150;
break;

case 17: // '\021'
shift = 93;
break;

case 18: // '\022'
shift = 151;
break;

case 19: // '\023'
shift = 215;
break;

case 20: // '\024'
shift = 190;
break;

case 21: // '\025'
shift = 194;
break;

case 22: // '\026'
shift = 109;
break;

case 23: // '\027'
shift = 121;
break;

case 24: // '\030'
shift = 228;
break;

case 25: // '\031'
shift = 97;
break;

case 26: // '\032'
shift = 85;
break;

case 27: // '\033'
shift = 178;
break;

case 28: // '\034'
shift = 216;
break;

case 29: // '\035'
shift = 48;
break;

case 30: // '\036'
shift = 193;
break;

case 31: // '\037'
shift = 132;
break;

case 32: // ' '
shift = 184;
break;

case 33: // '!'
shift = 21;
break;

case 34: // '"'
shift = 217;
break;

case 35: // '#'
shift = 27;
break;

case 36: // '$'
shift = 248;
break;

case 37: // '%'
shift = 107;
break;

case 38: // '&'
shift = 110;
break;

case 39: // '\''
shift = 140;
break;

case 40: // '('
shift = 53;
break;

case 41: // ')'
shift = 173;
break;

case 42: // '*'
shift = 171;
break;

case 43: // '+'
shift = 224;
break;

case 44: // ','
shift = 91;
break;

case 45: // '-'
shift = 135;
break;

case 46: // '.'
shift = 96;
break;

case 47: // '/'
shift = 18;
break;

case 48: // '0'
shift = 214;
break;

case 49: // '1'
shift = 164;
break;

case 50: // '2'
shift = 189;
break;

case 51: // '3'
shift = 221;
break;

case 52: // '4'
shift = 26;
break;

case 53: // '5'
shift = 133;
break;

case 54: // '6'
shift = 129;
break;

case 55: // '7'
shift = 116;
break;

case 56: // '8'
shift = 95;
break;

case 57: // '9'
shift = 225;
break;

case 58: // ':'
shift = 226;
break;

case 59: // ';'
shift = 229;
break;

case 60: // '<'
shift = 239;
break;

case 61: // '='
shift = 254;
break;

case 62: // '>'
shift = 187;
break;

case 63: // '?'
shift = 161;
break;

case 64: // '@'
shift = 235;
break;

case 65: // 'A'
shift = 188;
break;

case 66: // 'B'
shift = 0;
break;

case 67: // 'C'
shift = 250;
break;

case 68: // 'D'
shift = 25;
break;

case 69: // 'E'
shift = 153;
break;

case 70: // 'F'
shift = 7;
break;

case 71: // 'G'
shift = 14;
break;

case 72: // 'H'
shift = 38;
break;

case 73: // 'I'
shift = 75;
break;

case 74: // 'J'
shift = 168;
break;

case 75: // 'K'
shift = 198;
break;

case 76: // 'L'
shift = 243;
break;

case 77: // 'M'
shift = 191;
break;

case 78: // 'N'
shift = 134;
break;

case 79: // 'O'
shift = 47;
break;

case 80: // 'P'
shift = 5;
break;

case 81: // 'Q'
shift = 126;
break;

case 82: // 'R'
shift = 9;
break;

case 83: // 'S'
shift = 169;
break;

case 84: // 'T'
shift = 240;
break;

case 85: // 'U'
shift = 66;
break;

case 86: // 'V'
shift = 202;
break;

case 87: // 'W'
shift = 156;
break;

case 88: // 'X'
shift = 23;
break;

case 89: // 'Y'
shift = 4;
break;

case 90: // 'Z'
shift = 31;
break;

case 91: // '['
shift = 16;
break;

case 92: // '\\'
shift = 127;
break;

case 93: // ']'
shift = 90;
break;

case 94: // '^'
shift = 222;
break;

case 95: // '_'
shift = 199;
break;

case 96: // '`'
shift = 41;
break;

case 97: // 'a'
shift = 67;
break;

case 98: // 'b'
shift = 52;
break;

case 99: // 'c'
shift = 212;
break;

case 100: // 'd'
shift = 154;
break;

case 101: // 'e'
shift = 185;
break;

case 102: // 'f'
shift = 137;
break;

case 103: // 'g'
shift = 73;
break;

case 104: // 'h'
shift = 227;
break;

case 105: // 'i'
shift = 242;
break;

case 106: // 'j'
shift = 123;
break;

case 107: // 'k'
shift = 12;
break;

case 108: // 'l'
shift = 104;
break;

case 109: // 'm'
shift = 59;
break;

case 110: // 'n'
shift = 39;
break;

case 111: // 'o'
shift = 183;
break;

case 112: // 'p'
shift = 33;
break;

case 113: // 'q'
shift = 108;
break;

case 114: // 'r'
shift = 201;
break;

case 115: // 's'
shift = 61;
break;

case 116: // 't'
shift = 50;
break;

case 117: // 'u'
shift = 204;
break;

case 118: // 'v'
shift = 37;
break;

case 119: // 'w'
shift = 102;
break;

case 120: // 'x'
shift = 157;
break;

case 121: // 'y'
shift = 62;
break;

case 122: // 'z'
shift = 160;
break;

case 123: // '{'
shift = 78;
break;

case 124: // '|'
shift = 252;
break;

case 125: // '}'
shift = 100;
break;

case 126: // '~'
shift = 29;
break;

case 127: // '\177'
shift = 234;
break;

case 128: // '\200'
shift = 8;
break;

case 129: // '\201'
shift = 223;
break;

case 130: // '\202'
shift = 230;
break;

case 131: // '\203'
shift = 87;
break;

case 132: // '\204'
shift = 72;
break;

case 133: // '\205'
shift = 186;
break;

case 134: // '\206'
shift = 36;
break;

case 135: // '\207'
shift = 24;
break;

case 136: // '\210'
shift = 63;
break;

case 137: // '\211'
shift = 13;
break;

case 138: // '\212'
shift = 17;
break;

case 139: // '\213'
shift = 237;
break;

case 140: // '\214'
shift = 180;
break;

case 141: // '\215'
shift = 56;
break;

case 142: // '\216'
shift = 238;
break;

case 143: // '\217'
shift = 209;
break;

case 144: // '\220'
shift = 174;
break;

case 145: // '\221'
shift = 177;
break;

case 146: // '\222'
shift = 60;
break;

case 147: // '\223'
shift = 205;
break;

case 148: // '\224'
shift = 6;
break;

case 149: // '\225'
shift = 125;
break;

case 150: // '\226'
shift = 241;
break;

case 151: // '\227'
shift = 30;
break;

case 152: // '\230'
shift = 131;
break;

case 153: // '\231'
shift = 149;
break;

case 154: // '\232'
shift = 51;
break;

case 155: // '\233'
shift = 35;
break;

case 156: // '\234'
shift = 84;
break;

case 157: // '\235'
shift = 176;
break;

case 158: // '\236'
shift = 111;
break;

case 159: // '\237'
shift = 159;
break;

case 160:
shift = 81;
break;

case 161:
shift = 220;
break;

case 162:
shift = 130;
break;

case 163:
shift = 200;
break;

case 164:
shift = 103;
break;

case 165:
shift = 10;
break;

case 166:
shift = 22;
break;

case 167:
shift = 247;
break;

case 168:
shift = 19;
break;

case 169:
shift = 3;
break;

case 170:
shift = 144;
break;

case 171:
shift = 74;
break;

case 172:
shift = 162;
break;

case 173:
shift = 71;
break;

case 174:
shift = 196;
break;

case 175:
shift = 114;
break;

case 176:
shift = 231;
break;

case 177:
shift = 80;
break;

case 178:
shift = 68;
break;

case 179:
shift = 54;
break;

case 180:
shift = 208;
break;

case 181:
shift = 152;
break;

case 182:
shift = 246;
break;

case 183:
shift = 218;
break;

case 184:
shift = 181;
break;

case 185:
shift = 79;
break;

case 186:
shift = 253;
break;

case 187:
shift = 195;
break;

case 188:
shift = 98;
break;

case 189:
shift = 179;
break;

case 190:
shift = 245;
break;

case 191:
shift = 236;
break;

case 192:
shift = 158;
break;

case 193:
shift = 83;
break;

case 194:
shift = 94;
break;

case 195:
shift = 117;
break;

case 196:
shift = 43;
break;

case 197:
shift = 249;
break;

case 198:
shift = 113;
break;

case 199:
shift = 64;
break;

case 200:
shift = 40;
break;

case 201:
shift = 69;
break;

case 202:
shift = 139;
break;

case 203:
shift = 244;
break;

case 204:
shift = 166;
break;

case 205:
shift = 119;
break;

case 206:
shift = 255;
break;

case 207:
shift = 203;
break;

case 208:
shift = 86;
break;

case 209:
shift = 32;
break;

case 210:
shift = 122;
break;

case 211:
shift = 45;
break;

case 212:
shift = 42;
break;

case 213:
shift = 115;
break;

case 214:
shift = 141;
break;

case 215:
shift = 112;
break;

case 216:
shift = 145;
break;

case 217:
shift = 120;
break;

case 218:
shift = 15;
break;

case 219:
shift = 70;
break;

case 220:
shift = 58;
break;

case 221:
shift = 192;
break;

case 222:
shift = 251;
break;

case 223:
shift = 99;
break;

case 224:
shift = 142;
break;

case 225:
shift = 124;
break;

case 226:
shift = 34;
break;

case 227:
shift = 163;
break;

case 228:
shift = 172;
break;

case 229:
shift = 136;
break;

case 230:
shift = 65;
break;

case 231:
shift = 167;
break;

case 232:
shift = 118;
break;

case 233:
shift = 182;
break;

case 234:
shift = 77;
break;

case 235:
shift = 148;
break;

case 236:
shift = 44;
break;

case 237:
shift = 213;
break;

case 238:
shift = 207;
break;

case 239:
shift = 101;
break;

case 240:
shift = 46;
break;

case 241:
shift = 20;
break;

case 242:
shift = 128;
break;

case 243:
shift = 147;
break;

case 244:
shift = 206;
break;

case 245:
shift = 175;
break;

case 246:
shift = 232;
break;

case 247:
shift = 219;
break;

case 248:
shift = 197;
break;

case 249:
shift = 11;
break;

case 250:
shift = 170;
break;

case 251:
shift = 88;
break;

case 252:
shift = 49;
break;

case 253:
shift = 2;
break;

case 254:
shift = 82;
break;

default:
shift = 143;
break;
}
int evenKey = (seed & 0xFF) - shift;
if (evenKey < 0) {
evenKey += 256;
}
int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
if (oddKey < 0) {
oddKey += 256;
}

int pos = 0;
do {
if(pos >= cs.length)
break;
if((pos & 1) == 0) {
cs[pos] = (char) (cs[pos] ^ evenKey);
evenKey = evenKey >>> 3 | evenKey << 5;
evenKey = (evenKey ^ cs[pos]) & 0xff;
} else {
cs[pos] = (char) (cs[pos] ^ oddKey);
oddKey = oddKey >>> 3 | oddKey << 5;
oddKey = (oddKey ^ cs[pos]) & 0xff;
}
pos++;
} while(true);
decodedStrings[id] = (new String(cs)).intern();
return decodedStrings[id];
}
}
