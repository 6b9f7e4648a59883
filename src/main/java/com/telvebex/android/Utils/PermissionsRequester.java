/*
 * Declares an empty class with no fields or methods.
 */
package com.telvebex.android.Utils;

public class PermissionsRequester {
}
