/*
 * Reports whether an Android entry point was injected by Hilt. The activity, fragment, view,
 * service and receiver methods all funnel into checkInjected, which rejects null and any object
 * not implementing InjectedByHilt, then asks the object itself.
 */
package app.di.check;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.migration.InjectedByHilt;
import dagger.hilt.internal.Preconditions;

public final class InjectionChecks {

  public static boolean isActivityInjected(@NonNull ComponentActivity componentActivity) {
    return checkInjected(componentActivity);
  }

  public static boolean isFragmentInjected(@NonNull Fragment fragment) {
    return checkInjected(fragment);
  }

  public static boolean isViewInjected(@NonNull View view) {
    return checkInjected(view);
  }

  public static boolean isServiceInjected(@NonNull Service service) {
    return checkInjected(service);
  }

  public static boolean isReceiverInjected(@NonNull BroadcastReceiver broadcastReceiver) {
    return checkInjected(broadcastReceiver);
  }

  public static boolean checkInjected(@NonNull Object object) {
    Preconditions.checkNotNull(object);
    // An entry point lacking InjectedByHilt fails here, with its class named in the message,
    // instead of returning false, so callers get a boolean only for optionally injected classes.
    Preconditions.checkArgument(
        object instanceof InjectedByHilt,
        "'%s' is not an optionally injected android entry point. "
            + "Check that you have annotated the class with both @AndroidEntryPoint "
            + "and @OptionalInject.",
            object.getClass());
    // The result comes from the entry point's own InjectedByHilt.wasInjectedByHilt.
    return ((InjectedByHilt) object).wasInjectedByHilt();
  }
}
