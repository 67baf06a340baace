/*
 * Key built only through the static factory from an a_2 api, whose d() string a() returns. Every
 * instance carries flag a, so two keys made from the same api remain separate map entries, found
 * only by reference.
 */
package com.google.android.gms.b;

public final class w<O extends com.google.android.gms.common.api.a_2.a_3> {

  private final boolean a;
  private final com.google.android.gms.common.api.a_2<O> c;
  private final O d;
  private final int b;

  private w(com.google.android.gms.common.api.a_2<O> api) {
    this.a = true;
    this.c = api;
    this.d = null;
    // The identity hash is captured here so hashCode agrees with reference-only equality.
    this.b = System.identityHashCode(this);
  }

  public static <O extends com.google.android.gms.common.api.a_2.a_3> w<O> a(com.google.android.gms.common.api.a_2<O> api) {
    return new w(api);
  }

  public final String a() {
    return this.c.d();
  }

  // Keys flagged by the constructor are only ever equal to themselves.
  @Override
  public final boolean equals(Object object) {
    if(object == this) {
      return true;
    } else if(!(object instanceof w)) {
      return false;
    } else {
      w other = (w)object;
      return !this.a && !other.a?com.google.android.gms.common.internal.w.a(this.c, other.c) && com.google.android.gms.common.internal.w.a(this.d, other.d):false;
    }
  }

  @Override
  public final int hashCode() {
    return this.b;
  }
}
