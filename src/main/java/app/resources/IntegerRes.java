package app.resources;

/**
 * Integer resource ids, named as the code reads them.
 */
public abstract class IntegerRes {
   public static int pinCount = R.integer.pin_count;
   public static int counterMax = R.integer.create_task_counter_max;
}
