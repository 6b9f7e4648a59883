/*
 * Declares an empty final class with no members or behaviour.
 */
package com.lansarex.ott.instaplaysdk;

public final class ReadMe {
}
