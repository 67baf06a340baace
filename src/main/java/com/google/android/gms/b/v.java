/*
 * Empty final class implementing de, adding no members of its own.
 */
package com.google.android.gms.b;

public final class v implements de {
}
