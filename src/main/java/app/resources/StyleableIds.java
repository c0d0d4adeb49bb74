/*
 * Gathers attribute id arrays and index fields as public static, non-final members. The first half
 * uses literal arrays and small index numbers. The second half copies each value from R.styleable
 * when the class is first initialized, under names that may differ from the R entry they read.
 */
package app.resources;

// Styleable attribute arrays and the position of each attribute within its array.
public abstract class StyleableIds {
   /**
    * Index fields without an initializer hold 0 by Java default, so attrB, attrLowerB, attrLowerF
    * and the like each start a run that counts up from 0; for example, attrLowerO to attrLowerU
    * cover 0 to 6.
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
    * Element order is significant: the index fields are positions within these arrays, so
    * inserting or reordering ids shifts which attribute each index reaches.
    */
   public static int[] styleableLowerA = {2130969076, 2130969083, 2130969118};
   public static int[] styleableLowerE = {2130968990, 2130969860};
   public static int[] styleableLowerH = {2130969059, 2130969060, 2130969061};
   public static int[] styleableLowerL = {2130969402, 2130969461};
   public static int[] styleableLowerN = {2130968868, 2130968869, 2130968870, 2130969570, 2130969571, 2130969572, 2130969917};
   public static int[] styleableLowerV = {2130969573};
   public static int[] styleableLowerX = {2130969767, 2130969863};
   public static int[] styleableA = {2130969034, 2130969036, 2130969037, 2130969042};
   /**
    * Array aliases share the same array object as R.styleable, so changing an element here changes
    * it there too. Int aliases are plain copies, and reassigning any field here leaves R
    * untouched.
    */
   public static int[] CurvedBottomView = R.styleable.CurvedBottomView;
   public static int CurvedBottomView_color = R.styleable.CurvedBottomView_color;
   public static int CurvedBottomView_curveFactor = R.styleable.CurvedBottomView_curveFactor;
   public static int[] PinView = R.styleable.PinView;
   public static int PinView_pinCount = R.styleable.PinView_pinCount;
   /**
    * Alias names differ from the R entries they read: this one reads PinView_pinSpacing, and every
    * other PinView_ alias except pinCount likewise drops the pin prefix.
    */
   public static int PinView_spacing = R.styleable.PinView_pinSpacing;
   public static int PinView_boxSize = R.styleable.PinView_pinBoxSize;
   public static int PinView_defaultColor = R.styleable.PinView_pinDefaultColor;
   public static int PinView_filledColor = R.styleable.PinView_pinFilledColor;
   public static int PinView_errorColor = R.styleable.PinView_pinErrorColor;
   public static int PinView_focusableOnTap = R.styleable.PinView_pinFocusableOnTap;
   public static int[] emptyView = R.styleable.emptyView;
   public static int emptyViewImage = R.styleable.emptyView_emptyViewImage;
   public static int emptyViewMessage = R.styleable.emptyView_emptyViewMessage;
   public static int emptyViewButtonText = R.styleable.emptyView_emptyViewButtonText;
   public static int[] semicircularToolbarLayoutParams = R.styleable.semicircularToolbarLayoutParams;
   public static int semicircularToolbarLayoutParamsCurved = R.styleable.semicircularToolbarLayoutParams_layout_curved;
   public static int[] textWithTitleView = R.styleable.textWithTitleView;
   public static int textWithTitleViewTitle = R.styleable.textWithTitleView_textWithTitleTitle;
   public static int textWithTitleViewText = R.styleable.textWithTitleView_textWithTitleText;
   public static int[] vectorsSupportButton = R.styleable.vectorsSupportButton;
   public static int vectorsSupportButtonDrawableBottom = R.styleable.vectorsSupportButton_drawableBottomCompat;
   public static int vectorsSupportButtonDrawableLeft = R.styleable.vectorsSupportButton_drawableLeftCompat;
   public static int vectorsSupportButtonDrawableRight = R.styleable.vectorsSupportButton_drawableRightCompat;
   public static int vectorsSupportButtonDrawableTop = R.styleable.vectorsSupportButton_drawableTopCompat;
}
