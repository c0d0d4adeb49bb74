package app.resources;

/**
 * Animation resource ids of the screen swaps, named as the code reads them.
 */
public abstract class AnimationIds {
   public static int enterAnimation = R.anim.swap_enter;
   public static int exitAnimation = R.anim.swap_exit;
   public static int popEnterAnimation = R.anim.swap_pop_enter;
   public static int popExitAnimation = R.anim.swap_pop_exit;
}
