// Stands in for DeepLinkDispatch 6.x's BaseDeepLinkDelegate (com.airbnb.deeplinkdispatch; served
// versions have another API). Matches a URI against its registries, then against the @DeepLink
// templates of the app's declared activities (read at run time: no annotation processor here), starts
// the matched Activity with the URI, its path/query parameters and the caller's extras, and sends the
// DEEPLINK_ACTION local broadcast with the outcome.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.deeplinkdispatch.handler.TypeConverters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.routing.match.MatchIndex;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class BaseDeepLinkDelegate {
    public static final String ACTION = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION";
    public static final String EXTRA_SUCCESSFUL = "com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL";
    public static final String EXTRA_URI = "com.airbnb.deeplinkdispatch.EXTRA_URI";
    public static final String EXTRA_ERROR_MESSAGE = "com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE";
    public static final String IS_DEEP_LINK = "is_deep_link_flag";
    public static final String REFERRER_URI = "deep_link_uri";

    protected final List<BaseRegistry> registries;
    private final Map<String, String> configurablePathSegmentReplacements;
    private final Function0<TypeConverters> typeConverters;
    private final ErrorHandler errorHandler;
    private MatchIndex annotated;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this(registries, Collections.emptyMap());
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements) {
        this(registries, configurablePathSegmentReplacements, TypeConverters::new);
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements,
                                Function0<TypeConverters> typeConverters) {
        this(registries, configurablePathSegmentReplacements, typeConverters, null, null, null);
    }

    /**
     * The last two arguments are dropped, and typeConverters and errorHandler are only stored and
     * never read, so this stub converts no typed parameters. The library uses the converters and
     * these two functions when it converts typed handler parameters.
     */
    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements,
                                Function0<TypeConverters> typeConverters, ErrorHandler errorHandler,
                                Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNullable,
                                Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNonNullable) {
        this.registries = new ArrayList<>(registries);
        this.configurablePathSegmentReplacements = new LinkedHashMap<>(configurablePathSegmentReplacements);
        this.typeConverters = typeConverters;
        this.errorHandler = errorHandler;
    }

    /** The entry a registry holds for uriString, or null. */
    public DeepLinkEntry findEntry(String uriString) {
        DeepLinkUri uri = DeepLinkUri.parse(uriString);
        return uri == null ? null : find(uri, new LinkedHashMap<>(), null);
    }

    public boolean supportsUri(String uriString) {
        return findEntry(uriString) != null;
    }

    public DeepLinkResult dispatchFrom(Activity activity) {
        return dispatchFrom(activity, activity.getIntent());
    }

    public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
        Uri data = sourceIntent == null ? null : sourceIntent.getData();
        String uriString = data == null ? null : data.toString();
        DeepLinkUri uri = uriString == null ? null : DeepLinkUri.parse(uriString);
        DeepLinkResult result;
        if (uri == null) {
            result = new DeepLinkResult(false, uriString, "No Uri in given activity's intent.", null);
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            DeepLinkEntry entry = find(uri, params, activity);
            if (entry == null) {
                result = new DeepLinkResult(false, uriString, "DeepLinkEntry cannot be found", null);
            } else {
                try {
                    Intent intent = new Intent(activity, Class.forName(entry.className));
                    if (sourceIntent.getExtras() != null) {
                        intent.putExtras(sourceIntent.getExtras());
                    }
                    Bundle parameters = new Bundle();
                    for (Map.Entry<String, String> p : uri.queryParameters().entrySet()) {
                        parameters.putString(p.getKey(), p.getValue());
                    }
                    for (Map.Entry<String, String> p : params.entrySet()) {
                        parameters.putString(p.getKey(), p.getValue());
                    }
                    intent.putExtras(parameters);
                    intent.putExtra(IS_DEEP_LINK, true);
                    intent.putExtra(REFERRER_URI, uriString);
                    intent.setData(data);
                    activity.startActivity(intent);
                    result = new DeepLinkResult(true, uriString, "", entry);
                } catch (ClassNotFoundException e) {
                    result = new DeepLinkResult(false, uriString, "Deep link to non-existent class: " + entry.className, entry);
                }
            }
        }
        Intent broadcast = new Intent(ACTION)
                .putExtra(EXTRA_URI, uriString == null ? "" : uriString)
                .putExtra(EXTRA_SUCCESSFUL, result.isSuccessful);
        if (!result.isSuccessful) {
            broadcast.putExtra(EXTRA_ERROR_MESSAGE, result.error);
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
        return result;
    }

    private DeepLinkEntry find(DeepLinkUri uri, Map<String, String> params, Context context) {
        for (BaseRegistry registry : registries) {
            DeepLinkEntry entry = registry.idxMatch(uri, configurablePathSegmentReplacements, params);
            if (entry != null) {
                return entry;
            }
        }
        return context == null ? null : annotatedActivities(context).match(uri, configurablePathSegmentReplacements, params);
    }

    /** The @DeepLink templates of the activities the app declares. */
    private synchronized MatchIndex annotatedActivities(Context context) {
        if (annotated == null) {
            List<DeepLinkEntry> entries = new ArrayList<>();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        addAnnotated(activity.name, entries);
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // no declared activities to read
            }
            annotated = MatchIndex.of(entries);
        }
        return annotated;
    }

    private static void addAnnotated(String className, List<DeepLinkEntry> entries) {
        try {
            DeepLink deepLink = Class.forName(className).getAnnotation(DeepLink.class);
            if (deepLink != null) {
                for (String template : deepLink.value()) {
                    entries.add(new DeepLinkEntry(template, className));
                }
            }
        } catch (ClassNotFoundException | LinkageError ignored) {
            // declared but not loadable: not a deep link target
        }
    }
}
