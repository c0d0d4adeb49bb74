/*
 * Three public, non-final static int ids given as literal values.
 */
package app.resources;

public abstract class ViewIds2 {
   public static int viewA = 2131623938;
   public static int viewB = 2131623939;
   public static int viewC = 2131623940;
}
