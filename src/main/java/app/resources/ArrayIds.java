package app.resources;

/**
 * Array resource ids, named as the code reads them.
 */
public abstract class ArrayIds {
   /** The default avatars, a typed array of drawables indexed by avatar id. */
   public static int resourceIds = R.array.default_avatars;
   public static int default_avatars = R.array.default_avatars;
   public static int chooserItems = R.array.picker_chooser_items;
}
