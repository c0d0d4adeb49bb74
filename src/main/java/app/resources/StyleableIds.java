package app.resources;

// Styleable attribute arrays and the position of each attribute within its array.
public abstract class StyleableIds {
   /**
    * Fields without an initializer hold the Java default 0, the first position in an array.
    */
   public static int attrB;
   public static int attrC = 1;
   public static int attrD = 2;
   public static int attrE = 3;
   public static int attrLowerB;
   public static int attrLowerC = 1;
   public static int attrLowerD = 2;
   public static int attrLowerF;
   public static int attrLowerG = 1;
   public static int attrLowerI;
   public static int attrLowerJ = 1;
   public static int attrLowerK = 2;
   public static int attrLowerM;
   public static int attrLowerO;
   public static int attrLowerP = 1;
   public static int attrLowerQ = 2;
   public static int attrLowerR = 3;
   public static int attrLowerS = 4;
   public static int attrLowerT = 5;
   public static int attrLowerU = 6;
   public static int attrLowerW;
   public static int attrLowerY;
   public static int attrLowerZ = 1;
   /**
    * A position is valid only below its array's length. styleableLowerN has seven entries, so
    * positions 0 to 6 are valid, while styleableLowerV has one, so only 0. Reordering an array
    * shifts every position that points into it.
    */
   public static int[] styleableLowerA = {2130969076, 2130969083, 2130969118};
   public static int[] styleableLowerE = {2130968990, 2130969860};
   public static int[] styleableLowerH = {2130969059, 2130969060, 2130969061};
   public static int[] styleableLowerL = {2130969402, 2130969461};
   public static int[] styleableLowerN = {2130968868, 2130968869, 2130968870, 2130969570, 2130969571, 2130969572, 2130969917};
   public static int[] styleableLowerV = {2130969573};
   public static int[] styleableLowerX = {2130969767, 2130969863};
   public static int[] styleableA = {2130969034, 2130969036, 2130969037, 2130969042};
}
