/*
 * Three public, non-final static int ids, readable and reassignable anywhere.
 */
package app.resources;

public abstract class DimenIds {
   public static int dimenA = 2131951627;
   public static int dimenB = 2131951907;
   public static int dimenC = 2131951915;
}
