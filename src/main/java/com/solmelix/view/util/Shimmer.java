/*
 * Empty subclass that exposes the shimmer library's animator under this package.
 */
package com.solmelix.view.util;

public class Shimmer extends com.romainpiel.shimmer.Shimmer {
}
