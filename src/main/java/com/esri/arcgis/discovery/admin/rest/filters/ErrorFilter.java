package com.esri.arcgis.discovery.admin.rest.filters;

import com.esri.arcgis.discovery.admin.AdminException;
import com.esri.arcgis.discovery.admin.OperationNotAllowedException;
import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.SiteReadOnlyException;
import com.esri.arcgis.discovery.admin.rest.RequestScopeAttributes;
import com.esri.arcgis.discovery.admin.rest.ResourceNotFoundException;
import com.esri.arcgis.discovery.admin.rest.ResponseFormat;
import com.esri.arcgis.discovery.admin.rest.util.AdminMacros;
import com.esri.arcgis.discovery.admin.rest.util.RequestUtil;
import com.esri.arcgis.discovery.admin.security.InvalidTokenException;
import com.esri.arcgis.discovery.admin.security.TokenNotFoundException;
import com.esri.arcgis.discovery.admin.security.UnsupportedFormatException;
import com.esri.arcgis.discovery.admin.system.SystemManager;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.LoggerFactory;
import com.esri.arcgis.discovery.util.ExceptionUtil;
import com.esri.arcgis.discovery.util.PathFinder;
import com.esri.arcgis.discovery.util.StringUtil;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class ErrorFilter implements Filter
{
  private ServletContext servletContext = null;
  private Logger logger = null;
  
  
  public void destroy()
  {
  }
  
  
  public void init(FilterConfig filterConfig)
    throws ServletException
  {
    servletContext = filterConfig.getServletContext();
    logger = LoggerFactory.getAdminLogger(PathFinder.getDefaultLogHomeDir(), PathFinder.getEtcDir(false),
        PathFinder.getDefaultStatsDir());
  }
  
  
  public void doFilter(ServletRequest req, ServletResponse resp, FilterChain fChain)
    throws IOException, ServletException
  {
    HttpServletRequest request = (HttpServletRequest)req;
    HttpServletResponse response = (HttpServletResponse)resp;
    
    try
    {
      fChain.doFilter(request, response);
    }
    catch(Throwable t)
    {
      logger.debug(t);
      
      // If the format is invalid, bail out
      String responseFormatStr = resolveResponseFormat(request);
      ResponseFormat format;
      try
      {
        format = ResponseFormat.valueOf(StringUtil.normalize(responseFormatStr,
            StringUtil.UPPER));
      }
      catch (Exception e)
      {
        response.sendError(HttpServletResponse.SC_BAD_REQUEST,
            ExceptionUtil.stripExceptionString(t));
        return;
      }
      
      // Decide the exception detail level.
      boolean logFullDetails = false;
      
      // Decide the output format
      switch(format)
      {
        case FILE:
        case JSON:
        case PJSON:
          JSONObject jsonError = buildErrorJson(t, logFullDetails);
          String errorContent = null;
          
          // If pretty print, build it.
          if(format == ResponseFormat.PJSON)
            errorContent = jsonError.toString(2);
          else
            errorContent = jsonError.toString();
          
          // Wrap the output in callback, if needed.
          boolean shouldWrapResponse = false;
          if(format == ResponseFormat.JSON || format == ResponseFormat.PJSON)
          {
            String callback = AdminMacros.encodeHtml(RequestUtil.getParameterIgnoreCase(decodeString(-26465, 9681), req));
            if(callback != null && callback.length() > 0)
            {
              errorContent = callback + "(" + errorContent + decodeString(-26479, 14619);
              shouldWrapResponse = true;
            }
          }
          
          // Check for legacy content type.
          boolean allowLegacyJSONContentType = false;
          try
          {
            SystemManager sysMgr = SiteManager.getInstance().getSystemManager();
            allowLegacyJSONContentType = sysMgr != null && sysMgr.allowLegacyContentType();
          }catch(Exception e){}
          
          // Write the content
          if(format == ResponseFormat.JSON && shouldWrapResponse)
          {
            if(allowLegacyJSONContentType)
              response.setContentType(decodeString(-26476, -18753));
            else
              response.setContentType(decodeString(-26478, -10921));
          }
          else if(format == ResponseFormat.JSON)
          {
            if(allowLegacyJSONContentType)
              response.setContentType(decodeString(-26477, 9413));
            else
              response.setContentType(decodeString(-26472, 9138));
          }
          else
            response.setContentType(decodeString(-26477, 9413));
          response.setCharacterEncoding(decodeString(-26466, -4124));
          
          Writer pw = response.getWriter();
          try
          {
            pw.write(errorContent);
          }
          catch(Exception e)
          {
            throw new ServletException(e);
          }
          finally
          {
            pw.close();
          }
          break;
        default:
          // Other formats forward the request along with the error details.
          System.out.println(t.getMessage());
          request.setAttribute(RequestScopeAttributes.EXCEPTION, t);
          
          if(ExceptionUtil.contains(t, ResourceNotFoundException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE, HttpServletResponse.SC_NOT_FOUND);
          else if(ExceptionUtil.contains(t, InvalidTokenException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                498);
          else if(ExceptionUtil.contains(t, TokenNotFoundException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                499);
          else if(ExceptionUtil.contains(t, UnsupportedFormatException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                HttpServletResponse.SC_BAD_REQUEST);
          else if(ExceptionUtil.contains(t, SiteReadOnlyException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                HttpServletResponse.SC_FORBIDDEN);
          else if(ExceptionUtil.contains(t, OperationNotAllowedException.class))
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                HttpServletResponse.SC_FORBIDDEN);
          else if(ExceptionUtil.contains(t, AdminException.class))
          {
            AdminException ae = (AdminException)ExceptionUtil.getContained(t, AdminException.class);
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                ae.getHttpErrorCode());
          }
          else
            request.setAttribute(RequestScopeAttributes.ERROR_CODE,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
          servletContext.getRequestDispatcher(decodeString(-26470, 21402)).forward(request, response);
      }
    }
  }
  
  /* Get the response format from the admin request, a request parameter or a multipart form field */
  private String resolveResponseFormat(HttpServletRequest request)
  {
    String responseFormatName;
    
    // First try to get the format name from request
    try
    {
      return RequestUtil.getAdminRequest(request).getResponseFormat().toString();
    }
    catch (Exception e)
    {
      responseFormatName = RequestUtil.getParameterIgnoreCase("f", request);
      
      // If the request does not specify response format, check if it's a file
      // upload request and try to find the format among its form fields
      if(responseFormatName == null && ServletFileUpload.isMultipartContent(request))
      {
        try
        {
          Iterator iterator = RequestUtil.getFilesFromRequest(request).iterator();
          while(iterator.hasNext())
          {
            FileItem item = (FileItem)iterator.next();
            if(item.getFieldName().equalsIgnoreCase("f"))
            {
              return item.getString();
            }
          }
        }
        catch (Exception e1){}
      }
    }
    
    if(responseFormatName != null)
      return responseFormatName;
    return decodeString(-26468, -12373);
  }
  
  private JSONObject buildErrorJson(Throwable ex, boolean detailed)
  {
    JSONObject json = new JSONObject();
    
    json.put(decodeString(-26473, 16862), decodeString(-26467, -5313));
    
    StringBuilder buf = new StringBuilder(ex.getMessage() != null ? ex.getMessage() : ex.toString());
    int start = buf.lastIndexOf(decodeString(-26475, 23285));
    String msg = buf.toString().trim();
    if(start != -1)
    {
      // Keep only the text that follows the marker
      start += 5;
      msg = buf.substring(start).trim();
    }
    JSONArray messages = new JSONArray();
    messages.put(msg);
    json.put(decodeString(-26471, -401), messages);
    
    //Resolve exception message code
    if(ExceptionUtil.contains(ex, ResourceNotFoundException.class))
      json.put(decodeString(-26474, -28328), HttpServletResponse.SC_NOT_FOUND);
    else if(ExceptionUtil.contains(ex, InvalidTokenException.class))
      json.put(decodeString(-26469, -3209), 498);
    
    else if(ExceptionUtil.contains(ex, AdminException.class))
    {
      AdminException ae = (AdminException)ExceptionUtil.getContained(ex, AdminException.class);
      json.put(decodeString(-26469, -3209), ae.getHttpErrorCode());
    }
    else
      json.put(decodeString(-26469, -3209), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    
    return json;
  }
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  
  static
  {
    String[] strings = new String[15];
    int count = 0;
    String encoded = "0\u0088\u00a0\u001a\u009ce\u0018^\u0005$(\u00f8\u00dc\u00a2\u0005F\u0093\u00b6\u000b\u0093\u0004\u008d\u00a3|\u00c8\u0004\u00e1\u007f\u0092\"\u0016@wB;\u0083\u0082p\u00a2Hu\u009a\u00f2\u00c7\u0083\u0094%\u0004\u00c0'\u00e8\u00ba\u009e\u0008\u00b0!`\u00b4{J\u0081e\u0010\u0017\u00e7\u001a\u00c4_\u00bc\u00088\u00cbWyL@\u00f6\u0094C\u0006\u00a9\u0015\u008c\u0006\u00a2\u00ef\u0004\u00e5\u00b0\u0012\u00db\u0005\u00e7\\\u0013\u0019\u00ea\u000fK\u00b7.a\u0096\u001a\u00bf\u00c65\u00d6\u00a2\u00be\u0094]v\n\u0017\u00f3\u00a5\u00e9\u00e7\u0011\u009c\u00e9\u00f5\u00db";
    int encodedLength = encoded.length();
    int chunkLength = 8;
    int pos = -1;
    int key = 32;
    boolean lastBlock = false;
    while(true)
    {
      char[] decodeChars = encoded.substring(++pos, pos + chunkLength).toCharArray();
      int j = 0;
      do
      {
        int mask;
        switch(j % 7)
          {
            case 0:
              mask = 29;
              break;
            case 1:
              mask = 11;
              break;
            case 2:
              mask = 66;
              break;
            case 3:
              mask = 111;
              break;
            case 4:
              mask = 103;
              break;
            case 5:
              mask = 111;
              break;
            default:
              mask = 14;
              break;
          }
        decodeChars[j] = (char)(decodeChars[j] ^ (key ^ mask));
      }
      while(++j < decodeChars.length);
      strings[count++] = new String(decodeChars).intern();
      
      // After each chunk comes the length of the next one
      if((pos += chunkLength) < encodedLength)
      {
        chunkLength = encoded.charAt(pos);
        continue;
      }
      if(lastBlock)
        break;
      
      // Continue with the second encoded block
      encoded = "\u00e6c_/\u008c\u00ba\u0009\u0083\u0090[i\u00b69\u00c0\u00d9\u00a1NK\u00d6\u00d2+\u00c5\u0002\u00afI";
      encodedLength = encoded.length();
      chunkLength = 22;
      pos = -1;
      key = 113;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[15];
  }
  
  private static String decodeString(int id, int seed)
  {
    int i = (id ^ 0xFFFF989F) & 0xFFFF;
    if(decodedStrings[i] == null)
    {
      char[] chars = encodedStrings[i].toCharArray();
      int j = 0;
      switch((char)(chars[0] & 255))
        {
          case 1:
            j = 206;
            break;
          case 0:
            j = 160;
            break;
          case 3:
            j = 167;
            break;
          case 2:
            j = 35;
            break;
          case 5:
            j = 2;
            break;
          case 4:
            j = 117;
            break;
          case 7:
            j = 74;
            break;
          case 6:
            j = 30;
            break;
          case 9:
            j = 221;
            break;
          case 8:
            j = 169;
            break;
          case 11:
            j = 242;
            break;
          case 10:
            j = 34;
            break;
          case 13:
            j = 99;
            break;
          case 12:
            j = 239;
            break;
          case 15:
            j = 217;
            break;
          case 14:
            j = 94;
            break;
          case 17:
            j = 244;
            break;
          case 16:
            j = 138;
            break;
          case 19:
            j = 181;
            break;
          case 18:
            j = 41;
            break;
          case 21:
            j = 24;
            break;
          case 20:
            j = 81;
            break;
          case 23:
            j = 82;
            break;
          case 22:
            j = 38;
            break;
          case 25:
            j = 152;
            break;
          case 24:
            j = 220;
            break;
          case 27:
            j = 134;
            break;
          case 26:
            j = 60;
            break;
          case 29:
            j = 232;
            break;
          case 28:
            j = 192;
            break;
          case 31:
            j = 56;
            break;
          case 30:
            j = 69;
            break;
          case 33:
            j = 253;
            break;
          case 32:
            j = 191;
            break;
          case 35:
            j = 77;
            break;
          case 34:
            j = 228;
            break;
          case 37:
            j = 21;
            break;
          case 36:
            j = 129;
            break;
          case 39:
            j = 161;
            break;
          case 38:
            j = 188;
            break;
          case 41:
            j = 42;
            break;
          case 40:
            j = 159;
            break;
          case 43:
            j = 15;
            break;
          case 42:
            j = 103;
            break;
          case 45:
            j = 150;
            break;
          case 44:
            j = 64;
            break;
          case 47:
            j = 67;
            break;
          case 46:
            j = 173;
            break;
          case 49:
            j = 53;
            break;
          case 48:
            j = 202;
            break;
          case 51:
            j = 248;
            break;
          case 50:
            j = 168;
            break;
          case 53:
            j = 10;
            break;
          case 52:
            j = 59;
            break;
          case 55:
            j = 58;
            break;
          case 54:
            j = 201;
            break;
          case 57:
            j = 241;
            break;
          case 56:
            j = 185;
            break;
          case 59:
            j = 105;
            break;
          case 58:
            j = 131;
            break;
          case 61:
            j = 156;
            break;
          case 60:
            j = 55;
            break;
          case 63:
            j = 148;
            break;
          case 62:
            j = 233;
            break;
          case 65:
            j = 6;
            break;
          case 64:
            j = 23;
            break;
          case 67:
            j = 97;
            break;
          case 66:
            j = 194;
            break;
          case 69:
            j = 146;
            break;
          case 68:
            j = 119;
            break;
          case 71:
            j = 7;
            break;
          case 70:
            j = 187;
            break;
          case 73:
            j = 246;
            break;
          case 72:
            j = 118;
            break;
          case 75:
            j = 179;
            break;
          case 74:
            j = 218;
            break;
          case 77:
            j = 85;
            break;
          case 76:
            j = 197;
            break;
          case 79:
            j = 89;
            break;
          case 78:
            j = 151;
            break;
          case 81:
            j = 208;
            break;
          case 80:
            j = 215;
            break;
          case 83:
            j = 61;
            break;
          case 82:
            j = 122;
            break;
          case 85:
            j = 57;
            break;
          case 84:
            j = 142;
            break;
          case 87:
            j = 231;
            break;
          case 86:
            j = 84;
            break;
          case 89:
            j = 37;
            break;
          case 88:
            j = 12;
            break;
          case 91:
            j = 132;
            break;
          case 90:
            j = 158;
            break;
          case 93:
            j = 54;
            break;
          case 92:
            j = 50;
            break;
          case 95:
            j = 87;
            break;
          case 94:
            j = 93;
            break;
          case 97:
            j = 225;
            break;
          case 96:
            j = 95;
            break;
          case 99:
            j = 68;
            break;
          case 98:
            j = 40;
            break;
          case 101:
            j = 90;
            break;
          case 100:
            j = 133;
            break;
          case 103:
            j = 229;
            break;
          case 102:
            j = 120;
            break;
          case 105:
            j = 171;
            break;
          case 104:
            j = 22;
            break;
          case 107:
            j = 193;
            break;
          case 106:
            j = 20;
            break;
          case 109:
            j = 98;
            break;
          case 108:
            j = 5;
            break;
          case 111:
            j = 3;
            break;
          case 110:
            j = 139;
            break;
          case 113:
            j = 92;
            break;
          case 112:
            j = 26;
            break;
          case 115:
            j = 109;
            break;
          case 114:
            j = 137;
            break;
          case 117:
            j = 250;
            break;
          case 116:
            j = 212;
            break;
          case 119:
            j = 230;
            break;
          case 118:
            j = 189;
            break;
          case 121:
            j = 29;
            break;
          case 120:
            j = 96;
            break;
          case 123:
            j = 33;
            break;
          case 122:
            j = 199;
            break;
          case 125:
            j = 72;
            break;
          case 124:
            j = 102;
            break;
          case 127:
            j = 45;
            break;
          case 126:
            j = 75;
            break;
          case 129:
            j = 196;
            break;
          case 128:
            j = 219;
            break;
          case 131:
            j = 214;
            break;
          case 130:
            j = 180;
            break;
          case 133:
            j = 222;
            break;
          case 132:
            j = 145;
            break;
          case 135:
            j = 252;
            break;
          case 134:
            j = 1;
            break;
          case 137:
            j = 28;
            break;
          case 136:
            j = 162;
            break;
          case 139:
            j = 177;
            break;
          case 138:
            j = 108;
            break;
          case 141:
            j = 143;
            break;
          case 140:
            j = 17;
            break;
          case 143:
            j = 178;
            break;
          case 142:
            j = 240;
            break;
          case 145:
            j = 126;
            break;
          case 144:
            j = 73;
            break;
          case 147:
            j = 130;
            break;
          case 146:
            j = 36;
            break;
          case 149:
            j = 207;
            break;
          case 148:
            j = 247;
            break;
          case 151:
            j = 135;
            break;
          case 150:
            j = 121;
            break;
          case 153:
            j = 52;
            break;
          case 152:
            j = 141;
            break;
          case 155:
            j = 104;
            break;
          case 154:
            j = 170;
            break;
          case 157:
            j = 127;
            break;
          case 156:
            j = 11;
            break;
          case 159:
            j = 62;
            break;
          case 158:
            j = 47;
            break;
          case 161:
            j = 140;
            break;
          case 160:
            j = 226;
            break;
          case 163:
            j = 245;
            break;
          case 162:
            j = 154;
            break;
          case 165:
            j = 116;
            break;
          case 164:
            j = 165;
            break;
          case 167:
            j = 65;
            break;
          case 166:
            j = 174;
            break;
          case 169:
            j = 163;
            break;
          case 168:
            j = 101;
            break;
          case 171:
            j = 110;
            break;
          case 170:
            j = 43;
            break;
          case 173:
            j = 100;
            break;
          case 172:
            j = 136;
            break;
          case 175:
            j = 13;
            break;
          case 174:
            j = 186;
            break;
          case 177:
            j = 107;
            break;
          case 176:
            j = 211;
            break;
          case 179:
            j = 236;
            break;
          case 178:
            j = 9;
            break;
          case 181:
            j = 78;
            break;
          case 180:
            j = 4;
            break;
          case 183:
            j = 86;
            break;
          case 182:
            j = 155;
            break;
          case 185:
            j = 71;
            break;
          case 184:
            j = 203;
            break;
          case 187:
            j = 209;
            break;
          case 186:
            j = 238;
            break;
          case 189:
            j = 80;
            break;
          case 188:
            j = 83;
            break;
          case 191:
            j = 235;
            break;
          case 190:
            j = 88;
            break;
          case 193:
            j = 234;
            break;
          case 192:
            j = 166;
            break;
          case 195:
            j = 49;
            break;
          case 194:
            j = 243;
            break;
          case 197:
            j = 144;
            break;
          case 196:
            j = 31;
            break;
          case 199:
            j = 25;
            break;
          case 198:
            j = 205;
            break;
          case 201:
            j = 172;
            break;
          case 200:
            j = 18;
            break;
          case 203:
            j = 115;
            break;
          case 202:
            j = 79;
            break;
          case 205:
            j = 175;
            break;
          case 204:
            j = 204;
            break;
          case 207:
            j = 216;
            break;
          case 206:
            j = 183;
            break;
          case 209:
            j = 39;
            break;
          case 208:
            j = 70;
            break;
          case 211:
            j = 153;
            break;
          case 210:
            j = 32;
            break;
          case 213:
            j = 255;
            break;
          case 212:
            j = 112;
            break;
          case 215:
            j = 237;
            break;
          case 214:
            j = 176;
            break;
          case 217:
            j = 16;
            break;
          case 216:
            j = 157;
            break;
          case 219:
            j = 198;
            break;
          case 218:
            j = 66;
            break;
          case 221:
            j = 190;
            break;
          case 220:
            j = 184;
            break;
          case 223:
            j = 223;
            break;
          case 222:
            j = 251;
            break;
          case 225:
            j = 114;
            break;
          case 224:
            j = 195;
            break;
          case 227:
            j = 91;
            break;
          case 226:
            j = 164;
            break;
          case 229:
            j = 125;
            break;
          case 228:
            j = 113;
            break;
          case 231:
            j = 44;
            break;
          case 230:
            j = 76;
            break;
          case 233:
            j = 27;
            break;
          case 232:
            j = 106;
            break;
          case 235:
            j = 249;
            break;
          case 234:
            j = 227;
            break;
          case 237:
            j = 147;
            break;
          case 236:
            j = 123;
            break;
          case 239:
            j = 51;
            break;
          case 238:
            j = 111;
            break;
          case 241:
            j = 224;
            break;
          case 240:
            j = 48;
            break;
          case 243:
            j = 254;
            break;
          case 242:
            j = 63;
            break;
          case 245:
            j = 124;
            break;
          case 244:
            j = 19;
            break;
          case 247:
            j = 46;
            break;
          case 246:
            j = 128;
            break;
          case 249:
            j = 14;
            break;
          case 248:
            j = 200;
            break;
          case 251:
            j = 213;
            break;
          case 250:
            j = 149;
            break;
          case 253:
            j = 8;
            break;
          case 252:
            j = 182;
            break;
          case 254:
            j = 210;
            break;
        }
      int k = j;
      int evenKey = (seed & 0xFF) - k;
      if(evenKey < 0)
        evenKey += 256;
      int oddKey = ((seed & 0xFFFF) >>> 8) - k;
      if(oddKey < 0)
        oddKey += 256;
      for(int pos = 0; pos < chars.length; pos++)
        if(pos % 2 == 0)
        {
          chars[pos] = (char)(chars[pos] ^ evenKey);
          evenKey = (evenKey >>> 3 | evenKey << 5) & 255;
          evenKey = (evenKey ^ chars[pos]) & 255;
        }
        else
        {
          chars[pos] = (char)(chars[pos] ^ oddKey);
          oddKey = (oddKey >>> 3 | oddKey << 5) & 255;
          oddKey = (oddKey ^ chars[pos]) & 255;
        }
      decodedStrings[i] = new String(chars).intern();
    }
    return decodedStrings[i];
  }
}
