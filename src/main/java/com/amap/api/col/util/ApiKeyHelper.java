/*
 * Collects the app's identity for key checks: the API key, the app label, the version name, the
 * package name and a signing-certificate fingerprint. Each value is read through PackageManager
 * and cached in a static field. The key comes from manifest meta-data and falls back to a
 * 32-character key file, which saveApiKey writes on a background task. getSignature builds its
 * fingerprint from the certificate digest and the package name, and checkKeyState checks the
 * cached fingerprint or package name with isValidPackageName. Most methods catch every Throwable,
 * log it and return the cached value.
 */
package com.amap.api.col.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Helper class for getting API Key from AndroidManifest.xml.
 */
public final class ApiKeyHelper {

	/**
	 * Cached version name. When it is empty or null, getVersionName queries PackageManager again.
	 */
	public static String versionName = "";
	public static String appLabel = "";
	/**
	 * Cached key. When it is null or empty, readManifestApiKey loads it again. setApiKey and
	 * saveApiKey overwrite it with any non-empty value.
	 */
	public static String apiKey = "";
	/**
	 * Set once checkKeyState accepts a value. While it is true, checkKeyState returns true without
	 * checking again.
	 */
	public static boolean keyValid = false;
    /**
     * Fingerprint from getSignature, null until a call succeeds. checkKeyState sets it back to
     * null when it fails validation.
     */
    public static String signature;
    /**
     * Empty or null means the name has not been read. setPackageName can store any value here, and
     * getPackageName and getSignature then use that value instead of the context's package name.
     */
    public static String packageName = "";
    
    /**
     * Delivers app's name for record.
     */
    public static String getAppLabel(Context ctx) {
        try {
            // An empty string marks the label as not loaded. Once the label is read, it is served
            // from the cache with no PackageManager call.
            if (!"".equals(appLabel)) {
                return appLabel;
            }
            
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo pinfo = pm.getApplicationInfo(ctx.getPackageName(),
                    0);
            appLabel = (String) pm.getApplicationLabel(pinfo);
        } catch (Throwable e) {
            // On failure the cached label is returned, which is empty if it was never loaded.
            ErrorLogger.log(e, "AI", "gAN");
        }
        return appLabel;
    }
    
    /**
     * Delivers app's version for record.
     * @param ctx - Context.
     */
    public static String getVersionName(Context ctx) {
        try {
            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            }
            // PackageInfo.versionName may be null. That null is cached but still counts as empty,
            // so the next call queries again.
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Throwable ex) {
            ErrorLogger.log(ex, "AI", "gAV");
        }
        
