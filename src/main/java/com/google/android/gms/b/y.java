/*
 * Tracks one a_2 result per key of the given apis and completes field b once every key has
 * reported. Keys start mapped to null; a() exposes them and b() returns b.a().
 */
package com.google.android.gms.b;

import java.util.Iterator;
import java.util.Set;

public final class y {

  private final com.google.android.gms.c.c<Void> b = new com.google.android.gms.c.c<>();
  private boolean d = false;
  private final android.support.v4.h.a_2<w<?>, com.google.android.gms.common.a_2> a = new android.support.v4.h.a_2<>();
  private int c;

  public y(Iterable<? extends com.google.android.gms.common.api.d<?>> apis) {
    Iterator<? extends com.google.android.gms.common.api.d<?>> iterator = apis.iterator();

    while(iterator.hasNext()) {
      com.google.android.gms.common.api.d<?> api = iterator.next();
      this.a.put(api.b(), null);
    }

    // Counts distinct keys, so apis whose b() returns the same w instance count once.
    this.c = this.a.keySet().size();
  }

  public final Set<w<?>> a() {
    return this.a.keySet();
  }

  public final void a(w<?> key, com.google.android.gms.common.a_2 connectionResult) {
    this.a.put(key, connectionResult);
    --this.c;
    if(!connectionResult.b()) {
      this.d = true;
    }

    // At zero, b.a gets an m built from the full map if any result's b() was false, else null;
    // e.g. three keys with one false result complete with the m.
    if(this.c == 0) {
      if(this.d) {
        com.google.android.gms.common.api.m error = new com.google.android.gms.common.api.m(this.a);
        this.b.a(error);
      } else {
        this.b.a((Void) null);
      }
    }
  }

  public final com.google.android.gms.c.b_2<Void> b() {
    return this.b.a();
  }

  /**
   * Completes b with null without waiting for the count.
   */
  public final void c() {
    this.b.a((Void) null);
  }
}
