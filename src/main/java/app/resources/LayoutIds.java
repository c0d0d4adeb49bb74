package app.resources;

/**
 * Holds layout identifiers as plain static ints. The class is abstract and has only static fields,
 * so it is only read, never instantiated.
 */
public abstract class LayoutIds {
   /**
    * The fields are not final, so they are not compile-time constants. Callers read the current
    * value at run time instead of copying it into their own code, and these values cannot be used
    * as switch case labels.
    */
   public static int layoutA0 = 2131493055;
   /**
    * Values do not follow name order, so one id cannot be derived from another by arithmetic.
    * layoutA0 is 2131493055 while layoutA is 2131492920, and layoutLowerJ0 jumps to 2131492976
    * after layoutLowerI0 at 2131492974.
    */
   public static int layoutA = 2131492920;
   public static int layoutB0 = 2131493056;
   public static int layoutB = 2131492939;
   public static int layoutC0 = 2131493057;
   public static int layoutC = 2131492940;
   public static int layoutD0 = 2131493058;
   public static int layoutD = 2131492941;
   public static int layoutE0 = 2131493059;
   public static int layoutE = 2131492942;
   public static int layoutF = 2131492943;
   public static int layoutG = 2131492944;
   public static int layoutH = 2131492945;
   public static int layoutI = 2131492946;
   public static int layoutJ = 2131492947;
   public static int layoutK = 2131492948;
   public static int layoutL = 2131492951;
   public static int layoutM = 2131492952;
   public static int layoutN = 2131492953;
   public static int layoutO = 2131492954;
   public static int layoutP = 2131492955;
   public static int layoutQ = 2131492956;
   public static int layoutR = 2131492957;
   public static int layoutS = 2131492958;
   public static int layoutT = 2131492959;
   public static int layoutU = 2131492960;
   public static int layoutV = 2131492961;
   public static int layoutW = 2131492962;
   public static int layoutX = 2131492963;
   public static int layoutY = 2131492964;
   public static int layoutZ = 2131492965;
   public static int layoutLowerA0 = 2131492966;
   public static int layoutLowerA = 2131492892;
   public static int layoutLowerB0 = 2131492967;
   public static int layoutLowerB = 2131492893;
   public static int layoutLowerC0 = 2131492968;
   public static int layoutLowerC = 2131492894;
   public static int layoutLowerD0 = 2131492969;
   public static int layoutLowerD = 2131492895;
   public static int layoutLowerE0 = 2131492970;
   public static int layoutLowerE = 2131492896;
   public static int layoutLowerF0 = 2131492971;
   public static int layoutLowerF = 2131492897;
   public static int layoutLowerG0 = 2131492972;
   public static int layoutLowerG = 2131492898;
   public static int layoutLowerH0 = 2131492973;
   public static int layoutLowerH = 2131492899;
   public static int layoutLowerI0 = 2131492974;
   public static int layoutLowerI = 2131492900;
   public static int layoutLowerJ0 = 2131492976;
   public static int layoutLowerJ = 2131492901;
   public static int layoutLowerK0 = 2131493038;
   public static int layoutLowerK = 2131492902;
   public static int layoutLowerL0 = 2131493039;
   public static int layoutLowerL = 2131492903;
   public static int layoutLowerM0 = 2131493041;
   public static int layoutLowerM = 2131492904;
   public static int layoutLowerN0 = 2131493042;
   public static int layoutLowerN = 2131492905;
   public static int layoutLowerO0 = 2131493043;
   public static int layoutLowerO = 2131492906;
   public static int layoutLowerP0 = 2131493044;
   public static int layoutLowerP = 2131492907;
   public static int layoutLowerQ0 = 2131493045;
   public static int layoutLowerQ = 2131492908;
   public static int layoutLowerR0 = 2131493046;
   public static int layoutLowerR = 2131492909;
   public static int layoutLowerS0 = 2131493047;
   public static int layoutLowerS = 2131492910;
   public static int layoutLowerT0 = 2131493048;
   public static int layoutLowerT = 2131492911;
   public static int layoutLowerU0 = 2131493049;
   public static int layoutLowerU = 2131492912;
   public static int layoutLowerV0 = 2131493050;
   public static int layoutLowerV = 2131492913;
   public static int layoutLowerW0 = 2131493051;
   public static int layoutLowerW = 2131492914;
   public static int layoutLowerX0 = 2131493052;
   public static int layoutLowerX = 2131492915;
   public static int layoutLowerY0 = 2131493053;
   public static int layoutLowerY = 2131492918;
   public static int layoutLowerZ0 = 2131493054;
   public static int layoutLowerZ = 2131492919;
}
