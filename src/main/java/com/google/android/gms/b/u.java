/*
 * Removes the entry for key b from callContext.c(); when a cx was stored there, its b.a receives
 * callContext.b() and super.a, then its a.a() runs. Without one, it logs and calls super.a.b with
 * a b_2 wrapping Status.c_3.
 */
package com.google.android.gms.b;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class u extends s {

  private cs<?> b;

  public u(cs<?> key, com.google.android.gms.c.c<Void> taskSource) {
    super(4, taskSource);
    this.b = key;
  }

  @Override
  public final void a(aw target, boolean flag) {
  }

  @Override
  public final void b(ca<?> callContext) {
    cx registration = (cx) callContext.c().remove(this.b);
    if (registration != null) {
      registration.b.a(callContext.b(), super.a);
      registration.a.a();
    } else {
      Log.wtf("UnregisterListenerTask", "Received call to unregister a listener without a matching registration call.", new Exception());
      super.a.b(new com.google.android.gms.common.api.b_2(Status.c_3));
    }
  }
}
