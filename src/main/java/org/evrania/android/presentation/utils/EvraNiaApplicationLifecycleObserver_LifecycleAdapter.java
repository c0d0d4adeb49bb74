/*
 * Routes lifecycle events to the matching handler of EvraNiaApplicationLifecycleObserver, one
 * branch per event, without reflection.
 */
package org.evrania.android.presentation.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EvraNiaApplicationLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final EvraNiaApplicationLifecycleObserver observer;

  EvraNiaApplicationLifecycleObserver_LifecycleAdapter(EvraNiaApplicationLifecycleObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final var hasLogger = logger != null;
    // The observer has no ON_ANY handler, so the catch-all pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With a logger, the handler runs only if approveCall accepts this name, which keeps one
      // event from invoking the same handler twice; without a logger it always runs.
      if (!hasLogger || logger.approveCall("onCreate$app_release", 1)) {
        observer.onCreate$app_release();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop$app_release", 1)) {
        observer.onStop$app_release();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart$app_release", 1)) {
        observer.onStart$app_release();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume$app_release", 1)) {
        observer.onResume$app_release();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause$app_release", 1)) {
        observer.onPause$app_release();
      }
      return;
    }
    // ON_DESTROY is the last case; any other event value falls through with no call.
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy$app_release", 1)) {
        observer.onDestroy$app_release();
      }
      return;
    }
  }
}
