/*
 * Keeps one A given at construction and passes each callback on to it: the aw target gets it with
 * the flag, and A gets callContext.b() or the Status.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

public final class t<A extends ab<? extends com.google.android.gms.common.api.h, com.google.android.gms.common.api.a_2.c>> extends r {

  private A a;

  public t(int type, A apiCall) {
    super(type);
    this.a = apiCall;
  }

  @Override
  public final void a(aw target, boolean flag) {
    target.a(this.a, flag);
  }

  @Override
  public final void a(ca<?> callContext) {
    this.a.a(callContext.b());
  }

  @Override
  public final void a(Status status) {
    this.a.a(status);
  }
}