        if (versionName == null){
        	return "";
        }else{
            return versionName;
        }
    }
    
  
    /**
     * Delivers app's package name for check api key.
     * @param ctx - Context.
     */
    public static String getPackageName(Context ctx) {
        try {
            // The cache is filled only when it is empty, so a value from setPackageName takes
            // precedence over the context's name.
            if (packageName == null || "".equals(packageName)) {
                packageName = ctx.getPackageName();
                if (!isValidPackageName(packageName)) {
                    packageName = ctx.getPackageName();
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "AI", "gpck");
        }
        return packageName;
    }
    
    public static void setPackageName(String pName){
    	packageName = pName;
    }
    
    /**
     * Delivers app's signature for check api key.
     * @param context - Context.
     */
    public static String getSignature(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES returns the app's signing certificates, and only the first one is
            // digested.
            PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sign = packageinfo.signatures;
            byte[] signs = sign[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance(CommonUtils.decodeString("IU0hBMQ"));
            byte[] digests = md.digest(signs);

            StringBuffer hexString = new StringBuffer();
            // Each byte becomes two uppercase hex digits followed by ':', with a leading zero for
            // values below 0x10. For example, bytes 0x0A and 0xFF give "0A:FF:", and the package
            // name then ends the string, as in "0A:FF:com.example.app".
            for (int i = 0; i < digests.length; i++) {
                String plainText = Integer.toHexString(0xff & digests[i]).toUpperCase(Locale.US);
                if (plainText.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(plainText).append(":");
            }

            String pn = packageinfo.packageName;
            if (isValidPackageName(pn)) {
                pn = packageinfo.packageName;
            }

            // A non-empty cached or overridden package name replaces the one from PackageInfo.
            if (!TextUtils.isEmpty(ApiKeyHelper.packageName)) {
                pn = getPackageName(context);
            }

            hexString.append(pn);

            if (!TextUtils.isEmpty(hexString.toString())) {
                signature = hexString.toString();
                return signature;
            }
            return signature;
        } catch (Throwable e) {
            // On any failure, including an app with no signatures, the previously cached
            // fingerprint is returned, which may be null.
            ErrorLogger.log(e, "AI", "gsp");
        }
        return signature;
    }
    
    
    
    /**
     * Returns the api key from AndroidManifest, or from the key file if the manifest has none.
     */
    public static String getApiKey(Context context){
    	try {
			// A NameNotFoundException or any other failure is printed, and the cached key is
			// returned, possibly empty.
			return readManifestApiKey(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return apiKey;
    }
    
    public static String readManifestApiKey(Context context) throws PackageManager.NameNotFoundException{
    	// Loads only while the cache is null or empty. A non-empty key set earlier is returned
    	// without reading the manifest.
    	if(apiKey==null||apiKey.equals("")){
	    	 ApplicationInfo info = context.getPackageManager().getApplicationInfo(
	                 context.getPackageName(), PackageManager.GET_META_DATA);
	         // With no ApplicationInfo or no meta-data, the cached null or empty value is returned
	         // unchanged.
	         if (info == null) {
	             return apiKey;
	         }
	         if (info.metaData == null) {
	             return apiKey;
	         }
	         apiKey = info.metaData.getString("com.amap.api.v2.apikey");
	         // A missing meta-data entry falls back to the key file. readKeyFile returns "" when
	         // there is no usable key, which leaves the cache empty, so the next call reads again.
	         if (apiKey == null) {
	          	apiKey = readKeyFile(context);
	         }
    	}
    	return apiKey;
    }
    
    /**
     * Like getApiKey, but initializes with the context first and logs errors.
     */
    public static String fetchApiKey(Context context){
    	try {
			// Initialization failures are ignored so that the key lookup still runs.
			ContextInitializer.init(context);
		} catch (Throwable e) {
			
		}
    	try {
			return readManifestApiKey(context);
		} catch (Throwable e) {
			ErrorLogger.log(e, "AI", "gKy");
		}
		return apiKey;
    }
    
    
    /**
     * Reads the saved key; a key file that can't be read is deleted.
     */
    public static String readKeyFile(Context ctx) {
        FileInputStream fi = null;
        try {
            String pathName = FileUtils.getFilePath(ctx, "k.store");
            File resultFile = new File(pathName);
            if (resultFile.exists()) {
                try {
                	fi = new FileInputStream(resultFile);
                	// available() is taken as the whole file size, and a single read fills the
                	// buffer.
                	int size = fi.available();
                	byte[] readInfo = new byte[size];
                    fi.read(readInfo);
                    String key = CommonUtils.bytesToString(readInfo);
                    // Only a 32-character key is accepted. Any other length yields "", and the
                    // file is kept.
                    if (key.length() == 32) {
                       return key;
                    }
                    return "";
                } catch (java.lang.Throwable e) {
                    ErrorLogger.log(e, "AI", "gKe");
                    // A file that fails to read or convert is deleted, and the method then returns
                    // "".
                    try {
                        if (resultFile.exists()) {
                            resultFile.delete();
                        }
                    } catch (java.lang.Throwable e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                return "";
            }
        } finally {
            // The stream is closed on every path, including the early returns.
            if (fi != null) {
                try {
                	fi.close();
                } catch (java.lang.Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        return "";
    }
    
  
    /**
     * Checks that a package name or signature holds only letters, digits, ':' and '.';
     * reports it otherwise.
     * @param s - Value to check.
     * @return boolean
     */
    public static boolean isValidPackageName(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        s.toCharArray();
        char[] cc = s.toCharArray();
        int len = cc.length;
        for (int i = 0; i < len; i++) {
            char c = cc[i];
            // Accepts chars from 'A' through 'z' in code order, '0' through ':', and '.'. The
            // first other char sends an errorPackage report and returns false, with any report
            // failure ignored. For example, "com.app" passes and "com-app" fails at '-'.
            if (('A' <= c && c <= 'z') || ('0' <= c && c <= ':') || c == '.') {
                continue;
            } else {
                try {
                    EventReporter.report(CommonUtils.getContext(), s, "errorPackage");
                } catch (java.lang.Throwable e) {
                }
                return false;
            }
        }
        return true;
    }
    
    /**
     * Save api key.
     * @param ctx - Context.
     * @param inputKey - The legal key to save.
     */
    public static void saveApiKey(Context ctx, String inputKey) {
        // Empty or null keys are ignored, leaving both the cache and the file untouched.
        if (TextUtils.isEmpty(inputKey)) {
            return;
        }
        // The cache is updated at once. The file is written later on TaskRunner, and a null
        // context skips the write.
        apiKey = inputKey;
        if (ctx != null) {
            TaskRunner.getInstance().submit(new KeyStoreWriter(ctx, inputKey));
        }
    }
    
    /**
     * Background task that writes one key to the k.store file that readKeyFile reads, replacing
     * the file's contents.
     */
    public static final class KeyStoreWriter extends BaseTask {
        public KeyStoreWriter(Context context, String key) {
            ctx = context;
            this.key = key;
        }

        public final Context ctx;

        public final String key;

        @Override
        public final void runTask() {
            FileOutputStream fo = null;
            try {
                String pathName = FileUtils.getFilePath(ctx, "k.store");
                File resultFile = new File(pathName);
                // Creates any missing parent folders so that the output stream can open.
                if (!resultFile.getParentFile().exists()) {
                    resultFile.getParentFile().mkdirs();
                }

                fo = new FileOutputStream(resultFile);
                fo.write(CommonUtils.stringToBytes(key));
            } catch (java.lang.Throwable e) {
                // Write failures are only logged, and the in-memory key set by saveApiKey stays in
                // place.
                ErrorLogger.log(e, "AI", "stf");
            } finally {
                if (fo != null) {
                    try {
                        fo.close();
                    } catch (java.lang.Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * set api key.
     * @param inputKey - The legal key to save.
     */
    public static void setApiKey(String inputKey) {
    	// Unlike saveApiKey, this changes only the cache, and empty input is ignored.
    	if (TextUtils.isEmpty(inputKey)) {
            return;
        }
    	apiKey = inputKey;
    }
    
    /**
     * Checks the cached signature, then the cached package name; an invalid one is cleared.
     * @return boolean.
     */
    public static boolean checkKeyState() {
        try {
            // A cached success returns true. A valid signature sets keyValid. With no signature, a
            // valid package name sets keyValid, while a non-empty invalid one is nulled and
            // returns false. An empty package name or any exception returns true. A non-empty
            // invalid signature is nulled and returns false. A fingerprint such as "0A:FF:com.app"
            // passes.
            if (keyValid) {
                return true;
            }
            if (isValidPackageName(signature)) {
                keyValid = true;
                return true;
            }

            if (TextUtils.isEmpty(signature)) {
                if (isValidPackageName(packageName)) {
                    keyValid = true;
                    return true;
                } else if (!TextUtils.isEmpty(packageName)) {
                    keyValid = false;
                    packageName = null;
                    return false;
                }
            } else {
                keyValid = false;
                signature = null;
                return false;
            }
        } catch (java.lang.Throwable e) {
            return true;
        }
        return true;
    }
}
